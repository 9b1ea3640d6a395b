/*
 * Carries four optional unsigned 32-bit integers, recharge_amount, recharge_time, recharge_id and
 * state on tags 1 to 4, as an immutable Wire protobuf message. ADAPTER handles the bytes. Decode
 * feeds each recognised tag into a Builder and builds when the message range ends. Encode writes
 * the non-null fields in tag order, then any preserved unknown bytes. To change a value, take
 * newBuilder, set fields through its chained setters and build a new instance.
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

public final class RechargeDetailInfo extends Message<RechargeDetailInfo, RechargeDetailInfo.Builder> {
    /**
     * Codec given to the Message superclass by every constructor and used for all encoding and
     * decoding of this type.
     */
    public static final ProtoAdapter<RechargeDetailInfo> ADAPTER = new ProtoAdapter_RechargeDetailInfo();

    private static final long serialVersionUID = 0L;

    /**
     * None of the DEFAULT_ values is applied by the constructors, the builder or decode. An absent
     * tag leaves its field null, and callers choose any fallback.
     */
    public static final Integer DEFAULT_RECHARGE_AMOUNT = 0;

    public static final Integer DEFAULT_RECHARGE_TIME = 0;

    public static final Integer DEFAULT_RECHARGE_ID = 0;

    public static final Integer DEFAULT_STATE = 0;

    /**
     * All four fields are nullable Integers, so a uint32 above 2147483647 decodes to a negative
     * Java value.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer recharge_amount;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer recharge_time;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer recharge_id;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer state;

    public RechargeDetailInfo(Integer recharge_amount, Integer recharge_time, Integer recharge_id, Integer state) {
        this(recharge_amount, recharge_time, recharge_id, state, ByteString.EMPTY);
    }

    /**
     * Values are stored as given, with no range or null checks. Unknown fields arrive here from
     * decode through the builder.
     */
    public RechargeDetailInfo(Integer recharge_amount, Integer recharge_time, Integer recharge_id, Integer state, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.recharge_amount = recharge_amount;
        this.recharge_time = recharge_time;
        this.recharge_id = recharge_id;
        this.state = state;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.recharge_amount = recharge_amount;
        builder.recharge_time = recharge_time;
        builder.recharge_id = recharge_id;
        builder.state = state;
        // Copying the unknown fields means a message rebuilt from newBuilder still encodes tags
        // this class does not declare.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RechargeDetailInfo)) return false;
        RechargeDetailInfo o = (RechargeDetailInfo) other;
        // Two messages holding only recharge_id=7 are equal, but not if one of them also kept an
        // undeclared tag from decoding. Nulls compare equal to nulls.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(recharge_amount, o.recharge_amount)
                && Internal.equals(recharge_time, o.recharge_time)
                && Internal.equals(recharge_id, o.recharge_id)
                && Internal.equals(state, o.state);
    }

    @Override
    public int hashCode() {
        // Computed once and cached in the inherited hashCode field, with 0 meaning not computed.
        // Each step multiplies by 37. The result is u*1874161 + recharge_amount*50653 +
        // recharge_time*1369 + recharge_id*37 + state, wrapping on int overflow, where u is the
        // unknown-field hash and nulls count as 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (recharge_amount != null ? recharge_amount.hashCode() : 0);
            result = result * 37 + (recharge_time != null ? recharge_time.hashCode() : 0);
            result = result * 37 + (recharge_id != null ? recharge_id.hashCode() : 0);
            result = result * 37 + (state != null ? state.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (recharge_amount != null) builder.append(", recharge_amount=").append(recharge_amount);
        if (recharge_time != null) builder.append(", recharge_time=").append(recharge_time);
        if (recharge_id != null) builder.append(", recharge_id=").append(recharge_id);
        if (state != null) builder.append(", state=").append(state);
        // The first present field's leading ", " becomes the class prefix. With only state=2 set
        // the result is RechargeDetailInfo{state=2}, and with no field set it is
        // RechargeDetailInfo{}.
        return builder.replace(0, 2, "RechargeDetailInfo{").append('}').toString();
    }

    /**
     * Mutable staging area used by decode and newBuilder. The public fields and the chained
     * setters write the same slots.
     */
    public static final class Builder extends Message.Builder<RechargeDetailInfo, Builder> {
        public Integer recharge_amount;

        public Integer recharge_time;

        public Integer recharge_id;

        public Integer state;

        public Builder() {
        }

        public Builder recharge_amount(Integer recharge_amount) {
            this.recharge_amount = recharge_amount;
            return this;
        }

        public Builder recharge_time(Integer recharge_time) {
            this.recharge_time = recharge_time;
            return this;
        }

        public Builder recharge_id(Integer recharge_id) {
            this.recharge_id = recharge_id;
            return this;
        }

        public Builder state(Integer state) {
            this.state = state;
            return this;
        }

        @Override
        public RechargeDetailInfo build() {
            // Any field left unset is null in the built message.
            return new RechargeDetailInfo(recharge_amount, recharge_time, recharge_id, state, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_RechargeDetailInfo extends ProtoAdapter<RechargeDetailInfo> {
        ProtoAdapter_RechargeDetailInfo() {
            // Length-delimited, because an embedded message is framed by a byte count on the wire.
            super(FieldEncoding.LENGTH_DELIMITED, RechargeDetailInfo.class);
        }

        @Override
        public int encodedSize(RechargeDetailInfo value) {
            // This must agree with encode. For example, recharge_amount=100 needs one varint byte
            // and recharge_id=128 needs two, each after a one-byte key. With the other fields null
            // the size is 2 + 3 = 5 plus the unknown bytes.
            return (value.recharge_amount != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.recharge_amount) : 0)
                    + (value.recharge_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.recharge_time) : 0)
                    + (value.recharge_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.recharge_id) : 0)
                    + (value.state != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.state) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RechargeDetailInfo value) throws IOException {
            if (value.recharge_amount != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.recharge_amount);
            if (value.recharge_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.recharge_time);
            if (value.recharge_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.recharge_id);
            if (value.state != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.state);
            // Unknown bytes follow the known tags, regardless of where they appeared in the input.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RechargeDetailInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads until nextTag reports -1. A tag seen twice keeps its last value, since the
            // setters only assign.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.recharge_amount(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.recharge_time(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.recharge_id(ProtoAdapter.UINT32.decode(reader)); break;
                    case 4: builder.state(ProtoAdapter.UINT32.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Undeclared tags are decoded raw according to their wire type and stored
                        // for re-encoding.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            // Closes the range opened by beginMessage, using the token from that call.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public RechargeDetailInfo redact(RechargeDetailInfo value) {
            Builder builder = value.newBuilder();
            // No declared field is flagged for redaction, so only the unknown fields are removed.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
