/*
 * Immutable protobuf message on the Wire runtime with four optional fields: a uint32 login_type at
 * tag 1 and three strings at tags 2 to 4. The nested Builder collects values, and build() freezes
 * them together with any unknown fields. The private adapter sizes, writes and reads the wire
 * form, keeping unrecognised tags as unknown fields and writing them back after the known ones.
 * Every field may be null, meaning absent; null fields are skipped on encode and left out of
 * toString.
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

public final class UserPlatformInfo extends Message<UserPlatformInfo, UserPlatformInfo.Builder> {
    public static final ProtoAdapter<UserPlatformInfo> ADAPTER = new ProtoAdapter_UserPlatformInfo();
    /**
     * These defaults are not applied anywhere here: the constructors, the builder and decode all
     * leave a missing field null rather than "" or 0.
     */
    public static final Integer DEFAULT_LOGIN_TYPE = 0;
    public static final String DEFAULT_LOGIN_ID = "";
    public static final String DEFAULT_LOGIN_PASSWD_TOKEN = "";
    public static final String DEFAULT_WX_UNION_ID = "";
    private static final long serialVersionUID = 0;
    /**
     * Declared uint32 on the wire but held as a Java Integer, so a value above Integer.MAX_VALUE
     * arrives as a negative int.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer login_type;
    /**
     * 登录id
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String login_id;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String login_passwd_token;
    /**
     * 微信unionId
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String wx_union_id;

    public UserPlatformInfo(Integer login_type, String login_id, String login_passwd_token, String wx_union_id) {
        // Passes an empty unknown-field set, so a message built in code encodes only its four
        // declared fields.
        this(login_type, login_id, login_passwd_token, wx_union_id, ByteString.EMPTY);
    }

    /**
     * Every argument is stored as given, with no null checks; unknownFields is kept by Message and
     * appended raw on encode.
     */
    public UserPlatformInfo(Integer login_type, String login_id, String login_passwd_token, String wx_union_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.login_type = login_type;
        this.login_id = login_id;
        this.login_passwd_token = login_passwd_token;
        this.wx_union_id = wx_union_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.login_type = login_type;
        builder.login_id = login_id;
        builder.login_passwd_token = login_passwd_token;
        builder.wx_union_id = wx_union_id;
        // Copying the unknown fields lets build() on an untouched builder produce a message equal
        // to this one.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserPlatformInfo)) return false;
        UserPlatformInfo o = (UserPlatformInfo) other;
        // Unknown fields are compared too, so messages that differ only in preserved unknown bytes
        // are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(login_type, o.login_type)
                && Internal.equals(login_id, o.login_id)
                && Internal.equals(login_passwd_token, o.login_passwd_token)
                && Internal.equals(wx_union_id, o.wx_union_id);
    }

    @Override
    public int hashCode() {
        // The inherited cache field uses 0 for "not computed", so a hash that is exactly 0 is
        // recomputed on each call. Fields are folded in declaration order with multiplier 37, so
        // swapping the values of login_id and wx_union_id normally changes the hash even though
        // the same strings are present.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (login_type != null ? login_type.hashCode() : 0);
            result = result * 37 + (login_id != null ? login_id.hashCode() : 0);
            result = result * 37 + (login_passwd_token != null ? login_passwd_token.hashCode() : 0);
            result = result * 37 + (wx_union_id != null ? wx_union_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (login_type != null) builder.append(", login_type=").append(login_type);
        if (login_id != null) builder.append(", login_id=").append(login_id);
        if (login_passwd_token != null)
            builder.append(", login_passwd_token=").append(login_passwd_token);
        if (wx_union_id != null) builder.append(", wx_union_id=").append(wx_union_id);
        // Each present field adds a leading ", ", which the replace turns into the class name.
        // With login_type = 1 and login_id = "a", ", login_type=1, login_id=a" becomes
        // "UserPlatformInfo{login_type=1, login_id=a}"; with all fields null the empty builder
        // yields "UserPlatformInfo{}".
        return builder.replace(0, 2, "UserPlatformInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UserPlatformInfo, Builder> {
        public Integer login_type;

        public String login_id;

        public String login_passwd_token;

        public String wx_union_id;

        public Builder() {
        }

        public Builder login_type(Integer login_type) {
            this.login_type = login_type;
            return this;
        }

        /**
         * 登录id
         */
        public Builder login_id(String login_id) {
            this.login_id = login_id;
            return this;
        }

        public Builder login_passwd_token(String login_passwd_token) {
            this.login_passwd_token = login_passwd_token;
            return this;
        }

        /**
         * 微信unionId
         */
        public Builder wx_union_id(String wx_union_id) {
            this.wx_union_id = wx_union_id;
            return this;
        }

        @Override
        public UserPlatformInfo build() {
            // Fields never set stay null in the result, and unknown fields are those added by
            // newBuilder or by decode.
            return new UserPlatformInfo(
                    login_type,
                    login_id,
                    login_passwd_token,
                    wx_union_id,
                    buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserPlatformInfo extends ProtoAdapter<UserPlatformInfo> {
        ProtoAdapter_UserPlatformInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, UserPlatformInfo.class);
        }

        @Override
        public int encodedSize(UserPlatformInfo value) {
            // Must match encode exactly, since Wire uses it for the length prefix when this
            // message is nested. Example: login_type = 1 takes 2 bytes and login_id "abc" takes 5
            // (key, length, three bytes). STRING sizes count UTF-8 bytes, so a non-ASCII character
            // adds more than one.
            return (value.login_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.login_type) : 0)
                    + (value.login_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.login_id) : 0)
                    + (value.login_passwd_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.login_passwd_token) : 0)
                    + (value.wx_union_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.wx_union_id) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserPlatformInfo value) throws IOException {
            if (value.login_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.login_type);
            if (value.login_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.login_id);
            if (value.login_passwd_token != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.login_passwd_token);
            if (value.wx_union_id != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.wx_union_id);
            // Unknown fields go last as raw bytes, so tags this adapter does not know reappear in
            // the output after the four known fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserPlatformInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 when this message's bytes are exhausted; a repeated tag
            // overwrites the earlier value through the builder setter.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.login_type(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.login_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.login_passwd_token(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.wx_union_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    default: {
                        // Any other tag is decoded by its wire type alone and stored, so a round
                        // trip through this class keeps it.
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
        public UserPlatformInfo redact(UserPlatformInfo value) {
            // Only the unknown fields are cleared; all four declared fields pass through
            // unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
