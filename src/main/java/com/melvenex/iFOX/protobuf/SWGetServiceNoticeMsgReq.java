/*
 * Defines an immutable protobuf message for the Wire runtime with fields msg_class_id,
 * min_has_read_msg_id and attach_data, plus the adapter that converts it to and from wire bytes.
 * An instance comes from a constructor, from Builder.build(), or from the adapter's decode, which
 * fills a Builder tag by tag and then builds. All three fields are optional: null means absent,
 * and encode and encodedSize skip it. Bytes under tags the adapter does not recognise are kept as
 * unknownFields and written back out after the known fields.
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
 * 获取通知请求
 */
public final class SWGetServiceNoticeMsgReq extends Message<SWGetServiceNoticeMsgReq, SWGetServiceNoticeMsgReq.Builder> {
  /**
   * Shared adapter handed to the base class by every constructor, so the inherited encode and
   * decode helpers route through it.
   */
  public static final ProtoAdapter<SWGetServiceNoticeMsgReq> ADAPTER = new ProtoAdapter_SWGetServiceNoticeMsgReq();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_MSG_CLASS_ID = 0;

  public static final Integer DEFAULT_MIN_HAS_READ_MSG_ID = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * UINT32 is held in a Java Integer, so a wire value above 2^31-1 shows up here as a negative
   * Integer.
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
  public final Integer min_has_read_msg_id;

  /**
   * Tag 32 gives a field key of (32 << 3) | 2 = 258, which takes two varint bytes, while tags 1
   * and 2 have keys 8 and 16 and take one byte each.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Convenience form for messages built in code: it passes ByteString.EMPTY, so the message
   * carries no unknown fields.
   */
  public SWGetServiceNoticeMsgReq(Integer msg_class_id, Integer min_has_read_msg_id,
      ByteString attach_data) {
    this(msg_class_id, min_has_read_msg_id, attach_data, ByteString.EMPTY);
  }

  public SWGetServiceNoticeMsgReq(Integer msg_class_id, Integer min_has_read_msg_id,
      ByteString attach_data, ByteString unknownFields) {
    // The base class keeps the adapter and the unknown bytes; the field values are stored as
    // given, including nulls.
    super(ADAPTER, unknownFields);
    this.msg_class_id = msg_class_id;
    this.min_has_read_msg_id = min_has_read_msg_id;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field reference and the unknown bytes, so building the result at once gives a
    // message equal to this one; redact relies on this copy.
    Builder builder = new Builder();
    builder.msg_class_id = msg_class_id;
    builder.min_has_read_msg_id = min_has_read_msg_id;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SWGetServiceNoticeMsgReq)) return false;
    SWGetServiceNoticeMsgReq o = (SWGetServiceNoticeMsgReq) other;
    // Unknown fields take part in equality, so two messages with the same three fields but
    // different unknown bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(msg_class_id, o.msg_class_id)
        && Internal.equals(min_has_read_msg_id, o.min_has_read_msg_id)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed, so a
    // message whose hash really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (msg_class_id != null ? msg_class_id.hashCode() : 0);
      result = result * 37 + (min_has_read_msg_id != null ? min_has_read_msg_id.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (msg_class_id != null) builder.append(", msg_class_id=").append(msg_class_id);
    if (min_has_read_msg_id != null) builder.append(", min_has_read_msg_id=").append(min_has_read_msg_id);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each present field adds a leading ", " and replace(0, 2, ...) swaps the first one for the
    // class prefix. With every field null the buffer is empty, the range is clamped, and the
    // result is "SWGetServiceNoticeMsgReq{}".
    return builder.replace(0, 2, "SWGetServiceNoticeMsgReq{").append('}').toString();
  }

  private static final class ProtoAdapter_SWGetServiceNoticeMsgReq extends ProtoAdapter<SWGetServiceNoticeMsgReq> {
    ProtoAdapter_SWGetServiceNoticeMsgReq() {
      // LENGTH_DELIMITED means that when this message is nested in another it is written as a
      // length prefix followed by these bytes.
      super(FieldEncoding.LENGTH_DELIMITED, SWGetServiceNoticeMsgReq.class);
    }

    @Override
    public int encodedSize(SWGetServiceNoticeMsgReq value) {
      // Must follow the same null checks as encode, because the writer sizes the length prefix of
      // a nested message from this total.
      return (value.msg_class_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.msg_class_id) : 0)
          + (value.min_has_read_msg_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.min_has_read_msg_id) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SWGetServiceNoticeMsgReq value) throws IOException {
      if (value.msg_class_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.msg_class_id);
      if (value.min_has_read_msg_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.min_has_read_msg_id);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown bytes always go after the known fields, so a round trip can change field order
      // against the original input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SWGetServiceNoticeMsgReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the span opened by beginMessage. If a tag repeats, the
      // later value overwrites the earlier one in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.msg_class_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.min_has_read_msg_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unrecognised tag is read raw by its wire encoding and kept, so it survives a
            // later encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the span opened with this token; beginMessage and endMessage must stay paired for
      // the reader to resume the enclosing message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public SWGetServiceNoticeMsgReq redact(SWGetServiceNoticeMsgReq value) {
      // No field here is marked as redacted, so redaction only drops the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable staging object whose fields can be set directly or through the chained setters.
   * build() checks nothing, since all fields are optional.
   */
  public static final class Builder extends Message.Builder<SWGetServiceNoticeMsgReq, Builder> {
    public Integer msg_class_id;

    public Integer min_has_read_msg_id;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder msg_class_id(Integer msg_class_id) {
      this.msg_class_id = msg_class_id;
      return this;
    }

    public Builder min_has_read_msg_id(Integer min_has_read_msg_id) {
      this.min_has_read_msg_id = min_has_read_msg_id;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public SWGetServiceNoticeMsgReq build() {
      // buildUnknownFields gathers whatever was added through addUnknownField or addUnknownFields.
      return new SWGetServiceNoticeMsgReq(msg_class_id, min_has_read_msg_id, attach_data, buildUnknownFields());
    }
  }
}
