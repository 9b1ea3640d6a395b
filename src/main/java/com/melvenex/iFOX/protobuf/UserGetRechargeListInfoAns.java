/*
 * Defines the immutable protobuf answer to a recharge-list request. It carries a result code,
 * result text, a repeated list of RechargeDetailInfo entries and opaque attach data in field 32.
 * Values are set on the nested Builder, frozen by build() into the message, and converted to and
 * from bytes by the private adapter published as ADAPTER. decode fills a fresh Builder tag by tag
 * and then builds. Unknown tags read during decode stay on the message and are written back by
 * encode, so fields this schema does not define survive a pass through.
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

public final class UserGetRechargeListInfoAns extends Message<UserGetRechargeListInfoAns, UserGetRechargeListInfoAns.Builder> {
  /**
   * The one shared codec for this type; the full constructor hands it to the Message superclass.
   */
  public static final ProtoAdapter<UserGetRechargeListInfoAns> ADAPTER = new ProtoAdapter_UserGetRechargeListInfoAns();

  private static final long serialVersionUID = 0L;

  /**
   * The shown code never assigns these defaults: a field absent from the bytes stays null in the
   * decoded message.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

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
   * Repeated field: each element goes on the wire as its own tag-3 entry, and decode appends one
   * element per entry it meets.
   */
  @WireField(
      tag = 3,
      adapter = "com.melvenex.iFOX.protobuf.RechargeDetailInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<RechargeDetailInfo> recharge_detail_infos;

  /**
   * The wire key for tag 32 is (32 << 3) | 2 = 258, which needs two varint bytes, against one byte
   * for the tags 1 to 3.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UserGetRechargeListInfoAns(Integer result_code, String result_string,
                                    List<RechargeDetailInfo> recharge_detail_infos, ByteString attach_data) {
    // Used when there are no unknown fields to carry.
    this(result_code, result_string, recharge_detail_infos, attach_data, ByteString.EMPTY);
  }

  public UserGetRechargeListInfoAns(Integer result_code, String result_string,
                                    List<RechargeDetailInfo> recharge_detail_infos, ByteString attach_data,
                                    ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    // Internal.immutableCopyOf gives the message its own unmodifiable list, so later edits to the
    // caller's or builder's list cannot change a built message.
    this.recharge_detail_infos = Internal.immutableCopyOf("recharge_detail_infos", recharge_detail_infos);
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    // The builder gets a mutable copy, so edits made through it leave this message unchanged.
    builder.recharge_detail_infos = Internal.copyOf("recharge_detail_infos", recharge_detail_infos);
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserGetRechargeListInfoAns)) return false;
    UserGetRechargeListInfoAns o = (UserGetRechargeListInfoAns) other;
    // Unknown fields take part in equality: two answers with the same known fields but different
    // unknown bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(recharge_detail_infos, o.recharge_detail_infos)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means "not yet computed". A
    // message whose hash really is 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (recharge_detail_infos != null ? recharge_detail_infos.hashCode() : 1);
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
    if (recharge_detail_infos != null) builder.append(", recharge_detail_infos=").append(recharge_detail_infos);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // replace(0, 2, …) overwrites the leading ", " of the first appended field. For example, only
    // result_code = 5 yields "UserGetRechargeListInfoAns{result_code=5}".
    return builder.replace(0, 2, "UserGetRechargeListInfoAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserGetRechargeListInfoAns, Builder> {
    public Integer result_code;

    public String result_string;

    public List<RechargeDetailInfo> recharge_detail_infos;

    public ByteString attach_data;

    public Builder() {
      // The list starts empty and mutable so that decode can add() to it directly.
      recharge_detail_infos = Internal.newMutableList();
    }

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    public Builder recharge_detail_infos(List<RechargeDetailInfo> recharge_detail_infos) {
      // Null elements are rejected before the list is stored. The list is kept as given until
      // build() copies it.
      Internal.checkElementsNotNull(recharge_detail_infos);
      this.recharge_detail_infos = recharge_detail_infos;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserGetRechargeListInfoAns build() {
      // buildUnknownFields() returns the tags gathered through addUnknownField during decode, or
      // those carried over by newBuilder().
      return new UserGetRechargeListInfoAns(result_code, result_string, recharge_detail_infos, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserGetRechargeListInfoAns extends ProtoAdapter<UserGetRechargeListInfoAns> {
    ProtoAdapter_UserGetRechargeListInfoAns() {
      super(FieldEncoding.LENGTH_DELIMITED, UserGetRechargeListInfoAns.class);
    }

    @Override
    public int encodedSize(UserGetRechargeListInfoAns value) {
      // This must count exactly the bytes that encode writes. Null scalars add 0, and an empty
      // list adds nothing.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + RechargeDetailInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.recharge_detail_infos)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGetRechargeListInfoAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.recharge_detail_infos != null) RechargeDetailInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.recharge_detail_infos);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields are written raw after the known ones, so the bytes read in decode are
      // emitted again unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGetRechargeListInfoAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // After beginMessage, nextTag returns -1 at the end of this message's bytes, which ends the
      // loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // Each occurrence appends rather than replaces, so three tag-3 entries give a
          // three-element list.
          case 3: builder.recharge_detail_infos.add(RechargeDetailInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // For an unrecognised tag, the value is read with the raw adapter for its wire type.
            // The bytes are then kept as an unknown field instead of being dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage must be paired with the token from beginMessage to close this message's scope
      // in the reader.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UserGetRechargeListInfoAns redact(UserGetRechargeListInfoAns value) {
      Builder builder = value.newBuilder();
      // Each list element is redacted through RechargeDetailInfo's adapter, and unknown fields are
      // dropped. result_code, result_string and attach_data are kept as they are.
      Internal.redactElements(builder.recharge_detail_infos, RechargeDetailInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
