/*
 * Holds the request side of the withdrawal-list query as an immutable Wire message with two
 * optional fields: a UINT32 minimum local flow ID and attached bytes. The nested adapter decodes
 * into a Builder and calls build(), which runs the full constructor. encode() writes the set
 * fields back out, followed by any unknown tags kept from decoding. newBuilder() copies an
 * instance into a fresh Builder, so edited copies can be made.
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

public final class UserGetWithDrawListInfoReq extends Message<UserGetWithDrawListInfoReq, UserGetWithDrawListInfoReq.Builder> {
    public static final ProtoAdapter<UserGetWithDrawListInfoReq> ADAPTER = new ProtoAdapter_UserGetWithDrawListInfoReq();

    /**
     * This default is not applied automatically: a request decoded without tag 1 has
     * local_flow_id_min null, not 0.
     */
    public static final Integer DEFAULT_LOCAL_FLOW_ID_MIN = Integer.valueOf(0);

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    /**
     * 本地最小流水ID
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer local_flow_id_min;

    /**
     * 附带的二进制数据
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public UserGetWithDrawListInfoReq(Integer local_flow_id_min, ByteString attach_data) {
        this(local_flow_id_min, attach_data, ByteString.EMPTY);
    }

    public UserGetWithDrawListInfoReq(Integer local_flow_id_min, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The field holds a UINT32 in a Java Integer, so values above 2147483647 show up negative
        // here.
        this.local_flow_id_min = local_flow_id_min;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.local_flow_id_min = local_flow_id_min;
        builder.attach_data = attach_data;
        // Unknown fields are carried into the builder, so a rebuilt request re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserGetWithDrawListInfoReq)) return false;
        UserGetWithDrawListInfoReq o = (UserGetWithDrawListInfoReq) other;
        // Unknown fields count toward equality along with both known fields.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(local_flow_id_min, o.local_flow_id_min)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (local_flow_id_min != null ? local_flow_id_min.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (local_flow_id_min != null) builder.append(", local_flow_id_min=").append(local_flow_id_min);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // With neither field set the builder is empty and replace(0, 2, ...) still works, giving
        // "UserGetWithDrawListInfoReq{}". With local_flow_id_min 7 it gives
        // "UserGetWithDrawListInfoReq{local_flow_id_min=7}".
        return builder.replace(0, 2, "UserGetWithDrawListInfoReq{").append('}').toString();
    }

    private static final class ProtoAdapter_UserGetWithDrawListInfoReq extends ProtoAdapter<UserGetWithDrawListInfoReq> {
        ProtoAdapter_UserGetWithDrawListInfoReq() {
            super(FieldEncoding.LENGTH_DELIMITED, UserGetWithDrawListInfoReq.class);
        }

        @Override
        public int encodedSize(UserGetWithDrawListInfoReq value) {
            // This must match encode()'s output length. A local_flow_id_min of 300 costs 3 bytes,
            // 1 key byte plus 2 varint bytes, since 300 exceeds 127. An absent field costs 0.
            return (value.local_flow_id_min != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.local_flow_id_min) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserGetWithDrawListInfoReq value) throws IOException {
            // Null fields are skipped, so an all-null request encodes to just its unknown fields.
            if (value.local_flow_id_min != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.local_flow_id_min);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserGetWithDrawListInfoReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop ends when nextTag returns -1. If tag 1 appears twice, the later value wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.local_flow_id_min(ProtoAdapter.UINT32.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    // Tags not known here are stored as unknown fields instead of being discarded.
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
        public UserGetWithDrawListInfoReq redact(UserGetWithDrawListInfoReq value) {
            // Both known fields are kept, so redaction here only strips unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<UserGetWithDrawListInfoReq, Builder> {
        public Integer local_flow_id_min;

        public ByteString attach_data;

        /**
         * Both fields start null and stay absent from the encoded bytes until set.
         */
        public Builder() {
        }

        /**
         * 本地最小流水ID
         */
        public Builder local_flow_id_min(Integer local_flow_id_min) {
            this.local_flow_id_min = local_flow_id_min;
            return this;
        }

        /**
         * 附带的二进制数据
         */
        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserGetWithDrawListInfoReq build() {
            // Unknown fields gathered by decode() or newBuilder() are attached to the new request
            // here.
            return new UserGetWithDrawListInfoReq(local_flow_id_min, attach_data, buildUnknownFields());
        }
    }
}
