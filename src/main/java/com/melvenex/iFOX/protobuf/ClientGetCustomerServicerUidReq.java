/*
 * Immutable protobuf request message, built on the Wire library, whose single known field is
 * opaque attached bytes under tag 32. The nested adapter decodes tag 32 into a Builder and keeps
 * every other tag as an unknown field. Encode writes attach_data when it is non-null, then appends
 * the preserved unknown bytes. Equality, hashing and toString follow the same null-as-absent rules
 * as the matching reply type.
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
* @Description: 获取客服接口请求
*/

public final class ClientGetCustomerServicerUidReq extends Message<ClientGetCustomerServicerUidReq, ClientGetCustomerServicerUidReq.Builder> {
  /**
   * Shared codec that each constructor passes to the superclass and that callers use for byte
   * conversion.
   */
  public static final ProtoAdapter<ClientGetCustomerServicerUidReq> ADAPTER = new ProtoAdapter_ClientGetCustomerServicerUidReq();

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 附件数据
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 32
  )
  public final ByteString attach_data;

  /**
   * Convenience form for locally built requests: the message starts with no unknown fields.
   */
  public ClientGetCustomerServicerUidReq(ByteString attach_data) {
    this(attach_data, ByteString.EMPTY);
  }

  public ClientGetCustomerServicerUidReq(ByteString attach_data, ByteString unknownFields) {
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
    if (!(other instanceof ClientGetCustomerServicerUidReq)) return false;
    ClientGetCustomerServicerUidReq o = (ClientGetCustomerServicerUidReq) other;
    // Unknown fields count toward equality as well as attach_data.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // Zero marks the hash as not yet computed, so it is calculated once and then reused from the
    // superclass field.
    int result = super.hashCode;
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
    // With attach_data null nothing is appended, and the replace on the empty builder yields
    // "ClientGetCustomerServicerUidReq{}".
    return builder.replace(0, 2, "ClientGetCustomerServicerUidReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClientGetCustomerServicerUidReq, Builder> {
    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 附件数据
     */
    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ClientGetCustomerServicerUidReq build() {
      return new ClientGetCustomerServicerUidReq(attach_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientGetCustomerServicerUidReq extends ProtoAdapter<ClientGetCustomerServicerUidReq> {
    ProtoAdapter_ClientGetCustomerServicerUidReq() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientGetCustomerServicerUidReq.class);
    }

    @Override
    public int encodedSize(ClientGetCustomerServicerUidReq value) {
      // Example: a 3-byte attach_data costs a two-byte key (tag 32 gives 258, a two-byte varint),
      // a one-byte length and 3 payload bytes, 6 bytes in total, plus any preserved unknown bytes.
      return (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientGetCustomerServicerUidReq value) throws IOException {
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientGetCustomerServicerUidReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1 at the message boundary. A repeated tag 32
      // overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Other tags are read by wire type and kept, so re-encoding passes them through
            // unchanged.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ClientGetCustomerServicerUidReq redact(ClientGetCustomerServicerUidReq value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are removed; attach_data is copied unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
