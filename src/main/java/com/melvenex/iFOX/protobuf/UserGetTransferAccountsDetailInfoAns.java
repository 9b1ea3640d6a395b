/*
 * Holds an answer message with a numeric result code, a result string, a nested
 * TransferAccountsDetailInfo and an opaque byte payload, all in final fields and read and written
 * through the Wire runtime. Values are gathered in the nested Builder, whose build() passes them
 * and any collected unknown fields to the five-argument constructor. newBuilder copies a message
 * back into a Builder, which redact uses to rebuild a message. The private adapter in ADAPTER
 * writes each non-null field under its tag (1, 2, 3, 32) followed by the kept unknown bytes. When
 * decoding, it reads tags into a fresh Builder until this message ends.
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

public final class UserGetTransferAccountsDetailInfoAns extends Message<UserGetTransferAccountsDetailInfoAns, UserGetTransferAccountsDetailInfoAns.Builder> {
  public static final ProtoAdapter<UserGetTransferAccountsDetailInfoAns> ADAPTER = new ProtoAdapter_UserGetTransferAccountsDetailInfoAns();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are declared but never applied, so an absent field stays null rather than
   * taking them.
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

  @WireField(
      tag = 3,
      adapter = "com.melvenex.iFOX.protobuf.TransferAccountsDetailInfo#ADAPTER"
  )
  public final TransferAccountsDetailInfo transfer_accounts_detail_info;

  /**
   * Tag 32 needs a two-byte key on the wire: (32 << 3) | 2 = 258, which does not fit in one varint
   * byte.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UserGetTransferAccountsDetailInfoAns(Integer result_code, String result_string, TransferAccountsDetailInfo transfer_accounts_detail_info, ByteString attach_data) {
    // ByteString.EMPTY stands for no unknown fields.
    this(result_code, result_string, transfer_accounts_detail_info, attach_data, ByteString.EMPTY);
  }

  public UserGetTransferAccountsDetailInfoAns(Integer result_code, String result_string, TransferAccountsDetailInfo transfer_accounts_detail_info, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.transfer_accounts_detail_info = transfer_accounts_detail_info;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.transfer_accounts_detail_info = transfer_accounts_detail_info;
    builder.attach_data = attach_data;
    // Copying the unknown fields as well lets a decode, modify and encode round trip keep tags
    // this class does not recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserGetTransferAccountsDetailInfoAns)) return false;
    UserGetTransferAccountsDetailInfoAns o = (UserGetTransferAccountsDetailInfoAns) other;
    // Unknown fields are compared too, so two messages with the same known fields but different
    // extra bytes are not equal; Internal.equals treats two nulls as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(transfer_accounts_detail_info, o.transfer_accounts_detail_info)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // message whose hash really is 0 recomputes it on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds one field's hash, with null contributing 0.
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (transfer_accounts_detail_info != null ? transfer_accounts_detail_info.hashCode() : 0);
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
    if (transfer_accounts_detail_info != null) builder.append(", transfer_accounts_detail_info=").append(transfer_accounts_detail_info);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Every present field was appended with a leading ", ", and replacing the first two characters
    // swaps it for the class name. For example ", result_code=0" becomes
    // "UserGetTransferAccountsDetailInfoAns{result_code=0}", and an empty builder yields just the
    // name with "{}".
    return builder.replace(0, 2, "UserGetTransferAccountsDetailInfoAns{").append('}').toString();
  }

  private static final class ProtoAdapter_UserGetTransferAccountsDetailInfoAns extends ProtoAdapter<UserGetTransferAccountsDetailInfoAns> {
    ProtoAdapter_UserGetTransferAccountsDetailInfoAns() {
      // LENGTH_DELIMITED because an embedded message is written as a length-prefixed run of bytes.
      super(FieldEncoding.LENGTH_DELIMITED, UserGetTransferAccountsDetailInfoAns.class);
    }

    @Override
    public int encodedSize(UserGetTransferAccountsDetailInfoAns value) {
      // This must equal exactly what encode writes, because an enclosing message uses it as this
      // message's length prefix.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.transfer_accounts_detail_info != null ? TransferAccountsDetailInfo.ADAPTER.encodedSizeWithTag(3, value.transfer_accounts_detail_info) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGetTransferAccountsDetailInfoAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.transfer_accounts_detail_info != null) TransferAccountsDetailInfo.ADAPTER.encodeWithTag(writer, 3, value.transfer_accounts_detail_info);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields are written back verbatim after the known ones.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGetTransferAccountsDetailInfoAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage bounds this message's length, so nextTag returns -1 at its end
      // rather than at the end of the whole stream.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.transfer_accounts_detail_info(TransferAccountsDetailInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // An unrecognised tag is read with the raw adapter for its wire type and kept, so encode
          // can write it back.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // A tag repeated in the input overwrites the earlier value, including the nested message,
      // which is replaced rather than merged, so the last occurrence wins.
      return builder.build();
    }

    @Override
    public UserGetTransferAccountsDetailInfoAns redact(UserGetTransferAccountsDetailInfoAns value) {
      Builder builder = value.newBuilder();
      // Only the nested message is handed on for redaction, scalar fields are copied unchanged,
      // and unknown fields are dropped.
      if (builder.transfer_accounts_detail_info != null) builder.transfer_accounts_detail_info = TransferAccountsDetailInfo.ADAPTER.redact(builder.transfer_accounts_detail_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * The Builder is a mutable accumulator whose setters return this for chaining; its fields are
   * public and redact assigns one directly.
   */
  public static final class Builder extends Message.Builder<UserGetTransferAccountsDetailInfoAns, Builder> {
    public Integer result_code;

    public String result_string;

    public TransferAccountsDetailInfo transfer_accounts_detail_info;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    public Builder transfer_accounts_detail_info(TransferAccountsDetailInfo transfer_accounts_detail_info) {
      this.transfer_accounts_detail_info = transfer_accounts_detail_info;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserGetTransferAccountsDetailInfoAns build() {
      // No field is checked as required, so build does not fail, and unset fields stay null.
      return new UserGetTransferAccountsDetailInfoAns(result_code, result_string, transfer_accounts_detail_info, attach_data, buildUnknownFields());
    }
  }
}
