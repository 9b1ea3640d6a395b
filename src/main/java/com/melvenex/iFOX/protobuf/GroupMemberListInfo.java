/*
 * Holds a group's member list as an immutable Wire-style protobuf message: one owner uid, a
 * repeated list of admin uids and a repeated list of nested GroupMemberUserInfo entries. The
 * Builder starts both lists empty, so the adapter's decode can append one element for each tag it
 * reads. build then passes the lists and the collected unknown fields to the constructor. Encoding
 * writes the owner, then each admin uid under tag 2, then each member through
 * GroupMemberUserInfo.ADAPTER under tag 3, then the unknown-field bytes, and encodedSize follows
 * the same order. Redaction reaches into the nested members as well as this message.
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

/**
 * 群成员列表信息
 */
public final class GroupMemberListInfo extends Message<GroupMemberListInfo, GroupMemberListInfo.Builder> {
  public static final ProtoAdapter<GroupMemberListInfo> ADAPTER = new ProtoAdapter_GroupMemberListInfo();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_ROOT_UID = 0;

  /**
   * 群主
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer root_uid;

  /**
   * 群组管理员列表
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> admin_uid_list;

  /**
   * 群组成员列表
   */
  @WireField(
      tag = 3,
      adapter = "com.melvenex.iFOX.protobuf.GroupMemberUserInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<GroupMemberUserInfo> member_user_infos;

  /**
   * Convenience constructor for a message that carries no unknown fields.
   */
  public GroupMemberListInfo(Integer root_uid, List<Integer> admin_uid_list,
      List<GroupMemberUserInfo> member_user_infos) {
    this(root_uid, admin_uid_list, member_user_infos, ByteString.EMPTY);
  }

  public GroupMemberListInfo(Integer root_uid, List<Integer> admin_uid_list,
      List<GroupMemberUserInfo> member_user_infos, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.root_uid = root_uid;
    // Both lists pass through Internal.immutableCopyOf instead of being assigned as given; the
    // first argument names the field.
    this.admin_uid_list = Internal.immutableCopyOf("admin_uid_list", admin_uid_list);
    this.member_user_infos = Internal.immutableCopyOf("member_user_infos", member_user_infos);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.root_uid = root_uid;
    // Both lists pass through Internal.copyOf before reaching the builder, and unknown fields are
    // carried over, so building without changes gives an equal message.
    builder.admin_uid_list = Internal.copyOf("admin_uid_list", admin_uid_list);
    builder.member_user_infos = Internal.copyOf("member_user_infos", member_user_infos);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupMemberListInfo)) return false;
    GroupMemberListInfo o = (GroupMemberListInfo) other;
    // The lists compare element by element in order, so the same admins listed in a different
    // order make two messages unequal; members compare with GroupMemberUserInfo.equals, which
    // includes their unknown fields.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(root_uid, o.root_uid)
        && admin_uid_list.equals(o.admin_uid_list)
        && member_user_infos.equals(o.member_user_infos);
  }

  @Override
  public int hashCode() {
    // Cached like the other messages, with 0 meaning not yet computed; list hashes depend on
    // element order.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (root_uid != null ? root_uid.hashCode() : 0);
      result = result * 37 + admin_uid_list.hashCode();
      result = result * 37 + member_user_infos.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // With root_uid 1, admins [2, 3] and an empty member list, the result is
    // GroupMemberListInfo{root_uid=1, admin_uid_list=[2, 3], member_user_infos=[]}; an empty list
    // is still printed.
    StringBuilder builder = new StringBuilder();
    if (root_uid != null) builder.append(", root_uid=").append(root_uid);
    if (admin_uid_list != null) builder.append(", admin_uid_list=").append(admin_uid_list);
    if (member_user_infos != null) builder.append(", member_user_infos=").append(member_user_infos);
    return builder.replace(0, 2, "GroupMemberListInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_GroupMemberListInfo extends ProtoAdapter<GroupMemberListInfo> {
    ProtoAdapter_GroupMemberListInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, GroupMemberListInfo.class);
    }

    @Override
    public int encodedSize(GroupMemberListInfo value) {
      int size = 0;
      size += value.root_uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.root_uid) : 0;
      // A repeated field adds the tagged size of each element, so an empty list adds 0; the order
      // and tags must match encode because the total becomes the length prefix when the message is
      // nested.
      size += ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(2, value.admin_uid_list);
      size += GroupMemberUserInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.member_user_infos);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, GroupMemberListInfo value) throws IOException {
      if (value.root_uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.root_uid);
      if (value.admin_uid_list != null) ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 2, value.admin_uid_list);
      if (value.member_user_infos != null) GroupMemberUserInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.member_user_infos);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GroupMemberListInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.root_uid(ProtoAdapter.UINT32.decode(reader)); break;
          // Each tag 2 or tag 3 occurrence appends one element to the lists the Builder
          // constructor created, keeping the order in which they appear in the input.
          case 2: builder.admin_uid_list.add(ProtoAdapter.UINT32.decode(reader)); break;
          // Each member is decoded by the nested adapter from its own length-delimited bytes.
          case 3: builder.member_user_infos.add(GroupMemberUserInfo.ADAPTER.decode(reader)); break;
          default: {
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
    public GroupMemberListInfo redact(GroupMemberListInfo value) {
      Builder builder = value.newBuilder();
      // Each member in the builder's list is redacted with the nested adapter, which strips that
      // member's unknown fields, before this message's own unknown fields are dropped.
      Internal.redactElements(builder.member_user_infos, GroupMemberUserInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GroupMemberListInfo, Builder> {
    public Integer root_uid;

    public List<Integer> admin_uid_list;

    public List<GroupMemberUserInfo> member_user_infos;

    /**
     * The lists start empty rather than null, so decode can append without checks and a message
     * built without setting them has empty lists.
     */
    public Builder() {
      admin_uid_list = Internal.newMutableList();
      member_user_infos = Internal.newMutableList();
    }

    /**
     * 群主
     */
    public Builder root_uid(Integer root_uid) {
      this.root_uid = root_uid;
      return this;
    }

    /**
     * 群组管理员列表
     */
    public Builder admin_uid_list(List<Integer> admin_uid_list) {
      // After the element check, the given list is held by reference, so changes the caller makes
      // to it before build are seen by build.
      Internal.checkElementsNotNull(admin_uid_list);
      this.admin_uid_list = admin_uid_list;
      return this;
    }

    /**
     * 群组成员列表
     */
    public Builder member_user_infos(List<GroupMemberUserInfo> member_user_infos) {
      // Same as the admin setter: the passed member list is held by reference until build.
      Internal.checkElementsNotNull(member_user_infos);
      this.member_user_infos = member_user_infos;
      return this;
    }

    @Override
    public GroupMemberListInfo build() {
      return new GroupMemberListInfo(root_uid, admin_uid_list, member_user_infos, super.buildUnknownFields());
    }
  }
}
