/*
 * Immutable protobuf message with two unsigned 32-bit fields (tags 1 and 2) and an opaque byte
 * payload (tag 32), built through a nested Builder and read and written by a private adapter.
 * decode feeds each tag it reads into a Builder and then calls build. encode and encodedSize walk
 * the same three fields in tag order and then add the preserved unknown bytes, so the two must
 * agree byte for byte. newBuilder copies an instance back into a Builder for editing. Any field
 * may be null, which means absent and is skipped on write.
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

/**
 * 接受转账
 */
public final class UserRecvTransferAccountsReq extends Message<UserRecvTransferAccountsReq, UserRecvTransferAccountsReq.Builder> {
  public static final ProtoAdapter<UserRecvTransferAccountsReq> ADAPTER = new ProtoAdapter_UserRecvTransferAccountsReq();

  private static final long serialVersionUID = 0L;

  /**
   * Decoding and the constructors leave an absent field null; they never put these default values
   * in its place.
   */
  public static final Integer DEFAULT_OPERATE_TYPE = 0;

  public static final Integer DEFAULT_TRANSFER_ID = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 操作
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer operate_type;

  /**
   * 转账ID
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer transfer_id;

  /**
   * Field number 32 is above 15, so its key (32 << 3 | 2 = 258) needs two varint bytes on the
   * wire, while the keys for tags 1 and 2 need one byte each.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UserRecvTransferAccountsReq(Integer operate_type, Integer transfer_id, ByteString attach_data) {
    this(operate_type, transfer_id, attach_data, ByteString.EMPTY);
  }

  public UserRecvTransferAccountsReq(Integer operate_type, Integer transfer_id, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.operate_type = operate_type;
    this.transfer_id = transfer_id;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.operate_type = operate_type;
    builder.transfer_id = transfer_id;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserRecvTransferAccountsReq)) return false;
    UserRecvTransferAccountsReq o = (UserRecvTransferAccountsReq) other;
    // Unknown fields are compared too, so two messages with the same known values but different
    // unrecognised extra bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(operate_type, o.operate_type)
        && Internal.equals(transfer_id, o.transfer_id)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // hashCode is the inherited cache field, where 0 means not yet computed. The fields are final,
    // so a cached value stays valid, and a result that happens to be 0 is just recomputed on each
    // call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (operate_type != null ? operate_type.hashCode() : 0);
      result = result * 37 + (transfer_id != null ? transfer_id.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (operate_type != null) builder.append(", operate_type=").append(operate_type);
    if (transfer_id != null) builder.append(", transfer_id=").append(transfer_id);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each present field was appended with a leading comma and space, and replacing the first two
    // characters swaps that prefix for the class name. When every field is null the builder is
    // empty, and the result is UserRecvTransferAccountsReq{}.
    return builder.replace(0, 2, "UserRecvTransferAccountsReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserRecvTransferAccountsReq, Builder> {
    public Integer operate_type;

    public Integer transfer_id;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 操作
     */
    public Builder operate_type(Integer operate_type) {
      this.operate_type = operate_type;
      return this;
    }

    /**
     * 转账ID
     */
    public Builder transfer_id(Integer transfer_id) {
      this.transfer_id = transfer_id;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserRecvTransferAccountsReq build() {
      return new UserRecvTransferAccountsReq(operate_type, transfer_id, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserRecvTransferAccountsReq extends ProtoAdapter<UserRecvTransferAccountsReq> {
    ProtoAdapter_UserRecvTransferAccountsReq() {
      super(FieldEncoding.LENGTH_DELIMITED, UserRecvTransferAccountsReq.class);
    }

    @Override
    public int encodedSize(UserRecvTransferAccountsReq value) {
      // Example: operate_type 1 costs 1 key byte plus 1 value byte = 2, transfer_id 300 costs 1 +
      // 2 = 3, and a 5-byte attach_data costs 2 key + 1 length + 5 = 8, giving 13 plus any unknown
      // bytes. A negative Integer is written as unsigned and takes 5 value bytes.
      return (value.operate_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.operate_type) : 0)
          + (value.transfer_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.transfer_id) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserRecvTransferAccountsReq value) throws IOException {
      if (value.operate_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.operate_type);
      if (value.transfer_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.transfer_id);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields go last, after the known tags, so a decode and re-encode keeps their bytes
      // but may move them relative to the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserRecvTransferAccountsReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes opened by beginMessage are used up. A tag seen twice
      // calls its setter again, so the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.operate_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.transfer_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire type and stored in the
            // builder, so it survives when the message is encoded again.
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
    public UserRecvTransferAccountsReq redact(UserRecvTransferAccountsReq value) {
      // Only unknown fields are dropped; operate_type, transfer_id and attach_data are carried
      // through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
