/*
 * Holds ten optional fields as an immutable Wire protobuf message: nine unsigned 32-bit integers
 * on tags 1 to 9 and one string on tag 10. It comes with a mutable Builder and a private adapter
 * for the binary format. A null field means absent, so encodedSize and encode skip it, and decode
 * leaves it null when its tag never appears. Decode feeds each tag to the matching Builder setter,
 * and build() passes the values and any retained unknown fields to the full constructor.
 * newBuilder copies every field back into a Builder, and redact uses that copy path.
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

public final class GroupAttachInfo extends Message<GroupAttachInfo, GroupAttachInfo.Builder> {
  /**
   * Single shared codec instance. The constructor passes it to Message, so every GroupAttachInfo
   * encodes and decodes through this adapter.
   */
  public static final ProtoAdapter<GroupAttachInfo> ADAPTER = new ProtoAdapter_GroupAttachInfo();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants record the proto default for each field. The shown constructors and
   * decode do not substitute them; an absent field stays null.
   */
  public static final Integer DEFAULT_GROUP_TOP = 0;

  public static final Integer DEFAULT_GROUP_MSG_MUTE = 0;

  public static final Integer DEFAULT_GROUP_SAVE_IN_GROUPLIST = 0;

  public static final Integer DEFAULT_GROUP_DESTORY_READED = 0;

  public static final Integer DEFAULT_GROUP_SCREEN_SHOT_NOTIFY = 0;

  public static final Integer DEFAULT_GROUP_JOIN_AUTH_TYPE = 0;

  public static final Integer DEFAULT_GROUP_MEMBER_SPLIT = 0;

  public static final Integer DEFAULT_GROUP_MSG_GAG = 0;

  public static final Integer DEFAULT_GROUP_UNABLE_EDIT_NICKNAME = 0;

  public static final String DEFAULT_GROUP_REMARK_NAME = "";

  /**
   * A UINT32 value lives in a signed Java Integer with the same 32 bits. A wire value above
   * Integer.MAX_VALUE therefore arrives as a negative number, and a negative Integer is encoded as
   * a large unsigned one.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer group_top;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer group_msg_mute;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer group_save_in_grouplist;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer group_destory_readed;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer group_screen_shot_notify;

  /**
   * 入群认证方式
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer group_join_auth_type;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer group_member_split;

  /**
   * 全员禁言
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer group_msg_gag;

  /**
   * 成员不可修改群昵称
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer group_unable_edit_nickname;

  /**
   * 群备注名称
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String group_remark_name;

  /**
   * Convenience form with no retained unknown fields. The argument order follows tags 1 to 10, so
   * swapping two Integer arguments compiles but puts the values on the wrong tags.
   */
  public GroupAttachInfo(Integer group_top, Integer group_msg_mute, Integer group_save_in_grouplist, Integer group_destory_readed, Integer group_screen_shot_notify, Integer group_join_auth_type, Integer group_member_split, Integer group_msg_gag, Integer group_unable_edit_nickname, String group_remark_name) {
    this(group_top, group_msg_mute, group_save_in_grouplist, group_destory_readed, group_screen_shot_notify, group_join_auth_type, group_member_split, group_msg_gag, group_unable_edit_nickname, group_remark_name, ByteString.EMPTY);
  }

  public GroupAttachInfo(Integer group_top, Integer group_msg_mute, Integer group_save_in_grouplist, Integer group_destory_readed, Integer group_screen_shot_notify, Integer group_join_auth_type, Integer group_member_split, Integer group_msg_gag, Integer group_unable_edit_nickname, String group_remark_name, ByteString unknownFields) {
    // Values are stored exactly as given, with no null or range checks. Any Integer is accepted,
    // including a negative one.
    super(ADAPTER, unknownFields);
    this.group_top = group_top;
    this.group_msg_mute = group_msg_mute;
    this.group_save_in_grouplist = group_save_in_grouplist;
    this.group_destory_readed = group_destory_readed;
    this.group_screen_shot_notify = group_screen_shot_notify;
    this.group_join_auth_type = group_join_auth_type;
    this.group_member_split = group_member_split;
    this.group_msg_gag = group_msg_gag;
    this.group_unable_edit_nickname = group_unable_edit_nickname;
    this.group_remark_name = group_remark_name;
  }

  @Override
  public Builder newBuilder() {
    // Copies all ten fields and the unknown bytes, so calling build() on an unmodified result
    // gives a message equal to this one.
    Builder builder = new Builder();
    builder.group_top = group_top;
    builder.group_msg_mute = group_msg_mute;
    builder.group_save_in_grouplist = group_save_in_grouplist;
    builder.group_destory_readed = group_destory_readed;
    builder.group_screen_shot_notify = group_screen_shot_notify;
    builder.group_join_auth_type = group_join_auth_type;
    builder.group_member_split = group_member_split;
    builder.group_msg_gag = group_msg_gag;
    builder.group_unable_edit_nickname = group_unable_edit_nickname;
    builder.group_remark_name = group_remark_name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupAttachInfo)) return false;
    GroupAttachInfo o = (GroupAttachInfo) other;
    // Unknown fields count toward equality: two messages with identical named fields but different
    // retained unknown bytes are not equal. A null field only equals null, not 0.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(group_top, o.group_top)
        && Internal.equals(group_msg_mute, o.group_msg_mute)
        && Internal.equals(group_save_in_grouplist, o.group_save_in_grouplist)
        && Internal.equals(group_destory_readed, o.group_destory_readed)
        && Internal.equals(group_screen_shot_notify, o.group_screen_shot_notify)
        && Internal.equals(group_join_auth_type, o.group_join_auth_type)
        && Internal.equals(group_member_split, o.group_member_split)
        && Internal.equals(group_msg_gag, o.group_msg_gag)
        && Internal.equals(group_unable_edit_nickname, o.group_unable_edit_nickname)
        && Internal.equals(group_remark_name, o.group_remark_name);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache inherited from Message, and 0 means not yet computed. A real hash of 0
    // is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 before adding the next field, so the result depends on field
      // order. Swapping two values, such as group_top=1 with group_msg_mute=0, generally changes
      // the hash. A null field adds 0.
      result = result * 37 + (group_top != null ? group_top.hashCode() : 0);
      result = result * 37 + (group_msg_mute != null ? group_msg_mute.hashCode() : 0);
      result = result * 37 + (group_save_in_grouplist != null ? group_save_in_grouplist.hashCode() : 0);
      result = result * 37 + (group_destory_readed != null ? group_destory_readed.hashCode() : 0);
      result = result * 37 + (group_screen_shot_notify != null ? group_screen_shot_notify.hashCode() : 0);
      result = result * 37 + (group_join_auth_type != null ? group_join_auth_type.hashCode() : 0);
      result = result * 37 + (group_member_split != null ? group_member_split.hashCode() : 0);
      result = result * 37 + (group_msg_gag != null ? group_msg_gag.hashCode() : 0);
      result = result * 37 + (group_unable_edit_nickname != null ? group_unable_edit_nickname.hashCode() : 0);
      result = result * 37 + (group_remark_name != null ? group_remark_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields appear. With group_top=1 and group_msg_gag=0 set, the output is
    // GroupAttachInfo{group_top=1, group_msg_gag=0}.
    if (group_top != null) builder.append(", group_top=").append(group_top);
    if (group_msg_mute != null) builder.append(", group_msg_mute=").append(group_msg_mute);
    if (group_save_in_grouplist != null) builder.append(", group_save_in_grouplist=").append(group_save_in_grouplist);
    if (group_destory_readed != null) builder.append(", group_destory_readed=").append(group_destory_readed);
    if (group_screen_shot_notify != null) builder.append(", group_screen_shot_notify=").append(group_screen_shot_notify);
    if (group_join_auth_type != null) builder.append(", group_join_auth_type=").append(group_join_auth_type);
    if (group_member_split != null) builder.append(", group_member_split=").append(group_member_split);
    if (group_msg_gag != null) builder.append(", group_msg_gag=").append(group_msg_gag);
    if (group_unable_edit_nickname != null) builder.append(", group_unable_edit_nickname=").append(group_unable_edit_nickname);
    if (group_remark_name != null) builder.append(", group_remark_name=").append(group_remark_name);
    // replace(0, 2, ...) swaps the leading ", " of the first part for the class prefix. With no
    // fields set the buffer is empty, the replace acts as an insert, and the result is
    // GroupAttachInfo{}.
    return builder.replace(0, 2, "GroupAttachInfo{").append('}').toString();
  }

  /**
   * Mutable staging area for a GroupAttachInfo. Fields can be assigned directly or through the
   * chained setters, and neither way validates values.
   */
  public static final class Builder extends Message.Builder<GroupAttachInfo, Builder> {
    public Integer group_top;

    public Integer group_msg_mute;

    public Integer group_save_in_grouplist;

    public Integer group_destory_readed;

    public Integer group_screen_shot_notify;

    /**
     * 入群认证方式
     */
    public Integer group_join_auth_type;

    public Integer group_member_split;

    /**
     * 全员禁言
     */
    public Integer group_msg_gag;

    /**
     * 成员不可修改群昵称
     */
    public Integer group_unable_edit_nickname;

    /**
     * 群备注名称
     */
    public String group_remark_name;

    /**
     * Has no field initializers, so every field starts null and stays absent in the built message
     * unless it is set.
     */
    public Builder() {
    }

    /**
     * 是否群置顶
     */
    public Builder group_top(Integer group_top) {
      this.group_top = group_top;
      return this;
    }

    /**
     * 是否消息免打扰
     */
    public Builder group_msg_mute(Integer group_msg_mute) {
      this.group_msg_mute = group_msg_mute;
      return this;
    }

    /**
     * 是否保存在群聊列表
     */
    public Builder group_save_in_grouplist(Integer group_save_in_grouplist) {
      this.group_save_in_grouplist = group_save_in_grouplist;
      return this;
    }

    /**
     * 是否阅后即焚
     */
    public Builder group_destory_readed(Integer group_destory_readed) {
      this.group_destory_readed = group_destory_readed;
      return this;
    }

    /**
     * 是否截屏通知
     */
    public Builder group_screen_shot_notify(Integer group_screen_shot_notify) {
      this.group_screen_shot_notify = group_screen_shot_notify;
      return this;
    }

    /**
     * 入群认证方式
     */
    public Builder group_join_auth_type(Integer group_join_auth_type) {
      this.group_join_auth_type = group_join_auth_type;
      return this;
    }

    /**
     * 是否开启群分割
     */
    public Builder group_member_split(Integer group_member_split) {
      this.group_member_split = group_member_split;
      return this;
    }

    /**
     * 全员禁言
     */
    public Builder group_msg_gag(Integer group_msg_gag) {
      this.group_msg_gag = group_msg_gag;
      return this;
    }

    /**
     * 成员不可修改群昵称
     */
    public Builder group_unable_edit_nickname(Integer group_unable_edit_nickname) {
      this.group_unable_edit_nickname = group_unable_edit_nickname;
      return this;
    }

    /**
     * 群备注名称
     */
    public Builder group_remark_name(String group_remark_name) {
      this.group_remark_name = group_remark_name;
      return this;
    }

    @Override
    public GroupAttachInfo build() {
      // Collects the unknown fields added during decode or newBuilder and passes them with the ten
      // values to the full constructor. Each call produces a new message from the builder's
      // current state.
      return new GroupAttachInfo(group_top, group_msg_mute, group_save_in_grouplist, group_destory_readed, group_screen_shot_notify, group_join_auth_type, group_member_split, group_msg_gag, group_unable_edit_nickname, group_remark_name, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GroupAttachInfo extends ProtoAdapter<GroupAttachInfo> {
    ProtoAdapter_GroupAttachInfo() {
      // LENGTH_DELIMITED means that when this message is nested inside another, it is written as a
      // length prefix followed by these bytes.
      super(FieldEncoding.LENGTH_DELIMITED, GroupAttachInfo.class);
    }

    @Override
    public int encodedSize(GroupAttachInfo value) {
      // Sums a tag-plus-value size for each non-null field. With group_top=1 and
      // group_remark_name="ab" set and no unknown fields: tag 1 takes 1 key byte and 1 varint byte
      // (2), and tag 10 takes 1 key byte, 1 length byte and 2 text bytes (4), for 6 in total. A
      // negative Integer on a UINT32 field takes 5 value bytes.
      return (value.group_top != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.group_top) : 0)
          + (value.group_msg_mute != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.group_msg_mute) : 0)
          + (value.group_save_in_grouplist != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.group_save_in_grouplist) : 0)
          + (value.group_destory_readed != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.group_destory_readed) : 0)
          + (value.group_screen_shot_notify != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.group_screen_shot_notify) : 0)
          + (value.group_join_auth_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.group_join_auth_type) : 0)
          + (value.group_member_split != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.group_member_split) : 0)
          + (value.group_msg_gag != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.group_msg_gag) : 0)
          + (value.group_unable_edit_nickname != null ? ProtoAdapter.UINT32.encodedSizeWithTag(9, value.group_unable_edit_nickname) : 0)
          + (value.group_remark_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.group_remark_name) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GroupAttachInfo value) throws IOException {
      // Writes the fields in ascending tag order and skips null ones. This must agree field for
      // field with encodedSize, or the length prefix written by an enclosing message will not
      // match the bytes.
      if (value.group_top != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.group_top);
      if (value.group_msg_mute != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.group_msg_mute);
      if (value.group_save_in_grouplist != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.group_save_in_grouplist);
      if (value.group_destory_readed != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.group_destory_readed);
      if (value.group_screen_shot_notify != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.group_screen_shot_notify);
      if (value.group_join_auth_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.group_join_auth_type);
      if (value.group_member_split != null) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.group_member_split);
      if (value.group_msg_gag != null) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.group_msg_gag);
      if (value.group_unable_edit_nickname != null) ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.group_unable_edit_nickname);
      if (value.group_remark_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.group_remark_name);
      // Unknown fields always follow the known ones, so their original position among known tags
      // is not kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GroupAttachInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks this message's bounds in the stream. nextTag reports -1 once those bounds
      // are reached.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each known tag goes through its setter. If a tag repeats, the later value overwrites
          // the earlier one, so the last occurrence wins.
          case 1: builder.group_top(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.group_msg_mute(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.group_save_in_grouplist(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.group_destory_readed(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.group_screen_shot_notify(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.group_join_auth_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 7: builder.group_member_split(ProtoAdapter.UINT32.decode(reader)); break;
          case 8: builder.group_msg_gag(ProtoAdapter.UINT32.decode(reader)); break;
          case 9: builder.group_unable_edit_nickname(ProtoAdapter.UINT32.decode(reader)); break;
          case 10: builder.group_remark_name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any tag outside 1 to 10 is read as a raw value of its wire encoding and stored, so
            // encode can write it back unchanged.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must receive the token from beginMessage so the reader returns to the enclosing message's
      // bounds before build() runs.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GroupAttachInfo redact(GroupAttachInfo value) {
      // No field here is marked redacted, so all ten values are kept and only the unknown fields
      // are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
