/*
 * Holds the answer to a delete-file request as an immutable protobuf message with a result code, a
 * result string and opaque attached bytes, and converts it to and from the wire format. Callers
 * build instances through Builder or the constructors. The shared ADAPTER writes fields in tag
 * order 1, 2, 32 and reads them back into a Builder, keeping any unknown tags so that a decode
 * followed by an encode preserves them. Every field may be null, which means the field is absent
 * on the wire.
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
 *
 * / @brief  删除文件消息
 *
 * / @param result_code 返回码
 */
public final class UserDeleteFileMsgAns extends Message<UserDeleteFileMsgAns, UserDeleteFileMsgAns.Builder> {
  /**
   * Single shared codec that the base class uses for encoding; it is declared length-delimited so
   * the message can also be embedded as a nested field.
   */
  public static final ProtoAdapter<UserDeleteFileMsgAns> ADAPTER = new ProtoAdapter_UserDeleteFileMsgAns();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are only exposed as constants; the constructors and the decoder leave missing
   * fields null rather than substituting them.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Decoded from UINT32 into a Java Integer, so values above Integer.MAX_VALUE read as negative
   * numbers.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
  )
  public final Integer result_code;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String result_string;

  /**
   * Tag 32 needs a two-byte key on the wire: the key is 32 shifted left by 3, or'd with wire type
   * 2, giving 258, which is above 127 and so takes two varint bytes.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 32
  )
  public final ByteString attach_data;

  public UserDeleteFileMsgAns(Integer result_code, String result_string, ByteString attach_data) {
    this(result_code, result_string, attach_data, ByteString.EMPTY);
  }

  /**
   * Unknown fields go to the base class, so encode writes them back and equals compares them.
   */
  public UserDeleteFileMsgAns(Integer result_code, String result_string, ByteString attach_data, ByteString unknownFields) {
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
    // Copying the unknown fields lets value.newBuilder().build() produce a message equal to value.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserDeleteFileMsgAns)) return false;
    UserDeleteFileMsgAns o = (UserDeleteFileMsgAns) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, where zero means not yet computed, so a message
    // whose hash really is zero recomputes it on every call.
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
    // Each part starts with a comma and a space, and the first two characters are replaced by the
    // class prefix. With only result_code=5 set, ", result_code=5" becomes
    // "UserDeleteFileMsgAns{result_code=5}". With every field null, replace clamps to the empty
    // buffer and yields "UserDeleteFileMsgAns{}".
    return builder.replace(0, 2, "UserDeleteFileMsgAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserDeleteFileMsgAns, Builder> {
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
    public UserDeleteFileMsgAns build() {
      return new UserDeleteFileMsgAns(result_code, result_string, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserDeleteFileMsgAns extends ProtoAdapter<UserDeleteFileMsgAns> {
    ProtoAdapter_UserDeleteFileMsgAns() {
      super(FieldEncoding.LENGTH_DELIMITED, UserDeleteFileMsgAns.class);
    }

    @Override
    public int encodedSize(UserDeleteFileMsgAns value) {
      // Must match what encode writes, field for field with the same null checks, plus the raw
      // unknown bytes.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserDeleteFileMsgAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserDeleteFileMsgAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; a tag seen twice overwrites the
      // earlier value through the setter, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unknown tags are read raw along with their wire encoding and stored, so encode
            // writes them back unchanged after the known fields.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage must be handed back here to close this message's bounds.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UserDeleteFileMsgAns redact(UserDeleteFileMsgAns value) {
      // Redaction only drops unknown fields; no known field is marked redacted, so all three are
      // kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
