/*
 * Holds one immutable reply message: a uint32 result code at tag 1, a string at tag 2, a repeated
 * list of GroupInfo messages at tag 3, bytes at tag 32, and any unknown fields. decode fills the
 * nested Builder tag by tag, appending each GroupInfo to its list, then calls build. newBuilder
 * copies a message back into a builder. The nested adapter passes each list element to
 * GroupInfo.ADAPTER and keeps unrecognised tags, writing them back after the known fields.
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

public final class UserQueryGroupInfoAns extends Message<UserQueryGroupInfoAns, UserQueryGroupInfoAns.Builder> {
    public static final ProtoAdapter<UserQueryGroupInfoAns> ADAPTER = new ProtoAdapter_UserQueryGroupInfoAns();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 1)
    public final Integer result_code;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String result_string;

    @WireField(adapter = "com.melvenex.iFOX.protobuf.GroupInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 3)
    public final List<GroupInfo> group_infos;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 32)
    public final ByteString attach_data;

    public UserQueryGroupInfoAns(Integer result_code, String result_string, List<GroupInfo> group_infos, ByteString attach_data) {
        this(result_code, result_string, group_infos, attach_data, ByteString.EMPTY);
    }

    public UserQueryGroupInfoAns(Integer result_code, String result_string, List<GroupInfo> group_infos, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        // Holds an unmodifiable copy of the list passed in, so later changes to a builder's list
        // do not reach a built message.
        this.group_infos = Internal.immutableCopyOf("group_infos", group_infos);
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        // A mutable copy, so adding to the builder's list leaves this message's list untouched.
        builder.group_infos = Internal.copyOf("group_infos", group_infos);
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserQueryGroupInfoAns)) return false;
        UserQueryGroupInfoAns o = (UserQueryGroupInfoAns) other;
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(group_infos, o.group_infos)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The result is cached, with 0 meaning not yet computed, and each step multiplies by 37
        // before adding a field's hash. The list's hash comes from List.hashCode, which depends on
        // element order. So the same groups in another order give a different hash and also
        // compare unequal.
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (group_infos != null ? group_infos.hashCode() : 1);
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
        if (group_infos != null) builder.append(", group_infos=").append(group_infos);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // With result_code 0, result_string null and an empty list, the parts read ",
        // result_code=0, group_infos=[]". Replacing the first ", " gives
        // "UserQueryGroupInfoAns{result_code=0, group_infos=[]}".
        return builder.replace(0, 2, "UserQueryGroupInfoAns{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UserQueryGroupInfoAns, Builder> {
        public Integer result_code;

        public String result_string;

        public List<GroupInfo> group_infos;

        public ByteString attach_data;

        public Builder() {
            // Starts with an empty list so decode can append to it without a null check.
            group_infos = Internal.newMutableList();
        }

        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        public Builder group_infos(List<GroupInfo> group_infos) {
            // Rejects a list holding null elements. The list itself is stored as given, and build
            // makes the copy.
            Internal.checkElementsNotNull(group_infos);
            this.group_infos = group_infos;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserQueryGroupInfoAns build() {
            return new UserQueryGroupInfoAns(result_code, result_string, group_infos, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserQueryGroupInfoAns extends ProtoAdapter<UserQueryGroupInfoAns> {
        ProtoAdapter_UserQueryGroupInfoAns() {
            super(FieldEncoding.LENGTH_DELIMITED, UserQueryGroupInfoAns.class);
        }

        @Override
        public int encodedSize(UserQueryGroupInfoAns value) {
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + GroupInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.group_infos)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserQueryGroupInfoAns value) throws IOException {
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.group_infos != null) GroupInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.group_infos);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserQueryGroupInfoAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // Each occurrence of tag 3 decodes one GroupInfo and appends it, so the list
                    // keeps wire order. For the single-value tags the last value read wins.
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.group_infos.add(GroupInfo.ADAPTER.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // An unrecognised tag is kept with its wire type, so encode can write it
                        // back unchanged.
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
        public UserQueryGroupInfoAns redact(UserQueryGroupInfoAns value) {
            Builder builder = value.newBuilder();
            // Each GroupInfo is replaced by its own adapter's redacted form, and this message's
            // unknown fields are dropped. Result code, string and attach_data are kept.
            Internal.redactElements(builder.group_infos, GroupInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
