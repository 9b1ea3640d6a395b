/*
 * Holds a protobuf message with two optional unsigned 32-bit fields, uid (tag 1) and type (tag 2),
 * and turns it into wire bytes and back through the Wire runtime. Instances are immutable; edits
 * go through newBuilder(), whose Builder makes a fresh instance on build(). The nested adapter
 * writes the non-null fields, then any unknown fields kept from decoding. A null field means
 * absent and is skipped on the wire.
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

public final class AtInfo extends Message<AtInfo, AtInfo.Builder> {
    public static final ProtoAdapter<AtInfo> ADAPTER = new ProtoAdapter_AtInfo();

    /**
     * DEFAULT_UID and DEFAULT_TYPE are the proto defaults; neither decode() nor build()
     * substitutes them, so an absent field stays null.
     */
    public static final Integer DEFAULT_UID = 0;

    public static final Integer DEFAULT_TYPE = 0;

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer uid;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer type;

    public AtInfo(Integer uid, Integer type) {
        this(uid, type, ByteString.EMPTY);
    }

    public AtInfo(Integer uid, Integer type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.type = type;
    }

    /**
     * Copies both fields and the preserved unknown bytes into a new Builder; edits to the builder
     * leave this instance untouched.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = uid;
        builder.type = type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AtInfo)) return false;
        AtInfo o = (AtInfo) other;
        // Unknown fields take part in equality, so messages with equal uid and type but different
        // unrecognized bytes are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(uid, o.uid)
                && Internal.equals(type, o.type);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
        // hash that really is 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (uid != null) builder.append(", uid=").append(uid);
        if (type != null) builder.append(", type=").append(type);
        // Each present field was appended after a leading ", ", which this swaps for the prefix:
        // ", uid=5, type=1" becomes "AtInfo{uid=5, type=1}", and an empty buffer gives "AtInfo{}".
        return builder.replace(0, 2, "AtInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_AtInfo extends ProtoAdapter<AtInfo> {
        ProtoAdapter_AtInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, AtInfo.class);
        }

        @Override
        public int encodedSize(AtInfo value) {
            // Must match exactly what encode() writes. For uid=300 and type=1, tag 1 costs one key
            // byte plus a two-byte varint, and tag 2 costs one plus one, so the total is 5 bytes
            // before unknown fields.
            return (value.uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.uid) : 0)
                    + (value.type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.type) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AtInfo value) throws IOException {
            if (value.uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.uid);
            if (value.type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.type);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AtInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.uid(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.type(ProtoAdapter.UINT32.decode(reader)); break;
                    default: {
                        // Tags other than 1 and 2 are read in raw form by their wire encoding and
                        // stored, so encode() writes them back after the known fields.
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
        public AtInfo redact(AtInfo value) {
            // Keeps uid and type as they are and drops only the unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<AtInfo, Builder> {
        public Integer uid;

        public Integer type;

        public Builder uid(Integer uid) {
            this.uid = uid;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        @Override
        public AtInfo build() {
            return new AtInfo(uid, type, buildUnknownFields());
        }
    }
}
