/*
 * Immutable request message with seven optional fields. pay_type and total_fee are uint32 values
 * held as Integer, and out_trade_no, desc, client_ip, open_id and product_id are strings, under
 * tags 1 to 7 in that order. Bytes for tags it does not know are kept alongside them. ADAPTER
 * turns instances into wire bytes and back: decode fills a Builder tag by tag and then builds it,
 * while encode and encodedSize visit tags 1 to 7 in order, skip null fields and write the unknown
 * bytes last. newBuilder copies all seven fields and the unknown bytes back into a Builder, and
 * the adapter's redact uses it too.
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

public final class RechargePayReq extends Message<RechargePayReq, RechargePayReq.Builder> {
  /**
   * One shared codec, passed to the Message superclass by the constructor so the base class
   * encodes and serializes through it.
   */
  public static final ProtoAdapter<RechargePayReq> ADAPTER = new ProtoAdapter_RechargePayReq();

  private static final long serialVersionUID = 0L;

  /**
   * Defaults are only constants here; decode and build never put them in place of a missing field,
   * so callers must handle null for any of the seven.
   */
  public static final Integer DEFAULT_PAY_TYPE = 0;

  /**
   * 支付类型
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer pay_type;

  public static final String DEFAULT_OUT_TRADE_NO = "";

  /**
   * 订单号
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String out_trade_no;

  /**
   * total_fee is decoded as a Java int, so a wire value above 2147483647 shows up as a negative
   * Integer.
   */
  public static final Integer DEFAULT_TOTAL_FEE = 0;

  /**
   * 总费用
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer total_fee;

  public static final String DEFAULT_DESC = "";

  /**
   * 商品描述
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String desc;

  public static final String DEFAULT_CLIENT_IP = "";

  /**
   * 客户端IP
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_ip;

  public static final String DEFAULT_OPEN_ID = "";

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String open_id;

  public static final String DEFAULT_PRODUCT_ID = "";

  /**
   * 商品ID
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String product_id;

  public RechargePayReq(Integer pay_type, String out_trade_no, Integer total_fee, String desc, String client_ip, String open_id, String product_id) {
    // Shortcut for a message with no unknown fields, using the empty byte string.
    this(pay_type, out_trade_no, total_fee, desc, client_ip, open_id, product_id, ByteString.EMPTY);
  }

  public RechargePayReq(Integer pay_type, String out_trade_no, Integer total_fee, String desc, String client_ip, String open_id, String product_id, ByteString unknownFields) {
    // The unknown bytes go to the superclass, which keeps them for unknownFields(), equality,
    // hashing and re-encoding.
    super(ADAPTER, unknownFields);
    this.pay_type = pay_type;
    this.out_trade_no = out_trade_no;
    this.total_fee = total_fee;
    this.desc = desc;
    this.client_ip = client_ip;
    this.open_id = open_id;
    this.product_id = product_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.pay_type = pay_type;
    builder.out_trade_no = out_trade_no;
    builder.total_fee = total_fee;
    builder.desc = desc;
    builder.client_ip = client_ip;
    builder.open_id = open_id;
    builder.product_id = product_id;
    // Keeps unknown fields, so a message rebuilt from this builder still writes them out.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RechargePayReq)) return false;
    RechargePayReq o = (RechargePayReq) other;
    // Both unknown bytes and all seven fields must match; Internal.equals counts two nulls as
    // equal, so unset fields on both sides do not break equality.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(pay_type, o.pay_type)
        && Internal.equals(out_trade_no, o.out_trade_no)
        && Internal.equals(total_fee, o.total_fee)
        && Internal.equals(desc, o.desc)
        && Internal.equals(client_ip, o.client_ip)
        && Internal.equals(open_id, o.open_id)
        && Internal.equals(product_id, o.product_id);
  }

  @Override
  public int hashCode() {
    // The cached value sits in the inherited hashCode field, and 0 means it has not been computed,
    // so a hash that really is 0 is worked out again on every call. Each null field adds 0 before
    // the next multiply by 37. With unknown-field hash h and only pay_type 2 set, the result is
    // (h*37+2)*37^6.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (pay_type != null ? pay_type.hashCode() : 0);
      result = result * 37 + (out_trade_no != null ? out_trade_no.hashCode() : 0);
      result = result * 37 + (total_fee != null ? total_fee.hashCode() : 0);
      result = result * 37 + (desc != null ? desc.hashCode() : 0);
      result = result * 37 + (client_ip != null ? client_ip.hashCode() : 0);
      result = result * 37 + (open_id != null ? open_id.hashCode() : 0);
      result = result * 37 + (product_id != null ? product_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (pay_type != null) builder.append(", pay_type=").append(pay_type);
    if (out_trade_no != null) builder.append(", out_trade_no=").append(out_trade_no);
    if (total_fee != null) builder.append(", total_fee=").append(total_fee);
    if (desc != null) builder.append(", desc=").append(desc);
    if (client_ip != null) builder.append(", client_ip=").append(client_ip);
    if (open_id != null) builder.append(", open_id=").append(open_id);
    if (product_id != null) builder.append(", product_id=").append(product_id);
    // Every present field starts with ", ", and replace(0, 2, …) turns the first of these into the
    // class name. When all seven fields are null the buffer is empty and the result is
    // RechargePayReq{}.
    return builder.replace(0, 2, "RechargePayReq{").append('}').toString();
  }

  private static final class ProtoAdapter_RechargePayReq extends ProtoAdapter<RechargePayReq> {
    ProtoAdapter_RechargePayReq() {
      // LENGTH_DELIMITED because a message inside another is written as a length prefix followed
      // by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, RechargePayReq.class);
    }

    @Override
    public int encodedSize(RechargePayReq value) {
      // Has to agree with encode exactly: only non-null fields are counted, each with its tag and
      // value size, and unknown bytes count at their stored length. A mismatch would throw off
      // length prefixes where this message is nested.
      return (value.pay_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.pay_type) : 0)
          + (value.out_trade_no != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.out_trade_no) : 0)
          + (value.total_fee != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.total_fee) : 0)
          + (value.desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.desc) : 0)
          + (value.client_ip != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.client_ip) : 0)
          + (value.open_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.open_id) : 0)
          + (value.product_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.product_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RechargePayReq value) throws IOException {
      if (value.pay_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.pay_type);
      if (value.out_trade_no != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.out_trade_no);
      if (value.total_fee != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.total_fee);
      if (value.desc != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.desc);
      if (value.client_ip != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.client_ip);
      if (value.open_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.open_id);
      if (value.product_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.product_id);
      // Unknown bytes go after the known tags, written exactly as kept, so a decode followed by an
      // encode keeps fields this class does not declare.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RechargePayReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reading stops when nextTag gives -1 at the end of the span opened by beginMessage. If a
      // tag appears twice, the setter runs twice and the later value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.pay_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.out_trade_no(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.total_fee(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.desc(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.client_ip(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.open_id(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.product_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognized tag is read with the raw adapter for its wire encoding and stored
            // through addUnknownField, so it is kept instead of failing the decode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the span opened by beginMessage with the same token; the two calls must stay paired
      // so that reading nested messages stays in step.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public RechargePayReq redact(RechargePayReq value) {
      // Redaction only drops unknown fields; none of the seven fields is cleared, including
      // client_ip and open_id.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable holder whose public fields and chainable setters can be set in any order and read back
   * before build.
   */
  public static final class Builder extends Message.Builder<RechargePayReq, Builder> {
    public Integer pay_type;

    public String out_trade_no;

    public Integer total_fee;

    public String desc;

    public String client_ip;

    public String open_id;

    public String product_id;

    public Builder() {
    }

    /**
     * 支付类型
     */
    public Builder pay_type(Integer pay_type) {
      this.pay_type = pay_type;
      return this;
    }

    /**
     * 订单号
     */
    public Builder out_trade_no(String out_trade_no) {
      this.out_trade_no = out_trade_no;
      return this;
    }

    /**
     * 总费用
     */
    public Builder total_fee(Integer total_fee) {
      this.total_fee = total_fee;
      return this;
    }

    /**
     * 商品描述
     */
    public Builder desc(String desc) {
      this.desc = desc;
      return this;
    }

    /**
     * 客户端IP
     */
    public Builder client_ip(String client_ip) {
      this.client_ip = client_ip;
      return this;
    }

    public Builder open_id(String open_id) {
      this.open_id = open_id;
      return this;
    }

    /**
     * 商品ID
     */
    public Builder product_id(String product_id) {
      this.product_id = product_id;
      return this;
    }

    @Override
    public RechargePayReq build() {
      // No field is checked, so build succeeds even when all seven are null. buildUnknownFields
      // joins any unknown fields added earlier into one byte string for the new message.
      return new RechargePayReq(pay_type, out_trade_no, total_fee, desc, client_ip, open_id, product_id, buildUnknownFields());
    }
  }
}
