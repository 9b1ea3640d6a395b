/*
 * Immutable answer message with three optional fields (a uint32 result_code under tag 1, and
 * strings result_string and pay_string under tags 2 and 3) plus any bytes for tags it does not
 * know. ADAPTER.decode reads the wire format into a Builder and calls build. ADAPTER.encode and
 * encodedSize go through the same tags and skip null fields, then append the kept unknown bytes.
 * newBuilder copies every field back into a Builder so a changed copy can be made.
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

public final class RechargePayAns extends Message<RechargePayAns, RechargePayAns.Builder> {
  public static final ProtoAdapter<RechargePayAns> ADAPTER = new ProtoAdapter_RechargePayAns();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are only published constants; nothing here puts them in place of null, so an
   * absent result_code stays null rather than 0.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  /**
   * 错误代码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  public static final String DEFAULT_RESULT_STRING = "";

  /**
   * 错误信息
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  public static final String DEFAULT_PAY_STRING = "";

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pay_string;

  public RechargePayAns(Integer result_code, String result_string, String pay_string) {
    this(result_code, result_string, pay_string, ByteString.EMPTY);
  }

  public RechargePayAns(Integer result_code, String result_string, String pay_string, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.pay_string = pay_string;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.pay_string = pay_string;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RechargePayAns)) return false;
    RechargePayAns o = (RechargePayAns) other;
    // Unknown fields are part of equality, so two messages whose known fields match but whose
    // extra bytes differ compare unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(pay_string, o.pay_string);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, and 0 means it has not been computed yet. A null
    // field adds 0, and each step multiplies by 37. With unknown-field hash h and only result_code
    // 5 set, the result is ((h*37+5)*37)*37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (pay_string != null ? pay_string.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (pay_string != null) builder.append(", pay_string=").append(pay_string);
    // Each present field adds a leading ", ", and replace(0, 2, …) swaps the first one for the
    // class name. With all fields null the buffer is empty, so the result is just
    // RechargePayAns{}.
    return builder.replace(0, 2, "RechargePayAns{").append('}').toString();
  }

  private static final class ProtoAdapter_RechargePayAns extends ProtoAdapter<RechargePayAns> {
    ProtoAdapter_RechargePayAns() {
      super(FieldEncoding.LENGTH_DELIMITED, RechargePayAns.class);
    }

    @Override
    public int encodedSize(RechargePayAns value) {
      // Must match encode byte for byte: each non-null field counts its tag and value, and unknown
      // bytes count at their raw length.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.pay_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.pay_string) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RechargePayAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.pay_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pay_string);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RechargePayAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag gives -1 at the end of the span opened by beginMessage. A repeated tag overwrites
      // the earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.pay_string(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are read with the raw adapter for their wire encoding and kept, so
            // a later encode writes them again.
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
    public RechargePayAns redact(RechargePayAns value) {
      // Redaction only drops unknown fields; all three known fields stay as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<RechargePayAns, Builder> {
    public Integer result_code;

    public String result_string;

    public String pay_string;

    public Builder() {
    }

    /**
     * 错误代码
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

    public Builder pay_string(String pay_string) {
      this.pay_string = pay_string;
      return this;
    }

    @Override
    public RechargePayAns build() {
      // No field is required, so build accepts nulls; buildUnknownFields joins whatever was added
      // as unknown into one byte string.
      return new RechargePayAns(result_code, result_string, pay_string, buildUnknownFields());
    }
  }
}
