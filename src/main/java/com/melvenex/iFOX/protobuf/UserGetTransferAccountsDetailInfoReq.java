/*
 * Holds a request message with an unsigned transfer id under tag 1 and an opaque byte payload
 * under tag 32, read and written through the Wire runtime. The nested Builder gathers values, and
 * build() passes them with any unknown fields to the three-argument constructor; newBuilder goes
 * the other way. ADAPTER writes non-null fields followed by the kept unknown bytes. It decodes tag
 * by tag into a Builder until the message ends. It uses the same tag-32 byte field layout as
 * UserGetTransferAccountsDetailInfoAns.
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

public final class UserGetTransferAccountsDetailInfoReq extends Message<UserGetTransferAccountsDetailInfoReq, UserGetTransferAccountsDetailInfoReq.Builder> {
  public static final ProtoAdapter<UserGetTransferAccountsDetailInfoReq> ADAPTER = new ProtoAdapter_UserGetTransferAccountsDetailInfoReq();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are declared but never applied, so an unset transfer_id stays null rather than
   * 0.
   */
  public static final Integer DEFAULT_TRANSFER_ID = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * UINT32 is unsigned on the wire but held in a signed Integer, so values above 2147483647 read
   * back negative; for example, 4294967295 appears as -1.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer transfer_id;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UserGetTransferAccountsDetailInfoReq(Integer transfer_id, ByteString attach_data) {
    // ByteString.EMPTY stands for no unknown fields.
    this(transfer_id, attach_data, ByteString.EMPTY);
  }

  public UserGetTransferAccountsDetailInfoReq(Integer transfer_id, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.transfer_id = transfer_id;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.transfer_id = transfer_id;
    builder.attach_data = attach_data;
    // Unknown fields are carried over so that rebuilding a decoded message keeps tags this class
    // does not know.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserGetTransferAccountsDetailInfoReq)) return false;
    UserGetTransferAccountsDetailInfoReq o = (UserGetTransferAccountsDetailInfoReq) other;
    // Unknown bytes take part in equality, so messages that differ only in unrecognised fields are
    // not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(transfer_id, o.transfer_id)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means not yet computed, so a true hash of 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (transfer_id != null ? transfer_id.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (transfer_id != null) builder.append(", transfer_id=").append(transfer_id);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // The first two characters are the leading ", " of the first present field, replaced by the
    // class name; if no field is set, the result is just the name followed by "{}".
    return builder.replace(0, 2, "UserGetTransferAccountsDetailInfoReq{").append('}').toString();
  }

  private static final class ProtoAdapter_UserGetTransferAccountsDetailInfoReq extends ProtoAdapter<UserGetTransferAccountsDetailInfoReq> {
    ProtoAdapter_UserGetTransferAccountsDetailInfoReq() {
      super(FieldEncoding.LENGTH_DELIMITED, UserGetTransferAccountsDetailInfoReq.class);
    }

    @Override
    public int encodedSize(UserGetTransferAccountsDetailInfoReq value) {
      // The result must match the bytes encode writes, since an enclosing message uses it as the
      // length prefix.
      return (value.transfer_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.transfer_id) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGetTransferAccountsDetailInfoReq value) throws IOException {
      if (value.transfer_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.transfer_id);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGetTransferAccountsDetailInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bound set by beginMessage is reached, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.transfer_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // Unrecognised tags are read raw by wire type and stored, so re-encoding preserves them.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // A repeated tag overwrites the earlier value, so the last one in the input wins.
      return builder.build();
    }

    @Override
    public UserGetTransferAccountsDetailInfoReq redact(UserGetTransferAccountsDetailInfoReq value) {
      Builder builder = value.newBuilder();
      // No field here is marked for redaction, so redaction only strips the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<UserGetTransferAccountsDetailInfoReq, Builder> {
    public Integer transfer_id;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder transfer_id(Integer transfer_id) {
      this.transfer_id = transfer_id;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserGetTransferAccountsDetailInfoReq build() {
      // Nothing is validated here, so a missing transfer_id is built as null.
      return new UserGetTransferAccountsDetailInfoReq(transfer_id, attach_data, buildUnknownFields());
    }
  }
}
