/*
 * Represents one push request as an immutable protobuf message: an unsigned id at tag 1, two
 * strings at tags 2 and 3, and four unsigned 32-bit settings at tags 4 to 7. Callers set values on
 * the nested Builder and call build, or pass them all to a constructor, and the Wire library
 * serialises the result through the private adapter kept in ADAPTER. That adapter's decode fills a
 * Builder tag by tag and keeps unrecognised tags as unknown fields. Encode later appends those
 * fields after tags 1 to 7, so a round trip loses nothing.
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

public final class PushMessage extends Message<PushMessage, PushMessage.Builder> {
    /**
     * All instances share this adapter through the base constructor, which ties serialisation of
     * every PushMessage to this one object.
     */
    public static final ProtoAdapter<PushMessage> ADAPTER = new ProtoAdapter_PushMessage();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_UID = 0;

    public static final String DEFAULT_PUSH_TOKEN = "";

    public static final String DEFAULT_PUSH_MSG = "";

    public static final Integer DEFAULT_PUSH_MSG_BADGE = 0;

    public static final Integer DEFAULT_USE_SANDBOX = 0;

    public static final Integer DEFAULT_ALLOW_SOUND = 0;

    public static final Integer DEFAULT_PUSH_SDK = 0;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 1
    )
    public final Integer uid;

    /**
     * Tags 2 and 3 use the STRING adapter, which writes a length prefix followed by UTF-8 bytes;
     * null skips the tag, while an empty string is still written.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String push_token;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String push_msg;

    /**
     * The remaining integers, like uid, are UINT32 varints; a null value leaves its tag out of the
     * output entirely.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 4
    )
    public final Integer push_msg_badge;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 5
    )
    public final Integer use_sandbox;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 6
    )
    public final Integer allow_sound;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 7
    )
    public final Integer push_sdk;

    /**
     * Shorthand for the full constructor with no unknown fields.
     */
    public PushMessage(Integer uid, String push_token, String push_msg, Integer push_msg_badge, Integer use_sandbox, Integer allow_sound, Integer push_sdk) {
        this(uid, push_token, push_msg, push_msg_badge, use_sandbox, allow_sound, push_sdk, ByteString.EMPTY);
    }

    /**
     * Stores the values as given; nothing is checked or defaulted, so any argument may be null.
     */
    public PushMessage(Integer uid, String push_token, String push_msg, Integer push_msg_badge, Integer use_sandbox, Integer allow_sound, Integer push_sdk, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.push_token = push_token;
        this.push_msg = push_msg;
        this.push_msg_badge = push_msg_badge;
        this.use_sandbox = use_sandbox;
        this.allow_sound = allow_sound;
        this.push_sdk = push_sdk;
    }

    /**
     * Copies all seven fields plus the unknown bytes into a new Builder, which is the way to
     * derive a modified copy of this immutable message.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = uid;
        builder.push_token = push_token;
        builder.push_msg = push_msg;
        builder.push_msg_badge = push_msg_badge;
        builder.use_sandbox = use_sandbox;
        builder.allow_sound = allow_sound;
        builder.push_sdk = push_sdk;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PushMessage)) return false;
        PushMessage o = (PushMessage) other;
        // Compares unknown fields before the seven known ones, so differing unrecognised data
        // alone makes two messages unequal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(uid, o.uid)
                && Internal.equals(push_token, o.push_token)
                && Internal.equals(push_msg, o.push_msg)
                && Internal.equals(push_msg_badge, o.push_msg_badge)
                && Internal.equals(use_sandbox, o.use_sandbox)
                && Internal.equals(allow_sound, o.allow_sound)
                && Internal.equals(push_sdk, o.push_sdk);
    }

    @Override
    public int hashCode() {
        // Memoises into the inherited hashCode field, with 0 standing for not computed; each step
        // multiplies by 37 before adding the next field's hash, and a null field counts as 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            result = result * 37 + (push_token != null ? push_token.hashCode() : 0);
            result = result * 37 + (push_msg != null ? push_msg.hashCode() : 0);
            result = result * 37 + (push_msg_badge != null ? push_msg_badge.hashCode() : 0);
            result = result * 37 + (use_sandbox != null ? use_sandbox.hashCode() : 0);
            result = result * 37 + (allow_sound != null ? allow_sound.hashCode() : 0);
            result = result * 37 + (push_sdk != null ? push_sdk.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (uid != null) builder.append(", uid=").append(uid);
        // Strings are appended as they are, so push_token and push_msg appear in full in the text
        // output.
        if (push_token != null) builder.append(", push_token=").append(push_token);
        if (push_msg != null) builder.append(", push_msg=").append(push_msg);
        if (push_msg_badge != null) builder.append(", push_msg_badge=").append(push_msg_badge);
        if (use_sandbox != null) builder.append(", use_sandbox=").append(use_sandbox);
        if (allow_sound != null) builder.append(", allow_sound=").append(allow_sound);
        if (push_sdk != null) builder.append(", push_sdk=").append(push_sdk);
        // Drops the leading separator of the first present field; if every field is null the
        // result is PushMessage{}.
        return builder.replace(0, 2, "PushMessage{").append('}').toString();
    }

    /**
     * Mutable holder whose setters return this, so calls can be chained before build.
     */
    public static final class Builder extends Message.Builder<PushMessage, Builder> {
        public Integer uid;

        public String push_token;

        public String push_msg;

        public Integer push_msg_badge;

        public Integer use_sandbox;

        public Integer allow_sound;

        public Integer push_sdk;

        public Builder uid(Integer uid) {
            this.uid = uid;
            return this;
        }

        public Builder push_token(String push_token) {
            this.push_token = push_token;
            return this;
        }

        public Builder push_msg(String push_msg) {
            this.push_msg = push_msg;
            return this;
        }

        public Builder push_msg_badge(Integer push_msg_badge) {
            this.push_msg_badge = push_msg_badge;
            return this;
        }

        public Builder use_sandbox(Integer use_sandbox) {
            this.use_sandbox = use_sandbox;
            return this;
        }

        public Builder allow_sound(Integer allow_sound) {
            this.allow_sound = allow_sound;
            return this;
        }

        public Builder push_sdk(Integer push_sdk) {
            this.push_sdk = push_sdk;
            return this;
        }

        @Override
        public PushMessage build() {
            // buildUnknownFields turns the bytes collected by addUnknownField into the message's
            // unknown ByteString.
            return new PushMessage(uid, push_token, push_msg, push_msg_badge, use_sandbox, allow_sound, push_sdk, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PushMessage extends ProtoAdapter<PushMessage> {
        ProtoAdapter_PushMessage() {
            // LENGTH_DELIMITED is the wire type used when this message is nested inside another.
            super(FieldEncoding.LENGTH_DELIMITED, PushMessage.class);
        }

        @Override
        public int encodedSize(PushMessage value) {
            // Sum of per-field sizes, kept in step with encode. Example: push_token "abc" alone is
            // 5 bytes, made of one key byte for tag 2, one length byte and three data bytes, and
            // the null fields add nothing.
            return (value.uid != null ? UINT32.encodedSizeWithTag(1, value.uid) : 0)
                    + (value.push_token != null ? STRING.encodedSizeWithTag(2, value.push_token) : 0)
                    + (value.push_msg != null ? STRING.encodedSizeWithTag(3, value.push_msg) : 0)
                    + (value.push_msg_badge != null ? UINT32.encodedSizeWithTag(4, value.push_msg_badge) : 0)
                    + (value.use_sandbox != null ? UINT32.encodedSizeWithTag(5, value.use_sandbox) : 0)
                    + (value.allow_sound != null ? UINT32.encodedSizeWithTag(6, value.allow_sound) : 0)
                    + (value.push_sdk != null ? UINT32.encodedSizeWithTag(7, value.push_sdk) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PushMessage value) throws IOException {
            if (value.uid != null) UINT32.encodeWithTag(writer, 1, value.uid);
            if (value.push_token != null) STRING.encodeWithTag(writer, 2, value.push_token);
            if (value.push_msg != null) STRING.encodeWithTag(writer, 3, value.push_msg);
            if (value.push_msg_badge != null) UINT32.encodeWithTag(writer, 4, value.push_msg_badge);
            if (value.use_sandbox != null) UINT32.encodeWithTag(writer, 5, value.use_sandbox);
            if (value.allow_sound != null) UINT32.encodeWithTag(writer, 6, value.allow_sound);
            if (value.push_sdk != null) UINT32.encodeWithTag(writer, 7, value.push_sdk);
            // Unknown fields are written verbatim after tag 7, which is why encodedSize adds their
            // raw byte length.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PushMessage decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage once nextTag reports -1 at
            // the message's end.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // Tags may arrive in any order and may repeat; each setter overwrites, so the
                    // last value read for a tag is the one kept.
                    case 1: builder.uid(UINT32.decode(reader)); break;
                    case 2: builder.push_token(STRING.decode(reader)); break;
                    case 3: builder.push_msg(STRING.decode(reader)); break;
                    case 4: builder.push_msg_badge(UINT32.decode(reader)); break;
                    case 5: builder.use_sandbox(UINT32.decode(reader)); break;
                    case 6: builder.allow_sound(UINT32.decode(reader)); break;
                    case 7: builder.push_sdk(UINT32.decode(reader)); break;
                    // Any tag outside 1 to 7 is decoded by the raw adapter for its wire type and
                    // stored, not discarded.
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
        public PushMessage redact(PushMessage value) {
            // No field is marked redacted, so the redacted copy differs only in having its unknown
            // fields cleared.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
