/*
 * Holds an immutable protobuf message of two uint32 ids, a string description and a uint32 type,
 * and converts it to and from wire bytes through the Wire library. Callers create instances with
 * the nested Builder or a constructor. The shared ADAPTER handles sizing, encoding, decoding and
 * redaction, and its decode feeds each parsed field into a Builder before calling build. Tags the
 * adapter does not recognise are kept as raw unknown fields, so a re-encode carries them through.
 * Any field may be null, meaning absent, and null fields are skipped on the wire.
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

public final class AliEnvelopeInfo extends Message<AliEnvelopeInfo, AliEnvelopeInfo.Builder> {
  /**
   * The superclass constructor receives this one adapter for every instance, and the inherited
   * encode and decode helpers reach the wire code through it.
   */
  public static final ProtoAdapter<AliEnvelopeInfo> ADAPTER = new ProtoAdapter_AliEnvelopeInfo();

  private static final long serialVersionUID = 0L;

  /**
   * These are zero values for the uint32 fields and an empty string for the description; decode
   * here leaves an absent field null rather than substituting them.
   */
  public static final Integer DEFAULT_ENVELOPE_ID = 0;

  public static final Integer DEFAULT_ENVELOPE_OWNER_UID = 0;

  public static final String DEFAULT_ENVELOPE_DESC = "";

  public static final Integer DEFAULT_PAY_TYPE = 0;

  /**
   * Tag numbers 1 to 4 fix the wire layout, and changing one breaks reading of bytes written with
   * the old numbering. A uint32 is held in a signed Integer, so wire values above 2147483647 read
   * back as negative numbers.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer envelope_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer envelope_owner_uid;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String envelope_desc;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer pay_type;

  public AliEnvelopeInfo(Integer envelope_id, Integer envelope_owner_uid, String envelope_desc,
      Integer pay_type) {
    this(envelope_id, envelope_owner_uid, envelope_desc, pay_type, ByteString.EMPTY);
  }

  /**
   * This is the main constructor; unknownFields holds the raw bytes of unrecognised tags gathered
   * by decode, and the four-argument form passes ByteString.EMPTY. No value is checked, so nulls
   * are stored as given.
   */
  public AliEnvelopeInfo(Integer envelope_id, Integer envelope_owner_uid, String envelope_desc,
      Integer pay_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.envelope_id = envelope_id;
    this.envelope_owner_uid = envelope_owner_uid;
    this.envelope_desc = envelope_desc;
    this.pay_type = pay_type;
  }

  /**
   * The fields and unknown bytes are copied into a fresh Builder, so a changed copy can be built
   * while this instance stays as it is.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.envelope_id = envelope_id;
    builder.envelope_owner_uid = envelope_owner_uid;
    builder.envelope_desc = envelope_desc;
    builder.pay_type = pay_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AliEnvelopeInfo)) return false;
    AliEnvelopeInfo o = (AliEnvelopeInfo) other;
    // Unknown bytes take part in equality, so two messages with equal fields but different
    // unrecognised data are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(envelope_id, o.envelope_id)
        && Internal.equals(envelope_owner_uid, o.envelope_owner_uid)
        && Internal.equals(envelope_desc, o.envelope_desc)
        && Internal.equals(pay_type, o.pay_type);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed, so a hash that
    // truly works out to 0 is recomputed on each call. Fields mix in tag order with multiplier 37,
    // and null counts as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (envelope_id != null ? envelope_id.hashCode() : 0);
      result = result * 37 + (envelope_owner_uid != null ? envelope_owner_uid.hashCode() : 0);
      result = result * 37 + (envelope_desc != null ? envelope_desc.hashCode() : 0);
      result = result * 37 + (pay_type != null ? pay_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (envelope_id != null) builder.append(", envelope_id=").append(envelope_id);
    if (envelope_owner_uid != null) builder.append(", envelope_owner_uid=").append(envelope_owner_uid);
    if (envelope_desc != null) builder.append(", envelope_desc=").append(envelope_desc);
    if (pay_type != null) builder.append(", pay_type=").append(pay_type);
    // Each present field adds a leading comma and space, and replace swaps the first two
    // characters for the class name. With only envelope_id=5 set, this gives
    // AliEnvelopeInfo{envelope_id=5}; with all fields null, replace on the empty buffer yields
    // AliEnvelopeInfo{}.
    return builder.replace(0, 2, "AliEnvelopeInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_AliEnvelopeInfo extends ProtoAdapter<AliEnvelopeInfo> {
    ProtoAdapter_AliEnvelopeInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, AliEnvelopeInfo.class);
    }

    @Override
    public int encodedSize(AliEnvelopeInfo value) {
      // This must match encode byte for byte, since a length prefix for this message is taken from
      // it. Each present field costs its key plus its value: envelope_id 5 is 1 key byte plus 1
      // varint byte = 2, and envelope_desc "ab" is 1 key + 1 length + 2 = 4.
      return (value.envelope_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.envelope_id) : 0)
          + (value.envelope_owner_uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.envelope_owner_uid) : 0)
          + (value.envelope_desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.envelope_desc) : 0)
          + (value.pay_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.pay_type) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AliEnvelopeInfo value) throws IOException {
      if (value.envelope_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.envelope_id);
      if (value.envelope_owner_uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.envelope_owner_uid);
      if (value.envelope_desc != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.envelope_desc);
      if (value.pay_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.pay_type);
      // Unknown bytes are written after the known fields, so re-encoding keeps them but may move
      // them relative to their place in the input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AliEnvelopeInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bounds. A repeated tag overwrites the
      // earlier value through the builder setter, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.envelope_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.envelope_owner_uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.envelope_desc(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.pay_type(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // An unrecognised tag is read raw by its wire type and kept rather than dropped, so
            // encode can pass it on.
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
    public AliEnvelopeInfo redact(AliEnvelopeInfo value) {
      // Only the unknown fields are cleared; none of the four fields is marked for redaction, so
      // all of them survive.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * The fields are public and mutable, and build never validates them, so any field left unset
   * ends up null in the message.
   */
  public static final class Builder extends Message.Builder<AliEnvelopeInfo, Builder> {
    public Integer envelope_id;

    public Integer envelope_owner_uid;

    public String envelope_desc;

    public Integer pay_type;

    public Builder() {
    }

    public Builder envelope_id(Integer envelope_id) {
      this.envelope_id = envelope_id;
      return this;
    }

    public Builder envelope_owner_uid(Integer envelope_owner_uid) {
      this.envelope_owner_uid = envelope_owner_uid;
      return this;
    }

    public Builder envelope_desc(String envelope_desc) {
      this.envelope_desc = envelope_desc;
      return this;
    }

    public Builder pay_type(Integer pay_type) {
      this.pay_type = pay_type;
      return this;
    }

    @Override
    public AliEnvelopeInfo build() {
      // buildUnknownFields gathers whatever decode or newBuilder added, and gives an empty
      // ByteString when nothing was added.
      return new AliEnvelopeInfo(envelope_id, envelope_owner_uid, envelope_desc, pay_type, buildUnknownFields());
    }
  }
}
