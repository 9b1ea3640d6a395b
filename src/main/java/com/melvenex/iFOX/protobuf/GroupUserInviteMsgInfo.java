/*
 * Holds one immutable protobuf message made of three strings and one unsigned 32-bit number, and
 * turns it into wire bytes and back through the Wire runtime. A message is made directly by a
 * constructor, by Builder.build, or by the nested adapter's decode, which reads tags into a
 * Builder and then builds it; newBuilder copies a message back into a Builder for edits. Every
 * instance carries the shared ADAPTER, which computes sizes, encodes, decodes and strips unknown
 * fields. Null fields mean absent and are skipped on encode, and tags this class does not know are
 * kept as raw bytes so they are written out again.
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

public final class GroupUserInviteMsgInfo extends Message<GroupUserInviteMsgInfo, GroupUserInviteMsgInfo.Builder> {
  /**
   * Stateless and shared; the constructor hands it to Message, so it must be set up before any
   * instance exists, which static initialisation ensures.
   */
  public static final ProtoAdapter<GroupUserInviteMsgInfo> ADAPTER = new ProtoAdapter_GroupUserInviteMsgInfo();

  private static final long serialVersionUID = 0L;

  /**
   * These zero and empty values are never applied by the constructors or by decode, so a missing
   * field remains null.
   */
  public static final Integer DEFAULT_INVITE_GROUP_ID = 0;

  public static final String DEFAULT_INVITE_TITLE = "";

  public static final String DEFAULT_INVITE_DESC = "";

  public static final String DEFAULT_INVITE_GROUP_ICON_URL = "";

  /**
   * 邀请消息标题
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String invite_title;

  /**
   * 邀请消息描述
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String invite_desc;

  /**
   * 邀请加入群聊ID
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer invite_group_id;

  /**
   * 邀请加入群聊图标
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String invite_group_icon_url;

  public GroupUserInviteMsgInfo(String invite_title, String invite_desc, Integer invite_group_id,
      String invite_group_icon_url) {
    // Starts with no unknown fields, the usual case for a message built in code.
    this(invite_title, invite_desc, invite_group_id, invite_group_icon_url, ByteString.EMPTY);
  }

  public GroupUserInviteMsgInfo(String invite_title, String invite_desc, Integer invite_group_id,
      String invite_group_icon_url, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.invite_title = invite_title;
    this.invite_desc = invite_desc;
    this.invite_group_id = invite_group_id;
    this.invite_group_icon_url = invite_group_icon_url;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.invite_title = invite_title;
    builder.invite_desc = invite_desc;
    builder.invite_group_id = invite_group_id;
    builder.invite_group_icon_url = invite_group_icon_url;
    // Unknown fields travel with the copy, so editing one field and rebuilding keeps any
    // unrecognised tags.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupUserInviteMsgInfo)) return false;
    GroupUserInviteMsgInfo o = (GroupUserInviteMsgInfo) other;
    // Unknown bytes are compared along with the four fields, so equal known fields are not enough;
    // null on both sides counts as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(invite_title, o.invite_title)
        && Internal.equals(invite_desc, o.invite_desc)
        && Internal.equals(invite_group_id, o.invite_group_id)
        && Internal.equals(invite_group_icon_url, o.invite_group_icon_url);
  }

  @Override
  public int hashCode() {
    // Cached in the hashCode field inherited from Message, with 0 meaning not computed; a hash
    // that really comes out as 0 is therefore recomputed each time, and the cache stays valid
    // because all fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (invite_title != null ? invite_title.hashCode() : 0);
      result = result * 37 + (invite_desc != null ? invite_desc.hashCode() : 0);
      result = result * 37 + (invite_group_id != null ? invite_group_id.hashCode() : 0);
      result = result * 37 + (invite_group_icon_url != null ? invite_group_icon_url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (invite_title != null) builder.append(", invite_title=").append(invite_title);
    if (invite_desc != null) builder.append(", invite_desc=").append(invite_desc);
    if (invite_group_id != null) builder.append(", invite_group_id=").append(invite_group_id);
    if (invite_group_icon_url != null) builder.append(", invite_group_icon_url=").append(invite_group_icon_url);
    // The first ", " written by any present field is replaced by the class name: with only
    // invite_group_id=7 the result is "GroupUserInviteMsgInfo{invite_group_id=7}", and with all
    // four null it is "GroupUserInviteMsgInfo{}".
    return builder.replace(0, 2, "GroupUserInviteMsgInfo{").append('}').toString();
  }

  /**
   * Mutable holder filled by decode or newBuilder or by callers; the setters return this for
   * chaining, fields may also be assigned directly, and nothing is validated before build.
   */
  public static final class Builder extends Message.Builder<GroupUserInviteMsgInfo, Builder> {
    public String invite_title;

    public String invite_desc;

    public Integer invite_group_id;

    public String invite_group_icon_url;

    public Builder() {
    }

    /**
     * 邀请消息标题
     */
    public Builder invite_title(String invite_title) {
      this.invite_title = invite_title;
      return this;
    }

    /**
     * 邀请消息描述
     */
    public Builder invite_desc(String invite_desc) {
      this.invite_desc = invite_desc;
      return this;
    }

    /**
     * 邀请加入群聊ID
     */
    public Builder invite_group_id(Integer invite_group_id) {
      this.invite_group_id = invite_group_id;
      return this;
    }

    /**
     * 邀请加入群聊图标
     */
    public Builder invite_group_icon_url(String invite_group_icon_url) {
      this.invite_group_icon_url = invite_group_icon_url;
      return this;
    }

    @Override
    public GroupUserInviteMsgInfo build() {
      // buildUnknownFields supplies whatever raw tags decode collected or newBuilder copied, or an
      // empty value when there are none.
      return new GroupUserInviteMsgInfo(invite_title, invite_desc, invite_group_id, invite_group_icon_url, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GroupUserInviteMsgInfo extends ProtoAdapter<GroupUserInviteMsgInfo> {
    ProtoAdapter_GroupUserInviteMsgInfo() {
      // Declared LENGTH_DELIMITED since a nested message is written as a length prefix followed by
      // its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, GroupUserInviteMsgInfo.class);
    }

    @Override
    public int encodedSize(GroupUserInviteMsgInfo value) {
      // Has to equal the number of bytes encode writes, with identical null checks, as the length
      // prefix of an enclosing message comes from here. Example: invite_title "hi" costs 1 key
      // byte plus 1 length byte plus 2 bytes, so 4, and invite_group_id 300 adds 1 key byte and a
      // 2-byte varint, so 7 in all.
      return (value.invite_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.invite_title) : 0)
          + (value.invite_desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.invite_desc) : 0)
          + (value.invite_group_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.invite_group_id) : 0)
          + (value.invite_group_icon_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.invite_group_icon_url) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GroupUserInviteMsgInfo value) throws IOException {
      // Fields are written in tag order 1 to 4, then the unknown bytes, so the output order can
      // differ from the input that was decoded.
      if (value.invite_title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.invite_title);
      if (value.invite_desc != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.invite_desc);
      // Written as UINT32: a negative Integer goes out as its unsigned 32-bit value, so -1 becomes
      // 4294967295 on the wire.
      if (value.invite_group_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.invite_group_id);
      if (value.invite_group_icon_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.invite_group_icon_url);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GroupUserInviteMsgInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token ties endMessage to this beginMessage so nested reading stays in step; nextTag
      // yields -1 at the end of this message's bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag repeated in the input overwrites the earlier value, so the last one wins.
          case 1: builder.invite_title(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.invite_desc(ProtoAdapter.STRING.decode(reader)); break;
          // Decoded as UINT32 into an int, so wire values above 2147483647 appear here as negative
          // numbers, e.g. 4294967295 reads as -1.
          case 3: builder.invite_group_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.invite_group_icon_url(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // For tags outside 1 to 4 the wire type is peeked first, the value is read raw with
            // the matching adapter, and it is stored on the builder so encode can write it back.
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
    public GroupUserInviteMsgInfo redact(GroupUserInviteMsgInfo value) {
      // Only unknown fields are dropped; none of the four fields is marked for redaction, so their
      // values stay.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
