/*
 * Carries a recharge payment result as an immutable Wire protobuf message with six optional scalar
 * fields. Callers create instances with the constructors or the nested Builder, and ADAPTER
 * converts them to and from bytes: decode fills a Builder tag by tag and then calls build(), while
 * encode writes each non-null field in tag order and then appends any unknown fields kept from
 * decoding. Because unknown fields are kept this way, they survive a decode and re-encode round
 * trip. A null field is treated as absent everywhere: it is not encoded, not printed, and it does
 * not equal a field holding 0 or an empty string.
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

public final class RechargePayResultAns extends Message<RechargePayResultAns, RechargePayResultAns.Builder> {
  /**
   * The single codec for this type, used for all encoding and decoding; each instance also hands
   * it to the Message base in its constructor.
   */
  public static final ProtoAdapter<RechargePayResultAns> ADAPTER = new ProtoAdapter_RechargePayResultAns();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final String DEFAULT_THIRD_PAY_TRADE_NO = "";

  public static final Integer DEFAULT_PAY_STATE = 0;

  public static final Integer DEFAULT_PAY_TYPE = 0;

  public static final Integer DEFAULT_AMOUNT = 0;

  /**
   * 返回码
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
  )
  public final Integer result_code;

  /**
   * 结果描述
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String result_string;

  /**
   * 第三方交易号
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
  )
  public final String third_pay_trade_no;

  /**
   * 交易结果
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 4
  )
  public final Integer pay_state;

  /**
   * 支付类型
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 5
  )
  public final Integer pay_type;

  /**
   * 充值金额
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 6
  )
  public final Integer amount;

  /**
   * Builds a message with no unknown fields; any argument may be null, meaning that field is
   * absent and will not be written.
   */
  public RechargePayResultAns(Integer result_code, String result_string,
      String third_pay_trade_no, Integer pay_state, Integer pay_type, Integer amount) {
    this(result_code, result_string, third_pay_trade_no, pay_state, pay_type, amount, ByteString.EMPTY);
  }

  /**
   * Stores each value as given, with no defaulting and no range check, so a null stays null and
   * the DEFAULT_ constants are not applied here.
   */
  public RechargePayResultAns(Integer result_code, String result_string,
      String third_pay_trade_no, Integer pay_state, Integer pay_type, Integer amount,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.third_pay_trade_no = third_pay_trade_no;
    this.pay_state = pay_state;
    this.pay_type = pay_type;
    this.amount = amount;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.third_pay_trade_no = third_pay_trade_no;
    builder.pay_state = pay_state;
    builder.pay_type = pay_type;
    builder.amount = amount;
    // Passes the unknown fields on to the builder, so newBuilder().build() yields a message that
    // still has them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RechargePayResultAns)) return false;
    RechargePayResultAns o = (RechargePayResultAns) other;
    // Unknown fields take part in equality, so two messages with the same six values but different
    // unknown bytes are unequal; a null field equals only another null.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(third_pay_trade_no, o.third_pay_trade_no)
        && Internal.equals(pay_state, o.pay_state)
        && Internal.equals(pay_type, o.pay_type)
        && Internal.equals(amount, o.amount);
  }

  @Override
  public int hashCode() {
    // hashCode is the field inherited from Message, where 0 means not yet computed; the fields are
    // final, so the result can be cached, but a hash that really comes out as 0 is recomputed on
    // every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with a null adding 0; for
      // example, a running value of 10 and a result_code of 5 give 10 * 37 + 5 = 375.
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (third_pay_trade_no != null ? third_pay_trade_no.hashCode() : 0);
      result = result * 37 + (pay_state != null ? pay_state.hashCode() : 0);
      result = result * 37 + (pay_type != null ? pay_type.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (third_pay_trade_no != null) builder.append(", third_pay_trade_no=").append(third_pay_trade_no);
    if (pay_state != null) builder.append(", pay_state=").append(pay_state);
    if (pay_type != null) builder.append(", pay_type=").append(pay_type);
    if (amount != null) builder.append(", amount=").append(amount);
    // Every appended piece starts with ", ", and replacing the first two characters swaps that
    // leading separator for the type name; result_code 0 and amount 100 print as
    // RechargePayResultAns{result_code=0, amount=100}, and with all fields null the empty buffer
    // becomes RechargePayResultAns{}.
    return builder.replace(0, 2, "RechargePayResultAns{").append('}').toString();
  }

  /**
   * A mutable collector used both by callers and by decode; its fields are public and each setter
   * returns this for chaining.
   */
  public static final class Builder extends Message.Builder<RechargePayResultAns, Builder> {
    public Integer result_code;

    public String result_string;

    public String third_pay_trade_no;

    public Integer pay_state;

    public Integer pay_type;

    public Integer amount;

    public Builder() {
    }

    /**
     * 返回码
     */
    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    /**
     * 结果描述
     */
    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    /**
     * 第三方交易号
     */
    public Builder third_pay_trade_no(String third_pay_trade_no) {
      this.third_pay_trade_no = third_pay_trade_no;
      return this;
    }

    /**
     * 交易结果
     */
    public Builder pay_state(Integer pay_state) {
      this.pay_state = pay_state;
      return this;
    }

    /**
     * 支付类型
     */
    public Builder pay_type(Integer pay_type) {
      this.pay_type = pay_type;
      return this;
    }

    /**
     * 充值金额
     */
    public Builder amount(Integer amount) {
      this.amount = amount;
      return this;
    }

    @Override
    public RechargePayResultAns build() {
      // Passes the current values as they are, nulls included, together with any unknown fields
      // added during decoding or carried over by newBuilder(); each call creates a new message.
      return new RechargePayResultAns(result_code, result_string, third_pay_trade_no, pay_state, pay_type, amount, buildUnknownFields());
    }
  }

  /**
   * Serializes the message as a length-delimited protobuf value, so when it is nested in another
   * message it appears as a tag, a length, and then these field bytes.
   */
  private static final class ProtoAdapter_RechargePayResultAns extends ProtoAdapter<RechargePayResultAns> {
    ProtoAdapter_RechargePayResultAns() {
      super(FieldEncoding.LENGTH_DELIMITED, RechargePayResultAns.class);
    }

    /**
     * The result must match exactly the bytes that encode writes, because it serves as the length
     * prefix when this message is nested; any field skipped here when null must also be skipped in
     * encode.
     */
    @Override
    public int encodedSize(RechargePayResultAns value) {
      // For example, a result_code of 5 costs one tag byte plus one varint byte, 2 bytes in all,
      // while an amount of 300 costs one tag byte plus two varint bytes, 3 bytes in all.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.third_pay_trade_no != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.third_pay_trade_no) : 0)
          + (value.pay_state != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.pay_state) : 0)
          + (value.pay_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.pay_type) : 0)
          + (value.amount != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.amount) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RechargePayResultAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.third_pay_trade_no != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.third_pay_trade_no);
      if (value.pay_state != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.pay_state);
      if (value.pay_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.pay_type);
      if (value.amount != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.amount);
      // Unknown fields are already tagged raw bytes and are always written after the known ones,
      // whatever their position was in the input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RechargePayResultAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be given to endMessage, so the reader can confirm it
      // consumed exactly this message's bytes and can return to any enclosing message.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up; if a tag occurs twice, the later
      // value overwrites the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.third_pay_trade_no(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.pay_state(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.pay_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.amount(ProtoAdapter.UINT32.decode(reader)); break;
          // Tags other than 1 to 6 are read in their raw wire form and kept on the builder, so
          // fields this class does not know pass through unchanged when the message is re-encoded.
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

    /**
     * Returns a copy without unknown fields; none of the six known fields is marked for redaction,
     * so all of them are kept.
     */
    @Override
    public RechargePayResultAns redact(RechargePayResultAns value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
