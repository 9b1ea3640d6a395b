/*
 * Carries a message with a numeric status (tag 1), a text message (tag 2) and an opaque byte
 * payload (tag 32), encoded and decoded with the Wire protobuf runtime. The immutable message
 * comes either from a Builder or from the nested adapter's decode(), and newBuilder() copies an
 * existing one back into a Builder for edits. Unrecognized tags met while decoding are stored as
 * unknown fields. These count toward equality and hashing and are written again on encode.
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
 * 回复验证码
 */
public final class AuthAuthCodeAns extends Message<AuthAuthCodeAns, AuthAuthCodeAns.Builder> {
  public static final ProtoAdapter<AuthAuthCodeAns> ADAPTER = new ProtoAdapter_AuthAuthCodeAns();

  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  /**
   * An empty ByteString, the proto default for bytes; nothing here applies it to a null
   * attach_data.
   */
  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  private static final long serialVersionUID = 0L;

  /**
   * 错误状态
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * 错误信息
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  /**
   * 附加协议内容
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public AuthAuthCodeAns(Integer result_code, String result_string, ByteString attach_data) {
    this(result_code, result_string, attach_data, ByteString.EMPTY);
  }

  public AuthAuthCodeAns(Integer result_code, String result_string, ByteString attach_data,
      ByteString unknownFields) {
    // unknownFields holds the raw bytes of unrecognized tags; the shorter constructor passes an
    // empty ByteString.
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.attach_data = attach_data;
  }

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
    if (!(other instanceof AuthAuthCodeAns)) return false;
    AuthAuthCodeAns o = (AuthAuthCodeAns) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // Folds in the unknown fields, then each field in declaration order, multiplying by 37 and
    // using 0 for null. The result is cached in the inherited hashCode field and recomputed only
    // while that field is 0.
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
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // attach_data is printed through ByteString's own toString; with no field set the result is
    // "AuthAuthCodeAns{}".
    return builder.replace(0, 2, "AuthAuthCodeAns{").append('}').toString();
  }

  private static final class ProtoAdapter_AuthAuthCodeAns extends ProtoAdapter<AuthAuthCodeAns> {
    ProtoAdapter_AuthAuthCodeAns() {
      super(FieldEncoding.LENGTH_DELIMITED, AuthAuthCodeAns.class);
    }

    @Override
    public int encodedSize(AuthAuthCodeAns value) {
      // Field 32 needs a two-byte key because (32 << 3) | 2 = 258 does not fit one varint byte, so
      // a three-byte attach_data costs 2 + 1 length byte + 3 = 6 bytes.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AuthAuthCodeAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields go last, already in wire form, so they add exactly unknownFields().size()
      // bytes, as counted in encodedSize().
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AuthAuthCodeAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage() must be passed back to endMessage() so the reader finishes
      // at this message's end; nextTag() returns -1 once its bytes are consumed.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // A tag seen twice overwrites the builder's earlier value, so the last occurrence wins.
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Any other tag is read by its wire encoding and kept, so extra fields survive a
            // decode followed by a re-encode.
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
    public AuthAuthCodeAns redact(AuthAuthCodeAns value) {
      // Nothing is masked: result_code, result_string and attach_data stay as they are, and only
      // the unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<AuthAuthCodeAns, Builder> {
    public Integer result_code;

    public String result_string;

    public ByteString attach_data;

    /**
     * 错误状态
     */
    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    /**
     * 错误信息
     */
    public Builder result_string(String result_string) {
      this.result_string = result_string;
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
    public AuthAuthCodeAns build() {
      // Fields left unset become null in the message rather than their DEFAULT_ values.
      return new AuthAuthCodeAns(result_code, result_string, attach_data, buildUnknownFields());
    }
  }
}
