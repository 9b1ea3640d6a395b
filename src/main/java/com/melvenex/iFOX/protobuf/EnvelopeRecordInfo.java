/*
 * Defines an immutable Wire protobuf message with eight optional unsigned 32-bit fields of an
 * envelope record, plus any tags read from the wire that it does not recognise. Instances come
 * from the constructors, from Builder.build, or from ADAPTER.decode, and newBuilder copies a
 * message back into a Builder so a changed copy can be built. The nested adapter writes each
 * non-null field under its tag 1 to 8 and then the retained unknown bytes. Decoding reverses this,
 * so a round trip keeps tags this class does not declare. encodedSize has to count exactly the
 * bytes that encode writes.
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

public final class EnvelopeRecordInfo extends Message<EnvelopeRecordInfo, EnvelopeRecordInfo.Builder> {
  /**
   * Single shared adapter that the Message base class is given in the constructor; it serialises,
   * sizes, decodes and redacts every instance of this type.
   */
  public static final ProtoAdapter<EnvelopeRecordInfo> ADAPTER = new ProtoAdapter_EnvelopeRecordInfo();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_ENVELOPE_ID = 0;

  public static final Integer DEFAULT_ENVELOPE_OWNER_UID = 0;

  public static final Integer DEFAULT_ENVELOPE_IS_SPECIFY = 0;

  public static final Integer DEFAULT_TIME = 0;

  public static final Integer DEFAULT_AMOUNT = 0;

  public static final Integer DEFAULT_ENVELOPE_TOTAL_COUNT = 0;

  public static final Integer DEFAULT_ENVELOPE_GETTED_COUNT = 0;

  public static final Integer DEFAULT_ENVELOPE_STATE = 0;

  /**
   * 红包编号
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer envelope_id;

  /**
   * 红包主人uid
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer envelope_owner_uid;

  /**
   * 是否是指定性红包
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer envelope_is_specify;

  /**
   * 红包发放时间
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer time;

  /**
   * 红包发放金额
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer amount;

  /**
   * 红包发放总数
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer envelope_total_count;

  /**
   * 红包被领取的数量
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer envelope_getted_count;

  /**
   * 红包状态
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer envelope_state;

  /**
   * Convenience constructor for messages built in code; it carries no unknown fields, so only the
   * eight declared fields are encoded.
   */
  public EnvelopeRecordInfo(Integer envelope_id, Integer envelope_owner_uid,
      Integer envelope_is_specify, Integer time, Integer amount, Integer envelope_total_count,
      Integer envelope_getted_count, Integer envelope_state) {
    this(envelope_id, envelope_owner_uid, envelope_is_specify, time, amount, envelope_total_count, envelope_getted_count, envelope_state, ByteString.EMPTY);
  }

  /**
   * A null field means the tag is absent: it is skipped when encoding and in toString, and it is
   * not replaced by the matching DEFAULT constant.
   */
  public EnvelopeRecordInfo(Integer envelope_id, Integer envelope_owner_uid,
      Integer envelope_is_specify, Integer time, Integer amount, Integer envelope_total_count,
      Integer envelope_getted_count, Integer envelope_state, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.envelope_id = envelope_id;
    this.envelope_owner_uid = envelope_owner_uid;
    this.envelope_is_specify = envelope_is_specify;
    this.time = time;
    this.amount = amount;
    this.envelope_total_count = envelope_total_count;
    this.envelope_getted_count = envelope_getted_count;
    this.envelope_state = envelope_state;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.envelope_id = envelope_id;
    builder.envelope_owner_uid = envelope_owner_uid;
    builder.envelope_is_specify = envelope_is_specify;
    builder.time = time;
    builder.amount = amount;
    builder.envelope_total_count = envelope_total_count;
    builder.envelope_getted_count = envelope_getted_count;
    builder.envelope_state = envelope_state;
    // Unknown fields are copied as well, so building from this Builder keeps any unrecognised tags
    // that came from the wire.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EnvelopeRecordInfo)) return false;
    EnvelopeRecordInfo o = (EnvelopeRecordInfo) other;
    // Unknown fields are compared first, so two messages with equal declared fields but different
    // unrecognised bytes are not equal; null equals only null.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(envelope_id, o.envelope_id)
        && Internal.equals(envelope_owner_uid, o.envelope_owner_uid)
        && Internal.equals(envelope_is_specify, o.envelope_is_specify)
        && Internal.equals(time, o.time)
        && Internal.equals(amount, o.amount)
        && Internal.equals(envelope_total_count, o.envelope_total_count)
        && Internal.equals(envelope_getted_count, o.envelope_getted_count)
        && Internal.equals(envelope_state, o.envelope_state);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // message whose hash really is 0 is recomputed on each call but still gives the same value.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field is folded in as result * 37 + value, since an Integer hashes to its own value;
      // for example a running result r with envelope_id 5 becomes 37r + 5. A null field adds 0,
      // the same as a field set to 0, and equals still tells those apart.
      result = result * 37 + (envelope_id != null ? envelope_id.hashCode() : 0);
      result = result * 37 + (envelope_owner_uid != null ? envelope_owner_uid.hashCode() : 0);
      result = result * 37 + (envelope_is_specify != null ? envelope_is_specify.hashCode() : 0);
      result = result * 37 + (time != null ? time.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (envelope_total_count != null ? envelope_total_count.hashCode() : 0);
      result = result * 37 + (envelope_getted_count != null ? envelope_getted_count.hashCode() : 0);
      result = result * 37 + (envelope_state != null ? envelope_state.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds a leading ", " separator, and null fields are left out entirely.
    if (envelope_id != null) builder.append(", envelope_id=").append(envelope_id);
    if (envelope_owner_uid != null) builder.append(", envelope_owner_uid=").append(envelope_owner_uid);
    if (envelope_is_specify != null) builder.append(", envelope_is_specify=").append(envelope_is_specify);
    if (time != null) builder.append(", time=").append(time);
    if (amount != null) builder.append(", amount=").append(amount);
    if (envelope_total_count != null) builder.append(", envelope_total_count=").append(envelope_total_count);
    if (envelope_getted_count != null) builder.append(", envelope_getted_count=").append(envelope_getted_count);
    if (envelope_state != null) builder.append(", envelope_state=").append(envelope_state);
    // Replacing the first two characters swaps the first ", " for the class name and brace, so
    // envelope_id 7 and amount 100 give EnvelopeRecordInfo{envelope_id=7, amount=100}; with every
    // field null the builder is empty, the end index is clamped, and the result is
    // EnvelopeRecordInfo{}.
    return builder.replace(0, 2, "EnvelopeRecordInfo{").append('}').toString();
  }

  /**
   * Mutable, unsynchronised counterpart of the message; each setter returns the Builder itself so
   * calls can be chained before build.
   */
  public static final class Builder extends Message.Builder<EnvelopeRecordInfo, Builder> {
    public Integer envelope_id;

    public Integer envelope_owner_uid;

    public Integer envelope_is_specify;

    public Integer time;

    public Integer amount;

    public Integer envelope_total_count;

    public Integer envelope_getted_count;

    public Integer envelope_state;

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

    public Builder envelope_is_specify(Integer envelope_is_specify) {
      this.envelope_is_specify = envelope_is_specify;
      return this;
    }

    public Builder time(Integer time) {
      this.time = time;
      return this;
    }

    public Builder amount(Integer amount) {
      this.amount = amount;
      return this;
    }

    public Builder envelope_total_count(Integer envelope_total_count) {
      this.envelope_total_count = envelope_total_count;
      return this;
    }

    public Builder envelope_getted_count(Integer envelope_getted_count) {
      this.envelope_getted_count = envelope_getted_count;
      return this;
    }

    public Builder envelope_state(Integer envelope_state) {
      this.envelope_state = envelope_state;
      return this;
    }

    @Override
    public EnvelopeRecordInfo build() {
      // Each build makes a new immutable message from the current field values and the unknown
      // fields gathered so far; later setter calls do not affect messages already built.
      return new EnvelopeRecordInfo(envelope_id, envelope_owner_uid, envelope_is_specify, time, amount, envelope_total_count, envelope_getted_count, envelope_state, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EnvelopeRecordInfo extends ProtoAdapter<EnvelopeRecordInfo> {
    ProtoAdapter_EnvelopeRecordInfo() {
      // LENGTH_DELIMITED means that when this message is nested in another one, it is written as a
      // length prefix followed by its field bytes.
      super(FieldEncoding.LENGTH_DELIMITED, EnvelopeRecordInfo.class);
    }

    @Override
    public int encodedSize(EnvelopeRecordInfo value) {
      int size = 0;
      // UINT32 keeps an unsigned 32-bit value in a Java Integer, so wire values above 2147483647
      // show up here as negative numbers; the size counts both the tag and the varint.
      if (value.envelope_id != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.envelope_id);
      if (value.envelope_owner_uid != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.envelope_owner_uid);
      if (value.envelope_is_specify != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.envelope_is_specify);
      if (value.time != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.time);
      if (value.amount != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.amount);
      if (value.envelope_total_count != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.envelope_total_count);
      if (value.envelope_getted_count != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.envelope_getted_count);
      if (value.envelope_state != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(8, value.envelope_state);
      // The unknown bytes are added unchanged because encode writes them back verbatim after the
      // declared fields.
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, EnvelopeRecordInfo value) throws IOException {
      // The null checks and tag order mirror encodedSize; a field added to one method but not the
      // other would make the length prefix disagree with the written bytes.
      if (value.envelope_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.envelope_id);
      if (value.envelope_owner_uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.envelope_owner_uid);
      if (value.envelope_is_specify != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.envelope_is_specify);
      if (value.time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.time);
      if (value.amount != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.amount);
      if (value.envelope_total_count != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.envelope_total_count);
      if (value.envelope_getted_count != null) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.envelope_getted_count);
      if (value.envelope_state != null) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.envelope_state);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EnvelopeRecordInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage marks where this message's bytes end; nextTag returns -1 at
      // that limit, and endMessage needs the same token.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag that appears more than once simply overwrites the earlier value, so the last
          // occurrence wins.
          case 1: builder.envelope_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.envelope_owner_uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.envelope_is_specify(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.time(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.amount(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.envelope_total_count(ProtoAdapter.UINT32.decode(reader)); break;
          case 7: builder.envelope_getted_count(ProtoAdapter.UINT32.decode(reader)); break;
          case 8: builder.envelope_state(ProtoAdapter.UINT32.decode(reader)); break;
          // Any tag other than 1 to 8 is read with the raw adapter for its wire encoding and
          // stored, so re-encoding the message writes it out again.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Tags that never appeared stay null in the built message rather than defaulting to 0.
      return builder.build();
    }

    @Override
    public EnvelopeRecordInfo redact(EnvelopeRecordInfo value) {
      // Redaction only removes the unknown fields; all eight declared fields are kept as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
