/*
 * Holds an immutable request message with four scalar fields and one bytes field at tag 32, and
 * converts it to and from the protobuf wire format through the Wire library. Values are assembled
 * in the nested Builder, frozen by build, and turned back into a Builder with newBuilder. The
 * private adapter published as ADAPTER does the byte-level work, and its decode fills a Builder
 * too. Tags the adapter does not recognise survive a decode-encode round trip as unknown fields,
 * and they also count in equals and hashCode. Any field may be null, which means absent on the
 * wire.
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

public final class UserSearchHistoryMsgReq extends Message<UserSearchHistoryMsgReq, UserSearchHistoryMsgReq.Builder> {
    /**
     * Created once when the class loads and handed to the superclass constructor of every
     * instance, which ties each message to the adapter below for encoding.
     */
    public static final ProtoAdapter<UserSearchHistoryMsgReq> ADAPTER = new ProtoAdapter_UserSearchHistoryMsgReq();

    private static final long serialVersionUID = 0L;

    /**
     * Neither build nor decode fills these in: a field absent on the wire stays null, and callers
     * decide whether to fall back to the matching constant.
     */
    public static final Integer DEFAULT_IS_GROUP_MSG = 0;

    public static final Integer DEFAULT_OBJECT_ID = 0;

    public static final String DEFAULT_KEY_WORD = "";

    public static final Long DEFAULT_MSG_ID_MIN = 0L;

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * UINT32 treats the Integer as unsigned, so a negative value is written as a large unsigned
     * varint rather than rejected.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer is_group_msg;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer object_id;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String key_word;

    /**
     * UINT64 likewise treats the Long as unsigned, so a negative value takes the maximum of ten
     * varint bytes.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    public final Long msg_id_min;

    /**
     * Tag 32 lies past the single-byte key range of 1 to 15, so its key takes two bytes: (32 << 3)
     * | 2 = 258, which needs two varint bytes.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public UserSearchHistoryMsgReq(Integer is_group_msg, Integer object_id, String key_word, Long msg_id_min, ByteString attach_data) {
        // Convenience form for messages made in code, which start with no unknown fields.
        this(is_group_msg, object_id, key_word, msg_id_min, attach_data, ByteString.EMPTY);
    }

    public UserSearchHistoryMsgReq(Integer is_group_msg, Integer object_id, String key_word, Long msg_id_min, ByteString attach_data, ByteString unknownFields) {
        // Unknown fields go to the superclass, which exposes them through unknownFields() for
        // equals, hashCode and encode.
        super(ADAPTER, unknownFields);
        this.is_group_msg = is_group_msg;
        this.object_id = object_id;
        this.key_word = key_word;
        this.msg_id_min = msg_id_min;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        // Copies the field references and the unknown fields into a fresh Builder, so editing the
        // builder never alters this immutable instance.
        Builder builder = new Builder();
        builder.is_group_msg = is_group_msg;
        builder.object_id = object_id;
        builder.key_word = key_word;
        builder.msg_id_min = msg_id_min;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserSearchHistoryMsgReq)) return false;
        UserSearchHistoryMsgReq o = (UserSearchHistoryMsgReq) other;
        // Unknown fields are compared too, so two messages with equal known fields but different
        // unrecognised tags are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(is_group_msg, o.is_group_msg)
                && Internal.equals(object_id, o.object_id)
                && Internal.equals(key_word, o.key_word)
                && Internal.equals(msg_id_min, o.msg_id_min)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 means not yet computed, so a
        // message whose hash really is 0 is recomputed on each call; the result does not change
        // because the fields are final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (is_group_msg != null ? is_group_msg.hashCode() : 0);
            result = result * 37 + (object_id != null ? object_id.hashCode() : 0);
            result = result * 37 + (key_word != null ? key_word.hashCode() : 0);
            result = result * 37 + (msg_id_min != null ? msg_id_min.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Null fields are skipped, and each present field starts with ", ", so replacing the first
        // two characters turns that leading separator into the class prefix.
        if (is_group_msg != null) builder.append(", is_group_msg=").append(is_group_msg);
        if (object_id != null) builder.append(", object_id=").append(object_id);
        if (key_word != null) builder.append(", key_word=").append(key_word);
        if (msg_id_min != null) builder.append(", msg_id_min=").append(msg_id_min);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // With only object_id 5 set, the buffer is ", object_id=5" and the result is
        // UserSearchHistoryMsgReq{object_id=5}. With nothing set, the empty buffer still yields
        // UserSearchHistoryMsgReq{} because replace clips the end index.
        return builder.replace(0, 2, "UserSearchHistoryMsgReq{").append('}').toString();
    }

    private static final class ProtoAdapter_UserSearchHistoryMsgReq extends ProtoAdapter<UserSearchHistoryMsgReq> {
        ProtoAdapter_UserSearchHistoryMsgReq() {
            super(FieldEncoding.LENGTH_DELIMITED, UserSearchHistoryMsgReq.class);
        }

        @Override
        public int encodedSize(UserSearchHistoryMsgReq value) {
            // Each present field is sized exactly as encode writes it, so any change to encode
            // must be mirrored here. For example, is_group_msg 1 takes 2 bytes (key 8, value 1),
            // key_word "ab" takes 4 (key, length, two bytes), and a 3-byte attach_data takes 6
            // (two-byte key, length, payload).
            return (value.is_group_msg != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.is_group_msg) : 0)
                    + (value.object_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.object_id) : 0)
                    + (value.key_word != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.key_word) : 0)
                    + (value.msg_id_min != null ? ProtoAdapter.UINT64.encodedSizeWithTag(4, value.msg_id_min) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserSearchHistoryMsgReq value) throws IOException {
            // Fields are written in tag order and null ones are left out entirely. Unknown fields
            // are appended raw afterwards, so a decoded message re-encodes them even though their
            // meaning is not known here.
            if (value.is_group_msg != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.is_group_msg);
            if (value.object_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.object_id);
            if (value.key_word != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.key_word);
            if (value.msg_id_min != null) ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.msg_id_min);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserSearchHistoryMsgReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token that must be passed to endMessage after the loop, so
            // the reader closes exactly this message.
            long token = reader.beginMessage();
            // nextTag returns -1 once the message's bytes are used up. A tag seen twice simply
            // overwrites the earlier value through the setter.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.is_group_msg(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.object_id(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.key_word(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.msg_id_min(ProtoAdapter.UINT64.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // Unrecognised tags are read with the raw adapter for their wire type and
                        // stored with that encoding, so encode can write them back unchanged.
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
        public UserSearchHistoryMsgReq redact(UserSearchHistoryMsgReq value) {
            // Redaction here only drops unknown fields; every known field is kept as it is.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging area whose fields are public; each setter returns this for chaining.
     */
    public static final class Builder extends Message.Builder<UserSearchHistoryMsgReq, Builder> {
        public Integer is_group_msg;

        public Integer object_id;

        public String key_word;

        public Long msg_id_min;

        public ByteString attach_data;

        public Builder() {
        }

        public Builder is_group_msg(Integer is_group_msg) {
            this.is_group_msg = is_group_msg;
            return this;
        }

        public Builder object_id(Integer object_id) {
            this.object_id = object_id;
            return this;
        }

        public Builder key_word(String key_word) {
            this.key_word = key_word;
            return this;
        }

        public Builder msg_id_min(Long msg_id_min) {
            this.msg_id_min = msg_id_min;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserSearchHistoryMsgReq build() {
            // buildUnknownFields gathers whatever addUnknownField or addUnknownFields collected.
            // Nothing is validated, so any field may be null in the result.
            return new UserSearchHistoryMsgReq(is_group_msg, object_id, key_word, msg_id_min, attach_data, buildUnknownFields());
        }
    }
}
