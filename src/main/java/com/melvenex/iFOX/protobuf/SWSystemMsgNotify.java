/*
 * Defines a Wire protobuf message that wraps one optional nested NotifyClassMsgListInfo under tag
 * 1, together with its adapter and builder. Encoding writes the nested message through
 * NotifyClassMsgListInfo.ADAPTER, and decoding reads it back the same way into a Builder.
 * Unrecognised tags are kept as unknownFields and re-emitted after msg_info.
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

public final class SWSystemMsgNotify extends Message<SWSystemMsgNotify, SWSystemMsgNotify.Builder> {
  public static final ProtoAdapter<SWSystemMsgNotify> ADAPTER = new ProtoAdapter_SWSystemMsgNotify();

  private static final long serialVersionUID = 0L;

  /**
   * The nested message is encoded length-delimited under tag 1, so it appears on the wire as key
   * 10, a length, then its bytes.
   */
  @WireField(
      tag = 1,
      adapter = "com.melvenex.iFOX.protobuf.NotifyClassMsgListInfo#ADAPTER"
  )
  public final NotifyClassMsgListInfo msg_info;

  public SWSystemMsgNotify(NotifyClassMsgListInfo msg_info) {
    this(msg_info, ByteString.EMPTY);
  }

  public SWSystemMsgNotify(NotifyClassMsgListInfo msg_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.msg_info = msg_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.msg_info = msg_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SWSystemMsgNotify)) return false;
    SWSystemMsgNotify o = (SWSystemMsgNotify) other;
    // Equality falls through to the nested message's equals, after unknown fields are compared.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(msg_info, o.msg_info);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Delegates to the nested message's hash; a null msg_info contributes 0.
      result = result * 37 + (msg_info != null ? msg_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (msg_info != null) builder.append(", msg_info=").append(msg_info);
    return builder.replace(0, 2, "SWSystemMsgNotify{").append('}').toString();
  }

  private static final class ProtoAdapter_SWSystemMsgNotify extends ProtoAdapter<SWSystemMsgNotify> {
    ProtoAdapter_SWSystemMsgNotify() {
      super(FieldEncoding.LENGTH_DELIMITED, SWSystemMsgNotify.class);
    }

    @Override
    public int encodedSize(SWSystemMsgNotify value) {
      // The nested adapter's size includes the key and the length prefix, and it must agree with
      // encode.
      return (value.msg_info != null ? NotifyClassMsgListInfo.ADAPTER.encodedSizeWithTag(1, value.msg_info) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SWSystemMsgNotify value) throws IOException {
      // When msg_info is null, nothing but the unknown bytes is written, so an empty message
      // encodes to zero bytes.
      if (value.msg_info != null) NotifyClassMsgListInfo.ADAPTER.encodeWithTag(writer, 1, value.msg_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SWSystemMsgNotify decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 replaces the earlier nested message rather than merging into it.
          case 1: builder.msg_info(NotifyClassMsgListInfo.ADAPTER.decode(reader)); break;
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
    public SWSystemMsgNotify redact(SWSystemMsgNotify value) {
      Builder builder = value.newBuilder();
      // The nested message is redacted through its own adapter before this message's unknown
      // fields are cleared, so redaction reaches every level.
      if (builder.msg_info != null) builder.msg_info = NotifyClassMsgListInfo.ADAPTER.redact(builder.msg_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SWSystemMsgNotify, Builder> {
    public NotifyClassMsgListInfo msg_info;

    public Builder() {
    }

    public Builder msg_info(NotifyClassMsgListInfo msg_info) {
      this.msg_info = msg_info;
      return this;
    }

    @Override
    public SWSystemMsgNotify build() {
      // No field is required, so build never throws, even with msg_info unset.
      return new SWSystemMsgNotify(msg_info, buildUnknownFields());
    }
  }
}
