/*
 * Holds a result code, a result string, a repeated list of AliEnvelopeDetailInfo entries and
 * opaque attach data as an immutable Wire protobuf message. The nested Builder starts with an
 * empty mutable list, and decode appends to it once per tag-3 record. The constructor then freezes
 * that list into an immutable copy, while newBuilder hands back a mutable copy, so a built
 * message's list cannot be changed through a builder. encode and encodedSize walk the fields in
 * tag order 1, 2, 3, 32 and then add the preserved unknown bytes. redact runs every list element
 * through that element type's adapter.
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

public final class UserQueryEnvelopeGrantListAns extends Message<UserQueryEnvelopeGrantListAns, UserQueryEnvelopeGrantListAns.Builder> {
    public static final ProtoAdapter<UserQueryEnvelopeGrantListAns> ADAPTER = new ProtoAdapter_UserQueryEnvelopeGrantListAns();

    private static final long serialVersionUID = 0L;

    /**
     * These DEFAULT_ values are never filled in by the constructors or decode. Absent scalar tags
     * leave their fields null.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * UINT32 values above Integer.MAX_VALUE come back as negative Integers.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result_code;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String result_string;

    /**
     * Each element is written as its own tag-3 length-delimited record in list order, and an empty
     * list writes nothing at all.
     */
    @WireField(
            tag = 3,
            adapter = "com.melvenex.iFOX.protobuf.AliEnvelopeDetailInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<AliEnvelopeDetailInfo> envelope_infos;

    /**
     * Tag 32 needs a two-byte key, because (32 << 3) | 2 = 258 exceeds the one-byte varint limit
     * of 127.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    /**
     * Use this for new messages; it starts with no preserved unknown fields.
     */
    public UserQueryEnvelopeGrantListAns(Integer result_code, String result_string,
                                         List<AliEnvelopeDetailInfo> envelope_infos, ByteString attach_data) {
        this(result_code, result_string, envelope_infos, attach_data, ByteString.EMPTY);
    }

    public UserQueryEnvelopeGrantListAns(Integer result_code, String result_string,
                                         List<AliEnvelopeDetailInfo> envelope_infos, ByteString attach_data,
                                         ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        // Freezes a copy of the caller's list. Later edits to that list, including the builder's
        // own, do not reach this message, and attempts to modify envelope_infos fail.
        this.envelope_infos = Internal.immutableCopyOf("envelope_infos", envelope_infos);
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        // A mutable copy, so the builder can add or remove entries without touching this message's
        // frozen list.
        builder.envelope_infos = Internal.copyOf("envelope_infos", envelope_infos);
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserQueryEnvelopeGrantListAns)) return false;
        UserQueryEnvelopeGrantListAns o = (UserQueryEnvelopeGrantListAns) other;
        // Unknown fields are compared first. List equality is element by element and
        // order-sensitive, so the same entries in a different order make the messages unequal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(envelope_infos, o.envelope_infos)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // hash that really is 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (envelope_infos != null ? envelope_infos.hashCode() : 1);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // replace(0, 2, ...) swaps the first ", " for the type name. An empty list still prints as
        // envelope_infos=[], because only null fields are skipped.
        StringBuilder builder = new StringBuilder();
        if (result_code != null) builder.append(", result_code=").append(result_code);
        if (result_string != null) builder.append(", result_string=").append(result_string);
        if (envelope_infos != null) builder.append(", envelope_infos=").append(envelope_infos);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        return builder.replace(0, 2, "UserQueryEnvelopeGrantListAns{").append('}').toString();
    }

    /**
     * Mutable staging area. Scalar setters store values as given, null included, and every setter
     * returns this for chaining.
     */
    public static final class Builder extends Message.Builder<UserQueryEnvelopeGrantListAns, Builder> {
        public Integer result_code;

        public String result_string;

        public List<AliEnvelopeDetailInfo> envelope_infos;

        public ByteString attach_data;

        public Builder() {
            // Starts with an empty mutable list, so decode can call add directly and a fresh
            // builder never passes a null list to build.
            envelope_infos = Internal.newMutableList();
        }

        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        public Builder envelope_infos(List<AliEnvelopeDetailInfo> envelope_infos) {
            // Rejects a list containing null elements. The list is then held by reference, not
            // copied, until build makes the message's own copy.
            Internal.checkElementsNotNull(envelope_infos);
            this.envelope_infos = envelope_infos;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserQueryEnvelopeGrantListAns build() {
            return new UserQueryEnvelopeGrantListAns(result_code, result_string, envelope_infos, attach_data,
                    super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserQueryEnvelopeGrantListAns extends ProtoAdapter<UserQueryEnvelopeGrantListAns> {
        ProtoAdapter_UserQueryEnvelopeGrantListAns() {
            super(FieldEncoding.LENGTH_DELIMITED, UserQueryEnvelopeGrantListAns.class);
        }

        @Override
        public int encodedSize(UserQueryEnvelopeGrantListAns value) {
            // The repeated adapter sums key, length prefix and body for every element and gives 0
            // for an empty list. Example: two entries whose bodies are 10 and 20 bytes cost (1 + 1
            // + 10) + (1 + 1 + 20) = 34 bytes.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + AliEnvelopeDetailInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.envelope_infos)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserQueryEnvelopeGrantListAns value) throws IOException {
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            // Writes one tag-3 record per element in list order. Unknown bytes follow the last
            // known field, so unmodelled tags survive re-encoding.
            if (value.envelope_infos != null) AliEnvelopeDetailInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.envelope_infos);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserQueryEnvelopeGrantListAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage marks this message's bounds. nextTag returns -1 when
            // they end, and endMessage must receive the same token.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    // Tag 3 appends, so entries keep their wire order and any number of them
                    // accumulate. The scalar tags overwrite instead, so for them the last
                    // occurrence wins.
                    case 3: builder.envelope_infos.add(AliEnvelopeDetailInfo.ADAPTER.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    // Other tags are read by their wire type and stored as unknown fields, not
                    // rejected.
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
        public UserQueryEnvelopeGrantListAns redact(UserQueryEnvelopeGrantListAns value) {
            Builder builder = value.newBuilder();
            // Replaces each entry in the builder's copied list with its redacted form. The scalar
            // fields pass through unchanged, and unknown fields are dropped next.
            Internal.redactElements(builder.envelope_infos, AliEnvelopeDetailInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
