/*
 * Wraps one TransferAccountsDetailInfo together with an opaque byte payload into a request message
 * that Wire encodes as protobuf. The nested record goes through
 * TransferAccountsDetailInfo.ADAPTER, so its size and its own unknown fields travel inside field
 * 1, while attach_data sits at tag 32. As in the nested type, a null field is left out of the
 * bytes and out of toString.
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

public final class TransferAccountsReq extends Message<TransferAccountsReq, TransferAccountsReq.Builder> {
  public static final ProtoAdapter<TransferAccountsReq> ADAPTER = new ProtoAdapter_TransferAccountsReq();

  private static final long serialVersionUID = 0L;

  /**
   * Decode and build never apply this default, so a missing attach_data stays null rather than
   * becoming empty.
   */
  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Written as a length-delimited field: the key byte, a length varint taken from the nested
   * adapter's encodedSize, then the nested bytes.
   */
  @WireField(
      tag = 1,
      adapter = "com.melvenex.iFOX.protobuf.TransferAccountsDetailInfo#ADAPTER"
  )
  public final TransferAccountsDetailInfo transfer_accounts_detail_info;

  /**
   * Tag 32 needs a two-byte key, since (32 << 3) | 2 = 258 does not fit in one varint byte.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public TransferAccountsReq(
      TransferAccountsDetailInfo transfer_accounts_detail_info, ByteString attach_data) {
    this(transfer_accounts_detail_info, attach_data, ByteString.EMPTY);
  }

  public TransferAccountsReq(TransferAccountsDetailInfo transfer_accounts_detail_info,
      ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.transfer_accounts_detail_info = transfer_accounts_detail_info;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.transfer_accounts_detail_info = transfer_accounts_detail_info;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * The nested record is compared with its own equals, so unknown fields inside it also affect the
   * result.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TransferAccountsReq)) return false;
    TransferAccountsReq o = (TransferAccountsReq) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(transfer_accounts_detail_info, o.transfer_accounts_detail_info)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // Cached the same way as the nested type's hash, with 0 meaning not yet computed; the nested
    // hashCode is cached on its own instance.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (transfer_accounts_detail_info != null ? transfer_accounts_detail_info.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (transfer_accounts_detail_info != null) builder.append(", transfer_accounts_detail_info=").append(transfer_accounts_detail_info);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    return builder.replace(0, 2, "TransferAccountsReq{").append('}').toString();
  }

  private static final class ProtoAdapter_TransferAccountsReq extends ProtoAdapter<TransferAccountsReq> {
    ProtoAdapter_TransferAccountsReq() {
      super(FieldEncoding.LENGTH_DELIMITED, TransferAccountsReq.class);
    }

    /**
     * For example, a 4-byte attach_data costs 2 key bytes, 1 length byte and 4 data bytes, 7 in
     * all. An empty ByteString still costs 3 bytes, while null costs none.
     */
    @Override
    public int encodedSize(TransferAccountsReq value) {
      return (value.transfer_accounts_detail_info != null ? TransferAccountsDetailInfo.ADAPTER.encodedSizeWithTag(1, value.transfer_accounts_detail_info) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TransferAccountsReq value) throws IOException {
      if (value.transfer_accounts_detail_info != null) TransferAccountsDetailInfo.ADAPTER.encodeWithTag(writer, 1, value.transfer_accounts_detail_info);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Tag 32 follows the same pattern as tag 1, and a second copy of field 1 replaces the first.
     */
    @Override
    public TransferAccountsReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.transfer_accounts_detail_info(TransferAccountsDetailInfo.ADAPTER.decode(reader)); break;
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

    /**
     * Unlike the nested type's redact, this one also redacts the nested record, so unknown fields
     * are stripped at both levels while attach_data is kept.
     */
    @Override
    public TransferAccountsReq redact(TransferAccountsReq value) {
      Builder builder = value.newBuilder();
      if (builder.transfer_accounts_detail_info != null) builder.transfer_accounts_detail_info = TransferAccountsDetailInfo.ADAPTER.redact(builder.transfer_accounts_detail_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Setters store their arguments as given, and build performs no checks, so a request with
   * neither field set still builds.
   */
  public static final class Builder extends Message.Builder<TransferAccountsReq, Builder> {
    public TransferAccountsDetailInfo transfer_accounts_detail_info;

    public ByteString attach_data;

    public Builder transfer_accounts_detail_info(
        TransferAccountsDetailInfo transfer_accounts_detail_info) {
      this.transfer_accounts_detail_info = transfer_accounts_detail_info;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public TransferAccountsReq build() {
      return new TransferAccountsReq(transfer_accounts_detail_info, attach_data, super.buildUnknownFields());
    }
  }
}
