/*
 * An immutable protobuf message holding a resource file's URL, name and size, with a Builder to
 * create it and a ProtoAdapter to encode and decode it. Decoding fills a Builder one field at a
 * time and then calls build, and newBuilder copies a message back into a Builder so it can be
 * changed. Any of the three fields may be null, and tags the adapter does not know are kept as raw
 * unknown fields so they survive a decode and re-encode.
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

public final class FileInfo extends Message<FileInfo, FileInfo.Builder> {
  /**
   * The shared codec for this type; each constructor passes it to the base Message.
   */
  public static final ProtoAdapter<FileInfo> ADAPTER = new ProtoAdapter_FileInfo();

  private static final long serialVersionUID = 0L;

  /**
   * The constructor and decode never apply these defaults. A field missing from the wire stays
   * null, so readers that need the proto default must substitute it themselves.
   */
  public static final String DEFAULT_FILE_URL = "";

  public static final String DEFAULT_FILE_NAME = "";

  /**
   * The size travels as uint64 but is held in a signed Long, so a wire value above Long.MAX_VALUE
   * reads back as negative.
   */
  public static final Long DEFAULT_FILE_SIZE = 0L;

  /**
   * 资源文件下载地址
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String file_url;

  /**
   * 资源文件名称
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String file_name;

  /**
   * 资源文件大小
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long file_size;

  public FileInfo(String file_url, String file_name, Long file_size) {
    this(file_url, file_name, file_size, ByteString.EMPTY);
  }

  /**
   * Stores the values exactly as given. unknownFields holds the already-tagged raw bytes of fields
   * that decode did not recognise.
   */
  public FileInfo(String file_url, String file_name, Long file_size, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.file_url = file_url;
    this.file_name = file_name;
    this.file_size = file_size;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.file_url = file_url;
    builder.file_name = file_name;
    builder.file_size = file_size;
    // Carries the unknown fields over so that a rebuilt message re-encodes them unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FileInfo)) return false;
    FileInfo o = (FileInfo) other;
    // Unknown fields are part of equality, so two messages with the same known fields but
    // different unrecognised bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(file_url, o.file_url)
        && Internal.equals(file_name, o.file_name)
        && Internal.equals(file_size, o.file_size);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache inherited from Message, where 0 means not yet computed. A message whose
    // hash really is 0 recomputes it on each call, which is still correct because every field is
    // final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (file_url != null ? file_url.hashCode() : 0);
      result = result * 37 + (file_name != null ? file_name.hashCode() : 0);
      result = result * 37 + (file_size != null ? file_size.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (file_url != null) builder.append(", file_url=").append(file_url);
    if (file_name != null) builder.append(", file_name=").append(file_name);
    if (file_size != null) builder.append(", file_size=").append(file_size);
    // Each part begins with ", ", so replacing the first two characters with the prefix drops the
    // leading separator. If every field is null the builder is empty, replace clamps its end to
    // length 0, and the result is FileInfo{}.
    return builder.replace(0, 2, "FileInfo{").append('}').toString();
  }

  /**
   * A mutable staging area with no checks: its fields are public and build accepts nulls, so any
   * combination of values produces a message.
   */
  public static final class Builder extends Message.Builder<FileInfo, Builder> {
    public String file_url;

    public String file_name;

    public Long file_size;

    public Builder() {
    }

    /**
     * 资源文件下载地址
     */
    public Builder file_url(String file_url) {
      this.file_url = file_url;
      return this;
    }

    /**
     * 资源文件名称
     */
    public Builder file_name(String file_name) {
      this.file_name = file_name;
      return this;
    }

    /**
     * 资源文件大小
     */
    public Builder file_size(Long file_size) {
      this.file_size = file_size;
      return this;
    }

    @Override
    public FileInfo build() {
      // buildUnknownFields turns the bytes collected through addUnknownField or addUnknownFields
      // into the new message's unknownFields.
      return new FileInfo(file_url, file_name, file_size, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FileInfo extends ProtoAdapter<FileInfo> {
    ProtoAdapter_FileInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, FileInfo.class);
    }

    @Override
    public int encodedSize(FileInfo value) {
      // Must match encode exactly, with the same null checks and tags, because this size becomes
      // the length prefix when the message is nested in another. Unknown bytes count at their raw
      // length.
      return (value.file_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.file_url) : 0)
          + (value.file_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.file_name) : 0)
          + (value.file_size != null ? ProtoAdapter.UINT64.encodedSizeWithTag(3, value.file_size) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FileInfo value) throws IOException {
      if (value.file_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_url);
      if (value.file_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.file_name);
      if (value.file_size != null) ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.file_size);
      // Unknown fields are written last as raw, already-tagged bytes, in the order they were
      // collected.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FileInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A tag that repeats on the wire
      // overwrites the earlier value, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.file_url(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.file_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.file_size(ProtoAdapter.UINT64.decode(reader)); break;
          default: {
            // Peeking at the wire type lets the raw adapter consume exactly one field of an
            // unknown tag, which is then stored with its tag for re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage must get the token from beginMessage so this nested scope closes before the
      // reader goes on with any parent message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public FileInfo redact(FileInfo value) {
      // No field is marked redacted, so redaction keeps all three values and drops only the
      // unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
