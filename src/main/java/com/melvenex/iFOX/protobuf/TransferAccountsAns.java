/*
 * Holds a reply to a transfer, with a numeric result, a result message, an optional nested
 * PrePayInfo and opaque attach_data bytes, and converts it to and from the protobuf wire format.
 * The nested Builder gathers values and build() creates the immutable message, while ADAPTER
 * sizes, encodes, decodes and redacts it. The nested PrePayInfo is sized, written, read and
 * redacted through PrePayInfo.ADAPTER. Unrecognized tags are kept as unknown fields and written
 * back after the known ones, and a null field means absent.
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

public final class TransferAccountsAns extends Message<TransferAccountsAns, TransferAccountsAns.Builder> {
  public static final ProtoAdapter<TransferAccountsAns> ADAPTER = new ProtoAdapter_TransferAccountsAns();

  private static final long serialVersionUID = 0L;

  /**
   * Defaults for absent fields; nothing here substitutes them, so unset fields stay null.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 结果
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * 结果消息
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  /**
   * 支付信息
   */
  @WireField(
      tag = 3,
      adapter = "com.melvenex.iFOX.protobuf.PrePayInfo#ADAPTER"
  )
  public final PrePayInfo pre_pay_info;

  /**
   * 转账时带上的信息返回
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public TransferAccountsAns(Integer result_code, String result_string, PrePayInfo pre_pay_info,
      ByteString attach_data) {
    this(result_code, result_string, pre_pay_info, attach_data, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the raw bytes of unrecognized tags; the base class keeps them, and the
   * adapter writes them out after the known fields.
   */
  public TransferAccountsAns(Integer result_code, String result_string, PrePayInfo pre_pay_info,
      ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.pre_pay_info = pre_pay_info;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    // The same PrePayInfo and ByteString objects are handed to the builder as references, and the
    // unknown fields are carried over too.
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.pre_pay_info = pre_pay_info;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TransferAccountsAns)) return false;
    TransferAccountsAns o = (TransferAccountsAns) other;
    // Unknown fields count toward equality, and pre_pay_info is compared using its own equals.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(pre_pay_info, o.pre_pay_info)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Builds the hash by multiplying by 37 and adding each field's hash, with null as 0; because
      // zero marks an empty cache, a result of 0 is recomputed on every call.
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (pre_pay_info != null ? pre_pay_info.hashCode() : 0);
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
    if (pre_pay_info != null) builder.append(", pre_pay_info=").append(pre_pay_info);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Drops the leading ", " of the first present field; with every field null the output is
    // TransferAccountsAns{}.
    return builder.replace(0, 2, "TransferAccountsAns{").append('}').toString();
  }

  private static final class ProtoAdapter_TransferAccountsAns extends ProtoAdapter<TransferAccountsAns> {
    ProtoAdapter_TransferAccountsAns() {
      // LENGTH_DELIMITED because a nested occurrence of this message is written as a
      // length-prefixed block.
      super(FieldEncoding.LENGTH_DELIMITED, TransferAccountsAns.class);
    }

    @Override
    public int encodedSize(TransferAccountsAns value) {
      // Must agree byte for byte with encode; tag 32 needs a two-byte key, because (32 << 3) | 2 =
      // 258 is above 127, so a 5-byte attach_data costs 2 + 1 + 5 = 8 bytes.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.pre_pay_info != null ? PrePayInfo.ADAPTER.encodedSizeWithTag(3, value.pre_pay_info) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TransferAccountsAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      // The nested message is written as key, length, then the bytes from PrePayInfo.ADAPTER.
      if (value.pre_pay_info != null) PrePayInfo.ADAPTER.encodeWithTag(writer, 3, value.pre_pay_info);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown bytes go last and unchanged, preserving tags this type does not read.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TransferAccountsAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // nextTag returns -1 when this message's bytes end; endMessage closes the scope that
      // beginMessage opened.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated tag 3 replaces the earlier PrePayInfo rather than merging into it.
          case 3: builder.pre_pay_info(PrePayInfo.ADAPTER.decode(reader)); break;
          // Tag 32 is read as raw bytes and kept as they are.
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Any other tag is read only by its wire encoding and saved, so it can be written back
            // unchanged.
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
    public TransferAccountsAns redact(TransferAccountsAns value) {
      Builder builder = value.newBuilder();
      // The nested message is redacted through its own adapter before the unknown fields are
      // cleared; a null pre_pay_info stays null.
      if (builder.pre_pay_info != null) builder.pre_pay_info = PrePayInfo.ADAPTER.redact(builder.pre_pay_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<TransferAccountsAns, Builder> {
    /**
     * Public, mutable and set directly by newBuilder; null marks a field as absent.
     */
    public Integer result_code;

    public String result_string;

    public PrePayInfo pre_pay_info;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 结果
     */
    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    /**
     * 结果消息
     */
    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    /**
     * 支付信息
     */
    public Builder pre_pay_info(PrePayInfo pre_pay_info) {
      this.pre_pay_info = pre_pay_info;
      return this;
    }

    /**
     * 转账时带上的信息返回
     */
    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public TransferAccountsAns build() {
      // No checks are made; any combination of null fields produces a message.
      return new TransferAccountsAns(result_code, result_string, pre_pay_info, attach_data, buildUnknownFields());
    }
  }
}
