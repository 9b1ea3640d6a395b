/*
 * Defines the immutable Wire protobuf message for a login request: one nested platform-info
 * message at tag 1, four strings at tags 28 to 31 and raw bytes at tag 32. Callers fill a mutable
 * Builder and call build(), or get an instance from ADAPTER.decode. The private adapter turns
 * instances into wire bytes and back. Tags it does not recognise are kept as unknown fields, so
 * decoding and re-encoding carries them through unchanged.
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

public final class LoginReq extends Message<LoginReq, LoginReq.Builder> {
  /**
   * One shared adapter serves every instance. The constructor passes it to Message, and other
   * messages reach it through the adapter string in their WireField annotations.
   */
  public static final ProtoAdapter<LoginReq> ADAPTER = new ProtoAdapter_LoginReq();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_DEVICE_PRIVATE_IP = "";

  public static final String DEFAULT_DEVICE_PUBLIC_IP = "";

  public static final String DEFAULT_DEVICE_UUID = "";

  public static final String DEFAULT_DISTRIBUTION_CHANNEL_ID = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Tag numbers are what travel on the wire, so changing any tag here breaks compatibility with
   * peers that already encode this message; a null field is simply not written.
   */
  @WireField(
      tag = 1,
      adapter = "com.melvenex.iFOX.protobuf.UserPlatformInfo#ADAPTER"
  )
  public final UserPlatformInfo login_info;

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

  @WireField(
      tag = 30,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String device_uuid;

  @WireField(
      tag = 31,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String distribution_channel_id;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Convenience form for messages built in code, with no unknown fields.
   */
  public LoginReq(UserPlatformInfo login_info, String device_private_ip, String device_public_ip,
      String device_uuid, String distribution_channel_id, ByteString attach_data) {
    this(login_info, device_private_ip, device_public_ip, device_uuid, distribution_channel_id, attach_data, ByteString.EMPTY);
  }

  public LoginReq(UserPlatformInfo login_info, String device_private_ip, String device_public_ip,
      String device_uuid, String distribution_channel_id, ByteString attach_data,
      ByteString unknownFields) {
    // The unknown-field bytes are stored by Message and written back verbatim at the end of
    // encode.
    super(ADAPTER, unknownFields);
    this.login_info = login_info;
    this.device_private_ip = device_private_ip;
    this.device_public_ip = device_public_ip;
    this.device_uuid = device_uuid;
    this.distribution_channel_id = distribution_channel_id;
    this.attach_data = attach_data;
  }

  /**
   * Copies every field reference plus the unknown fields, so newBuilder().build() yields a message
   * equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.login_info = login_info;
    builder.device_private_ip = device_private_ip;
    builder.device_public_ip = device_public_ip;
    builder.device_uuid = device_uuid;
    builder.distribution_channel_id = distribution_channel_id;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoginReq)) return false;
    LoginReq o = (LoginReq) other;
    // Unknown fields take part in equality, so two requests with identical known fields but
    // different unrecognised bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(login_info, o.login_info)
        && Internal.equals(device_private_ip, o.device_private_ip)
        && Internal.equals(device_public_ip, o.device_public_ip)
        && Internal.equals(device_uuid, o.device_uuid)
        && Internal.equals(distribution_channel_id, o.distribution_channel_id)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a hash
    // that really comes out as 0 is recomputed on every call. Each step multiplies by 37 and adds
    // the next field's hash, with null counting as 0, and int overflow simply wraps.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (login_info != null ? login_info.hashCode() : 0);
      result = result * 37 + (device_private_ip != null ? device_private_ip.hashCode() : 0);
      result = result * 37 + (device_public_ip != null ? device_public_ip.hashCode() : 0);
      result = result * 37 + (device_uuid != null ? device_uuid.hashCode() : 0);
      result = result * 37 + (distribution_channel_id != null ? distribution_channel_id.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (login_info != null) builder.append(", login_info=").append(login_info);
    if (device_private_ip != null) builder.append(", device_private_ip=").append(device_private_ip);
    if (device_public_ip != null) builder.append(", device_public_ip=").append(device_public_ip);
    if (device_uuid != null) builder.append(", device_uuid=").append(device_uuid);
    if (distribution_channel_id != null) builder.append(", distribution_channel_id=").append(distribution_channel_id);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Every appended part starts with ", ", so replacing the first two characters swaps that
    // separator for the class prefix; with no fields set the buffer is empty and the result is
    // "LoginReq{}".
    return builder.replace(0, 2, "LoginReq{").append('}').toString();
  }

  /**
   * Public mutable fields and chaining setters with no validation; any field may stay null and is
   * then omitted from the encoding.
   */
  public static final class Builder extends Message.Builder<LoginReq, Builder> {
    public UserPlatformInfo login_info;

    public String device_private_ip;

    public String device_public_ip;

    public String device_uuid;

    public String distribution_channel_id;

    public ByteString attach_data;

    public Builder login_info(UserPlatformInfo login_info) {
      this.login_info = login_info;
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

    public Builder device_uuid(String device_uuid) {
      this.device_uuid = device_uuid;
      return this;
    }

    public Builder distribution_channel_id(String distribution_channel_id) {
      this.distribution_channel_id = distribution_channel_id;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public LoginReq build() {
      // buildUnknownFields gathers whatever was added through addUnknownField or addUnknownFields,
      // including those copied in by newBuilder.
      return new LoginReq(login_info, device_private_ip, device_public_ip, device_uuid, distribution_channel_id, attach_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LoginReq extends ProtoAdapter<LoginReq> {
    ProtoAdapter_LoginReq() {
      // LENGTH_DELIMITED means that when this message is nested in another one it is written as a
      // length-prefixed field.
      super(FieldEncoding.LENGTH_DELIMITED, LoginReq.class);
    }

    @Override
    public int encodedSize(LoginReq value) {
      // Must match encode field for field, because the writer relies on it to size the length
      // prefix of nested messages. Tags 28 to 32 need a two-byte key, for example a device_uuid of
      // "abc" at tag 30 costs 2 key bytes, 1 length byte and 3 data bytes, which is 6 in total.
      return (value.login_info != null ? UserPlatformInfo.ADAPTER.encodedSizeWithTag(1, value.login_info) : 0)
          + (value.device_private_ip != null ? ProtoAdapter.STRING.encodedSizeWithTag(28, value.device_private_ip) : 0)
          + (value.device_public_ip != null ? ProtoAdapter.STRING.encodedSizeWithTag(29, value.device_public_ip) : 0)
          + (value.device_uuid != null ? ProtoAdapter.STRING.encodedSizeWithTag(30, value.device_uuid) : 0)
          + (value.distribution_channel_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(31, value.distribution_channel_id) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoginReq value) throws IOException {
      // Fields are written in ascending tag order, with the preserved unknown bytes last.
      if (value.login_info != null) UserPlatformInfo.ADAPTER.encodeWithTag(writer, 1, value.login_info);
      if (value.device_private_ip != null) ProtoAdapter.STRING.encodeWithTag(writer, 28, value.device_private_ip);
      if (value.device_public_ip != null) ProtoAdapter.STRING.encodeWithTag(writer, 29, value.device_public_ip);
      if (value.device_uuid != null) ProtoAdapter.STRING.encodeWithTag(writer, 30, value.device_uuid);
      if (value.distribution_channel_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 31, value.distribution_channel_id);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoginReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessage, which closes the
      // length-bounded read; nextTag returns -1 once the message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats, each setter call replaces the earlier value, so the last occurrence
          // is the one kept.
          case 1: builder.login_info(UserPlatformInfo.ADAPTER.decode(reader)); break;
          case 28: builder.device_private_ip(ProtoAdapter.STRING.decode(reader)); break;
          case 29: builder.device_public_ip(ProtoAdapter.STRING.decode(reader)); break;
          case 30: builder.device_uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 31: builder.distribution_channel_id(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // An unrecognised tag is decoded using its own wire encoding and stored with that
          // encoding, so encode can later reproduce it.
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
    public LoginReq redact(LoginReq value) {
      // Only the nested login_info is redacted, by recursion. The string and byte fields are kept
      // as they are, and all unknown fields are dropped.
      Builder builder = value.newBuilder();
      if (builder.login_info != null) builder.login_info = UserPlatformInfo.ADAPTER.redact(builder.login_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
