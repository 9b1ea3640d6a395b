/*
 * Holds the answer to a system-switch setup: a numeric result code, a result text, a list of
 * SwitchOfSystem settings and opaque attach_data. It converts this data to and from protobuf wire
 * form. Decoding accepts tags in any order, collects them in a Builder and builds once at the end.
 * Encoding writes tags 1, 2, 3 and 32 in that order, skips null fields, and then writes the saved
 * unknown fields. newBuilder and build give an editable copy, and unknown tags survive a
 * decode-then-encode round trip.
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

public final class SetUpSystemSwitchAns extends Message<SetUpSystemSwitchAns, SetUpSystemSwitchAns.Builder> {
  public static final ProtoAdapter<SetUpSystemSwitchAns> ADAPTER = new ProtoAdapter_SetUpSystemSwitchAns();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Tag 1 is read and written as an unsigned 32-bit varint, but held in a Java Integer.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * 返回字符串
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  /**
   * Tag 3 is repeated: each occurrence on the wire appends one SwitchOfSystem, in wire order.
   */
  @WireField(
      tag = 3,
      adapter = "com.melvenex.iFOX.protobuf.SwitchOfSystem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<SwitchOfSystem> switch_of_system;

  /**
   * The tag-32 key is (32 << 3) | 2 = 258, which needs two varint bytes.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public SetUpSystemSwitchAns(Integer result_code, String result_string, List<SwitchOfSystem> switch_of_system, ByteString attach_data) {
    this(result_code, result_string, switch_of_system, attach_data, ByteString.EMPTY);
  }

  public SetUpSystemSwitchAns(Integer result_code, String result_string, List<SwitchOfSystem> switch_of_system, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.switch_of_system = Internal.immutableCopyOf("switch_of_system", switch_of_system);
    this.attach_data = attach_data;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.switch_of_system = Internal.copyOf("switch_of_system", switch_of_system);
    builder.attach_data = attach_data;
    // Unknown fields are carried along, so the rebuilt answer still emits them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetUpSystemSwitchAns)) return false;
    SetUpSystemSwitchAns o = (SetUpSystemSwitchAns) other;
    // All four known fields and the unknown fields must match for two answers to be equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(switch_of_system, o.switch_of_system)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means the hash has not been computed yet, so a hash that truly equals 0
    // is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds in as result * 37 + its hash. For example, with unknown-field hash h and
      // result_code 5, this step gives h * 37 + 5. Null scalars add 0, and a null list adds 1.
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (switch_of_system != null ? switch_of_system.hashCode() : 1);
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
    if (switch_of_system != null) builder.append(", switch_of_system=").append(switch_of_system);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // The leading ", " of the first present field is replaced by the class prefix. For example, ",
    // result_code=0" becomes "SetUpSystemSwitchAns{result_code=0}".
    return builder.replace(0, 2, "SetUpSystemSwitchAns{").append('}').toString();
  }

  private static final class ProtoAdapter_SetUpSystemSwitchAns extends ProtoAdapter<SetUpSystemSwitchAns> {
    ProtoAdapter_SetUpSystemSwitchAns() {
      super(FieldEncoding.LENGTH_DELIMITED, SetUpSystemSwitchAns.class);
    }

    @Override
    public int encodedSize(SetUpSystemSwitchAns value) {
      // Each term mirrors one write in encode, and the unknown fields count as their raw byte
      // length. The total is used as the length prefix when this answer is nested.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + SwitchOfSystem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.switch_of_system)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetUpSystemSwitchAns value) throws IOException {
      // Null scalars are left out entirely rather than written as 0 or "".
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.switch_of_system != null) SwitchOfSystem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.switch_of_system);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetUpSystemSwitchAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1, the end of the bounds opened by beginMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Scalars go through setters, so if tag 1 or tag 2 appears twice, the last value read
          // wins.
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // Appends to the list created in the Builder constructor, one element per tag-3
          // occurrence.
          case 3: builder.switch_of_system.add(SwitchOfSystem.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unrecognised tag is kept together with its wire type and value, so encode can
            // write it back.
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
    public SetUpSystemSwitchAns redact(SetUpSystemSwitchAns value) {
      // Only the SwitchOfSystem elements are redacted, and unknown fields are dropped.
      // result_code, result_string and attach_data are kept as they are.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.switch_of_system, SwitchOfSystem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SetUpSystemSwitchAns, Builder> {
    public Integer result_code;

    /**
     * 返回字符串
     */
    public String result_string;

    public List<SwitchOfSystem> switch_of_system;

    public ByteString attach_data;

    public Builder() {
      // An empty mutable list is ready here, so decode can add to it directly.
      switch_of_system = Internal.newMutableList();
    }

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    public Builder switch_of_system(List<SwitchOfSystem> switch_of_system) {
      // Null elements are rejected before the given list object replaces the current one.
      Internal.checkElementsNotNull(switch_of_system);
      this.switch_of_system = switch_of_system;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public SetUpSystemSwitchAns build() {
      // Unknown fields collected while decoding or copied by newBuilder are passed into the new
      // message.
      return new SetUpSystemSwitchAns(result_code, result_string, switch_of_system, attach_data, buildUnknownFields());
    }
  }
}
