/*
 * Carries a request with a numeric type (tag 1), a phone number, a code, a new-password string, a
 * device identifier string and an opaque byte payload (tag 32), read and written as protobuf
 * through the Wire runtime. Callers fill a Builder and call build(), or get an instance from
 * ADAPTER.decode(). The instance is immutable, and newBuilder() copies it back into a Builder. The
 * nested adapter keeps encode(), encodedSize() and decode() agreeing on the same six tags. It
 * carries unrecognized tags through as unknown fields, which are re-encoded after the known ones.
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
 * 发送验证码请求
 */
public final class AuthAuthCodeReq extends Message<AuthAuthCodeReq, AuthAuthCodeReq.Builder> {
  public static final ProtoAdapter<AuthAuthCodeReq> ADAPTER = new ProtoAdapter_AuthAuthCodeReq();

  /**
   * The DEFAULT_ constants are proto defaults for callers to compare against; decode() and build()
   * leave an absent field null instead of using them.
   */
  public static final Integer DEFAULT_TYPE = 0;

  public static final String DEFAULT_PHONE = "";

  public static final String DEFAULT_AUTH_CODE = "";

  public static final String DEFAULT_NEW_PASSWD_MD5 = "";

  public static final String DEFAULT_IOS_IDFA = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer type;

  /**
   * 电话号码
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phone;

  /**
   * 验证码
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String auth_code;

  /**
   * 新密码
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String new_passwd_md5;

  /**
   * IOS设备标识
   */
  @WireField(
      tag = 30,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ios_idfa;

  /**
   * 附加协议内容
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public AuthAuthCodeReq(Integer type, String phone, String auth_code, String new_passwd_md5,
      String ios_idfa, ByteString attach_data) {
    // Uses empty unknown fields, as suits a message made in code.
    this(type, phone, auth_code, new_passwd_md5, ios_idfa, attach_data, ByteString.EMPTY);
  }

  public AuthAuthCodeReq(Integer type, String phone, String auth_code, String new_passwd_md5,
      String ios_idfa, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.phone = phone;
    this.auth_code = auth_code;
    this.new_passwd_md5 = new_passwd_md5;
    this.ios_idfa = ios_idfa;
    this.attach_data = attach_data;
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.phone = phone;
    builder.auth_code = auth_code;
    builder.new_passwd_md5 = new_passwd_md5;
    builder.ios_idfa = ios_idfa;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AuthAuthCodeReq)) return false;
    AuthAuthCodeReq o = (AuthAuthCodeReq) other;
    // Compares the unknown fields first, then each of the six fields with null-tolerant equality.
    // A decoded message that carried extra tags therefore differs from one built with the same
    // known values.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(phone, o.phone)
        && Internal.equals(auth_code, o.auth_code)
        && Internal.equals(new_passwd_md5, o.new_passwd_md5)
        && Internal.equals(ios_idfa, o.ios_idfa)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // Reuses the cached hash in the inherited hashCode field when it is non-zero. Otherwise it
    // multiplies by 37 per field in declaration order, adds 0 for a null field, and stores the
    // result.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (phone != null ? phone.hashCode() : 0);
      result = result * 37 + (auth_code != null ? auth_code.hashCode() : 0);
      result = result * 37 + (new_passwd_md5 != null ? new_passwd_md5.hashCode() : 0);
      result = result * 37 + (ios_idfa != null ? ios_idfa.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    if (phone != null) builder.append(", phone=").append(phone);
    if (auth_code != null) builder.append(", auth_code=").append(auth_code);
    if (new_passwd_md5 != null) builder.append(", new_passwd_md5=").append(new_passwd_md5);
    if (ios_idfa != null) builder.append(", ios_idfa=").append(ios_idfa);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // The first ", " separator is replaced by the class prefix; with only type=2 set, ", type=2"
    // becomes "AuthAuthCodeReq{type=2}".
    return builder.replace(0, 2, "AuthAuthCodeReq{").append('}').toString();
  }

  private static final class ProtoAdapter_AuthAuthCodeReq extends ProtoAdapter<AuthAuthCodeReq> {
    ProtoAdapter_AuthAuthCodeReq() {
      super(FieldEncoding.LENGTH_DELIMITED, AuthAuthCodeReq.class);
    }

    @Override
    public int encodedSize(AuthAuthCodeReq value) {
      // Each term adds key size plus payload size for a non-null field. Tags 1 to 4 fit a one-byte
      // key, while tag 30 ((30 << 3) | 2 = 242) and tag 32 (258) need two. For example, an
      // 11-character ASCII phone costs 1 + 1 length byte + 11 = 13 bytes.
      return (value.type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.type) : 0)
          + (value.phone != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.phone) : 0)
          + (value.auth_code != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.auth_code) : 0)
          + (value.new_passwd_md5 != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.new_passwd_md5) : 0)
          + (value.ios_idfa != null ? ProtoAdapter.STRING.encodedSizeWithTag(30, value.ios_idfa) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AuthAuthCodeReq value) throws IOException {
      if (value.type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.type);
      if (value.phone != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phone);
      if (value.auth_code != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.auth_code);
      if (value.new_passwd_md5 != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.new_passwd_md5);
      // Fields are written in tag order, and encodedSize() must count every byte written here so
      // that an enclosing message's length prefix comes out right.
      if (value.ios_idfa != null) ProtoAdapter.STRING.encodeWithTag(writer, 30, value.ios_idfa);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields are appended as raw bytes after all known fields, whatever position they
      // had in the decoded input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AuthAuthCodeReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage() and endMessage() bracket the loop with the same token; nextTag() yields -1
      // when this message's bytes end.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // UINT32 is read into a Java Integer, so a wire value above Integer.MAX_VALUE comes back
          // negative; a repeated tag keeps its last value.
          case 1: builder.type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.phone(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.auth_code(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.new_passwd_md5(ProtoAdapter.STRING.decode(reader)); break;
          case 30: builder.ios_idfa(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unknown tags are decoded raw by their wire encoding and added to the builder so that
            // encode() can replay them.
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
    public AuthAuthCodeReq redact(AuthAuthCodeReq value) {
      // Returns a copy with the same six fields, phone and codes included, and with only the
      // unknown fields cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Each setter returns this so calls can chain, and fields never set stay null in the built
   * message.
   */
  public static final class Builder extends Message.Builder<AuthAuthCodeReq, Builder> {
    public Integer type;

    public String phone;

    public String auth_code;

    public String new_passwd_md5;

    public String ios_idfa;

    public ByteString attach_data;

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    /**
     * 电话号码
     */
    public Builder phone(String phone) {
      this.phone = phone;
      return this;
    }

    /**
     * 验证码
     */
    public Builder auth_code(String auth_code) {
      this.auth_code = auth_code;
      return this;
    }

    /**
     * 新密码
     */
    public Builder new_passwd_md5(String new_passwd_md5) {
      this.new_passwd_md5 = new_passwd_md5;
      return this;
    }

    /**
     * IOS设备标识
     */
    public Builder ios_idfa(String ios_idfa) {
      this.ios_idfa = ios_idfa;
      return this;
    }

    /**
     * 附加协议内容
     */
    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public AuthAuthCodeReq build() {
      // buildUnknownFields() turns the unknown fields added by decode() or newBuilder() into the
      // bytes stored on the message.
      return new AuthAuthCodeReq(type, phone, auth_code, new_passwd_md5, ios_idfa, attach_data, buildUnknownFields());
    }
  }
}
