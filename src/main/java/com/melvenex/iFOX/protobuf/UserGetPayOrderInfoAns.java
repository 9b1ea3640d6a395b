/*
 * Immutable protobuf message, built on the Wire library, that carries the answer to a
 * pay-order-info request. It holds a required unsigned result code, optional result text, order
 * type, pay type, order info and order number, and an opaque byte blob under tag 32. The nested
 * Builder collects values and checks the required field. The private adapter encodes by writing
 * the set fields in tag order, and decodes by feeding each tag it reads into a Builder before
 * calling build. Unrecognised tags are kept as unknown fields, so a decode followed by an encode
 * round-trips them.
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

/**
 * 获取支付订单信息应答
 */
public final class UserGetPayOrderInfoAns extends Message<UserGetPayOrderInfoAns, UserGetPayOrderInfoAns.Builder> {
    /**
     * The single codec for this type: the constructor hands it to the Message base, and every
     * encode, decode and redact of this message goes through it.
     */
    public static final ProtoAdapter<UserGetPayOrderInfoAns> ADAPTER = new ProtoAdapter_UserGetPayOrderInfoAns();

    private static final long serialVersionUID = 0L;

    /**
     * Decode never substitutes these defaults: a field missing from the input stays null on the
     * decoded message.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final Integer DEFAULT_ORDER_TYPE = 0;

    public static final Integer DEFAULT_PAY_TYPE = 0;

    public static final String DEFAULT_PAY_ORDER_INFO = "";

    public static final String DEFAULT_PAY_ORDER_NO = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * Only Builder.build rejects a null here, and the adapter writes tag 1 without a null check,
     * so every built or decoded message carries a value.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer result_code;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String result_string;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer order_type;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer pay_type;

    /**
     * 订单信息
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pay_order_info;

    /**
     * 支付订单号
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pay_order_no;

    /**
     * 附加信息
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    /**
     * Builds a message with no unknown fields. Neither constructor checks result_code; only
     * Builder.build does.
     */
    public UserGetPayOrderInfoAns(Integer result_code, String result_string, Integer order_type,
                                  Integer pay_type, String pay_order_info, String pay_order_no,
                                  ByteString attach_data) {
        this(result_code, result_string, order_type, pay_type, pay_order_info, pay_order_no, attach_data, ByteString.EMPTY);
    }

