/*
 * Defines the immutable protobuf request for a recharge list. It holds an optional unsigned 32-bit
 * local_flow_id_min in field 1 and opaque attach_data in field 32. The Builder collects values,
 * and build() freezes them together with any unknown fields. The private adapter behind ADAPTER
 * converts the message to and from bytes and keeps tags it does not recognise.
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

public final class UserGetRechargeListInfoReq extends Message<UserGetRechargeListInfoReq, UserGetRechargeListInfoReq.Builder> {
  public static final ProtoAdapter<UserGetRechargeListInfoReq> ADAPTER = new ProtoAdapter_UserGetRechargeListInfoReq();

  private static final long serialVersionUID = 0L;

  /**
   * The shown code never assigns these defaults: a field missing from the bytes stays null.
   */
  public static final Integer DEFAULT_LOCAL_FLOW_ID_MIN = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * An unsigned 32-bit value held in a Java Integer. Wire values above Integer.MAX_VALUE read as
   * negative, so 4294967295 arrives as -1.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer local_flow_id_min;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UserGetRechargeListInfoReq(Integer local_flow_id_min, ByteString attach_data) {
    // Used when there are no unknown fields to carry.
    this(local_flow_id_min, attach_data, ByteString.EMPTY);
  }

  public UserGetRechargeListInfoReq(Integer local_flow_id_min, ByteString attach_data,
                                    ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.local_flow_id_min = local_flow_id_min;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.local_flow_id_min = local_flow_id_min;
    builder.attach_data = attach_data;
    // Unknown fields are copied into the builder, so a request rebuilt from it still re-emits
    // them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserGetRechargeListInfoReq)) return false;
    UserGetRechargeListInfoReq o = (UserGetRechargeListInfoReq) other;
    // Unknown fields count toward equality, so requests that differ only in unrecognised tags are
    // not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(local_flow_id_min, o.local_flow_id_min)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning "not yet computed". A true hash of
    // 0 is therefore recomputed each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (local_flow_id_min != null ? local_flow_id_min.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (local_flow_id_min != null) builder.append(", local_flow_id_min=").append(local_flow_id_min);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // The first ", " is overwritten by the class prefix. With both fields null the builder is
    // empty, and the result is "UserGetRechargeListInfoReq{}".
    return builder.replace(0, 2, "UserGetRechargeListInfoReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserGetRechargeListInfoReq, Builder> {
    public Integer local_flow_id_min;

    public ByteString attach_data;

    /**
     * With no repeated field here, there is nothing to initialise.
     */
    public Builder() {
    }

    public Builder local_flow_id_min(Integer local_flow_id_min) {
      this.local_flow_id_min = local_flow_id_min;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserGetRechargeListInfoReq build() {
      // buildUnknownFields() supplies the tags collected during decode or carried over by
      // newBuilder().
      return new UserGetRechargeListInfoReq(local_flow_id_min, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserGetRechargeListInfoReq extends ProtoAdapter<UserGetRechargeListInfoReq> {
    ProtoAdapter_UserGetRechargeListInfoReq() {
      super(FieldEncoding.LENGTH_DELIMITED, UserGetRechargeListInfoReq.class);
    }

    @Override
    public int encodedSize(UserGetRechargeListInfoReq value) {
      // This must match encode byte for byte. For example, local_flow_id_min = 5 costs 1 key byte
      // + 1 value byte = 2. A 3-byte attach_data costs 2 key bytes + 1 length byte + 3 = 6, so the
      // total is 8 plus any unknown bytes.
      return (value.local_flow_id_min != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.local_flow_id_min) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGetRechargeListInfoReq value) throws IOException {
      // A null field is skipped entirely, so an unset value is absent from the bytes rather than
      // written as 0.
      if (value.local_flow_id_min != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.local_flow_id_min);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGetRechargeListInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // After beginMessage, nextTag yields -1 once this message's bytes are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.local_flow_id_min(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire type and stored, so
            // encode can write it back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage must receive the token from beginMessage to close this message's scope.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UserGetRechargeListInfoReq redact(UserGetRechargeListInfoReq value) {
      // Redaction here only drops unknown fields; local_flow_id_min and attach_data are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
