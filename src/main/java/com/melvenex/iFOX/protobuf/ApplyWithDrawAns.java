/*
 * Immutable protobuf message carrying a numeric result code (tag 1, uint32) and a result text (tag
 * 2), which its Wire ProtoAdapter converts to and from bytes. Decoding fills a Builder tag by tag
 * and then builds the message. Unknown tags are kept as raw bytes: encoding writes them back last,
 * and equality and hashing include them.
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

public final class ApplyWithDrawAns extends Message<ApplyWithDrawAns, ApplyWithDrawAns.Builder> {
  public static final ProtoAdapter<ApplyWithDrawAns> ADAPTER = new ProtoAdapter_ApplyWithDrawAns();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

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

  public ApplyWithDrawAns(Integer result_code, String result_string) {
    // Creates a message with no unknown fields.
    this(result_code, result_string, ByteString.EMPTY);
  }

  public ApplyWithDrawAns(Integer result_code, String result_string, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ApplyWithDrawAns)) return false;
    ApplyWithDrawAns o = (ApplyWithDrawAns) other;
    // Integer values are compared by value, not by identity, and the unknown bytes must match too.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is cached after the first call. For unknown-field hash u, code 7 and a null text,
    // it is (u*37+7)*37.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    // With only result_code 0 set, the output is ApplyWithDrawAns{result_code=0}, and with nothing
    // set it is ApplyWithDrawAns{}.
    return builder.replace(0, 2, "ApplyWithDrawAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ApplyWithDrawAns, Builder> {
    public Integer result_code;

    public String result_string;

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    @Override
    public ApplyWithDrawAns build() {
      // No field is required, so an empty builder yields a message with both fields null.
      return new ApplyWithDrawAns(result_code, result_string, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ApplyWithDrawAns extends ProtoAdapter<ApplyWithDrawAns> {
    ProtoAdapter_ApplyWithDrawAns() {
      super(FieldEncoding.LENGTH_DELIMITED, ApplyWithDrawAns.class);
    }

    @Override
    public int encodedSize(ApplyWithDrawAns value) {
      // A non-null 0 is still counted and written: one key byte plus one varint byte gives 2. Code
      // 300 needs a two-byte varint, so it costs 3.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ApplyWithDrawAns value) throws IOException {
      // Writes the known fields in tag order, then the unknown bytes, matching encodedSize.
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ApplyWithDrawAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 repeats, the last value read is kept.
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognized tags are read by their wire encoding and preserved.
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
    public ApplyWithDrawAns redact(ApplyWithDrawAns value) {
      // Only the unknown fields are removed, so the code and the text survive redaction.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
