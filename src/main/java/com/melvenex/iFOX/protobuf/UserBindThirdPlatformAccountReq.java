/*
 * Holds a request to link a third-party platform account, carrying an operation type, the platform
 * details, an SMS verification code and an opaque attachment, and converts it to and from protobuf
 * bytes through the Wire library. Instances are immutable: callers fill a Builder and call
 * build(), or get one from ADAPTER.decode. The nested adapter writes each non-null field under its
 * tag and then the preserved unknown bytes, and decode rebuilds a message through the same
 * Builder, so fields this class does not know survive a decode and re-encode. newBuilder copies a
 * message back into a Builder for edits, and redact relies on it.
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

public final class UserBindThirdPlatformAccountReq extends Message<UserBindThirdPlatformAccountReq, UserBindThirdPlatformAccountReq.Builder> {
  /**
   * Single shared codec that the superclass uses for encoding and callers use for decoding; the
   * nested message field delegates to UserPlatformInfo.ADAPTER.
   */
  public static final ProtoAdapter<UserBindThirdPlatformAccountReq> ADAPTER = new ProtoAdapter_UserBindThirdPlatformAccountReq();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ values are not applied by the constructor or by decode: a field missing from the
   * input stays null, so readers must fall back to these themselves.
   */
  public static final Integer DEFAULT_OPERATE_TYPE = Integer.valueOf(0);

  public static final String DEFAULT_SMS_AUTH_CODE = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 操作类型
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer operate_type;

  /**
   * 第三方平台的信息
   */
  @WireField(
      tag = 2,
      adapter = "com.melvenex.iFOX.protobuf.UserPlatformInfo#ADAPTER"
  )
  public final UserPlatformInfo bind_infos;

  /**
   * 验证码
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sms_auth_code;

  /**
   * 附加数据包
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UserBindThirdPlatformAccountReq(Integer operate_type, UserPlatformInfo bind_infos, String sms_auth_code, ByteString attach_data) {
    this(operate_type, bind_infos, sms_auth_code, attach_data, ByteString.EMPTY);
  }

  /**
   * Takes unknownFields so that decode and build can carry forward bytes under tags this class
   * does not recognise; the shorter constructor passes ByteString.EMPTY.
   */
  public UserBindThirdPlatformAccountReq(Integer operate_type, UserPlatformInfo bind_infos, String sms_auth_code, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.operate_type = operate_type;
    this.bind_infos = bind_infos;
    this.sms_auth_code = sms_auth_code;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.operate_type = operate_type;
    builder.bind_infos = bind_infos;
    builder.sms_auth_code = sms_auth_code;
    builder.attach_data = attach_data;
    // Copying the unknown bytes keeps them when a message is edited and rebuilt.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserBindThirdPlatformAccountReq)) return false;
    UserBindThirdPlatformAccountReq o = (UserBindThirdPlatformAccountReq) other;
    // Unknown bytes take part in equality, so two messages with the same four fields but different
    // unrecognised tags are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(operate_type, o.operate_type)
        && Internal.equals(bind_infos, o.bind_infos)
        && Internal.equals(sms_auth_code, o.sms_auth_code)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a hash
    // that happens to come out as 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (operate_type != null ? operate_type.hashCode() : 0);
      result = result * 37 + (bind_infos != null ? bind_infos.hashCode() : 0);
      result = result * 37 + (sms_auth_code != null ? sms_auth_code.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", "; replace(0, 2, ...) then swaps the first
    // separator for the class name, and with no fields set the empty buffer yields
    // "UserBindThirdPlatformAccountReq{}".
    StringBuilder builder = new StringBuilder();
    if (operate_type != null) builder.append(", operate_type=").append(operate_type);
    if (bind_infos != null) builder.append(", bind_infos=").append(bind_infos);
    if (sms_auth_code != null) builder.append(", sms_auth_code=").append(sms_auth_code);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    return builder.replace(0, 2, "UserBindThirdPlatformAccountReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserBindThirdPlatformAccountReq, Builder> {
    public Integer operate_type;

    public UserPlatformInfo bind_infos;

    public String sms_auth_code;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 操作类型
     */
    public Builder operate_type(Integer operate_type) {
      this.operate_type = operate_type;
      return this;
    }

    /**
     * 第三方平台的信息
     */
    public Builder bind_infos(UserPlatformInfo bind_infos) {
      this.bind_infos = bind_infos;
      return this;
    }

    /**
     * 验证码
     */
    public Builder sms_auth_code(String sms_auth_code) {
      this.sms_auth_code = sms_auth_code;
      return this;
    }

    /**
     * 附加数据包
     */
    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserBindThirdPlatformAccountReq build() {
      // No field is checked, so any field left unset is null in the built message.
      return new UserBindThirdPlatformAccountReq(operate_type, bind_infos, sms_auth_code, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserBindThirdPlatformAccountReq extends ProtoAdapter<UserBindThirdPlatformAccountReq> {
    ProtoAdapter_UserBindThirdPlatformAccountReq() {
      super(FieldEncoding.LENGTH_DELIMITED, UserBindThirdPlatformAccountReq.class);
    }

    @Override
    public int encodedSize(UserBindThirdPlatformAccountReq value) {
      // Must add up exactly what encode writes, under the same null checks. For example
      // operate_type 5 costs 2 bytes (key and value), while tag 32 needs a two-byte key because
      // (32 << 3) | 2 = 258 exceeds the single-byte limit of 127.
      return (value.operate_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.operate_type) : 0)
          + (value.bind_infos != null ? UserPlatformInfo.ADAPTER.encodedSizeWithTag(2, value.bind_infos) : 0)
          + (value.sms_auth_code != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.sms_auth_code) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserBindThirdPlatformAccountReq value) throws IOException {
      // Fields are written in tag order, followed by the raw unknown bytes unchanged.
      if (value.operate_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.operate_type);
      if (value.bind_infos != null) UserPlatformInfo.ADAPTER.encodeWithTag(writer, 2, value.bind_infos);
      if (value.sms_auth_code != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sms_auth_code);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserBindThirdPlatformAccountReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last occurrence wins; a uint32
          // above 2^31-1 arrives as a negative Integer.
          case 1: builder.operate_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.bind_infos(UserPlatformInfo.ADAPTER.decode(reader)); break;
          case 3: builder.sms_auth_code(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // Unrecognised tags are read with the raw adapter for their wire type and stored in the
          // builder so that build() keeps them.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage; the two calls must pair.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UserBindThirdPlatformAccountReq redact(UserBindThirdPlatformAccountReq value) {
      // Redaction rebuilds from a copy: bind_infos goes through its own adapter's redact, unknown
      // bytes are dropped, and operate_type, sms_auth_code and attach_data are kept unchanged.
      Builder builder = value.newBuilder();
      if (builder.bind_infos != null) builder.bind_infos = UserPlatformInfo.ADAPTER.redact(builder.bind_infos);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
