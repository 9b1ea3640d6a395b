/*
 * Represents a request that uploads read messages: one nested NotifyMsgInfo (tag 1) and an opaque
 * attach_data byte field (tag 32), turned into and out of protobuf wire bytes through the shared
 * ADAPTER. Instances are immutable, and changes go through newBuilder(), whose Builder.build()
 * makes a new message. Decoding fills a Builder tag by tag and keeps tags it does not know as
 * unknown fields. Encoding writes those back after the known fields, so they survive a round trip.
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
 * 上报已读消息的请求
 */
public final class SWUploadHasReadMsgReq extends Message<SWUploadHasReadMsgReq, SWUploadHasReadMsgReq.Builder> {
  /**
   * Every constructor passes this one adapter instance to super, so size, encoding and decoding of
   * this message all run through the nested adapter class.
   */
  public static final ProtoAdapter<SWUploadHasReadMsgReq> ADAPTER = new ProtoAdapter_SWUploadHasReadMsgReq();

  private static final long serialVersionUID = 0L;

  /**
   * Proto default for attach_data; decode does not fill it in and leaves an absent tag 32 as null.
   */
  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Null when tag 1 was not on the wire; encode and encodedSize then skip the field entirely.
   */
  @WireField(
      adapter = "com.melvenex.iFOX.protobuf.NotifyMsgInfo#ADAPTER",
      tag = 1
  )
  public final NotifyMsgInfo msg_info;

  /**
   * 扩展字段
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 32
  )
  public final ByteString attach_data;

  public SWUploadHasReadMsgReq(NotifyMsgInfo msg_info, ByteString attach_data) {
    this(msg_info, attach_data, ByteString.EMPTY);
  }

  /**
   * The unknown fields hold the bytes of tags this class does not declare, and they are kept so
   * that re-encoding reproduces them.
   */
  public SWUploadHasReadMsgReq(NotifyMsgInfo msg_info, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.msg_info = msg_info;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.msg_info = msg_info;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields count toward equality, so two requests with equal known fields but different
   * unrecognised bytes compare unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SWUploadHasReadMsgReq)) return false;
    SWUploadHasReadMsgReq o = (SWUploadHasReadMsgReq) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(msg_info, o.msg_info)
        && Internal.equals(attach_data, o.attach_data);
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a hash
   * that really is 0 is recomputed on every call.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (msg_info != null ? msg_info.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each present field is prefixed with ", ", and the first two characters are then replaced by
   * the class name and brace; with both fields null, the empty builder becomes
   * "SWUploadHasReadMsgReq{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (msg_info != null) builder.append(", msg_info=").append(msg_info);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    return builder.replace(0, 2, "SWUploadHasReadMsgReq{").append('}').toString();
  }

  private static final class ProtoAdapter_SWUploadHasReadMsgReq extends ProtoAdapter<SWUploadHasReadMsgReq> {
    ProtoAdapter_SWUploadHasReadMsgReq() {
      super(FieldEncoding.LENGTH_DELIMITED, SWUploadHasReadMsgReq.class);
    }

    /**
     * Sums only the present fields plus the raw unknown bytes; a 3-byte attach_data alone gives a
     * 2-byte key for tag 32, 1 length byte and 3 data bytes, 6 bytes in all.
     */
    @Override
    public int encodedSize(SWUploadHasReadMsgReq value) {
      return (value.msg_info != null ? NotifyMsgInfo.ADAPTER.encodedSizeWithTag(1, value.msg_info) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SWUploadHasReadMsgReq value) throws IOException {
      if (value.msg_info != null) NotifyMsgInfo.ADAPTER.encodeWithTag(writer, 1, value.msg_info);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SWUploadHasReadMsgReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes opened by beginMessage are used up; a repeated tag 1 or
      // 32 replaces the earlier value in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.msg_info(NotifyMsgInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Each unrecognised tag is read with the raw adapter for its wire type and stored, so
            // encode can write it back unchanged.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * Returns a copy in which the nested message is redacted by its own adapter and every unknown
     * field is dropped; attach_data is kept as is.
     */
    @Override
    public SWUploadHasReadMsgReq redact(SWUploadHasReadMsgReq value) {
      Builder builder = value.newBuilder();
      if (builder.msg_info != null) builder.msg_info = NotifyMsgInfo.ADAPTER.redact(builder.msg_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable holder with public fields; build() accepts either field being null.
   */
  public static final class Builder extends Message.Builder<SWUploadHasReadMsgReq, Builder> {
    public NotifyMsgInfo msg_info;

    /**
     * 扩展字段
     */
    public ByteString attach_data;

    public Builder() {
    }

    public Builder msg_info(NotifyMsgInfo msg_info) {
      this.msg_info = msg_info;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public SWUploadHasReadMsgReq build() {
      return new SWUploadHasReadMsgReq(msg_info, attach_data, super.buildUnknownFields());
    }
  }
}
