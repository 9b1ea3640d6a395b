/*
 * Defines an immutable protobuf answer message carrying a result code, a result text, a repeated
 * list of MsgInfo entries and an opaque byte payload under tag 32, built on the Wire runtime. A
 * Builder gathers values, and its list starts empty so the decoder can append to it directly.
 * build() hands everything to the constructor, which freezes the list into an immutable copy. The
 * nested ProtoAdapter encodes and decodes the message, delegating each list element to
 * MsgInfo.ADAPTER and keeping tags it does not recognise as unknown fields. Scalar fields use null
 * to mean absent.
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

public final class UserSearchHistoryMsgAns extends Message<UserSearchHistoryMsgAns, UserSearchHistoryMsgAns.Builder> {
    /**
     * Shared codec, handed to the superclass so inherited encoding and serialization use it.
     */
    public static final ProtoAdapter<UserSearchHistoryMsgAns> ADAPTER = new ProtoAdapter_UserSearchHistoryMsgAns();


    private static final long serialVersionUID = 0;

    /**
     * No code in this class substitutes these defaults, so absent scalars stay null.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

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
     * Each element is written as its own tag 3 entry holding a length-delimited MsgInfo, and
     * element order is kept.
     */
    @WireField(
            tag = 3,
            adapter = "com.melvenex.iFOX.protobuf.MsgInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<MsgInfo> msg_infos;

    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public UserSearchHistoryMsgAns(Integer result_code, String result_string, List<MsgInfo> msg_infos, ByteString attach_data) {
        this(result_code, result_string, msg_infos, attach_data, ByteString.EMPTY);
    }

    public UserSearchHistoryMsgAns(Integer result_code, String result_string, List<MsgInfo> msg_infos, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        // The message holds its own immutable copy, so later changes to the builder's list cannot
        // alter a built message.
        this.msg_infos = Internal.immutableCopyOf("msg_infos", msg_infos);
        this.attach_data = attach_data;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        // Gives the builder a mutable copy, so edits made through the builder leave this message's
        // list untouched.
        builder.msg_infos = Internal.copyOf("msg_infos", msg_infos);
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserSearchHistoryMsgAns)) return false;
        UserSearchHistoryMsgAns o = (UserSearchHistoryMsgAns) other;
        // The lists are compared element by element in order, so the same entries in a different
        // order make the messages unequal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(msg_infos, o.msg_infos)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field; a computed value of 0 is indistinguishable
        // from not yet computed, so it is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (msg_infos != null ? msg_infos.hashCode(): 1);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result_code != null) builder.append(", result_code=").append(result_code);
        if (result_string != null) builder.append(", result_string=").append(result_string);
        if (msg_infos != null) builder.append(", msg_infos=").append(msg_infos);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Each present field adds a leading ", " that replace(0, 2, ...) turns into the class
        // name; with nothing appended the output is "UserSearchHistoryMsgAns{}".
        return builder.replace(0, 2, "UserSearchHistoryMsgAns{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UserSearchHistoryMsgAns, Builder> {
        public Integer result_code;

        public String result_string;

        public List<MsgInfo> msg_infos;

        public ByteString attach_data;

        public Builder() {
                // Starting with an empty mutable list lets decode append entries with add()
                // without a null check.
                msg_infos = Internal.newMutableList();
        }

        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        public Builder msg_infos(List<MsgInfo> msg_infos) {
                // Elements are checked for null before the list is stored; the list itself is kept
                // by reference, not copied, until build().
                Internal.checkElementsNotNull(msg_infos);
                this.msg_infos = msg_infos;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserSearchHistoryMsgAns build() {
            // The list is copied by the constructor at this point, so the builder can go on being
            // changed after build() without touching the result.
            return new UserSearchHistoryMsgAns(result_code, result_string, msg_infos, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserSearchHistoryMsgAns extends ProtoAdapter<UserSearchHistoryMsgAns> {
        ProtoAdapter_UserSearchHistoryMsgAns() {
            super(FieldEncoding.LENGTH_DELIMITED, UserSearchHistoryMsgAns.class);
        }

        @Override
        public int encodedSize(UserSearchHistoryMsgAns value) {
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + MsgInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.msg_infos)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserSearchHistoryMsgAns value) throws IOException {
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            // A null check guards the list, but the constructor's immutable copy means a built
            // message normally holds a list, possibly empty.
            if (value.msg_infos != null) MsgInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.msg_infos);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown fields go last as raw bytes, matching what encodedSize counted.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserSearchHistoryMsgAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    // Each tag 3 occurrence decodes one MsgInfo and appends it, so entries
                    // accumulate in wire order rather than replacing each other.
                    case 3: builder.msg_infos.add(MsgInfo.ADAPTER.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // Unrecognised tags are read by wire type and kept, so re-encoding
                        // reproduces them.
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
        public UserSearchHistoryMsgAns redact(UserSearchHistoryMsgAns value) {
            Builder builder = value.newBuilder();
            // Replaces each list entry with MsgInfo.ADAPTER's redacted version; the scalar fields
            // are kept as they are, and only the unknown fields are cleared next.
            Internal.redactElements(builder.msg_infos, MsgInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
