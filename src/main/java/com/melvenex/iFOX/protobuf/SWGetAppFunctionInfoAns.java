/*
 * Wire protobuf message for a reply holding a result code, a result string, a list of
 * FunctionItemInfo entries and opaque attach bytes under tag 32. Instances are immutable: to
 * change one, call newBuilder, which copies every field into a mutable Builder, then build a new
 * message. The nested adapter encodes the non-null fields in tag order and then appends any
 * retained unknown fields. It decodes by feeding each tag into a Builder, so fields it does not
 * recognise survive a decode and re-encode round trip. The hash code is computed lazily and cached
 * in the inherited hashCode field.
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
import java.util.List;

import okio.ByteString;

public final class SWGetAppFunctionInfoAns extends Message<SWGetAppFunctionInfoAns, SWGetAppFunctionInfoAns.Builder> {
  public static final ProtoAdapter<SWGetAppFunctionInfoAns> ADAPTER = new ProtoAdapter_SWGetAppFunctionInfoAns();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are only exposed as constants; neither the constructor nor the decoder
   * substitutes them, so a field absent from the wire stays null.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Carried as protobuf uint32 in a signed Integer, so wire values above 2147483647 read back as
   * negative numbers.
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
   * Held as a read-only list built by Internal.immutableCopyOf in the constructor, which rejects a
   * null list.
   */
  @WireField(
      tag = 3,
      adapter = "com.melvenex.iFOX.protobuf.FunctionItemInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<FunctionItemInfo> function_item_infos;

  /**
   * Field number 32 makes the tag key 32<<3|2 = 258, a two-byte varint, unlike tags 1 to 3, which
   * each fit in one byte.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public SWGetAppFunctionInfoAns(Integer result_code, String result_string, List<FunctionItemInfo> function_item_infos, ByteString attach_data) {
    // Convenience form with no unknown fields.
    this(result_code, result_string, function_item_infos, attach_data, ByteString.EMPTY);
  }

  public SWGetAppFunctionInfoAns(Integer result_code, String result_string, List<FunctionItemInfo> function_item_infos, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.function_item_infos = Internal.immutableCopyOf("function_item_infos", function_item_infos);
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    // Gives the builder its own mutable list, so adding to builder.function_item_infos leaves this
    // message's read-only list untouched.
    builder.function_item_infos = Internal.copyOf("function_item_infos", function_item_infos);
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SWGetAppFunctionInfoAns)) return false;
    SWGetAppFunctionInfoAns o = (SWGetAppFunctionInfoAns) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different extra tags are unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(function_item_infos, o.function_item_infos)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks "not yet computed", so a message whose hash really comes out as 0 is recomputed
    // on every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (function_item_infos != null ? function_item_infos.hashCode() : 1);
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
    if (function_item_infos != null) builder.append(", function_item_infos=").append(function_item_infos);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each present field is prefixed with ", "; replacing the first two characters turns that
    // leading separator into the class name, e.g. ", result_code=5" becomes
    // "SWGetAppFunctionInfoAns{result_code=5}".
    return builder.replace(0, 2, "SWGetAppFunctionInfoAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SWGetAppFunctionInfoAns, Builder> {
    public Integer result_code;

    public String result_string;

    public List<FunctionItemInfo> function_item_infos;

    public ByteString attach_data;

    public Builder() {
      // Starts with an empty mutable list so that decode can add elements one at a time without a
      // setter call.
      function_item_infos = Internal.newMutableList();
    }

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    public Builder function_item_infos(List<FunctionItemInfo> function_item_infos) {
      // Rejects a list containing null elements, then stores the caller's list reference as is.
      Internal.checkElementsNotNull(function_item_infos);
      this.function_item_infos = function_item_infos;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public SWGetAppFunctionInfoAns build() {
      // The constructor makes the read-only copy of the list, so the builder can keep being edited
      // after build.
      return new SWGetAppFunctionInfoAns(result_code, result_string, function_item_infos, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SWGetAppFunctionInfoAns extends ProtoAdapter<SWGetAppFunctionInfoAns> {
    ProtoAdapter_SWGetAppFunctionInfoAns() {
      // LENGTH_DELIMITED is how this message is framed when it is embedded as a field of another
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, SWGetAppFunctionInfoAns.class);
    }

    @Override
    public int encodedSize(SWGetAppFunctionInfoAns value) {
      // Must add up to exactly the bytes encode writes; an empty function_item_infos list
      // contributes 0.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + FunctionItemInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.function_item_infos)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SWGetAppFunctionInfoAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      // An empty list writes nothing; each element is written as its own tag-3 entry.
      if (value.function_item_infos != null) FunctionItemInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.function_item_infos);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields are re-emitted as raw bytes after all known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SWGetAppFunctionInfoAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes of this message are exhausted.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // Every tag-3 occurrence appends one element, so entries accumulate in wire order,
          // whereas a repeated scalar tag simply overwrites the earlier value.
          case 3: builder.function_item_infos.add(FunctionItemInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognised tags are kept with their wire encoding so that encode can write them
            // back unchanged.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      // Closes the length-delimited scope opened by beginMessage and must be paired with that
      // token.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public SWGetAppFunctionInfoAns redact(SWGetAppFunctionInfoAns value) {
      Builder builder = value.newBuilder();
      // Each list element is replaced by its own redacted form and unknown fields are dropped; the
      // three scalar fields are kept unchanged.
      Internal.redactElements(builder.function_item_infos, FunctionItemInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
