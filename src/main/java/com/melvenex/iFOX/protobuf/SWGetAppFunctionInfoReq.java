/*
 * Wire protobuf request message whose only declared field is opaque attach bytes under tag 32. It
 * follows the same pattern as the answer message: an immutable value, a Builder reached through
 * newBuilder, and a nested adapter that encodes, decodes, sizes and redacts it while keeping
 * unrecognised tags as unknown fields.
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

public final class SWGetAppFunctionInfoReq extends Message<SWGetAppFunctionInfoReq, SWGetAppFunctionInfoReq.Builder> {
  public static final ProtoAdapter<SWGetAppFunctionInfoReq> ADAPTER = new ProtoAdapter_SWGetAppFunctionInfoReq();

  private static final long serialVersionUID = 0L;

  /**
   * Only exposed as a constant; a missing attach_data stays null rather than becoming empty.
   */
  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public SWGetAppFunctionInfoReq(ByteString attach_data) {
    // Convenience form with no unknown fields.
    this(attach_data, ByteString.EMPTY);
  }

  public SWGetAppFunctionInfoReq(ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.attach_data = attach_data;
    // Carries the unknown fields over so that a rebuilt message re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SWGetAppFunctionInfoReq)) return false;
    SWGetAppFunctionInfoReq o = (SWGetAppFunctionInfoReq) other;
    // Unknown fields count toward equality as well as attach_data.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A result of zero is treated as uncached and computed again on the next call.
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
    // With attach_data null, nothing precedes the replace, which then inserts the prefix into the
    // empty buffer to give "SWGetAppFunctionInfoReq{}".
    return builder.replace(0, 2, "SWGetAppFunctionInfoReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SWGetAppFunctionInfoReq, Builder> {
    public ByteString attach_data;

    public Builder() {
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public SWGetAppFunctionInfoReq build() {
      // The builder's unknown fields become the message's unknown fields.
      return new SWGetAppFunctionInfoReq(attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SWGetAppFunctionInfoReq extends ProtoAdapter<SWGetAppFunctionInfoReq> {
    ProtoAdapter_SWGetAppFunctionInfoReq() {
      super(FieldEncoding.LENGTH_DELIMITED, SWGetAppFunctionInfoReq.class);
    }

    @Override
    public int encodedSize(SWGetAppFunctionInfoReq value) {
      // Example: 3 attach bytes give 2 bytes of tag key, 1 length byte and 3 data bytes, for 6 in
      // total, plus the raw size of any unknown fields.
      return (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SWGetAppFunctionInfoReq value) throws IOException {
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields follow the one known field as raw bytes.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SWGetAppFunctionInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag reports -1 at the end of this message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 32 appears more than once, the last value wins.
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Any other tag is kept as an unknown field along with its wire encoding.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public SWGetAppFunctionInfoReq redact(SWGetAppFunctionInfoReq value) {
      Builder builder = value.newBuilder();
      // attach_data is kept as is; redaction only removes the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
