/*
 * An immutable protobuf request holding an unsigned 32-bit uid at tag 1 and an opaque byte field
 * at tag 32, read and written through the Wire library. Callers build it through the nested
 * Builder. The private adapter sizes, encodes and decodes the present fields, and it keeps
 * unrecognised tags as raw bytes so they survive a round trip.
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

public final class ClientGetTencentVideoSignReq extends Message<ClientGetTencentVideoSignReq, ClientGetTencentVideoSignReq.Builder> {
  public static final ProtoAdapter<ClientGetTencentVideoSignReq> ADAPTER = new ProtoAdapter_ClientGetTencentVideoSignReq();

  private static final long serialVersionUID = 0L;

  /**
   * This default is not applied automatically. A null uid is skipped on encode and stays null
   * after decode, so a reader that wants 0 must substitute this value.
   */
  public static final Integer DEFAULT_UID = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 用户ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer uid;

  /**
   * 透传字段
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public ClientGetTencentVideoSignReq(Integer uid, ByteString attach_data) {
    this(uid, attach_data, ByteString.EMPTY);
  }

  /**
   * unknownFields keeps the tags the adapter did not recognise, and they are re-emitted after the
   * known fields.
   */
  public ClientGetTencentVideoSignReq(Integer uid, ByteString attach_data, ByteString unknownFields) {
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
    if (!(other instanceof ClientGetTencentVideoSignReq)) return false;
    ClientGetTencentVideoSignReq o = (ClientGetTencentVideoSignReq) other;
    // Unknown bytes count toward equality, so messages with the same uid and attach_data can still
    // differ.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    // The hash is computed once and cached in the superclass field. A result of exactly 0 is never
    // cached and is recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uid != null) builder.append(", uid=").append(uid);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // The leading ", " of the first present field is replaced by the class name, so uid 7 alone
    // prints "ClientGetTencentVideoSignReq{uid=7}".
    return builder.replace(0, 2, "ClientGetTencentVideoSignReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClientGetTencentVideoSignReq, Builder> {
    public Integer uid;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 用户ID
     */
    public Builder uid(Integer uid) {
      this.uid = uid;
      return this;
    }

    /**
     * 透传字段
     */
    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ClientGetTencentVideoSignReq build() {
      return new ClientGetTencentVideoSignReq(uid, attach_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientGetTencentVideoSignReq extends ProtoAdapter<ClientGetTencentVideoSignReq> {
    ProtoAdapter_ClientGetTencentVideoSignReq() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientGetTencentVideoSignReq.class);
    }

    @Override
    public int encodedSize(ClientGetTencentVideoSignReq value) {
      // uid 300 costs 3 bytes: 1 key byte for tag 1 and 2 varint bytes, since 300 exceeds 127.
      // attach_data adds a two-byte key because (32 << 3) | 2 = 258, then its length prefix and
      // its bytes.
      return (value.uid != null ? UINT32.encodedSizeWithTag(1, value.uid) : 0)
          + (value.attach_data != null ? BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientGetTencentVideoSignReq value) throws IOException {
      if (value.uid != null) UINT32.encodeWithTag(writer, 1, value.uid);
      if (value.attach_data != null) BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientGetTencentVideoSignReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // UINT32 decodes into a Java int, so wire values above 2147483647 show up as negative
          // uid values. A repeated tag keeps its last value.
          case 1: builder.uid(UINT32.decode(reader)); break;
          case 32: builder.attach_data(BYTES.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire type and kept for re-encoding.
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
    public ClientGetTencentVideoSignReq redact(ClientGetTencentVideoSignReq value) {
      Builder builder = value.newBuilder();
      // Redaction drops only the unknown fields; uid and attach_data stay.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
