/*
 * Represents a message with no declared fields: its only content is whatever unknown fields it
 * carries, which the adapter reads, stores and writes back unchanged. The constructors, the
 * Builder and newBuilder() just pass that unknown-field byte string along, and redact() empties
 * it.
 */
package com.melvenex.iFOX.protobuf;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class PushServerGetOnlineUserListReq extends Message<PushServerGetOnlineUserListReq, PushServerGetOnlineUserListReq.Builder> {
  /**
   * This adapter is passed to the base Message by every constructor and is used for encoding and
   * decoding.
   */
  public static final ProtoAdapter<PushServerGetOnlineUserListReq> ADAPTER = new ProtoAdapter_PushServerGetOnlineUserListReq();

  private static final long serialVersionUID = 0L;

  public PushServerGetOnlineUserListReq() {
    this(ByteString.EMPTY);
  }

  public PushServerGetOnlineUserListReq(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // With no known fields, any other instance of this type counts as equal, whatever unknown
    // bytes either one holds.
    return other instanceof PushServerGetOnlineUserListReq;
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The StringBuilder is empty, so replace only inserts the name, and the result is always
    // "PushServerGetOnlineUserListReq{}".
    return builder.replace(0, 2, "PushServerGetOnlineUserListReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PushServerGetOnlineUserListReq, Builder> {
    public Builder() {
    }

    @Override
    public PushServerGetOnlineUserListReq build() {
      return new PushServerGetOnlineUserListReq(buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PushServerGetOnlineUserListReq extends ProtoAdapter<PushServerGetOnlineUserListReq> {
    ProtoAdapter_PushServerGetOnlineUserListReq() {
      super(FieldEncoding.LENGTH_DELIMITED, PushServerGetOnlineUserListReq.class);
    }

    @Override
    public int encodedSize(PushServerGetOnlineUserListReq value) {
      // The encoded form is just the preserved unknown bytes, so a message without unknown fields
      // encodes to zero bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PushServerGetOnlineUserListReq value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PushServerGetOnlineUserListReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag is unknown here, so each one is read raw according to its wire type and kept for
      // re-encoding.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
        builder.addUnknownField(tag, fieldEncoding, value);
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PushServerGetOnlineUserListReq redact(PushServerGetOnlineUserListReq value) {
      // Clearing the unknown fields leaves an instance with no content at all.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
