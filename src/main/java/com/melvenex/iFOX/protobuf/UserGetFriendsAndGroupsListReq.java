/*
 * Carries a request for a user's friend and group lists: an update timestamp and opaque attached
 * bytes, as a protobuf message on the Wire runtime. The nested adapter reads and writes tags 1 and
 * 32 through the Builder, keeps any other tag as an unknown field and writes those back after the
 * known ones.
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

public final class UserGetFriendsAndGroupsListReq extends Message<UserGetFriendsAndGroupsListReq, UserGetFriendsAndGroupsListReq.Builder> {
    public static final ProtoAdapter<UserGetFriendsAndGroupsListReq> ADAPTER = new ProtoAdapter_UserGetFriendsAndGroupsListReq();

    private static final long serialVersionUID = 0L;

    /**
     * Decode leaves an absent field null instead of one of these values.
     */
    public static final Integer DEFAULT_UPDATE_TIME = 0;

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * 更新时间戳
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer update_time;

    /**
     * 扩展协议
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public UserGetFriendsAndGroupsListReq(Integer update_time, ByteString attach_data) {
        this(update_time, attach_data, ByteString.EMPTY);
    }

    /**
     * Both fields are stored as passed, null included; a null field is left out when encoding.
     */
    public UserGetFriendsAndGroupsListReq(Integer update_time, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.update_time = update_time;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.update_time = update_time;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserGetFriendsAndGroupsListReq)) return false;
        UserGetFriendsAndGroupsListReq o = (UserGetFriendsAndGroupsListReq) other;
        // Unknown fields count toward equality as well as the two known fields.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(update_time, o.update_time)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The cached value 0 means not yet computed, so the hash is worked out only once for each
        // message.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (update_time != null ? update_time.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (update_time != null) builder.append(", update_time=").append(update_time);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // With neither field set the builder is empty and the clamped replace gives
        // "UserGetFriendsAndGroupsListReq{}".
        return builder.replace(0, 2, "UserGetFriendsAndGroupsListReq{").append('}').toString();
    }

    private static final class ProtoAdapter_UserGetFriendsAndGroupsListReq extends ProtoAdapter<UserGetFriendsAndGroupsListReq> {
        ProtoAdapter_UserGetFriendsAndGroupsListReq() {
            super(FieldEncoding.LENGTH_DELIMITED, UserGetFriendsAndGroupsListReq.class);
        }

        @Override
        public int encodedSize(UserGetFriendsAndGroupsListReq value) {
            // Must match what encode writes. For example, update_time=300 costs 3 bytes: one key
            // byte plus two varint bytes, since 300 is above 127. Four bytes of attach_data cost
            // 7: a two-byte key (258), one length byte and the four data bytes.
            return (value.update_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.update_time) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserGetFriendsAndGroupsListReq value) throws IOException {
            // Written in tag order, with null fields skipped and unknown-field bytes appended
            // last.
            if (value.update_time != null)  ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.update_time);
            if (value.attach_data != null)  ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserGetFriendsAndGroupsListReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // A repeated tag overwrites the earlier value, so the last occurrence wins.
                    case 1: builder.update_time(ProtoAdapter.UINT32.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // Any other tag is kept as an unknown field so it survives a decode and
                        // re-encode.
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
        public UserGetFriendsAndGroupsListReq redact(UserGetFriendsAndGroupsListReq value) {
            // Only unknown fields are removed; update_time and attach_data pass through unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Fields left unset stay null, and build does not substitute the DEFAULT_ constants for them.
     */
    public static final class Builder extends Message.Builder<UserGetFriendsAndGroupsListReq, Builder> {
        public Integer update_time;

        public ByteString attach_data;

        /**
         * 更新时间戳
         */
        public Builder update_time(Integer update_time) {
            this.update_time = update_time;
            return this;
        }

        /**
         * 扩展协议
         */
        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserGetFriendsAndGroupsListReq build() {
            return new UserGetFriendsAndGroupsListReq(update_time, attach_data, buildUnknownFields());
        }
    }
}
