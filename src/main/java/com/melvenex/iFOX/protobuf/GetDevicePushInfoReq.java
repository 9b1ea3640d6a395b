/*
 * Models a request message with no declared fields for the Wire protobuf runtime, so its only
 * content is whatever unknown fields arrive on the wire. The nested adapter decodes every tag into
 * the builder's unknown-field buffer, and encode writes that buffer back out unchanged, so a
 * decode and encode round trip keeps those fields. Equality, hashing and redaction all work on
 * that one buffer.
 */
package com.melvenex.iFOX.protobuf;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class GetDevicePushInfoReq extends Message<GetDevicePushInfoReq, GetDevicePushInfoReq.Builder> {
    /**
     * Shared adapter that every constructor passes to the superclass; it is created when the class
     * is initialised, before any instance exists.
     */
    public static final ProtoAdapter<GetDevicePushInfoReq> ADAPTER = new ProtoAdapter_GetDevicePushInfoReq();

    private static final long serialVersionUID = 0L;

    public GetDevicePushInfoReq() {
        this(ByteString.EMPTY);
    }

    public GetDevicePushInfoReq(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof GetDevicePushInfoReq)) return false;
        // With no declared fields, two requests are equal exactly when their retained
        // unknown-field bytes match.
        return unknownFields().equals(((GetDevicePushInfoReq) other).unknownFields());
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The builder is empty, so replace(0, 2, ...) is clamped to length 0 and only inserts the
        // prefix, giving "GetDevicePushInfoReq{}".
        return builder.replace(0, 2, "GetDevicePushInfoReq{").append('}').toString();
    }

    private static final class ProtoAdapter_GetDevicePushInfoReq extends ProtoAdapter<GetDevicePushInfoReq> {
        ProtoAdapter_GetDevicePushInfoReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetDevicePushInfoReq.class);
        }

        @Override
        public int encodedSize(GetDevicePushInfoReq value) {
            // The size is the raw unknown-field byte count because nothing else is written; an
            // empty buffer gives 0.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetDevicePushInfoReq value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetDevicePushInfoReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                // Every tag lands here because no field is declared; its value is read with the
                // adapter for its wire encoding and kept under its original tag.
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetDevicePushInfoReq redact(GetDevicePushInfoReq value) {
            Builder builder = value.newBuilder();
            // Dropping the unknown fields leaves an empty request, since that buffer is the only
            // data this message can carry.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GetDevicePushInfoReq, Builder> {
        @Override
        public GetDevicePushInfoReq build() {
            return new GetDevicePushInfoReq(super.buildUnknownFields());
        }
    }
}
