/*
 * Models an immutable protobuf message with four uint32 numbers (tags 1, 2, 3, 5) and one nested
 * NoticeMsg (tag 4), each nullable to mark absence. ADAPTER decodes into a Builder and builds,
 * encodes fields in ascending tag order while skipping nulls, and carries unknown fields through a
 * round trip. The nested message is sized, encoded, decoded and redacted by delegating to
 * NoticeMsg.ADAPTER.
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

public final class NotifyMsgInfo extends Message<NotifyMsgInfo, NotifyMsgInfo.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<NotifyMsgInfo> ADAPTER = new ProtoAdapter_NotifyMsgInfo();

  public static final Integer DEFAULT_MSG_CLASS_ID = 0;

  public static final Integer DEFAULT_MSG_ID = 0;

  public static final Integer DEFAULT_MSG_CONTENT_TYPE = 0;

  public static final Integer DEFAULT_UPDATE_TIME = 0;

  /**
   * Unsigned varint held in a Java Integer, so wire values above 2147483647 read back as negative;
   * tags 2, 3 and 5 behave the same.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer msg_class_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer msg_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer msg_content_type;

  @WireField(
      tag = 4,
      adapter = "com.melvenex.iFOX.protobuf.NoticeMsg#ADAPTER"
  )
  public final NoticeMsg notice_msg;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer update_time;

  public NotifyMsgInfo(Integer msg_class_id, Integer msg_id, Integer msg_content_type,
      NoticeMsg notice_msg, Integer update_time) {
    // Passes ByteString.EMPTY, so messages made in code start with no unknown fields.
    this(msg_class_id, msg_id, msg_content_type, notice_msg, update_time, ByteString.EMPTY);
  }

  public NotifyMsgInfo(Integer msg_class_id, Integer msg_id, Integer msg_content_type,
      NoticeMsg notice_msg, Integer update_time, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.msg_class_id = msg_class_id;
    this.msg_id = msg_id;
    this.msg_content_type = msg_content_type;
    this.notice_msg = notice_msg;
    this.update_time = update_time;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.msg_class_id = msg_class_id;
    builder.msg_id = msg_id;
    builder.msg_content_type = msg_content_type;
    builder.notice_msg = notice_msg;
    builder.update_time = update_time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof NotifyMsgInfo)) return false;
    NotifyMsgInfo o = (NotifyMsgInfo) other;
    // notice_msg is compared with NoticeMsg's own equals, so two messages match only when their
    // nested messages do too.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(msg_class_id, o.msg_class_id)
        && Internal.equals(msg_id, o.msg_id)
        && Internal.equals(msg_content_type, o.msg_content_type)
        && Internal.equals(notice_msg, o.notice_msg)
        && Internal.equals(update_time, o.update_time);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field with 0 meaning not yet computed, so a true hash of 0
    // is recomputed each call; notice_msg contributes its own hashCode.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (msg_class_id != null ? msg_class_id.hashCode() : 0);
      result = result * 37 + (msg_id != null ? msg_id.hashCode() : 0);
      result = result * 37 + (msg_content_type != null ? msg_content_type.hashCode() : 0);
      result = result * 37 + (notice_msg != null ? notice_msg.hashCode() : 0);
      result = result * 37 + (update_time != null ? update_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (msg_class_id != null) builder.append(", msg_class_id=").append(msg_class_id);
    if (msg_id != null) builder.append(", msg_id=").append(msg_id);
    if (msg_content_type != null) builder.append(", msg_content_type=").append(msg_content_type);
    if (notice_msg != null) builder.append(", notice_msg=").append(notice_msg);
    if (update_time != null) builder.append(", update_time=").append(update_time);
    // An empty buffer yields "NotifyMsgInfo{}"; a present notice_msg is rendered by its own
    // toString inside the braces.
    return builder.replace(0, 2, "NotifyMsgInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_NotifyMsgInfo extends ProtoAdapter<NotifyMsgInfo> {
    ProtoAdapter_NotifyMsgInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, NotifyMsgInfo.class);
    }

    @Override
    public int encodedSize(NotifyMsgInfo value) {
      // Must match encode byte for byte, since an enclosing message uses it as a length prefix.
      // Example: msg_id 300 costs 1 key byte and 2 varint bytes.
      int size = 0;
      if (value.msg_class_id != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.msg_class_id);
      if (value.msg_id != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.msg_id);
      if (value.msg_content_type != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.msg_content_type);
      // encodedSizeWithTag adds the key and length prefix around NoticeMsg's own size, so a nested
      // message whose own size is 0 still costs 2 bytes.
      if (value.notice_msg != null) size += NoticeMsg.ADAPTER.encodedSizeWithTag(4, value.notice_msg);
      if (value.update_time != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.update_time);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, NotifyMsgInfo value) throws IOException {
      if (value.msg_class_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.msg_class_id);
      if (value.msg_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.msg_id);
      if (value.msg_content_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.msg_content_type);
      // Written as tag 4, a length prefix, then NoticeMsg's bytes, placed between tags 3 and 5 to
      // keep ascending order.
      if (value.notice_msg != null) NoticeMsg.ADAPTER.encodeWithTag(writer, 4, value.notice_msg);
      if (value.update_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.update_time);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public NotifyMsgInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.msg_class_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.msg_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.msg_content_type(ProtoAdapter.UINT32.decode(reader)); break;
          // A repeated tag 4 replaces the earlier nested message rather than merging into it, as
          // with the scalar fields.
          case 4: builder.notice_msg(NoticeMsg.ADAPTER.decode(reader)); break;
          case 5: builder.update_time(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // Unknown tags are kept with their wire type so encode can write them back after the
            // known fields.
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
    public NotifyMsgInfo redact(NotifyMsgInfo value) {
      // Redaction recurses: the nested message is passed through NoticeMsg.ADAPTER.redact, then
      // this message's own unknown fields are dropped.
      Builder builder = value.newBuilder();
      if (builder.notice_msg != null) builder.notice_msg = NoticeMsg.ADAPTER.redact(builder.notice_msg);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Fields are public and settable directly or via the chaining setters; no setter validates, and
   * anything left null is omitted when encoded.
   */
  public static final class Builder extends Message.Builder<NotifyMsgInfo, Builder> {
    public Integer msg_class_id;

    public Integer msg_id;

    public Integer msg_content_type;

    public NoticeMsg notice_msg;

    public Integer update_time;

    public Builder() {
    }

    public Builder msg_class_id(Integer msg_class_id) {
      this.msg_class_id = msg_class_id;
      return this;
    }

    public Builder msg_id(Integer msg_id) {
      this.msg_id = msg_id;
      return this;
    }

    public Builder msg_content_type(Integer msg_content_type) {
      this.msg_content_type = msg_content_type;
      return this;
    }

    public Builder notice_msg(NoticeMsg notice_msg) {
      this.notice_msg = notice_msg;
      return this;
    }

    public Builder update_time(Integer update_time) {
      this.update_time = update_time;
      return this;
    }

    @Override
    public NotifyMsgInfo build() {
      // buildUnknownFields supplies what newBuilder copied or what addUnknownField collected
      // during decode.
      return new NotifyMsgInfo(msg_class_id, msg_id, msg_content_type, notice_msg, update_time, buildUnknownFields());
    }
  }
}
