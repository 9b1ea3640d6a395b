/*
 * Represents a client request for an authorization code as an immutable protobuf message. It holds
 * three string fields under tags 1 to 3 and opaque bytes under tag 32, any of which may be null to
 * mean not sent. Messages are assembled with the Builder or produced by the nested adapter's
 * decode, which fills a Builder tag by tag. encode and encodedSize walk the same fields in the
 * same order and skip nulls, and unrecognised tags met while decoding are carried along as unknown
 * fields and written back after the known ones.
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

public final class ClientGetAuthorizationCodeReq extends Message<ClientGetAuthorizationCodeReq, ClientGetAuthorizationCodeReq.Builder> {
    private static final long serialVersionUID = 0;

    /**
     * Shared codec given to the superclass by both constructors; it defines the byte layout and
     * what redact keeps.
     */
    public static final ProtoAdapter<ClientGetAuthorizationCodeReq> ADAPTER = new ProtoAdapter_ClientGetAuthorizationCodeReq();

    /**
     * None of these defaults is read in this class: an unset string stays null and is left out of
     * the encoding, while a field set to the empty string is encoded as present with zero length.
     */
    public static final String DEFAULT_APP_ID = "";

    public static final String DEFAULT_SCOPE = "";

    public static final String DEFAULT_STATE = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * app_id
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String app_id;

    /**
     * auth_code的作用范围
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String scope;

    /**
     * 请求携带的额外参数
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String state;

    /**
     * 透传字段
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    /**
     * Builds a message with no unknown fields.
     */
    public ClientGetAuthorizationCodeReq(String app_id, String scope, String state, ByteString attach_data) {
        this(app_id, scope, state, attach_data, ByteString.EMPTY);
    }

    /**
     * Keeps the given references without checks, so any of the four may be null; unknownFields
     * goes to the superclass for later re-encoding and comparison.
     */
    public ClientGetAuthorizationCodeReq(String app_id, String scope, String state, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.app_id = app_id;
        this.scope = scope;
        this.state = state;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        // Copies all fields and unknown fields, so build() on the returned builder gives an equal
        // message unless a setter is called first.
        Builder builder = new Builder();
        builder.app_id = app_id;
        builder.scope = scope;
        builder.state = state;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ClientGetAuthorizationCodeReq)) return false;
        ClientGetAuthorizationCodeReq o = (ClientGetAuthorizationCodeReq) other;
        // Comparison includes unknown fields; a null field equals only another null field, so null
        // and an empty string differ.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(app_id, o.app_id)
                && Internal.equals(scope, o.scope)
                && Internal.equals(state, o.state)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // Computed lazily and stored in the inherited hashCode field, 0 meaning not yet computed.
        // Example: with unknown-field hash u and only state set to "x" (hash 120), result is
        // (u*37*37*37 + 120)*37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
            result = result * 37 + (scope != null ? scope.hashCode() : 0);
            result = result * 37 + (state != null ? state.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every present field adds ", name=value"; the replace below turns the first two
        // characters into the class-name prefix, and with no fields set the output is
        // ClientGetAuthorizationCodeReq{}.
        if (app_id != null) builder.append(", app_id=").append(app_id);
        if (scope != null) builder.append(", scope=").append(scope);
        if (state != null) builder.append(", state=").append(state);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        return builder.replace(0, 2, "ClientGetAuthorizationCodeReq{").append('}').toString();
    }

    /**
     * Mutable, unvalidated holder; setters return the builder for chaining, and build() accepts
     * null in every field.
     */
    public static final class Builder extends Message.Builder<ClientGetAuthorizationCodeReq, Builder> {
        public String app_id;

        public String scope;

        public String state;

        public ByteString attach_data;

        public Builder() {
        }

        /**
         * app_id
         */
        public Builder app_id(String app_id) {
            this.app_id = app_id;
            return this;
        }

        /**
         * auth_code的作用范围
         */
        public Builder scope(String scope) {
            this.scope = scope;
            return this;
        }

        /**
         * 请求携带的额外参数
         */
        public Builder state(String state) {
            this.state = state;
            return this;
        }

        /**
         * 透传字段
         */
        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public ClientGetAuthorizationCodeReq build() {
            // Unknown fields added during decode or copied by newBuilder become the new message's
            // unknown fields.
            return new ClientGetAuthorizationCodeReq(app_id, scope, state, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ClientGetAuthorizationCodeReq extends ProtoAdapter<ClientGetAuthorizationCodeReq> {
        ProtoAdapter_ClientGetAuthorizationCodeReq() {
            // LENGTH_DELIMITED because a message of this type is written as a length-prefixed
            // block when nested.
            super(FieldEncoding.LENGTH_DELIMITED, ClientGetAuthorizationCodeReq.class);
        }

        @Override
        public int encodedSize(ClientGetAuthorizationCodeReq value) {
            // Kept in step with encode: same null checks and tags, with unknown-field bytes
            // counted at their raw size since they are copied verbatim. The tag 32 key takes two
            // varint bytes, and the keys for tags 1 to 3 take one each.
            return (value.app_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_id) : 0)
                    + (value.scope != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.scope) : 0)
                    + (value.state != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.state) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ClientGetAuthorizationCodeReq value) throws IOException {
            if (value.app_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_id);
            if (value.scope != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.scope);
            if (value.state != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.state);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown fields are written last, after tag 32.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ClientGetAuthorizationCodeReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token scopes nextTag to this message so that it returns -1 at its end.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // A repeated tag overwrites the earlier value, so the last occurrence wins.
                    case 1: builder.app_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.scope(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.state(ProtoAdapter.STRING.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // Any other tag is decoded with the raw adapter for its wire type and
                        // stored as an unknown field, so encode writes it out again.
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
        public ClientGetAuthorizationCodeReq redact(ClientGetAuthorizationCodeReq value) {
            // There are no nested messages, so redaction only clears unknown fields; the four
            // known fields are copied through unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
