/*
 * Immutable Wire protobuf message for the request side of a pay-order-info exchange. It carries a
 * nested pre-pay info message, a pay type, a pay password, a client IP string and an opaque byte
 * blob under tag 32. Every field is optional, so the Builder's build never rejects input. The
 * private adapter writes only the non-null fields in tag order and delegates the nested message to
 * PrePayInfo.ADAPTER for size, encode, decode and redact. Unrecognised tags are kept as unknown
 * fields and re-emitted on encode.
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
 * 获取支付订单信息请求
 */
public final class UserGetPayOrderInfoReq extends Message<UserGetPayOrderInfoReq, UserGetPayOrderInfoReq.Builder> {
    /**
     * The codec for this type, passed to the Message base in the constructor and used for all
     * encoding and decoding.
     */
    public static final ProtoAdapter<UserGetPayOrderInfoReq> ADAPTER = new ProtoAdapter_UserGetPayOrderInfoReq();

    private static final long serialVersionUID = 0L;

    /**
     * Not applied during decode; a tag absent from the input leaves its field null.
     */
    public static final Integer DEFAULT_PAY_TYPE = 0;

    public static final String DEFAULT_PAY_PASSWORD = "";

    public static final String DEFAULT_CLIENT_IP = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * 预支付信息
     */
    @WireField(
            tag = 1,
            adapter = "com.melvenex.iFOX.protobuf.PrePayInfo#ADAPTER"
    )
    public final PrePayInfo pre_pay_info;

    /**
     * 支付方式
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer pay_type;

    /**
     * 支付密码
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pay_password;

    /**
     * 客户端IP
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String client_ip;

    /**
     * 附加信息
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    /**
     * Builds a message with no unknown fields. Any argument may be null, meaning that the field is
     * absent.
     */
    public UserGetPayOrderInfoReq(PrePayInfo pre_pay_info, Integer pay_type, String pay_password,
                                  String client_ip, ByteString attach_data) {
        this(pre_pay_info, pay_type, pay_password, client_ip, attach_data, ByteString.EMPTY);
    }

