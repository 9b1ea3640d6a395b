/*
 * Models an immutable protobuf message with three uint32 numbers (tags 1, 4, 6) and three strings
 * (tags 2, 3, 5), each nullable to mark absence. ADAPTER.decode fills a Builder tag by tag and
 * then builds. encodedSize and encode walk the same fields in tag order, skip nulls, and append
 * unknown fields kept from decoding, so unrecognised tags survive a decode-encode round trip.
 * newBuilder copies a message back into a Builder for edits, and redact returns a copy without
 * unknown fields.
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

public final class NotifyClassMsgListInfo extends Message<NotifyClassMsgListInfo, NotifyClassMsgListInfo.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<NotifyClassMsgListInfo> ADAPTER = new ProtoAdapter_NotifyClassMsgListInfo();

  /**
   * Zero and empty-string defaults; decode and build leave missing fields null rather than filling
   * these in, so callers wanting a default must apply it themselves.
   */
  public static final Integer DEFAULT_MSG_CLASS_ID = 0;

  public static final String DEFAULT_MSG_CLASS_ICON = "";

  public static final String DEFAULT_MSG_CLASS_TITLE = "";

  public static final Integer DEFAULT_MSG_CLASS_HAVE_NEW_MSG = 0;

  public static final String DEFAULT_MSG_CLASS_RECENT_MSG_CONTENT = "";

  public static final Integer DEFAULT_UPDATE_TIME = 0;

  /**
   * Encoded as an unsigned varint but held in a Java Integer, so wire values above 2147483647 read
   * back as negative numbers; the same holds for tags 4 and 6.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer msg_class_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String msg_class_icon;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String msg_class_title;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer msg_class_have_new_msg;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String msg_class_recent_msg_content;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer update_time;

  /**
   * Passes ByteString.EMPTY, so a message made in code carries no unknown fields.
   */
  public NotifyClassMsgListInfo(Integer msg_class_id, String msg_class_icon, String msg_class_title,
      Integer msg_class_have_new_msg, String msg_class_recent_msg_content, Integer update_time) {
    this(msg_class_id, msg_class_icon, msg_class_title, msg_class_have_new_msg, msg_class_recent_msg_content, update_time, ByteString.EMPTY);
  }

  public NotifyClassMsgListInfo(Integer msg_class_id, String msg_class_icon, String msg_class_title,
      Integer msg_class_have_new_msg, String msg_class_recent_msg_content, Integer update_time, ByteString unknownFields) {
    // The base class keeps the adapter and unknownFields; fields are set once here and never
    // changed, which is what lets hashCode cache its result.
    super(ADAPTER, unknownFields);
    this.msg_class_id = msg_class_id;
    this.msg_class_icon = msg_class_icon;
    this.msg_class_title = msg_class_title;
    this.msg_class_have_new_msg = msg_class_have_new_msg;
    this.msg_class_recent_msg_content = msg_class_recent_msg_content;
    this.update_time = update_time;
  }

  /**
   * Copies every field and the retained unknown fields, so building an unchanged Builder gives a
   * message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.msg_class_id = msg_class_id;
    builder.msg_class_icon = msg_class_icon;
    builder.msg_class_title = msg_class_title;
    builder.msg_class_have_new_msg = msg_class_have_new_msg;
    builder.msg_class_recent_msg_content = msg_class_recent_msg_content;
    builder.update_time = update_time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Identity short-cut, then a type check that also rejects null; Internal.equals treats two
    // nulls as equal, so an absent field only matches another absent field.
    if (other == this) return true;
    if (!(other instanceof NotifyClassMsgListInfo)) return false;
    NotifyClassMsgListInfo o = (NotifyClassMsgListInfo) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(msg_class_id, o.msg_class_id)
        && Internal.equals(msg_class_icon, o.msg_class_icon)
        && Internal.equals(msg_class_title, o.msg_class_title)
        && Internal.equals(msg_class_have_new_msg, o.msg_class_have_new_msg)
        && Internal.equals(msg_class_recent_msg_content, o.msg_class_recent_msg_content)
        && Internal.equals(update_time, o.update_time);
  }

  @Override
  public int hashCode() {
    // hashCode is an inherited field that starts at 0 and caches the result; 0 doubles as "not yet
    // computed", so a message whose hash works out to 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (msg_class_id != null ? msg_class_id.hashCode() : 0);
      result = result * 37 + (msg_class_icon != null ? msg_class_icon.hashCode() : 0);
      result = result * 37 + (msg_class_title != null ? msg_class_title.hashCode() : 0);
      result = result * 37 + (msg_class_have_new_msg != null ? msg_class_have_new_msg.hashCode() : 0);
      result = result * 37 + (msg_class_recent_msg_content != null ? msg_class_recent_msg_content.hashCode() : 0);
      result = result * 37 + (update_time != null ? update_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (msg_class_id != null) builder.append(", msg_class_id=").append(msg_class_id);
    if (msg_class_icon != null) builder.append(", msg_class_icon=").append(msg_class_icon);
    if (msg_class_title != null) builder.append(", msg_class_title=").append(msg_class_title);
    if (msg_class_have_new_msg != null) builder.append(", msg_class_have_new_msg=").append(msg_class_have_new_msg);
    if (msg_class_recent_msg_content != null) builder.append(", msg_class_recent_msg_content=").append(msg_class_recent_msg_content);
    if (update_time != null) builder.append(", update_time=").append(update_time);
    // Swaps the leading ", " for the class name and brace. Example: only msg_class_id 7 set gives
    // "NotifyClassMsgListInfo{msg_class_id=7}"; with every field null the buffer is empty, replace
    // clamps its end to 0, and the result is "NotifyClassMsgListInfo{}".
    return builder.replace(0, 2, "NotifyClassMsgListInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_NotifyClassMsgListInfo extends ProtoAdapter<NotifyClassMsgListInfo> {
    ProtoAdapter_NotifyClassMsgListInfo() {
      // LENGTH_DELIMITED means that, when nested in another message, this one is written as a
      // length prefix followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, NotifyClassMsgListInfo.class);
    }

    @Override
    public int encodedSize(NotifyClassMsgListInfo value) {
      // Must count exactly what encode writes, because an enclosing message uses this number as
      // the length prefix. Example: msg_class_id 5 and msg_class_icon "abc" cost 1 key byte plus 1
      // varint byte, then 1 key byte, 1 length byte and 3 bytes, 7 in total.
      int size = 0;
      if (value.msg_class_id != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.msg_class_id);
      if (value.msg_class_icon != null) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg_class_icon);
      if (value.msg_class_title != null) size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.msg_class_title);
      if (value.msg_class_have_new_msg != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.msg_class_have_new_msg);
      if (value.msg_class_recent_msg_content != null) size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.msg_class_recent_msg_content);
      if (value.update_time != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.update_time);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, NotifyClassMsgListInfo value) throws IOException {
      // Null fields are skipped entirely, so absent fields cost no bytes; unknown fields are
      // written last, after all known ones, whatever their position in the input.
      if (value.msg_class_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.msg_class_id);
      if (value.msg_class_icon != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg_class_icon);
      if (value.msg_class_title != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.msg_class_title);
      if (value.msg_class_have_new_msg != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.msg_class_have_new_msg);
      if (value.msg_class_recent_msg_content != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.msg_class_recent_msg_content);
      if (value.update_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.update_time);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public NotifyClassMsgListInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage bounds reading to this message; nextTag returns -1 at its end, and endMessage
      // with the same token must follow.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen more than once overwrites the earlier value, so the last occurrence wins.
          case 1: builder.msg_class_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.msg_class_icon(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.msg_class_title(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.msg_class_have_new_msg(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.msg_class_recent_msg_content(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.update_time(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // Unknown tags are read with the raw adapter for their wire type and stored on the
            // builder, so they count in equality and are re-encoded.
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
    public NotifyClassMsgListInfo redact(NotifyClassMsgListInfo value) {
      // No field here is handled specially, so redaction only removes unknown fields and known
      // values pass through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Fields are public and can be set directly or through the chaining setters; neither checks
   * values, and null means absent.
   */
  public static final class Builder extends Message.Builder<NotifyClassMsgListInfo, Builder> {
    public Integer msg_class_id;

    public String msg_class_icon;

    public String msg_class_title;

    public Integer msg_class_have_new_msg;

    public String msg_class_recent_msg_content;

    public Integer update_time;

    public Builder() {
    }

    public Builder msg_class_id(Integer msg_class_id) {
      this.msg_class_id = msg_class_id;
      return this;
    }

    public Builder msg_class_icon(String msg_class_icon) {
      this.msg_class_icon = msg_class_icon;
      return this;
    }

    public Builder msg_class_title(String msg_class_title) {
      this.msg_class_title = msg_class_title;
      return this;
    }

    public Builder msg_class_have_new_msg(Integer msg_class_have_new_msg) {
      this.msg_class_have_new_msg = msg_class_have_new_msg;
      return this;
    }

    public Builder msg_class_recent_msg_content(String msg_class_recent_msg_content) {
      this.msg_class_recent_msg_content = msg_class_recent_msg_content;
      return this;
    }

    public Builder update_time(Integer update_time) {
      this.update_time = update_time;
      return this;
    }

    @Override
    public NotifyClassMsgListInfo build() {
      return new NotifyClassMsgListInfo(msg_class_id, msg_class_icon, msg_class_title, msg_class_have_new_msg, msg_class_recent_msg_content, update_time, buildUnknownFields());
    }
  }
}
