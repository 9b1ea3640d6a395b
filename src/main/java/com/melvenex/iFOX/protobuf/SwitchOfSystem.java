/*
 * Defines a small immutable Wire protobuf message that pairs a switch type with a switch state,
 * both unsigned 32-bit values under tags 1 and 2. Messages come from the constructors or Builder.
 * The private adapter exposed as ADAPTER encodes the set fields plus kept unknown bytes, and
 * decodes by filling a Builder tag by tag.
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
 * 描述：系统开关
 */
public final class SwitchOfSystem extends Message<SwitchOfSystem, SwitchOfSystem.Builder> {
  public static final ProtoAdapter<SwitchOfSystem> ADAPTER = new ProtoAdapter_SwitchOfSystem();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructors nor decode substitute these defaults, so an absent type or
   * switch_state stays null.
   */
  public static final Integer DEFAULT_TYPE = 0;

  public static final Integer DEFAULT_SWITCH_STATE = 0;

  /**
   * 开关类型
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer type;

  /**
   * 开关状态
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer switch_state;

  public SwitchOfSystem(Integer type, Integer switch_state) {
    this(type, switch_state, ByteString.EMPTY);
  }

  /**
   * Stores both values as given, null included; unknownFields carries raw bytes of unrecognised
   * tags for later re-encoding.
   */
  public SwitchOfSystem(Integer type, Integer switch_state, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.switch_state = switch_state;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.switch_state = switch_state;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SwitchOfSystem)) return false;
    SwitchOfSystem o = (SwitchOfSystem) other;
    // Unknown bytes take part in equality, so messages that match in type and switch_state can
    // still be unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(switch_state, o.switch_state);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // E.g. with unknown-field hash u, type 2 and switch_state null, the result is (u*37+2)*37;
      // the total is cached in the inherited hashCode field unless it is 0.
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (switch_state != null ? switch_state.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    if (switch_state != null) builder.append(", switch_state=").append(switch_state);
    // The leading ", " of the first appended field becomes the class name; with both fields null
    // the output is SwitchOfSystem{}.
    return builder.replace(0, 2, "SwitchOfSystem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SwitchOfSystem, Builder> {
    public Integer type;

    public Integer switch_state;

    public Builder() {
    }

    /**
     * 开关类型
     */
    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    /**
     * 开关状态
     */
    public Builder switch_state(Integer switch_state) {
      this.switch_state = switch_state;
      return this;
    }

    @Override
    public SwitchOfSystem build() {
      return new SwitchOfSystem(type, switch_state, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SwitchOfSystem extends ProtoAdapter<SwitchOfSystem> {
    ProtoAdapter_SwitchOfSystem() {
      super(FieldEncoding.LENGTH_DELIMITED, SwitchOfSystem.class);
    }

    @Override
    public int encodedSize(SwitchOfSystem value) {
      // E.g. type 1 costs 2 bytes (tag and a one-byte varint) and switch_state 300 costs 3, so a
      // message with both and no unknown bytes encodes to 5 bytes.
      return (value.type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.type) : 0)
          + (value.switch_state != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.switch_state) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SwitchOfSystem value) throws IOException {
      if (value.type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.type);
      if (value.switch_state != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.switch_state);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SwitchOfSystem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A repeated tag overwrites, so the last
      // value wins, and UINT32 values over 2147483647 come back as negative Integers.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.switch_state(ProtoAdapter.UINT32.decode(reader)); break;
          // Unrecognised tags are read raw by their wire type and kept, so re-encoding preserves
          // them.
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
    public SwitchOfSystem redact(SwitchOfSystem value) {
      // Neither field is redacted: the copy keeps type and switch_state and only drops unknown
      // bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
