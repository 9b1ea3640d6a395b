/*
 * Represents an immutable two-field protobuf message, a uint64 id at tag 1 and a string at tag 2,
 * using the Wire library. The nested adapter decodes tags into a Builder and calls build. Encode
 * and encodedSize walk both fields in tag order, skip nulls and append preserved unknown-field
 * bytes, while newBuilder and redact go back through the Builder.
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

public final class RevokeInfo extends Message<RevokeInfo, RevokeInfo.Builder> {
    public static final ProtoAdapter<RevokeInfo> ADAPTER = new ProtoAdapter_RevokeInfo();

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_REVOKE_MSG_ID = 0L;

    public static final String DEFAULT_STRING_CONTENT = "";

    /**
     * 撤回的消息id
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    public final Long revoke_msg_id;

    /**
     * 撤回的文字
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String string_content;

    public RevokeInfo(Long revoke_msg_id, String string_content) {
        this(revoke_msg_id, string_content, ByteString.EMPTY);
    }

    /**
     * Keeps the values as given; a null field counts as absent, so encode skips it and the hash
     * adds 0 for it.
     */
    public RevokeInfo(Long revoke_msg_id, String string_content, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.revoke_msg_id = revoke_msg_id;
        this.string_content = string_content;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.revoke_msg_id = revoke_msg_id;
        builder.string_content = string_content;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RevokeInfo)) return false;
        RevokeInfo o = (RevokeInfo) other;
        // Unknown bytes are compared too, so messages differing only in preserved unrecognised
        // data are unequal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(revoke_msg_id, o.revoke_msg_id)
                && Internal.equals(string_content, o.string_content);
    }

    @Override
    public int hashCode() {
        // Computed once and cached in the inherited hashCode field; a result of exactly 0 cannot
        // be told apart from not computed and is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (revoke_msg_id != null ? revoke_msg_id.hashCode() : 0);
            result = result * 37 + (string_content != null ? string_content.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (revoke_msg_id != null) builder.append(", revoke_msg_id=").append(revoke_msg_id);
        if (string_content != null) builder.append(", string_content=").append(string_content);
        // Replacing the first two characters turns the leading ", " into the class name; with both
        // fields null the output is RevokeInfo{}.
        return builder.replace(0, 2, "RevokeInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_RevokeInfo extends ProtoAdapter<RevokeInfo> {
        ProtoAdapter_RevokeInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, RevokeInfo.class);
        }

        @Override
        public int encodedSize(RevokeInfo value) {
            // Must equal the bytes encode writes. Example: revoke_msg_id 300 alone takes 1 key
            // byte plus a 2-byte varint (300 needs 9 bits, 7 per byte) = 3; the outer tag and
            // length are added by whatever embeds this message.
            return (value.revoke_msg_id != null ? ProtoAdapter.UINT64.encodedSizeWithTag(1, value.revoke_msg_id) : 0)
                    + (value.string_content != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.string_content) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RevokeInfo value) throws IOException {
            // UINT64 writes the Long's bits as unsigned, so a negative Long goes out as a value
            // above Long.MAX_VALUE and reads back as the same negative Long.
            if (value.revoke_msg_id != null) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.revoke_msg_id);
            if (value.string_content != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.string_content);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RevokeInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token must reach endMessage after the loop so an enclosing decoder resumes past
            // this message.
            long token = reader.beginMessage();
            // Loops until nextTag returns -1; a tag repeated in the input overwrites the earlier
            // value, and an absent tag leaves its field null.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.revoke_msg_id(ProtoAdapter.UINT64.decode(reader)); break;
                    case 2: builder.string_content(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Other tags are read with the raw adapter for their wire type and stored,
                        // so encode writes them back.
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
        public RevokeInfo redact(RevokeInfo value) {
            // Removes only unknown fields; both known fields stay as they were.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<RevokeInfo, Builder> {
        public Long revoke_msg_id;

        public String string_content;

        public Builder() {
        }

        public Builder revoke_msg_id(Long revoke_msg_id) {
            this.revoke_msg_id = revoke_msg_id;
            return this;
        }

        public Builder string_content(String string_content) {
            this.string_content = string_content;
            return this;
        }

        @Override
        public RevokeInfo build() {
            return new RevokeInfo(revoke_msg_id, string_content, buildUnknownFields());
        }
    }
}
