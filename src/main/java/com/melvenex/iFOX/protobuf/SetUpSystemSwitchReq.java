/*
 * Carries one SwitchOfSystem setting and an opaque attach_data byte string as an immutable
 * protobuf message, and converts it to and from wire form. Known fields use tags 2 and 32 only, so
 * an incoming tag 1 is treated like any other unknown field and kept. Decoding fills a Builder and
 * builds once at the end. Encoding writes tag 2, then tag 32, then the saved unknown bytes.
 * newBuilder hands the current fields to a builder so that an edited message can be built.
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

public final class SetUpSystemSwitchReq extends Message<SetUpSystemSwitchReq, SetUpSystemSwitchReq.Builder> {
  public static final ProtoAdapter<SetUpSystemSwitchReq> ADAPTER = new ProtoAdapter_SetUpSystemSwitchReq();

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 系统的开关设置
   */
  @WireField(
      tag = 2,
      adapter = "com.melvenex.iFOX.protobuf.SwitchOfSystem#ADAPTER"
  )
  public final SwitchOfSystem switch_of_system;

  /**
   * The tag-32 key is (32 << 3) | 2 = 258, so it takes two varint bytes.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public SetUpSystemSwitchReq(SwitchOfSystem switch_of_system, ByteString attach_data) {
    this(switch_of_system, attach_data, ByteString.EMPTY);
  }

  public SetUpSystemSwitchReq(SwitchOfSystem switch_of_system, ByteString attach_data, ByteString unknownFields) {
    // Both fields are stored as given, because there is no list to handle.
    super(ADAPTER, unknownFields);
    this.switch_of_system = switch_of_system;
    this.attach_data = attach_data;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.switch_of_system = switch_of_system;
    builder.attach_data = attach_data;
    // Unknown fields are passed on, so a rebuilt request still writes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetUpSystemSwitchReq)) return false;
    SetUpSystemSwitchReq o = (SetUpSystemSwitchReq) other;
    // Unknown fields count toward equality along with both known fields.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(switch_of_system, o.switch_of_system)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The cached hash stays at 0 until it is computed, so a result of 0 means it is recomputed
    // every time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null nested message adds 0, so the result is h * 37 before attach_data is folded in the
      // same way.
      result = result * 37 + (switch_of_system != null ? switch_of_system.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (switch_of_system != null) builder.append(", switch_of_system=").append(switch_of_system);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // The first ", " becomes the class prefix. With both fields null, the builder is empty and the
    // result is "SetUpSystemSwitchReq{}".
    return builder.replace(0, 2, "SetUpSystemSwitchReq{").append('}').toString();
  }

  private static final class ProtoAdapter_SetUpSystemSwitchReq extends ProtoAdapter<SetUpSystemSwitchReq> {
    ProtoAdapter_SetUpSystemSwitchReq() {
      super(FieldEncoding.LENGTH_DELIMITED, SetUpSystemSwitchReq.class);
    }

    @Override
    public int encodedSize(SetUpSystemSwitchReq value) {
      // The nested message's size includes its own key and length prefix, and the total must equal
      // what encode writes.
      return (value.switch_of_system != null ? SwitchOfSystem.ADAPTER.encodedSizeWithTag(2, value.switch_of_system) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetUpSystemSwitchReq value) throws IOException {
      // Null fields are skipped, so an empty request encodes to just its unknown bytes.
      if (value.switch_of_system != null) SwitchOfSystem.ADAPTER.encodeWithTag(writer, 2, value.switch_of_system);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetUpSystemSwitchReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token ties this read to its message bounds and must be returned through endMessage.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The setter replaces the value, so a second tag-2 field overwrites the first instead of
          // merging into it.
          case 2: builder.switch_of_system(SwitchOfSystem.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Any other tag, including 1, is read according to its wire type and kept for
            // re-encoding.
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
    public SetUpSystemSwitchReq redact(SetUpSystemSwitchReq value) {
      Builder builder = value.newBuilder();
      // The nested message is redacted only when present, unknown fields are dropped, and
      // attach_data is kept unchanged.
      if (builder.switch_of_system != null) builder.switch_of_system = SwitchOfSystem.ADAPTER.redact(builder.switch_of_system);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SetUpSystemSwitchReq, Builder> {
    public SwitchOfSystem switch_of_system;

    public ByteString attach_data;

    /**
     * With no repeated field, there is nothing to prepare, and both fields stay null until they
     * are set.
     */
    public Builder() {
    }

    public Builder switch_of_system(SwitchOfSystem switch_of_system) {
      this.switch_of_system = switch_of_system;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public SetUpSystemSwitchReq build() {
      // Unknown fields gathered while decoding or copied from newBuilder go into the new request.
      return new SetUpSystemSwitchReq(switch_of_system, attach_data, buildUnknownFields());
    }
  }
}
