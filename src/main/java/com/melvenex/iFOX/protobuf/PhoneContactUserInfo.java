/*
 * Holds three optional fields as an immutable Wire protobuf message: two strings at tags 1 and 2
 * and a nested UserDetailInfo message at tag 3. The nested adapter decodes into a Builder through
 * its setters and keeps unrecognized tags as unknown bytes; build passes the fields plus those
 * bytes to the four-argument constructor. Encoding skips null fields, writes the present ones in
 * tag order and appends the unknown bytes, and encodedSize adds up the same pieces so the two stay
 * in step. Redaction also runs the nested message through UserDetailInfo.ADAPTER.redact.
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

public final class PhoneContactUserInfo extends Message<PhoneContactUserInfo, PhoneContactUserInfo.Builder> {
    public static final ProtoAdapter<PhoneContactUserInfo> ADAPTER = new ProtoAdapter_PhoneContactUserInfo();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_CONTACT_NAME = "";

    public static final String DEFAULT_CONTACT_PHONE = "";

    /**
     * 联系人姓名
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String contact_name;

    /**
     * 联系人手机号
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String contact_phone;

    /**
     * 该联系人的用户信息
     */
    @WireField(
            tag = 3,
            adapter = "com.melvenex.iFOX.protobuf.UserDetailInfo#ADAPTER"
    )
    public final UserDetailInfo contact_user_info;

    public PhoneContactUserInfo(String contact_name, String contact_phone, UserDetailInfo contact_user_info) {
        this(contact_name, contact_phone, contact_user_info, ByteString.EMPTY);
    }

    public PhoneContactUserInfo(String contact_name, String contact_phone, UserDetailInfo contact_user_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.contact_name = contact_name;
        this.contact_phone = contact_phone;
        this.contact_user_info = contact_user_info;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.contact_name = contact_name;
        builder.contact_phone = contact_phone;
        builder.contact_user_info = contact_user_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PhoneContactUserInfo)) return false;
        PhoneContactUserInfo o = (PhoneContactUserInfo) other;
        // Unknown fields count toward equality, so two messages with the same three fields differ
        // if one of them was decoded with extra tags; the nested message is compared with its own
        // equals.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(contact_name, o.contact_name)
                && Internal.equals(contact_phone, o.contact_phone)
                && Internal.equals(contact_user_info, o.contact_user_info);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Cached in the inherited hashCode field, with 0 meaning not yet computed; each null
            // field contributes 0, so with all three fields null the result is unknownFieldsHash *
            // 37 * 37 * 37.
            result = unknownFields().hashCode();
            result = result * 37 + (contact_name != null ? contact_name.hashCode() : 0);
            result = result * 37 + (contact_phone != null ? contact_phone.hashCode() : 0);
            result = result * 37 + (contact_user_info != null ? contact_user_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (contact_name != null) builder.append(", contact_name=").append(contact_name);
        if (contact_phone != null) builder.append(", contact_phone=").append(contact_phone);
        if (contact_user_info != null) builder.append(", contact_user_info=").append(contact_user_info);
        // With only contact_phone set, the buffer holds ", contact_phone=..." and replace(0, 2,
        // ...) turns its leading comma and space into PhoneContactUserInfo{.
        return builder.replace(0, 2, "PhoneContactUserInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_PhoneContactUserInfo extends ProtoAdapter<PhoneContactUserInfo> {
        ProtoAdapter_PhoneContactUserInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, PhoneContactUserInfo.class);
        }

        @Override
        public int encodedSize(PhoneContactUserInfo value) {
            // This total must equal exactly the bytes encode writes, since an enclosing message
            // uses it as the length prefix; a null field adds nothing, matching the write that
            // encode skips.
            return (value.contact_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.contact_name) : 0)
                    + (value.contact_phone != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.contact_phone) : 0)
                    + (value.contact_user_info != null ? UserDetailInfo.ADAPTER.encodedSizeWithTag(3, value.contact_user_info) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PhoneContactUserInfo value) throws IOException {
            if (value.contact_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contact_name);
            if (value.contact_phone != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.contact_phone);
            // The nested message goes out as a tag-3 length-delimited record whose length comes
            // from UserDetailInfo.ADAPTER.encodedSize.
            if (value.contact_user_info != null) UserDetailInfo.ADAPTER.encodeWithTag(writer, 3, value.contact_user_info);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PhoneContactUserInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // If a tag repeats, the later value replaces the earlier one through the
                    // setter; a second tag 3 replaces the nested message rather than merging with
                    // it.
                    case 1: builder.contact_name(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.contact_phone(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.contact_user_info(UserDetailInfo.ADAPTER.decode(reader)); break;
                    default: {
                        // Other tags are read raw by their wire encoding and kept, so encode can
                        // write them back unchanged.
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
        public PhoneContactUserInfo redact(PhoneContactUserInfo value) {
            Builder builder = value.newBuilder();
            // The nested message is redacted before unknown fields are cleared, so whatever
            // UserDetailInfo.ADAPTER.redact removes is removed here too; contact_name and
            // contact_phone are kept.
            if (builder.contact_user_info != null) builder.contact_user_info = UserDetailInfo.ADAPTER.redact(builder.contact_user_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<PhoneContactUserInfo, Builder> {
        public String contact_name;

        public String contact_phone;

        public UserDetailInfo contact_user_info;

        /**
         * All fields start null, meaning absent; decode sets only the tags it meets.
         */
        public Builder() {
        }

        /**
         * 联系人姓名
         */
        public Builder contact_name(String contact_name) {
            this.contact_name = contact_name;
            return this;
        }

        /**
         * 联系人手机号
         */
        public Builder contact_phone(String contact_phone) {
            this.contact_phone = contact_phone;
            return this;
        }

        /**
         * 该联系人的用户信息
         */
        public Builder contact_user_info(UserDetailInfo contact_user_info) {
            this.contact_user_info = contact_user_info;
            return this;
        }

        @Override
        public PhoneContactUserInfo build() {
            return new PhoneContactUserInfo(contact_name, contact_phone, contact_user_info, buildUnknownFields());
        }
    }
}
