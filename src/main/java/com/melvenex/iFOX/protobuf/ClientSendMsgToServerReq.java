/*
 * Models a protocol buffer message with three optional fields: an embedded MsgInfo at tag 1, a
 * uint32 random number at tag 2 and a raw byte payload at tag 32. Values are built directly,
 * through Builder, or by the nested adapter's decode, which fills a Builder from each tag read and
 * calls build. The static ADAPTER is bound to every instance through the super constructor and
 * handles sizing, encoding and redaction, with encodedSize and encode kept to the same fields and
 * order. Unknown tags survive a decode and re-encode.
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
 * 客户端发送消息到服务器
 */
public final class ClientSendMsgToServerReq extends Message<ClientSendMsgToServerReq, ClientSendMsgToServerReq.Builder> {
    /**
     * Initialized when the class loads, before any instance can exist, so the super constructor
     * always receives a non-null adapter.
     */
    public static final ProtoAdapter<ClientSendMsgToServerReq> ADAPTER = new ProtoAdapter_ClientSendMsgToServerReq();

    private static final long serialVersionUID = 0L;

    /**
     * A missing random_num stays null after decode or build; this value is never filled in by the
     * code here.
     */
    public static final Integer DEFAULT_RANDOM_NUM = 0;

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * Tag 1 with wire type 2 gives the one-byte key 10, followed by the nested message's length
     * and bytes.
     */
    @WireField(
            tag = 1,
            adapter = "com.melvenex.iFOX.protobuf.MsgInfo#ADAPTER"
    )
    public final MsgInfo msg_info;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer random_num;
    /**
     * A tag above 15 takes a two-byte key (258 as 0x82 0x02); an empty payload still costs 3 bytes
     * (2 key + 1 length 0), while a null one costs none.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    /**
     * Delegates with ByteString.EMPTY as the unknown fields; null arguments are kept as absent
     * fields.
     */
    public ClientSendMsgToServerReq(MsgInfo msg_info, Integer random_num, ByteString attach_data) {
        this(msg_info, random_num, attach_data, ByteString.EMPTY);
    }

    public ClientSendMsgToServerReq(MsgInfo msg_info, Integer random_num, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.msg_info = msg_info;
        this.random_num = random_num;
        this.attach_data = attach_data;
    }

    /**
     * Carries the unknown fields over as well, so a rebuilt copy encodes the same extra tags.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.msg_info = msg_info;
        builder.random_num = random_num;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ClientSendMsgToServerReq)) return false;
        ClientSendMsgToServerReq o = (ClientSendMsgToServerReq) other;
        // Unknown fields are compared first, so messages with differing extra tags are unequal
        // even when all three known fields match.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(msg_info, o.msg_info)
                && Internal.equals(random_num, o.random_num)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The computed hash is stored in the inherited hashCode field and reused; a real result of
        // 0 looks uncomputed and is calculated again.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (msg_info != null ? msg_info.hashCode() : 0);
            result = result * 37 + (random_num != null ? random_num.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field adds ", name=value" and the first two characters are then replaced by
        // "ClientSendMsgToServerReq{": random_num 7 alone becomes
        // "ClientSendMsgToServerReq{random_num=7}".
        StringBuilder builder = new StringBuilder();
        if (msg_info != null) builder.append(", msg_info=").append(msg_info);
        if (random_num != null) builder.append(", random_num=").append(random_num);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        return builder.replace(0, 2, "ClientSendMsgToServerReq{").append('}').toString();
    }

    /**
     * Setters return the builder for chaining; nothing is required, so build accepts all-null
     * fields.
     */
    public static final class Builder extends Message.Builder<ClientSendMsgToServerReq, Builder> {
        public MsgInfo msg_info;

        public Integer random_num;

        public ByteString attach_data;

        public Builder() {
        }

        public Builder msg_info(MsgInfo msg_info) {
            this.msg_info = msg_info;
            return this;
        }

        public Builder random_num(Integer random_num) {
            this.random_num = random_num;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public ClientSendMsgToServerReq build() {
            return new ClientSendMsgToServerReq(msg_info, random_num, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ClientSendMsgToServerReq extends ProtoAdapter<ClientSendMsgToServerReq> {
        ProtoAdapter_ClientSendMsgToServerReq() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientSendMsgToServerReq.class);
        }

        @Override
        public int encodedSize(ClientSendMsgToServerReq value) {
            // With random_num 300 alone this gives 1 key byte + 2 varint bytes (300 needs two
            // 7-bit groups) = 3, and encode must write exactly that many bytes.
            return (value.msg_info != null ? MsgInfo.ADAPTER.encodedSizeWithTag(1, value.msg_info) : 0)
                    + (value.random_num != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.random_num) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ClientSendMsgToServerReq value) throws IOException {
            // Fields are written in tag order and null ones are omitted; the stored unknown-field
            // bytes follow unchanged.
            if (value.msg_info != null) MsgInfo.ADAPTER.encodeWithTag(writer, 1, value.msg_info);
            if (value.random_num != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.random_num);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ClientSendMsgToServerReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the read with the same token; the loop stops
            // when nextTag returns -1.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // A repeated tag 1 replaces the earlier msg_info rather than merging into
                        // it.
                        builder.msg_info(MsgInfo.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.random_num(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        // Unrecognized tags are decoded raw according to their wire type and
                        // saved, so re-encoding keeps them.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ClientSendMsgToServerReq redact(ClientSendMsgToServerReq value) {
            // Produces a copy with msg_info passed through its own adapter's redact and the
            // unknown fields cleared; random_num and attach_data are kept.
            Builder builder = value.newBuilder();
            if (builder.msg_info != null) builder.msg_info = MsgInfo.ADAPTER.redact(builder.msg_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
