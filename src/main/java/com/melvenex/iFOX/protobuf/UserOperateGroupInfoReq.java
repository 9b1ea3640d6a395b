/*
 * Immutable protobuf message holding two unsigned 32-bit codes, a nested GroupInfo message and an
 * opaque byte payload, each optional and left null when absent from input. Values are gathered in
 * the nested Builder, whose build() hands them, together with any collected unknown fields, to the
 * full constructor; newBuilder() copies them back out so a changed copy can be made. The private
 * adapter, published as ADAPTER, converts instances to wire bytes and back by field tag. It hands
 * the nested message to GroupInfo.ADAPTER and keeps unrecognized tags as unknown fields, so they
 * survive a decode and re-encode.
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

public final class UserOperateGroupInfoReq extends Message<UserOperateGroupInfoReq, UserOperateGroupInfoReq.Builder> {
    public static final ProtoAdapter<UserOperateGroupInfoReq> ADAPTER = new ProtoAdapter_UserOperateGroupInfoReq();

    /**
     * Neither the constructors nor the adapter apply these defaults; a field missing from the
     * input stays null, so a caller wanting the proto default has to fall back to these constants
     * itself.
     */
    public static final Integer DEFAULT_OPERATE_TYPE = 0;

    public static final Integer DEFAULT_QUERY_GROUP_INFO_TYPE = 0;

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    /**
     * Encoded as an unsigned 32-bit varint but held in a signed Integer, so wire values above
     * Integer.MAX_VALUE read as negative numbers in Java.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer operate_type;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer query_group_info_type;

    @WireField(
            tag = 3,
            adapter = "com.melvenex.iFOX.protobuf.GroupInfo#ADAPTER"
    )
    public final GroupInfo group_info;

    /**
     * With length-delimited encoding, the key for tag 32 is (32 << 3) | 2 = 258, which is above
     * 127 and so takes two varint bytes, while tags 1 to 3 fit in one.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public UserOperateGroupInfoReq(Integer operate_type, Integer query_group_info_type, GroupInfo group_info, ByteString attach_data) {
        // Delegates with an empty unknown-field set, so such a message equals a decoded one only
        // if the decoded one carried no unrecognized tags.
        this(operate_type, query_group_info_type, group_info, attach_data, ByteString.EMPTY);
    }

    public UserOperateGroupInfoReq(Integer operate_type, Integer query_group_info_type, GroupInfo group_info, ByteString attach_data, ByteString unknownFields) {
        // The superclass keeps the adapter and unknown fields; the four values are stored as
        // given, with no null checks.
        super(ADAPTER, unknownFields);
        this.operate_type = operate_type;
        this.query_group_info_type = query_group_info_type;
        this.group_info = group_info;
        this.attach_data = attach_data;
    }

    /**
     * Fills a fresh Builder, so edits to the builder leave this message unchanged; the adapter's
     * redact starts from this copy.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.operate_type = operate_type;
        builder.query_group_info_type = query_group_info_type;
        builder.group_info = group_info;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserOperateGroupInfoReq)) return false;
        UserOperateGroupInfoReq o = (UserOperateGroupInfoReq) other;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different unrecognized tags compare unequal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(operate_type, o.operate_type)
                && Internal.equals(query_group_info_type, o.query_group_info_type)
                && Internal.equals(group_info, o.group_info)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed;
        // each field is folded in with multiplier 37 and a null field counts as 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (operate_type != null ? operate_type.hashCode() : 0);
            result = result * 37 + (query_group_info_type != null ? query_group_info_type.hashCode() : 0);
            result = result * 37 + (group_info != null ? group_info.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (operate_type != null) builder.append(", operate_type=").append(operate_type);
        if (query_group_info_type != null) builder.append(", query_group_info_type=").append(query_group_info_type);
        if (group_info != null) builder.append(", group_info=").append(group_info);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Every present field is appended with a leading ", ", and replace(0, 2, ...) swaps the
        // first separator for the class name, so only operate_type=3 prints
        // UserOperateGroupInfoReq{operate_type=3}; with no fields set, replace on the empty buffer
        // still gives UserOperateGroupInfoReq{}.
        return builder.replace(0, 2, "UserOperateGroupInfoReq{").append('}').toString();
    }

    /**
     * Mutable staging object: the public fields and chaining setters accept any value, including
     * null to clear a field, and nothing is checked until build().
     */
    public static final class Builder extends Message.Builder<UserOperateGroupInfoReq, Builder> {
        public Integer operate_type;

        public Integer query_group_info_type;

        public GroupInfo group_info;

        public ByteString attach_data;

        public Builder() {
        }

        public Builder operate_type(Integer operate_type) {
            this.operate_type = operate_type;
            return this;
        }

        public Builder query_group_info_type(Integer query_group_info_type) {
            this.query_group_info_type = query_group_info_type;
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
        public UserOperateGroupInfoReq build() {
            // buildUnknownFields returns what addUnknownField or addUnknownFields stored in this
            // builder, which is how tags skipped by decode reach the message.
            return new UserOperateGroupInfoReq(operate_type, query_group_info_type, group_info, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserOperateGroupInfoReq extends ProtoAdapter<UserOperateGroupInfoReq> {
        ProtoAdapter_UserOperateGroupInfoReq() {
            // Declares the message as length-delimited, the framing it gets when nested inside
            // another message.
            super(FieldEncoding.LENGTH_DELIMITED, UserOperateGroupInfoReq.class);
        }

        @Override
        public int encodedSize(UserOperateGroupInfoReq value) {
            // Must match encode byte for byte: each non-null field adds its tag-plus-value size
            // and unknown fields add their raw length, so a message with every field null and no
            // unknown fields has size 0.
            return (value.operate_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.operate_type) : 0)
                    + (value.query_group_info_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.query_group_info_type) : 0)
                    + (value.group_info != null ? GroupInfo.ADAPTER.encodedSizeWithTag(3, value.group_info) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserOperateGroupInfoReq value) throws IOException {
            // Fields go out in ascending tag order, null ones skipped, followed by the unknown
            // fields' stored raw bytes.
            if (value.operate_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.operate_type);
            if (value.query_group_info_type != null)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.query_group_info_type);
            if (value.group_info != null) GroupInfo.ADAPTER.encodeWithTag(writer, 3, value.group_info);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserOperateGroupInfoReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the read so the reader knows where this message
            // stops when nested; nextTag returns -1 at that point.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                // A tag that appears twice overwrites the earlier value, so the last occurrence
                // wins, including for the nested group_info.
                switch (tag) {
                    case 1:
                        builder.operate_type(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.query_group_info_type(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 3:
                        builder.group_info(GroupInfo.ADAPTER.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        // Unrecognized tags are read with the raw adapter for their wire type and
                        // kept, so re-encoding writes them back out.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserOperateGroupInfoReq redact(UserOperateGroupInfoReq value) {
            // Starts from a copy so the original is untouched; the nested GroupInfo is redacted by
            // its own adapter, unknown fields are dropped, and the integer and byte fields are
            // kept as they are.
            Builder builder = value.newBuilder();
            if (builder.group_info != null) builder.group_info = GroupInfo.ADAPTER.redact(builder.group_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
