/*
 * Carries a request whose only known field is opaque attached bytes under tag 32, and converts it
 * to and from the protobuf wire format. A Builder or the adapter's decode collects attach_data
 * plus any unrecognised fields, and build hands both to the two-argument constructor. Encoding
 * writes attach_data only when it is non-null and then the preserved unknown bytes, so a request
 * with no data and no unknown fields encodes to zero bytes.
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

/**
 * 获取系统界面url，请求
 */
public final class ClientGetSystemBackgroundUrlReq extends Message<ClientGetSystemBackgroundUrlReq, ClientGetSystemBackgroundUrlReq.Builder> {
    public static final ProtoAdapter<ClientGetSystemBackgroundUrlReq> ADAPTER = new ProtoAdapter_ClientGetSystemBackgroundUrlReq();

    private static final long serialVersionUID = 0L;

    /**
     * Not applied by decode or build, so an absent field stays null.
     */
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * 附加数据
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public ClientGetSystemBackgroundUrlReq(ByteString attach_data) {
        this(attach_data, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the bytes of tags this class does not know, so they survive a decode and
     * re-encode.
     */
    public ClientGetSystemBackgroundUrlReq(ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ClientGetSystemBackgroundUrlReq)) return false;
        ClientGetSystemBackgroundUrlReq o = (ClientGetSystemBackgroundUrlReq) other;
        // Preserved unknown bytes count toward equality as well as attach_data.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The cached value 0 means not yet computed; here the result is the unknown-field hash
        // times 37 plus the attach_data hash, or plus 0 when it is null.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // With attach_data null nothing is appended, and replace on the empty builder clamps its
        // end to the length, giving "ClientGetSystemBackgroundUrlReq{}".
        return builder.replace(0, 2, "ClientGetSystemBackgroundUrlReq{").append('}').toString();
    }

    private static final class ProtoAdapter_ClientGetSystemBackgroundUrlReq extends ProtoAdapter<ClientGetSystemBackgroundUrlReq> {
        ProtoAdapter_ClientGetSystemBackgroundUrlReq() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientGetSystemBackgroundUrlReq.class);
        }

        @Override
        public int encodedSize(ClientGetSystemBackgroundUrlReq value) {
            // Example: 3 bytes of attach_data take 6 on the wire, namely 2 key bytes because key
            // 258 exceeds 127, 1 length byte and the 3 data bytes.
            return (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ClientGetSystemBackgroundUrlReq value) throws IOException {
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ClientGetSystemBackgroundUrlReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop ends when nextTag returns -1; if tag 32 appears twice the later value
            // replaces the earlier one.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    // Any other tag is read by its wire type and kept so encode can write it back
                    // unchanged.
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
        public ClientGetSystemBackgroundUrlReq redact(ClientGetSystemBackgroundUrlReq value) {
            // Only the preserved unknown fields are removed; attach_data is kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ClientGetSystemBackgroundUrlReq, Builder> {
        public ByteString attach_data;

        /**
         * There is no list to set up, so every field starts null.
         */
        public Builder() {
        }

        /**
         * 附加数据
         */
        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public ClientGetSystemBackgroundUrlReq build() {
            // Copies the gathered unknown fields into the new message along with attach_data.
            return new ClientGetSystemBackgroundUrlReq(attach_data, buildUnknownFields());
        }
    }
}
