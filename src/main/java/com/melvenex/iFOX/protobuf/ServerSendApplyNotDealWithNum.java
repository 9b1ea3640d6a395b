/*
 * Carries a count of applications not yet dealt with, sent from server to client as an unsigned
 * 32-bit field (tag 1), plus an opaque attach_data byte field (tag 32), converted to and from
 * protobuf wire bytes via ADAPTER. The message is immutable: the two-argument constructor starts
 * with no unknown fields, and newBuilder() copies everything into a Builder for edits. Decoding
 * collects values into a Builder and keeps unrecognised tags, which encoding appends after the
 * known fields.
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
 * Server发给Client未审批数量
 */
public final class ServerSendApplyNotDealWithNum extends Message<ServerSendApplyNotDealWithNum, ServerSendApplyNotDealWithNum.Builder> {
  public static final ProtoAdapter<ServerSendApplyNotDealWithNum> ADAPTER = new ProtoAdapter_ServerSendApplyNotDealWithNum();

  private static final long serialVersionUID = 0L;

  /**
   * Proto default for the count; decode leaves the field null when tag 1 is missing, so readers
   * see null, not 0.
   */
  public static final Integer DEFAULT_NOT_DEAL_WITH_NUM = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * UINT32 writes the Java int as unsigned on the wire, so a wire value above Integer.MAX_VALUE
   * reads back as a negative Integer.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
  )
  public final Integer not_deal_with_num;

  /**
   * 扩展字段
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 32
  )
  public final ByteString attach_data;

  public ServerSendApplyNotDealWithNum(Integer not_deal_with_num, ByteString attach_data) {
    this(not_deal_with_num, attach_data, ByteString.EMPTY);
  }

  public ServerSendApplyNotDealWithNum(Integer not_deal_with_num, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.not_deal_with_num = not_deal_with_num;
    this.attach_data = attach_data;
  }

  /**
   * The builder gets the same field values and the unknown fields, so building from it unchanged
   * yields an equal message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.not_deal_with_num = not_deal_with_num;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ServerSendApplyNotDealWithNum)) return false;
    ServerSendApplyNotDealWithNum o = (ServerSendApplyNotDealWithNum) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(not_deal_with_num, o.not_deal_with_num)
        && Internal.equals(attach_data, o.attach_data);
  }

  /**
   * Folds in the unknown fields, then each field in declaration order with multiplier 37, with
   * null counting as 0; the result is cached unless it comes out as 0.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (not_deal_with_num != null ? not_deal_with_num.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (not_deal_with_num != null) builder.append(", not_deal_with_num=").append(not_deal_with_num);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    return builder.replace(0, 2, "ServerSendApplyNotDealWithNum{").append('}').toString();
  }

  private static final class ProtoAdapter_ServerSendApplyNotDealWithNum extends ProtoAdapter<ServerSendApplyNotDealWithNum> {
    ProtoAdapter_ServerSendApplyNotDealWithNum() {
      super(FieldEncoding.LENGTH_DELIMITED, ServerSendApplyNotDealWithNum.class);
    }

    /**
     * Example: a count of 5 with no attach_data and no unknown fields needs 2 bytes, one key byte
     * for tag 1 and one varint byte; a count of 300 needs two varint bytes, so 3 in all.
     */
    @Override
    public int encodedSize(ServerSendApplyNotDealWithNum value) {
      return (value.not_deal_with_num != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.not_deal_with_num) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    /**
     * Known fields are written first in tag order, then the unknown bytes verbatim; with both
     * fields null and no unknown fields, the message encodes to zero bytes.
     */
    @Override
    public void encode(ProtoWriter writer, ServerSendApplyNotDealWithNum value) throws IOException {
      if (value.not_deal_with_num != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.not_deal_with_num);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ServerSendApplyNotDealWithNum decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads fields in any order until nextTag reports -1 at the end of this message; a second
      // occurrence of a tag replaces the first.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.not_deal_with_num(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage closes the span opened by beginMessage with the same token, and it has to come
      // after the loop and before build().
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * Neither field is a nested message, so redaction only drops the unknown fields and keeps the
     * count and attach_data.
     */
    @Override
    public ServerSendApplyNotDealWithNum redact(ServerSendApplyNotDealWithNum value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Fields may be set directly or through the chained setters, and nothing is checked before
   * build().
   */
  public static final class Builder extends Message.Builder<ServerSendApplyNotDealWithNum, Builder> {
    public Integer not_deal_with_num;

    /**
     * 扩展字段
     */
    public ByteString attach_data;

    public Builder() {
    }

    public Builder not_deal_with_num(Integer not_deal_with_num) {
      this.not_deal_with_num = not_deal_with_num;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ServerSendApplyNotDealWithNum build() {
      return new ServerSendApplyNotDealWithNum(not_deal_with_num, attach_data, super.buildUnknownFields());
    }
  }
}
