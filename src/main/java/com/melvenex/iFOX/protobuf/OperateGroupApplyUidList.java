/*
 * Models a repeated string field at tag 1 as an immutable Wire protobuf message. The nested
 * adapter decodes by appending each tag-1 string to a Builder list and keeping any other tag as
 * unknown bytes, then build passes the list and those bytes to the two-argument constructor.
 * Encoding writes the strings and then the unknown bytes, so tags this class does not model
 * survive a decode and re-encode, while redact drops them.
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

public final class OperateGroupApplyUidList extends Message<OperateGroupApplyUidList, OperateGroupApplyUidList.Builder> {
    public static final ProtoAdapter<OperateGroupApplyUidList> ADAPTER = new ProtoAdapter_OperateGroupApplyUidList();

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    public final List<String> uid;

    public OperateGroupApplyUidList(List<String> uid) {
        this(uid, ByteString.EMPTY);
    }

    public OperateGroupApplyUidList(List<String> uid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = Internal.immutableCopyOf("uid", uid);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder is given the list returned by Internal.copyOf rather than the field
        // reference itself, so later add calls on builder.uid work on the builder's own list.
        builder.uid = Internal.copyOf("uid", uid);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof OperateGroupApplyUidList)) return false;
        OperateGroupApplyUidList o = (OperateGroupApplyUidList) other;
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(uid, o.uid);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed; the
        // first call computes unknownFieldsHash * 37 + uid.hashCode() and stores it.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (uid != null ? uid.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (uid != null) builder.append(", uid=").append(uid);
        // replace(0, 2, ...) turns the leading ", " into the class name and brace; with uid null
        // the buffer is empty, replace clamps to its length, and the text is
        // OperateGroupApplyUidList{}.
        return builder.replace(0, 2, "OperateGroupApplyUidList{").append('}').toString();
    }

    private static final class ProtoAdapter_OperateGroupApplyUidList extends ProtoAdapter<OperateGroupApplyUidList> {
        ProtoAdapter_OperateGroupApplyUidList() {
            super(FieldEncoding.LENGTH_DELIMITED, OperateGroupApplyUidList.class);
        }

        @Override
        public int encodedSize(OperateGroupApplyUidList value) {
            return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.uid)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, OperateGroupApplyUidList value) throws IOException {
            if (value.uid != null) ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.uid);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public OperateGroupApplyUidList decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // A list of three uids arrives as three tag-1 records, each appended in wire
                    // order.
                    case 1: builder.uid.add(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // An unrecognized tag is read with the raw adapter for its wire encoding
                        // and kept, so encode can write it back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // The token from beginMessage closes this message's bounds so that an enclosing reader
            // can go on.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public OperateGroupApplyUidList redact(OperateGroupApplyUidList value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<OperateGroupApplyUidList, Builder> {
        public List<String> uid;

        public Builder() {
            // Starting with an empty mutable list lets decode add to uid without a null check.
            uid = Internal.newMutableList();
        }

        /**
         * Sets the <b>uid</b> field for this message.
         */
        public Builder uid(List<String> uid) {
            Internal.checkElementsNotNull(uid);
            this.uid = uid;
            return this;
        }

        @Override
        public OperateGroupApplyUidList build() {
            return new OperateGroupApplyUidList(uid, buildUnknownFields());
        }
    }
}
