/*
 * Holds one immutable protobuf message with a text body and two unsigned 32-bit numbers, and
 * converts it to and from the wire format through the Wire runtime. Instances come from the
 * constructors, from Builder.build, or from the nested adapter's decode, which fills a Builder one
 * tag at a time; newBuilder goes the other way to make edited copies. Both constructors hand the
 * shared ADAPTER to Message, and that adapter does the sizing, encoding, decoding and redaction.
 * Unset fields stay null and are left out when encoding, while unrecognised tags survive a decode
 * and encode round trip as raw unknown-field bytes.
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

public final class GroupNoticeInfo extends Message<GroupNoticeInfo, GroupNoticeInfo.Builder> {
  /**
   * One stateless adapter shared by all instances; as a static field it exists before any
   * constructor passes it to Message.
   */
  public static final ProtoAdapter<GroupNoticeInfo> ADAPTER = new ProtoAdapter_GroupNoticeInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Zero values in protobuf's sense; nothing shown substitutes them for null, so a field absent
   * from the input decodes as null rather than as these values.
   */
  public static final Integer DEFAULT_UPDATE_TIME = 0;

  public static final Integer DEFAULT_EDITOR_UID = 0;

  public static final String DEFAULT_GROUP_NOTICE_CONTENT = "";

  /**
   * 公告内容
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String group_notice_content;

  /**
   * 公告更新时间
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer update_time;

  /**
   * UINT32 on the wire: a negative Java Integer is written as its unsigned 32-bit value, and a
   * wire value above 2147483647 reads back as a negative int, e.g. 4294967295 becomes -1.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer editor_uid;

  public GroupNoticeInfo(String group_notice_content, Integer update_time, Integer editor_uid) {
    // Delegates with no unknown fields, for messages built in code rather than decoded.
    this(group_notice_content, update_time, editor_uid, ByteString.EMPTY);
  }

  public GroupNoticeInfo(String group_notice_content, Integer update_time, Integer editor_uid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.group_notice_content = group_notice_content;
    this.update_time = update_time;
    this.editor_uid = editor_uid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.group_notice_content = group_notice_content;
    builder.update_time = update_time;
    builder.editor_uid = editor_uid;
    // Unknown fields are copied too, so an edited copy still re-encodes the tags this message did
    // not recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupNoticeInfo)) return false;
    GroupNoticeInfo o = (GroupNoticeInfo) other;
    // Unknown fields take part, so two messages with equal known fields but different unrecognised
    // bytes are unequal; Internal.equals counts two nulls as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(group_notice_content, o.group_notice_content)
        && Internal.equals(update_time, o.update_time)
        && Internal.equals(editor_uid, o.editor_uid);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from Message, where 0 means not yet computed, so a
    // message whose hash really is 0 recomputes it on each call; caching works because every field
    // is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (group_notice_content != null ? group_notice_content.hashCode() : 0);
      result = result * 37 + (update_time != null ? update_time.hashCode() : 0);
      result = result * 37 + (editor_uid != null ? editor_uid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (group_notice_content != null) builder.append(", group_notice_content=").append(group_notice_content);
    if (update_time != null) builder.append(", update_time=").append(update_time);
    if (editor_uid != null) builder.append(", editor_uid=").append(editor_uid);
    // Each present field adds a leading ", " and replace(0, 2, ...) swaps the first one for the
    // class name: only update_time=5 gives "GroupNoticeInfo{update_time=5}", and with every field
    // null the empty buffer becomes "GroupNoticeInfo{}".
    return builder.replace(0, 2, "GroupNoticeInfo{").append('}').toString();
  }

  /**
   * Mutable counterpart used by decode and newBuilder; fields can be assigned directly or through
   * the chained setters, and build runs no checks, so any field may be null.
   */
  public static final class Builder extends Message.Builder<GroupNoticeInfo, Builder> {
    public String group_notice_content;

    public Integer update_time;

    public Integer editor_uid;

    public Builder() {
    }

    /**
     * 公告内容
     */
    public Builder group_notice_content(String group_notice_content) {
      this.group_notice_content = group_notice_content;
      return this;
    }

    /**
     * 公告更新时间
     */
    public Builder update_time(Integer update_time) {
      this.update_time = update_time;
      return this;
    }

    public Builder editor_uid(Integer editor_uid) {
      this.editor_uid = editor_uid;
      return this;
    }

    @Override
    public GroupNoticeInfo build() {
      // buildUnknownFields returns the raw tags gathered by addUnknownField during decode or
      // copied in by newBuilder.
      return new GroupNoticeInfo(group_notice_content, update_time, editor_uid, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GroupNoticeInfo extends ProtoAdapter<GroupNoticeInfo> {
    ProtoAdapter_GroupNoticeInfo() {
      // LENGTH_DELIMITED because, inside an enclosing message, this one is written as a
      // length-prefixed block of bytes.
      super(FieldEncoding.LENGTH_DELIMITED, GroupNoticeInfo.class);
    }

    @Override
    public int encodedSize(GroupNoticeInfo value) {
      // Must agree with encode byte for byte, using the same null checks, because an enclosing
      // message takes its length prefix from it. Example: content "abc" alone is 1 key byte plus 1
      // length byte plus 3 bytes, 5 in all, and update_time 0 adds a 1-byte key and a 1-byte
      // varint, 7 in all.
      return (value.group_notice_content != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.group_notice_content) : 0)
          + (value.update_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.update_time) : 0)
          + (value.editor_uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.editor_uid) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GroupNoticeInfo value) throws IOException {
      if (value.group_notice_content != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_notice_content);
      if (value.update_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.update_time);
      if (value.editor_uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.editor_uid);
      // Known fields go out in tag order and the unknown bytes last, so the field order can differ
      // from the bytes that were decoded.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GroupNoticeInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this message's fields, and nextTag returns -1 once
      // they are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice overwrites the earlier value through the setter, so the last
          // occurrence wins.
          case 1: builder.group_notice_content(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.update_time(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.editor_uid(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // An unrecognised tag is read raw according to its wire type and kept on the builder,
            // not dropped.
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
    public GroupNoticeInfo redact(GroupNoticeInfo value) {
      // Only the unknown fields are removed; no known field is marked for redaction, so all three
      // keep their values.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
