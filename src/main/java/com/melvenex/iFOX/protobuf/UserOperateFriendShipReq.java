/*
 * Defines an immutable protobuf request message for the Wire library, with two unsigned 32-bit
 * numbers, a nested UserInfo, a text note and an opaque byte field. Callers fill a Builder, or use
 * a constructor, to get an instance. The shared ADAPTER turns instances into bytes and back:
 * decode fills a Builder tag by tag and then builds. Tags the adapter does not recognise are kept
 * as unknown fields, so a decoded message writes them out again unchanged. The redact method
 * copies a message through newBuilder, redacts the nested UserInfo and drops the unknown fields.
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

public final class UserOperateFriendShipReq extends Message<UserOperateFriendShipReq, UserOperateFriendShipReq.Builder> {
    /**
     * The single adapter that every encode, decode, size and redact call for this type goes
     * through; the constructor also hands it to the Message base class.
     */
    public static final ProtoAdapter<UserOperateFriendShipReq> ADAPTER = new ProtoAdapter_UserOperateFriendShipReq();
    /**
     * The DEFAULT_ constants are never applied by the constructors, the Builder or decode, so a
     * field missing from the input stays null rather than taking these values.
     */
    public static final Integer DEFAULT_OPERATE_TYPE = 0;
    public static final Integer DEFAULT_QUERY_TYPE = 0;
    public static final String DEFAULT_APPLY_DESC = "";
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer operate_type;

    /**
     * 查询类型
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer query_type;

    /**
     * 需要操作的USER_INFO字段
     */
    @WireField(tag = 3, adapter = "com.melvenex.iFOX.protobuf.UserInfo#ADAPTER")
    public final UserInfo user_info;

    /**
     * 申请好友的附言
     */
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String apply_desc;

    /**
     * Tag 32 does not fit in a one-byte key, because 32 shifted left three bits plus wire type 2
     * gives 258, so this field costs two key bytes on the wire, while tags 1 to 4 cost one.
     */
    @WireField(tag = 32, adapter = "com.squareup.wire.ProtoAdapter#BYTES")
    public final ByteString attach_data;

    public UserOperateFriendShipReq(Integer operate_type, Integer query_type, UserInfo user_info, String apply_desc, ByteString attach_data) {
        // Used for messages built in code, which start with no unknown fields.
        this(operate_type, query_type, user_info, apply_desc, attach_data, ByteString.EMPTY);
    }

    public UserOperateFriendShipReq(Integer operate_type, Integer query_type, UserInfo user_info, String apply_desc, ByteString attach_data, ByteString unknownFields) {
        // The unknown-field bytes go to the base class, which returns them from unknownFields()
        // for equals, hashCode, encode and newBuilder.
        super(ADAPTER, unknownFields);
        this.operate_type = operate_type;
        this.query_type = query_type;
        this.user_info = user_info;
        this.apply_desc = apply_desc;
        this.attach_data = attach_data;
    }

    /**
     * Copies every field and the unknown fields, so building the result without changes gives a
     * message equal to this one.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.operate_type = operate_type;
        builder.query_type = query_type;
        builder.user_info = user_info;
        builder.apply_desc = apply_desc;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserOperateFriendShipReq)) return false;
        UserOperateFriendShipReq o = (UserOperateFriendShipReq) other;
        // Unknown fields are compared as well, so two messages with the same known fields but
        // different extra tags are not equal; Internal.equals treats two nulls as equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(operate_type, o.operate_type)
                && Internal.equals(query_type, o.query_type)
                && Internal.equals(user_info, o.user_info)
                && Internal.equals(apply_desc, o.apply_desc)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // Reads the hash cached in the inherited hashCode field, where 0 means not yet computed; a
        // message whose hash really works out to 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (operate_type != null ? operate_type.hashCode() : 0);
            result = result * 37 + (query_type != null ? query_type.hashCode() : 0);
            result = result * 37 + (user_info != null ? user_info.hashCode() : 0);
            result = result * 37 + (apply_desc != null ? apply_desc.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (operate_type != null) builder.append(", operate_type=").append(operate_type);
        if (query_type != null) builder.append(", query_type=").append(query_type);
        if (user_info != null) builder.append(", user_info=").append(user_info);
        if (apply_desc != null) builder.append(", apply_desc=").append(apply_desc);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Each present field adds a leading ", ", and replace swaps the first two characters for
        // the type name; with only operate_type=3 set this gives
        // UserOperateFriendShipReq{operate_type=3}, and with nothing set the empty buffer becomes
        // UserOperateFriendShipReq{}.
        return builder.replace(0, 2, "UserOperateFriendShipReq{").append('}').toString();
    }

    /**
     * Mutable, and its fields are public so decode and redact can read or assign them directly;
     * build() never checks for nulls, so every field may be left unset.
     */
    public static final class Builder extends Message.Builder<UserOperateFriendShipReq, Builder> {
        public Integer operate_type;

        public Integer query_type;

        public UserInfo user_info;

        public String apply_desc;

        public ByteString attach_data;

        public Builder() {
        }

        public Builder operate_type(Integer operate_type) {
            this.operate_type = operate_type;
            return this;
        }

        /**
         * 查询类型
         */
        public Builder query_type(Integer query_type) {
            this.query_type = query_type;
            return this;
        }

        /**
         * 需要操作的USER_INFO字段
         */
        public Builder user_info(UserInfo user_info) {
            this.user_info = user_info;
            return this;
        }

        /**
         * 申请好友的附言
         */
        public Builder apply_desc(String apply_desc) {
            this.apply_desc = apply_desc;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserOperateFriendShipReq build() {
            // buildUnknownFields packs the unknown fields gathered by addUnknownField or
            // addUnknownFields into the bytes stored on the message.
            return new UserOperateFriendShipReq(operate_type, query_type, user_info, apply_desc, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserOperateFriendShipReq extends ProtoAdapter<UserOperateFriendShipReq> {
        ProtoAdapter_UserOperateFriendShipReq() {
            // Length-delimited encoding means that when this message is nested in another, it is
            // written as a length prefix followed by the encodedSize bytes.
            super(FieldEncoding.LENGTH_DELIMITED, UserOperateFriendShipReq.class);
        }

        @Override
        public int encodedSize(UserOperateFriendShipReq value) {
            // Must stay in step with encode, with the same null checks and tags, because the
            // length prefix of an enclosing message comes from this sum. For example,
            // operate_type=1 alone gives one key byte plus one value byte, so 2.
            return (value.operate_type != null ? UINT32.encodedSizeWithTag(1, value.operate_type) : 0)
                    + (value.query_type != null ? UINT32.encodedSizeWithTag(2, value.query_type) : 0)
                    + (value.user_info != null ? UserInfo.ADAPTER.encodedSizeWithTag(3, value.user_info) : 0)
                    + (value.apply_desc != null ? STRING.encodedSizeWithTag(4, value.apply_desc) : 0)
                    + (value.attach_data != null ? BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserOperateFriendShipReq value) throws IOException {
            if (value.operate_type != null) UINT32.encodeWithTag(writer, 1, value.operate_type);
            if (value.query_type != null) UINT32.encodeWithTag(writer, 2, value.query_type);
            if (value.user_info != null) UserInfo.ADAPTER.encodeWithTag(writer, 3, value.user_info);
            if (value.apply_desc != null) STRING.encodeWithTag(writer, 4, value.apply_desc);
            if (value.attach_data != null) BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown fields are written after the known ones as the raw bytes kept at decode
            // time, tags included.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserOperateFriendShipReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token returned by beginMessage limits nextTag to this message's bytes and must
            // be given back to endMessage once the loop ends.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of the message. If a tag appears twice, the setter
            // runs twice and the later value replaces the earlier, nested user_info included.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.operate_type(UINT32.decode(reader));
                        break;
                    case 2:
                        builder.query_type(UINT32.decode(reader));
                        break;
                    case 3:
                        builder.user_info(UserInfo.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.apply_desc(STRING.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(BYTES.decode(reader));
                        break;
                    default: {
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // stored with that type, so encode can write it back exactly.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the scope opened by beginMessage, so the reader continues after this message
            // when it is nested in another.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserOperateFriendShipReq redact(UserOperateFriendShipReq value) {
            Builder builder = value.newBuilder();
            // Only the nested message is passed through redaction; the numbers, note and byte
            // field are copied over as they are.
            if (builder.user_info != null) builder.user_info = UserInfo.ADAPTER.redact(builder.user_info);
            // Unknown fields are removed because their contents are not known and so cannot be
            // redacted field by field.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
