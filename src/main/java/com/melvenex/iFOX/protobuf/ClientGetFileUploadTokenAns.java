/*
 * Immutable protobuf message, built with the Wire library, that holds the server's answer to an
 * upload-token request: a result code and text, whether the same file already exists and its URL,
 * an upload server type with its matching token, and opaque attach_data. The nested Builder
 * gathers field values, and build() creates the message; newBuilder() copies a message back into a
 * Builder for edits. The private adapter stored in ADAPTER sizes, writes and reads the wire form.
 * It fills a Builder tag by tag when decoding, and keeps any unrecognised tags as unknown fields,
 * which are written back out after the known ones.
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

public final class ClientGetFileUploadTokenAns extends Message<ClientGetFileUploadTokenAns, ClientGetFileUploadTokenAns.Builder> {
  /**
   * The same adapter instance is handed to the superclass by every constructor and is what callers
   * use to encode and decode this type.
   */
  public static final ProtoAdapter<ClientGetFileUploadTokenAns> ADAPTER = new ProtoAdapter_ClientGetFileUploadTokenAns();

  private static final long serialVersionUID = 0L;

  /**
   * These DEFAULT_ values are the proto defaults; nothing here substitutes them for a null field,
   * which stays null and is left off the wire.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final Integer DEFAULT_FILE_HAVE_EXIST = 0;

  public static final String DEFAULT_FILE_EXIST_URL = "";

  public static final Integer DEFAULT_FILE_SDK_TYPE = 0;

  public static final String DEFAULT_FILE_UPLOAD_TOKE = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 服务器应答结果
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * 错误信息描述
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  /**
   * 服务器是否存在相同文件
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer file_have_exist;

  /**
   * 文件的URL
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String file_exist_url;

  /**
   * 文件上传服务器的类型
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer file_sdk_type;

  /**
   * 文件上传验证使用，跟file_sdk_type对应
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String file_upload_toke;

  /**
   * Tag 32 is above 15, so its key (32 << 3 | 2 = 258) takes two varint bytes instead of one.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Starts with no unknown fields, for messages built in code rather than decoded.
   */
  public ClientGetFileUploadTokenAns(Integer result_code, String result_string, Integer file_have_exist, String file_exist_url, Integer file_sdk_type, String file_upload_toke, ByteString attach_data) {
    this(result_code, result_string, file_have_exist, file_exist_url, file_sdk_type, file_upload_toke, attach_data, ByteString.EMPTY);
  }

  /**
   * Stores each argument as given, with no null checks or defaults, so any field may be null;
   * unknownFields are kept by the superclass for re-encoding.
   */
  public ClientGetFileUploadTokenAns(Integer result_code, String result_string, Integer file_have_exist, String file_exist_url, Integer file_sdk_type, String file_upload_toke, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.file_have_exist = file_have_exist;
    this.file_exist_url = file_exist_url;
    this.file_sdk_type = file_sdk_type;
    this.file_upload_toke = file_upload_toke;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown fields, so edits through the builder yield a new message
    // and leave this one unchanged.
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.file_have_exist = file_have_exist;
    builder.file_exist_url = file_exist_url;
    builder.file_sdk_type = file_sdk_type;
    builder.file_upload_toke = file_upload_toke;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientGetFileUploadTokenAns)) return false;
    ClientGetFileUploadTokenAns o = (ClientGetFileUploadTokenAns) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different extra tags are not equal; Internal.equals lets null match null.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(file_have_exist, o.file_have_exist)
        && Internal.equals(file_exist_url, o.file_exist_url)
        && Internal.equals(file_sdk_type, o.file_sdk_type)
        && Internal.equals(file_upload_toke, o.file_upload_toke)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; each
    // field is folded in by multiplying the running value by 37 and adding the field's hash, or 0
    // when null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (file_have_exist != null ? file_have_exist.hashCode() : 0);
      result = result * 37 + (file_exist_url != null ? file_exist_url.hashCode() : 0);
      result = result * 37 + (file_sdk_type != null ? file_sdk_type.hashCode() : 0);
      result = result * 37 + (file_upload_toke != null ? file_upload_toke.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only non-null fields are shown, each prefixed with ", ".
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (file_have_exist != null) builder.append(", file_have_exist=").append(file_have_exist);
    if (file_exist_url != null) builder.append(", file_exist_url=").append(file_exist_url);
    if (file_sdk_type != null) builder.append(", file_sdk_type=").append(file_sdk_type);
    if (file_upload_toke != null) builder.append(", file_upload_toke=").append(file_upload_toke);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // The first two characters ", " are replaced by the class name, so with only result_code=0 set
    // the text is "ClientGetFileUploadTokenAns{result_code=0}"; with no fields set the builder is
    // empty and the result is "ClientGetFileUploadTokenAns{}".
    return builder.replace(0, 2, "ClientGetFileUploadTokenAns{").append('}').toString();
  }

  /**
   * Mutable counterpart of the message; its public fields are filled directly by newBuilder() and
   * through the chaining setters by the decoder.
   */
  public static final class Builder extends Message.Builder<ClientGetFileUploadTokenAns, Builder> {
    public Integer result_code;

    public String result_string;

    public Integer file_have_exist;

    public String file_exist_url;

    public Integer file_sdk_type;

    public String file_upload_toke;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 服务器应答结果
     */
    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    /**
     * 错误信息描述
     */
    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    /**
     * 服务器是否存在相同文件
     */
    public Builder file_have_exist(Integer file_have_exist) {
      this.file_have_exist = file_have_exist;
      return this;
    }

    /**
     * 文件的URL
     */
    public Builder file_exist_url(String file_exist_url) {
      this.file_exist_url = file_exist_url;
      return this;
    }

    /**
     * 文件上传服务器的类型
     */
    public Builder file_sdk_type(Integer file_sdk_type) {
      this.file_sdk_type = file_sdk_type;
      return this;
    }

    /**
     * 文件上传验证使用，跟file_sdk_type对应
     */
    public Builder file_upload_toke(String file_upload_toke) {
      this.file_upload_toke = file_upload_toke;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ClientGetFileUploadTokenAns build() {
      // No field is required, so unset fields go into the message as null.
      return new ClientGetFileUploadTokenAns(result_code, result_string, file_have_exist, file_exist_url, file_sdk_type, file_upload_toke, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientGetFileUploadTokenAns extends ProtoAdapter<ClientGetFileUploadTokenAns> {
    ProtoAdapter_ClientGetFileUploadTokenAns() {
      // Declared LENGTH_DELIMITED because an embedded message is written as a length prefix
      // followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, ClientGetFileUploadTokenAns.class);
    }

    @Override
    public int encodedSize(ClientGetFileUploadTokenAns value) {
      // Must match exactly what encode writes: each non-null field adds its key plus value size,
      // and the raw unknown bytes are added at their stored length.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.file_have_exist != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.file_have_exist) : 0)
          + (value.file_exist_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.file_exist_url) : 0)
          + (value.file_sdk_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.file_sdk_type) : 0)
          + (value.file_upload_toke != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.file_upload_toke) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientGetFileUploadTokenAns value) throws IOException {
      // Known fields are written in tag order and only when non-null.
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.file_have_exist != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.file_have_exist);
      if (value.file_exist_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.file_exist_url);
      if (value.file_sdk_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.file_sdk_type);
      if (value.file_upload_toke != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.file_upload_toke);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields are appended as raw bytes, which lets tags this class does not declare
      // survive a decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientGetFileUploadTokenAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage to close this message's bounds
      // when reading.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; if a tag appears twice, the later value
      // overwrites the earlier one in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.file_have_exist(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.file_exist_url(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.file_sdk_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.file_upload_toke(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // For an unrecognised tag, the wire type is peeked so the value can be read with the
            // matching raw adapter and kept in the builder.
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
    public ClientGetFileUploadTokenAns redact(ClientGetFileUploadTokenAns value) {
      // Only the unknown fields are dropped; every declared field, including the token and URL, is
      // kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
