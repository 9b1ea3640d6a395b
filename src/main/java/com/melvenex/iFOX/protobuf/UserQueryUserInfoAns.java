/*
 * Carries the answer to a user-info query as an immutable Wire protobuf message. It holds a result
 * code, a result text, a repeated list of UserDetailInfo entries on tag 3 and an opaque attachment
 * blob on tag 32. UserDetailInfo.ADAPTER is the element codec used to size, write, read and redact
 * list entries. Messages come from Builder or from ADAPTER.decode, which appends one decoded
 * element per tag-3 record to the builder's list before build. Scalar fields may be null, meaning
 * absent, and no code here applies the DEFAULT_ constants.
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

public final class UserQueryUserInfoAns extends Message<UserQueryUserInfoAns, UserQueryUserInfoAns.Builder> {
    public static final ProtoAdapter<UserQueryUserInfoAns> ADAPTER = new ProtoAdapter_UserQueryUserInfoAns();

    public static final Integer DEFAULT_RESULT_CODE = Integer.valueOf(0);
    public static final String DEFAULT_RESULT_STRING = "";
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    private static final long serialVersionUID = 0;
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
     * Each element is written as its own tag-3 record, so an empty list writes nothing and two
     * elements write two records in list order.
     */
    @WireField(
            tag = 3,
            adapter = "com.melvenex.iFOX.protobuf.UserDetailInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<UserDetailInfo> user_detail_infos;
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public UserQueryUserInfoAns(Integer result_code, String result_string, List<UserDetailInfo> user_detail_infos, ByteString attach_data) {
        this(result_code, result_string, user_detail_infos, attach_data, ByteString.EMPTY);
    }

    /**
     * The list is stored through Internal.immutableCopyOf, labelled with the field name; scalar
     * fields are stored as given.
     */
    public UserQueryUserInfoAns(Integer result_code, String result_string, List<UserDetailInfo> user_detail_infos, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.user_detail_infos = Internal.immutableCopyOf("user_detail_infos", user_detail_infos);
        this.attach_data = attach_data;
    }

    /**
     * The builder's list comes from Internal.copyOf, and redact later edits that builder list in
     * place; scalars and unknown fields carry over unchanged.
     */
    public UserQueryUserInfoAns.Builder newBuilder() {
        UserQueryUserInfoAns.Builder builder = new UserQueryUserInfoAns.Builder();
        builder.result_code = this.result_code;
        builder.result_string = this.result_string;
        builder.user_detail_infos = Internal.copyOf("user_detail_infos", this.user_detail_infos);
        builder.attach_data = this.attach_data;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof UserQueryUserInfoAns)) {
            return false;
        } else {
            UserQueryUserInfoAns o = (UserQueryUserInfoAns) other;
            // Lists compare with List.equals, so the same entries in a different order make the
            // messages unequal.
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.result_code, o.result_code) && Internal.equals(this.result_string, o.result_string) && Internal.equals(this.user_detail_infos, o.user_detail_infos) && Internal.equals(this.attach_data, o.attach_data);
        }
    }

    /**
     * Same 37-based mix as the other message types, except that a null list contributes 1 instead
     * of 0; a non-null list contributes its ordered List.hashCode.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.result_code != null ? this.result_code.hashCode() : 0);
            result = result * 37 + (this.result_string != null ? this.result_string.hashCode() : 0);
            result = result * 37 + (this.user_detail_infos != null ? this.user_detail_infos.hashCode() : 1);
            result = result * 37 + (this.attach_data != null ? this.attach_data.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.result_code != null) {
            builder.append(", result_code=").append(this.result_code);
        }

        if (this.result_string != null) {
            builder.append(", result_string=").append(this.result_string);
        }

        // Unlike the scalar fields, the list is printed whenever it is non-null, even when empty,
        // using the list's own toString.
        if (this.user_detail_infos != null) {
            builder.append(", user_detail_infos=").append(this.user_detail_infos);
        }

        if (this.attach_data != null) {
            builder.append(", attach_data=").append(this.attach_data);
        }

        return builder.replace(0, 2, "UserQueryUserInfoAns{").append('}').toString();
    }

    private static final class ProtoAdapter_UserQueryUserInfoAns extends ProtoAdapter<UserQueryUserInfoAns> {
        ProtoAdapter_UserQueryUserInfoAns() {
            super(FieldEncoding.LENGTH_DELIMITED, UserQueryUserInfoAns.class);
        }

        public int encodedSize(UserQueryUserInfoAns value) {
            // The repeated adapter adds up each element's tagged size, so an empty list adds 0; an
            // answer holding only result_code 0 sizes to 2 bytes (key 0x08 plus varint 0).
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0) + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0) + UserDetailInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.user_detail_infos) + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, UserQueryUserInfoAns value) throws IOException {
            if (value.result_code != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            }

            if (value.result_string != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            }

            // Each element gets its own tag-3 key, and writing follows list order, which decode
            // restores by appending.
            if (value.user_detail_infos != null) {
                UserDetailInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.user_detail_infos);
            }

            if (value.attach_data != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            }

            writer.writeBytes(value.unknownFields());
        }

        public UserQueryUserInfoAns decode(ProtoReader reader) throws IOException {
            // The new Builder already holds an empty mutable list, so the tag-3 case can append
            // without a null check.
            UserQueryUserInfoAns.Builder builder = new UserQueryUserInfoAns.Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        builder.result_code(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.result_string(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        // Appends one element per occurrence, unlike tags 1, 2 and 32, where a
                        // later value replaces an earlier one.
                        builder.user_detail_infos.add(UserDetailInfo.ADAPTER.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    // Unrecognized tags are decoded by wire type and kept, so encode can write
                    // them back after the known fields.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        /**
         * Runs UserDetailInfo.ADAPTER's redact over every list element in the builder, then drops
         * unknown fields; the top-level scalar fields are kept.
         */
        public UserQueryUserInfoAns redact(UserQueryUserInfoAns value) {
            UserQueryUserInfoAns.Builder builder = value.newBuilder();
            Internal.redactElements(builder.user_detail_infos, UserDetailInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<UserQueryUserInfoAns, UserQueryUserInfoAns.Builder> {
        public Integer result_code;
        public String result_string;
        /**
         * Starts as an empty mutable list so decode can add elements to it directly.
         */
        public List<UserDetailInfo> user_detail_infos = Internal.newMutableList();
        public ByteString attach_data;

        public Builder() {
        }

        public UserQueryUserInfoAns.Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        public UserQueryUserInfoAns.Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        /**
         * Internal.checkElementsNotNull runs before the list is kept; the caller's list object
         * itself is stored, so edits the caller makes to it later show up in this builder until
         * build.
         */
        public UserQueryUserInfoAns.Builder user_detail_infos(List<UserDetailInfo> user_detail_infos) {
            Internal.checkElementsNotNull(user_detail_infos);
            this.user_detail_infos = user_detail_infos;
            return this;
        }

        public UserQueryUserInfoAns.Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        /**
         * Passes the builder's list to the constructor, which stores it through
         * Internal.immutableCopyOf.
         */
        public UserQueryUserInfoAns build() {
            return new UserQueryUserInfoAns(this.result_code, this.result_string, this.user_detail_infos, this.attach_data, this.buildUnknownFields());
        }
    }
}
