/*
 * Holds two optional unsigned 32-bit values at tags 1 and 3 and an optional string at tag 2 as an
 * immutable Wire protobuf message. The nested adapter decodes into a Builder, keeping unrecognized
 * tags as unknown bytes, and build hands the fields and those bytes to the four-argument
 * constructor. encode writes the non-null fields in tag order followed by the unknown bytes, and
 * encodedSize sums the same pieces so that an enclosing message gets a correct length prefix.
 * Redact keeps all three fields and drops only the unknown bytes.
 */
package com.melvenex.iFOX.protobuf;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PrePayInfo extends Message<PrePayInfo, PrePayInfo.Builder> {
    public static final ProtoAdapter<PrePayInfo> ADAPTER = new ProtoAdapter_PrePayInfo();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_PRE_PAY_ORDER_ID = 0;

    public static final String DEFAULT_PRE_PAY_ORDER_NO = "";

    public static final Integer DEFAULT_TOTAL_FEE = 0;

    /**
     * 预支付订单 id
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer pre_pay_order_id;

    /**
     * 预支付订单号
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pre_pay_order_no;

    /**
     * 总金额
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer total_fee;

    public PrePayInfo(Integer pre_pay_order_id, String pre_pay_order_no, Integer total_fee) {
        this(pre_pay_order_id, pre_pay_order_no, total_fee, ByteString.EMPTY);
    }

    public PrePayInfo(Integer pre_pay_order_id, String pre_pay_order_no, Integer total_fee, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.pre_pay_order_id = pre_pay_order_id;
        this.pre_pay_order_no = pre_pay_order_no;
        this.total_fee = total_fee;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.pre_pay_order_id = pre_pay_order_id;
        builder.pre_pay_order_no = pre_pay_order_no;
        builder.total_fee = total_fee;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PrePayInfo)) return false;
        PrePayInfo o = (PrePayInfo) other;
        // Unknown fields are compared first, so messages with the same three fields differ if only
        // one carries extra decoded tags.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(pre_pay_order_id, o.pre_pay_order_id)
                && Internal.equals(pre_pay_order_no, o.pre_pay_order_no)
                && Internal.equals(total_fee, o.total_fee);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Integer.hashCode is the int value itself, so with only pre_pay_order_id = 7 set the
            // cached result is (unknownFieldsHash * 37 + 7) * 37 * 37.
            result = result * 37 + (pre_pay_order_id != null ? pre_pay_order_id.hashCode() : 0);
            result = result * 37 + (pre_pay_order_no != null ? pre_pay_order_no.hashCode() : 0);
            result = result * 37 + (total_fee != null ? total_fee.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (pre_pay_order_id != null) builder.append(", pre_pay_order_id=").append(pre_pay_order_id);
        if (pre_pay_order_no != null) builder.append(", pre_pay_order_no=").append(pre_pay_order_no);
        if (total_fee != null) builder.append(", total_fee=").append(total_fee);
        // replace(0, 2, ...) turns the leading ", " of the first non-null field into PrePayInfo{;
        // with no fields set the output is PrePayInfo{}.
        return builder.replace(0, 2, "PrePayInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_PrePayInfo extends ProtoAdapter<PrePayInfo> {
        ProtoAdapter_PrePayInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, PrePayInfo.class);
        }

        @Override
        public int encodedSize(PrePayInfo value) {
            // Each present UINT32 field costs one tag byte plus its varint: pre_pay_order_id = 5
            // takes 2 bytes, while total_fee = 300 needs 9 bits and so takes 3 bytes; null fields
            // add nothing.
            return (value.pre_pay_order_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.pre_pay_order_id) : 0)
                    + (value.pre_pay_order_no != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.pre_pay_order_no) : 0)
                    + (value.total_fee != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.total_fee) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PrePayInfo value) throws IOException {
            // UINT32 writes the Integer as an unsigned varint, so a negative Java value goes out
            // as a large unsigned number rather than as a negative one.
            if (value.pre_pay_order_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.pre_pay_order_id);
            if (value.pre_pay_order_no != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pre_pay_order_no);
            if (value.total_fee != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.total_fee);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PrePayInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // The wire value lands in a signed Java Integer, so an unsigned value above
                    // Integer.MAX_VALUE reads back as negative; a repeated tag replaces the
                    // earlier value.
                    case 1: builder.pre_pay_order_id(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.pre_pay_order_no(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.total_fee(ProtoAdapter.UINT32.decode(reader)); break;
                    default: {
                        // Other tags are read raw by their wire encoding and kept, so encode can
                        // write them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // The token from beginMessage closes this message's bounds before the reader returns
            // to any enclosing message.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PrePayInfo redact(PrePayInfo value) {
            Builder builder = value.newBuilder();
            // Only the unknown bytes are cleared; the id, the order string and the total are all
            // kept as they are.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<PrePayInfo, Builder> {
        public Integer pre_pay_order_id;

        public String pre_pay_order_no;

        public Integer total_fee;

        /**
         * All fields start null, meaning absent, and decode sets only the tags it finds.
         */
        public Builder() {
        }

        /**
         * 预支付订单 id
         */
        public Builder pre_pay_order_id(Integer pre_pay_order_id) {
            this.pre_pay_order_id = pre_pay_order_id;
            return this;
        }

        /**
         * 预支付订单号
         */
        public Builder pre_pay_order_no(String pre_pay_order_no) {
            this.pre_pay_order_no = pre_pay_order_no;
            return this;
        }

        /**
         * 总金额
         */
        public Builder total_fee(Integer total_fee) {
            this.total_fee = total_fee;
            return this;
        }

        @Override
        public PrePayInfo build() {
            return new PrePayInfo(pre_pay_order_id, pre_pay_order_no, total_fee, buildUnknownFields());
        }
    }
}
