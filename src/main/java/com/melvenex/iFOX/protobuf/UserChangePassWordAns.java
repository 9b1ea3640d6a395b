/*
 * Carries the reply to a password-change request: a numeric result code, a text description and an
 * opaque attachment, encoded as protobuf through the Wire library. Messages are immutable and are
 * built through the nested Builder, either by the caller or by ADAPTER.decode, which reads tags
 * until the input ends. encode and encodedSize walk the same three fields in tag order and append
 * unknown bytes kept from decoding, so a reply carrying extra fields re-encodes without loss.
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
 * 用户修改密码命令响应
 */
public final class UserChangePassWordAns extends Message<UserChangePassWordAns, UserChangePassWordAns.Builder> {
  public static final ProtoAdapter<UserChangePassWordAns> ADAPTER = new ProtoAdapter_UserChangePassWordAns();

  private static final long serialVersionUID = 0L;

  /**
   * Not used by decode: a reply that omits result_code leaves the field null, so a reader that
   * needs 0 must substitute DEFAULT_RESULT_CODE itself.
   */
  public static final Integer DEFAULT_RESULT_CODE = Integer.valueOf(0);

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 响应结果
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * 响应结果描述
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  /**
   * 附加数据包
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UserChangePassWordAns(Integer result_code, String result_string, ByteString attach_data) {
    this(result_code, result_string, attach_data, ByteString.EMPTY);
  }

  /**
   * unknownFields holds already-encoded bytes for tags other than 1, 2 and 32; encode writes them
   * back after the known fields.
   */
  public UserChangePassWordAns(Integer result_code, String result_string, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserChangePassWordAns)) return false;
    UserChangePassWordAns o = (UserChangePassWordAns) other;
    // Equality covers the unknown bytes as well as the three fields.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // Cached after the first call in the inherited hashCode field, with 0 marking it unset; each
    // step multiplies by 37 before adding, so field order affects the hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // With only result_code 0 set the output is "UserChangePassWordAns{result_code=0}", since
    // replace(0, 2, ...) strips the first leading ", ".
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    return builder.replace(0, 2, "UserChangePassWordAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserChangePassWordAns, Builder> {
    public Integer result_code;

    public String result_string;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 响应结果
     */
    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    /**
     * 响应结果描述
     */
    public Builder result_string(String result_string) {
      this.result_string = result_string;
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
    public UserChangePassWordAns build() {
      // No field is required, so build succeeds even with every field null.
      return new UserChangePassWordAns(result_code, result_string, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserChangePassWordAns extends ProtoAdapter<UserChangePassWordAns> {
    ProtoAdapter_UserChangePassWordAns() {
      super(FieldEncoding.LENGTH_DELIMITED, UserChangePassWordAns.class);
    }

    @Override
    public int encodedSize(UserChangePassWordAns value) {
      // Must match encode byte for byte. A result_string of "ok" costs 4 bytes: one key byte, one
      // length byte and two UTF-8 bytes; attach_data always needs a two-byte key for tag 32.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserChangePassWordAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserChangePassWordAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A later duplicate tag replaces the earlier value; result_code values past 2^31-1 come
          // back negative.
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // Unknown tags are decoded raw by their wire type and stored so that build keeps them.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must pair with the beginMessage call above.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UserChangePassWordAns redact(UserChangePassWordAns value) {
      // Redaction keeps all three fields and removes only the unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
