/*
 * Defines an immutable protobuf answer message for the Wire library, with an unsigned result
 * number, a result text, a nested GroupInfo and an opaque byte field. It follows the same pattern
 * as its request counterpart: a Builder collects fields, and build() freezes them together with
 * any unknown fields. The shared ADAPTER sizes, writes and reads the wire form; decode keeps
 * unrecognised tags so that re-encoding preserves them. Redaction copies the message, redacts only
 * the nested GroupInfo and drops unknown fields.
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

public final class UserOperateGroupInfoAns extends Message<UserOperateGroupInfoAns, UserOperateGroupInfoAns.Builder> {
    /**
     * All wire work for this type goes through this one adapter, which is also passed to the base
     * class in the constructor.
     */
    public static final ProtoAdapter<UserOperateGroupInfoAns> ADAPTER = new ProtoAdapter_UserOperateGroupInfoAns();
    /**
     * These defaults are only published values; no code here applies them, so an absent
     * result_code stays null instead of becoming 0.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;
    public static final String DEFAULT_RESULT_STRING = "";
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer result_code;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String result_string;

    @WireField(tag = 3, adapter = "com.melvenex.iFOX.protobuf.GroupInfo#ADAPTER")
    public final GroupInfo group_info;

    /**
     * Tag 32 with wire type 2 has the key 258, which takes two varint bytes, one more than the
     * keys of tags 1 to 3.
     */
    @WireField(tag = 32, adapter = "com.squareup.wire.ProtoAdapter#BYTES")
    public final ByteString attach_data;

    public UserOperateGroupInfoAns(Integer result_code, String result_string, GroupInfo group_info, ByteString attach_data) {
        // Delegates with no unknown fields, the right choice for an answer built in code rather
        // than decoded.
        this(result_code, result_string, group_info, attach_data, ByteString.EMPTY);
    }

    public UserOperateGroupInfoAns(Integer result_code, String result_string, GroupInfo group_info, ByteString attach_data, ByteString unknownFields) {
        // The base class stores the adapter and the unknown bytes; unknownFields() later returns
        // these bytes.
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.group_info = group_info;
        this.attach_data = attach_data;
    }

    /**
     * A copy through this builder keeps unknown fields, so an edited answer still carries tags
     * this code does not know.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.group_info = group_info;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserOperateGroupInfoAns)) return false;
        UserOperateGroupInfoAns o = (UserOperateGroupInfoAns) other;
        // Fields are compared with null treated as equal to null. The unknown bytes take part too,
        // so answers that decode the same but carry different extra tags differ.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(group_info, o.group_info)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The hash is cached after the first call. Starting from the unknown-field hash, each
        // field in turn multiplies the running value by 37 and adds its own hash, or 0 when null.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (group_info != null ? group_info.hashCode() : 0);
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
        if (group_info != null) builder.append(", group_info=").append(group_info);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Strips the ", " added in front of the first present field; an answer with result_code=0
        // and result_string=ok prints UserOperateGroupInfoAns{result_code=0, result_string=ok}.
        return builder.replace(0, 2, "UserOperateGroupInfoAns{").append('}').toString();
    }

    /**
     * The fields may be set directly or through the chaining setters below; nothing is required
     * before build().
     */
    public static final class Builder extends Message.Builder<UserOperateGroupInfoAns, Builder> {
        public Integer result_code;

        public String result_string;

        public GroupInfo group_info;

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

        public Builder group_info(GroupInfo group_info) {
            this.group_info = group_info;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserOperateGroupInfoAns build() {
            // Hands the collected unknown fields over as bytes; the builder itself is not cleared,
            // so it can be built again.
            return new UserOperateGroupInfoAns(result_code, result_string, group_info, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserOperateGroupInfoAns extends ProtoAdapter<UserOperateGroupInfoAns> {
        ProtoAdapter_UserOperateGroupInfoAns() {
            // Declared length-delimited, so a parent message writes this answer as a byte length
            // followed by its fields.
            super(FieldEncoding.LENGTH_DELIMITED, UserOperateGroupInfoAns.class);
        }

        @Override
        public int encodedSize(UserOperateGroupInfoAns value) {
            // Mirrors the checks and tags in encode field by field. A one-byte result_string "ok"
            // counts 1 key byte, 1 length byte and 2 data bytes, 4 in all.
            return (value.result_code != null ? UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.group_info != null ? GroupInfo.ADAPTER.encodedSizeWithTag(3, value.group_info) : 0)
                    + (value.attach_data != null ? BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserOperateGroupInfoAns value) throws IOException {
            if (value.result_code != null) UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.group_info != null) GroupInfo.ADAPTER.encodeWithTag(writer, 3, value.group_info);
            if (value.attach_data != null) BYTES.encodeWithTag(writer, 32, value.attach_data);
            // The raw unknown bytes are appended last, in the order they were read.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserOperateGroupInfoAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // Pairs with endMessage below; between the two calls nextTag reports tags only from
            // this answer's bytes.
            long token = reader.beginMessage();
            // Fields are accepted in any order, and a repeated tag overwrites the earlier value.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.result_code(UINT32.decode(reader));
                        break;
                    case 2:
                        builder.result_string(STRING.decode(reader));
                        break;
                    case 3:
                        builder.group_info(GroupInfo.ADAPTER.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(BYTES.decode(reader));
                        break;
                    default: {
                        // The wire type decides how many bytes are skipped and which raw value is
                        // kept for re-encoding.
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
        public UserOperateGroupInfoAns redact(UserOperateGroupInfoAns value) {
            // Starts from a full copy, so the result code, text and byte field pass through
            // unchanged.
            Builder builder = value.newBuilder();
            // Only the nested group info goes through its own adapter's redaction, and only when
            // it is set.
            if (builder.group_info != null) builder.group_info = GroupInfo.ADAPTER.redact(builder.group_info);
            // Unknown fields are cleared because their contents are not known and so cannot be
            // redacted.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
