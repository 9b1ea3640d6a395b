/*
 * Models a reply that carries a result code and text, a list of recharge items, a description, a
 * minimum and maximum amount, and opaque attached bytes, and converts it to and from protocol
 * buffer wire format with the Wire library. A message cannot be changed once built. To change one,
 * call newBuilder, which copies the fields into a mutable Builder, then call build to get a new
 * message. The nested adapter's decode fills a fresh Builder tag by tag and builds it once the
 * reader reaches the end of the message. encode and encodedSize walk the same fields in tag order
 * and add any kept unknown bytes last.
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
import java.util.List;

import okio.ByteString;

public final class UserGetRechargeItemListInfoAns extends Message<UserGetRechargeItemListInfoAns, UserGetRechargeItemListInfoAns.Builder> {
  /**
   * Shared codec instance; the constructor hands it to the Message superclass, so encoding a reply
   * goes through this adapter.
   */
  public static final ProtoAdapter<UserGetRechargeItemListInfoAns> ADAPTER = new ProtoAdapter_UserGetRechargeItemListInfoAns();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied anywhere in this class. A field left unset stays null,
   * is skipped when encoding, and decodes back as null, not as its default.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final Integer DEFAULT_RECHARGE_AMOUNT_MIN = 0;

  public static final Integer DEFAULT_RECHARGE_AMOUNT_MAX = 0;

  public static final String DEFAULT_RECHARGE_DESC = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Wire tag 1 as uint32, held in a signed Integer, so a wire value above 2147483647 reads as
   * negative in Java; the two amount fields follow the same rule.
   */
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

  /**
   * Repeated tag 3: each occurrence on the wire is one RechargeItemInfo message, and decode
   * appends one list element per occurrence in wire order.
   */
  @WireField(
      tag = 3,
      adapter = "com.melvenex.iFOX.protobuf.RechargeItemInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<RechargeItemInfo> recharge_item_infos;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String recharge_desc;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer recharge_amount_min;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer recharge_amount_max;

  /**
   * Tag 32 needs a two-byte key: (32 << 3) | 2 = 258, which is above the one-byte varint limit of
   * 127.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Builds a message with no unknown fields.
   */
  public UserGetRechargeItemListInfoAns(Integer result_code, String result_string, List<RechargeItemInfo> recharge_item_infos, String recharge_desc, Integer recharge_amount_min, Integer recharge_amount_max, ByteString attach_data) {
    this(result_code, result_string, recharge_item_infos, recharge_desc, recharge_amount_min, recharge_amount_max, attach_data, ByteString.EMPTY);
  }

  public UserGetRechargeItemListInfoAns(Integer result_code, String result_string, List<RechargeItemInfo> recharge_item_infos, String recharge_desc, Integer recharge_amount_min, Integer recharge_amount_max, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    // The list is copied into an immutable list, so later changes to the caller's or a builder's
    // list do not alter this message.
    this.recharge_item_infos = Internal.immutableCopyOf("recharge_item_infos", recharge_item_infos);
    this.recharge_desc = recharge_desc;
    this.recharge_amount_min = recharge_amount_min;
    this.recharge_amount_max = recharge_amount_max;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    // The builder gets its own mutable copy, so appending to it leaves this message's list as it
    // was.
    builder.recharge_item_infos = Internal.copyOf("recharge_item_infos", recharge_item_infos);
    builder.recharge_desc = recharge_desc;
    builder.recharge_amount_min = recharge_amount_min;
    builder.recharge_amount_max = recharge_amount_max;
    builder.attach_data = attach_data;
    // Unknown fields are carried over so a rebuilt message re-encodes them unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserGetRechargeItemListInfoAns)) return false;
    UserGetRechargeItemListInfoAns o = (UserGetRechargeItemListInfoAns) other;
    // Unknown fields are compared as well, so two replies with equal known fields but different
    // unrecognised bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(recharge_item_infos, o.recharge_item_infos)
        && Internal.equals(recharge_desc, o.recharge_desc)
        && Internal.equals(recharge_amount_min, o.recharge_amount_min)
        && Internal.equals(recharge_amount_max, o.recharge_amount_max)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
    // message whose hash really is 0 is recomputed on every call, which gives the same result
    // because the fields are final.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      // A null list adds 1 here where the other null fields add 0.
      result = result * 37 + (recharge_item_infos != null ? recharge_item_infos.hashCode() : 1);
      result = result * 37 + (recharge_desc != null ? recharge_desc.hashCode() : 0);
      result = result * 37 + (recharge_amount_min != null ? recharge_amount_min.hashCode() : 0);
      result = result * 37 + (recharge_amount_max != null ? recharge_amount_max.hashCode() : 0);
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
    if (recharge_item_infos != null) builder.append(", recharge_item_infos=").append(recharge_item_infos);
    if (recharge_desc != null) builder.append(", recharge_desc=").append(recharge_desc);
    if (recharge_amount_min != null) builder.append(", recharge_amount_min=").append(recharge_amount_min);
    if (recharge_amount_max != null) builder.append(", recharge_amount_max=").append(recharge_amount_max);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each part begins with ", ", so replacing the first two characters drops the leading
    // separator before the braces are added.
    return builder.replace(0, 2, "UserGetRechargeItemListInfoAns{").append('}').toString();
  }

  /**
   * Mutable staging area: fields are public, setters return this for chaining, and only the list
   * setter checks its argument before build creates the message.
   */
  public static final class Builder extends Message.Builder<UserGetRechargeItemListInfoAns, Builder> {
    public Integer result_code;

    public String result_string;

    public List<RechargeItemInfo> recharge_item_infos;

    public String recharge_desc;

    public Integer recharge_amount_min;

    public Integer recharge_amount_max;

    public ByteString attach_data;

    public Builder() {
      // Starts with an empty mutable list because decode appends tag-3 items to it directly;
      // without it the first item would hit a null list.
      recharge_item_infos = Internal.newMutableList();
    }

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    /**
     * Rejects null elements and then keeps the caller's list object itself; the copy is made
     * later, in build, by the message constructor.
     */
    public Builder recharge_item_infos(List<RechargeItemInfo> recharge_item_infos) {
      Internal.checkElementsNotNull(recharge_item_infos);
      this.recharge_item_infos = recharge_item_infos;
      return this;
    }

    public Builder recharge_desc(String recharge_desc) {
      this.recharge_desc = recharge_desc;
      return this;
    }

    public Builder recharge_amount_min(Integer recharge_amount_min) {
      this.recharge_amount_min = recharge_amount_min;
      return this;
    }

    public Builder recharge_amount_max(Integer recharge_amount_max) {
      this.recharge_amount_max = recharge_amount_max;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserGetRechargeItemListInfoAns build() {
      // buildUnknownFields collects whatever decode or newBuilder added through addUnknownField or
      // addUnknownFields.
      return new UserGetRechargeItemListInfoAns(result_code, result_string, recharge_item_infos, recharge_desc, recharge_amount_min, recharge_amount_max, attach_data, buildUnknownFields());
    }
  }

  /**
   * Registered as LENGTH_DELIMITED, the encoding a message has when nested inside another message.
   */
  private static final class ProtoAdapter_UserGetRechargeItemListInfoAns extends ProtoAdapter<UserGetRechargeItemListInfoAns> {
    ProtoAdapter_UserGetRechargeItemListInfoAns() {
      super(FieldEncoding.LENGTH_DELIMITED, UserGetRechargeItemListInfoAns.class);
    }

    @Override
    public int encodedSize(UserGetRechargeItemListInfoAns value) {
      // Must match encode byte for byte, with the same null checks, the same tags and the raw
      // unknown bytes, because Wire uses this size for the length prefix of a nested message.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + RechargeItemInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.recharge_item_infos)
          + (value.recharge_desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.recharge_desc) : 0)
          + (value.recharge_amount_min != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.recharge_amount_min) : 0)
          + (value.recharge_amount_max != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.recharge_amount_max) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGetRechargeItemListInfoAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.recharge_item_infos != null) RechargeItemInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.recharge_item_infos);
      if (value.recharge_desc != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.recharge_desc);
      if (value.recharge_amount_min != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.recharge_amount_min);
      if (value.recharge_amount_max != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.recharge_amount_max);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields go last, after the known fields, as the raw bytes they were read as.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGetRechargeItemListInfoAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage enclose the read: nextTag returns -1 at the end of this
      // message's bounds, and endMessage must get the same token back before returning.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A scalar tag that appears more than once is overwritten by its setter, so the last
          // value wins.
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.recharge_item_infos.add(RechargeItemInfo.ADAPTER.decode(reader)); break;
          case 4: builder.recharge_desc(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.recharge_amount_min(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.recharge_amount_max(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // Any tag this class does not know is read raw according to its wire encoding and kept,
          // so encode can write it back.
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
    public UserGetRechargeItemListInfoAns redact(UserGetRechargeItemListInfoAns value) {
      // Only the nested items are passed through their own adapter's redaction, and unknown fields
      // are dropped. No field here is marked redacted, so the scalar and byte fields stay
      // unchanged.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.recharge_item_infos, RechargeItemInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
