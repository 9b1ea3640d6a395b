/*
 * Immutable protobuf reply message, built on the Wire library, that carries a result code, a
 * result text, a customer-service uid and opaque attached bytes. Instances come from the Builder
 * or from the nested adapter's decode, which reads tags 1, 2, 3 and 32 into a Builder and then
 * builds. Encode writes the same tags, skips null fields, and then appends any unrecognised fields
 * kept from decoding. Equality, hashing and toString treat null fields as absent, and the hash is
 * cached after its first computation.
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
* @Description: 获取客服接口回包
*/

public final class ClientGetCustomerServicerUidAns extends Message<ClientGetCustomerServicerUidAns, ClientGetCustomerServicerUidAns.Builder> {
  /**
   * Shared codec for this message. Each constructor passes it to the superclass, and callers use
   * it to encode and decode bytes.
   */
  public static final ProtoAdapter<ClientGetCustomerServicerUidAns> ADAPTER = new ProtoAdapter_ClientGetCustomerServicerUidAns();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and decode never substitute these defaults, so an absent field stays null and
   * a caller that wants the default must apply it itself.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final Integer DEFAULT_CUSTOMER_SERVICER_UID = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 结果代码
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
  )
  public final Integer result_code;

  /**
   * 结果描述
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String result_string;

  /**
   * 客服uid
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 3
  )
  public final Integer customer_servicer_uid;

  /**
   * 附件数据
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 32
  )
  public final ByteString attach_data;

  /**
   * Convenience form for locally built replies: the message starts with no unknown fields.
   */
  public ClientGetCustomerServicerUidAns(Integer result_code, String result_string, Integer customer_servicer_uid, ByteString attach_data) {
    this(result_code, result_string, customer_servicer_uid, attach_data, ByteString.EMPTY);
  }

  public ClientGetCustomerServicerUidAns(Integer result_code, String result_string, Integer customer_servicer_uid, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.customer_servicer_uid = customer_servicer_uid;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.customer_servicer_uid = customer_servicer_uid;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientGetCustomerServicerUidAns)) return false;
    ClientGetCustomerServicerUidAns o = (ClientGetCustomerServicerUidAns) other;
    // Unknown fields take part in equality, so two replies with identical known fields but
    // different preserved unknown bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(customer_servicer_uid, o.customer_servicer_uid)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means the hash has not been computed yet. A message whose real hash is 0
    // is therefore recomputed on every call, which gives the same result.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (customer_servicer_uid != null ? customer_servicer_uid.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (customer_servicer_uid != null) builder.append(", customer_servicer_uid=").append(customer_servicer_uid);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each appended field starts with ", ", so replacing the first two characters swaps that
    // separator for the class prefix. For example, result_code=5 alone gives
    // "ClientGetCustomerServicerUidAns{result_code=5}". With every field null, the empty builder
    // yields "ClientGetCustomerServicerUidAns{}".
    return builder.replace(0, 2, "ClientGetCustomerServicerUidAns{").append('}').toString();
  }

  /**
   * Mutable counterpart of the message with chainable setters. build performs no checks, so any
   * field left unset reaches the message as null.
   */
  public static final class Builder extends Message.Builder<ClientGetCustomerServicerUidAns, Builder> {
    public Integer result_code;

    public String result_string;

    public Integer customer_servicer_uid;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 结果代码
     */
    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    /**
     * 结果描述
     */
    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    /**
     * 客服uid
     */
    public Builder customer_servicer_uid(Integer customer_servicer_uid) {
      this.customer_servicer_uid = customer_servicer_uid;
      return this;
    }

    /**
     * 附件数据
     */
    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ClientGetCustomerServicerUidAns build() {
      // Carries over unknown fields that decode added, or that newBuilder copied from an existing
      // message.
      return new ClientGetCustomerServicerUidAns(result_code, result_string, customer_servicer_uid, attach_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientGetCustomerServicerUidAns extends ProtoAdapter<ClientGetCustomerServicerUidAns> {
    ProtoAdapter_ClientGetCustomerServicerUidAns() {
      // LENGTH_DELIMITED because a nested message of this type is written as a length-prefixed
      // byte run.
      super(FieldEncoding.LENGTH_DELIMITED, ClientGetCustomerServicerUidAns.class);
    }

    @Override
    public int encodedSize(ClientGetCustomerServicerUidAns value) {
      // Must equal exactly the byte count that encode writes. Example: result_code=5 costs 2
      // bytes, a one-byte key (tag 1) plus a one-byte varint. Tag 32's key (32*8+2=258) needs a
      // two-byte varint, so attach_data costs two extra bytes before its length prefix.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.customer_servicer_uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.customer_servicer_uid) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientGetCustomerServicerUidAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.customer_servicer_uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.customer_servicer_uid);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Preserved unknown fields are written raw after the known fields, so a decode-then-encode
      // round trip keeps data this version does not understand.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientGetCustomerServicerUidAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the message bounded by beginMessage is exhausted. A repeated tag
      // calls the setter again, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.customer_servicer_uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // For an unrecognised tag, the value is read according to its wire type and stored,
            // not dropped, so the stream stays aligned on the next tag.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope that beginMessage opened and must be paired with that token.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ClientGetCustomerServicerUidAns redact(ClientGetCustomerServicerUidAns value) {
      Builder builder = value.newBuilder();
      // Redaction keeps every known field unchanged and removes only the unknown fields, because
      // no field here is marked as redacted.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
