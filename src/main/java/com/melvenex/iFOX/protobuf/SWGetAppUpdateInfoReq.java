/*
 * Defines an immutable Wire protobuf message whose only known field is an opaque byte payload
 * under tag 32. It is built through its constructors or nested Builder and converted to and from
 * bytes by the shared ADAPTER. Encode writes the payload if non-null and then any unknown-field
 * bytes. Decode sends tag 32 to the Builder, keeps every other tag as an unknown field, and then
 * builds the message.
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

public final class SWGetAppUpdateInfoReq extends Message<SWGetAppUpdateInfoReq, SWGetAppUpdateInfoReq.Builder> {
    public static final ProtoAdapter<SWGetAppUpdateInfoReq> ADAPTER = new ProtoAdapter_SWGetAppUpdateInfoReq();

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    /**
     * A null attach_data is omitted from the output; a present one costs a two-byte key, since 32
     * << 3 | 2 = 258 needs two varint bytes.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 32)
    public final ByteString attach_data;

    public SWGetAppUpdateInfoReq(ByteString attach_data) {
        this(attach_data, ByteString.EMPTY);
    }

    /**
     * Stores the payload as given; unknownFields carries raw bytes of unrecognised tags for
     * equality, hashing and re-encoding.
     */
    public SWGetAppUpdateInfoReq(ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.attach_data = attach_data;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SWGetAppUpdateInfoReq)) return false;
        SWGetAppUpdateInfoReq o = (SWGetAppUpdateInfoReq) other;
        // Unknown fields count toward equality as well as attach_data, and Internal.equals treats
        // two nulls as equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // 0 in the inherited cache means not yet computed, so a hash that comes out as 0 is
        // recomputed on each call.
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
        // An instance with no payload prints as SWGetAppUpdateInfoReq{}, because replace clamps
        // its end to the empty buffer.
        return builder.replace(0, 2, "SWGetAppUpdateInfoReq{").append('}').toString();
    }

    private static final class ProtoAdapter_SWGetAppUpdateInfoReq extends ProtoAdapter<SWGetAppUpdateInfoReq> {
        ProtoAdapter_SWGetAppUpdateInfoReq() {
            super(FieldEncoding.LENGTH_DELIMITED, SWGetAppUpdateInfoReq.class);
        }

        @Override
        public int encodedSize(SWGetAppUpdateInfoReq value) {
            // For example, a 3-byte payload encodes as 2 key bytes, 1 length byte and 3 data
            // bytes, 6 in total, plus any unknown bytes.
            return (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SWGetAppUpdateInfoReq value) throws IOException {
            if (value.attach_data != null)
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown bytes follow the payload, so any tag this class does not recognise is
            // written back unchanged.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SWGetAppUpdateInfoReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // A repeated tag 32 replaces the earlier payload; the loop ends when nextTag returns
            // -1, and endMessage then closes the message opened with the token from beginMessage.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public SWGetAppUpdateInfoReq redact(SWGetAppUpdateInfoReq value) {
            // Drops only the unknown fields; the payload is kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<SWGetAppUpdateInfoReq, Builder> {
        public ByteString attach_data;

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        public SWGetAppUpdateInfoReq build() {
            // Unknown fields gathered on the builder become part of the new message.
            return new SWGetAppUpdateInfoReq(attach_data, buildUnknownFields());
        }
    }
}
