/*
 * Carries a request for one user's information as an immutable Wire message with two optional
 * fields, a uid and an opaque attachment byte string. ADAPTER writes and reads the protobuf form:
 * encode emits uid on tag 1 and the attachment on tag 32, and decode rebuilds a message through
 * Builder. A null field is absent and is not written. Unrecognised tags from the wire are kept as
 * unknown fields and written back on encode.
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

public final class ClientGetUserInfoReq extends Message<ClientGetUserInfoReq, ClientGetUserInfoReq.Builder> {
  public static final ProtoAdapter<ClientGetUserInfoReq> ADAPTER = new ProtoAdapter_ClientGetUserInfoReq();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_UID = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Unsigned 32-bit on the wire; a uid of 2^31 or more decodes to a negative Integer.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer uid;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public ClientGetUserInfoReq(Integer uid, ByteString attach_data) {
    // Same as the three-argument form, with no unknown fields.
    this(uid, attach_data, ByteString.EMPTY);
  }

  public ClientGetUserInfoReq(Integer uid, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientGetUserInfoReq)) return false;
    ClientGetUserInfoReq o = (ClientGetUserInfoReq) other;
    // Unknown fields count toward equality as well as uid and attach_data.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited field after the first call; 0 stands for not yet computed,
    // and the cache is valid because both fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uid != null) builder.append(", uid=").append(uid);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Drops the leading ", " of the first field: uid 7 alone gives ClientGetUserInfoReq{uid=7},
    // and no fields at all gives ClientGetUserInfoReq{}.
    return builder.replace(0, 2, "ClientGetUserInfoReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClientGetUserInfoReq, Builder> {
    public Integer uid;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder uid(Integer uid) {
      this.uid = uid;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ClientGetUserInfoReq build() {
      // Builds even when uid is null, in which case the encoded request has no tag 1.
      return new ClientGetUserInfoReq(uid, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientGetUserInfoReq extends ProtoAdapter<ClientGetUserInfoReq> {
    ProtoAdapter_ClientGetUserInfoReq() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientGetUserInfoReq.class);
    }

    @Override
    public int encodedSize(ClientGetUserInfoReq value) {
      // Kept in step with encode; for example, uid 300 with no attachment takes a one-byte key
      // plus a two-byte varint for 300, so 3.
      return (value.uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.uid) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientGetUserInfoReq value) throws IOException {
      if (value.uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.uid);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Raw unknown bytes go after the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientGetUserInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag signals the end of this message with -1; a repeated tag overwrites the
      // earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Any other tag is read by its wire encoding and stored, not dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the message opened by beginMessage; both calls must stay paired.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ClientGetUserInfoReq redact(ClientGetUserInfoReq value) {
      // Only the unknown fields are dropped; uid and attach_data are copied unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
