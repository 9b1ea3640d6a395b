/*
 * Immutable protobuf message pairing two unsigned 32-bit integers, tags 1 and 2, with the Wire
 * adapter that reads and writes it. Values reach the constructor either from the Builder's setters
 * or from decode, which fills a Builder tag by tag, and absent tags stay null. encode and
 * encodedSize visit both fields with identical null checks and then append stored unknown fields,
 * which newBuilder and equals also carry along.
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

public final class FunctionItemInfo extends Message<FunctionItemInfo, FunctionItemInfo.Builder> {
  public static final ProtoAdapter<FunctionItemInfo> ADAPTER = new ProtoAdapter_FunctionItemInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Proto default for function_id; decode doesn't apply it, so a message without tag 1 has a null
   * function_id, which encode then omits.
   */
  public static final Integer DEFAULT_FUNCTION_ID = 0;

  public static final Integer DEFAULT_FUNCTION_SWITCH_STATE = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer function_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer function_switch_state;

  public FunctionItemInfo(Integer function_id, Integer function_switch_state) {
    this(function_id, function_switch_state, ByteString.EMPTY);
  }

  /**
   * unknownFields holds raw tags the adapter didn't recognise, so encode can write them back
   * unchanged.
   */
  public FunctionItemInfo(Integer function_id, Integer function_switch_state, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.function_id = function_id;
    this.function_switch_state = function_switch_state;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.function_id = function_id;
    builder.function_switch_state = function_switch_state;
    // Copying the unknown fields makes newBuilder().build() equal to the original, since equals
    // compares them too.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FunctionItemInfo)) return false;
    FunctionItemInfo o = (FunctionItemInfo) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(function_id, o.function_id)
        && Internal.equals(function_switch_state, o.function_switch_state);
  }

  @Override
  public int hashCode() {
    // Computed lazily and cached in the inherited hashCode field; the 37 multiplier mixes the
    // fields in order, and a null field contributes 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (function_id != null ? function_id.hashCode() : 0);
      result = result * 37 + (function_switch_state != null ? function_switch_state.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (function_id != null) builder.append(", function_id=").append(function_id);
    if (function_switch_state != null) builder.append(", function_switch_state=").append(function_switch_state);
    // With only function_id = 5 set, the builder holds ", function_id=5", and replace turns the
    // leading ", " into the prefix, giving FunctionItemInfo{function_id=5}.
    return builder.replace(0, 2, "FunctionItemInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_FunctionItemInfo extends ProtoAdapter<FunctionItemInfo> {
    ProtoAdapter_FunctionItemInfo() {
      // LENGTH_DELIMITED tells the library this message travels as a length-prefixed byte block
      // when nested inside another message.
      super(FieldEncoding.LENGTH_DELIMITED, FunctionItemInfo.class);
    }

    @Override
    public int encodedSize(FunctionItemInfo value) {
      // Sizes must line up with encode below, since a parent message writes this number as the
      // length prefix.
      return (value.function_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.function_id) : 0)
          + (value.function_switch_state != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.function_switch_state) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FunctionItemInfo value) throws IOException {
      if (value.function_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.function_id);
      if (value.function_switch_state != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.function_switch_state);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FunctionItemInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag reports -1, the end of the bounds opened by beginMessage; endMessage
      // then closes them.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.function_id(ProtoAdapter.UINT32.decode(reader)); break;
          // If tag 2 appears twice, the second value replaces the first through the setter.
          case 2: builder.function_switch_state(ProtoAdapter.UINT32.decode(reader)); break;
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
    public FunctionItemInfo redact(FunctionItemInfo value) {
      // With no nested messages, redaction only removes unknown fields, and both integers are kept
      // as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<FunctionItemInfo, Builder> {
    public Integer function_id;

    public Integer function_switch_state;

    public Builder() {
    }

    public Builder function_id(Integer function_id) {
      this.function_id = function_id;
      return this;
    }

    public Builder function_switch_state(Integer function_switch_state) {
      this.function_switch_state = function_switch_state;
      return this;
    }

    @Override
    public FunctionItemInfo build() {
      // build() wraps whatever the fields hold, nulls included, together with the accumulated
      // unknown fields.
      return new FunctionItemInfo(function_id, function_switch_state, buildUnknownFields());
    }
  }
}
