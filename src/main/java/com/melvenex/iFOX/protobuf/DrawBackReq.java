/*
 * Holds a four-field refund request: a numeric pay type, the merchant order number, the refund
 * amount and a merchant-chosen refund request number. It converts the request to and from protobuf
 * bytes through the Wire runtime. Messages are immutable. Builder gathers values through chained
 * setters, build freezes them, and newBuilder copies a message back for changes. The nested
 * adapter decodes into a Builder, while encodedSize and encode walk tags 1 to 4 in order and then
 * append any unknown bytes.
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

public final class DrawBackReq extends Message<DrawBackReq, DrawBackReq.Builder> {
  /**
   * Single adapter passed to the base Message, so encoding and size computation go through the
   * same code.
   */
  public static final ProtoAdapter<DrawBackReq> ADAPTER = new ProtoAdapter_DrawBackReq();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_PAY_TYPE = 0;

  public static final String DEFAULT_OUT_TRADE_NO = "";

  public static final Integer DEFAULT_REFUND_AMOUNT = 0;

  public static final String DEFAULT_OUT_REQUEST_NO = "";

  /**
   * Unset means null; a null field is left out of the encoded bytes and out of toString.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer pay_type;

  /**
   * 商家订单号
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String out_trade_no;

  /**
   * 退款金额
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer refund_amount;

  /**
   * 商家自定义退款单号
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String out_request_no;

  public DrawBackReq(Integer pay_type, String out_trade_no, Integer refund_amount, String out_request_no) {
    // Starts with no unknown fields, so only the four known tags will be encoded.
    this(pay_type, out_trade_no, refund_amount, out_request_no, ByteString.EMPTY);
  }

  public DrawBackReq(Integer pay_type, String out_trade_no, Integer refund_amount, String out_request_no, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.pay_type = pay_type;
    this.out_trade_no = out_trade_no;
    this.refund_amount = refund_amount;
    this.out_request_no = out_request_no;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.pay_type = pay_type;
    builder.out_trade_no = out_trade_no;
    builder.refund_amount = refund_amount;
    builder.out_request_no = out_request_no;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DrawBackReq)) return false;
    DrawBackReq o = (DrawBackReq) other;
    // Unknown fields are compared too, so a request decoded with extra tags differs from one built
    // with the same four values.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(pay_type, o.pay_type)
        && Internal.equals(out_trade_no, o.out_trade_no)
        && Internal.equals(refund_amount, o.refund_amount)
        && Internal.equals(out_request_no, o.out_request_no);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field; a computed value of 0 looks uncached and is
    // recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      // Folding each field with 37 makes the hash depend on field order as well as on values.
      result = unknownFields().hashCode();
      result = result * 37 + (pay_type != null ? pay_type.hashCode() : 0);
      result = result * 37 + (out_trade_no != null ? out_trade_no.hashCode() : 0);
      result = result * 37 + (refund_amount != null ? refund_amount.hashCode() : 0);
      result = result * 37 + (out_request_no != null ? out_request_no.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (pay_type != null) builder.append(", pay_type=").append(pay_type);
    if (out_trade_no != null) builder.append(", out_trade_no=").append(out_trade_no);
    if (refund_amount != null) builder.append(", refund_amount=").append(refund_amount);
    if (out_request_no != null) builder.append(", out_request_no=").append(out_request_no);
    // The leading ", " of the first present field is replaced by the class name. For example,
    // refund_amount 100 alone gives "DrawBackReq{refund_amount=100}".
    return builder.replace(0, 2, "DrawBackReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DrawBackReq, Builder> {
    public Integer pay_type;

    public String out_trade_no;

    public Integer refund_amount;

    public String out_request_no;

    public Builder() {
    }

    public Builder pay_type(Integer pay_type) {
      this.pay_type = pay_type;
      return this;
    }

    /**
     * 商家订单号
     */
    public Builder out_trade_no(String out_trade_no) {
      this.out_trade_no = out_trade_no;
      return this;
    }

    /**
     * 退款金额
     */
    public Builder refund_amount(Integer refund_amount) {
      this.refund_amount = refund_amount;
      return this;
    }

    /**
     * 商家自定义退款单号
     */
    public Builder out_request_no(String out_request_no) {
      this.out_request_no = out_request_no;
      return this;
    }

    @Override
    public DrawBackReq build() {
      // Unknown fields added by decode or newBuilder survive here; a Builder made with the plain
      // constructor yields none.
      return new DrawBackReq(pay_type, out_trade_no, refund_amount, out_request_no, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DrawBackReq extends ProtoAdapter<DrawBackReq> {
    ProtoAdapter_DrawBackReq() {
      super(FieldEncoding.LENGTH_DELIMITED, DrawBackReq.class);
    }

    @Override
    public int encodedSize(DrawBackReq value) {
      // Each present field costs one tag byte plus its value. refund_amount 100 takes 1 + 1 = 2
      // bytes, and 300 takes 1 + 2 = 3 because its varint needs two bytes. out_trade_no "ABC"
      // takes tag 1 + length 1 + 3 = 5 bytes.
      return (value.pay_type != null ? UINT32.encodedSizeWithTag(1, value.pay_type) : 0)
          + (value.out_trade_no != null ? STRING.encodedSizeWithTag(2, value.out_trade_no) : 0)
          + (value.refund_amount != null ? UINT32.encodedSizeWithTag(3, value.refund_amount) : 0)
          + (value.out_request_no != null ? STRING.encodedSizeWithTag(4, value.out_request_no) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DrawBackReq value) throws IOException {
      if (value.pay_type != null) UINT32.encodeWithTag(writer, 1, value.pay_type);
      if (value.out_trade_no != null) STRING.encodeWithTag(writer, 2, value.out_trade_no);
      if (value.refund_amount != null) UINT32.encodeWithTag(writer, 3, value.refund_amount);
      if (value.out_request_no != null) STRING.encodeWithTag(writer, 4, value.out_request_no);
      // Unknown bytes go last, after tags 1 to 4, whatever their position in the input was.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DrawBackReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag yields -1 once the reader passes the end of the message opened by beginMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.pay_type(UINT32.decode(reader)); break;
          case 2: builder.out_trade_no(STRING.decode(reader)); break;
          // The uint32 value is kept in a signed Integer, so amounts above 2147483647 on the wire
          // decode as negative numbers.
          case 3: builder.refund_amount(UINT32.decode(reader)); break;
          case 4: builder.out_request_no(STRING.decode(reader)); break;
          default: {
            // Any other tag is read raw by its wire type and stored, so re-encoding keeps it
            // rather than losing it.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the bounds opened with the matching token from beginMessage.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DrawBackReq redact(DrawBackReq value) {
      Builder builder = value.newBuilder();
      // None of the four fields is marked redacted, so only the unknown fields are dropped and the
      // order number and amount remain.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
