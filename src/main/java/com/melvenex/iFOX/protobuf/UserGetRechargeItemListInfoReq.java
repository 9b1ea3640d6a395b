/*
 * Models a request whose only known field is an opaque byte payload under tag 32, and converts it
 * to and from protocol buffer wire format with the Wire library. A message cannot be changed once
 * built. newBuilder copies the payload and unknown fields into a Builder, and build makes a new
 * message. The nested adapter decodes by reading tags until the reader reports the end, keeping
 * tag 32 and storing every other tag as an unknown field. encode writes the payload and then those
 * unknown bytes.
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

public final class UserGetRechargeItemListInfoReq extends Message<UserGetRechargeItemListInfoReq, UserGetRechargeItemListInfoReq.Builder> {
  public static final ProtoAdapter<UserGetRechargeItemListInfoReq> ADAPTER = new ProtoAdapter_UserGetRechargeItemListInfoReq();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by the constructor: an unset payload stays null and is left off the wire.
   */
  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UserGetRechargeItemListInfoReq(ByteString attach_data) {
    this(attach_data, ByteString.EMPTY);
  }

  /**
   * unknownFields holds raw bytes for tags this class does not know, so a request can be passed on
   * without losing them.
   */
  public UserGetRechargeItemListInfoReq(ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserGetRechargeItemListInfoReq)) return false;
    UserGetRechargeItemListInfoReq o = (UserGetRechargeItemListInfoReq) other;
    // Unknown fields count toward equality, so equal payloads with different unrecognised bytes
    // are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Lazily cached in the inherited hashCode field, where 0 means not yet computed; a true hash
    // of 0 is simply recomputed each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // With attach_data null nothing is appended, replace clamps its end to the empty length, and
    // the result is just the class name and "{}".
    return builder.replace(0, 2, "UserGetRechargeItemListInfoReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserGetRechargeItemListInfoReq, Builder> {
    public ByteString attach_data;

    public Builder() {
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserGetRechargeItemListInfoReq build() {
      return new UserGetRechargeItemListInfoReq(attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserGetRechargeItemListInfoReq extends ProtoAdapter<UserGetRechargeItemListInfoReq> {
    ProtoAdapter_UserGetRechargeItemListInfoReq() {
      super(FieldEncoding.LENGTH_DELIMITED, UserGetRechargeItemListInfoReq.class);
    }

    @Override
    public int encodedSize(UserGetRechargeItemListInfoReq value) {
      // Example: a 3-byte payload costs 2 key bytes (tag 32 with length-delimited type encodes as
      // 258), 1 length byte and 3 data bytes, 6 in all, plus any unknown bytes.
      return (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGetRechargeItemListInfoReq value) throws IOException {
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGetRechargeItemListInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 32 overwrites the earlier one, so the last payload wins.
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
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
    public UserGetRechargeItemListInfoReq redact(UserGetRechargeItemListInfoReq value) {
      // Redaction here only drops unknown fields; attach_data is kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
