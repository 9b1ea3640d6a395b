/*
 * Holds one group member's record (member uid, how they joined, who invited them and their
 * in-group nickname) as an immutable Wire-style protobuf message. The Builder collects values, and
 * build passes them, together with the unknown fields, to the constructor. The adapter encodes the
 * present fields in tag order 1 to 4 and decodes them back, keeping unrecognised tags as
 * unknown-field bytes. GroupMemberListInfo nests these records under its tag 3 and relies on this
 * ADAPTER for size, encoding, decoding and redaction.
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

/**
 * 群成员信息
 */
public final class GroupMemberUserInfo extends Message<GroupMemberUserInfo, GroupMemberUserInfo.Builder> {
  /**
   * Shared adapter; GroupMemberListInfo wraps it with asRepeated for its member list and calls it
   * for nested redaction.
   */
  public static final ProtoAdapter<GroupMemberUserInfo> ADAPTER = new ProtoAdapter_GroupMemberUserInfo();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_MEMBER_UID = 0;

  public static final Integer DEFAULT_JOIN_TYPE = 0;

  public static final Integer DEFAULT_INVITE_UID = 0;

  public static final String DEFAULT_REMARK_NAME = "";

  /**
   * 成员uid
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer member_uid;

  /**
   * 加入群组方式
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer join_type;

  /**
   * 邀请人
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer invite_uid;

  /**
   * 群昵称
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String remark_name;

  /**
   * Convenience constructor for a message that carries no unknown fields.
   */
  public GroupMemberUserInfo(Integer member_uid, Integer join_type, Integer invite_uid,
      String remark_name) {
    this(member_uid, join_type, invite_uid, remark_name, ByteString.EMPTY);
  }

  public GroupMemberUserInfo(Integer member_uid, Integer join_type, Integer invite_uid,
      String remark_name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.member_uid = member_uid;
    this.join_type = join_type;
    this.invite_uid = invite_uid;
    this.remark_name = remark_name;
  }

  /**
   * Copies all four fields plus the unknown fields, so building the returned builder unchanged
   * gives an equal message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.member_uid = member_uid;
    builder.join_type = join_type;
    builder.invite_uid = invite_uid;
    builder.remark_name = remark_name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupMemberUserInfo)) return false;
    GroupMemberUserInfo o = (GroupMemberUserInfo) other;
    // Unknown fields are part of equality, and a null field equals only null, so a member with
    // join_type null differs from one with join_type 0.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(member_uid, o.member_uid)
        && Internal.equals(join_type, o.join_type)
        && Internal.equals(invite_uid, o.invite_uid)
        && Internal.equals(remark_name, o.remark_name);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field with 0 meaning not yet computed; a real hash of 0
    // is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (member_uid != null ? member_uid.hashCode() : 0);
      result = result * 37 + (join_type != null ? join_type.hashCode() : 0);
      result = result * 37 + (invite_uid != null ? invite_uid.hashCode() : 0);
      result = result * 37 + (remark_name != null ? remark_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Null fields are skipped: member_uid 10 and invite_uid 3, with the other fields null, give
    // GroupMemberUserInfo{member_uid=10, invite_uid=3}.
    StringBuilder builder = new StringBuilder();
    if (member_uid != null) builder.append(", member_uid=").append(member_uid);
    if (join_type != null) builder.append(", join_type=").append(join_type);
    if (invite_uid != null) builder.append(", invite_uid=").append(invite_uid);
    if (remark_name != null) builder.append(", remark_name=").append(remark_name);
    return builder.replace(0, 2, "GroupMemberUserInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_GroupMemberUserInfo extends ProtoAdapter<GroupMemberUserInfo> {
    ProtoAdapter_GroupMemberUserInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, GroupMemberUserInfo.class);
    }

    @Override
    public int encodedSize(GroupMemberUserInfo value) {
      // Example: member_uid 10, join_type 1 and invite_uid 300 take 2 + 2 + 3 bytes, since 300
      // needs two varint bytes, for 7 bytes in total; a remark_name of "" still adds a key and a
      // zero length (2 bytes), because only null is skipped.
      int size = 0;
      size += value.member_uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.member_uid) : 0;
      size += value.join_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.join_type) : 0;
      size += value.invite_uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.invite_uid) : 0;
      size += value.remark_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.remark_name) : 0;
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, GroupMemberUserInfo value) throws IOException {
      // Fields are written in tag order under the same null checks as encodedSize, so the two stay
      // in step; an empty remark_name is written, only null is left out.
      if (value.member_uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.member_uid);
      if (value.join_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.join_type);
      if (value.invite_uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.invite_uid);
      if (value.remark_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.remark_name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GroupMemberUserInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage once nextTag returns -1, closing
      // this member's bytes within the enclosing list.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value through the builder setter, so the last
          // one read wins.
          case 1: builder.member_uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.join_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.invite_uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.remark_name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unknown tags are decoded by their wire encoding and kept on the builder, so
            // re-encoding writes them out again.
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
    public GroupMemberUserInfo redact(GroupMemberUserInfo value) {
      // Only unknown fields are removed; uid, join type, inviter and nickname are kept.
      // GroupMemberListInfo's redact applies this to each member.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GroupMemberUserInfo, Builder> {
    public Integer member_uid;

    public Integer join_type;

    public Integer invite_uid;

    public String remark_name;

    public Builder() {
    }

    /**
     * 成员uid
     */
    public Builder member_uid(Integer member_uid) {
      this.member_uid = member_uid;
      return this;
    }

    /**
     * 加入群组方式
     */
    public Builder join_type(Integer join_type) {
      this.join_type = join_type;
      return this;
    }

    /**
     * 邀请人
     */
    public Builder invite_uid(Integer invite_uid) {
      this.invite_uid = invite_uid;
      return this;
    }

    /**
     * 群昵称
     */
    public Builder remark_name(String remark_name) {
      this.remark_name = remark_name;
      return this;
    }

    @Override
    public GroupMemberUserInfo build() {
      // Builder fields left unset stay null in the message; the DEFAULT_ constants are not
      // substituted here.
      return new GroupMemberUserInfo(member_uid, join_type, invite_uid, remark_name, super.buildUnknownFields());
    }
  }
}
