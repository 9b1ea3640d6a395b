/*
 * Defines an immutable Wire protobuf request with two optional fields: an unsigned 32-bit number
 * on tag 1 and a byte payload on tag 32. Any unrecognised fields are carried through as raw bytes.
 * The shared ADAPTER turns instances into wire bytes, and its decode fills a Builder tag by tag
 * before calling build. newBuilder copies an instance back into a Builder, so an edited copy keeps
 * the unknown fields. equals, hashCode and toString all cover the two fields plus the unknown
 * bytes.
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

public final class GetWalletBalanceExchangeListReq extends Message<GetWalletBalanceExchangeListReq, GetWalletBalanceExchangeListReq.Builder> {
    public static final ProtoAdapter<GetWalletBalanceExchangeListReq> ADAPTER = new ProtoAdapter_GetWalletBalanceExchangeListReq();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are only published; neither build nor decode substitutes them, so an unset
     * field stays null and is left out when encoding.
     */
    public static final Integer DEFAULT_LOCAL_FLOW_ID_MIN = 0;

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer local_flow_id_min;

    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public GetWalletBalanceExchangeListReq(Integer local_flow_id_min, ByteString attach_data) {
        this(local_flow_id_min, attach_data, ByteString.EMPTY);
    }

    public GetWalletBalanceExchangeListReq(Integer local_flow_id_min, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.local_flow_id_min = local_flow_id_min;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.local_flow_id_min = local_flow_id_min;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetWalletBalanceExchangeListReq)) return false;
        GetWalletBalanceExchangeListReq o = (GetWalletBalanceExchangeListReq) other;
        // Unknown fields take part in equality, so two requests with the same known values but
        // different extra bytes are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(local_flow_id_min, o.local_flow_id_min)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // message whose hash really is 0 is recomputed on each call and gives the same answer.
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
        // Each set field adds a leading ", ", and replacing the first two characters turns the
        // first one into the class prefix; with no field set the buffer is empty and the result is
        // just GetWalletBalanceExchangeListReq{}.
        return builder.replace(0, 2, "GetWalletBalanceExchangeListReq{").append('}').toString();
    }

    private static final class ProtoAdapter_GetWalletBalanceExchangeListReq extends ProtoAdapter<GetWalletBalanceExchangeListReq> {
        ProtoAdapter_GetWalletBalanceExchangeListReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetWalletBalanceExchangeListReq.class);
        }

        @Override
        public int encodedSize(GetWalletBalanceExchangeListReq value) {
            // Must agree byte for byte with encode. Example: local_flow_id_min 300 costs one key
            // byte plus two varint bytes, 3. A 5-byte attach_data costs a two-byte key for tag 32
            // plus one length byte plus 5, 8. The total is 11 plus the unknown bytes.
            return (value.local_flow_id_min != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.local_flow_id_min) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetWalletBalanceExchangeListReq value) throws IOException {
            if (value.local_flow_id_min != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.local_flow_id_min);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown fields are written last, unchanged from how they were read.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetWalletBalanceExchangeListReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message; a repeated tag overwrites the earlier
            // value because the builder setters replace it.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.local_flow_id_min(ProtoAdapter.UINT32.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    // Unrecognised tags are read with the raw adapter for their wire type and
                    // kept, so a re-encode writes them back.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // The token must be the one beginMessage returned; this closes that message's scope.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetWalletBalanceExchangeListReq redact(GetWalletBalanceExchangeListReq value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GetWalletBalanceExchangeListReq, Builder> {
        public Integer local_flow_id_min;

        public ByteString attach_data;

        public Builder() {
        }

        public Builder local_flow_id_min(Integer local_flow_id_min) {
            this.local_flow_id_min = local_flow_id_min;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public GetWalletBalanceExchangeListReq build() {
            // Null fields are passed through as they are; no defaults are filled in.
            return new GetWalletBalanceExchangeListReq(local_flow_id_min, attach_data, super.buildUnknownFields());
        }
    }
}
