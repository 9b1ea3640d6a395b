/*
 * Holds one protobuf message with an unsigned 32-bit password type, two password strings and an
 * opaque bytes field at tag 32, and turns it into wire bytes and back. Callers fill a Builder and
 * call build() to get the immutable message. The shared ADAPTER encodes that message, and its
 * decode fills a fresh Builder tag by tag. Null fields are left off the wire, and unrecognised
 * tags are kept as unknown fields, so a decode followed by an encode preserves them.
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

public final class UserChangePassWordReq extends Message<UserChangePassWordReq, UserChangePassWordReq.Builder> {
  /**
   * Shared adapter that each instance hands to its superclass; it is created when the class loads,
   * before any message exists.
   */
  public static final ProtoAdapter<UserChangePassWordReq> ADAPTER = new ProtoAdapter_UserChangePassWordReq();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_PASSWORD_TYPE = 0;

  public static final String DEFAULT_OLD_PASSWORD_MD5 = "";

  public static final String DEFAULT_NEW_PASSWORD_MD5 = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 密码类型
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer password_type;

  /**
   * 旧密码，MD5加密
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String old_password_md5;

  /**
   * 新密码，MD5加密
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String new_password_md5;

  /**
   * Tag 32 is past the range whose key fits in one byte, so its key costs two bytes on the wire:
   * (32 << 3) | 2 = 258, which needs a two-byte varint.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UserChangePassWordReq(Integer password_type, String old_password_md5,
      String new_password_md5, ByteString attach_data) {
    this(password_type, old_password_md5, new_password_md5, attach_data, ByteString.EMPTY);
  }

  public UserChangePassWordReq(Integer password_type, String old_password_md5,
      String new_password_md5, ByteString attach_data, ByteString unknownFields) {
    // Fields are stored exactly as passed. A field that was never set stays null rather than
    // taking its DEFAULT_ value, and is then omitted when encoding.
    super(ADAPTER, unknownFields);
    this.password_type = password_type;
    this.old_password_md5 = old_password_md5;
    this.new_password_md5 = new_password_md5;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field plus the unknown fields, so newBuilder().build() yields a message equal
    // to this one.
    Builder builder = new Builder();
    builder.password_type = password_type;
    builder.old_password_md5 = old_password_md5;
    builder.new_password_md5 = new_password_md5;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserChangePassWordReq)) return false;
    UserChangePassWordReq o = (UserChangePassWordReq) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unknown bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(password_type, o.password_type)
        && Internal.equals(old_password_md5, o.old_password_md5)
        && Internal.equals(new_password_md5, o.new_password_md5)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
    // message whose hash really is 0 just recomputes it on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (password_type != null ? password_type.hashCode() : 0);
      result = result * 37 + (old_password_md5 != null ? old_password_md5.hashCode() : 0);
      result = result * 37 + (new_password_md5 != null ? new_password_md5.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (password_type != null) builder.append(", password_type=").append(password_type);
    if (old_password_md5 != null) builder.append(", old_password_md5=").append(old_password_md5);
    if (new_password_md5 != null) builder.append(", new_password_md5=").append(new_password_md5);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each present field was appended with a leading ", ", and replacing the first two characters
    // turns that into the class name and brace. For example, password_type=1 alone gives
    // "UserChangePassWordReq{password_type=1}". With nothing set, replace clamps its end to the
    // empty length and the result is "UserChangePassWordReq{}".
    return builder.replace(0, 2, "UserChangePassWordReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserChangePassWordReq, Builder> {
    public Integer password_type;

    public String old_password_md5;

    public String new_password_md5;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 密码类型
     */
    public Builder password_type(Integer password_type) {
      this.password_type = password_type;
      return this;
    }

    /**
     * 旧密码，MD5加密
     */
    public Builder old_password_md5(String old_password_md5) {
      this.old_password_md5 = old_password_md5;
      return this;
    }

    /**
     * 新密码，MD5加密
     */
    public Builder new_password_md5(String new_password_md5) {
      this.new_password_md5 = new_password_md5;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserChangePassWordReq build() {
      return new UserChangePassWordReq(password_type, old_password_md5, new_password_md5, attach_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserChangePassWordReq extends ProtoAdapter<UserChangePassWordReq> {
    ProtoAdapter_UserChangePassWordReq() {
      super(FieldEncoding.LENGTH_DELIMITED, UserChangePassWordReq.class);
    }

    @Override
    public int encodedSize(UserChangePassWordReq value) {
      // Must add up exactly what encode writes, field for field, plus the unknown bytes. For
      // example, password_type 5 alone costs 2 bytes: one for the tag 1 key and one for the varint
      // 5.
      return (value.password_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.password_type) : 0)
          + (value.old_password_md5 != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.old_password_md5) : 0)
          + (value.new_password_md5 != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.new_password_md5) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserChangePassWordReq value) throws IOException {
      if (value.password_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.password_type);
      if (value.old_password_md5 != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.old_password_md5);
      if (value.new_password_md5 != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.new_password_md5);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserChangePassWordReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessage to close this message's
      // bounds; nextTag returns -1 once those bounds are reached.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, the later value replaces the earlier one, because
          // each setter overwrites.
          case 1: builder.password_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.old_password_md5(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.new_password_md5(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire encoding and kept on the
          // Builder, so it reaches the built message.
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
    public UserChangePassWordReq redact(UserChangePassWordReq value) {
      // Redaction here only drops unknown fields; every known field is copied unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
