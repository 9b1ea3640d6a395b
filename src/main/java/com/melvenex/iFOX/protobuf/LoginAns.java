/*
 * Holds one login answer as an immutable protobuf message and converts it to and from the wire
 * format through the Wire library. Values are collected in the nested Builder, whose build() hands
 * every field plus any kept unknown fields to the full constructor. The adapter's decode fills a
 * fresh Builder tag by tag and builds from it, while encode and encodedSize walk the same fields
 * in ascending tag order and skip null ones. Nested message fields are sized, written, read and
 * redacted by their own adapters, and a built instance's fields never change after construction.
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
import java.util.List;

import okio.ByteString;

public final class LoginAns extends Message<LoginAns, LoginAns.Builder> {
  /**
   * Single codec instance for this message: the constructor passes it to the Message base, and
   * other messages name it in their own field annotations the way this class names
   * UserInfo#ADAPTER.
   */
  public static final ProtoAdapter<LoginAns> ADAPTER = new ProtoAdapter_LoginAns();

  private static final long serialVersionUID = 0L;

  /**
   * Default values for the scalar and bytes fields; the constructor never substitutes them, so a
   * field that was not set or not on the wire stays null and readers must fall back to these
   * constants themselves.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final Integer DEFAULT_LOGIN_TYPE = 0;

  public static final Integer DEFAULT_SERVER_TIME = 0;

  public static final ByteString DEFAULT_USER_LOGIN_TOKEN = ByteString.EMPTY;

  public static final ByteString DEFAULT_USER_PASSWORD = ByteString.EMPTY;

  public static final String DEFAULT_DEVICE_UUID = "";

  public static final String DEFAULT_DISTRIBUTION_CHANNEL_ID = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Encoded as an unsigned 32-bit varint but held in a signed Integer, so a wire value of
   * 4294967295 decodes as -1 and a negative value is written back as that large unsigned number.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer login_type;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer server_time;

  /**
   * Tag 5 has no field here, so a tag 5 arriving on the wire falls into decode's default branch
   * and is kept as an unknown field.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString user_login_token;

  @WireField(
      tag = 7,
      adapter = "com.melvenex.iFOX.protobuf.UserInfo#ADAPTER"
  )
  public final UserInfo user_info;

  @WireField(
      tag = 8,
      adapter = "com.melvenex.iFOX.protobuf.PushSettingInfo#ADAPTER"
  )
  public final PushSettingInfo push_setting;

  @WireField(
      tag = 9,
      adapter = "com.melvenex.iFOX.protobuf.UserDetailInfo#ADAPTER"
  )
  public final UserDetailInfo user_detail_info;

  /**
   * Repeated field: each occurrence of tag 10 on the wire becomes one list element, kept in
   * arrival order.
   */
  @WireField(
      tag = 10,
      adapter = "com.melvenex.iFOX.protobuf.SwitchOfSystem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<SwitchOfSystem> switch_of_system;

  /**
   * Tags 11 to 28 have no field and are kept as unknown fields. From tag 16 up the field key needs
   * two varint bytes, for example (29 << 3) | 2 = 234, which is above 127.
   */
  @WireField(
      tag = 29,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString user_password;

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
   * Convenience constructor for building a message by hand; it starts with no unknown fields.
   */
  public LoginAns(Integer result_code, String result_string, Integer login_type, Integer server_time, ByteString user_login_token, UserInfo user_info, PushSettingInfo push_setting, UserDetailInfo user_detail_info, List<SwitchOfSystem> switch_of_system, ByteString user_password, String device_uuid, String distribution_channel_id, ByteString attach_data) {
    this(result_code, result_string, login_type, server_time, user_login_token, user_info, push_setting, user_detail_info, switch_of_system, user_password, device_uuid, distribution_channel_id, attach_data, ByteString.EMPTY);
  }

  /**
   * Only the repeated list is copied, into an unmodifiable list, so later changes to the caller's
   * list do not reach the message. Strings and ByteStrings are immutable, and nested messages are
   * stored as given.
   */
  public LoginAns(Integer result_code, String result_string, Integer login_type, Integer server_time, ByteString user_login_token, UserInfo user_info, PushSettingInfo push_setting, UserDetailInfo user_detail_info, List<SwitchOfSystem> switch_of_system, ByteString user_password, String device_uuid, String distribution_channel_id, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.login_type = login_type;
    this.server_time = server_time;
    this.user_login_token = user_login_token;
    this.user_info = user_info;
    this.push_setting = push_setting;
    this.user_detail_info = user_detail_info;
    this.switch_of_system = Internal.immutableCopyOf("switch_of_system", switch_of_system);
    this.user_password = user_password;
    this.device_uuid = device_uuid;
    this.distribution_channel_id = distribution_channel_id;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    // The list is copied into a mutable one so builder edits, including redact's in-place
    // replacement, never touch this message's unmodifiable list. Unknown fields are carried over
    // so a round trip through the builder keeps them.
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.login_type = login_type;
    builder.server_time = server_time;
    builder.user_login_token = user_login_token;
    builder.user_info = user_info;
    builder.push_setting = push_setting;
    builder.user_detail_info = user_detail_info;
    builder.switch_of_system = Internal.copyOf("switch_of_system", switch_of_system);
    builder.user_password = user_password;
    builder.device_uuid = device_uuid;
    builder.distribution_channel_id = distribution_channel_id;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoginAns)) return false;
    LoginAns o = (LoginAns) other;
    // Unknown fields take part in equality, so two answers with equal known fields but different
    // unrecognised tags are not equal. Internal.equals treats two nulls as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(login_type, o.login_type)
        && Internal.equals(server_time, o.server_time)
        && Internal.equals(user_login_token, o.user_login_token)
        && Internal.equals(user_info, o.user_info)
        && Internal.equals(push_setting, o.push_setting)
        && Internal.equals(user_detail_info, o.user_detail_info)
        && Internal.equals(switch_of_system, o.switch_of_system)
        && Internal.equals(user_password, o.user_password)
        && Internal.equals(device_uuid, o.device_uuid)
        && Internal.equals(distribution_channel_id, o.distribution_channel_id)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class's hashCode field, where zero means not yet computed. A
    // message whose real hash is zero is simply recomputed on every call, which is still correct.
    // Each step is result * 37 plus the field's hash, with int overflow wrapping silently.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (login_type != null ? login_type.hashCode() : 0);
      result = result * 37 + (server_time != null ? server_time.hashCode() : 0);
      result = result * 37 + (user_login_token != null ? user_login_token.hashCode() : 0);
      result = result * 37 + (user_info != null ? user_info.hashCode() : 0);
      result = result * 37 + (push_setting != null ? push_setting.hashCode() : 0);
      result = result * 37 + (user_detail_info != null ? user_detail_info.hashCode() : 0);
      result = result * 37 + (switch_of_system != null ? switch_of_system.hashCode() : 1);
      result = result * 37 + (user_password != null ? user_password.hashCode() : 0);
      result = result * 37 + (device_uuid != null ? device_uuid.hashCode() : 0);
      result = result * 37 + (distribution_channel_id != null ? distribution_channel_id.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each set field adds a ", name=value" piece. The final replace swaps the first piece's
    // leading ", " for the prefix, so a message built with only result_code set to 0 prints
    // LoginAns{result_code=0, switch_of_system=[]}.
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (login_type != null) builder.append(", login_type=").append(login_type);
    if (server_time != null) builder.append(", server_time=").append(server_time);
    if (user_login_token != null) builder.append(", user_login_token=").append(user_login_token);
    if (user_info != null) builder.append(", user_info=").append(user_info);
    if (push_setting != null) builder.append(", push_setting=").append(push_setting);
    if (user_detail_info != null) builder.append(", user_detail_info=").append(user_detail_info);
    if (switch_of_system != null) builder.append(", switch_of_system=").append(switch_of_system);
    if (user_password != null) builder.append(", user_password=").append(user_password);
    if (device_uuid != null) builder.append(", device_uuid=").append(device_uuid);
    if (distribution_channel_id != null) builder.append(", distribution_channel_id=").append(distribution_channel_id);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    return builder.replace(0, 2, "LoginAns{").append('}').toString();
  }

  /**
   * Mutable holder used both by callers and by decode. Its public fields may be assigned directly,
   * which bypasses the element check in the switch_of_system setter.
   */
  public static final class Builder extends Message.Builder<LoginAns, Builder> {
    public Integer result_code;

    public String result_string;

    public Integer login_type;

    public Integer server_time;

    public ByteString user_login_token;

    public UserInfo user_info;

    public PushSettingInfo push_setting;

    public UserDetailInfo user_detail_info;

    public List<SwitchOfSystem> switch_of_system;

    public ByteString user_password;

    public String device_uuid;

    public String distribution_channel_id;

    public ByteString attach_data;

    public Builder() {
      // Starts the list as an empty mutable list because decode appends to it directly for each
      // tag 10; without it the first repeated element would throw.
      switch_of_system = Internal.newMutableList();
    }

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    public Builder login_type(Integer login_type) {
      this.login_type = login_type;
      return this;
    }

    public Builder server_time(Integer server_time) {
      this.server_time = server_time;
      return this;
    }

    public Builder user_login_token(ByteString user_login_token) {
      this.user_login_token = user_login_token;
      return this;
    }

    public Builder user_info(UserInfo user_info) {
      this.user_info = user_info;
      return this;
    }

    public Builder push_setting(PushSettingInfo push_setting) {
      this.push_setting = push_setting;
      return this;
    }

    public Builder user_detail_info(UserDetailInfo user_detail_info) {
      this.user_detail_info = user_detail_info;
      return this;
    }

    /**
     * Replaces the whole list after rejecting null elements. The list is kept by reference until
     * build() copies it, so changes the caller makes before build() are included.
     */
    public Builder switch_of_system(List<SwitchOfSystem> switch_of_system) {
      Internal.checkElementsNotNull(switch_of_system);
      this.switch_of_system = switch_of_system;
      return this;
    }

    public Builder user_password(ByteString user_password) {
      this.user_password = user_password;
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
    public LoginAns build() {
      // Unknown fields gathered through addUnknownField during decode, or copied in by newBuilder,
      // become the message's unknown field bytes here.
      return new LoginAns(result_code, result_string, login_type, server_time, user_login_token, user_info, push_setting, user_detail_info, switch_of_system, user_password, device_uuid, distribution_channel_id, attach_data, buildUnknownFields());
    }
  }

  /**
   * Uses length-delimited encoding because, when this message is embedded in another, it is
   * written as a length prefix followed by its bytes.
   */
  private static final class ProtoAdapter_LoginAns extends ProtoAdapter<LoginAns> {
    ProtoAdapter_LoginAns() {
      super(FieldEncoding.LENGTH_DELIMITED, LoginAns.class);
    }

    @Override
    public int encodedSize(LoginAns value) {
      // Must sum exactly what encode writes, since an enclosing message uses this value as the
      // length prefix. For example result_code 5 costs 2 bytes (key byte 8 plus one varint byte)
      // and result_string "ok" costs 4 (key byte 18, length byte 2, two characters). The repeated
      // adapter adds nothing for an empty list.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.login_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.login_type) : 0)
          + (value.server_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.server_time) : 0)
          + (value.user_login_token != null ? ProtoAdapter.BYTES.encodedSizeWithTag(6, value.user_login_token) : 0)
          + (value.user_info != null ? UserInfo.ADAPTER.encodedSizeWithTag(7, value.user_info) : 0)
          + (value.push_setting != null ? PushSettingInfo.ADAPTER.encodedSizeWithTag(8, value.push_setting) : 0)
          + (value.user_detail_info != null ? UserDetailInfo.ADAPTER.encodedSizeWithTag(9, value.user_detail_info) : 0)
          + SwitchOfSystem.ADAPTER.asRepeated().encodedSizeWithTag(10, value.switch_of_system)
          + (value.user_password != null ? ProtoAdapter.BYTES.encodedSizeWithTag(29, value.user_password) : 0)
          + (value.device_uuid != null ? ProtoAdapter.STRING.encodedSizeWithTag(30, value.device_uuid) : 0)
          + (value.distribution_channel_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(31, value.distribution_channel_id) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoginAns value) throws IOException {
      // Known fields are written in ascending tag order whatever order they arrived in, so
      // re-encoding a decoded message can reorder bytes while keeping the same content.
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.login_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.login_type);
      if (value.server_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.server_time);
      if (value.user_login_token != null) ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.user_login_token);
      if (value.user_info != null) UserInfo.ADAPTER.encodeWithTag(writer, 7, value.user_info);
      if (value.push_setting != null) PushSettingInfo.ADAPTER.encodeWithTag(writer, 8, value.push_setting);
      if (value.user_detail_info != null) UserDetailInfo.ADAPTER.encodeWithTag(writer, 9, value.user_detail_info);
      if (value.switch_of_system != null) SwitchOfSystem.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.switch_of_system);
      if (value.user_password != null) ProtoAdapter.BYTES.encodeWithTag(writer, 29, value.user_password);
      if (value.device_uuid != null) ProtoAdapter.STRING.encodeWithTag(writer, 30, value.device_uuid);
      if (value.distribution_channel_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 31, value.distribution_channel_id);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields are already stored with their own tags and encodings, so they are copied
      // raw after all known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoginAns decode(ProtoReader reader) throws IOException {
      // beginMessage limits reading to this message's bytes, nextTag returns -1 once they run out,
      // and the token lets endMessage hand the reader back to an enclosing message at the right
      // place.
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // For a non-repeated field that appears more than once, each setter call overwrites the
          // previous value, so the last occurrence wins.
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.login_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.server_time(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.user_login_token(ProtoAdapter.BYTES.decode(reader)); break;
          case 7: builder.user_info(UserInfo.ADAPTER.decode(reader)); break;
          case 8: builder.push_setting(PushSettingInfo.ADAPTER.decode(reader)); break;
          case 9: builder.user_detail_info(UserDetailInfo.ADAPTER.decode(reader)); break;
          // Appends instead of replacing, so every occurrence of tag 10 is kept.
          case 10: builder.switch_of_system.add(SwitchOfSystem.ADAPTER.decode(reader)); break;
          case 29: builder.user_password(ProtoAdapter.BYTES.decode(reader)); break;
          case 30: builder.device_uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 31: builder.distribution_channel_id(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // Any other tag, including 5 and 11 to 28, is read according to the wire encoding it
          // carries and stored as an unknown field so encode can write it out again.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must be called with the token from beginMessage; skipping it would leave an enclosing
      // message's reader at the wrong position.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public LoginAns redact(LoginAns value) {
      Builder builder = value.newBuilder();
      if (builder.user_info != null) builder.user_info = UserInfo.ADAPTER.redact(builder.user_info);
      if (builder.push_setting != null) builder.push_setting = PushSettingInfo.ADAPTER.redact(builder.push_setting);
      if (builder.user_detail_info != null) builder.user_detail_info = UserDetailInfo.ADAPTER.redact(builder.user_detail_info);
      // Replaces each element in place in the builder's list, which works because newBuilder made
      // a mutable copy rather than sharing the message's unmodifiable list.
      Internal.redactElements(builder.switch_of_system, SwitchOfSystem.ADAPTER);
      // Unknown fields are removed because their content matches no field here, so there is
      // nothing the redaction rules could apply to.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
