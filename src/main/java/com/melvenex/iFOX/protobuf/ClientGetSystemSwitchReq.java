/*
 * An immutable protobuf message holding one optional byte field at tag 32, read and written
 * through the Wire library. New values come from copying into the nested Builder and building
 * again. The private adapter sizes, encodes, decodes and redacts the message, and it carries
 * unrecognised fields along as raw bytes.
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

public final class ClientGetSystemSwitchReq extends Message<ClientGetSystemSwitchReq, ClientGetSystemSwitchReq.Builder> {
  public static final ProtoAdapter<ClientGetSystemSwitchReq> ADAPTER = new ProtoAdapter_ClientGetSystemSwitchReq();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing here applies this default. A null field is skipped on encode and stays null after
   * decode, so readers must fall back to this value themselves.
   */
  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 透传字段
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public ClientGetSystemSwitchReq(ByteString attach_data) {
    this(attach_data, ByteString.EMPTY);
  }

  public ClientGetSystemSwitchReq(ByteString attach_data, ByteString unknownFields) {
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
    if (!(other instanceof ClientGetSystemSwitchReq)) return false;
    ClientGetSystemSwitchReq o = (ClientGetSystemSwitchReq) other;
    // Unknown fields count too, so two messages with equal attach_data but different unrecognised
    // bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    // The hash is cached in the superclass field, with 0 meaning not yet computed, so a hash that
    // truly equals 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each present field adds a leading ", " that replace(0, 2, ...) swaps for the class name.
    // With no field set the builder is empty, so replace only inserts and the result is
    // "ClientGetSystemSwitchReq{}".
    return builder.replace(0, 2, "ClientGetSystemSwitchReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClientGetSystemSwitchReq, Builder> {
    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 透传字段
     */
    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ClientGetSystemSwitchReq build() {
      return new ClientGetSystemSwitchReq(attach_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientGetSystemSwitchReq extends ProtoAdapter<ClientGetSystemSwitchReq> {
    ProtoAdapter_ClientGetSystemSwitchReq() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientGetSystemSwitchReq.class);
    }

    @Override
    public int encodedSize(ClientGetSystemSwitchReq value) {
      // Tag 32 needs a two-byte key because (32 << 3) | 2 = 258. A 5-byte payload therefore costs
      // 2 + 1 length byte + 5 = 8 bytes, plus the raw unknown bytes.
      return (value.attach_data != null ? BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientGetSystemSwitchReq value) throws IOException {
      if (value.attach_data != null) BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientGetSystemSwitchReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A repeated tag keeps its last value because
      // the setter overwrites.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 32: builder.attach_data(BYTES.decode(reader)); break;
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
    public ClientGetSystemSwitchReq redact(ClientGetSystemSwitchReq value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; attach_data is kept as is.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
