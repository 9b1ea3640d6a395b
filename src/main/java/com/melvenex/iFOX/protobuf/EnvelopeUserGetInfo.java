/*
 * Defines an immutable Wire protobuf message with three optional unsigned 32-bit fields, user_id,
 * amount and time, plus any unrecognised tags from the wire. It is built through the constructors
 * or the Builder and is serialised and parsed by the nested adapter, which writes the non-null
 * fields under tags 1 to 3 and then the retained unknown bytes. Null means the tag is absent.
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

public final class EnvelopeUserGetInfo extends Message<EnvelopeUserGetInfo, EnvelopeUserGetInfo.Builder> {
  /**
   * Shared adapter passed to the Message base class; it handles encoding, sizing, decoding and
   * redaction for this type.
   */
  public static final ProtoAdapter<EnvelopeUserGetInfo> ADAPTER = new ProtoAdapter_EnvelopeUserGetInfo();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_USER_ID = 0;

  public static final Integer DEFAULT_AMOUNT = 0;

  public static final Integer DEFAULT_TIME = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer user_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer amount;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer time;

  public EnvelopeUserGetInfo(Integer user_id, Integer amount, Integer time) {
    // Messages created with this constructor carry no unknown fields.
    this(user_id, amount, time, ByteString.EMPTY);
  }

  public EnvelopeUserGetInfo(Integer user_id, Integer amount, Integer time, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.amount = amount;
    this.time = time;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.amount = amount;
    builder.time = time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EnvelopeUserGetInfo)) return false;
    EnvelopeUserGetInfo o = (EnvelopeUserGetInfo) other;
    // Unknown fields take part in equality, so otherwise identical messages decoded from different
    // bytes can still differ.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(amount, o.amount)
        && Internal.equals(time, o.time);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is cached in the inherited field with 0 as the not-yet-computed marker; each field
    // is folded in as result * 37 + value, and a null field counts as 0.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (time != null ? time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (amount != null) builder.append(", amount=").append(amount);
    if (time != null) builder.append(", time=").append(time);
    // Only non-null fields are printed; the first ", " is replaced by the class name, so user_id 3
    // and time 9 print as EnvelopeUserGetInfo{user_id=3, time=9}.
    return builder.replace(0, 2, "EnvelopeUserGetInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EnvelopeUserGetInfo, Builder> {
    public Integer user_id;

    public Integer amount;

    public Integer time;

    public Builder() {
    }

    public Builder user_id(Integer user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder amount(Integer amount) {
      this.amount = amount;
      return this;
    }

    public Builder time(Integer time) {
      this.time = time;
      return this;
    }

    @Override
    public EnvelopeUserGetInfo build() {
      // The unknown fields collected in the Builder, whether from decode or from newBuilder, are
      // attached to the new message.
      return new EnvelopeUserGetInfo(user_id, amount, time, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EnvelopeUserGetInfo extends ProtoAdapter<EnvelopeUserGetInfo> {
    ProtoAdapter_EnvelopeUserGetInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, EnvelopeUserGetInfo.class);
    }

    @Override
    public int encodedSize(EnvelopeUserGetInfo value) {
      int size = 0;
      // UINT32 stores an unsigned 32-bit value in an Integer, so values above 2147483647 appear
      // negative; this size has to match exactly what encode writes.
      if (value.user_id != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.user_id);
      if (value.amount != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.amount);
      if (value.time != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.time);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, EnvelopeUserGetInfo value) throws IOException {
      if (value.user_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.user_id);
      if (value.amount != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.amount);
      if (value.time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.time);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EnvelopeUserGetInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop reads tags until the end of this message's bytes; a repeated tag overwrites the
      // earlier value, and a missing tag leaves its field null.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.amount(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.time(ProtoAdapter.UINT32.decode(reader)); break;
          // Unrecognised tags are read according to their wire encoding and kept, so they survive
          // being encoded again.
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
    public EnvelopeUserGetInfo redact(EnvelopeUserGetInfo value) {
      // Only the unknown fields are cleared; user_id, amount and time pass through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
