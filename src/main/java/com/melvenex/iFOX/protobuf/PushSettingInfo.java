/*
 * Holds two optional unsigned 32-bit integers, sound on tag 1 and shake on tag 2, as an immutable
 * Wire protobuf message. ADAPTER moves it to and from bytes. Decode fills a Builder tag by tag and
 * builds once the message ends. Encode and encodedSize cover only non-null fields, then the
 * unknown bytes kept from decoding. Because every field is final, a changed copy is made through
 * newBuilder, its setters and build.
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

public final class PushSettingInfo extends Message<PushSettingInfo, PushSettingInfo.Builder> {
    /**
     * Single codec handed to the Message superclass by each constructor and used to encode, size
     * and decode this type.
     */
    public static final ProtoAdapter<PushSettingInfo> ADAPTER = new ProtoAdapter_PushSettingInfo();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_SOUND = 0;

    public static final Integer DEFAULT_SHAKE = 0;

    /**
     * Null means absent on the wire or never set, because DEFAULT_SOUND is not substituted
     * anywhere here. As a Java Integer, a uint32 above 2147483647 reads as negative.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer sound;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer shake;

    /**
     * For messages built in code, which carry no unknown fields.
     */
    public PushSettingInfo(Integer sound, Integer shake) {
        this(sound, shake, ByteString.EMPTY);
    }

    public PushSettingInfo(Integer sound, Integer shake, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.sound = sound;
        this.shake = shake;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.sound = sound;
        builder.shake = shake;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PushSettingInfo)) return false;
        PushSettingInfo o = (PushSettingInfo) other;
        // Unknown fields take part, so two messages with equal sound and shake still differ if one
        // kept an undeclared tag from decoding. Internal.equals counts two nulls as equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(sound, o.sound)
                && Internal.equals(shake, o.shake);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not yet computed. For
        // unknown-field hash u the value is u*1369 + sound*37 + shake, wrapping on overflow, with
        // nulls counting as 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (sound != null ? sound.hashCode() : 0);
            result = result * 37 + (shake != null ? shake.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (sound != null) builder.append(", sound=").append(sound);
        if (shake != null) builder.append(", shake=").append(shake);
        // Each present field adds a leading ", ", which is replaced by the prefix. sound=1 alone
        // gives PushSettingInfo{sound=1}, and with both null the empty builder yields
        // PushSettingInfo{}.
        return builder.replace(0, 2, "PushSettingInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PushSettingInfo, Builder> {
        public Integer sound;

        public Integer shake;

        public Builder() {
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
        public PushSettingInfo build() {
            // No field is required, so nulls pass through. Unknown fields gathered during decode
            // are attached here.
            return new PushSettingInfo(sound, shake, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PushSettingInfo extends ProtoAdapter<PushSettingInfo> {
        ProtoAdapter_PushSettingInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, PushSettingInfo.class);
        }

        @Override
        public int encodedSize(PushSettingInfo value) {
            // This must match encode byte for byte. For example, sound=1 takes a key byte plus one
            // varint byte, and shake=300 a key byte plus two, so the total is 5 plus the
            // unknown-field length.
            return (value.sound != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.sound) : 0)
                    + (value.shake != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.shake) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PushSettingInfo value) throws IOException {
            if (value.sound != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.sound);
            if (value.shake != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.shake);
            // Unknown bytes go after the known tags, whatever their position in the input.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PushSettingInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of the range opened by beginMessage. Because the
            // setters just assign, a repeated tag keeps the last value.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.sound(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.shake(ProtoAdapter.UINT32.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Any other tag is read raw by its wire type and kept, so it survives a
                        // decode then encode.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PushSettingInfo redact(PushSettingInfo value) {
            Builder builder = value.newBuilder();
            // No field is marked for redaction, so only the unknown fields are dropped.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
