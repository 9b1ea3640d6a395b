/*
 * Holds a result code, a result string, an optional nested NewFriendsApplyNotice and opaque attach
 * data as an immutable Wire protobuf message. Instances come from the nested Builder or from
 * ADAPTER.decode. Decode reads tags 1, 2, 3 and 32 into a Builder and then calls build. Fields
 * never set stay null and are left off the wire. Tags this class does not model are kept as
 * unknown bytes, and encode writes them back after the known fields.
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

public final class UserQueryApplyStateAns extends Message<UserQueryApplyStateAns, UserQueryApplyStateAns.Builder> {
    /**
     * Shared codec for this type. Every constructor passes it to Message, which uses it for the
     * message's own encode and decode helpers.
     */
    public static final ProtoAdapter<UserQueryApplyStateAns> ADAPTER = new ProtoAdapter_UserQueryApplyStateAns();

    private static final long serialVersionUID = 0L;

    /**
     * Neither the constructors nor decode apply these DEFAULT_ values. A message decoded without
     * tag 1 has result_code null, not 0, so readers must handle null or fall back to the constant
     * themselves.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * UINT32 is read as a 32-bit varint into a Java Integer, so wire values above
     * Integer.MAX_VALUE show up as negative numbers.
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

    @WireField(
            tag = 3,
            adapter = "com.melvenex.iFOX.protobuf.NewFriendsApplyNotice#ADAPTER"
    )
    public final NewFriendsApplyNotice new_friends_apply_notice;

    /**
     * Tag 32 needs a two-byte key on the wire. (32 << 3) | 2 = 258 exceeds the 127 that fits in
     * one varint byte, whereas tags 1 to 3 need one byte each.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    /**
     * Use this for freshly made messages; it starts with no preserved unknown fields.
     */
    public UserQueryApplyStateAns(Integer result_code, String result_string,
                                  NewFriendsApplyNotice new_friends_apply_notice, ByteString attach_data) {
        this(result_code, result_string, new_friends_apply_notice, attach_data, ByteString.EMPTY);
    }

    public UserQueryApplyStateAns(Integer result_code, String result_string,
                                  NewFriendsApplyNotice new_friends_apply_notice, ByteString attach_data,
                                  ByteString unknownFields) {
        // The superclass keeps the unknown bytes and returns them through unknownFields(). equals,
        // hashCode, encode and newBuilder all read them from there.
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.new_friends_apply_notice = new_friends_apply_notice;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field and the unknown bytes into a fresh Builder. Editing it and calling
        // build yields a new message while this one stays unchanged.
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.new_friends_apply_notice = new_friends_apply_notice;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserQueryApplyStateAns)) return false;
        UserQueryApplyStateAns o = (UserQueryApplyStateAns) other;
        // Unknown fields are compared first. Two messages with identical known fields still differ
        // if only one kept unrecognised tags from decoding. Each field comparison treats two nulls
        // as equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(new_friends_apply_notice, o.new_friends_apply_notice)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
        // message whose hash truly is 0 therefore recomputes it on every call. Null fields add 0
        // to the base-37 fold.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (new_friends_apply_notice != null ? new_friends_apply_notice.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is prefixed with ", ", and replace(0, 2, ...) swaps the first
        // separator for the type name. With every field null the builder is empty, so replace just
        // inserts the prefix and the result is UserQueryApplyStateAns{}.
        if (result_code != null) builder.append(", result_code=").append(result_code);
        if (result_string != null) builder.append(", result_string=").append(result_string);
        if (new_friends_apply_notice != null) builder.append(", new_friends_apply_notice=").append(new_friends_apply_notice);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        return builder.replace(0, 2, "UserQueryApplyStateAns{").append('}').toString();
    }

    /**
     * Mutable staging area with public fields. Setters store values exactly as given, null
     * included, and return this for chaining.
     */
    public static final class Builder extends Message.Builder<UserQueryApplyStateAns, Builder> {
        public Integer result_code;

        public String result_string;

        public NewFriendsApplyNotice new_friends_apply_notice;

        public ByteString attach_data;

        public Builder() {
        }

        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        public Builder new_friends_apply_notice(NewFriendsApplyNotice new_friends_apply_notice) {
            this.new_friends_apply_notice = new_friends_apply_notice;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserQueryApplyStateAns build() {
            // Unknown fields gathered by addUnknownField during decode, or by addUnknownFields in
            // newBuilder, are frozen into a ByteString here.
            return new UserQueryApplyStateAns(result_code, result_string, new_friends_apply_notice, attach_data,
                    super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserQueryApplyStateAns extends ProtoAdapter<UserQueryApplyStateAns> {
        ProtoAdapter_UserQueryApplyStateAns() {
            // LENGTH_DELIMITED means that when this message sits inside another, it is written as
            // a length prefix followed by its own fields.
            super(FieldEncoding.LENGTH_DELIMITED, UserQueryApplyStateAns.class);
        }

        @Override
        public int encodedSize(UserQueryApplyStateAns value) {
            // Must match what encode writes, byte for byte. Each non-null field counts its key
            // plus its value, and unknown bytes are added raw. Example: result_code = 300 alone
            // costs 1 key byte (tag 1 with varint type gives 8) plus 2 varint bytes for 300, so 3
            // bytes in total.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.new_friends_apply_notice != null ? NewFriendsApplyNotice.ADAPTER.encodedSizeWithTag(3, value.new_friends_apply_notice) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserQueryApplyStateAns value) throws IOException {
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.new_friends_apply_notice != null) NewFriendsApplyNotice.ADAPTER.encodeWithTag(writer, 3, value.new_friends_apply_notice);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown bytes go after the known fields, so a message that is decoded and then
            // re-encoded keeps tags this class does not model.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserQueryApplyStateAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token marking this message's bounds. nextTag returns -1 once
            // those bounds are reached, and endMessage must receive the same token to close the
            // message.
            long token = reader.beginMessage();
            // A tag seen twice simply overwrites the builder field, so the last occurrence wins.
            // For tag 3 this replaces the whole nested notice.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.new_friends_apply_notice(NewFriendsApplyNotice.ADAPTER.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    // Any other tag is read by its wire type and kept as an unknown field instead
                    // of being discarded or rejected.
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
        public UserQueryApplyStateAns redact(UserQueryApplyStateAns value) {
            // Only the nested notice goes through its own adapter's redact, and unknown fields are
            // dropped. result_code, result_string and attach_data are copied unchanged.
            Builder builder = value.newBuilder();
            if (builder.new_friends_apply_notice != null) builder.new_friends_apply_notice = NewFriendsApplyNotice.ADAPTER.redact(builder.new_friends_apply_notice);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
