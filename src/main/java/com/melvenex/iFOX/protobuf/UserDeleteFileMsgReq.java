/*
 * Carries a delete-file request, identified by msg_id plus opaque attached bytes, as an immutable
 * protobuf message. Instances come from Builder or the constructors. The shared ADAPTER encodes
 * tag 1, then tag 32, then any unknown bytes, and decodes into a Builder that keeps unrecognised
 * tags so they survive a round trip. Both fields may be null, which means they are absent on the
 * wire.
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
 *
 * / @brief  删除文件消息
 *
 * / @param msg_id 消息 ID
 */
public final class UserDeleteFileMsgReq extends Message<UserDeleteFileMsgReq, UserDeleteFileMsgReq.Builder> {
  /**
   * One codec instance is shared by every message of this type; length-delimited encoding lets it
   * be nested inside another message.
   */
  public static final ProtoAdapter<UserDeleteFileMsgReq> ADAPTER = new ProtoAdapter_UserDeleteFileMsgReq();

  private static final long serialVersionUID = 0L;

  /**
   * Never applied here: an absent msg_id stays null after both construction and decoding.
   */
  public static final Long DEFAULT_MSG_ID = 0L;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Read from UINT64 into a Java Long, so ids above Long.MAX_VALUE appear negative.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      tag = 1
  )
  public final Long msg_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 32
  )
  public final ByteString attach_data;

  /**
   * This constructor starts with no unknown fields.
   */
  public UserDeleteFileMsgReq(Long msg_id, ByteString attach_data) {
    this(msg_id, attach_data, ByteString.EMPTY);
  }

  public UserDeleteFileMsgReq(Long msg_id, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.msg_id = msg_id;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.msg_id = msg_id;
    builder.attach_data = attach_data;
    // Carrying the unknown fields over keeps value.newBuilder().build() equal to value.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserDeleteFileMsgReq)) return false;
    UserDeleteFileMsgReq o = (UserDeleteFileMsgReq) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(msg_id, o.msg_id)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // Zero marks the cached hash as not yet computed, so a genuine hash of zero is recomputed on
    // each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (msg_id != null ? msg_id.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (msg_id != null) builder.append(", msg_id=").append(msg_id);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Drops the leading comma and space of the first part: with msg_id=7 only, the result is
    // "UserDeleteFileMsgReq{msg_id=7}"; with both fields null, it is "UserDeleteFileMsgReq{}".
    return builder.replace(0, 2, "UserDeleteFileMsgReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserDeleteFileMsgReq, Builder> {
    public Long msg_id;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder msg_id(Long msg_id) {
      this.msg_id = msg_id;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserDeleteFileMsgReq build() {
      return new UserDeleteFileMsgReq(msg_id, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserDeleteFileMsgReq extends ProtoAdapter<UserDeleteFileMsgReq> {
    ProtoAdapter_UserDeleteFileMsgReq() {
      super(FieldEncoding.LENGTH_DELIMITED, UserDeleteFileMsgReq.class);
    }

    @Override
    public int encodedSize(UserDeleteFileMsgReq value) {
      // Mirrors encode, counting only present fields plus the raw unknown bytes. For example,
      // msg_id 1 costs one key byte and one value byte, two in all, while a null field adds
      // nothing.
      return (value.msg_id != null ? ProtoAdapter.UINT64.encodedSizeWithTag(1, value.msg_id) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserDeleteFileMsgReq value) throws IOException {
      if (value.msg_id != null) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.msg_id);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserDeleteFileMsgReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1; if msg_id appears twice, the later value replaces
      // the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.msg_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // The field's wire encoding is peeked so its raw value can be read and stored, letting
            // encode write it back afterwards.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closing with the token from beginMessage restores the reader to the enclosing message's
      // bounds.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UserDeleteFileMsgReq redact(UserDeleteFileMsgReq value) {
      // Only unknown fields are removed; msg_id and attach_data carry through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
