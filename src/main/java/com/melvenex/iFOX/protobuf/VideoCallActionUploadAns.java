/*
 * Immutable protobuf message with three optional fields, serialized through the Wire library: an
 * unsigned 32-bit number under tag 1, a string under tag 2 and raw bytes under tag 32. Instances
 * come from the constructors, from Builder, or from ADAPTER.decode, which passes each tag to a
 * Builder and then builds it; newBuilder copies an instance back into a Builder for edits. A null
 * field means absent and is left out on encode. Unknown tags survive a decode and encode round
 * trip but are removed by redact.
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

public final class VideoCallActionUploadAns extends Message<VideoCallActionUploadAns, VideoCallActionUploadAns.Builder> {
  public static final ProtoAdapter<VideoCallActionUploadAns> ADAPTER = new ProtoAdapter_VideoCallActionUploadAns();

  private static final long serialVersionUID = 0L;

  /**
   * A missing tag 1 still decodes to null, not to this zero.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * The Integer carries the uint32 bits as they are, so a wire value above 2147483647 shows up
   * here as a negative number.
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

  /**
   * Tag 32 is above 15, so its key (32<<3|2 = 258) takes two varint bytes instead of one.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public VideoCallActionUploadAns(Integer result_code, String result_string, ByteString attach_data) {
    this(result_code, result_string, attach_data, ByteString.EMPTY);
  }

  /**
   * Stores the arguments without checks; any of the three may be null, and unknownFields is
   * written back out unchanged after the known fields.
   */
  public VideoCallActionUploadAns(Integer result_code, String result_string, ByteString attach_data, ByteString unknownFields) {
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
    if (!(other instanceof VideoCallActionUploadAns)) return false;
    VideoCallActionUploadAns o = (VideoCallActionUploadAns) other;
    // Unknown bytes count toward equality, so two messages with the same three fields but
    // different extra tags are not equal; Internal.equals treats two nulls as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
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
    // With only result_code 7 set, the buffer holds ", result_code=7" and becomes
    // VideoCallActionUploadAns{result_code=7}.
    return builder.replace(0, 2, "VideoCallActionUploadAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VideoCallActionUploadAns, Builder> {
    public Integer result_code;

    public String result_string;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public VideoCallActionUploadAns build() {
      return new VideoCallActionUploadAns(result_code, result_string, attach_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VideoCallActionUploadAns extends ProtoAdapter<VideoCallActionUploadAns> {
    ProtoAdapter_VideoCallActionUploadAns() {
      super(FieldEncoding.LENGTH_DELIMITED, VideoCallActionUploadAns.class);
    }

    @Override
    public int encodedSize(VideoCallActionUploadAns value) {
      // Example: result_code 7 costs 2 bytes (key 0x08 and one varint byte), and a 3-byte
      // attach_data costs 6 (two key bytes, one length byte, three data bytes), so with a null
      // string the size is 8.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VideoCallActionUploadAns value) throws IOException {
      // Fields are written in tag order and then the stored unknown bytes; encodedSize has to
      // count exactly these pieces.
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VideoCallActionUploadAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // A later occurrence of the same tag overwrites the earlier value, so the last one on
          // the wire wins.
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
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
    public VideoCallActionUploadAns redact(VideoCallActionUploadAns value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
