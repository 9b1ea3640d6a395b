/*
 * Holds an unsigned 32-bit apply_id and opaque attach_data as an immutable Wire protobuf message.
 * Instances come from the nested Builder or from ADAPTER.decode, which reads tags 1 and 32 into a
 * Builder and keeps any other tag as unknown bytes. encode writes the non-null fields in tag order
 * followed by those bytes, and encodedSize must report exactly that many bytes.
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

public final class UserQueryApplyStateReq extends Message<UserQueryApplyStateReq, UserQueryApplyStateReq.Builder> {
    public static final ProtoAdapter<UserQueryApplyStateReq> ADAPTER = new ProtoAdapter_UserQueryApplyStateReq();

    private static final long serialVersionUID = 0L;

    /**
     * Neither the constructors nor decode substitute DEFAULT_APPLY_ID. When tag 1 is absent,
     * apply_id is null.
     */
    public static final Integer DEFAULT_APPLY_ID = 0;

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * UINT32 wire values above Integer.MAX_VALUE appear here as negative Integers.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer apply_id;

    /**
     * Tag 32 takes a two-byte key, since (32 << 3) | 2 = 258 does not fit in one varint byte.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public UserQueryApplyStateReq(Integer apply_id, ByteString attach_data) {
        this(apply_id, attach_data, ByteString.EMPTY);
    }

    public UserQueryApplyStateReq(Integer apply_id, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.apply_id = apply_id;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        // Copies both fields and the unknown bytes, so a builder can change values and build a new
        // message while this one stays as it is.
        Builder builder = new Builder();
        builder.apply_id = apply_id;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserQueryApplyStateReq)) return false;
        UserQueryApplyStateReq o = (UserQueryApplyStateReq) other;
        // Unknown fields are compared first, so messages equal in apply_id and attach_data still
        // differ if only one carries unrecognised tags. A pair of nulls counts as equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(apply_id, o.apply_id)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
        // hash that really is 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (apply_id != null ? apply_id.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (apply_id != null) builder.append(", apply_id=").append(apply_id);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // replace(0, 2, ...) turns the leading ", " into the type name. With both fields null the
        // builder is empty and the output is UserQueryApplyStateReq{}.
        return builder.replace(0, 2, "UserQueryApplyStateReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UserQueryApplyStateReq, Builder> {
        public Integer apply_id;

        public ByteString attach_data;

        public Builder() {
        }

        public Builder apply_id(Integer apply_id) {
            this.apply_id = apply_id;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserQueryApplyStateReq build() {
            // Freezes the unknown fields collected by decode or newBuilder into the new message.
            return new UserQueryApplyStateReq(apply_id, attach_data, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserQueryApplyStateReq extends ProtoAdapter<UserQueryApplyStateReq> {
        ProtoAdapter_UserQueryApplyStateReq() {
            super(FieldEncoding.LENGTH_DELIMITED, UserQueryApplyStateReq.class);
        }

        @Override
        public int encodedSize(UserQueryApplyStateReq value) {
            // Must match encode exactly. Example: apply_id = 5 with 3 bytes of attach_data costs 1
            // key + 1 value byte for tag 1, plus 2 key + 1 length + 3 data bytes for tag 32, so 8
            // bytes.
            return (value.apply_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.apply_id) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserQueryApplyStateReq value) throws IOException {
            if (value.apply_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.apply_id);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown bytes are written last, so tags this class does not model survive a decode
            // and re-encode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserQueryApplyStateReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bounds. A repeated tag overwrites
            // the earlier value, so the last occurrence wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.apply_id(ProtoAdapter.UINT32.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    // Other tags are read by their wire type and kept as unknown fields, not
                    // rejected.
                    default: {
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
        public UserQueryApplyStateReq redact(UserQueryApplyStateReq value) {
            // No field is treated as sensitive. Redaction only drops the unknown fields and keeps
            // apply_id and attach_data as they are.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
