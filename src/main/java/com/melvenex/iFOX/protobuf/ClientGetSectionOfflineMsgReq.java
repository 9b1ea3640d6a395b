/*
 * Holds a request carrying one unsigned 64-bit message id and opaque attached bytes, as an
 * immutable Wire protobuf message built through its nested Builder. The static ADAPTER encodes and
 * decodes it, keeping unrecognized fields as unknown fields that are written back after the known
 * ones, so decoding and re-encoding preserves them.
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

public final class ClientGetSectionOfflineMsgReq extends Message<ClientGetSectionOfflineMsgReq, ClientGetSectionOfflineMsgReq.Builder> {
    /**
     * Shared codec handed to the Message base class by the constructor and used for all encoding
     * and decoding of this type.
     */
    public static final ProtoAdapter<ClientGetSectionOfflineMsgReq> ADAPTER = new ProtoAdapter_ClientGetSectionOfflineMsgReq();

    /**
     * Default for the id; absent fields stay null rather than taking this value, and null fields
     * are not encoded.
     */
    public static final Long DEFAULT_LAST_OFFLINE_MSG_ID_MIN = 0L;

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    /**
     * 未被接收的离线消息Id的最小值
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    public final Long last_offline_msg_id_min;

    /**
     * 附加数据
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    /**
     * Builds a message with no unknown fields by passing ByteString.EMPTY.
     */
    public ClientGetSectionOfflineMsgReq(Long last_offline_msg_id_min, ByteString attach_data) {
        this(last_offline_msg_id_min, attach_data, ByteString.EMPTY);
    }

    /**
     * Stores both values as given, nulls included; a ByteString cannot change after creation, so
     * sharing the attach_data instance needs no copy.
     */
    public ClientGetSectionOfflineMsgReq(Long last_offline_msg_id_min, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.last_offline_msg_id_min = last_offline_msg_id_min;
        this.attach_data = attach_data;
    }

    /**
     * Starts a builder from this message's values and unknown fields, so calling build() on it
     * unchanged yields an equal message.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.last_offline_msg_id_min = last_offline_msg_id_min;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Null-safe equality over the unknown fields and both declared fields; differing unknown
     * fields alone make two requests unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ClientGetSectionOfflineMsgReq)) return false;
        ClientGetSectionOfflineMsgReq o = (ClientGetSectionOfflineMsgReq) other;
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(last_offline_msg_id_min, o.last_offline_msg_id_min)
                && Internal.equals(attach_data, o.attach_data);
    }

    /**
     * The hash is cached in the inherited field with 0 meaning not yet computed, so a genuine hash
     * of 0 is recomputed on every call.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (last_offline_msg_id_min != null ? last_offline_msg_id_min.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * With no fields set the builder stays empty and replace(0, 2, ...) still works, giving
     * "ClientGetSectionOfflineMsgReq{}"; with only id 5 set it gives
     * "ClientGetSectionOfflineMsgReq{last_offline_msg_id_min=5}".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (last_offline_msg_id_min != null) builder.append(", last_offline_msg_id_min=").append(last_offline_msg_id_min);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        return builder.replace(0, 2, "ClientGetSectionOfflineMsgReq{").append('}').toString();
    }

    /**
     * Fields start null; setters return this for chaining and build() can be called more than
     * once.
     */
    public static final class Builder extends Message.Builder<ClientGetSectionOfflineMsgReq, Builder> {
        public Long last_offline_msg_id_min;

        public ByteString attach_data;

        /**
         * 未被接收的离线消息Id的最小值
         */
        public Builder last_offline_msg_id_min(Long last_offline_msg_id_min) {
            this.last_offline_msg_id_min = last_offline_msg_id_min;
            return this;
        }

        /**
         * 附加数据
         */
        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public ClientGetSectionOfflineMsgReq build() {
            return new ClientGetSectionOfflineMsgReq(last_offline_msg_id_min, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ClientGetSectionOfflineMsgReq extends ProtoAdapter<ClientGetSectionOfflineMsgReq> {
        ProtoAdapter_ClientGetSectionOfflineMsgReq() {
            // LENGTH_DELIMITED means that when nested inside another message this one is written
            // as a length prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, ClientGetSectionOfflineMsgReq.class);
        }

        @Override
        public int encodedSize(ClientGetSectionOfflineMsgReq value) {
            // Example: id 5 costs 2 bytes (one key byte for tag 1 and one varint byte), and the
            // tag-32 key alone costs 2 bytes since (32<<3)|2 = 258 needs two varint bytes; unknown
            // bytes count at their raw size.
            return (value.last_offline_msg_id_min != null ? ProtoAdapter.UINT64.encodedSizeWithTag(1, value.last_offline_msg_id_min) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ClientGetSectionOfflineMsgReq value) throws IOException {
            // Known fields go out in tag order with nulls skipped, then unknown bytes verbatim; a
            // negative Long id is written as a 10-byte varint.
            if (value.last_offline_msg_id_min != null) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.last_offline_msg_id_min);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ClientGetSectionOfflineMsgReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads tags until nextTag returns -1 at this message's end; a repeated tag 1 or 32
            // overwrites, so the last one wins, and a wire id of 2^63 or more arrives as a
            // negative Long.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.last_offline_msg_id_min(ProtoAdapter.UINT64.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // Unknown tags are decoded raw according to their wire type and kept on
                        // the builder so they are written out again on encode.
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
        public ClientGetSectionOfflineMsgReq redact(ClientGetSectionOfflineMsgReq value) {
            // Only unknown fields are removed; neither declared field is marked redacted, so both
            // are kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
