/*
 * Carries one decode result as a Wire protobuf message: an optional jump_type plus at most one of
 * default_value, user_id, group_id or web_url, with null meaning a field is absent. Builder's
 * setters for those four each clear the other three, and the constructor rejects any mix of them.
 * The nested adapter converts between instances and protobuf bytes. Decode feeds each tag into a
 * Builder, and encode writes non-null fields in tag order. Fields with unrecognized tags are kept
 * as unknownFields, so decoding and then encoding keeps them.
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

public final class DecodeResultInfo extends Message<DecodeResultInfo, DecodeResultInfo.Builder> {
    private static final long serialVersionUID = 0L;

    /**
     * Single adapter passed to Message by every constructor call; encoding, decoding and redaction
     * of this type all run through it.
     */
    public static final ProtoAdapter<DecodeResultInfo> ADAPTER = new ProtoAdapter_DecodeResultInfo();

    public static final Integer DEFAULT_JUMP_TYPE = 0;

    public static final String DEFAULT_DEFAULT_VALUE = "";

    public static final Integer DEFAULT_USER_ID = 0;

    public static final Integer DEFAULT_GROUP_ID = 0;

    public static final String DEFAULT_WEB_URL = "";

    /**
     * Tag 1 is outside the mutually exclusive group, so it may be set together with any one of the
     * other four fields.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer jump_type;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String default_value;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer user_id;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer group_id;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String web_url;

    public DecodeResultInfo(Integer jump_type, String default_value, Integer user_id, Integer group_id, String web_url) {
        this(jump_type, default_value, user_id, group_id, web_url, ByteString.EMPTY);
    }

    public DecodeResultInfo(Integer jump_type, String default_value, Integer user_id, Integer group_id, String web_url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // default_value, user_id, group_id and web_url are mutually exclusive (oneof)
        if (Internal.countNonNull(default_value, user_id, group_id, web_url) > 1) {
            throw new IllegalArgumentException("at most one of default_value, user_id, group_id, web_url may be non-null");
        }
        this.jump_type = jump_type;
        this.default_value = default_value;
        this.user_id = user_id;
        this.group_id = group_id;
        this.web_url = web_url;
    }

    @Override
    public Builder newBuilder() {
        // Assigns the builder fields directly rather than through the setters, which would null
        // each other; the copied values already obey the at-most-one rule.
        Builder builder = new Builder();
        builder.jump_type = jump_type;
        builder.default_value = default_value;
        builder.user_id = user_id;
        builder.group_id = group_id;
        builder.web_url = web_url;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DecodeResultInfo)) return false;
        DecodeResultInfo o = (DecodeResultInfo) other;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different unrecognized tags are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(jump_type, o.jump_type)
                && Internal.equals(default_value, o.default_value)
                && Internal.equals(user_id, o.user_id)
                && Internal.equals(group_id, o.group_id)
                && Internal.equals(web_url, o.web_url);
    }

    @Override
    public int hashCode() {
        // hashCode is the cache field inherited from Message, and 0 means not yet computed, so a
        // message whose real hash is 0 recomputes it on every call. Each field folds in as
        // result*37 plus its hash, with 0 for null.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (jump_type != null ? jump_type.hashCode() : 0);
            result = result * 37 + (default_value != null ? default_value.hashCode() : 0);
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (group_id != null ? group_id.hashCode() : 0);
            result = result * 37 + (web_url != null ? web_url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (jump_type != null) builder.append(", jump_type=").append(jump_type);
        if (default_value != null) builder.append(", default_value=").append(default_value);
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (group_id != null) builder.append(", group_id=").append(group_id);
        if (web_url != null) builder.append(", web_url=").append(web_url);
        // Each appended piece starts with ", ", and replace swaps the first two characters for the
        // prefix: jump_type=1 and user_id=5 give "DecodeResultInfo{jump_type=1, user_id=5}". With
        // every field null the buffer is empty, the end is clamped to 0, and the result is
        // "DecodeResultInfo{}".
        return builder.replace(0, 2, "DecodeResultInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<DecodeResultInfo, Builder> {
        public Integer jump_type;

        public String default_value;

        public Integer user_id;

        public Integer group_id;

        public String web_url;

        public Builder() {
        }

        public Builder jump_type(Integer jump_type) {
            this.jump_type = jump_type;
            return this;
        }

        /**
         * Each of the four grouped setters sets its own field and nulls the other three, so a
         * builder used only through them never trips the constructor check; passing null clears
         * all four.
         */
        public Builder default_value(String default_value) {
            this.default_value = default_value;
            this.user_id = null;
            this.group_id = null;
            this.web_url = null;
            return this;
        }

        public Builder user_id(Integer user_id) {
            this.user_id = user_id;
            this.default_value = null;
            this.group_id = null;
            this.web_url = null;
            return this;
        }

        public Builder group_id(Integer group_id) {
            this.group_id = group_id;
            this.default_value = null;
            this.user_id = null;
            this.web_url = null;
            return this;
        }

        public Builder web_url(String web_url) {
            this.web_url = web_url;
            this.default_value = null;
            this.user_id = null;
            this.group_id = null;
            return this;
        }

        @Override
        public DecodeResultInfo build() {
            // The public builder fields can also be assigned directly, which skips the clearing in
            // the setters; if that leaves two grouped fields non-null, this call throws
            // IllegalArgumentException.
            return new DecodeResultInfo(jump_type, default_value, user_id, group_id, web_url, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_DecodeResultInfo extends ProtoAdapter<DecodeResultInfo> {
        ProtoAdapter_DecodeResultInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, DecodeResultInfo.class);
        }

        @Override
        public int encodedSize(DecodeResultInfo value) {
            int size = 0;
            // Must count exactly what encode writes. Example: jump_type=300 costs 1 tag byte and 2
            // varint bytes, 3 in all; default_value="ab" costs 1 tag byte, 1 length byte and 2
            // UTF-8 bytes, 4 in all.
            if (value.jump_type != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.jump_type);
            if (value.default_value != null) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.default_value);
            if (value.user_id != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.user_id);
            if (value.group_id != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.group_id);
            if (value.web_url != null) size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.web_url);
            size += value.unknownFields().size();
            return size;
        }

        @Override
        public void encode(ProtoWriter writer, DecodeResultInfo value) throws IOException {
            if (value.jump_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.jump_type);
            if (value.default_value != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.default_value);
            if (value.user_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.user_id);
            if (value.group_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.group_id);
            if (value.web_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.web_url);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DecodeResultInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes. Because the setters clear
            // each other, when several of tags 2 to 5 appear the last one read wins: tag 3 then
            // tag 5 leaves only web_url set, so build never throws here.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.jump_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.default_value(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.user_id(ProtoAdapter.UINT32.decode(reader)); break;
                    case 4: builder.group_id(ProtoAdapter.UINT32.decode(reader)); break;
                    case 5: builder.web_url(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Any other tag is read with the raw adapter for its wire encoding and
                        // stored on the builder, so encode later writes it back after the known
                        // fields.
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
        public DecodeResultInfo redact(DecodeResultInfo value) {
            Builder builder = value.newBuilder();
            // No field is marked redacted, so redaction keeps every known field and drops only the
            // unknown ones.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
