/*
 * Defines an immutable Wire protobuf request holding an optional unsigned 32-bit uid on tag 1 and
 * an optional byte payload on tag 32. Any unrecognised fields are kept as raw bytes. The static
 * ADAPTER encodes instances, and it decodes them by filling a Builder tag by tag before calling
 * build. newBuilder goes the other way, so an edited copy keeps everything it was read with.
 * Equality, the cached hash and toString each cover both fields and the unknown bytes.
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

public final class GetWalletBalanceReq extends Message<GetWalletBalanceReq, GetWalletBalanceReq.Builder> {
    public static final ProtoAdapter<GetWalletBalanceReq> ADAPTER = new ProtoAdapter_GetWalletBalanceReq();

    private static final long serialVersionUID = 0L;

    /**
     * build and decode do not substitute these defaults: a uid that was never set stays null
     * rather than 0 and is omitted when encoding.
     */
    public static final Integer DEFAULT_UID = 0;

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer uid;

    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public GetWalletBalanceReq(Integer uid, ByteString attach_data) {
        this(uid, attach_data, ByteString.EMPTY);
    }

    /**
     * unknownFields holds bytes decoded under tags this class does not know; encode appends them
     * unchanged after the known fields.
     */
    public GetWalletBalanceReq(Integer uid, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = uid;
        builder.attach_data = attach_data;
        // Copying the unknown fields keeps a newBuilder().build() round trip equal to the
        // original.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetWalletBalanceReq)) return false;
        GetWalletBalanceReq o = (GetWalletBalanceReq) other;
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(uid, o.uid)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each field is folded into the unknown-field hash with multiplier 37, a null field
            // contributing 0; the result is cached in the inherited hashCode field, and 0 means
            // not yet computed.
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (uid != null) builder.append(", uid=").append(uid);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Drops the leading ", " of the first appended field; if neither field is set the output
        // is GetWalletBalanceReq{}.
        return builder.replace(0, 2, "GetWalletBalanceReq{").append('}').toString();
    }

    private static final class ProtoAdapter_GetWalletBalanceReq extends ProtoAdapter<GetWalletBalanceReq> {
        ProtoAdapter_GetWalletBalanceReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetWalletBalanceReq.class);
        }

        @Override
        public int encodedSize(GetWalletBalanceReq value) {
            // The size must match what encode writes. A uid of 5 takes two bytes, one key byte and
            // one value byte. An empty attach_data still costs three bytes, two for the tag-32 key
            // and one for the zero length, because only null is skipped.
            return (value.uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.uid) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetWalletBalanceReq value) throws IOException {
            if (value.uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.uid);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetWalletBalanceReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads fields until nextTag reports -1 for the end of this message; a later copy of
            // the same tag replaces the earlier value.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.uid(ProtoAdapter.UINT32.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // An unknown field is kept by peeking its wire type and reading it with
                        // the matching raw adapter, so re-encoding preserves it.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the scope opened by beginMessage, using its token, before the message is
            // built.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetWalletBalanceReq redact(GetWalletBalanceReq value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GetWalletBalanceReq, Builder> {
        public Integer uid;

        public ByteString attach_data;

        public Builder() {
        }

        public Builder uid(Integer uid) {
            this.uid = uid;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public GetWalletBalanceReq build() {
            return new GetWalletBalanceReq(uid, attach_data, super.buildUnknownFields());
        }
    }
}
