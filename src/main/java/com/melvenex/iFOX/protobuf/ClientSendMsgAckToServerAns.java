/*
 * Carries a reply of a result code, a result description and attached bytes as an immutable Wire
 * protobuf message. Callers build it with the Builder or a constructor. The private adapter in
 * ADAPTER encodes it as tags 1, 2 and 32 followed by any unknown fields, and decodes it back
 * through a new Builder. A null field is absent on the wire and every method skips it.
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
 * 客户端向服务器发送消息确认收到的应答
 */
public final class ClientSendMsgAckToServerAns extends Message<ClientSendMsgAckToServerAns, ClientSendMsgAckToServerAns.Builder> {
  public static final ProtoAdapter<ClientSendMsgAckToServerAns> ADAPTER = new ProtoAdapter_ClientSendMsgAckToServerAns();

  private static final long serialVersionUID = 0L;

  /**
   * Only null marks a field absent: a result_code of 0, equal to this default, is still written,
   * costing key 8 plus one byte 0, 2 bytes.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  /**
   * Likewise an empty result_string is written as key 18 and a zero length byte, 2 bytes, not
   * omitted.
   */
  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 服务器返回结果码
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
  )
  public final Integer result_code;

  /**
   * 服务器返回结果描述
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String result_string;

  /**
   * 附加数据
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 32
  )
  public final ByteString attach_data;

  public ClientSendMsgAckToServerAns(Integer result_code, String result_string, ByteString attach_data) {
    this(result_code, result_string, attach_data, ByteString.EMPTY);
  }

  public ClientSendMsgAckToServerAns(Integer result_code, String result_string, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.attach_data = attach_data;
    // Copying the unknown fields lets tags this class does not know survive being rebuilt and
    // re-encoded.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientSendMsgAckToServerAns)) return false;
    ClientSendMsgAckToServerAns o = (ClientSendMsgAckToServerAns) other;
    // Unknown fields join the comparison, and Internal.equals treats two nulls as equal, so two
    // all-null messages with no unknown fields are equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A stored 0 means no hash yet, so a message whose computed hash is 0 is recomputed on every
    // call; otherwise the first result is reused.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each piece starts with ", " and replace(0, 2, ...) turns the first one into the class
    // header, so result_code=3 alone gives ClientSendMsgAckToServerAns{result_code=3}. An empty
    // builder gives ClientSendMsgAckToServerAns{}.
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    return builder.replace(0, 2, "ClientSendMsgAckToServerAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClientSendMsgAckToServerAns, Builder> {
    public Integer result_code;

    public String result_string;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 服务器返回结果码
     */
    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    /**
     * 服务器返回结果描述
     */
    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    /**
     * 附加数据
     */
    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ClientSendMsgAckToServerAns build() {
      return new ClientSendMsgAckToServerAns(result_code, result_string, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientSendMsgAckToServerAns extends ProtoAdapter<ClientSendMsgAckToServerAns> {
    ProtoAdapter_ClientSendMsgAckToServerAns() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientSendMsgAckToServerAns.class);
    }

    @Override
    public int encodedSize(ClientSendMsgAckToServerAns value) {
      // This has to equal the bytes encode writes, so both use the same null checks and tags. Tag
      // 32 alone needs a two-byte key, 258.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientSendMsgAckToServerAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientSendMsgAckToServerAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Reads until nextTag returns -1 at the end of this message's span, which endMessage then
      // closes with the same token.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Later copies of a tag overwrite earlier ones, and UINT32 values of 2^31 or more decode
          // as negative Integers.
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unknown tag is decoded raw according to its wire type and stored rather than
            // skipped, so encode can restore it.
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
    public ClientSendMsgAckToServerAns redact(ClientSendMsgAckToServerAns value) {
      // Keeps every known field, as none is marked redacted, and drops only the unknown ones.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
