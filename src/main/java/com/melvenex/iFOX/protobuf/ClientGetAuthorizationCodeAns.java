/*
 * Represents the answer to an authorization-code request as an immutable protobuf message. It
 * carries a numeric result code, a result text, a nested AuthInfo and opaque bytes under tag 32,
 * and any of these may be null to mean absent. Instances come either from the Builder, which
 * newBuilder fills from an existing message, or from the nested adapter's decode, which reads
 * tagged fields into a Builder and then builds. encodedSize and encode both skip null fields and
 * append the unknown fields kept from decoding, so fields this class does not recognise are
 * written back out.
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

public final class ClientGetAuthorizationCodeAns extends Message<ClientGetAuthorizationCodeAns, ClientGetAuthorizationCodeAns.Builder> {
    private static final long serialVersionUID = 0;

    /**
     * Shared codec handed to the superclass by both constructors; the byte layout, decoding and
     * redaction are all defined by the nested adapter class it instantiates.
     */
    public static final ProtoAdapter<ClientGetAuthorizationCodeAns> ADAPTER = new ProtoAdapter_ClientGetAuthorizationCodeAns();

    /**
     * None of the DEFAULT_ constants is read by this class: a field left unset stays null, is
     * omitted on encode and decodes back as null, so callers wanting protobuf defaults must
     * substitute these themselves.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * Carried on the wire as a uint32 varint while held in Java's signed Integer.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result_code;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String result_string;

    /**
     * 授权信息
     */
    @WireField(
            tag = 3,
            adapter = "com.melvenex.iFOX.protobuf.AuthInfo#ADAPTER"
    )
    public final AuthInfo auth_info;

    /**
     * 透传字段
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    /**
     * Constructor for hand-built messages; it records no unknown fields by passing an empty
     * ByteString.
     */
    public ClientGetAuthorizationCodeAns(Integer result_code, String result_string, AuthInfo auth_info, ByteString attach_data) {
        this(result_code, result_string, auth_info, attach_data, ByteString.EMPTY);
    }

    /**
     * Stores the given references with no null checks; unknownFields goes to the superclass, which
     * returns it from unknownFields() for re-encoding, equality and hashing.
     */
    public ClientGetAuthorizationCodeAns(Integer result_code, String result_string, AuthInfo auth_info, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.auth_info = auth_info;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field and the unknown fields, so build() on an untouched builder yields an
        // equal message; redact starts from this full copy.
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.auth_info = auth_info;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ClientGetAuthorizationCodeAns)) return false;
        ClientGetAuthorizationCodeAns o = (ClientGetAuthorizationCodeAns) other;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different unrecognised bytes are unequal; Internal.equals treats two nulls as equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(auth_info, o.auth_info)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, 0 meaning not yet computed.
        // Example: with unknown-field hash u and only result_code 5 set, result is
        // ((u*37+5)*37)*37*37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (auth_info != null ? auth_info.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field appends a leading ", " separator that the replace below overwrites
        // with the class-name prefix.
        if (result_code != null) builder.append(", result_code=").append(result_code);
        if (result_string != null) builder.append(", result_string=").append(result_string);
        if (auth_info != null) builder.append(", auth_info=").append(auth_info);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // With every field null the buffer is empty, replace(0, 2, ...) simply inserts the prefix,
        // and the output is ClientGetAuthorizationCodeAns{}.
        return builder.replace(0, 2, "ClientGetAuthorizationCodeAns{").append('}').toString();
    }

    /**
     * Mutable staging area with public fields and chaining setters; nothing is validated, so
     * build() accepts any combination, including all nulls.
     */
    public static final class Builder extends Message.Builder<ClientGetAuthorizationCodeAns, Builder> {
        public Integer result_code;

        public String result_string;

        public AuthInfo auth_info;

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

        /**
         * 授权信息
         */
        public Builder auth_info(AuthInfo auth_info) {
            this.auth_info = auth_info;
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
        public ClientGetAuthorizationCodeAns build() {
            // buildUnknownFields gathers what addUnknownField or addUnknownFields put into the
            // builder, so both decoded extra fields and those copied by newBuilder reach the new
            // message.
            return new ClientGetAuthorizationCodeAns(result_code, result_string, auth_info, attach_data, buildUnknownFields());
        }
    }

    /**
     * LENGTH_DELIMITED because a message of this type is written as a length-prefixed block when
     * nested in another message.
     */
    private static final class ProtoAdapter_ClientGetAuthorizationCodeAns extends ProtoAdapter<ClientGetAuthorizationCodeAns> {
        ProtoAdapter_ClientGetAuthorizationCodeAns() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientGetAuthorizationCodeAns.class);
        }

        @Override
        public int encodedSize(ClientGetAuthorizationCodeAns value) {
            // Must match encode exactly: same null checks and tags, plus the unknown-field bytes
            // at their raw size since encode copies them verbatim. Tag 32 needs a two-byte key
            // ((32<<3)|2 = 258), tags 1 to 3 only one.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.auth_info != null ? AuthInfo.ADAPTER.encodedSizeWithTag(3, value.auth_info) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ClientGetAuthorizationCodeAns value) throws IOException {
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.auth_info != null) AuthInfo.ADAPTER.encodeWithTag(writer, 3, value.auth_info);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown fields always go after the known ones, whatever their original position in
            // the input.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ClientGetAuthorizationCodeAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the read so nextTag returns -1 at the end of
            // this message, not of the whole stream.
            long token = reader.beginMessage();
            // If a tag occurs more than once, the later value replaces the earlier one, including
            // for the nested auth_info.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.auth_info(AuthInfo.ADAPTER.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // Unrecognised tags are read with the generic adapter for their wire type
                        // and kept as unknown fields rather than discarded.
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
        public ClientGetAuthorizationCodeAns redact(ClientGetAuthorizationCodeAns value) {
            Builder builder = value.newBuilder();
            // The top-level fields are kept as they are; only the nested AuthInfo is passed to its
            // own adapter's redact, and unknown fields are then cleared.
            if (builder.auth_info != null) builder.auth_info = AuthInfo.ADAPTER.redact(builder.auth_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
