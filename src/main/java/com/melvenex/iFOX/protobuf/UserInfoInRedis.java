/*
 * Represents one user record, made of uid, nick name, icon, sex, phone and user sign, as an
 * immutable protobuf message with fields 1 to 6. uid and sex travel as UINT32 and the other four
 * as strings. The adapter writes the non-null fields in tag order, then any unknown-field bytes.
 * It decodes into a Builder, whose build call hands the values and the collected unknown bytes to
 * the full constructor. newBuilder reverses that path, so a copy can be changed and rebuilt.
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

public final class UserInfoInRedis extends Message<UserInfoInRedis, UserInfoInRedis.Builder> {
  public static final ProtoAdapter<UserInfoInRedis> ADAPTER = new ProtoAdapter_UserInfoInRedis();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_UID = 0;

  public static final String DEFAULT_NICK_NAME = "";

  public static final String DEFAULT_ICON = "";

  public static final Integer DEFAULT_SEX = 0;

  public static final String DEFAULT_PHONE = "";

  public static final String DEFAULT_USER_SIGN = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer uid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String nick_name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String icon;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer sex;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phone;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_sign;

  public UserInfoInRedis(Integer uid, String nick_name, String icon, Integer sex, String phone, String user_sign) {
    this(uid, nick_name, icon, sex, phone, user_sign, ByteString.EMPTY);
  }

  /**
   * Stores each value as given. Null means the field is not set, and encodedSize, encode and
   * toString all skip it.
   */
  public UserInfoInRedis(Integer uid, String nick_name, String icon, Integer sex, String phone, String user_sign, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.nick_name = nick_name;
    this.icon = icon;
    this.sex = sex;
    this.phone = phone;
    this.user_sign = user_sign;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field reference and the unknown bytes into a fresh builder, so calling build on
    // an unchanged builder gives a message equal to this one.
    Builder builder = new Builder();
    builder.uid = uid;
    builder.nick_name = nick_name;
    builder.icon = icon;
    builder.sex = sex;
    builder.phone = phone;
    builder.user_sign = user_sign;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserInfoInRedis)) return false;
    UserInfoInRedis o = (UserInfoInRedis) other;
    // Unknown-field bytes take part in equality, so messages that differ only in fields this class
    // does not know are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(nick_name, o.nick_name)
        && Internal.equals(icon, o.icon)
        && Internal.equals(sex, o.sex)
        && Internal.equals(phone, o.phone)
        && Internal.equals(user_sign, o.user_sign);
  }

  @Override
  public int hashCode() {
    // The fold order is uid, nick_name, icon, sex, phone, user_sign, with each step computing
    // result*37 plus the field's hash, or 0 for null. The cache uses 0 to mean unset, so a true
    // hash of 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (nick_name != null ? nick_name.hashCode() : 0);
      result = result * 37 + (icon != null ? icon.hashCode() : 0);
      result = result * 37 + (sex != null ? sex.hashCode() : 0);
      result = result * 37 + (phone != null ? phone.hashCode() : 0);
      result = result * 37 + (user_sign != null ? user_sign.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uid != null) builder.append(", uid=").append(uid);
    if (nick_name != null) builder.append(", nick_name=").append(nick_name);
    if (icon != null) builder.append(", icon=").append(icon);
    if (sex != null) builder.append(", sex=").append(sex);
    if (phone != null) builder.append(", phone=").append(phone);
    if (user_sign != null) builder.append(", user_sign=").append(user_sign);
    // With uid 5 and sex 1 set, the builder holds ", uid=5, sex=1", which becomes
    // UserInfoInRedis{uid=5, sex=1}. With no field set, the result is UserInfoInRedis{}.
    return builder.replace(0, 2, "UserInfoInRedis{").append('}').toString();
  }

  private static final class ProtoAdapter_UserInfoInRedis extends ProtoAdapter<UserInfoInRedis> {
    ProtoAdapter_UserInfoInRedis() {
      super(FieldEncoding.LENGTH_DELIMITED, UserInfoInRedis.class);
    }

    @Override
    public int encodedSize(UserInfoInRedis value) {
      // Each term is 0 for a null field, and otherwise a key plus the value bytes. For example,
      // sex 1 under tag 4 costs 2 bytes (key 0x20 and varint 1). An empty phone under tag 5 also
      // costs 2 bytes (a key and a zero length), so an empty string is still written while null is
      // not.
      return (value.uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.uid) : 0)
          + (value.nick_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.nick_name) : 0)
          + (value.icon != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.icon) : 0)
          + (value.sex != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.sex) : 0)
          + (value.phone != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.phone) : 0)
          + (value.user_sign != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.user_sign) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserInfoInRedis value) throws IOException {
      // The null checks here must mirror those in encodedSize, because the length prefix written
      // for this message when it is embedded in another comes from encodedSize.
      if (value.uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.uid);
      if (value.nick_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nick_name);
      if (value.icon != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon);
      if (value.sex != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.sex);
      if (value.phone != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.phone);
      if (value.user_sign != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.user_sign);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserInfoInRedis decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage marks this message's end. nextTag returns -1 once that end is
      // reached, and endMessage takes the same token to close the message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last uid on the wire wins.
          case 1: builder.uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.nick_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.icon(ProtoAdapter.STRING.decode(reader)); break;
          // sex is read with UINT32 like uid, so values above Integer.MAX_VALUE come back negative
          // in Java.
          case 4: builder.sex(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.phone(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.user_sign(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags other than 1 to 6 are read raw by their wire encoding and kept, so re-encoding
            // preserves them.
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
    public UserInfoInRedis redact(UserInfoInRedis value) {
      // Redaction alters no known field. Only the unknown fields are removed, so the result
      // matches the input apart from those bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Public fields and chaining setters with no validation. The single-argument setters are what
   * decode calls for each tag it recognises.
   */
  public static final class Builder extends Message.Builder<UserInfoInRedis, Builder> {
    public Integer uid;

    public String nick_name;

    public String icon;

    public Integer sex;

    public String phone;

    public String user_sign;

    public Builder() {
    }

    public Builder uid(Integer uid) {
      this.uid = uid;
      return this;
    }

    public Builder nick_name(String nick_name) {
      this.nick_name = nick_name;
      return this;
    }

    public Builder icon(String icon) {
      this.icon = icon;
      return this;
    }

    public Builder sex(Integer sex) {
      this.sex = sex;
      return this;
    }

    public Builder phone(String phone) {
      this.phone = phone;
      return this;
    }

    public Builder user_sign(String user_sign) {
      this.user_sign = user_sign;
      return this;
    }

    @Override
    public UserInfoInRedis build() {
      return new UserInfoInRedis(uid, nick_name, icon, sex, phone, user_sign, buildUnknownFields());
    }
  }
}
