/*
 * Holds a reply with a numeric result, a result message, a user nickname and an avatar URL, and
 * converts it to and from the protobuf wire format. Instances are immutable; the nested Builder
 * collects values and build() creates the message, while ADAPTER sizes, encodes, decodes and
 * redacts it. Decoding fills a Builder tag by tag and keeps unrecognized tags as unknown fields,
 * which encoding writes back after the known ones. Any field may be null, which means absent: it
 * is skipped when encoding, hashing and printing.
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

public final class ThirdPlatformUserInfo extends Message<ThirdPlatformUserInfo, ThirdPlatformUserInfo.Builder> {
  /**
   * Passed to the base class by every constructor, so one adapter instance serves every message of
   * this type.
   */
  public static final ProtoAdapter<ThirdPlatformUserInfo> ADAPTER = new ProtoAdapter_ThirdPlatformUserInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Default values for absent fields; neither the constructors nor the Builder substitute them, so
   * an unset field stays null rather than 0 or an empty string.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final String DEFAULT_NICK_NAME = "";

  public static final String DEFAULT_AVATAR_URL = "";

  /**
   * 结果
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * 结果消息
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  /**
   * 用户昵称
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String nick_name;

  /**
   * 用户头像URL
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String avatar_url;

  /**
   * Creates a message that carries no unknown fields.
   */
  public ThirdPlatformUserInfo(Integer result_code, String result_string, String nick_name, String avatar_url) {
    this(result_code, result_string, nick_name, avatar_url, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the raw bytes of tags this type does not recognize; the base class keeps
   * them, and the adapter writes them after the known fields.
   */
  public ThirdPlatformUserInfo(Integer result_code, String result_string, String nick_name, String avatar_url, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.nick_name = nick_name;
    this.avatar_url = avatar_url;
  }

  @Override
  public Builder newBuilder() {
    // Copies each field reference and the unknown fields into a fresh Builder, so later changes to
    // the builder leave this message as it was.
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.nick_name = nick_name;
    builder.avatar_url = avatar_url;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ThirdPlatformUserInfo)) return false;
    ThirdPlatformUserInfo o = (ThirdPlatformUserInfo) other;
    // Unknown fields take part in equality, so two messages with the same four fields but
    // different unrecognized tags are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(nick_name, o.nick_name)
        && Internal.equals(avatar_url, o.avatar_url);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache held in the base message, where zero means not yet computed; a hash that
    // really works out to 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0; with
      // an unknown-field hash of 0 and only result_code = 1, the result goes 1, 37, 1369, 50653.
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (nick_name != null ? nick_name.hashCode() : 0);
      result = result * 37 + (avatar_url != null ? avatar_url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is prefixed with ", ", so the first two characters are always a separator
    // when any field is set.
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (nick_name != null) builder.append(", nick_name=").append(nick_name);
    if (avatar_url != null) builder.append(", avatar_url=").append(avatar_url);
    // Replaces the leading ", " with the type name; when every field is null the buffer is empty,
    // replace clamps its end to length 0, and the result is ThirdPlatformUserInfo{}.
    return builder.replace(0, 2, "ThirdPlatformUserInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_ThirdPlatformUserInfo extends ProtoAdapter<ThirdPlatformUserInfo> {
    ProtoAdapter_ThirdPlatformUserInfo() {
      // LENGTH_DELIMITED because a message of this type nested inside another is written as a
      // length-prefixed block.
      super(FieldEncoding.LENGTH_DELIMITED, ThirdPlatformUserInfo.class);
    }

    @Override
    public int encodedSize(ThirdPlatformUserInfo value) {
      // Must equal exactly what encode writes: a key plus a payload for each present field, plus
      // the raw unknown bytes; for example, result_code = 0 alone takes 2 bytes, one key byte and
      // one varint byte.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.nick_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.nick_name) : 0)
          + (value.avatar_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.avatar_url) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ThirdPlatformUserInfo value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.nick_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nick_name);
      if (value.avatar_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatar_url);
      // Unknown bytes are appended verbatim, so tags that decode did not recognize survive a
      // decode and encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ThirdPlatformUserInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket the reads, and nextTag returns -1 once this message's
      // bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice is set twice, so the later value wins.
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.nick_name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.avatar_url(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognized tag is read using only its wire encoding and stored, so it can be
            // re-encoded unchanged.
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
    public ThirdPlatformUserInfo redact(ThirdPlatformUserInfo value) {
      // No field here is marked for redaction, so redacting only drops the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ThirdPlatformUserInfo, Builder> {
    /**
     * Public and mutable, and assigned directly by newBuilder; null means the field is absent.
     */
    public Integer result_code;

    public String result_string;

    public String nick_name;

    public String avatar_url;

    public Builder() {
    }

    /**
     * 结果
     */
    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    /**
     * 结果消息
     */
    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    /**
     * 用户昵称
     */
    public Builder nick_name(String nick_name) {
      this.nick_name = nick_name;
      return this;
    }

    /**
     * 用户头像URL
     */
    public Builder avatar_url(String avatar_url) {
      this.avatar_url = avatar_url;
      return this;
    }

    @Override
    public ThirdPlatformUserInfo build() {
      // Performs no validation: any mix of null fields yields a message.
      return new ThirdPlatformUserInfo(result_code, result_string, nick_name, avatar_url, buildUnknownFields());
    }
  }
}
