/*
 * Defines a protobuf message with six optional fields, four unsigned 32-bit integers and two
 * strings, plus the Wire adapter that turns it into bytes and back and a mutable Builder. Decoding
 * fills a Builder one tag at a time and then calls build(). Encoding walks the same fields in tag
 * order. newBuilder() copies an instance back into a Builder so it can be edited. A built instance
 * is immutable, a field absent from the wire stays null, and tags the class does not know are kept
 * as raw bytes, so a decode-then-encode round trip does not drop them.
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

public final class UserLoginInfo extends Message<UserLoginInfo, UserLoginInfo.Builder> {
  /**
   * One shared adapter, handed to every instance through the superclass constructor and used by
   * Wire to encode, decode and redact.
   */
  public static final ProtoAdapter<UserLoginInfo> ADAPTER = new ProtoAdapter_UserLoginInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Zero and empty-string defaults for the fields. The constructors and build() leave null as
   * null, so a field missing from the wire reads back as null, not as one of these values.
   */
  public static final Integer DEFAULT_UID = 0;

  public static final Integer DEFAULT_LOGIN_TYPE = 0;

  public static final Integer DEFAULT_IS_AUTO_LOGIN = 0;

  public static final Integer DEFAULT_LOGIN_TIME = 0;

  public static final String DEFAULT_PRIVATE_IP = "";

  public static final String DEFAULT_PUBLIC_IP = "";

  /**
   * The tag numbers are each field's identity on the wire. Renumbering one breaks compatibility
   * with bytes written earlier, while renaming the Java field does not.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
  )
  public final Integer uid;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 2
  )
  public final Integer login_type;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 3
  )
  public final Integer is_auto_login;

  /**
   * UINT32 values travel as unsigned varints but are held in a signed Integer. A wire value of
   * 2^31 or more reads back negative, and a negative Integer is written as the matching large
   * unsigned value in five bytes.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 4
  )
  public final Integer login_time;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 5
  )
  public final String private_ip;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 6
  )
  public final String public_ip;

  public UserLoginInfo(Integer uid, Integer login_type, Integer is_auto_login, Integer login_time, String private_ip, String public_ip) {
    this(uid, login_type, is_auto_login, login_time, private_ip, public_ip, ByteString.EMPTY);
  }

  public UserLoginInfo(Integer uid, Integer login_type, Integer is_auto_login, Integer login_time, String private_ip, String public_ip, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.login_type = login_type;
    this.is_auto_login = is_auto_login;
    this.login_time = login_time;
    this.private_ip = private_ip;
    this.public_ip = public_ip;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.login_type = login_type;
    builder.is_auto_login = is_auto_login;
    builder.login_time = login_time;
    builder.private_ip = private_ip;
    builder.public_ip = public_ip;
    // Carries the unknown fields over, so a message that is edited and rebuilt still encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserLoginInfo)) return false;
    UserLoginInfo o = (UserLoginInfo) other;
    // Unknown fields count toward equality, so two messages with the same known fields but
    // different unrecognised bytes are not equal. Two null fields compare as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(login_type, o.login_type)
        && Internal.equals(is_auto_login, o.is_auto_login)
        && Internal.equals(login_time, o.login_time)
        && Internal.equals(private_ip, o.private_ip)
        && Internal.equals(public_ip, o.public_ip);
  }

  @Override
  public int hashCode() {
    // Uses the hashCode field inherited from Message as a cache, where 0 means not yet computed;
    // caching works because every field is final. Each step multiplies by 37 before adding the
    // next hash, with null counting as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (login_type != null ? login_type.hashCode() : 0);
      result = result * 37 + (is_auto_login != null ? is_auto_login.hashCode() : 0);
      result = result * 37 + (login_time != null ? login_time.hashCode() : 0);
      result = result * 37 + (private_ip != null ? private_ip.hashCode() : 0);
      result = result * 37 + (public_ip != null ? public_ip.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uid != null) builder.append(", uid=").append(uid);
    if (login_type != null) builder.append(", login_type=").append(login_type);
    if (is_auto_login != null) builder.append(", is_auto_login=").append(is_auto_login);
    if (login_time != null) builder.append(", login_time=").append(login_time);
    if (private_ip != null) builder.append(", private_ip=").append(private_ip);
    if (public_ip != null) builder.append(", public_ip=").append(public_ip);
    // Each present field is appended with a leading ", ", and replace(0, 2, ...) swaps that first
    // separator for the class name. With only uid=7 set the result is "UserLoginInfo{uid=7}". With
    // every field null, the end index is clamped on the empty builder, giving "UserLoginInfo{}".
    return builder.replace(0, 2, "UserLoginInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_UserLoginInfo extends ProtoAdapter<UserLoginInfo> {
    ProtoAdapter_UserLoginInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, UserLoginInfo.class);
    }

    @Override
    public int encodedSize(UserLoginInfo value) {
      // Must equal the number of bytes encode() writes, because Wire uses it as the length prefix
      // when this message is nested; a null field adds nothing. For example, uid 300 costs 1 key
      // byte plus a 2-byte varint, 3 in all, and private_ip "abc" costs key 1 + length 1 + 3 = 5.
      return (value.uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.uid) : 0)
          + (value.login_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.login_type) : 0)
          + (value.is_auto_login != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.is_auto_login) : 0)
          + (value.login_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.login_time) : 0)
          + (value.private_ip != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.private_ip) : 0)
          + (value.public_ip != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.public_ip) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserLoginInfo value) throws IOException {
      // A field is written only when non-null, so an unset field is absent from the bytes, while
      // an explicitly set 0 is still written.
      if (value.uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.uid);
      if (value.login_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.login_type);
      if (value.is_auto_login != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.is_auto_login);
      if (value.login_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.login_time);
      if (value.private_ip != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.private_ip);
      if (value.public_ip != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.public_ip);
      // Unknown fields are written after the known ones, so a round trip keeps them but moves them
      // to the end.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserLoginInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.login_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.is_auto_login(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.login_time(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.private_ip(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.public_ip(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read according to its wire type and stored raw, so fields this
            // class does not know are neither lost nor treated as an error.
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
    public UserLoginInfo redact(UserLoginInfo value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<UserLoginInfo, Builder> {
    public Integer uid;

    public Integer login_type;

    public Integer is_auto_login;

    public Integer login_time;

    public String private_ip;

    public String public_ip;

    public Builder() {
    }

    public Builder uid(Integer uid) {
      this.uid = uid;
      return this;
    }

    public Builder login_type(Integer login_type) {
      this.login_type = login_type;
      return this;
    }

    public Builder is_auto_login(Integer is_auto_login) {
      this.is_auto_login = is_auto_login;
      return this;
    }

    public Builder login_time(Integer login_time) {
      this.login_time = login_time;
      return this;
    }

    public Builder private_ip(String private_ip) {
      this.private_ip = private_ip;
      return this;
    }

    public Builder public_ip(String public_ip) {
      this.public_ip = public_ip;
      return this;
    }

    @Override
    public UserLoginInfo build() {
      return new UserLoginInfo(uid, login_type, is_auto_login, login_time, private_ip, public_ip, buildUnknownFields());
    }
  }
}
