/*
 * Holds one immutable message with three uint32 fields at tags 1 to 3, a bytes field at tag 32,
 * and any unknown fields read from the wire. Values are collected in the nested Builder: decode
 * fills it tag by tag before calling build, and newBuilder copies a message back into a builder
 * for changes. The nested adapter turns messages into protobuf bytes and back. encodedSize and
 * encode skip null fields and put unknown fields last, and decode keeps unrecognised tags so they
 * survive a round trip.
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

public final class UserQueryEnvelopeGrantListReq extends Message<UserQueryEnvelopeGrantListReq, UserQueryEnvelopeGrantListReq.Builder> {
    public static final ProtoAdapter<UserQueryEnvelopeGrantListReq> ADAPTER = new ProtoAdapter_UserQueryEnvelopeGrantListReq();

    private static final long serialVersionUID = 0L;

    /**
     * The constructors, the builder and decode never fill in the DEFAULT_ values, so a field
     * absent on the wire stays null.
     */
    public static final Integer DEFAULT_ENVELOPE_TYPE = 0;

    public static final Integer DEFAULT_OBJECT_ID = 0;

    public static final Integer DEFAULT_HAS_GET_ENVELOPE_ID_MIN = 0;

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * A uint32 is held in an Integer, so a wire value above 2147483647 arrives as a negative
     * number. Null means the field was not set.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 1)
    public final Integer envelope_type;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 2)
    public final Integer object_id;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 3)
    public final Integer has_get_envelope_id_min;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 32)
    public final ByteString attach_data;

    public UserQueryEnvelopeGrantListReq(Integer envelope_type, Integer object_id, Integer has_get_envelope_id_min, ByteString attach_data) {
        this(envelope_type, object_id, has_get_envelope_id_min, attach_data, ByteString.EMPTY);
    }

    public UserQueryEnvelopeGrantListReq(Integer envelope_type, Integer object_id, Integer has_get_envelope_id_min, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.envelope_type = envelope_type;
        this.object_id = object_id;
        this.has_get_envelope_id_min = has_get_envelope_id_min;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.envelope_type = envelope_type;
        builder.object_id = object_id;
        builder.has_get_envelope_id_min = has_get_envelope_id_min;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // Unknown-field bytes take part, so two messages that differ only in unrecognised tags are
        // not equal.
        if (other == this) return true;
        if (!(other instanceof UserQueryEnvelopeGrantListReq)) return false;
        UserQueryEnvelopeGrantListReq o = (UserQueryEnvelopeGrantListReq) other;
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(envelope_type, o.envelope_type)
                && Internal.equals(object_id, o.object_id)
                && Internal.equals(has_get_envelope_id_min, o.has_get_envelope_id_min)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed,
        // so a hash that really is 0 is recomputed on every call. Each step multiplies by 37 and
        // adds the next field's hash, with null counting 0. With unknown fields hashing to U,
        // envelope_type 5, object_id 7 and the rest null, the result is ((U*37+5)*37+7)*37*37,
        // wrapping on int overflow.
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (envelope_type != null ? envelope_type.hashCode() : 0);
            result = result * 37 + (object_id != null ? object_id.hashCode() : 0);
            result = result * 37 + (has_get_envelope_id_min != null ? has_get_envelope_id_min.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (envelope_type != null) builder.append(", envelope_type=").append(envelope_type);
        if (object_id != null) builder.append(", object_id=").append(object_id);
        if (has_get_envelope_id_min != null) builder.append(", has_get_envelope_id_min=").append(has_get_envelope_id_min);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Every part starts with ", " and replace swaps those two characters for the type name. So
        // ", envelope_type=5" becomes "UserQueryEnvelopeGrantListReq{envelope_type=5}", and an
        // empty buffer becomes "UserQueryEnvelopeGrantListReq{}".
        return builder.replace(0, 2, "UserQueryEnvelopeGrantListReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UserQueryEnvelopeGrantListReq, Builder> {
        public Integer envelope_type;

        public Integer object_id;

        public Integer has_get_envelope_id_min;

        public ByteString attach_data;

        public Builder() {
        }

        public Builder envelope_type(Integer envelope_type) {
            this.envelope_type = envelope_type;
            return this;
        }

        public Builder object_id(Integer object_id) {
            this.object_id = object_id;
            return this;
        }

        public Builder has_get_envelope_id_min(Integer has_get_envelope_id_min) {
            this.has_get_envelope_id_min = has_get_envelope_id_min;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserQueryEnvelopeGrantListReq build() {
            return new UserQueryEnvelopeGrantListReq(envelope_type, object_id, has_get_envelope_id_min, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserQueryEnvelopeGrantListReq extends ProtoAdapter<UserQueryEnvelopeGrantListReq> {
        ProtoAdapter_UserQueryEnvelopeGrantListReq() {
            super(FieldEncoding.LENGTH_DELIMITED, UserQueryEnvelopeGrantListReq.class);
        }

        @Override
        public int encodedSize(UserQueryEnvelopeGrantListReq value) {
            // Each set field costs its key plus its value, so envelope_type 5 takes 2 bytes. A
            // 3-byte attach_data takes 6: tag 32 needs a two-byte key ((32 << 3) | 2 = 258), then
            // 1 length byte and 3 data bytes.
            return (value.envelope_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.envelope_type) : 0)
                    + (value.object_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.object_id) : 0)
                    + (value.has_get_envelope_id_min != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.has_get_envelope_id_min) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserQueryEnvelopeGrantListReq value) throws IOException {
            if (value.envelope_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.envelope_type);
            if (value.object_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.object_id);
            if (value.has_get_envelope_id_min != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.has_get_envelope_id_min);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown fields go out after tag 32, so on re-encoding they follow the known fields
            // wherever they first appeared.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserQueryEnvelopeGrantListReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. A repeated tag overwrites the builder
            // field, so the last value read wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.envelope_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.object_id(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.has_get_envelope_id_min(ProtoAdapter.UINT32.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // An unrecognised tag is read with a raw adapter for its wire type and
                        // stored with that type, so encode can write it back unchanged.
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
        public UserQueryEnvelopeGrantListReq redact(UserQueryEnvelopeGrantListReq value) {
            Builder builder = value.newBuilder();
            // Only the unknown fields are dropped; none of the known fields is treated as
            // redacted.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
