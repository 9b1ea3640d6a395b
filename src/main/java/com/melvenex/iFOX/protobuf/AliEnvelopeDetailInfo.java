/*
 * Holds one protobuf message for the Square Wire runtime: a nested AliEnvelopeInfo, seven unsigned
 * 32-bit Integer fields, an optional GroupEnvelopeReceiverList and a repeated list of
 * EnvelopeUserGetInfo entries. Instances are immutable and come either from the Builder or from
 * the nested adapter, which feeds each decoded tag into a fresh Builder and then calls build. The
 * static ADAPTER is the single codec, so encodedSize and encode must visit the same non-null
 * fields with the same tags. Tags read during decode that match no field are kept as unknown
 * fields and written back after the known fields on encode, so re-encoding does not drop them.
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
import java.util.List;

import okio.ByteString;

public final class AliEnvelopeDetailInfo extends Message<AliEnvelopeDetailInfo, AliEnvelopeDetailInfo.Builder> {
    /**
     * Created in the first static initializer, before any instance can exist, because the
     * constructor hands it to the base Message; the WireField annotations on other messages reach
     * it through the string "com.melvenex.iFOX.protobuf.AliEnvelopeDetailInfo#ADAPTER".
     */
    public static final ProtoAdapter<AliEnvelopeDetailInfo> ADAPTER = new ProtoAdapter_AliEnvelopeDetailInfo();

    private static final long serialVersionUID = 0L;

    /**
     * Nothing in this class substitutes these zero defaults: decode and build leave an absent
     * scalar field as null, so a reader that needs a value for an unset field has to fall back to
     * the matching constant itself.
     */
    public static final Integer DEFAULT_ENVELOPE_TYPE = 0;

    public static final Integer DEFAULT_ENVELOPE_MODE = 0;

    public static final Integer DEFAULT_ENVELOPE_COUNT = 0;

    public static final Integer DEFAULT_ENVELOPE_TOTAL_AMOUNT = 0;

    public static final Integer DEFAULT_ENVELOPE_RECEIVER = 0;

    public static final Integer DEFAULT_ENVELOPE_STATE = 0;

    public static final Integer DEFAULT_ENVELOPE_CREATE_TIME = 0;

    /**
     * 红包基本信息
     */
    @WireField(
            tag = 1,
            adapter = "com.melvenex.iFOX.protobuf.AliEnvelopeInfo#ADAPTER"
    )
    public final AliEnvelopeInfo envelope_info;

    /**
     * Each UINT32 field is written as a varint under its tag number; the tag, not the field name,
     * identifies the field in encoded bytes, so renumbering breaks reading of data encoded
     * earlier.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer envelope_type;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer envelope_mode;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer envelope_count;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer envelope_total_amount;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer envelope_receiver;

    /**
     * Nested message encoded under tag 7 as a length-delimited block; null means the tag was
     * absent and nothing is written for it.
     */
    @WireField(
            tag = 7,
            adapter = "com.melvenex.iFOX.protobuf.GroupEnvelopeReceiverList#ADAPTER"
    )
    public final GroupEnvelopeReceiverList group_envelope_receiver_list;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer envelope_state;

    /**
     * Unlike the scalar fields this list is never null once constructed (toString calls isEmpty on
     * it without a check); an absent tag 9 gives an empty list, and each occurrence on the wire
     * adds one element in read order.
     */
    @WireField(
            tag = 9,
            label = WireField.Label.REPEATED,
            adapter = "com.melvenex.iFOX.protobuf.EnvelopeUserGetInfo#ADAPTER"
    )
    public final List<EnvelopeUserGetInfo> envelope_user_get_infos;

    /**
     * Stored as a plain unsigned 32-bit count; the code attaches no unit or epoch to it.
     */
    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer envelope_create_time;

    public AliEnvelopeDetailInfo(AliEnvelopeInfo envelope_info, Integer envelope_type, Integer envelope_mode, Integer envelope_count, Integer envelope_total_amount, Integer envelope_receiver, GroupEnvelopeReceiverList group_envelope_receiver_list, Integer envelope_state, List<EnvelopeUserGetInfo> envelope_user_get_infos, Integer envelope_create_time) {
        // Convenience form for callers with no preserved unknown bytes: it delegates with
        // ByteString.EMPTY, so equals and hashCode see an empty unknown-field section.
        this(envelope_info, envelope_type, envelope_mode, envelope_count, envelope_total_amount, envelope_receiver, group_envelope_receiver_list, envelope_state, envelope_user_get_infos, envelope_create_time, ByteString.EMPTY);
    }

    public AliEnvelopeDetailInfo(AliEnvelopeInfo envelope_info, Integer envelope_type, Integer envelope_mode, Integer envelope_count, Integer envelope_total_amount, Integer envelope_receiver, GroupEnvelopeReceiverList group_envelope_receiver_list, Integer envelope_state, List<EnvelopeUserGetInfo> envelope_user_get_infos, Integer envelope_create_time, ByteString unknownFields) {
        // The base Message keeps the adapter and the raw unknown bytes; unknownFields() later
        // returns these bytes for equals, hashCode, encode and newBuilder.
        super(ADAPTER, unknownFields);
        this.envelope_info = envelope_info;
        this.envelope_type = envelope_type;
        this.envelope_mode = envelope_mode;
        this.envelope_count = envelope_count;
        this.envelope_total_amount = envelope_total_amount;
        this.envelope_receiver = envelope_receiver;
        this.group_envelope_receiver_list = group_envelope_receiver_list;
        this.envelope_state = envelope_state;
        // The list is run through Internal.immutableCopyOf under its field name rather than stored
        // as given, which is why later edits go through newBuilder instead of the field.
        this.envelope_user_get_infos = Internal.immutableCopyOf("envelope_user_get_infos", envelope_user_get_infos);
        this.envelope_create_time = envelope_create_time;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.envelope_info = envelope_info;
        builder.envelope_type = envelope_type;
        builder.envelope_mode = envelope_mode;
        builder.envelope_count = envelope_count;
        builder.envelope_total_amount = envelope_total_amount;
        builder.envelope_receiver = envelope_receiver;
        builder.group_envelope_receiver_list = group_envelope_receiver_list;
        builder.envelope_state = envelope_state;
        // The list goes through Internal.copyOf instead of being shared, so the builder gets a
        // list it can add to without touching this message's list.
        builder.envelope_user_get_infos = Internal.copyOf("envelope_user_get_infos", envelope_user_get_infos);
        builder.envelope_create_time = envelope_create_time;
        // Carrying the unknown bytes over means a message rebuilt from this builder still
        // re-encodes the tags this class did not recognise.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AliEnvelopeDetailInfo)) return false;
        AliEnvelopeDetailInfo o = (AliEnvelopeDetailInfo) other;
        // Unknown fields are compared first, so two messages with identical known fields but
        // different preserved unknown bytes are not equal; Internal.equals treats two nulls as
        // equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(envelope_info, o.envelope_info)
                && Internal.equals(envelope_type, o.envelope_type)
                && Internal.equals(envelope_mode, o.envelope_mode)
                && Internal.equals(envelope_count, o.envelope_count)
                && Internal.equals(envelope_total_amount, o.envelope_total_amount)
                && Internal.equals(envelope_receiver, o.envelope_receiver)
                && Internal.equals(group_envelope_receiver_list, o.group_envelope_receiver_list)
                && Internal.equals(envelope_state, o.envelope_state)
                && Internal.equals(envelope_user_get_infos, o.envelope_user_get_infos)
                && Internal.equals(envelope_create_time, o.envelope_create_time);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field with 0 meaning "not yet computed",
        // so a message whose hash really works out to 0 recomputes it on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies the running value by 37 and adds the next field's hash, so
            // field order matters; a null scalar or nested field adds 0, and a null list would add
            // 1.
            result = result * 37 + (envelope_info != null ? envelope_info.hashCode() : 0);
            result = result * 37 + (envelope_type != null ? envelope_type.hashCode() : 0);
            result = result * 37 + (envelope_mode != null ? envelope_mode.hashCode() : 0);
            result = result * 37 + (envelope_count != null ? envelope_count.hashCode() : 0);
            result = result * 37 + (envelope_total_amount != null ? envelope_total_amount.hashCode() : 0);
            result = result * 37 + (envelope_receiver != null ? envelope_receiver.hashCode() : 0);
            result = result * 37 + (group_envelope_receiver_list != null ? group_envelope_receiver_list.hashCode() : 0);
            result = result * 37 + (envelope_state != null ? envelope_state.hashCode() : 0);
            result = result * 37 + (envelope_user_get_infos != null ? envelope_user_get_infos.hashCode() : 1);
            result = result * 37 + (envelope_create_time != null ? envelope_create_time.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every present field appends a ", name=value" piece, leaving a leading comma and space
        // that the final replace removes.
        if (envelope_info != null) builder.append(", envelope_info=").append(envelope_info);
        if (envelope_type != null) builder.append(", envelope_type=").append(envelope_type);
        if (envelope_mode != null) builder.append(", envelope_mode=").append(envelope_mode);
        if (envelope_count != null) builder.append(", envelope_count=").append(envelope_count);
        if (envelope_total_amount != null) builder.append(", envelope_total_amount=").append(envelope_total_amount);
        if (envelope_receiver != null) builder.append(", envelope_receiver=").append(envelope_receiver);
        if (group_envelope_receiver_list != null) builder.append(", group_envelope_receiver_list=").append(group_envelope_receiver_list);
        if (envelope_state != null) builder.append(", envelope_state=").append(envelope_state);
        if (!envelope_user_get_infos.isEmpty()) builder.append(", envelope_user_get_infos=").append(envelope_user_get_infos);
        if (envelope_create_time != null) builder.append(", envelope_create_time=").append(envelope_create_time);
        // Replacing the first two characters swaps the leading ", " for the class header: with
        // only envelope_type=3 set, ", envelope_type=3" becomes
        // "AliEnvelopeDetailInfo{envelope_type=3}"; with nothing set the buffer is empty, replace
        // clamps its end to length 0, and the result is "AliEnvelopeDetailInfo{}".
        return builder.replace(0, 2, "AliEnvelopeDetailInfo{").append('}').toString();
    }

    /**
     * Mutable staging area: fields are public and may be set directly or through the chaining
     * setters, and build() turns the current state into an immutable message.
     */
    public static final class Builder extends Message.Builder<AliEnvelopeDetailInfo, Builder> {
        public AliEnvelopeInfo envelope_info;

        public Integer envelope_type;

        public Integer envelope_mode;

        public Integer envelope_count;

        public Integer envelope_total_amount;

        public Integer envelope_receiver;

        public GroupEnvelopeReceiverList group_envelope_receiver_list;

        public Integer envelope_state;

        public List<EnvelopeUserGetInfo> envelope_user_get_infos;

        public Integer envelope_create_time;

        public Builder() {
            // Starting with an empty mutable list lets decode add tag 9 entries straight to this
            // field without calling the setter.
            envelope_user_get_infos = Internal.newMutableList();
        }

        /**
         * 红包基本信息
         */
        public Builder envelope_info(AliEnvelopeInfo envelope_info) {
            this.envelope_info = envelope_info;
            return this;
        }

        public Builder envelope_type(Integer envelope_type) {
            this.envelope_type = envelope_type;
            return this;
        }

        public Builder envelope_mode(Integer envelope_mode) {
            this.envelope_mode = envelope_mode;
            return this;
        }

        public Builder envelope_count(Integer envelope_count) {
            this.envelope_count = envelope_count;
            return this;
        }

        public Builder envelope_total_amount(Integer envelope_total_amount) {
            this.envelope_total_amount = envelope_total_amount;
            return this;
        }

        public Builder envelope_receiver(Integer envelope_receiver) {
            this.envelope_receiver = envelope_receiver;
            return this;
        }

        public Builder group_envelope_receiver_list(GroupEnvelopeReceiverList group_envelope_receiver_list) {
            this.group_envelope_receiver_list = group_envelope_receiver_list;
            return this;
        }

        public Builder envelope_state(Integer envelope_state) {
            this.envelope_state = envelope_state;
            return this;
        }

        public Builder envelope_user_get_infos(List<EnvelopeUserGetInfo> envelope_user_get_infos) {
            // Rejects a list that holds null elements before storing it; the list reference itself
            // is kept as given until build() passes it to the message constructor.
            Internal.checkElementsNotNull(envelope_user_get_infos);
            this.envelope_user_get_infos = envelope_user_get_infos;
            return this;
        }

        public Builder envelope_create_time(Integer envelope_create_time) {
            this.envelope_create_time = envelope_create_time;
            return this;
        }

        @Override
        public AliEnvelopeDetailInfo build() {
            // buildUnknownFields() collects the bytes added through addUnknownField or
            // addUnknownFields, so a decoded message keeps tags it did not recognise.
            return new AliEnvelopeDetailInfo(envelope_info, envelope_type, envelope_mode, envelope_count, envelope_total_amount, envelope_receiver, group_envelope_receiver_list, envelope_state, envelope_user_get_infos, envelope_create_time, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AliEnvelopeDetailInfo extends ProtoAdapter<AliEnvelopeDetailInfo> {
        ProtoAdapter_AliEnvelopeDetailInfo() {
            // LENGTH_DELIMITED because a message embedded in another is written as a length prefix
            // followed by its encoded fields.
            super(FieldEncoding.LENGTH_DELIMITED, AliEnvelopeDetailInfo.class);
        }

        @Override
        public int encodedSize(AliEnvelopeDetailInfo value) {
            // Must total exactly the bytes encode writes, since an enclosing writer uses it for
            // the length prefix: each non-null field counts its tag plus value, the repeated
            // adapter counts 0 for an empty list, and the raw unknown bytes are added at the end.
            return (value.envelope_info != null ? AliEnvelopeInfo.ADAPTER.encodedSizeWithTag(1, value.envelope_info) : 0)
                    + (value.envelope_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.envelope_type) : 0)
                    + (value.envelope_mode != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.envelope_mode) : 0)
                    + (value.envelope_count != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.envelope_count) : 0)
                    + (value.envelope_total_amount != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.envelope_total_amount) : 0)
                    + (value.envelope_receiver != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.envelope_receiver) : 0)
                    + (value.group_envelope_receiver_list != null ? GroupEnvelopeReceiverList.ADAPTER.encodedSizeWithTag(7, value.group_envelope_receiver_list) : 0)
                    + (value.envelope_state != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.envelope_state) : 0)
                    + EnvelopeUserGetInfo.ADAPTER.asRepeated().encodedSizeWithTag(9, value.envelope_user_get_infos)
                    + (value.envelope_create_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(10, value.envelope_create_time) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AliEnvelopeDetailInfo value) throws IOException {
            // Fields are written in ascending tag order and skipped when null, so an unset field
            // costs no bytes and decodes back to null.
            if (value.envelope_info != null) AliEnvelopeInfo.ADAPTER.encodeWithTag(writer, 1, value.envelope_info);
            if (value.envelope_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.envelope_type);
            if (value.envelope_mode != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.envelope_mode);
            if (value.envelope_count != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.envelope_count);
            if (value.envelope_total_amount != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.envelope_total_amount);
            if (value.envelope_receiver != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.envelope_receiver);
            if (value.group_envelope_receiver_list != null) GroupEnvelopeReceiverList.ADAPTER.encodeWithTag(writer, 7, value.group_envelope_receiver_list);
            if (value.envelope_state != null) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.envelope_state);
            // The repeated adapter writes one tag 9 record for each element, and nothing for an
            // empty list.
            if (value.envelope_user_get_infos != null) EnvelopeUserGetInfo.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.envelope_user_get_infos);
            if (value.envelope_create_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.envelope_create_time);
            // Unknown bytes are appended after all known fields as they were captured, so tags
            // this class does not recognise survive a decode and re-encode round trip.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AliEnvelopeDetailInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket this message's bytes; nextTag returns -1 when
            // the bracketed region is used up, which ends the loop.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // If a scalar or nested tag appears more than once, each setter call
                    // overwrites the earlier value, so the last occurrence wins.
                    case 1: builder.envelope_info(AliEnvelopeInfo.ADAPTER.decode(reader)); break;
                    case 2: builder.envelope_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.envelope_mode(ProtoAdapter.UINT32.decode(reader)); break;
                    case 4: builder.envelope_count(ProtoAdapter.UINT32.decode(reader)); break;
                    case 5: builder.envelope_total_amount(ProtoAdapter.UINT32.decode(reader)); break;
                    case 6: builder.envelope_receiver(ProtoAdapter.UINT32.decode(reader)); break;
                    case 7: builder.group_envelope_receiver_list(GroupEnvelopeReceiverList.ADAPTER.decode(reader)); break;
                    case 8: builder.envelope_state(ProtoAdapter.UINT32.decode(reader)); break;
                    // Tag 9 is appended rather than set, so repeated occurrences accumulate in the
                    // order read.
                    case 9: builder.envelope_user_get_infos.add(EnvelopeUserGetInfo.ADAPTER.decode(reader)); break;
                    case 10: builder.envelope_create_time(ProtoAdapter.UINT32.decode(reader)); break;
                    default: {
                        // For an unrecognised tag the wire encoding is peeked, the value is read
                        // with the matching raw adapter and then stored with its tag, so the
                        // reader advances past it and encode can write it back later.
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
        public AliEnvelopeDetailInfo redact(AliEnvelopeDetailInfo value) {
            // Working on a builder from newBuilder leaves the given message unchanged; the scalar
            // UINT32 fields are carried over as they are.
            Builder builder = value.newBuilder();
            if (builder.envelope_info != null) builder.envelope_info = AliEnvelopeInfo.ADAPTER.redact(builder.envelope_info);
            if (builder.group_envelope_receiver_list != null) builder.group_envelope_receiver_list = GroupEnvelopeReceiverList.ADAPTER.redact(builder.group_envelope_receiver_list);
            // Each list element is replaced in the builder's list by the result of
            // EnvelopeUserGetInfo.ADAPTER.redact.
            Internal.redactElements(builder.envelope_user_get_infos, EnvelopeUserGetInfo.ADAPTER);
            // Unknown fields are dropped, since their contents are opaque bytes that cannot be
            // redacted field by field.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
