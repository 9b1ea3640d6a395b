/*
 * Carries one group's description as an immutable protobuf message under tags 1 to 10. It has a
 * numeric id and state, text fields for name, icon, notice, QR code and position, and three nested
 * messages for members, attachments and notice details. The nested ProtoAdapter converts it to and
 * from bytes, and the Builder is the mutable side. Decode calls one builder setter per tag read
 * and calls build at the end, while newBuilder copies every field back out for edits. Every field
 * is optional: a null field is left out of encoding, equality treats null as a value, and unread
 * tags survive as unknown fields written after tag 10.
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

public final class GroupInfo extends Message<GroupInfo, GroupInfo.Builder> {
    /**
     * A single codec for this type is passed to the superclass, so Message can encode and size
     * instances through it.
     */
    public static final ProtoAdapter<GroupInfo> ADAPTER = new ProtoAdapter_GroupInfo();

    private static final long serialVersionUID = 0L;

    /**
     * The constructor and builder do not apply these defaults, so an unset field stays null rather
     * than taking this value.
     */
    public static final Integer DEFAULT_GROUP_ID = Integer.valueOf(0);

    public static final String DEFAULT_GROUP_NAME = "";

    public static final String DEFAULT_GROUP_ICON = "";

    public static final String DEFAULT_GROUP_NOTICE = "";

    public static final String DEFAULT_QR_CODE = "";

    public static final Integer DEFAULT_GROUP_STATE = Integer.valueOf(0);

    public static final String DEFAULT_GROUP_POSITION = "";

    /**
     * The value is held in a Java Integer although it is encoded as unsigned, so a wire value
     * above 2147483647, such as 4294967295, reads back as -1.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer group_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String group_name;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String group_icon;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String group_notice;

    /**
     * This nested message is encoded length-delimited under tag 5, and decoding it runs
     * GroupMemberListInfo's own adapter on those bytes.
     */
    @WireField(
            tag = 5,
            adapter = "com.melvenex.iFOX.protobuf.GroupMemberListInfo#ADAPTER"
    )
    public final GroupMemberListInfo group_member_lists;

    @WireField(
            tag = 6,
            adapter = "com.melvenex.iFOX.protobuf.GroupAttachInfo#ADAPTER"
    )
    public final GroupAttachInfo group_attach_info;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String qr_code;

    @WireField(
            tag = 8,
            adapter = "com.melvenex.iFOX.protobuf.GroupNoticeInfo#ADAPTER"
    )
    public final GroupNoticeInfo group_notice_info;

    /**
     * This is an unsigned varint under tag 9; as with group_id, a negative Java value stands for a
     * wire value above 2147483647.
     */
    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer group_state;

    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String group_position;


    /**
     * This is the convenience form for messages that have no unknown fields.
     */
    public GroupInfo(Integer group_id, String group_name, String group_icon, String group_notice, GroupMemberListInfo group_member_lists, GroupAttachInfo group_attach_info, String qr_code, GroupNoticeInfo group_notice_info, Integer group_state, String group_position) {
        this(group_id, group_name, group_icon, group_notice, group_member_lists, group_attach_info, qr_code, group_notice_info, group_state, group_position, ByteString.EMPTY);
    }

    /**
     * Fields are stored as given, with no copying and no default filling, and nested messages are
     * held by reference.
     */
    public GroupInfo(Integer group_id, String group_name, String group_icon, String group_notice, GroupMemberListInfo group_member_lists, GroupAttachInfo group_attach_info, String qr_code, GroupNoticeInfo group_notice_info, Integer group_state, String group_position, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.group_id = group_id;
        this.group_name = group_name;
        this.group_icon = group_icon;
        this.group_notice = group_notice;
        this.group_member_lists = group_member_lists;
        this.group_attach_info = group_attach_info;
        this.qr_code = qr_code;
        this.group_notice_info = group_notice_info;
        this.group_state = group_state;
        this.group_position = group_position;
    }

    /**
     * Copies each field reference one to one, including nested messages, and carries the
     * unknown-field bytes along, so an unchanged builder builds an equal message.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.group_id = this.group_id;
        builder.group_name = this.group_name;
        builder.group_icon = this.group_icon;
        builder.group_notice = this.group_notice;
        builder.group_member_lists = this.group_member_lists;
        builder.group_attach_info = this.group_attach_info;
        builder.qr_code = this.qr_code;
        builder.group_notice_info = this.group_notice_info;
        builder.group_state = this.group_state;
        builder.group_position = this.group_position;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof GroupInfo)) {
            return false;
        } else {
            GroupInfo o = (GroupInfo)other;
            // Unknown bytes are compared first, then every field with a null-safe check, so two
            // groups that differ only in an unread tag are not equal.
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.group_id, o.group_id) && Internal.equals(this.group_name, o.group_name) && Internal.equals(this.group_icon, o.group_icon) && Internal.equals(this.group_notice, o.group_notice) && Internal.equals(this.group_member_lists, o.group_member_lists) && Internal.equals(this.group_attach_info, o.group_attach_info) && Internal.equals(this.qr_code, o.qr_code) && Internal.equals(this.group_notice_info, o.group_notice_info) && Internal.equals(this.group_state, o.group_state) && Internal.equals(this.group_position, o.group_position);
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited field, and 0 means not computed. Each field folds in
        // as result*37 plus its own hash, with null counting as 0. For example, if the unknown
        // bytes hash to h and only group_id 5 is set, the result is h*37+5, multiplied by 37 once
        // more for each of the nine null fields that follow.
        int result = this.hashCode;
        if(result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.group_id != null?this.group_id.hashCode():0);
            result = result * 37 + (this.group_name != null?this.group_name.hashCode():0);
            result = result * 37 + (this.group_icon != null?this.group_icon.hashCode():0);
            result = result * 37 + (this.group_notice != null?this.group_notice.hashCode():0);
            result = result * 37 + (this.group_member_lists != null?this.group_member_lists.hashCode():0);
            result = result * 37 + (this.group_attach_info != null?this.group_attach_info.hashCode():0);
            result = result * 37 + (this.qr_code != null?this.qr_code.hashCode():0);
            result = result * 37 + (this.group_notice_info != null?this.group_notice_info.hashCode():0);
            result = result * 37 + (this.group_state != null?this.group_state.hashCode():0);
            result = result * 37 + (this.group_position != null?this.group_position.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if(this.group_id != null) {
            builder.append(", group_id=").append(this.group_id);
        }

        if(this.group_name != null) {
            builder.append(", group_name=").append(this.group_name);
        }

        if(this.group_icon != null) {
            builder.append(", group_icon=").append(this.group_icon);
        }

        if(this.group_notice != null) {
            builder.append(", group_notice=").append(this.group_notice);
        }

        if(this.group_member_lists != null) {
            builder.append(", group_member_lists=").append(this.group_member_lists);
        }

        if(this.group_attach_info != null) {
            builder.append(", group_attach_info=").append(this.group_attach_info);
        }

        if(this.qr_code != null) {
            builder.append(", qr_code=").append(this.qr_code);
        }

        if(this.group_notice_info != null) {
            builder.append(", group_notice_info=").append(this.group_notice_info);
        }

        if(this.group_state != null) {
            builder.append(", group_state=").append(this.group_state);
        }

        if(this.group_position != null) {
            builder.append(", group_position=").append(this.group_position);
        }

        // This strips the leading ", " of the first present field. With no field set, replace on
        // the empty buffer just inserts the prefix, giving GroupInfo{}.
        return builder.replace(0, 2, "GroupInfo{").append('}').toString();
    }

    /**
     * The message is framed as length-delimited, which is how it is written when embedded as a
     * field of another message.
     */
    private static final class ProtoAdapter_GroupInfo extends ProtoAdapter<GroupInfo> {
        ProtoAdapter_GroupInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, GroupInfo.class);
        }

        public int encodedSize(GroupInfo value) {
            // This must match encode byte for byte: each non-null field adds its tag and value
            // size, each null field adds 0, and the unknown bytes add their raw length.
            return (value.group_id != null?ProtoAdapter.UINT32.encodedSizeWithTag(1, value.group_id):0) + (value.group_name != null?ProtoAdapter.STRING.encodedSizeWithTag(2, value.group_name):0) + (value.group_icon != null?ProtoAdapter.STRING.encodedSizeWithTag(3, value.group_icon):0) + (value.group_notice != null?ProtoAdapter.STRING.encodedSizeWithTag(4, value.group_notice):0) + (value.group_member_lists != null?GroupMemberListInfo.ADAPTER.encodedSizeWithTag(5, value.group_member_lists):0) + (value.group_attach_info != null?GroupAttachInfo.ADAPTER.encodedSizeWithTag(6, value.group_attach_info):0) + (value.qr_code != null?ProtoAdapter.STRING.encodedSizeWithTag(7, value.qr_code):0) + (value.group_notice_info != null?GroupNoticeInfo.ADAPTER.encodedSizeWithTag(8, value.group_notice_info):0) + (value.group_state != null?ProtoAdapter.UINT32.encodedSizeWithTag(9, value.group_state):0) + (value.group_position != null?ProtoAdapter.STRING.encodedSizeWithTag(10, value.group_position):0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GroupInfo value) throws IOException {
            // Fields are written in tag order 1 to 10 and only when non-null, so an empty string
            // is still written while a null field is absent.
            if(value.group_id != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.group_id);
            }

            if(value.group_name != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.group_name);
            }

            if(value.group_icon != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.group_icon);
            }

            if(value.group_notice != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.group_notice);
            }

            if(value.group_member_lists != null) {
                GroupMemberListInfo.ADAPTER.encodeWithTag(writer, 5, value.group_member_lists);
            }

            if(value.group_attach_info != null) {
                GroupAttachInfo.ADAPTER.encodeWithTag(writer, 6, value.group_attach_info);
            }

            if(value.qr_code != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.qr_code);
            }

            if(value.group_notice_info != null) {
                GroupNoticeInfo.ADAPTER.encodeWithTag(writer, 8, value.group_notice_info);
            }

            if(value.group_state != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.group_state);
            }

            if(value.group_position != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.group_position);
            }

            // Unknown fields kept from decode or added through the builder go last, after all
            // known tags.
            writer.writeBytes(value.unknownFields());
        }

        public GroupInfo decode(ProtoReader reader) throws IOException {
            GroupInfo.Builder builder = new GroupInfo.Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // -1 marks the end of this message's length-delimited bytes, and the token from
                // beginMessage must be closed before the builder is built.
                if(tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        // If a tag appears more than once, the later value overwrites the earlier
                        // one, because each case calls a plain setter; nested messages are
                        // replaced, not merged.
                        builder.group_id(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.group_name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.group_icon(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.group_notice(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        // The nested adapter reads only this field's length-delimited bytes, so
                        // the outer loop resumes at the next tag of this message.
                        builder.group_member_lists(GroupMemberListInfo.ADAPTER.decode(reader));
                        break;
                    case 6:
                        builder.group_attach_info(GroupAttachInfo.ADAPTER.decode(reader));
                        break;
                    case 7:
                        builder.qr_code(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 8:
                        builder.group_notice_info(GroupNoticeInfo.ADAPTER.decode(reader));
                        break;
                    case 9:
                        builder.group_state(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 10:
                        builder.group_position(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Any other tag is read by its wire type into a raw value and kept, so
                        // encode writes it out again instead of losing it.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        public GroupInfo redact(GroupInfo value) {
            // Redaction recurses into each non-null nested message through that message's own
            // adapter and drops unknown fields. The scalar and string fields are kept as they are.
            GroupInfo.Builder builder = value.newBuilder();
            if(builder.group_member_lists != null) {
                builder.group_member_lists = GroupMemberListInfo.ADAPTER.redact(builder.group_member_lists);
            }

            if(builder.group_attach_info != null) {
                builder.group_attach_info = GroupAttachInfo.ADAPTER.redact(builder.group_attach_info);
            }

            if(builder.group_notice_info != null) {
                builder.group_notice_info = GroupNoticeInfo.ADAPTER.redact(builder.group_notice_info);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GroupInfo, GroupInfo.Builder> {
        /**
         * These fields are public and mutable, and build reads them as they stand, so they can be
         * assigned directly or through the chained setters below.
         */
        public Integer group_id;

        public String group_name;

        public String group_icon;

        public String group_notice;

        public GroupMemberListInfo group_member_lists;

        public GroupAttachInfo group_attach_info;

        public String qr_code;

        public GroupNoticeInfo group_notice_info;

        public Integer group_state;

        public String group_position;

        public Builder() {
        }

        /**
         * Each setter stores the value as given, including null, and returns this for chaining.
         */
        public GroupInfo.Builder group_id(Integer group_id) {
            this.group_id = group_id;
            return this;
        }

        public GroupInfo.Builder group_name(String group_name) {
            this.group_name = group_name;
            return this;
        }

        public GroupInfo.Builder group_icon(String group_icon) {
            this.group_icon = group_icon;
            return this;
        }

        public GroupInfo.Builder group_notice(String group_notice) {
            this.group_notice = group_notice;
            return this;
        }

        public GroupInfo.Builder group_member_lists(GroupMemberListInfo group_member_lists) {
            this.group_member_lists = group_member_lists;
            return this;
        }

        public GroupInfo.Builder group_attach_info(GroupAttachInfo group_attach_info) {
            this.group_attach_info = group_attach_info;
            return this;
        }

        public GroupInfo.Builder qr_code(String qr_code) {
            this.qr_code = qr_code;
            return this;
        }

        public GroupInfo.Builder group_notice_info(GroupNoticeInfo group_notice_info) {
            this.group_notice_info = group_notice_info;
            return this;
        }

        public GroupInfo.Builder group_state(Integer group_state) {
            this.group_state = group_state;
            return this;
        }

        public GroupInfo.Builder group_position(String group_position) {
            this.group_position = group_position;
            return this;
        }

        public GroupInfo build() {
            // The accumulated unknown-field bytes are passed along, so they survive into the built
            // message.
            return new GroupInfo(this.group_id, this.group_name, this.group_icon, this.group_notice, this.group_member_lists, this.group_attach_info, this.qr_code, this.group_notice_info, this.group_state, this.group_position, this.buildUnknownFields());
        }
    }
}
