/*
 * Immutable protobuf message, built with the Wire library, that asks the server for a file upload
 * token, carrying the SDK type, the file's etag and opaque attach_data. The Builder collects
 * values and build() makes the message, while newBuilder() copies a message back for edits. The
 * adapter in ADAPTER writes non-null fields in tag order, followed by any unknown fields. When
 * reading, it fills a Builder and keeps unrecognised tags as unknown fields.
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
 * 获取上传文件地址由服务器返回决定到底向哪家服务器上传
 */
public final class ClientGetFileUploadTokenReq extends Message<ClientGetFileUploadTokenReq, ClientGetFileUploadTokenReq.Builder> {
  /**
   * Passed to the superclass by every constructor and used by callers for encoding and decoding.
   */
  public static final ProtoAdapter<ClientGetFileUploadTokenReq> ADAPTER = new ProtoAdapter_ClientGetFileUploadTokenReq();

  private static final long serialVersionUID = 0L;

  /**
   * Proto default values; a null field is not replaced by these and is simply not written.
   */
  public static final Integer DEFAULT_FILE_SDK_TYPE = 0;

  public static final String DEFAULT_FILE_ETAG = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 上传使用的SDK类型
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer file_sdk_type;

  /**
   * 文件的etag
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String file_etag;

  /**
   * Tag 32 needs a two-byte key (258 as a varint), unlike tags 1 and 2.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Begins with an empty set of unknown fields.
   */
  public ClientGetFileUploadTokenReq(Integer file_sdk_type, String file_etag, ByteString attach_data) {
    this(file_sdk_type, file_etag, attach_data, ByteString.EMPTY);
  }

  /**
   * Arguments are stored unchecked, so any field may be null.
   */
  public ClientGetFileUploadTokenReq(Integer file_sdk_type, String file_etag, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.file_sdk_type = file_sdk_type;
    this.file_etag = file_etag;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    // Copies all fields and unknown fields, so changes through the builder never touch this
    // message.
    Builder builder = new Builder();
    builder.file_sdk_type = file_sdk_type;
    builder.file_etag = file_etag;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientGetFileUploadTokenReq)) return false;
    ClientGetFileUploadTokenReq o = (ClientGetFileUploadTokenReq) other;
    // Unknown fields count toward equality alongside the three declared fields, and null equals
    // null.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(file_sdk_type, o.file_sdk_type)
        && Internal.equals(file_etag, o.file_etag)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed; the unknown-field
    // hash is multiplied by 37 before each field's hash (0 if null) is added.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (file_sdk_type != null ? file_sdk_type.hashCode() : 0);
      result = result * 37 + (file_etag != null ? file_etag.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (file_sdk_type != null) builder.append(", file_sdk_type=").append(file_sdk_type);
    if (file_etag != null) builder.append(", file_etag=").append(file_etag);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Drops the leading ", " of the first present field, so with only file_sdk_type=1 set the text
    // is "ClientGetFileUploadTokenReq{file_sdk_type=1}".
    return builder.replace(0, 2, "ClientGetFileUploadTokenReq{").append('}').toString();
  }

  /**
   * 获取上传文件地址由服务器返回决定到底向哪家服务器上传
   */
  public static final class Builder extends Message.Builder<ClientGetFileUploadTokenReq, Builder> {
    public Integer file_sdk_type;

    public String file_etag;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 上传使用的SDK类型
     */
    public Builder file_sdk_type(Integer file_sdk_type) {
      this.file_sdk_type = file_sdk_type;
      return this;
    }

    /**
     * 文件的etag
     */
    public Builder file_etag(String file_etag) {
      this.file_etag = file_etag;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ClientGetFileUploadTokenReq build() {
      // No field is required; unset ones reach the message as null.
      return new ClientGetFileUploadTokenReq(file_sdk_type, file_etag, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientGetFileUploadTokenReq extends ProtoAdapter<ClientGetFileUploadTokenReq> {
    ProtoAdapter_ClientGetFileUploadTokenReq() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientGetFileUploadTokenReq.class);
    }

    @Override
    public int encodedSize(ClientGetFileUploadTokenReq value) {
      // Has to agree with encode: the key and value size of each non-null field, plus the stored
      // unknown bytes.
      return (value.file_sdk_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.file_sdk_type) : 0)
          + (value.file_etag != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.file_etag) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientGetFileUploadTokenReq value) throws IOException {
      if (value.file_sdk_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.file_sdk_type);
      if (value.file_etag != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.file_etag);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Writing the unknown bytes last keeps tags this class does not declare through a decode and
      // re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientGetFileUploadTokenReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1; a repeated tag keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.file_sdk_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.file_etag(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unrecognised tags are read according to their peeked wire type and stored as unknown
            // fields instead of failing.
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
    public ClientGetFileUploadTokenReq redact(ClientGetFileUploadTokenReq value) {
      // Only unknown fields are removed; the SDK type, etag and attach_data stay as they were.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
