/*
 * Holds one immutable protobuf request message whose only known field is an opaque byte string at
 * tag 32. It works like the response message: the private adapter reads tags into a Builder and
 * calls build(), and encode writes the field followed by any unknown fields. Unknown tags are kept
 * through decoding and copying, and they count in equals and hashCode.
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

public final class UserGetWithDrawTaxRateReq extends Message<UserGetWithDrawTaxRateReq, UserGetWithDrawTaxRateReq.Builder> {
    public static final ProtoAdapter<UserGetWithDrawTaxRateReq> ADAPTER = new ProtoAdapter_UserGetWithDrawTaxRateReq();

    private static final long serialVersionUID = 0L;

    /**
     * Not substituted by build() or decode(); an unset attach_data stays null and is not encoded.
     */
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * Tag 32 takes a two-byte key on the wire, so a 4-byte value encodes as 2 + 1 + 4 = 7 bytes.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public UserGetWithDrawTaxRateReq(ByteString attach_data) {
        this(attach_data, ByteString.EMPTY);
    }

    /**
     * The base class keeps the adapter and unknown-field bytes that hashCode, equals and encode
     * read.
     */
    public UserGetWithDrawTaxRateReq(ByteString attach_data, ByteString unknownFields) {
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
        if (!(other instanceof UserGetWithDrawTaxRateReq)) return false;
        UserGetWithDrawTaxRateReq o = (UserGetWithDrawTaxRateReq) other;
        // Unknown fields are compared too, so equal attach_data alone is not enough for equality.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // Cached in the base class's hashCode field with 0 as "unset"; a true hash of 0 is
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
        // Strips the leading ", "; with attach_data null the buffer is empty and the result is
        // "UserGetWithDrawTaxRateReq{}".
        return builder.replace(0, 2, "UserGetWithDrawTaxRateReq{").append('}').toString();
    }

    private static final class ProtoAdapter_UserGetWithDrawTaxRateReq extends ProtoAdapter<UserGetWithDrawTaxRateReq> {
        ProtoAdapter_UserGetWithDrawTaxRateReq() {
            super(FieldEncoding.LENGTH_DELIMITED, UserGetWithDrawTaxRateReq.class);
        }

        @Override
        public int encodedSize(UserGetWithDrawTaxRateReq value) {
            // Must equal the byte count encode() produces: the field when present, plus the raw
            // unknown-field bytes.
            return (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserGetWithDrawTaxRateReq value) throws IOException {
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserGetWithDrawTaxRateReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Loops until nextTag() returns -1 at the end of this message; a repeated tag 32 keeps
            // the last value.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        // Other tags are decoded by wire type and stored as unknown fields, so
                        // encode() can write them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserGetWithDrawTaxRateReq redact(UserGetWithDrawTaxRateReq value) {
            // The result keeps attach_data and drops only the unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<UserGetWithDrawTaxRateReq, Builder> {

        public ByteString attach_data;

        public Builder() {
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserGetWithDrawTaxRateReq build() {
            // Fields never set come out null; tags gathered by decode are attached through
            // buildUnknownFields().
            return new UserGetWithDrawTaxRateReq(attach_data, buildUnknownFields());
        }
    }
}
