/*
 * Holds one set of push settings as a Wire protobuf message: user_id, token and three unsigned
 * values named badge, sound and shake. Each field is optional and null when absent. Every field is
 * independent, so the constructor does no validation and each Builder setter touches only its own
 * field. The nested adapter writes the present fields in tag order 1 to 5, followed by the
 * retained unknown bytes. On decode it reads the fields back one at a time into a Builder.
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

public final class DeviceAllPushSettingInfo extends Message<DeviceAllPushSettingInfo, DeviceAllPushSettingInfo.Builder> {
    private static final long serialVersionUID = 0L;

    /**
     * Single adapter passed to Message by the constructor; encode, decode and redact for this type
     * all run through it.
     */
    public static final ProtoAdapter<DeviceAllPushSettingInfo> ADAPTER = new ProtoAdapter_DeviceAllPushSettingInfo();

    public static final Integer DEFAULT_USER_ID = 0;

    public static final String DEFAULT_TOKEN = "";

    public static final Integer DEFAULT_BADGE = 0;

    public static final Integer DEFAULT_SOUND = 0;

    public static final Integer DEFAULT_SHAKE = 0;

    /**
     * Declared UINT32 but held in a Java Integer, so a wire value above 2147483647 shows up here
     * as a negative number; the same holds for badge, sound and shake.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer user_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String token;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer badge;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer sound;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer shake;

    public DeviceAllPushSettingInfo(Integer user_id, String token, Integer badge, Integer sound, Integer shake) {
        this(user_id, token, badge, sound, shake, ByteString.EMPTY);
    }

    /**
     * Accepts any combination of nulls; a null field is simply left out when encoding.
     */
    public DeviceAllPushSettingInfo(Integer user_id, String token, Integer badge, Integer sound, Integer shake, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.token = token;
        this.badge = badge;
        this.sound = sound;
        this.shake = shake;
    }

    @Override
    public Builder newBuilder() {
        // Copies all five fields and the unknown bytes, so building from an untouched builder
        // yields a message equal to this one.
        Builder builder = new Builder();
        builder.user_id = user_id;
        builder.token = token;
        builder.badge = badge;
        builder.sound = sound;
        builder.shake = shake;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DeviceAllPushSettingInfo)) return false;
        DeviceAllPushSettingInfo o = (DeviceAllPushSettingInfo) other;
        // Unknown fields count toward equality along with the five declared fields.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(user_id, o.user_id)
                && Internal.equals(token, o.token)
                && Internal.equals(badge, o.badge)
                && Internal.equals(sound, o.sound)
                && Internal.equals(shake, o.shake);
    }

    @Override
    public int hashCode() {
        // Uses the cached hashCode field inherited from Message, where 0 means not computed yet;
        // each field adds into result*37, with null counting as 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (token != null ? token.hashCode() : 0);
            result = result * 37 + (badge != null ? badge.hashCode() : 0);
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
        if (token != null) builder.append(", token=").append(token);
        if (badge != null) builder.append(", badge=").append(badge);
        if (sound != null) builder.append(", sound=").append(sound);
        if (shake != null) builder.append(", shake=").append(shake);
        // Drops the leading ", " of the first present field: token="t" and badge=2 give
        // "DeviceAllPushSettingInfo{token=t, badge=2}", and with nothing set the result is
        // "DeviceAllPushSettingInfo{}".
        return builder.replace(0, 2, "DeviceAllPushSettingInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<DeviceAllPushSettingInfo, Builder> {
        public Integer user_id;

        public String token;

        public Integer badge;

        public Integer sound;

        public Integer shake;

        public Builder() {
        }

        /**
         * Setters only assign and return the builder for chaining; calling one twice keeps the
         * later value.
         */
        public Builder user_id(Integer user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder badge(Integer badge) {
            this.badge = badge;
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
        public DeviceAllPushSettingInfo build() {
            return new DeviceAllPushSettingInfo(user_id, token, badge, sound, shake, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_DeviceAllPushSettingInfo extends ProtoAdapter<DeviceAllPushSettingInfo> {
        ProtoAdapter_DeviceAllPushSettingInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, DeviceAllPushSettingInfo.class);
        }

        @Override
        public int encodedSize(DeviceAllPushSettingInfo value) {
            int size = 0;
            // Must count exactly what encode writes. Example: user_id=1 takes 1 tag byte and 1
            // varint byte, 2 in all, while badge=128 needs a 2-byte varint, 3 in all.
            if (value.user_id != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.user_id);
            if (value.token != null) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.token);
            if (value.badge != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.badge);
            if (value.sound != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.sound);
            if (value.shake != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.shake);
            size += value.unknownFields().size();
            return size;
        }

        @Override
        public void encode(ProtoWriter writer, DeviceAllPushSettingInfo value) throws IOException {
            if (value.user_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.user_id);
            if (value.token != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.token);
            if (value.badge != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.badge);
            if (value.sound != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.sound);
            if (value.shake != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.shake);
            // Unknown fields go last, as raw bytes that already hold their own tags.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DeviceAllPushSettingInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The local token here is the reader's marker for beginMessage and endMessage, not the
            // token field. A tag seen twice overwrites the earlier value through the plain setter.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.user_id(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.token(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.badge(ProtoAdapter.UINT32.decode(reader)); break;
                    case 4: builder.sound(ProtoAdapter.UINT32.decode(reader)); break;
                    case 5: builder.shake(ProtoAdapter.UINT32.decode(reader)); break;
                    default: {
                        // Tags outside 1 to 5 are kept as unknown fields, so re-encoding writes
                        // them back.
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
        public DeviceAllPushSettingInfo redact(DeviceAllPushSettingInfo value) {
            // No field is redacted, so only the unknown fields are dropped.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