    public UserGetPayOrderInfoReq(PrePayInfo pre_pay_info, Integer pay_type, String pay_password,
                                  String client_ip, ByteString attach_data, ByteString unknownFields) {
        // The base stores the adapter and the unknown-field bytes that equals, hashCode,
        // newBuilder and encode read back.
        super(ADAPTER, unknownFields);
        this.pre_pay_info = pre_pay_info;
        this.pay_type = pay_type;
        this.pay_password = pay_password;
        this.client_ip = client_ip;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Copies references, not deep copies, so the Builder shares the same PrePayInfo instance
        // as this message.
        builder.pre_pay_info = pre_pay_info;
        builder.pay_type = pay_type;
        builder.pay_password = pay_password;
        builder.client_ip = client_ip;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UserGetPayOrderInfoReq)) {
            return false;
        }
        UserGetPayOrderInfoReq o = (UserGetPayOrderInfoReq) other;
        // Unknown fields take part in equality. The nested pre_pay_info is compared through its
        // own equals, and two nulls count as equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(pre_pay_info, o.pre_pay_info)
                && Internal.equals(pay_type, o.pay_type)
                && Internal.equals(pay_password, o.pay_password)
                && Internal.equals(client_ip, o.client_ip)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // Cached in the base hashCode field, with 0 meaning not computed. Each field's hash, or 0
        // for null, is folded in as result * 37 + hash.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (pre_pay_info != null ? pre_pay_info.hashCode() : 0);
            result = result * 37 + (pay_type != null ? pay_type.hashCode() : 0);
            result = result * 37 + (pay_password != null ? pay_password.hashCode() : 0);
            result = result * 37 + (client_ip != null ? client_ip.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field adds ", name=value". For pre_pay_info, the value is its own toString.
        StringBuilder builder = new StringBuilder();
        if (pre_pay_info != null) {
            builder.append(", pre_pay_info=").append(pre_pay_info);
        }
        if (pay_type != null) {
            builder.append(", pay_type=").append(pay_type);
        }
        if (pay_password != null) {
            builder.append(", pay_password=").append(pay_password);
        }
        if (client_ip != null) {
            builder.append(", client_ip=").append(client_ip);
        }
        if (attach_data != null) {
            builder.append(", attach_data=").append(attach_data);
        }
        // Swaps the leading ", " for the class name. With every field null, the builder is empty,
        // the end index is clamped, and the output is "UserGetPayOrderInfoReq{}".
        return builder.replace(0, 2, "UserGetPayOrderInfoReq{").append('}').toString();
    }

    /**
     * Mutable holder whose public fields and chaining setters accept null to mean that a field is
     * absent.
     */
    public static final class Builder extends Message.Builder<UserGetPayOrderInfoReq, Builder> {
        public PrePayInfo pre_pay_info;

        public Integer pay_type;

        public String pay_password;

        public String client_ip;

        public ByteString attach_data;

        public Builder() {
        }

        public Builder pre_pay_info(PrePayInfo pre_pay_info) {
            this.pre_pay_info = pre_pay_info;
            return this;
        }

        public Builder pay_type(Integer pay_type) {
            this.pay_type = pay_type;
            return this;
        }

        public Builder pay_password(String pay_password) {
            this.pay_password = pay_password;
            return this;
        }

        public Builder client_ip(String client_ip) {
            this.client_ip = client_ip;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserGetPayOrderInfoReq build() {
            // There are no required fields, so build never throws, even when every field is null.
            return new UserGetPayOrderInfoReq(pre_pay_info, pay_type, pay_password, client_ip, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserGetPayOrderInfoReq extends ProtoAdapter<UserGetPayOrderInfoReq> {
        ProtoAdapter_UserGetPayOrderInfoReq() {
            // LENGTH_DELIMITED allows this message to be embedded as a length-prefixed field of
            // another message.
            super(FieldEncoding.LENGTH_DELIMITED, UserGetPayOrderInfoReq.class);
        }

        @Override
        public int encodedSize(UserGetPayOrderInfoReq value) {
            // Must match encode byte for byte. The nested message costs key + length prefix +
            // body, so a PrePayInfo body of 10 bytes adds 1 + 1 + 10 = 12. A 7-character ASCII
            // client_ip adds 1 + 1 + 7 = 9, and tag 32 needs a two-byte key.
            return (value.pre_pay_info != null ? PrePayInfo.ADAPTER.encodedSizeWithTag(1, value.pre_pay_info) : 0)
                    + (value.pay_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.pay_type) : 0)
                    + (value.pay_password != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.pay_password) : 0)
                    + (value.client_ip != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.client_ip) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserGetPayOrderInfoReq value) throws IOException {
            // Null fields are skipped entirely, so a message with all fields null encodes only its
            // unknown-field bytes.
            if (value.pre_pay_info != null) {
                PrePayInfo.ADAPTER.encodeWithTag(writer, 1, value.pre_pay_info);
            }
            if (value.pay_type != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.pay_type);
            }
            if (value.pay_password != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pay_password);
            }
            if (value.client_ip != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.client_ip);
            }
            if (value.attach_data != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserGetPayOrderInfoReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token returned here must be passed to endMessage, which closes this message's
            // bounds in the stream.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // The nested message is decoded by its own adapter within this field's length.
                    // If tag 1 appears twice, the later value replaces the earlier one.
                    case 1: builder.pre_pay_info(PrePayInfo.ADAPTER.decode(reader)); break;
                    case 2: builder.pay_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.pay_password(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.client_ip(ProtoAdapter.STRING.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // Reads the wire type ahead so the value of an unrecognised tag can be
                        // consumed and kept for re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserGetPayOrderInfoReq redact(UserGetPayOrderInfoReq value) {
            Builder builder = value.newBuilder();
            // Only the nested message is passed through its own redact, and this message's unknown
            // fields are cleared. The other fields are kept as they are.
            if (builder.pre_pay_info != null) builder.pre_pay_info = PrePayInfo.ADAPTER.redact(builder.pre_pay_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
