/*
 * Holds one user's detail record as an immutable protobuf message and converts it to and from the
 * wire format. Values come in through the constructors or the nested Builder. Decoding fills a
 * Builder field by field, and build() then creates the message. The private adapter, shared
 * through ADAPTER, sizes, writes, reads and redacts the message. Every field is nullable, and a
 * null field is skipped when encoding and printing. Tags the reader does not recognise are kept as
 * unknown fields, so a decode followed by an encode carries them along.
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

public final class UserDetailInfo extends Message<UserDetailInfo, UserDetailInfo.Builder> {
  /**
   * The one adapter instance passed to every message's super constructor. The nested user_info
   * field is read and written through UserInfo.ADAPTER in the same way.
   */
  public static final ProtoAdapter<UserDetailInfo> ADAPTER = new ProtoAdapter_UserDetailInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructors nor decode put these defaults in place. A field missing from the
   * input therefore stays null rather than becoming 0 or the empty string, and callers that want
   * the default must apply it themselves.
   */
  public static final Integer DEFAULT_IS_FRIEND = 0;

  public static final Integer DEFAULT_FRIEND_QUERY_TYPE = 0;

  public static final String DEFAULT_PHONE = "";

  public static final String DEFAULT_QR_CODE = "";

  public static final Integer DEFAULT_IS_REALNAME_AUTH = 0;

  public static final Integer DEFAULT_IS_IN_MY_BLACKLIST = 0;

  public static final Integer DEFAULT_IS_SET_PASSWORD = 0;

  public static final Integer DEFAULT_USER_SEX = 0;

  public static final String DEFAULT_CITY_CODE = "";

  public static final String DEFAULT_USER_SIGN = "";

  /**
   * Nested message under tag 1. newBuilder copies it by reference, so the builder and this message
   * hold the same UserInfo object.
   */
  @WireField(
      tag = 1,
      adapter = "com.melvenex.iFOX.protobuf.UserInfo#ADAPTER"
  )
  public final UserInfo user_info;

  /**
   * 好友关系
   * 
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer is_friend;

  /**
   * 查询好友的类型
   * 
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer friend_query_type;

  /**
   * 电话
   * 
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phone;

  /**
   * 二维码
   * 
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String qr_code;

  /**
   * 是否实名验证
   * 
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer is_realname_auth;

  /**
   * 是否在 我的 黑名单中
   * 
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer is_in_my_blacklist;

  /**
   * 用户是否设置密码
   * 
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer is_set_password;

  /**
   * 用户性别
   * 
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer user_sex;

  /**
   * 城市代码
   * 
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String city_code;

  /**
   * 个性签名
   * 
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_sign;

  /**
   * Constructor for messages built in code: it records no unknown fields by passing
   * ByteString.EMPTY.
   */
  public UserDetailInfo(UserInfo user_info, Integer is_friend, Integer friend_query_type,
      String phone, String qr_code, Integer is_realname_auth, Integer is_in_my_blacklist,
      Integer is_set_password, Integer user_sex, String city_code, String user_sign) {
    this(user_info, is_friend, friend_query_type, phone, qr_code, is_realname_auth, is_in_my_blacklist, is_set_password, user_sex, city_code, user_sign, ByteString.EMPTY);
  }

  public UserDetailInfo(UserInfo user_info, Integer is_friend, Integer friend_query_type,
      String phone, String qr_code, Integer is_realname_auth, Integer is_in_my_blacklist,
      Integer is_set_password, Integer user_sex, String city_code, String user_sign,
      ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown-field bytes, which unknownFields(), encode
    // and equals read later.
    super(ADAPTER, unknownFields);
    this.user_info = user_info;
    this.is_friend = is_friend;
    this.friend_query_type = friend_query_type;
    this.phone = phone;
    this.qr_code = qr_code;
    this.is_realname_auth = is_realname_auth;
    this.is_in_my_blacklist = is_in_my_blacklist;
    this.is_set_password = is_set_password;
    this.user_sex = user_sex;
    this.city_code = city_code;
    this.user_sign = user_sign;
  }

  /**
   * Copies every field and the unknown fields into a fresh Builder, so changing the builder never
   * alters this immutable message. The UserInfo object itself is shared, not cloned.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_info = user_info;
    builder.is_friend = is_friend;
    builder.friend_query_type = friend_query_type;
    builder.phone = phone;
    builder.qr_code = qr_code;
    builder.is_realname_auth = is_realname_auth;
    builder.is_in_my_blacklist = is_in_my_blacklist;
    builder.is_set_password = is_set_password;
    builder.user_sex = user_sex;
    builder.city_code = city_code;
    builder.user_sign = user_sign;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields take part in the comparison, so two messages with identical known fields but
   * different unrecognised bytes are not equal. A null is_friend and an is_friend of 0 are also
   * not equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserDetailInfo)) return false;
    UserDetailInfo o = (UserDetailInfo) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(user_info, o.user_info)
        && Internal.equals(is_friend, o.is_friend)
        && Internal.equals(friend_query_type, o.friend_query_type)
        && Internal.equals(phone, o.phone)
        && Internal.equals(qr_code, o.qr_code)
        && Internal.equals(is_realname_auth, o.is_realname_auth)
        && Internal.equals(is_in_my_blacklist, o.is_in_my_blacklist)
        && Internal.equals(is_set_password, o.is_set_password)
        && Internal.equals(user_sex, o.user_sex)
        && Internal.equals(city_code, o.city_code)
        && Internal.equals(user_sign, o.user_sign);
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * message whose hash happens to be 0 recomputes it on each call. Each field is folded in as
   * result * 37 + fieldHash, and a null field contributes 0. Because Integer 0 also hashes to 0, a
   * null field and a 0 field give the same contribution even though equals tells them apart.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_info != null ? user_info.hashCode() : 0);
      result = result * 37 + (is_friend != null ? is_friend.hashCode() : 0);
      result = result * 37 + (friend_query_type != null ? friend_query_type.hashCode() : 0);
      result = result * 37 + (phone != null ? phone.hashCode() : 0);
      result = result * 37 + (qr_code != null ? qr_code.hashCode() : 0);
      result = result * 37 + (is_realname_auth != null ? is_realname_auth.hashCode() : 0);
      result = result * 37 + (is_in_my_blacklist != null ? is_in_my_blacklist.hashCode() : 0);
      result = result * 37 + (is_set_password != null ? is_set_password.hashCode() : 0);
      result = result * 37 + (user_sex != null ? user_sex.hashCode() : 0);
      result = result * 37 + (city_code != null ? city_code.hashCode() : 0);
      result = result * 37 + (user_sign != null ? user_sign.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each present field is appended with a leading ", ", and replace(0, 2, ...) swaps the first one
   * for the class name. With no fields set the buffer is empty, so replace just inserts the prefix
   * and the result is "UserDetailInfo{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_info != null) builder.append(", user_info=").append(user_info);
    if (is_friend != null) builder.append(", is_friend=").append(is_friend);
    if (friend_query_type != null) builder.append(", friend_query_type=").append(friend_query_type);
    if (phone != null) builder.append(", phone=").append(phone);
    if (qr_code != null) builder.append(", qr_code=").append(qr_code);
    if (is_realname_auth != null) builder.append(", is_realname_auth=").append(is_realname_auth);
    if (is_in_my_blacklist != null) builder.append(", is_in_my_blacklist=").append(is_in_my_blacklist);
    if (is_set_password != null) builder.append(", is_set_password=").append(is_set_password);
    if (user_sex != null) builder.append(", user_sex=").append(user_sex);
    if (city_code != null) builder.append(", city_code=").append(city_code);
    if (user_sign != null) builder.append(", user_sign=").append(user_sign);
    return builder.replace(0, 2, "UserDetailInfo{").append('}').toString();
  }

  /**
   * Mutable staging area for a UserDetailInfo. Its fields are public and every setter returns this
   * for chaining. There is no validation: nulls are accepted and mean the field is absent.
   */
  public static final class Builder extends Message.Builder<UserDetailInfo, Builder> {
    public UserInfo user_info;

    public Integer is_friend;

    public Integer friend_query_type;

    public String phone;

    public String qr_code;

    public Integer is_realname_auth;

    public Integer is_in_my_blacklist;

    public Integer is_set_password;

    public Integer user_sex;

    public String city_code;

    public String user_sign;

    public Builder() {
    }

    public Builder user_info(UserInfo user_info) {
      this.user_info = user_info;
      return this;
    }

    /**
     * 好友关系
     * 
     */
    public Builder is_friend(Integer is_friend) {
      this.is_friend = is_friend;
      return this;
    }

    /**
     * 查询好友的类型
     * 
     */
    public Builder friend_query_type(Integer friend_query_type) {
      this.friend_query_type = friend_query_type;
      return this;
    }

    /**
     * 电话
     * 
     */
    public Builder phone(String phone) {
      this.phone = phone;
      return this;
    }

    /**
     * 二维码
     * 
     */
    public Builder qr_code(String qr_code) {
      this.qr_code = qr_code;
      return this;
    }

    /**
     * 是否实名验证
     * 
     */
    public Builder is_realname_auth(Integer is_realname_auth) {
      this.is_realname_auth = is_realname_auth;
      return this;
    }

    /**
     * 是否在 我的 黑名单中
     * 
     */
    public Builder is_in_my_blacklist(Integer is_in_my_blacklist) {
      this.is_in_my_blacklist = is_in_my_blacklist;
      return this;
    }

    /**
     * 用户是否设置密码
     * 
     */
    public Builder is_set_password(Integer is_set_password) {
      this.is_set_password = is_set_password;
      return this;
    }

    /**
     * 用户性别
     * 
     */
    public Builder user_sex(Integer user_sex) {
      this.user_sex = user_sex;
      return this;
    }

    /**
     * 城市代码
     * 
     */
    public Builder city_code(String city_code) {
      this.city_code = city_code;
      return this;
    }

    /**
     * 个性签名
     * 
     */
    public Builder user_sign(String user_sign) {
      this.user_sign = user_sign;
      return this;
    }

    /**
     * Copies the current values into a new immutable message, so later changes to the builder do
     * not reach messages already built. buildUnknownFields supplies the unknown fields gathered by
     * decode or newBuilder.
     */
    @Override
    public UserDetailInfo build() {
      return new UserDetailInfo(user_info, is_friend, friend_query_type, phone, qr_code, is_realname_auth, is_in_my_blacklist, is_set_password, user_sex, city_code, user_sign, buildUnknownFields());
    }
  }

  /**
   * Declares the message as LENGTH_DELIMITED, the wire type used when it is embedded as a field of
   * another message.
   */
  private static final class ProtoAdapter_UserDetailInfo extends ProtoAdapter<UserDetailInfo> {
    ProtoAdapter_UserDetailInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, UserDetailInfo.class);
    }

    /**
     * The result must agree byte for byte with what encode writes, because the length prefix of an
     * embedded copy of this message comes from this sum. Example: is_friend = 1 alone costs 2
     * bytes, one key byte (2 << 3 | 0 = 16) and one varint byte. phone = "ab" costs 4 bytes: key
     * 34, length 2 and the two characters.
     */
    @Override
    public int encodedSize(UserDetailInfo value) {
      return (value.user_info != null ? UserInfo.ADAPTER.encodedSizeWithTag(1, value.user_info) : 0)
          + (value.is_friend != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.is_friend) : 0)
          + (value.friend_query_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.friend_query_type) : 0)
          + (value.phone != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.phone) : 0)
          + (value.qr_code != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.qr_code) : 0)
          + (value.is_realname_auth != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.is_realname_auth) : 0)
          + (value.is_in_my_blacklist != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.is_in_my_blacklist) : 0)
          + (value.is_set_password != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.is_set_password) : 0)
          + (value.user_sex != null ? ProtoAdapter.UINT32.encodedSizeWithTag(9, value.user_sex) : 0)
          + (value.city_code != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.city_code) : 0)
          + (value.user_sign != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.user_sign) : 0)
          + value.unknownFields().size();
    }

    /**
     * Known fields are written in tag order and the kept unknown bytes go last. After a round
     * trip, unknown fields therefore sit behind the known ones, whatever their original position.
     */
    @Override
    public void encode(ProtoWriter writer, UserDetailInfo value) throws IOException {
      if (value.user_info != null) UserInfo.ADAPTER.encodeWithTag(writer, 1, value.user_info);
      if (value.is_friend != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.is_friend);
      if (value.friend_query_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.friend_query_type);
      if (value.phone != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.phone);
      if (value.qr_code != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.qr_code);
      if (value.is_realname_auth != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.is_realname_auth);
      if (value.is_in_my_blacklist != null) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.is_in_my_blacklist);
      if (value.is_set_password != null) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.is_set_password);
      if (value.user_sex != null) ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.user_sex);
      if (value.city_code != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.city_code);
      if (value.user_sign != null) ProtoAdapter.STRING.encodeWithTag(writer, 11, value.user_sign);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * beginMessage returns a token that must be handed back to endMessage once nextTag reports -1
     * at the end of this message's bytes. A tag seen twice overwrites the earlier value, so for
     * user_info the last occurrence wins and the two are not merged.
     */
    @Override
    public UserDetailInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_info(UserInfo.ADAPTER.decode(reader)); break;
          case 2: builder.is_friend(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.friend_query_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.phone(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.qr_code(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.is_realname_auth(ProtoAdapter.UINT32.decode(reader)); break;
          case 7: builder.is_in_my_blacklist(ProtoAdapter.UINT32.decode(reader)); break;
          case 8: builder.is_set_password(ProtoAdapter.UINT32.decode(reader)); break;
          case 9: builder.user_sex(ProtoAdapter.UINT32.decode(reader)); break;
          case 10: builder.city_code(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.user_sign(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognised tags are decoded raw according to their peeked wire type and stored with
          // that type, so encode can write them back unchanged.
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

    /**
     * Produces a copy in which the nested UserInfo is redacted by its own adapter and all unknown
     * fields are dropped. The other fields are copied as they are.
     */
    @Override
    public UserDetailInfo redact(UserDetailInfo value) {
      Builder builder = value.newBuilder();
      if (builder.user_info != null) builder.user_info = UserInfo.ADAPTER.redact(builder.user_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
