/*
 * An immutable protobuf message holding an unsigned result code, a result text and a token string,
 * with a Builder and a ProtoAdapter. The adapter's decode collects fields into a Builder and then
 * builds, and newBuilder reverses this so a message can be edited. Null marks a field that is
 * absent. Unrecognised tags are kept as raw bytes, which encode writes back after the known
 * fields.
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

public final class FileUploadTokenInfo extends Message<FileUploadTokenInfo, FileUploadTokenInfo.Builder> {
  public static final ProtoAdapter<FileUploadTokenInfo> ADAPTER = new ProtoAdapter_FileUploadTokenInfo();

  private static final long serialVersionUID = 0L;

  /**
   * No constructor or decode path applies these defaults, so an absent result_code is null, not 0.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  /**
   * The code travels as uint32 but is held in a signed Integer, so a wire value of 4294967295
   * reads back as -1.
   */
  public static final String DEFAULT_RESULT_STRING = "";

  public static final String DEFAULT_TOKEN = "";

  /**
   * 错误码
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
   * 上传token
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  public FileUploadTokenInfo(Integer result_code, String result_string, String token) {
    this(result_code, result_string, token, ByteString.EMPTY);
  }

  public FileUploadTokenInfo(Integer result_code, String result_string, String token,
      ByteString unknownFields) {
    // The values are stored as given, and a null field is left out when the message is encoded.
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.token = token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.token = token;
    // Copies the unknown bytes so that build on this Builder reproduces them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FileUploadTokenInfo)) return false;
    FileUploadTokenInfo o = (FileUploadTokenInfo) other;
    // The unknown bytes are compared along with the three fields, so messages that differ only in
    // unrecognised content are unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(token, o.token);
  }

  @Override
  public int hashCode() {
    // The cached value 0 means not yet computed. The hash is built in order from unknownFields,
    // result_code, result_string and token, each step doing result*37 plus that part, with 0 for a
    // null part.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (token != null ? token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (token != null) builder.append(", token=").append(token);
    // With only result_code set to 5, the builder holds ", result_code=5", and replacing its first
    // two characters gives FileUploadTokenInfo{result_code=5}.
    return builder.replace(0, 2, "FileUploadTokenInfo{").append('}').toString();
  }

  /**
   * Setters return the Builder for chaining and do no validation. build can be called with any
   * subset of fields set.
   */
  public static final class Builder extends Message.Builder<FileUploadTokenInfo, Builder> {
    public Integer result_code;

    public String result_string;

    public String token;

    public Builder() {
    }

    /**
     * 错误码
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
     * 上传token
     */
    public Builder token(String token) {
      this.token = token;
      return this;
    }

    @Override
    public FileUploadTokenInfo build() {
      // Unknown fields gathered during decode, or copied in by newBuilder, become the message's
      // unknownFields here.
      return new FileUploadTokenInfo(result_code, result_string, token, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FileUploadTokenInfo extends ProtoAdapter<FileUploadTokenInfo> {
    ProtoAdapter_FileUploadTokenInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, FileUploadTokenInfo.class);
    }

    @Override
    public int encodedSize(FileUploadTokenInfo value) {
      // Has to mirror encode field for field, because a parent writes this number as the length
      // prefix before the bytes that encode emits.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.token != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.token) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FileUploadTokenInfo value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.token != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token);
      // Raw unknown bytes are appended after the known tags 1 to 3.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FileUploadTokenInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // This local token is the reader's handle for the nested message scope and is unrelated to
      // the token field. It must be passed unchanged to endMessage.
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1. Repeated occurrences of tags 1 to 3 overwrite
      // earlier ones, so the last value on the wire is kept.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // The peeked wire type picks a raw adapter that reads exactly one unknown field, so
            // decoding can go on to the next tag.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage before the message is built.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public FileUploadTokenInfo redact(FileUploadTokenInfo value) {
      // Since no field is marked redacted, the result keeps the code, text and token and only
      // loses the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