    public UserGetPayOrderInfoAns(Integer result_code, String result_string, Integer order_type,
                                  Integer pay_type, String pay_order_info, String pay_order_no,
                                  ByteString attach_data, ByteString unknownFields) {
        // The base keeps the adapter and the unknown-field bytes, which unknownFields() later
        // returns to equals, hashCode, newBuilder and encode.
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.order_type = order_type;
        this.pay_type = pay_type;
        this.pay_order_info = pay_order_info;
        this.pay_order_no = pay_order_no;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field and the unknown fields into a fresh Builder, so that changing the
        // copy and calling build never alters this message.
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.order_type = order_type;
        builder.pay_type = pay_type;
        builder.pay_order_info = pay_order_info;
        builder.pay_order_no = pay_order_no;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UserGetPayOrderInfoAns)) {
            return false;
        }
        UserGetPayOrderInfoAns o = (UserGetPayOrderInfoAns) other;
        // Unknown fields count toward equality, so two messages with the same known fields but
        // different unknown bytes are not equal. Internal.equals treats two nulls as equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(order_type, o.order_type)
                && Internal.equals(pay_type, o.pay_type)
                && Internal.equals(pay_order_info, o.pay_order_info)
                && Internal.equals(pay_order_no, o.pay_order_no)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // Uses the hash cached in the base field, where 0 means not yet computed. A hash that
        // really comes out as 0 is recomputed on every call. Null fields contribute 0, and each
        // step multiplies the running value by 37 before adding the next field's hash.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (order_type != null ? order_type.hashCode() : 0);
            result = result * 37 + (pay_type != null ? pay_type.hashCode() : 0);
            result = result * 37 + (pay_order_info != null ? pay_order_info.hashCode() : 0);
            result = result * 37 + (pay_order_no != null ? pay_order_no.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Every present field is written with a leading ", ", and the final replace swaps the
        // first two characters for the class name.
        StringBuilder builder = new StringBuilder();
        if (result_code != null) {
            builder.append(", result_code=").append(result_code);
        }
        if (result_string != null) {
            builder.append(", result_string=").append(result_string);
        }
        if (order_type != null) {
            builder.append(", order_type=").append(order_type);
        }
        if (pay_type != null) {
            builder.append(", pay_type=").append(pay_type);
        }
        if (pay_order_info != null) {
            builder.append(", pay_order_info=").append(pay_order_info);
        }
        if (pay_order_no != null) {
            builder.append(", pay_order_no=").append(pay_order_no);
        }
        if (attach_data != null) {
            builder.append(", attach_data=").append(attach_data);
        }
        // For example, a message with only result_code=0 set gives
        // "UserGetPayOrderInfoAns{result_code=0}". If every field is null, the replace end is
        // clamped to the empty length and the result is "UserGetPayOrderInfoAns{}".
        return builder.replace(0, 2, "UserGetPayOrderInfoAns{").append('}').toString();
    }

    /**
     * Mutable and not thread-bound. The public fields can be set directly or through the chaining
     * setters, and null means the field is absent.
     */
    public static final class Builder extends Message.Builder<UserGetPayOrderInfoAns, Builder> {
        public Integer result_code;

        public String result_string;

        public Integer order_type;

        public Integer pay_type;

        public String pay_order_info;

        public String pay_order_no;

        public ByteString attach_data;

        public Builder() {
        }

        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        public Builder order_type(Integer order_type) {
            this.order_type = order_type;
            return this;
        }

        public Builder pay_type(Integer pay_type) {
            this.pay_type = pay_type;
            return this;
        }

        public Builder pay_order_info(String pay_order_info) {
            this.pay_order_info = pay_order_info;
            return this;
        }

        public Builder pay_order_no(String pay_order_no) {
            this.pay_order_no = pay_order_no;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserGetPayOrderInfoAns build() {
            // Decoding input that lacks tag 1 also ends here, so decode throws instead of
            // returning a message without a result code.
            if (result_code == null) {
                throw Internal.missingRequiredFields(result_code, "result_code");
            }
            return new UserGetPayOrderInfoAns(result_code, result_string, order_type, pay_type, pay_order_info, pay_order_no, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserGetPayOrderInfoAns extends ProtoAdapter<UserGetPayOrderInfoAns> {
        ProtoAdapter_UserGetPayOrderInfoAns() {
            // LENGTH_DELIMITED lets this message be nested inside another one as a length-prefixed
            // field.
            super(FieldEncoding.LENGTH_DELIMITED, UserGetPayOrderInfoAns.class);
        }

        @Override
        public int encodedSize(UserGetPayOrderInfoAns value) {
            // The sum must match exactly what encode writes. Tags 1 to 6 need a one-byte key. Tag
            // 32 has key (32<<3)|2 = 258, which needs two varint bytes, so a 5-byte attach_data
            // costs 2 + 1 + 5 = 8 bytes. A result_code of 0 costs 1 + 1 = 2 bytes.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.order_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.order_type) : 0)
                    + (value.pay_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.pay_type) : 0)
                    + (value.pay_order_info != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.pay_order_info) : 0)
                    + (value.pay_order_no != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.pay_order_no) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserGetPayOrderInfoAns value) throws IOException {
            // Fields are written in ascending tag order, and the unknown-field bytes are appended
            // unchanged at the end.
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            }
            if (value.order_type != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.order_type);
            }
            if (value.pay_type != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.pay_type);
            }
            if (value.pay_order_info != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.pay_order_info);
            }
            if (value.pay_order_no != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.pay_order_no);
            }
            if (value.attach_data != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserGetPayOrderInfoAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token pairs with endMessage below, which bounds this message's bytes when it
            // sits inside an enclosing message.
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up. If a tag repeats, its
            // setter runs again and the last value wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.order_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 4: builder.pay_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 5: builder.pay_order_info(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: builder.pay_order_no(ProtoAdapter.STRING.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // The wire type is read ahead so the raw value can be skipped and kept as
                        // an unknown field, not lost.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // build throws when result_code was never read.
            return builder.build();
        }

        @Override
        public UserGetPayOrderInfoAns redact(UserGetPayOrderInfoAns value) {
            // No field of this message is redacted. Only the unknown fields are dropped, and build
            // still requires result_code.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
