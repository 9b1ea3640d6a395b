/*
 * Holds a request made of an unsigned apply type and an opaque attach payload, and turns it into
 * protobuf wire bytes and back. Instances are immutable. To change one, call newBuilder, which
 * copies the fields and any preserved unknown bytes into a mutable Builder, then call build. The
 * nested adapter's decode fills a Builder tag by tag. Its encode writes set fields in tag order,
 * then the unknown bytes, and encodedSize must add up exactly what encode writes.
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

public final class UserGetApplyInfoReq extends Message<UserGetApplyInfoReq, UserGetApplyInfoReq.Builder> {
    public static final ProtoAdapter<UserGetApplyInfoReq> ADAPTER = new ProtoAdapter_UserGetApplyInfoReq();

    private static final long serialVersionUID = 0L;

    /**
     * Neither the constructors nor decode fill this default in for a missing field, so an absent
     * apply_type stays null.
     */
    public static final Integer DEFAULT_APPLY_TYPE = 0;

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer apply_type;

    /**
     * Tag 32 needs a two-byte key (32 << 3 | 2 = 258 as a varint), so a 5-byte payload takes 2 + 1
     * length byte + 5 = 8 bytes on the wire.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public UserGetApplyInfoReq(Integer apply_type, ByteString attach_data) {
        this(apply_type, attach_data, ByteString.EMPTY);
    }

    /**
     * unknownFields keeps the raw bytes of tags this class does not recognise, so they survive a
     * decode and re-encode.
     */
    public UserGetApplyInfoReq(Integer apply_type, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.apply_type = apply_type;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.apply_type = apply_type;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserGetApplyInfoReq)) return false;
        UserGetApplyInfoReq o = (UserGetApplyInfoReq) other;
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(apply_type, o.apply_type)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, which works because every field is
        // final; a hash that comes out as exactly 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (apply_type != null ? apply_type.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (apply_type != null) builder.append(", apply_type=").append(apply_type);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Each present field adds a leading ", ", so replacing the first two characters with the
        // class name drops the first separator. With no field set the buffer is empty, replace
        // clamps to its length, and the result is "UserGetApplyInfoReq{}".
        return builder.replace(0, 2, "UserGetApplyInfoReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UserGetApplyInfoReq, Builder> {
        public Integer apply_type;

        public ByteString attach_data;

        public Builder() {
        }

        public Builder apply_type(Integer apply_type) {
            this.apply_type = apply_type;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserGetApplyInfoReq build() {
            return new UserGetApplyInfoReq(apply_type, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserGetApplyInfoReq extends ProtoAdapter<UserGetApplyInfoReq> {
        ProtoAdapter_UserGetApplyInfoReq() {
            super(FieldEncoding.LENGTH_DELIMITED, UserGetApplyInfoReq.class);
        }

        @Override
        public int encodedSize(UserGetApplyInfoReq value) {
            // Example: apply_type 150 costs one key byte (1 << 3 = 8) plus a two-byte varint, 3
            // bytes in all; null fields add nothing, matching the skips in encode.
            return (value.apply_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.apply_type) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserGetApplyInfoReq value) throws IOException {
            if (value.apply_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.apply_type);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserGetApplyInfoReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up; a tag seen twice keeps its
            // last value, because the setter simply overwrites.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.apply_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // kept, so encode later writes it back unchanged.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserGetApplyInfoReq redact(UserGetApplyInfoReq value) {
            Builder builder = value.newBuilder();
            // Only unknown fields are dropped; both declared fields are kept as they are.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
