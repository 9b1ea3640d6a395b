/*
 * Holds a reply of a numeric result code and a result text, and converts it to and from protobuf
 * bytes through the Wire runtime. Instances are immutable: Builder collects values, and newBuilder
 * copies a message back into a Builder for edits. The nested adapter's decode fills a Builder and
 * then calls build. Tags 1 and 2 tie the fields to the wire format, and bytes under any other tag
 * are carried along as unknown fields.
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

public final class DrawBackAns extends Message<DrawBackAns, DrawBackAns.Builder> {
  /**
   * Shared adapter that the base Message uses for encoding; its encodedSize and encode must agree
   * field by field.
   */
  public static final ProtoAdapter<DrawBackAns> ADAPTER = new ProtoAdapter_DrawBackAns();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  /**
   * 错误码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * Stays null when tag 2 is absent, because decode and build copy values as they are.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  public DrawBackAns(Integer result_code, String result_string) {
    // With empty unknown fields, a reply built this way re-encodes only its two known fields.
    this(result_code, result_string, ByteString.EMPTY);
  }

  public DrawBackAns(Integer result_code, String result_string, ByteString unknownFields) {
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
    if (!(other instanceof DrawBackAns)) return false;
    DrawBackAns o = (DrawBackAns) other;
    // Unknown fields count, so two replies with equal code and text but different extra tag bytes
    // are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash that
    // really is 0 is recomputed on every call.
    int result = hashCode;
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
    // Each present field adds a leading ", " and replace drops the first one, so code 5 alone
    // gives "DrawBackAns{result_code=5}". With nothing set, the empty buffer becomes
    // "DrawBackAns{}".
    return builder.replace(0, 2, "DrawBackAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DrawBackAns, Builder> {
    public Integer result_code;

    public String result_string;

    public Builder() {
    }

    /**
     * 错误码
     */
    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    @Override
    public DrawBackAns build() {
      // buildUnknownFields returns the bytes added through addUnknownField or addUnknownFields,
      // which is how decode and newBuilder keep unrecognised tags.
      return new DrawBackAns(result_code, result_string, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DrawBackAns extends ProtoAdapter<DrawBackAns> {
    ProtoAdapter_DrawBackAns() {
      super(FieldEncoding.LENGTH_DELIMITED, DrawBackAns.class);
    }

    @Override
    public int encodedSize(DrawBackAns value) {
      // Must equal the byte count encode writes; a null field adds nothing here, just as encode
      // writes nothing for it.
      return (value.result_code != null ? UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DrawBackAns value) throws IOException {
      if (value.result_code != null) UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) STRING.encodeWithTag(writer, 2, value.result_string);
      // Unknown bytes always go after the known fields, so their position relative to known tags
      // can differ from the input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DrawBackAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Wire reads uint32 into a signed Integer, so wire values above 2147483647 come out
          // negative.
          case 1: builder.result_code(UINT32.decode(reader)); break;
          case 2: builder.result_string(STRING.decode(reader)); break;
          // Unrecognised tags are read with the raw adapter for their wire type and kept, so
          // re-encoding passes them through.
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
    public DrawBackAns redact(DrawBackAns value) {
      Builder builder = value.newBuilder();
      // No field is marked redacted, so redaction only drops unknown fields and keeps the code and
      // text.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
