/*
 * Carries a request whose only declared content is an optional opaque byte payload under field 32,
 * as an immutable protobuf message. ADAPTER handles size, encode, decode and redaction, and
 * Builder collects the value and unknown tags before build() creates the instance. A null payload
 * is simply omitted, so an empty message encodes to zero bytes apart from any preserved unknown
 * tags.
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

public final class LogOutReq extends Message<LogOutReq, LogOutReq.Builder> {
  public static final ProtoAdapter<LogOutReq> ADAPTER = new ProtoAdapter_LogOutReq();

  private static final long serialVersionUID = 0L;

  /**
   * Decode leaves a missing attach_data null rather than filling in this empty value.
   */
  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 扩展字段
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public LogOutReq(ByteString attach_data) {
    this(attach_data, ByteString.EMPTY);
  }

  public LogOutReq(ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LogOutReq)) return false;
    LogOutReq o = (LogOutReq) other;
    // Messages compare equal only when both the payload and the preserved unknown bytes match.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // With attach_data null the builder is empty and the output is LogOutReq{}.
    return builder.replace(0, 2, "LogOutReq{").append('}').toString();
  }

  private static final class ProtoAdapter_LogOutReq extends ProtoAdapter<LogOutReq> {
    ProtoAdapter_LogOutReq() {
      super(FieldEncoding.LENGTH_DELIMITED, LogOutReq.class);
    }

    @Override
    public int encodedSize(LogOutReq value) {
      // Example: a 3-byte payload needs a two-byte key for tag 32, one length byte and the data, 6
      // bytes, plus any unknown bytes.
      return (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LogOutReq value) throws IOException {
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LogOutReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Only tag 32 is recognised. Bytes encoded from a message with tags 1 and 2 still decode
      // here, with those tags kept as unknown fields. If tag 32 appears twice, the later payload
      // wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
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
    public LogOutReq redact(LogOutReq value) {
      Builder builder = value.newBuilder();
      // Redaction keeps attach_data and removes only the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<LogOutReq, Builder> {
    public ByteString attach_data;

    public Builder() {
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public LogOutReq build() {
      // Each call builds a new immutable instance from the current builder state; the builder
      // itself can still be changed afterwards.
      return new LogOutReq(attach_data, super.buildUnknownFields());
    }
  }
}
