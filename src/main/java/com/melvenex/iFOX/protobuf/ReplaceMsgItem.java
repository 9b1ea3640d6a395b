/*
 * Represents one immutable protobuf message of three optional strings, tags 1 to 3, using the Wire
 * library. Instances come from the Builder or from the nested adapter, whose decode reads tags
 * into a Builder and calls build. Encode and encodedSize walk the same fields in tag order, skip
 * nulls and append the unknown-field bytes kept from decoding, so unrecognised data survives a
 * round trip.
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

public final class ReplaceMsgItem extends Message<ReplaceMsgItem, ReplaceMsgItem.Builder> {
    public static final ProtoAdapter<ReplaceMsgItem> ADAPTER = new ProtoAdapter_ReplaceMsgItem();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_SHOW_CONTENT = "";

    public static final String DEFAULT_JUMP_URL = "";

    public static final String DEFAULT_SHOW_CONTENT_COLOR = "";

    /**
     * 替换的显示字符串
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String show_content;

    /**
     * 跳转的网址
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String jump_url;

    /**
     * 替换的字符颜色
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String show_content_color;

    public ReplaceMsgItem(String show_content, String jump_url, String show_content_color) {
        this(show_content, jump_url, show_content_color, ByteString.EMPTY);
    }

    /**
     * Stores the values as given, with no null checks; a null field counts as absent and is never
     * written.
     */
    public ReplaceMsgItem(String show_content, String jump_url, String show_content_color, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.show_content = show_content;
        this.jump_url = jump_url;
        this.show_content_color = show_content_color;
    }

    /**
     * Copies all fields and the unknown bytes, so building the unchanged builder gives a message
     * equal to this one.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.show_content = show_content;
        builder.jump_url = jump_url;
        builder.show_content_color = show_content_color;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ReplaceMsgItem)) return false;
        ReplaceMsgItem o = (ReplaceMsgItem) other;
        // Unknown fields take part in equality, so equal strings with different preserved extra
        // bytes are unequal; Internal.equals treats two nulls as equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(show_content, o.show_content)
                && Internal.equals(jump_url, o.jump_url)
                && Internal.equals(show_content_color, o.show_content_color);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not yet computed, so a hash that
        // truly equals 0 is recomputed on each call. Example: unknown-field hash h and only
        // show_content "a" set (hash 97) give ((h*37+97)*37)*37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (show_content != null ? show_content.hashCode() : 0);
            result = result * 37 + (jump_url != null ? jump_url.hashCode() : 0);
            result = result * 37 + (show_content_color != null ? show_content_color.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (show_content != null) builder.append(", show_content=").append(show_content);
        if (jump_url != null) builder.append(", jump_url=").append(jump_url);
        if (show_content_color != null) builder.append(", show_content_color=").append(show_content_color);
        // Each piece begins with ", ", so replacing the first two characters swaps that separator
        // for the class name; with every field null the builder is empty and the result is
        // ReplaceMsgItem{}.
        return builder.replace(0, 2, "ReplaceMsgItem{").append('}').toString();
    }

    private static final class ProtoAdapter_ReplaceMsgItem extends ProtoAdapter<ReplaceMsgItem> {
        ProtoAdapter_ReplaceMsgItem() {
            super(FieldEncoding.LENGTH_DELIMITED, ReplaceMsgItem.class);
        }

        @Override
        public int encodedSize(ReplaceMsgItem value) {
            // Must match the bytes encode writes, using the same null checks, and excludes this
            // message's own tag and length. Example: only show_content "hi" set gives 1 key byte +
            // 1 length byte + 2 bytes = 4.
            return (value.show_content != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.show_content) : 0)
                    + (value.jump_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.jump_url) : 0)
                    + (value.show_content_color != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.show_content_color) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ReplaceMsgItem value) throws IOException {
            if (value.show_content != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.show_content);
            if (value.jump_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.jump_url);
            if (value.show_content_color != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.show_content_color);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ReplaceMsgItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks this message's bounds and must be handed back to endMessage so an
            // enclosing decoder resumes after it.
            long token = reader.beginMessage();
            // nextTag returns -1 at the message end; a repeated tag overwrites the earlier value,
            // so the last one wins, and tags never seen leave their fields null.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.show_content(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.jump_url(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.show_content_color(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Unrecognised tags are read by the raw adapter for their wire type and
                        // kept, so encode writes them back.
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
        public ReplaceMsgItem redact(ReplaceMsgItem value) {
            // Drops only unknown fields; the three strings pass through unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ReplaceMsgItem, Builder> {
        public String show_content;

        public String jump_url;

        public String show_content_color;

        public Builder() {
        }

        public Builder show_content(String show_content) {
            this.show_content = show_content;
            return this;
        }

        public Builder jump_url(String jump_url) {
            this.jump_url = jump_url;
            return this;
        }

        public Builder show_content_color(String show_content_color) {
            this.show_content_color = show_content_color;
            return this;
        }

        @Override
        public ReplaceMsgItem build() {
            return new ReplaceMsgItem(show_content, jump_url, show_content_color, buildUnknownFields());
        }
    }
}
