/*
 * Carries a request to revoke one message, identified by a 64-bit msg_id, together with optional
 * opaque attach_data, as an immutable Wire protobuf message. Encoding and decoding go through the
 * nested ProtoAdapter held in ADAPTER. It writes the two known fields under tags 1 and 32 and
 * keeps any other tags as unknown fields, building the decoded result through Builder.
 * newBuilder() and build() together let a caller derive a modified copy.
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

public final class ClientRevokeMsgReq extends Message<ClientRevokeMsgReq, ClientRevokeMsgReq.Builder> {
  public static final ProtoAdapter<ClientRevokeMsgReq> ADAPTER = new ProtoAdapter_ClientRevokeMsgReq();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_MSG_ID = 0L;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Java Long is signed, so a uint64 msg_id at or above 2^63 reads back as a negative number.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long msg_id;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Starts with no unknown fields, as when a request is created locally rather than decoded.
   */
  public ClientRevokeMsgReq(Long msg_id, ByteString attach_data) {
    this(msg_id, attach_data, ByteString.EMPTY);
  }

  public ClientRevokeMsgReq(Long msg_id, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.msg_id = msg_id;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.msg_id = msg_id;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientRevokeMsgReq)) return false;
    ClientRevokeMsgReq o = (ClientRevokeMsgReq) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(msg_id, o.msg_id)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // Once the hash is computed it is cached in the inherited field; since every field is final,
    // the cached value stays valid.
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
    // With both fields null, the buffer is empty, the clamped replace inserts only the prefix, and
    // the result is ClientRevokeMsgReq{}.
    return builder.replace(0, 2, "ClientRevokeMsgReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClientRevokeMsgReq, Builder> {
    public Long msg_id;

    public ByteString attach_data;

    public Builder msg_id(Long msg_id) {
      this.msg_id = msg_id;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ClientRevokeMsgReq build() {
      return new ClientRevokeMsgReq(msg_id, attach_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientRevokeMsgReq extends ProtoAdapter<ClientRevokeMsgReq> {
    ProtoAdapter_ClientRevokeMsgReq() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientRevokeMsgReq.class);
    }

    @Override
    public int encodedSize(ClientRevokeMsgReq value) {
      // Example: msg_id 300 takes a one-byte key plus a two-byte varint (300 exceeds 127), and a
      // 3-byte attach_data takes a two-byte key, one length byte and three bytes, so the total is
      // 3 + 6 = 9.
      return (value.msg_id != null ? ProtoAdapter.UINT64.encodedSizeWithTag(1, value.msg_id) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientRevokeMsgReq value) throws IOException {
      // Only null is skipped, so an explicit msg_id of 0 is still written.
      if (value.msg_id != null) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.msg_id);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientRevokeMsgReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag overwrites the earlier value through the builder setter, so the last
      // occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.msg_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // Tags other than 1 and 32 are read raw and kept, so re-encoding the message reproduces
          // them.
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
    public ClientRevokeMsgReq redact(ClientRevokeMsgReq value) {
      // Redaction here only clears unknown fields; msg_id and attach_data are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
