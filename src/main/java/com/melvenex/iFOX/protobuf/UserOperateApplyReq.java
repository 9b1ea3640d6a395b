/*
 * Holds one request made of three unsigned 32-bit numbers and an opaque byte blob, and converts it
 * to and from protobuf wire bytes through the shared ADAPTER. Instances are immutable. To change
 * one, call newBuilder, which copies every field and the unknown-field bytes into a Builder, then
 * call build to get a fresh instance. Decoding fills a Builder tag by tag, so any field not on the
 * wire stays null. Encoding writes only the non-null fields, in tag order 1, 2, 3, 32, and then
 * any unknown fields kept from decoding.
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

public final class UserOperateApplyReq extends Message<UserOperateApplyReq, UserOperateApplyReq.Builder> {
  /**
   * This one adapter serves encoding, decoding and redaction for every instance. It is created
   * during class initialisation, before any instance can exist, because each constructor passes it
   * to the Message superclass.
   */
  public static final ProtoAdapter<UserOperateApplyReq> ADAPTER = new ProtoAdapter_UserOperateApplyReq();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and the decoder shown here do not apply this constant or the ones below it: a
   * field absent from the input stays null.
   */
  public static final Integer DEFAULT_APPLY_ID = 0;

  public static final Integer DEFAULT_APPLY_TYPE = 0;

  public static final Integer DEFAULT_OPERATE = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 申请编号
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer apply_id;

  /**
   * 申请类型
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer apply_type;

  /**
   * 操作方式
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer operate;

  /**
   * 附加数据
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Convenience form with no unknown fields, the same as passing ByteString.EMPTY as the fifth
   * argument.
   */
  public UserOperateApplyReq(Integer apply_id, Integer apply_type, Integer operate, ByteString attach_data) {
    this(apply_id, apply_type, operate, attach_data, ByteString.EMPTY);
  }

  /**
   * Values are stored as given, with no null or range check. A null field counts as absent and is
   * not encoded.
   */
  public UserOperateApplyReq(Integer apply_id, Integer apply_type, Integer operate, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.apply_id = apply_id;
    this.apply_type = apply_type;
    this.operate = operate;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.apply_id = apply_id;
    builder.apply_type = apply_type;
    builder.operate = operate;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserOperateApplyReq)) return false;
    UserOperateApplyReq o = (UserOperateApplyReq) other;
    // Unknown fields are part of equality, so two messages with equal known fields but different
    // preserved extra bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(apply_id, o.apply_id)
        && Internal.equals(apply_type, o.apply_type)
        && Internal.equals(operate, o.operate)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that happens to be 0 is recomputed on every call. A null field adds 0 before the
    // multiply-by-37 step.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (apply_id != null ? apply_id.hashCode() : 0);
      result = result * 37 + (apply_type != null ? apply_type.hashCode() : 0);
      result = result * 37 + (operate != null ? operate.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (apply_id != null) builder.append(", apply_id=").append(apply_id);
    if (apply_type != null) builder.append(", apply_type=").append(apply_type);
    if (operate != null) builder.append(", operate=").append(operate);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each present field adds a leading comma and space, and replacing the first two characters
    // turns that prefix into the class header. For example, with only operate=2 set the result is
    // UserOperateApplyReq{operate=2}. With no fields set the buffer is empty, replace clamps to
    // its length, and the result is UserOperateApplyReq{}.
    return builder.replace(0, 2, "UserOperateApplyReq{").append('}').toString();
  }

  /**
   * Its public fields can be assigned directly or through the chaining setters, and neither path
   * validates anything.
   */
  public static final class Builder extends Message.Builder<UserOperateApplyReq, Builder> {
    public Integer apply_id;

    public Integer apply_type;

    public Integer operate;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 申请编号
     */
    public Builder apply_id(Integer apply_id) {
      this.apply_id = apply_id;
      return this;
    }

    /**
     * 申请类型
     */
    public Builder apply_type(Integer apply_type) {
      this.apply_type = apply_type;
      return this;
    }

    /**
     * 操作方式
     */
    public Builder operate(Integer operate) {
      this.operate = operate;
      return this;
    }

    /**
     * 附加数据
     */
    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserOperateApplyReq build() {
      // buildUnknownFields returns the bytes added during decode or copied in by newBuilder, so
      // they survive a decode and re-encode round trip.
      return new UserOperateApplyReq(apply_id, apply_type, operate, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserOperateApplyReq extends ProtoAdapter<UserOperateApplyReq> {
    ProtoAdapter_UserOperateApplyReq() {
      // LENGTH_DELIMITED is the wire type used when this message is nested in another, where it is
      // written as a length prefix followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, UserOperateApplyReq.class);
    }

    @Override
    public int encodedSize(UserOperateApplyReq value) {
      // This must equal the byte count encode produces. Each non-null uint32 costs a one-byte key
      // plus a varint of 1 to 5 bytes, so apply_id=5, apply_type=1 and operate=2 sum to 6 bytes.
      // Tag 32 needs a two-byte key (32<<3|2 = 258), so a 3-byte attach_data adds 2 + 1 length
      // byte + 3 = 6 bytes.
      return (value.apply_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.apply_id) : 0)
          + (value.apply_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.apply_type) : 0)
          + (value.operate != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.operate) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserOperateApplyReq value) throws IOException {
      // Only null is skipped, so a value of 0 is still written explicitly.
      if (value.apply_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.apply_id);
      if (value.apply_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.apply_type);
      if (value.operate != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.operate);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Preserved unknown fields always go last, so any that were interleaved with known tags in
      // the input move to the end when re-encoded.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserOperateApplyReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the bounds that beginMessage set. A tag that appears
      // twice overwrites the earlier value, because each setter replaces the field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // UINT32 decodes into a signed int, so wire values above Integer.MAX_VALUE arrive as
          // negative Integers.
          case 1: builder.apply_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.apply_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.operate(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire type and kept on the
            // builder, rather than being dropped or causing a failure.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must be given the token from beginMessage, which restores the reader's outer limit before
      // the message is built.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UserOperateApplyReq redact(UserOperateApplyReq value) {
      // No field here is marked for redaction, so redaction only drops the unknown fields and
      // keeps all four known values.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
