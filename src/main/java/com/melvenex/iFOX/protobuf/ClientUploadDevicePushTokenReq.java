/*
 * Holds an immutable message of two unsigned 32-bit integers, two strings and a byte string, and
 * converts it to and from protobuf wire format through the Wire runtime. Values are set on the
 * mutable Builder and frozen by build(). The nested adapter writes each non-null field with its
 * tag and reads tags back into a fresh Builder, keeping any tag it does not know as raw unknown
 * fields. Those unknown fields travel with the message through newBuilder(), equals(), hashCode()
 * and re-encoding, so a message that is read and written again keeps fields this class does not
 * declare.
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

public final class ClientUploadDevicePushTokenReq extends Message<ClientUploadDevicePushTokenReq, ClientUploadDevicePushTokenReq.Builder> {
    /**
     * Single shared adapter; the constructor hands it to Message so that encoding any instance
     * goes through the nested adapter below.
     */
    public static final ProtoAdapter<ClientUploadDevicePushTokenReq> ADAPTER = new ProtoAdapter_ClientUploadDevicePushTokenReq();

    private static final long serialVersionUID = 0L;

    /**
     * None of the DEFAULT_ constants is applied by the Builder or the adapter here: an unset field
     * stays null and is left out of the encoding.
     */
    public static final Integer DEFAULT_OPERATE_REASON = 0;

    public static final String DEFAULT_DEVICE_TOKEN = "";

    public static final Integer DEFAULT_PUSH_SDK_TYPE = 0;

    public static final String DEFAULT_DEVICE_VOIP_TOKEN = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * Encoded as an unsigned varint but held in a signed Integer, so a wire value of 4294967295
     * reads back as -1.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer operate_reason;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String device_token;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer push_sdk_type;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String device_voip_token;

    /**
     * Field number 32 needs a two-byte key (32 << 3 | 2 = 258, above the one-byte limit of 127),
     * unlike tags 1 to 4.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public ClientUploadDevicePushTokenReq(Integer operate_reason, String device_token, Integer push_sdk_type, String device_voip_token, ByteString attach_data) {
        this(operate_reason, device_token, push_sdk_type, device_voip_token, attach_data, ByteString.EMPTY);
    }

    /**
     * No field is checked, so any of the five may be null, which means absent on the wire.
     */
    public ClientUploadDevicePushTokenReq(Integer operate_reason, String device_token, Integer push_sdk_type, String device_voip_token, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.operate_reason = operate_reason;
        this.device_token = device_token;
        this.push_sdk_type = push_sdk_type;
        this.device_voip_token = device_voip_token;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.operate_reason = operate_reason;
        builder.device_token = device_token;
        builder.push_sdk_type = push_sdk_type;
        builder.device_voip_token = device_voip_token;
        builder.attach_data = attach_data;
        // Unknown fields are copied into the builder too, so build() on an unchanged builder gives
        // a message equal to this one.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ClientUploadDevicePushTokenReq)) return false;
        ClientUploadDevicePushTokenReq o = (ClientUploadDevicePushTokenReq) other;
        // Unknown fields take part in equality, so two messages with identical declared fields but
        // different extra tags are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(operate_reason, o.operate_reason)
                && Internal.equals(device_token, o.device_token)
                && Internal.equals(push_sdk_type, o.push_sdk_type)
                && Internal.equals(device_voip_token, o.device_voip_token)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field. A computed value of 0 cannot be told
        // apart from "not yet computed", so such a message recomputes on every call. The cache
        // stays correct because every field is final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (operate_reason != null ? operate_reason.hashCode() : 0);
            result = result * 37 + (device_token != null ? device_token.hashCode() : 0);
            result = result * 37 + (push_sdk_type != null ? push_sdk_type.hashCode() : 0);
            result = result * 37 + (device_voip_token != null ? device_voip_token.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (operate_reason != null) builder.append(", operate_reason=").append(operate_reason);
        if (device_token != null) builder.append(", device_token=").append(device_token);
        if (push_sdk_type != null) builder.append(", push_sdk_type=").append(push_sdk_type);
        if (device_voip_token != null) builder.append(", device_voip_token=").append(device_voip_token);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Each present field adds a leading ", " and the first two characters are then replaced by
        // the class name and brace. With every field null the buffer is empty, replace clamps its
        // end to length 0, and the result is ClientUploadDevicePushTokenReq{}. Strings are
        // appended unescaped.
        return builder.replace(0, 2, "ClientUploadDevicePushTokenReq{").append('}').toString();
    }

    private static final class ProtoAdapter_ClientUploadDevicePushTokenReq extends ProtoAdapter<ClientUploadDevicePushTokenReq> {
        ProtoAdapter_ClientUploadDevicePushTokenReq() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientUploadDevicePushTokenReq.class);
        }

        @Override
        public int encodedSize(ClientUploadDevicePushTokenReq value) {
            // Must agree byte for byte with encode(). For example, operate_reason 5 costs 2 bytes
            // (key plus one varint byte) and device_token "abc" costs 5 (key, length, three
            // bytes). That gives 7 when everything else is null and there are no unknown fields.
            return (value.operate_reason != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.operate_reason) : 0)
                    + (value.device_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.device_token) : 0)
                    + (value.push_sdk_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.push_sdk_type) : 0)
                    + (value.device_voip_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.device_voip_token) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ClientUploadDevicePushTokenReq value) throws IOException {
            if (value.operate_reason != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.operate_reason);
            if (value.device_token != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_token);
            if (value.push_sdk_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.push_sdk_type);
            if (value.device_voip_token != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.device_voip_token);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown fields are written last, after the declared tags, as the raw bytes they were
            // read as.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ClientUploadDevicePushTokenReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage() must be passed to endMessage() so the reader restores
            // the enclosing length limit after this message ends.
            long token = reader.beginMessage();
            // nextTag() returns -1 at the end of this message. If a tag occurs more than once, the
            // repeated setter call keeps the last value.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.operate_reason(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.device_token(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.push_sdk_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 4: builder.device_voip_token(ProtoAdapter.STRING.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // The value is read with the raw adapter for its wire type, so its bytes
                        // are consumed and kept for re-encoding instead of being dropped.
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ClientUploadDevicePushTokenReq redact(ClientUploadDevicePushTokenReq value) {
            // Only unknown fields are removed; all five declared fields are kept unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Fields are public and start null. They may be set directly or through the chained setters,
     * and build() may be called more than once, each call producing a new message.
     */
    public static final class Builder extends Message.Builder<ClientUploadDevicePushTokenReq, Builder> {
        public Integer operate_reason;

        public String device_token;

        public Integer push_sdk_type;

        public String device_voip_token;

        public ByteString attach_data;

        public Builder operate_reason(Integer operate_reason) {
            this.operate_reason = operate_reason;
            return this;
        }

        public Builder device_token(String device_token) {
            this.device_token = device_token;
            return this;
        }

        public Builder push_sdk_type(Integer push_sdk_type) {
            this.push_sdk_type = push_sdk_type;
            return this;
        }

        public Builder device_voip_token(String device_voip_token) {
            this.device_voip_token = device_voip_token;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public ClientUploadDevicePushTokenReq build() {
            // buildUnknownFields() returns what addUnknownField() or addUnknownFields() gathered.
            // The message snapshots the builder's current values, so later setter calls do not
            // change it.
            return new ClientUploadDevicePushTokenReq(operate_reason, device_token, push_sdk_type, device_voip_token, attach_data, super.buildUnknownFields());
        }
    }
}
