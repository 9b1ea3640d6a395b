/*
 * Carries a target id, an is_group_msg value and an opaque attach_data blob as an immutable Wire
 * protobuf message whose fields are null when absent. The nested adapter, referenced by ADAPTER
 * and handed to the superclass, sizes, encodes and decodes it. newBuilder() and Builder.build()
 * give a copy-and-modify path that preserves unknown fields. The declared tags go 1, 3, 32, so a
 * field arriving with tag 2 or any other undeclared number is kept as unknown data and written
 * back out on encode.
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

public final class ClientGetCurrentBackgroundUrlReq extends Message<ClientGetCurrentBackgroundUrlReq, ClientGetCurrentBackgroundUrlReq.Builder> {
    public static final ProtoAdapter<ClientGetCurrentBackgroundUrlReq> ADAPTER = new ProtoAdapter_ClientGetCurrentBackgroundUrlReq();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are never substituted by build() or decode(); absent fields remain null.
     */
    public static final Integer DEFAULT_TO_ID = Integer.valueOf(0);

    public static final Integer DEFAULT_IS_GROUP_MSG = Integer.valueOf(0);

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer to_id;

    /**
     * Decoded as an unsigned 32-bit varint into an Integer; nothing here limits it to 0 or 1.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer is_group_msg;

    /**
     * Tag 32 needs a two-byte key (258 as a varint), one byte more than tags 1 and 3.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public ClientGetCurrentBackgroundUrlReq(Integer to_id, Integer is_group_msg, ByteString attach_data) {
        // Supplies an empty unknown-field set for messages built directly in code.
        this(to_id, is_group_msg, attach_data, ByteString.EMPTY);
    }

    public ClientGetCurrentBackgroundUrlReq(Integer to_id, Integer is_group_msg, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.to_id = to_id;
        this.is_group_msg = is_group_msg;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.to_id = to_id;
        builder.is_group_msg = is_group_msg;
        builder.attach_data = attach_data;
        // Unknown fields are copied too, so a rebuilt message re-encodes any tags it received but
        // does not declare.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ClientGetCurrentBackgroundUrlReq)) return false;
        ClientGetCurrentBackgroundUrlReq o = (ClientGetCurrentBackgroundUrlReq) other;
        // Equality includes the unknown bytes as well as the three declared fields, each compared
        // null-safely.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(to_id, o.to_id)
                && Internal.equals(is_group_msg, o.is_group_msg)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field; a computed value of 0 is indistinguishable from
        // "not cached" and is simply recomputed.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (to_id != null ? to_id.hashCode() : 0);
            result = result * 37 + (is_group_msg != null ? is_group_msg.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (to_id != null) builder.append(", to_id=").append(to_id);
        if (is_group_msg != null) builder.append(", is_group_msg=").append(is_group_msg);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Only non-null fields appear, for example only is_group_msg 1 gives
        // ClientGetCurrentBackgroundUrlReq{is_group_msg=1}; replacing the leading ", " still works
        // on an empty builder and yields ClientGetCurrentBackgroundUrlReq{}.
        return builder.replace(0, 2, "ClientGetCurrentBackgroundUrlReq{").append('}').toString();
    }

    /**
     * Public fields and chaining setters with no checks; any field left unset becomes null in the
     * built message.
     */
    public static final class Builder extends Message.Builder<ClientGetCurrentBackgroundUrlReq, Builder> {
        public Integer to_id;

        public Integer is_group_msg;

        public ByteString attach_data;

        public Builder() {
        }

        public Builder to_id(Integer to_id) {
            this.to_id = to_id;
            return this;
        }

        public Builder is_group_msg(Integer is_group_msg) {
            this.is_group_msg = is_group_msg;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public ClientGetCurrentBackgroundUrlReq build() {
            // Wraps the accumulated unknown fields into the ByteString stored by the new message.
            return new ClientGetCurrentBackgroundUrlReq(to_id, is_group_msg, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ClientGetCurrentBackgroundUrlReq extends ProtoAdapter<ClientGetCurrentBackgroundUrlReq> {
        ProtoAdapter_ClientGetCurrentBackgroundUrlReq() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientGetCurrentBackgroundUrlReq.class);
        }

        @Override
        public int encodedSize(ClientGetCurrentBackgroundUrlReq value) {
            // Has to match encode() field for field, since the writer relies on this size for the
            // length prefix when the message is nested.
            return (value.to_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.to_id) : 0)
                    + (value.is_group_msg != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.is_group_msg) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ClientGetCurrentBackgroundUrlReq value) throws IOException {
            if (value.to_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.to_id);
            if (value.is_group_msg != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.is_group_msg);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown bytes follow the declared fields unchanged.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ClientGetCurrentBackgroundUrlReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Loops until the reader reports -1 for the end of this message; a later occurrence of
            // the same tag replaces the earlier value.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.to_id(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.is_group_msg(ProtoAdapter.UINT32.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    // Tag 2 and any other undeclared tag land here and are stored by wire type
                    // instead of being dropped.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Must follow the loop so the reader leaves this message's bounds after all fields are
            // read.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ClientGetCurrentBackgroundUrlReq redact(ClientGetCurrentBackgroundUrlReq value) {
            // Returns a copy with the same to_id, is_group_msg and attach_data but no unknown
            // fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
