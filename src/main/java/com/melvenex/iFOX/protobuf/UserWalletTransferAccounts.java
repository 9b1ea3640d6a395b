/*
 * Holds one optional nested TransferAccountsDetailInfo under tag 1 as an immutable protobuf
 * message for the Wire library. Values come from the constructors, from Builder, or from
 * ADAPTER.decode, which feeds each tag into a Builder and then builds it. newBuilder copies an
 * instance back into a Builder for edits. Unknown tags met while decoding are kept as raw bytes,
 * so re-encoding writes them again, while redact drops them and redacts the nested record through
 * that record's own adapter.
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

public final class UserWalletTransferAccounts extends Message<UserWalletTransferAccounts, UserWalletTransferAccounts.Builder> {
  /**
   * Every constructor passes this adapter to the base Message, so all encoding of this type goes
   * through this one instance.
   */
  public static final ProtoAdapter<UserWalletTransferAccounts> ADAPTER = new ProtoAdapter_UserWalletTransferAccounts();

  private static final long serialVersionUID = 0L;

  /**
   * 转账信息
   */
  @WireField(
      tag = 1,
      adapter = "com.melvenex.iFOX.protobuf.TransferAccountsDetailInfo#ADAPTER"
  )
  public final TransferAccountsDetailInfo transfer_detail_info;

  public UserWalletTransferAccounts(TransferAccountsDetailInfo transfer_detail_info) {
    this(transfer_detail_info, ByteString.EMPTY);
  }

  public UserWalletTransferAccounts(TransferAccountsDetailInfo transfer_detail_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.transfer_detail_info = transfer_detail_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.transfer_detail_info = transfer_detail_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserWalletTransferAccounts)) return false;
    UserWalletTransferAccounts o = (UserWalletTransferAccounts) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(transfer_detail_info, o.transfer_detail_info);
  }

  @Override
  public int hashCode() {
    // The cached hashCode uses 0 to mean not yet computed, so a hash that really comes out as 0 is
    // recomputed on each call; caching is sound because this class's fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (transfer_detail_info != null ? transfer_detail_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (transfer_detail_info != null) builder.append(", transfer_detail_info=").append(transfer_detail_info);
    // Each present field appends a leading ", ", and replace(0, 2, ...) swaps the first one for
    // the class name; with a null detail the buffer is empty, replace clamps its end to 0, and the
    // result is UserWalletTransferAccounts{}.
    return builder.replace(0, 2, "UserWalletTransferAccounts{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserWalletTransferAccounts, Builder> {
    public TransferAccountsDetailInfo transfer_detail_info;

    public Builder() {
    }

    /**
     * 转账信息
     */
    public Builder transfer_detail_info(TransferAccountsDetailInfo transfer_detail_info) {
      this.transfer_detail_info = transfer_detail_info;
      return this;
    }

    @Override
    public UserWalletTransferAccounts build() {
      // buildUnknownFields passes on whatever addUnknownField or addUnknownFields collected, so a
      // decoded or newBuilder-copied message keeps tags it does not understand.
      return new UserWalletTransferAccounts(transfer_detail_info, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserWalletTransferAccounts extends ProtoAdapter<UserWalletTransferAccounts> {
    ProtoAdapter_UserWalletTransferAccounts() {
      super(FieldEncoding.LENGTH_DELIMITED, UserWalletTransferAccounts.class);
    }

    @Override
    public int encodedSize(UserWalletTransferAccounts value) {
      // This must match encode byte for byte, because when the message is nested a length prefix
      // computed from this size is written before it; the nested record adds one key byte for tag
      // 1, its length varint and its own size.
      return (value.transfer_detail_info != null ? TransferAccountsDetailInfo.ADAPTER.encodedSizeWithTag(1, value.transfer_detail_info) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserWalletTransferAccounts value) throws IOException {
      if (value.transfer_detail_info != null) TransferAccountsDetailInfo.ADAPTER.encodeWithTag(writer, 1, value.transfer_detail_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserWalletTransferAccounts decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the span opened by beginMessage is used up; a repeated tag 1
      // replaces the earlier detail instead of merging with it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.transfer_detail_info(TransferAccountsDetailInfo.ADAPTER.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire type and stored, so it
            // is neither lost nor mistaken for tag 1.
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
    public UserWalletTransferAccounts redact(UserWalletTransferAccounts value) {
      Builder builder = value.newBuilder();
      // The nested record is redacted by its own adapter, and the unknown bytes are then cleared,
      // so the copy holds only the field this class can name.
      if (builder.transfer_detail_info != null) builder.transfer_detail_info = TransferAccountsDetailInfo.ADAPTER.redact(builder.transfer_detail_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
