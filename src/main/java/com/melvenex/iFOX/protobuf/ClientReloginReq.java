/*
 * Holds a relogin request with three optional fields (uid, device_private_ip, device_public_ip) as
 * an immutable Wire protobuf message, and converts it to and from protobuf bytes. The nested
 * ProtoAdapter in ADAPTER writes each non-null field under its tag and then appends any retained
 * unknown fields. Decoding reads tags into a Builder, whose build() creates the instance.
 * newBuilder() copies an instance back into a Builder so a changed copy can be made.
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

public final class ClientReloginReq extends Message<ClientReloginReq, ClientReloginReq.Builder> {
  public static final ProtoAdapter<ClientReloginReq> ADAPTER = new ProtoAdapter_ClientReloginReq();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are never substituted for null in this class: a field left unset stays
   * null and is left out of the encoding.
   */
  public static final Integer DEFAULT_UID = 0;

  public static final String DEFAULT_DEVICE_PRIVATE_IP = "";

  public static final String DEFAULT_DEVICE_PUBLIC_IP = "";

  /**
   * Java Integer is signed, so a decoded uint32 at or above 2^31 shows up here as a negative
   * value.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer uid;

  /**
   * Tags 28 and 29 need a two-byte key on the wire, because 28 shifted left by three is 224, which
   * is above the single-byte varint limit of 127.
   */
  @WireField(
      tag = 28,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String device_private_ip;

  @WireField(
      tag = 29,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String device_public_ip;

  public ClientReloginReq(Integer uid, String device_private_ip, String device_public_ip) {
    this(uid, device_private_ip, device_public_ip, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the raw bytes of fields whose tags this class does not recognise, so they
   * survive a decode followed by an encode.
   */
  public ClientReloginReq(Integer uid, String device_private_ip, String device_public_ip, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.device_private_ip = device_private_ip;
    this.device_public_ip = device_public_ip;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.device_private_ip = device_private_ip;
    builder.device_public_ip = device_public_ip;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientReloginReq)) return false;
    ClientReloginReq o = (ClientReloginReq) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(device_private_ip, o.device_private_ip)
        && Internal.equals(device_public_ip, o.device_public_ip);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose hash really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (device_private_ip != null ? device_private_ip.hashCode() : 0);
      result = result * 37 + (device_public_ip != null ? device_public_ip.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uid != null) builder.append(", uid=").append(uid);
    if (device_private_ip != null) builder.append(", device_private_ip=").append(device_private_ip);
    if (device_public_ip != null) builder.append(", device_public_ip=").append(device_public_ip);
    // Each present field adds a leading ", ", and replacing the first two characters removes the
    // first separator. With no fields set the buffer is empty, the end of the range is clamped,
    // and the result is ClientReloginReq{}.
    return builder.replace(0, 2, "ClientReloginReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClientReloginReq, Builder> {
    public Integer uid;

    public String device_private_ip;

    public String device_public_ip;

    public Builder uid(Integer uid) {
      this.uid = uid;
      return this;
    }

    public Builder device_private_ip(String device_private_ip) {
      this.device_private_ip = device_private_ip;
      return this;
    }

    public Builder device_public_ip(String device_public_ip) {
      this.device_public_ip = device_public_ip;
      return this;
    }

    @Override
    public ClientReloginReq build() {
      return new ClientReloginReq(uid, device_private_ip, device_public_ip, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientReloginReq extends ProtoAdapter<ClientReloginReq> {
    ProtoAdapter_ClientReloginReq() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientReloginReq.class);
    }

    @Override
    public int encodedSize(ClientReloginReq value) {
      return (value.uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.uid) : 0)
          + (value.device_private_ip != null ? ProtoAdapter.STRING.encodedSizeWithTag(28, value.device_private_ip) : 0)
          + (value.device_public_ip != null ? ProtoAdapter.STRING.encodedSizeWithTag(29, value.device_public_ip) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientReloginReq value) throws IOException {
      if (value.uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.uid);
      if (value.device_private_ip != null) ProtoAdapter.STRING.encodeWithTag(writer, 28, value.device_private_ip);
      if (value.device_public_ip != null) ProtoAdapter.STRING.encodeWithTag(writer, 29, value.device_public_ip);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientReloginReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bounds. A tag seen twice overwrites the
      // earlier value through the builder setter, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 28: builder.device_private_ip(ProtoAdapter.STRING.decode(reader)); break;
          case 29: builder.device_public_ip(ProtoAdapter.STRING.decode(reader)); break;
          // An unrecognised tag is read in its raw wire encoding and kept as an unknown field
          // rather than dropped.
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
    public ClientReloginReq redact(ClientReloginReq value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
