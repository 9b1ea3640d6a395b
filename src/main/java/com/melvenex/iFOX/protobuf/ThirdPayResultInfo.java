/*
 * Holds one immutable protobuf message carrying a payment result: a result code and text, a
 * payment type, two trade-number strings, an amount and a state, all optional. Wire maps it to and
 * from the wire format. The Builder collects values, either from callers or from the nested
 * adapter's decode loop, and build passes them to the full constructor together with any
 * unrecognized field bytes. The adapter's encodedSize and encode visit tags 1 to 7 in the same
 * order and skip null fields, and redact only drops the unrecognized bytes.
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

public final class ThirdPayResultInfo extends Message<ThirdPayResultInfo, ThirdPayResultInfo.Builder> {
  /**
   * Passed to every instance through the superclass constructor, so message-level encoding is
   * delegated to ProtoAdapter_ThirdPayResultInfo.
   */
  public static final ProtoAdapter<ThirdPayResultInfo> ADAPTER = new ProtoAdapter_ThirdPayResultInfo();

  private static final long serialVersionUID = 0L;

  /**
   * None of the DEFAULT_ constants is applied by this class: an unset field stays null rather than
   * 0 or an empty string, and encode omits it.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final Integer DEFAULT_PAY_TYPE = 0;

  public static final String DEFAULT_OUT_TRADE_NO = "";

  public static final String DEFAULT_PAY_TRADE_NO = "";

  public static final Integer DEFAULT_AMOUNT = 0;

  public static final Integer DEFAULT_PAY_STATE = 0;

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

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer pay_type;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String out_trade_no;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pay_trade_no;

  /**
   * UINT32 values are held in a signed Integer, so wire values at or above 2^31 read back as
   * negative: 4294967295 becomes -1. The same holds for tags 1, 3 and 7.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer amount;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer pay_state;

  public ThirdPayResultInfo(Integer result_code, String result_string, Integer pay_type, String out_trade_no, String pay_trade_no, Integer amount, Integer pay_state) {
    // Shortcut for callers with no unrecognized fields, passing ByteString.EMPTY in their place.
    this(result_code, result_string, pay_type, out_trade_no, pay_trade_no, amount, pay_state, ByteString.EMPTY);
  }

  public ThirdPayResultInfo(Integer result_code, String result_string, Integer pay_type, String out_trade_no, String pay_trade_no, Integer amount, Integer pay_state, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.pay_type = pay_type;
    this.out_trade_no = out_trade_no;
    this.pay_trade_no = pay_trade_no;
    this.amount = amount;
    this.pay_state = pay_state;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.pay_type = pay_type;
    builder.out_trade_no = out_trade_no;
    builder.pay_trade_no = pay_trade_no;
    builder.amount = amount;
    builder.pay_state = pay_state;
    // Unknown fields are carried into the builder so that build reproduces them; redact calls this
    // method and then clears them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ThirdPayResultInfo)) return false;
    ThirdPayResultInfo o = (ThirdPayResultInfo) other;
    // Unrecognized bytes count toward equality, so messages that differ only in unknown fields are
    // not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(pay_type, o.pay_type)
        && Internal.equals(out_trade_no, o.out_trade_no)
        && Internal.equals(pay_trade_no, o.pay_trade_no)
        && Internal.equals(amount, o.amount)
        && Internal.equals(pay_state, o.pay_state);
  }

  @Override
  public int hashCode() {
    // Reads the hash cached in the field inherited from Message. Because 0 also means not
    // computed, an actual hash of 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null adding 0 and int
      // overflow wrapping. With only result_code=2 set and an unknown-field hash h, the result
      // ends as h*37^7 + 2*37^6.
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (pay_type != null ? pay_type.hashCode() : 0);
      result = result * 37 + (out_trade_no != null ? out_trade_no.hashCode() : 0);
      result = result * 37 + (pay_trade_no != null ? pay_trade_no.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (pay_state != null ? pay_state.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (pay_type != null) builder.append(", pay_type=").append(pay_type);
    if (out_trade_no != null) builder.append(", out_trade_no=").append(out_trade_no);
    if (pay_trade_no != null) builder.append(", pay_trade_no=").append(pay_trade_no);
    if (amount != null) builder.append(", amount=").append(amount);
    if (pay_state != null) builder.append(", pay_state=").append(pay_state);
    // Each present field adds a leading ", ", and the first two characters are then replaced by
    // the class prefix, so result_code=0 and pay_state=2 give "ThirdPayResultInfo{result_code=0,
    // pay_state=2}". With no field set the builder is empty, replace clamps to length 0, and the
    // result is "ThirdPayResultInfo{}".
    return builder.replace(0, 2, "ThirdPayResultInfo{").append('}').toString();
  }

  /**
   * Public fields let decode and newBuilder assign values directly. Each setter only assigns and
   * returns this for chaining, without checking ranges or nulls.
   */
  public static final class Builder extends Message.Builder<ThirdPayResultInfo, Builder> {
    public Integer result_code;

    public String result_string;

    public Integer pay_type;

    public String out_trade_no;

    public String pay_trade_no;

    public Integer amount;

    public Integer pay_state;

    public Builder() {
    }

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    public Builder pay_type(Integer pay_type) {
      this.pay_type = pay_type;
      return this;
    }

    public Builder out_trade_no(String out_trade_no) {
      this.out_trade_no = out_trade_no;
      return this;
    }

    public Builder pay_trade_no(String pay_trade_no) {
      this.pay_trade_no = pay_trade_no;
      return this;
    }

    public Builder amount(Integer amount) {
      this.amount = amount;
      return this;
    }

    public Builder pay_state(Integer pay_state) {
      this.pay_state = pay_state;
      return this;
    }

    @Override
    public ThirdPayResultInfo build() {
      // buildUnknownFields supplies the bytes gathered by addUnknownField during decode, or
      // carried over by newBuilder.
      return new ThirdPayResultInfo(result_code, result_string, pay_type, out_trade_no, pay_trade_no, amount, pay_state, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ThirdPayResultInfo extends ProtoAdapter<ThirdPayResultInfo> {
    ProtoAdapter_ThirdPayResultInfo() {
      // Embedded ThirdPayResultInfo values are written with a length prefix, hence
      // LENGTH_DELIMITED.
      super(FieldEncoding.LENGTH_DELIMITED, ThirdPayResultInfo.class);
    }

    @Override
    public int encodedSize(ThirdPayResultInfo value) {
      // Must match encode exactly: seven conditional tagged sizes in tag order, plus the raw
      // unknown-field byte count, since encode writes those bytes unchanged.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.pay_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.pay_type) : 0)
          + (value.out_trade_no != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.out_trade_no) : 0)
          + (value.pay_trade_no != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.pay_trade_no) : 0)
          + (value.amount != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.amount) : 0)
          + (value.pay_state != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.pay_state) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ThirdPayResultInfo value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.pay_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.pay_type);
      if (value.out_trade_no != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.out_trade_no);
      if (value.pay_trade_no != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.pay_trade_no);
      if (value.amount != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.amount);
      if (value.pay_state != null) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.pay_state);
      // Unknown fields follow all known tags, so their position relative to known fields can
      // change after a decode/encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ThirdPayResultInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1 at the end of the region opened by beginMessage. If
      // a tag repeats, the later value replaces the earlier one because the setters just assign.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.pay_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.out_trade_no(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.pay_trade_no(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.amount(ProtoAdapter.UINT32.decode(reader)); break;
          case 7: builder.pay_state(ProtoAdapter.UINT32.decode(reader)); break;
          // An unrecognized tag is decoded by the raw adapter for its peeked wire type and stored
          // with that tag and encoding, so encode can write it back.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage takes the token returned by beginMessage, so the two calls must stay paired
      // around the tag loop.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ThirdPayResultInfo redact(ThirdPayResultInfo value) {
      // No field here is handled as redacted, so all seven values survive and only the
      // unknown-field bytes are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
