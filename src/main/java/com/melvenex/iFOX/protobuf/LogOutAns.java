/*
 * Carries a reply made of a numeric result code, a description string and an opaque byte payload,
 * as an immutable protobuf message. ADAPTER sizes, encodes, decodes and redacts it. Decode fills a
 * Builder one tag at a time, and build() turns the collected values plus any unrecognised tags
 * into a new instance. Unset fields stay null and are left out of the encoding, while unknown tags
 * are preserved for re-encoding.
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

public final class LogOutAns extends Message<LogOutAns, LogOutAns.Builder> {
  public static final ProtoAdapter<LogOutAns> ADAPTER = new ProtoAdapter_LogOutAns();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  /**
   * An absent attach_data decodes as null, not as this empty value, so callers must check for null
   * themselves.
   */
  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 错误码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * 错误描述
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  /**
   * 扩展字段
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public LogOutAns(Integer result_code, String result_string, ByteString attach_data) {
    this(result_code, result_string, attach_data, ByteString.EMPTY);
  }

  public LogOutAns(Integer result_code, String result_string, ByteString attach_data,
      ByteString unknownFields) {
    // unknownFields holds raw bytes of tags this class does not declare; the three-argument
    // constructor passes an empty ByteString.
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
    // Without this copy, a message rebuilt from newBuilder would lose the preserved unknown tags.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LogOutAns)) return false;
    LogOutAns o = (LogOutAns) other;
    // All three fields and the unknown bytes must match. A null field equals only another null
    // field.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash is computed once and stored in the inherited field. Zero marks it as not yet
      // computed.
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
    // The leading ", " of the first present field is replaced by the class name, e.g.
    // LogOutAns{result_code=0}; with every field null the output is LogOutAns{}.
    return builder.replace(0, 2, "LogOutAns{").append('}').toString();
  }

  private static final class ProtoAdapter_LogOutAns extends ProtoAdapter<LogOutAns> {
    ProtoAdapter_LogOutAns() {
      super(FieldEncoding.LENGTH_DELIMITED, LogOutAns.class);
    }

    @Override
    public int encodedSize(LogOutAns value) {
      // Field 32 needs a two-byte key, (32<<3)|2 = 258, as varint 0x82 0x02. A 4-byte attach_data
      // therefore costs 2 + 1 length byte + 4 = 7 bytes. This sum must agree with what encode
      // writes.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LogOutAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      // Known fields go out in tag order 1, 2, 32, and the unknown bytes are appended after them.
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LogOutAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag, for example one outside 1, 2 and 32, falls through to the default
          // branch and is kept rather than rejected.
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
    public LogOutAns redact(LogOutAns value) {
      Builder builder = value.newBuilder();
      // No field is marked for redaction, so redact keeps the result code, string and payload and
      // drops only the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<LogOutAns, Builder> {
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
    public LogOutAns build() {
      // buildUnknownFields gathers whatever addUnknownField(s) collected, so a freshly constructed
      // Builder yields empty unknown fields.
      return new LogOutAns(result_code, result_string, attach_data, super.buildUnknownFields());
    }
  }
}
