/*
 * Holds the answer to a request for a user's friend and group lists: a result code and text,
 * repeated UserInfo and GroupInfo entries, an update timestamp, a bind-phone flag and opaque
 * attached bytes, as a protobuf message on the Wire runtime. The nested adapter turns instances
 * into bytes and back, and on decode it fills a Builder whose build creates the immutable message.
 * Unknown tags met while decoding are kept on the message and written back after the known fields,
 * so a message can pass through this code without losing fields it does not know.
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

public final class UserGetFriendsAndGroupsListAns extends Message<UserGetFriendsAndGroupsListAns, UserGetFriendsAndGroupsListAns.Builder> {
    /**
     * The one codec for this type, handed to the superclass by every constructor, so serializing
     * any instance goes through the adapter below.
     */
    public static final ProtoAdapter<UserGetFriendsAndGroupsListAns> ADAPTER = new ProtoAdapter_UserGetFriendsAndGroupsListAns();

    private static final long serialVersionUID = 0L;

    /**
     * Decode leaves an absent field null rather than setting it to one of these values; a reader
     * needing a value can fall back to the matching constant.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final Integer DEFAULT_UPDATE_TIME = 0;

    public static final Integer DEFAULT_IS_NEED_BIND_PHONE = 0;

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * 结果代码
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result_code;

    /**
     * 结果描述
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String result_string;

    /**
     * 联系人好友信息
     */
    @WireField(
            tag = 3,
            adapter = "com.melvenex.iFOX.protobuf.UserInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<UserInfo> friend_infos;

    /**
     * 群组信息
     */
    @WireField(
            tag = 4,
            adapter = "com.melvenex.iFOX.protobuf.GroupInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<GroupInfo> group_infos;

    /**
     * 更新时间戳
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer update_time;

    /**
     * 是否需要绑定手机
     */
    @WireField(
            tag = 31,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer is_need_bind_phone;

    /**
     * 扩展协议
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    /**
     * Convenience form for building by hand: the message starts with no unknown fields.
     */
    public UserGetFriendsAndGroupsListAns(Integer result_code, String result_string, List<UserInfo> friend_infos, List<GroupInfo> group_infos, Integer update_time, Integer is_need_bind_phone, ByteString attach_data) {
        this(result_code, result_string, friend_infos, group_infos, update_time, is_need_bind_phone, attach_data, ByteString.EMPTY);
    }

    /**
     * The list fields go through Internal.immutableCopyOf with their field names, while the scalar
     * and byte fields are stored exactly as passed, null included.
     */
    public UserGetFriendsAndGroupsListAns(Integer result_code, String result_string, List<UserInfo> friend_infos, List<GroupInfo> group_infos, Integer update_time, Integer is_need_bind_phone, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.friend_infos = Internal.immutableCopyOf("friend_infos", friend_infos);
        this.group_infos = Internal.immutableCopyOf("group_infos", group_infos);
        this.update_time = update_time;
        this.is_need_bind_phone = is_need_bind_phone;
        this.attach_data = attach_data;
    }

    /**
     * Reverses build: the lists go through Internal.copyOf so the builder has lists it can change,
     * and unknown fields are carried over so newBuilder().build() keeps them.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.friend_infos = Internal.copyOf("friend_infos", friend_infos);
        builder.group_infos = Internal.copyOf("group_infos", group_infos);
        builder.update_time = update_time;
        builder.is_need_bind_phone = is_need_bind_phone;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserGetFriendsAndGroupsListAns)) return false;
        UserGetFriendsAndGroupsListAns o = (UserGetFriendsAndGroupsListAns) other;
        // Unknown fields count toward equality, so two messages with the same known fields but
        // different unrecognized tags are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(friend_infos, o.friend_infos)
                && Internal.equals(group_infos, o.group_infos)
                && Internal.equals(update_time, o.update_time)
                && Internal.equals(is_need_bind_phone, o.is_need_bind_phone)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed; a
        // message whose hash really is 0 just recomputes it on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            // Repeated fields add 1 when null, while the scalar and byte fields add 0.
            result = result * 37 + (friend_infos != null ? friend_infos.hashCode() : 1);
            result = result * 37 + (group_infos != null ? group_infos.hashCode() : 1);
            result = result * 37 + (update_time != null ? update_time.hashCode() : 0);
            result = result * 37 + (is_need_bind_phone != null ? is_need_bind_phone.hashCode() : 0);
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
        if (friend_infos != null) builder.append(", friend_infos=").append(friend_infos);
        if (group_infos != null) builder.append(", group_infos=").append(group_infos);
        if (update_time != null) builder.append(", update_time=").append(update_time);
        if (is_need_bind_phone != null) builder.append(", is_need_bind_phone=").append(is_need_bind_phone);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Each present field is appended with a leading ", ", and replace(0, 2, ...) swaps the
        // first separator for the type name; with only result_code=0 set, ", result_code=0"
        // becomes "UserGetFriendsAndGroupsListAns{result_code=0}", and with nothing set the
        // clamped replace yields "UserGetFriendsAndGroupsListAns{}".
        return builder.replace(0, 2, "UserGetFriendsAndGroupsListAns{").append('}').toString();
    }

    private static final class ProtoAdapter_UserGetFriendsAndGroupsListAns extends ProtoAdapter<UserGetFriendsAndGroupsListAns> {
        ProtoAdapter_UserGetFriendsAndGroupsListAns() {
            // LENGTH_DELIMITED because the message travels as a length-prefixed run of bytes
            // whenever it is nested in another message.
            super(FieldEncoding.LENGTH_DELIMITED, UserGetFriendsAndGroupsListAns.class);
        }

        @Override
        public int encodedSize(UserGetFriendsAndGroupsListAns value) {
            // Must equal the byte count encode writes, so any field added there must be added here
            // too. For example, update_time=5 costs 2 bytes: key 8 (tag 1 shifted left by three)
            // and the value 5 take one varint byte each. Tags 31 and 32 need two-byte keys, since
            // 31<<3 is 248 and (32<<3)|2 is 258, both above 127.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + UserInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.friend_infos)
                    + GroupInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, value.group_infos)
                    + (value.update_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.update_time) : 0)
                    + (value.is_need_bind_phone != null ? ProtoAdapter.UINT32.encodedSizeWithTag(31, value.is_need_bind_phone) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserGetFriendsAndGroupsListAns value) throws IOException {
            // Fields are written in ascending tag order and null fields are skipped, so they are
            // absent on the wire; the raw unknown-field bytes go last.
            if (value.result_code != null)  ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null)  ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.friend_infos != null) UserInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.friend_infos);
            if (value.group_infos != null) GroupInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.group_infos);
            if (value.update_time != null)  ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.update_time);
            if (value.is_need_bind_phone != null)  ProtoAdapter.UINT32.encodeWithTag(writer, 31, value.is_need_bind_phone);
            if (value.attach_data != null)  ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserGetFriendsAndGroupsListAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token brackets this message's length-delimited region, and nextTag returns -1
            // once that region is used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // If a scalar tag appears more than once, each later value overwrites the
                    // earlier one, so the last one wins.
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    // Each occurrence of tag 3 or 4 appends one entry, keeping wire order; this
                    // depends on the Builder constructor having made the lists empty and mutable.
                    case 3: builder.friend_infos.add(UserInfo.ADAPTER.decode(reader)); break;
                    case 4: builder.group_infos.add(GroupInfo.ADAPTER.decode(reader)); break;
                    case 5: builder.update_time(ProtoAdapter.UINT32.decode(reader)); break;
                    case 31: builder.is_need_bind_phone(ProtoAdapter.UINT32.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // An unrecognized tag is read according to its wire encoding and stored,
                        // so encoding the result writes it back out.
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
        public UserGetFriendsAndGroupsListAns redact(UserGetFriendsAndGroupsListAns value) {
            // Nested friend and group entries are redacted by their own adapters and unknown
            // fields are dropped; the scalar fields and attach_data are left unchanged.
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.friend_infos, UserInfo.ADAPTER);
            Internal.redactElements(builder.group_infos, GroupInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<UserGetFriendsAndGroupsListAns, Builder> {
        public Integer result_code;

        public String result_string;

        public List<UserInfo> friend_infos;

        public List<GroupInfo> group_infos;

        public Integer update_time;

        public Integer is_need_bind_phone;

        public ByteString attach_data;

        public Builder() {
            // Starting with empty mutable lists lets decode add entries one at a time without
            // calling the list setters.
            friend_infos = Internal.newMutableList();
            group_infos = Internal.newMutableList();
        }

        /**
         * 结果代码
         */
        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        /**
         * 结果描述
         */
        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        /**
         * 联系人好友信息
         */
        public Builder friend_infos(List<UserInfo> friend_infos) {
            // Rejects a list with null entries, but keeps the caller's list object itself, so
            // changes the caller makes to it before build still reach the message.
            Internal.checkElementsNotNull(friend_infos);
            this.friend_infos = friend_infos;
            return this;
        }

        /**
         * 群组信息
         */
        public Builder group_infos(List<GroupInfo> group_infos) {
            Internal.checkElementsNotNull(group_infos);
            this.group_infos = group_infos;
            return this;
        }

        /**
         * 更新时间戳
         */
        public Builder update_time(Integer update_time) {
            this.update_time = update_time;
            return this;
        }

        /**
         * 是否需要绑定手机
         */
        public Builder is_need_bind_phone(Integer is_need_bind_phone) {
            this.is_need_bind_phone = is_need_bind_phone;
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
        public UserGetFriendsAndGroupsListAns build() {
            // Unknown fields are those gathered by addUnknownField or addUnknownFields, such as
            // the ones newBuilder carries over.
            return new UserGetFriendsAndGroupsListAns(result_code, result_string, friend_infos, group_infos, update_time, is_need_bind_phone, attach_data, buildUnknownFields());
        }
    }
}
