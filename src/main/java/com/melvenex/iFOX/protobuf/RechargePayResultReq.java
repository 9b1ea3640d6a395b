/*
 * Holds a payment type and a trade number as an immutable Wire protobuf message with two optional
 * fields. Instances come from the constructors or from the nested Builder. ADAPTER converts them
 * to and from protobuf bytes, and while decoding it keeps any unknown fields it meets so they are
 * written back out later. A field left null is neither encoded nor shown by toString.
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

public final class RechargePayResultReq extends Message<RechargePayResultReq, RechargePayResultReq.Builder> {
  public static final ProtoAdapter<RechargePayResultReq> ADAPTER = new ProtoAdapter_RechargePayResultReq();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_PAY_TYPE = 0;

  public static final String DEFAULT_OUT_TRADE_NO = "";

  /**
   * 支付类型
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
  )
  public final Integer pay_type;

  /**
   * 交易号
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String out_trade_no;

  public RechargePayResultReq(Integer pay_type, String out_trade_no) {
    this(pay_type, out_trade_no, ByteString.EMPTY);
  }

  /**
   * Keeps both values as given, null included; unknownFields holds raw tagged bytes that are
   * appended without change when the message is encoded.
   */
  public RechargePayResultReq(Integer pay_type, String out_trade_no, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.pay_type = pay_type;
    this.out_trade_no = out_trade_no;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.pay_type = pay_type;
    builder.out_trade_no = out_trade_no;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RechargePayResultReq)) return false;
    RechargePayResultReq o = (RechargePayResultReq) other;
    // Unknown bytes count toward equality, so a decoded message that carries extra fields is
    // unequal to one built with only the same two values.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(pay_type, o.pay_type)
        && Internal.equals(out_trade_no, o.out_trade_no);
  }

  @Override
  public int hashCode() {
    // Computed once and cached in the inherited hashCode field, where 0 means not yet computed;
    // for example, a running value of 3 and a pay_type of 2 give 3 * 37 + 2 = 113, and
    // out_trade_no is then folded in the same way.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (pay_type != null ? pay_type.hashCode() : 0);
      result = result * 37 + (out_trade_no != null ? out_trade_no.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (pay_type != null) builder.append(", pay_type=").append(pay_type);
    if (out_trade_no != null) builder.append(", out_trade_no=").append(out_trade_no);
    // Drops the leading ", " of the first piece; a pay_type of 1 with a null out_trade_no prints
    // as RechargePayResultReq{pay_type=1}.
    return builder.replace(0, 2, "RechargePayResultReq{").append('}').toString();
  }

  /**
   * Setters store values without any checks, so build() can produce a message in which either
   * field is null.
   */
  public static final class Builder extends Message.Builder<RechargePayResultReq, Builder> {
    public Integer pay_type;

    public String out_trade_no;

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
     * 交易号
     */
    public Builder out_trade_no(String out_trade_no) {
      this.out_trade_no = out_trade_no;
      return this;
    }

    @Override
    public RechargePayResultReq build() {
      return new RechargePayResultReq(pay_type, out_trade_no, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RechargePayResultReq extends ProtoAdapter<RechargePayResultReq> {
    ProtoAdapter_RechargePayResultReq() {
      super(FieldEncoding.LENGTH_DELIMITED, RechargePayResultReq.class);
    }

    /**
     * Adds the tagged size of each non-null field to the length of the unknown bytes, matching
     * encode byte for byte; a pay_type of 2 with a 10-character ASCII out_trade_no takes 2 + (1
     * tag + 1 length + 10) = 14 bytes.
     */
    @Override
    public int encodedSize(RechargePayResultReq value) {
      return (value.pay_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.pay_type) : 0)
          + (value.out_trade_no != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.out_trade_no) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RechargePayResultReq value) throws IOException {
      if (value.pay_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.pay_type);
      if (value.out_trade_no != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.out_trade_no);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RechargePayResultReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tag by tag until nextTag returns -1 at the end of this message; if a tag repeats,
      // the later value overwrites the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.pay_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.out_trade_no(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is decoded with the raw adapter for its wire type and kept as an unknown
          // field, so decoding does not fail and the field is re-encoded later.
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
     * Drops only the unknown fields; neither known field is marked for redaction, so both are
     * kept.
     */
    @Override
    public RechargePayResultReq redact(RechargePayResultReq value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
