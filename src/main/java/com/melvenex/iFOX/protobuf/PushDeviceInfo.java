/*
 * Defines an immutable protobuf message holding three optional unsigned 32-bit values at tags 1, 2
 * and 3, built on the Wire library's Message base. Instances come from the constructors or from
 * the nested Builder, whose build step carries along any unknown fields gathered while decoding.
 * The private adapter kept in ADAPTER does all the wire work: decode feeds each tag into a
 * Builder, and encodedSize and encode walk the same fields in the same tag order.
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

public final class PushDeviceInfo extends Message<PushDeviceInfo, PushDeviceInfo.Builder> {
    /**
     * One adapter is shared by every instance, since each constructor hands it to the base class,
     * so all encoding and decoding of this type goes through it.
     */
    public static final ProtoAdapter<PushDeviceInfo> ADAPTER = new ProtoAdapter_PushDeviceInfo();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_USER_ID = 0;

    public static final Integer DEFAULT_SOUND = 0;

    public static final Integer DEFAULT_SHAKE = 0;

    /**
     * Each field is a nullable Integer; null means the tag was absent, and encode, encodedSize and
     * toString then skip it.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 1
    )
    public final Integer user_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 2
    )
    public final Integer sound;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 3
    )
    public final Integer shake;

    public PushDeviceInfo(Integer user_id, Integer sound, Integer shake) {
        this(user_id, sound, shake, ByteString.EMPTY);
    }

    /**
     * Keeps unknownFields so that tags this class does not recognise survive a decode followed by
     * a re-encode.
     */
    public PushDeviceInfo(Integer user_id, Integer sound, Integer shake, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.sound = sound;
        this.shake = shake;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = user_id;
        builder.sound = sound;
        builder.shake = shake;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PushDeviceInfo)) return false;
        PushDeviceInfo o = (PushDeviceInfo) other;
        // Unknown fields count toward equality, so equal known values with different unrecognised
        // tags still compare unequal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(user_id, o.user_id)
                && Internal.equals(sound, o.sound)
                && Internal.equals(shake, o.shake);
    }

    @Override
    public int hashCode() {
        // Caches the hash in the inherited hashCode field, where 0 means not yet computed; a
        // result that is itself 0 is simply recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (sound != null ? sound.hashCode() : 0);
            result = result * 37 + (shake != null ? shake.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (sound != null) builder.append(", sound=").append(sound);
        if (shake != null) builder.append(", shake=").append(shake);
        // Each present field adds a leading ", " and replacing the first two characters turns that
        // into the opening text; with every field null the replace on an empty buffer still yields
        // PushDeviceInfo{}.
        return builder.replace(0, 2, "PushDeviceInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PushDeviceInfo, Builder> {
        public Integer user_id;

        public Integer sound;

        public Integer shake;

        public Builder user_id(Integer user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder sound(Integer sound) {
            this.sound = sound;
            return this;
        }

        public Builder shake(Integer shake) {
            this.shake = shake;
            return this;
        }

        @Override
        public PushDeviceInfo build() {
            return new PushDeviceInfo(user_id, sound, shake, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PushDeviceInfo extends ProtoAdapter<PushDeviceInfo> {
        ProtoAdapter_PushDeviceInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, PushDeviceInfo.class);
        }

        @Override
        public int encodedSize(PushDeviceInfo value) {
            // Must match encode byte for byte. Example: user_id 300 alone costs 3 bytes, one key
            // byte for tag 1 plus a two-byte varint, while null sound and shake add nothing.
            return (value.user_id != null ? UINT32.encodedSizeWithTag(1, value.user_id) : 0)
                    + (value.sound != null ? UINT32.encodedSizeWithTag(2, value.sound) : 0)
                    + (value.shake != null ? UINT32.encodedSizeWithTag(3, value.shake) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PushDeviceInfo value) throws IOException {
            if (value.user_id != null) UINT32.encodeWithTag(writer, 1, value.user_id);
            if (value.sound != null) UINT32.encodeWithTag(writer, 2, value.sound);
            if (value.shake != null) UINT32.encodeWithTag(writer, 3, value.shake);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PushDeviceInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bound this message's bytes, and nextTag returns -1 at
            // that bound, which ends the loop.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.user_id(UINT32.decode(reader)); break;
                    case 2: builder.sound(UINT32.decode(reader)); break;
                    case 3: builder.shake(UINT32.decode(reader)); break;
                    default: {
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // kept on the builder instead of being dropped.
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
        public PushDeviceInfo redact(PushDeviceInfo value) {
            // No field is marked redacted, so redaction only drops the unknown fields and keeps
            // all three values.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
