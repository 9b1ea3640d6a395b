/*
 * Holds one withdrawal request as an immutable Wire protobuf message with six optional scalar
 * fields, and converts it to and from the protobuf wire format. Instances come from the
 * constructors or the nested Builder. The nested adapter writes each non-null field under its tag
 * and reads tags back into a Builder, whose build() produces the message. Tags the adapter does
 * not recognise are kept as unknown-field bytes: newBuilder() carries them, equals() and
 * hashCode() include them, encode() writes them back after the known fields, and redact() drops
 * them. A null field means the field is absent, so it is neither encoded nor printed.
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

public final class ApplyWithDrawReq extends Message<ApplyWithDrawReq, ApplyWithDrawReq.Builder> {
  /**
   * Proto default for trade_no; build() and the constructors leave unset fields null rather than
   * filling in this or the other DEFAULT_ values.
   */
  public static final String DEFAULT_TRADE_NO = "";

  private static final long serialVersionUID = 0L;

  /**
   * One adapter shared by every instance; the constructor passes it to Message, which uses it to
   * serialise this type.
   */
  public static final ProtoAdapter<ApplyWithDrawReq> ADAPTER = new ProtoAdapter_ApplyWithDrawReq();

  public static final Integer DEFAULT_UID = 0;

  public static final Integer DEFAULT_ACCOUNT_TYPE = 0;

  public static final String DEFAULT_ACCOUNT_ID = "";

  public static final String DEFAULT_ACCOUNT_NAME = "";

  public static final Integer DEFAULT_AMOUNT = 0;

  /**
   * Each tag number here must match the numbers used in encodedSize(), encode() and decode(),
   * because bytes encoded earlier are read back by these numbers.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String trade_no;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer uid;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer account_type;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String account_id;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String account_name;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer amount;

  public ApplyWithDrawReq(String trade_no, Integer uid, Integer account_type, String account_id, String account_name, Integer amount) {
    // Creates a message with no unknown fields, as needed when it is built in code rather than
    // decoded.
    this(trade_no, uid, account_type, account_id, account_name, amount, ByteString.EMPTY);
  }

  public ApplyWithDrawReq(String trade_no, Integer uid, Integer account_type, String account_id, String account_name, Integer amount, ByteString unknownFields) {
    // The unknownFields bytes hold values for unrecognised tags, so they survive a decode and
    // encode round trip.
    super(ADAPTER, unknownFields);
    this.trade_no = trade_no;
    this.uid = uid;
    this.account_type = account_type;
    this.account_id = account_id;
    this.account_name = account_name;
    this.amount = amount;
  }

  /**
   * Copies every field and the unknown-field bytes into a new Builder, so a changed copy can be
   * built while this immutable instance stays as it is.
   */
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.trade_no = trade_no;
    builder.uid = uid;
    builder.account_type = account_type;
    builder.account_id = account_id;
    builder.account_name = account_name;
    builder.amount = amount;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ApplyWithDrawReq)) return false;
    ApplyWithDrawReq o = (ApplyWithDrawReq) other;
    // Unknown fields are part of equality, so two messages with equal known fields but different
    // unrecognised bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(trade_no, o.trade_no)
        && Internal.equals(uid, o.uid)
        && Internal.equals(account_type, o.account_type)
        && Internal.equals(account_id, o.account_id)
        && Internal.equals(account_name, o.account_name)
        && Internal.equals(amount, o.amount);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the hashCode field inherited from Message, where 0 means not yet
    // computed, so a hash that really is 0 is simply recomputed on each call. Each step multiplies
    // by 37 and adds the field's hash, or 0 for a null field.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (trade_no != null ? trade_no.hashCode() : 0);
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
      result = result * 37 + (account_id != null ? account_id.hashCode() : 0);
      result = result * 37 + (account_name != null ? account_name.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (trade_no != null) builder.append(", trade_no=").append(trade_no);
    if (uid != null) builder.append(", uid=").append(uid);
    if (account_type != null) builder.append(", account_type=").append(account_type);
    if (account_id != null) builder.append(", account_id=").append(account_id);
    if (account_name != null) builder.append(", account_name=").append(account_name);
    if (amount != null) builder.append(", amount=").append(amount);
    // Each present field was prefixed with ", ", and replace swaps the first two characters for
    // the type name and brace; only uid=7 gives "ApplyWithDrawReq{uid=7}". With every field null
    // the builder is empty, replace clamps its end to length 0, and the result is
    // "ApplyWithDrawReq{}".
    return builder.replace(0, 2, "ApplyWithDrawReq{").append('}').toString();
  }

  private static final class ProtoAdapter_ApplyWithDrawReq extends ProtoAdapter<ApplyWithDrawReq> {
    ProtoAdapter_ApplyWithDrawReq() {
      // LENGTH_DELIMITED because, when this type is nested in another message, it is written as a
      // length prefix followed by its fields.
      super(FieldEncoding.LENGTH_DELIMITED, ApplyWithDrawReq.class);
    }

    @Override
    public int encodedSize(ApplyWithDrawReq value) {
      // Must agree byte for byte with encode(). Each non-null field adds its key plus its payload:
      // uid = 5 adds 2 bytes (key 0x10, varint 5), and trade_no = "ab" adds 4 (key, length 2, two
      // bytes). The unknown fields add their raw length.
      return (value.trade_no != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.trade_no) : 0)
          + (value.uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.uid) : 0)
          + (value.account_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.account_type) : 0)
          + (value.account_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.account_id) : 0)
          + (value.account_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.account_name) : 0)
          + (value.amount != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.amount) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ApplyWithDrawReq value) throws IOException {
      // Known fields are written in tag order and nulls are skipped; the retained unknown bytes
      // already carry their own keys and are appended last.
      if (value.trade_no != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trade_no);
      if (value.uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.uid);
      if (value.account_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.account_type);
      if (value.account_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.account_id);
      if (value.account_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.account_name);
      if (value.amount != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.amount);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ApplyWithDrawReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessage to restore the reader's
      // limit, so every field is read between the two calls.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A scalar tag seen twice overwrites the builder value, so the last occurrence in the
          // input wins.
          case 1: builder.trade_no(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.account_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.account_id(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.account_name(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.amount(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // For an unrecognised tag, the wire type selects a raw adapter that consumes the
            // value. The value is kept in the builder so that encode() can write it back
            // unchanged.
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
    public ApplyWithDrawReq redact(ApplyWithDrawReq value) {
      // No field is marked redacted, so redaction keeps all six values and only drops unknown
      // fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Fields can be set directly or through the chaining setters. Each build() call makes a new
   * message from the current values, so the builder can be reused.
   */
  public static final class Builder extends Message.Builder<ApplyWithDrawReq, Builder> {
    public String trade_no;

    public Integer uid;

    public Integer account_type;

    public String account_id;

    public String account_name;

    public Integer amount;

    public Builder() {
    }

    public Builder trade_no(String trade_no) {
      this.trade_no = trade_no;
      return this;
    }

    public Builder uid(Integer uid) {
      this.uid = uid;
      return this;
    }

    public Builder account_type(Integer account_type) {
      this.account_type = account_type;
      return this;
    }

    public Builder account_id(String account_id) {
      this.account_id = account_id;
      return this;
    }

    public Builder account_name(String account_name) {
      this.account_name = account_name;
      return this;
    }

    public Builder amount(Integer amount) {
      this.amount = amount;
      return this;
    }

    @Override
    public ApplyWithDrawReq build() {
      return new ApplyWithDrawReq(trade_no, uid, account_type, account_id, account_name, amount, buildUnknownFields());
    }
  }
}
