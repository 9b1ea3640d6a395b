/*
 * Wire message for a reply with a numeric result code, a result text, a list of nested
 * NewFriendsApplyNotice messages and opaque attached bytes. Values reach an immutable instance
 * through the Builder or the constructors, and newBuilder() copies them back out with a fresh
 * mutable list. The nested adapter converts to and from protobuf bytes and passes each list
 * element to NewFriendsApplyNotice.ADAPTER. Both decoding and redaction go through that nested
 * adapter.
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

public final class UserGetApplyInfoAns extends Message<UserGetApplyInfoAns, UserGetApplyInfoAns.Builder> {
    public static final ProtoAdapter<UserGetApplyInfoAns> ADAPTER = new ProtoAdapter_UserGetApplyInfoAns();
    public static final Integer DEFAULT_RESULT_CODE = 0;
    /**
     * None of these defaults is applied when building or decoding, so fields missing from the
     * input remain null.
     */
    public static final String DEFAULT_RESULT_STRING = "";
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer result_code;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String result_string;
    /**
     * Each element is a full nested message, written under tag 3 as one length-delimited entry per
     * element.
     */
    @WireField(tag = 3, adapter = "com.melvenex.iFOX.protobuf.NewFriendsApplyNotice#ADAPTER", label = WireField.Label.REPEATED)
    public final List<NewFriendsApplyNotice> new_friends_apply_notice;
    @WireField(tag = 32, adapter = "com.squareup.wire.ProtoAdapter#BYTES")
    public final ByteString attach_data;

    public UserGetApplyInfoAns(Integer result_code, String result_string, List<NewFriendsApplyNotice> new_friends_apply_notice, ByteString attach_data) {
        // Use this constructor when there are no unknown fields; it passes an empty buffer to the
        // full constructor.
        this(result_code, result_string, new_friends_apply_notice, attach_data, ByteString.EMPTY);
    }

    public UserGetApplyInfoAns(Integer result_code, String result_string, List<NewFriendsApplyNotice> new_friends_apply_notice, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        // The list is stored as an unmodifiable copy, so a Builder that keeps adding to its own
        // list after build() cannot change this message.
        this.new_friends_apply_notice = Internal.immutableCopyOf("new_friends_apply_notice", new_friends_apply_notice);
        this.attach_data = attach_data;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        // A separate mutable copy lets the new builder's list be edited without touching this
        // message.
        builder.new_friends_apply_notice = Internal.copyOf("new_friends_apply_notice", new_friends_apply_notice);
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserGetApplyInfoAns)) return false;
        UserGetApplyInfoAns o = (UserGetApplyInfoAns) other;
        // Unrecognised bytes also count toward equality, and the notice lists are compared with
        // List.equals, element by element in order.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(new_friends_apply_notice, o.new_friends_apply_notice)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field on first use. A computed 0 looks the same as
        // not yet computed, so that case is simply recomputed each time.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (new_friends_apply_notice != null ? new_friends_apply_notice.hashCode() : 1);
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
        if (new_friends_apply_notice != null)
            builder.append(", new_friends_apply_notice=").append(new_friends_apply_notice);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // The first two characters are the leading ", ". For example, result_code=0 and
        // result_string="ok" give "UserGetApplyInfoAns{result_code=0, result_string=ok}".
        return builder.replace(0, 2, "UserGetApplyInfoAns{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UserGetApplyInfoAns, Builder> {
        public Integer result_code;
        public String result_string;
        public List<NewFriendsApplyNotice> new_friends_apply_notice;
        public ByteString attach_data;

        public Builder() {
            // The list starts empty and mutable because decode adds each tag-3 element straight
            // into it.
            new_friends_apply_notice = Internal.newMutableList();
        }

        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        public Builder new_friends_apply_notice(List<NewFriendsApplyNotice> new_friends_apply_notice) {
            // The setter rejects null elements, then keeps a reference to the caller's list rather
            // than a copy.
            Internal.checkElementsNotNull(new_friends_apply_notice);
            this.new_friends_apply_notice = new_friends_apply_notice;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserGetApplyInfoAns build() {
            return new UserGetApplyInfoAns(result_code, result_string, new_friends_apply_notice, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserGetApplyInfoAns extends ProtoAdapter<UserGetApplyInfoAns> {
        ProtoAdapter_UserGetApplyInfoAns() {
            super(FieldEncoding.LENGTH_DELIMITED, UserGetApplyInfoAns.class);
        }

        @Override
        public int encodedSize(UserGetApplyInfoAns value) {
            // Sizes must agree with encode: null scalars add 0, and the notice list is sized
            // element by element, each element with its own key and length prefix. For
            // result_string "ok" this term is 4 bytes: key (2 << 3) | 2 = 18, length 2, and two
            // UTF-8 bytes.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + NewFriendsApplyNotice.ADAPTER.asRepeated().encodedSizeWithTag(3, value.new_friends_apply_notice)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserGetApplyInfoAns value) throws IOException {
            // Fields are written in tag order 1, 2, 3, 32 with nulls skipped, then the unknown
            // bytes are written verbatim.
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.new_friends_apply_notice != null)
                NewFriendsApplyNotice.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.new_friends_apply_notice);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserGetApplyInfoAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop runs until nextTag returns -1 at this message's end. Repeated scalar tags
            // keep the last value, and each tag 3 adds one decoded notice.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.result_code(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.result_string(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        // Each occurrence is one complete notice decoded by the nested adapter,
                        // and notices are appended in the order they arrive.
                        builder.new_friends_apply_notice.add(NewFriendsApplyNotice.ADAPTER.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default: {
                        // Tags other than 1, 2, 3 and 32 are kept as unknown fields along with
                        // their wire encoding, so they survive a decode and re-encode.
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
        public UserGetApplyInfoAns redact(UserGetApplyInfoAns value) {
            Builder builder = value.newBuilder();
            // Each notice in the builder's list is replaced by its redacted form before the
            // unknown fields are dropped; result_code, result_string and attach_data pass through
            // unchanged.
            Internal.redactElements(builder.new_friends_apply_notice, NewFriendsApplyNotice.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
