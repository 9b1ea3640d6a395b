/*
 * Holds the reply to a recharge request as an immutable protobuf message: a result code and text,
 * a pay type, an order number, pay info and an opaque payload. ADAPTER converts it to and from
 * wire bytes. Decoding fills a Builder field by field and calls build(). Encoding writes the
 * non-null fields in tag order 1 to 5, then 32, then any unknown fields kept from decoding, so
 * tags this type does not recognise survive a decode and re-encode.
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

public final class UserRechargeAppointItemAns extends Message<UserRechargeAppointItemAns, UserRechargeAppointItemAns.Builder> {
  public static final ProtoAdapter<UserRechargeAppointItemAns> ADAPTER = new ProtoAdapter_UserRechargeAppointItemAns();
  /**
   * These defaults are never applied by decode or build; a reply without result_code yields null,
   * not 0, so readers must handle null themselves.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;
  public static final String DEFAULT_RESULT_STRING = "";
  public static final Integer DEFAULT_PAY_TYPE = 0;
  public static final String DEFAULT_RECHARGE_ORDER_NO = "";
  public static final String DEFAULT_PAY_INFO = "";
  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
  private static final long serialVersionUID = 0L;

  /**
   * 返回码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * 返回说明
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  /**
   * 充值类型
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer pay_type;

  /**
   * 充值订单号
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String recharge_order_no;

  /**
   * 支付信息
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pay_info;

  /**
   * 附加数据
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UserRechargeAppointItemAns(Integer result_code, String result_string, Integer pay_type,
      String recharge_order_no, String pay_info, ByteString attach_data) {
    // Starts with no unknown fields, for replies built directly in code.
    this(result_code, result_string, pay_type, recharge_order_no, pay_info, attach_data, ByteString.EMPTY);
  }

  public UserRechargeAppointItemAns(Integer result_code, String result_string, Integer pay_type,
      String recharge_order_no, String pay_info, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.pay_type = pay_type;
    this.recharge_order_no = recharge_order_no;
    this.pay_info = pay_info;
    this.attach_data = attach_data;
  }

  /**
   * Gives a Builder holding copies of all six field references plus the unknown fields, so a
   * changed copy can be built without touching this reply.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.pay_type = pay_type;
    builder.recharge_order_no = recharge_order_no;
    builder.pay_info = pay_info;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserRechargeAppointItemAns)) return false;
    UserRechargeAppointItemAns o = (UserRechargeAppointItemAns) other;
    // Unknown fields are compared first, so replies equal in all six known fields still differ if
    // they carried different unrecognised tags.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(pay_type, o.pay_type)
        && Internal.equals(recharge_order_no, o.recharge_order_no)
        && Internal.equals(pay_info, o.pay_info)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means not yet cached; each field is folded in as result * 37 + its hash, with null
    // counting as 0, so the field order here fixes the value.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (pay_type != null ? pay_type.hashCode() : 0);
      result = result * 37 + (recharge_order_no != null ? recharge_order_no.hashCode() : 0);
      result = result * 37 + (pay_info != null ? pay_info.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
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
    if (recharge_order_no != null) builder.append(", recharge_order_no=").append(recharge_order_no);
    if (pay_info != null) builder.append(", pay_info=").append(pay_info);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Only non-null fields appear; a reply holding just result_code 0 prints as
    // "UserRechargeAppointItemAns{result_code=0}".
    return builder.replace(0, 2, "UserRechargeAppointItemAns{").append('}').toString();
  }

  /**
   * Setters just store the value with no checks, so build() accepts any mix of null fields.
   */
  public static final class Builder extends Message.Builder<UserRechargeAppointItemAns, Builder> {
    /**
     * 返回码
     */
    public Integer result_code;

    /**
     * 返回说明
     */
    public String result_string;

    /**
     * 充值类型
     */
    public Integer pay_type;

    /**
     * 充值订单号
     */
    public String recharge_order_no;

    /**
     * 支付信息
     */
    public String pay_info;

    /**
     * 附加数据
     */
    public ByteString attach_data;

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
     * 返回说明
     */
    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    /**
     * 充值类型
     */
    public Builder pay_type(Integer pay_type) {
      this.pay_type = pay_type;
      return this;
    }

    /**
     * 充值订单号
     */
    public Builder recharge_order_no(String recharge_order_no) {
      this.recharge_order_no = recharge_order_no;
      return this;
    }

    /**
     * 支付信息
     */
    public Builder pay_info(String pay_info) {
      this.pay_info = pay_info;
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
    public UserRechargeAppointItemAns build() {
      // buildUnknownFields gathers tags added by decode or copied over by newBuilder.
      return new UserRechargeAppointItemAns(result_code, result_string, pay_type, recharge_order_no, pay_info, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserRechargeAppointItemAns extends ProtoAdapter<UserRechargeAppointItemAns> {
    ProtoAdapter_UserRechargeAppointItemAns() {
      super(FieldEncoding.LENGTH_DELIMITED, UserRechargeAppointItemAns.class);
    }

    @Override
    public int encodedSize(UserRechargeAppointItemAns value) {
      // Each term must match the matching write in encode, or the length prefix written before
      // this message would be wrong.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.pay_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.pay_type) : 0)
          + (value.recharge_order_no != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.recharge_order_no) : 0)
          + (value.pay_info != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.pay_info) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserRechargeAppointItemAns value) throws IOException {
      // A field is skipped only when null, not when it equals its default, so result_code 0 still
      // costs 2 bytes (key plus one varint byte) and 300 costs 3.
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.pay_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.pay_type);
      if (value.recharge_order_no != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.recharge_order_no);
      if (value.pay_info != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.pay_info);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserRechargeAppointItemAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag returns -1 at the end of this message; a repeated tag replaces
      // the earlier value in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // UINT32 lands in a Java Integer, so a wire value above 2147483647 arrives as a negative
          // number.
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.pay_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.recharge_order_no(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.pay_info(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // The peeked wire type picks the raw adapter that consumes the unrecognised value
            // whole, keeping it for re-encoding and the reader in step.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the message opened by beginMessage using its token.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UserRechargeAppointItemAns redact(UserRechargeAppointItemAns value) {
      // All six known fields pass through unchanged; only the unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
