/*
 * Holds a repeated list of unsigned 32-bit numbers under field tag 1 as an immutable protobuf
 * message, and converts it to and from the wire format through the nested adapter. Decoding fills
 * a Builder entry by entry, and build then copies the builder's list into the message. newBuilder
 * goes the other way with a mutable copy, so edits to a builder do not reach an existing message.
 * Tags the adapter does not recognise are kept as unknown fields and written back after tag 1 on
 * encode.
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

public final class GroupEnvelopeReceiverList extends Message<GroupEnvelopeReceiverList, GroupEnvelopeReceiverList.Builder> {
    /**
     * A single adapter is shared by all instances and handed to the superclass, which uses it to
     * encode and size this message.
     */
    public static final ProtoAdapter<GroupEnvelopeReceiverList> ADAPTER = new ProtoAdapter_GroupEnvelopeReceiverList();

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REPEATED
    )
    public final List<Integer> group_envelope_receivers;

    public GroupEnvelopeReceiverList(List<Integer> group_envelope_receivers) {
        this(group_envelope_receivers, ByteString.EMPTY);
    }

    public GroupEnvelopeReceiverList(List<Integer> group_envelope_receivers, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The list is stored as an immutable copy, so later changes to the caller's list or to a
        // builder's list do not show through this message.
        this.group_envelope_receivers = Internal.immutableCopyOf("group_envelope_receivers", group_envelope_receivers);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.group_envelope_receivers = Internal.copyOf("group_envelope_receivers", this.group_envelope_receivers);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof GroupEnvelopeReceiverList)) {
            return false;
        } else {
            GroupEnvelopeReceiverList o = (GroupEnvelopeReceiverList)other;
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.group_envelope_receivers, o.group_envelope_receivers);
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited field, and 0 means not yet computed, so a message
        // whose real hash is 0 is recomputed on each call.
        int result = this.hashCode;
        if(result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.group_envelope_receivers != null?this.group_envelope_receivers.hashCode():1);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if(this.group_envelope_receivers != null) {
            builder.append(", group_envelope_receivers=").append(this.group_envelope_receivers);
        }

        // Each present field adds a leading ", name=...", and replacing the first two characters
        // swaps that separator for the type name. For example, [3, 7] gives
        // GroupEnvelopeReceiverList{group_envelope_receivers=[3, 7]}.
        return builder.replace(0, 2, "GroupEnvelopeReceiverList{").append('}').toString();
    }

    private static final class ProtoAdapter_GroupEnvelopeReceiverList extends ProtoAdapter<GroupEnvelopeReceiverList> {
        ProtoAdapter_GroupEnvelopeReceiverList() {
            super(FieldEncoding.LENGTH_DELIMITED, GroupEnvelopeReceiverList.class);
        }

        public int encodedSize(GroupEnvelopeReceiverList value) {
            // This must equal the number of bytes encode writes: the tagged size of the list plus
            // the raw unknown-field bytes that follow it.
            return ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(1, value.group_envelope_receivers) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GroupEnvelopeReceiverList value) throws IOException {
            if(value.group_envelope_receivers != null) {
                ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 1, value.group_envelope_receivers);
            }

            writer.writeBytes(value.unknownFields());
        }

        public GroupEnvelopeReceiverList decode(ProtoReader reader) throws IOException {
            GroupEnvelopeReceiverList.Builder builder = new GroupEnvelopeReceiverList.Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // nextTag returns -1 at the end of this message's bytes, and the token from
                // beginMessage must be closed by endMessage before the builder is built.
                if(tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        // Each tag-1 entry read appends one element, so list order follows input
                        // order. Values are held in a Java Integer, so a wire value above
                        // 2147483647 reads back as negative.
                        builder.group_envelope_receivers.add(ProtoAdapter.UINT32.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are read by their wire type and kept, so a decode
                        // followed by an encode does not drop them.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        public GroupEnvelopeReceiverList redact(GroupEnvelopeReceiverList value) {
            GroupEnvelopeReceiverList.Builder builder = value.newBuilder();
            // Only unknown fields are stripped here, and the list is kept as it is.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GroupEnvelopeReceiverList, GroupEnvelopeReceiverList.Builder> {
        public List<Integer> group_envelope_receivers = Internal.newMutableList();

        public Builder() {
        }

        public GroupEnvelopeReceiverList.Builder group_envelope_receivers(List<Integer> group_envelope_receivers) {
            Internal.checkElementsNotNull(group_envelope_receivers);
            // This stores the caller's list reference, and the copy happens only in build.
            this.group_envelope_receivers = group_envelope_receivers;
            return this;
        }

        public GroupEnvelopeReceiverList build() {
            return new GroupEnvelopeReceiverList(this.group_envelope_receivers, this.buildUnknownFields());
        }
    }
}
