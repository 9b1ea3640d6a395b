/*
 * Holds a request that names an envelope by an unsigned id and carries an opaque attach payload,
 * and converts it to and from protobuf bytes. Callers build it with the Builder or a constructor.
 * Changes go through newBuilder, which returns a Builder seeded with the current fields and
 * unknown bytes. The private adapter is reached through ADAPTER: decode reads tags 1 and 32 and
 * keeps any other tag as raw bytes, and encode and encodedSize must agree on which fields they
 * emit.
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

public final class UserGetEnvelopeDetailInfoReq extends Message<UserGetEnvelopeDetailInfoReq, UserGetEnvelopeDetailInfoReq.Builder> {
    public static final ProtoAdapter<UserGetEnvelopeDetailInfoReq> ADAPTER = new ProtoAdapter_UserGetEnvelopeDetailInfoReq();

    private static final long serialVersionUID = 0L;

    /**
     * This default is not used by the shown constructors or by decode; an envelope_id missing from
     * the input stays null.
     */
    public static final Integer DEFAULT_ENVELOPE_ID = 0;

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * UINT32 stores the varint in a Java int, so ids above Integer.MAX_VALUE appear here as
     * negative Integers.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer envelope_id;

    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public UserGetEnvelopeDetailInfoReq(Integer envelope_id, ByteString attach_data) {
        this(envelope_id, attach_data, ByteString.EMPTY);
    }

    /**
     * Unknown bytes are stored alongside the fields so that encode can reproduce tags this class
     * does not declare.
     */
    public UserGetEnvelopeDetailInfoReq(Integer envelope_id, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.envelope_id = envelope_id;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.envelope_id = envelope_id;
        builder.attach_data = attach_data;
        // Carrying the unknown bytes into the Builder lets a later build preserve them unless
        // clearUnknownFields is called.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserGetEnvelopeDetailInfoReq)) return false;
        UserGetEnvelopeDetailInfoReq o = (UserGetEnvelopeDetailInfoReq) other;
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(envelope_id, o.envelope_id)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The hash is computed once and stored in the inherited hashCode field; a true hash of 0
        // cannot be told apart from "not yet computed", so it is recomputed each time.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (envelope_id != null ? envelope_id.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (envelope_id != null) builder.append(", envelope_id=").append(envelope_id);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // With both fields null, the empty buffer becomes "UserGetEnvelopeDetailInfoReq{}",
        // because replace clamps its end to the buffer length.
        return builder.replace(0, 2, "UserGetEnvelopeDetailInfoReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UserGetEnvelopeDetailInfoReq, Builder> {
        public Integer envelope_id;

        public ByteString attach_data;

        public Builder() {
        }

        public Builder envelope_id(Integer envelope_id) {
            this.envelope_id = envelope_id;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserGetEnvelopeDetailInfoReq build() {
            return new UserGetEnvelopeDetailInfoReq(envelope_id, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserGetEnvelopeDetailInfoReq extends ProtoAdapter<UserGetEnvelopeDetailInfoReq> {
        ProtoAdapter_UserGetEnvelopeDetailInfoReq() {
            super(FieldEncoding.LENGTH_DELIMITED, UserGetEnvelopeDetailInfoReq.class);
        }

        @Override
        public int encodedSize(UserGetEnvelopeDetailInfoReq value) {
            // Example: envelope_id 300 costs 3 bytes (key 8 plus the two-byte varint 300); an
            // empty attach_data still costs 3 bytes (two key bytes plus length 0), because only
            // null is skipped.
            return (value.envelope_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.envelope_id) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserGetEnvelopeDetailInfoReq value) throws IOException {
            if (value.envelope_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.envelope_id);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserGetEnvelopeDetailInfoReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop stops when nextTag returns -1 at the end of this message; a repeated tag
            // overwrites the earlier value.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.envelope_id(ProtoAdapter.UINT32.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // The unknown field is kept together with its tag and wire type, so encode
                        // writes it back in the same form.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            // The token from beginMessage must be passed back here to close this message's bounds
            // before the built result is returned.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserGetEnvelopeDetailInfoReq redact(UserGetEnvelopeDetailInfoReq value) {
            Builder builder = value.newBuilder();
            // envelope_id and attach_data are kept; only the unknown bytes are removed from the
            // returned copy.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
