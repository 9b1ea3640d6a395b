/*
 * Represents a request to look up a payment's result by its order number, as an immutable Wire
 * protobuf message. The order number sits on tag 1 and an opaque attachment blob on tag 32. Values
 * are assembled in Builder or by ADAPTER.decode, and ADAPTER.encode writes the known fields in tag
 * order followed by any unknown fields kept from an earlier decode. Null in either field means it
 * is absent on the wire, and no code here applies the DEFAULT_ constants.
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

public final class UserQueryPayResultReq extends Message<UserQueryPayResultReq, UserQueryPayResultReq.Builder> {
    public static final ProtoAdapter<UserQueryPayResultReq> ADAPTER = new ProtoAdapter_UserQueryPayResultReq();

    public static final String DEFAULT_PAY_ORDER_NO = "";
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    private static final long serialVersionUID = 0;
    /**
     * Written as a length-prefixed UTF-8 string; an empty string still costs two bytes (key 0x0A
     * and length 0), while null costs none.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pay_order_no;
    /**
     * Tag 32 needs a two-byte key (32 << 3 | 2 = 258), so even an empty attach_data encodes as
     * three bytes: two for the key and one for the zero length.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public UserQueryPayResultReq(String pay_order_no, ByteString attach_data) {
        this(pay_order_no, attach_data, ByteString.EMPTY);
    }

    public UserQueryPayResultReq(String pay_order_no, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.pay_order_no = pay_order_no;
        this.attach_data = attach_data;
    }

    /**
     * Hands over the same immutable values and the unknown-field bytes, so calling build on an
     * unchanged builder yields a message equal to this one.
     */
    public UserQueryPayResultReq.Builder newBuilder() {
        UserQueryPayResultReq.Builder builder = new UserQueryPayResultReq.Builder();
        builder.pay_order_no = this.pay_order_no;
        builder.attach_data = this.attach_data;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof UserQueryPayResultReq)) {
            return false;
        } else {
            UserQueryPayResultReq o = (UserQueryPayResultReq) other;
            // All three parts must match, including the retained unknown fields.
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.pay_order_no, o.pay_order_no) && Internal.equals(this.attach_data, o.attach_data);
        }
    }

    /**
     * A 37-based mix of the unknown fields, pay_order_no and attach_data, cached in the inherited
     * field; a computed 0 looks like "not cached" and is recomputed on each call.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.pay_order_no != null ? this.pay_order_no.hashCode() : 0);
            result = result * 37 + (this.attach_data != null ? this.attach_data.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.pay_order_no != null) {
            builder.append(", pay_order_no=").append(this.pay_order_no);
        }

        if (this.attach_data != null) {
            builder.append(", attach_data=").append(this.attach_data);
        }

        // With only pay_order_no set to "A1", the buffer holds ", pay_order_no=A1", and the
        // replace turns it into UserQueryPayResultReq{pay_order_no=A1}.
        return builder.replace(0, 2, "UserQueryPayResultReq{").append('}').toString();
    }

    private static final class ProtoAdapter_UserQueryPayResultReq extends ProtoAdapter<UserQueryPayResultReq> {
        ProtoAdapter_UserQueryPayResultReq() {
            super(FieldEncoding.LENGTH_DELIMITED, UserQueryPayResultReq.class);
        }

        public int encodedSize(UserQueryPayResultReq value) {
            // Kept in step with encode: it skips null fields and adds the raw length of the
            // unknown fields.
            return (value.pay_order_no != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.pay_order_no) : 0) + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, UserQueryPayResultReq value) throws IOException {
            if (value.pay_order_no != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pay_order_no);
            }

            if (value.attach_data != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            }

            writer.writeBytes(value.unknownFields());
        }

        /**
         * Loops until nextTag returns -1, then closes the message with endMessage(token) and
         * builds; if tag 1 or 32 appears again, it overwrites the earlier value.
         */
        public UserQueryPayResultReq decode(ProtoReader reader) throws IOException {
            UserQueryPayResultReq.Builder builder = new UserQueryPayResultReq.Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        builder.pay_order_no(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    // Unrecognized tags are read by wire type and stored, so encode can write them
                    // back.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        /**
         * Strips only the unknown fields; pay_order_no and attach_data pass through unchanged.
         */
        public UserQueryPayResultReq redact(UserQueryPayResultReq value) {
            UserQueryPayResultReq.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Fields start null and can be set directly or through the chaining setters; build checks
     * nothing.
     */
    public static final class Builder extends Message.Builder<UserQueryPayResultReq, UserQueryPayResultReq.Builder> {
        public String pay_order_no;
        public ByteString attach_data;

        public Builder() {
        }

        public UserQueryPayResultReq.Builder pay_order_no(String pay_order_no) {
            this.pay_order_no = pay_order_no;
            return this;
        }

        public UserQueryPayResultReq.Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        public UserQueryPayResultReq build() {
            return new UserQueryPayResultReq(this.pay_order_no, this.attach_data, this.buildUnknownFields());
        }
    }
}
