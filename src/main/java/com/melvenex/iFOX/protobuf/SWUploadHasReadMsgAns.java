/*
 * Defines the Wire protobuf reply carrying a required result_code, an optional result_string and
 * optional attach_data, with its adapter and builder. The adapter writes result_code every time
 * and skips the optional fields when they are null. Decoding collects tags into a Builder, and
 * Builder.build() rejects a missing result_code, so an input lacking tag 1 makes decode throw.
 * Unknown tags are carried through as unknownFields.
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

public final class SWUploadHasReadMsgAns extends Message<SWUploadHasReadMsgAns, SWUploadHasReadMsgAns.Builder> {
  public static final ProtoAdapter<SWUploadHasReadMsgAns> ADAPTER = new ProtoAdapter_SWUploadHasReadMsgAns();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * REQUIRED is enforced only in Builder.build(), so messages that come from decode or a builder
   * always have it.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result_code;

  /**
   * Decoded from the length-delimited bytes as UTF-8 text.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Neither constructor checks result_code; the required rule is applied only on the Builder path.
   */
  public SWUploadHasReadMsgAns(Integer result_code, String result_string, ByteString attach_data) {
    this(result_code, result_string, attach_data, ByteString.EMPTY);
  }

  public SWUploadHasReadMsgAns(Integer result_code, String result_string, ByteString attach_data,
      ByteString unknownFields) {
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
    if (!(other instanceof SWUploadHasReadMsgAns)) return false;
    SWUploadHasReadMsgAns o = (SWUploadHasReadMsgAns) other;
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
      // A null result_code adds 0 here, the same as an absent optional field.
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
    return builder.replace(0, 2, "SWUploadHasReadMsgAns{").append('}').toString();
  }

  private static final class ProtoAdapter_SWUploadHasReadMsgAns extends ProtoAdapter<SWUploadHasReadMsgAns> {
    ProtoAdapter_SWUploadHasReadMsgAns() {
      super(FieldEncoding.LENGTH_DELIMITED, SWUploadHasReadMsgAns.class);
    }

    @Override
    public int encodedSize(SWUploadHasReadMsgAns value) {
      // result_code is sized with no null check, in step with encode, because the builder path
      // guarantees it is set.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SWUploadHasReadMsgAns value) throws IOException {
      // Written before the optional fields; for example, result_code 0 becomes the key byte 8
      // followed by the value byte 0.
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SWUploadHasReadMsgAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A duplicate tag 1 overwrites the earlier value, so the last result_code on the wire
          // wins.
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unknown tag is decoded raw by its encoding and added to the builder, so it
            // survives re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must pair with beginMessage above; after it, build() applies the required-field check to
      // the decoded result.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public SWUploadHasReadMsgAns redact(SWUploadHasReadMsgAns value) {
      // Keeps result_code, result_string and attach_data as they are and drops only the unknown
      // fields; result_code survives, so the rebuild passes the required check.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable staging object; result_code must be set before build() or it throws.
   */
  public static final class Builder extends Message.Builder<SWUploadHasReadMsgAns, Builder> {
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
    public SWUploadHasReadMsgAns build() {
      // Internal.missingRequiredFields builds an IllegalStateException naming result_code, which
      // is thrown here both for callers and for decode.
      if (result_code == null) {
        throw Internal.missingRequiredFields(result_code, "result_code");
      }

      return new SWUploadHasReadMsgAns(result_code, result_string, attach_data, buildUnknownFields());
    }
  }
}
