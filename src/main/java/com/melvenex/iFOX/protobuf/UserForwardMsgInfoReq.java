/*
 * Wire message for a request with a forward kind, a list of 64-bit message ids, a group flag, a
 * target id and opaque attached bytes, each bound to a protobuf tag. Instances are immutable. The
 * Builder collects values and build() passes them, with any unknown fields, to the full
 * constructor. newBuilder() copies them back out for edits. The nested adapter handles the binary
 * form: decode fills a Builder tag by tag, while encode and encodedSize walk the same fields in
 * tag order, so the size reported matches the bytes written.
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
import java.util.List;

import okio.ByteString;

public final class UserForwardMsgInfoReq extends Message<UserForwardMsgInfoReq, UserForwardMsgInfoReq.Builder> {
    /**
     * The constructors hand this adapter to the superclass, and it is the codec used to encode,
     * decode and redact this type.
     */
    public static final ProtoAdapter<UserForwardMsgInfoReq> ADAPTER = new ProtoAdapter_UserForwardMsgInfoReq();
    /**
     * The constructors and decode do not apply these DEFAULT_ constants, so a field missing from
     * the input stays null rather than taking these values.
     */
    public static final Integer DEFAULT_FORWARD_TYPE = 0;
    public static final Integer DEFAULT_IS_GROUP_MSG = 0;
    public static final Integer DEFAULT_TO_ID = 0;
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer forward_type;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT64", label = WireField.Label.REPEATED)
    public final List<Long> forward_msg_ids;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer is_group_msg;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer to_id;
    /**
     * Tag 32 needs a two-byte key on the wire: (32 << 3) | 2 = 258, which is above 127 and so
     * takes two varint bytes, while the keys for tags 1 to 4 each fit in one byte.
     */
    @WireField(tag = 32, adapter = "com.squareup.wire.ProtoAdapter#BYTES")
    public final ByteString attach_data;

    public UserForwardMsgInfoReq(Integer forward_type, List<Long> forward_msg_ids, Integer is_group_msg, Integer to_id, ByteString attach_data) {
        // Use this constructor for values with no unknown fields; it delegates with an empty
        // unknown-field buffer.
        this(forward_type, forward_msg_ids, is_group_msg, to_id, attach_data, ByteString.EMPTY);
    }

    public UserForwardMsgInfoReq(Integer forward_type, List<Long> forward_msg_ids, Integer is_group_msg, Integer to_id, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.forward_type = forward_type;
        // Internal.immutableCopyOf keeps an unmodifiable copy, so later changes to the caller's
        // list, such as one still held by a Builder, do not reach this message.
        this.forward_msg_ids = Internal.immutableCopyOf("forward_msg_ids", forward_msg_ids);
        this.is_group_msg = is_group_msg;
        this.to_id = to_id;
        this.attach_data = attach_data;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.forward_type = forward_type;
        // The builder gets its own mutable copy, because the message's list cannot be modified and
        // callers may keep adding to the builder's list.
        builder.forward_msg_ids = Internal.copyOf("forward_msg_ids", forward_msg_ids);
        builder.is_group_msg = is_group_msg;
        builder.to_id = to_id;
        builder.attach_data = attach_data;
        // Carrying the unknown fields over keeps tags this class does not model when the message
        // is rebuilt and re-encoded.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserForwardMsgInfoReq)) return false;
        UserForwardMsgInfoReq o = (UserForwardMsgInfoReq) other;
        // Unknown fields take part in equality, so two messages with identical known fields but
        // different unrecognised bytes are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(forward_type, o.forward_type)
                && Internal.equals(forward_msg_ids, o.forward_msg_ids)
                && Internal.equals(is_group_msg, o.is_group_msg)
                && Internal.equals(to_id, o.to_id)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
        // message whose hash really comes out as 0 is recomputed on every call, and it gets the
        // same value each time because all fields are final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (forward_type != null ? forward_type.hashCode() : 0);
            // A null list contributes 1 here, while the null scalar fields contribute 0.
            result = result * 37 + (forward_msg_ids != null ? forward_msg_ids.hashCode() : 1);
            result = result * 37 + (is_group_msg != null ? is_group_msg.hashCode() : 0);
            result = result * 37 + (to_id != null ? to_id.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (forward_type != null) builder.append(", forward_type=").append(forward_type);
        if (forward_msg_ids != null) builder.append(", forward_msg_ids=").append(forward_msg_ids);
        if (is_group_msg != null) builder.append(", is_group_msg=").append(is_group_msg);
        if (to_id != null) builder.append(", to_id=").append(to_id);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Each part starts with ", ", so replacing the first two characters turns the leading
        // separator into the class prefix. For example, forward_type=1 alone gives
        // "UserForwardMsgInfoReq{forward_type=1}", and with no fields set the empty buffer yields
        // "UserForwardMsgInfoReq{}".
        return builder.replace(0, 2, "UserForwardMsgInfoReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UserForwardMsgInfoReq, Builder> {
        public Integer forward_type;
        public List<Long> forward_msg_ids;
        public Integer is_group_msg;
        public Integer to_id;
        public ByteString attach_data;

        public Builder() {
            // decode appends to this list directly for each tag-2 entry, so it must start as an
            // empty mutable list rather than null.
            forward_msg_ids = Internal.newMutableList();
        }

        public Builder forward_type(Integer forward_type) {
            this.forward_type = forward_type;
            return this;
        }

        public Builder forward_msg_ids(List<Long> forward_msg_ids) {
            // The setter rejects null elements, then keeps the caller's list itself rather than a
            // copy, so later edits to that list show up in the builder until build() copies it.
            Internal.checkElementsNotNull(forward_msg_ids);
            this.forward_msg_ids = forward_msg_ids;
            return this;
        }

        public Builder is_group_msg(Integer is_group_msg) {
            this.is_group_msg = is_group_msg;
            return this;
        }

        public Builder to_id(Integer to_id) {
            this.to_id = to_id;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserForwardMsgInfoReq build() {
            // buildUnknownFields() turns the unknown fields gathered through addUnknownField or
            // addUnknownFields into the byte buffer the message keeps.
            return new UserForwardMsgInfoReq(forward_type, forward_msg_ids, is_group_msg, to_id, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserForwardMsgInfoReq extends ProtoAdapter<UserForwardMsgInfoReq> {
        ProtoAdapter_UserForwardMsgInfoReq() {
            // LENGTH_DELIMITED is how this message is framed when it is nested inside another
            // message.
            super(FieldEncoding.LENGTH_DELIMITED, UserForwardMsgInfoReq.class);
        }

        @Override
        public int encodedSize(UserForwardMsgInfoReq value) {
            // Each null scalar adds 0 bytes and an empty id list adds 0. For forward_type = 1
            // alone the total is 2 bytes: one key byte (1 << 3 = 8) and one varint byte for the
            // value, plus the size of any unknown fields.
            return (value.forward_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.forward_type) : 0)
                    + ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(2, value.forward_msg_ids)
                    + (value.is_group_msg != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.is_group_msg) : 0)
                    + (value.to_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.to_id) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserForwardMsgInfoReq value) throws IOException {
            // Fields are written in tag order with nulls skipped, matching encodedSize term by
            // term, and the unknown fields are appended last as raw bytes.
            if (value.forward_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.forward_type);
            if (value.forward_msg_ids != null)
                ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 2, value.forward_msg_ids);
            if (value.is_group_msg != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.is_group_msg);
            if (value.to_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.to_id);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserForwardMsgInfoReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up. If a scalar tag appears
            // twice, the last value wins, while each tag-2 occurrence appends one id.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.forward_type(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.forward_msg_ids.add(ProtoAdapter.UINT64.decode(reader));
                        break;
                    case 3:
                        builder.is_group_msg(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 4:
                        builder.to_id(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default: {
                        // Unrecognised tags are read with the raw adapter for their wire encoding
                        // and kept, so re-encoding the result writes them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // The token from beginMessage must be passed back here, so the reader returns to the
            // limits of the enclosing data.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserForwardMsgInfoReq redact(UserForwardMsgInfoReq value) {
            Builder builder = value.newBuilder();
            // Redaction here only drops unknown fields; all five known fields are copied
            // unchanged, since none of their annotations marks them as redacted.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
