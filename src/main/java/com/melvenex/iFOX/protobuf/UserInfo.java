/*
 * Carries one user's uid, nickname, icon and a nested UserAttachInfo as an immutable protobuf
 * message with fields 1 to 4. Each field may be null: encodedSize and encode both skip a null
 * field, and after decode a field stays null if its tag never appears. The private adapter decodes
 * into a Builder and calls build, which passes the builder's values plus any unknown-field bytes
 * to the full constructor. newBuilder goes the other way, so a message can be copied and changed.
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

public final class UserInfo extends Message<UserInfo, UserInfo.Builder> {
  public static final ProtoAdapter<UserInfo> ADAPTER = new ProtoAdapter_UserInfo();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_UID = 0;

  public static final String DEFAULT_NICKNAME = "";

  public static final String DEFAULT_ICON = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer uid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String nickname;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String icon;

  @WireField(
      tag = 4,
      adapter = "com.melvenex.iFOX.protobuf.UserAttachInfo#ADAPTER"
  )
  public final UserAttachInfo user_attach_info;

  public UserInfo(Integer uid, String nickname, String icon, UserAttachInfo user_attach_info) {
    this(uid, nickname, icon, user_attach_info, ByteString.EMPTY);
  }

  /**
   * Assigns the values as given, with no null or range check. unknownFields holds the raw bytes of
   * tags this class does not know.
   */
  public UserInfo(Integer uid, String nickname, String icon, UserAttachInfo user_attach_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.nickname = nickname;
    this.icon = icon;
    this.user_attach_info = user_attach_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.nickname = nickname;
    builder.icon = icon;
    builder.user_attach_info = user_attach_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserInfo)) return false;
    UserInfo o = (UserInfo) other;
    // Unknown-field bytes take part in equality, so two messages with identical known fields but
    // different unknown bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(nickname, o.nickname)
        && Internal.equals(icon, o.icon)
        && Internal.equals(user_attach_info, o.user_attach_info);
  }

  @Override
  public int hashCode() {
    // Computed once and cached in the inherited hashCode field, where 0 marks not computed yet.
    // Each field folds in as result*37 plus its hash, or plus 0 when null, so the order of the
    // steps changes the result.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
      result = result * 37 + (icon != null ? icon.hashCode() : 0);
      result = result * 37 + (user_attach_info != null ? user_attach_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uid != null) builder.append(", uid=").append(uid);
    if (nickname != null) builder.append(", nickname=").append(nickname);
    if (icon != null) builder.append(", icon=").append(icon);
    if (user_attach_info != null) builder.append(", user_attach_info=").append(user_attach_info);
    // With only uid 7 set, the builder holds ", uid=7", and the replace turns it into
    // UserInfo{uid=7}.
    return builder.replace(0, 2, "UserInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_UserInfo extends ProtoAdapter<UserInfo> {
    ProtoAdapter_UserInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, UserInfo.class);
    }

    @Override
    public int encodedSize(UserInfo value) {
      // The size must match what encode writes. For example, uid 300 costs 3 bytes: one key byte
      // for tag 1 and two varint bytes for 300. A nickname "abc" costs 5 bytes: a key byte, a
      // length byte and three bytes of text.
      return (value.uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.uid) : 0)
          + (value.nickname != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname) : 0)
          + (value.icon != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.icon) : 0)
          + (value.user_attach_info != null ? UserAttachInfo.ADAPTER.encodedSizeWithTag(4, value.user_attach_info) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserInfo value) throws IOException {
      // UINT32 treats the Java int as unsigned, so a uid of -1 goes out as the five-byte varint
      // for 4294967295, and reading it back yields -1 again.
      if (value.uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.uid);
      if (value.nickname != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname);
      if (value.icon != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon);
      if (value.user_attach_info != null) UserAttachInfo.ADAPTER.encodeWithTag(writer, 4, value.user_attach_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, the later value overwrites the earlier one in the
          // builder. For field 4, UserAttachInfo.ADAPTER decodes the nested message whole from its
          // length-prefixed bytes, replacing any earlier one.
          case 1: builder.uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.nickname(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.icon(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.user_attach_info(UserAttachInfo.ADAPTER.decode(reader)); break;
          default: {
            // Tags other than 1 to 4 are read with the raw adapter for their wire encoding and
            // stored, so encode writes them back after the known fields.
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
    public UserInfo redact(UserInfo value) {
      Builder builder = value.newBuilder();
      // Only the nested message is handed on for redaction. uid, nickname and icon are copied
      // unchanged, and the unknown fields are dropped next.
      if (builder.user_attach_info != null) builder.user_attach_info = UserAttachInfo.ADAPTER.redact(builder.user_attach_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable holder with public fields and setters that return the builder for chaining. Neither
   * the setters nor build reject a null value, and any field left unset stays null and is omitted
   * when encoded.
   */
  public static final class Builder extends Message.Builder<UserInfo, Builder> {
    public Integer uid;

    public String nickname;

    public String icon;

    public UserAttachInfo user_attach_info;

    public Builder() {
    }

    public Builder uid(Integer uid) {
      this.uid = uid;
      return this;
    }

    public Builder nickname(String nickname) {
      this.nickname = nickname;
      return this;
    }

    public Builder icon(String icon) {
      this.icon = icon;
      return this;
    }

    public Builder user_attach_info(UserAttachInfo user_attach_info) {
      this.user_attach_info = user_attach_info;
      return this;
    }

    @Override
    public UserInfo build() {
      return new UserInfo(uid, nickname, icon, user_attach_info, buildUnknownFields());
    }
  }
}
