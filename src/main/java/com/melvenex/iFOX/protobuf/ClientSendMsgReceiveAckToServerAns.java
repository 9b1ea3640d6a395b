/*
 * Holds one protobuf answer with a numeric result code, a result text and opaque attached bytes,
 * and converts it to and from the protobuf wire format with the Wire library. Encoding runs
 * through the nested adapter, which sizes and writes the non-null fields as tags 1, 2 and 32 and
 * then appends unknown fields captured on decode. Decoding collects fields into a Builder whose
 * build creates the immutable message. To change a value, call newBuilder, set the value and build
 * a new instance.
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

public final class ClientSendMsgReceiveAckToServerAns extends Message<ClientSendMsgReceiveAckToServerAns, ClientSendMsgReceiveAckToServerAns.Builder> {
  public static final ProtoAdapter<ClientSendMsgReceiveAckToServerAns> ADAPTER = new ProtoAdapter_ClientSendMsgReceiveAckToServerAns();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are only published values: the constructor stores null for unset fields, and
   * encode then leaves them out.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * Written as a length-prefixed UTF-8 string, where the prefix counts encoded bytes, not
   * characters.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public ClientSendMsgReceiveAckToServerAns(Integer result_code, String result_string,
      ByteString attach_data) {
    this(result_code, result_string, attach_data, ByteString.EMPTY);
  }

  /**
   * Stores the arguments as given, with no null check, and hands the unknownFields bytes to the
   * base class, which returns them from unknownFields().
   */
  public ClientSendMsgReceiveAckToServerAns(Integer result_code, String result_string,
      ByteString attach_data, ByteString unknownFields) {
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
    // Carrying the unknown fields into the builder keeps them when the answer is rebuilt and
    // re-sent.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientSendMsgReceiveAckToServerAns)) return false;
    ClientSendMsgReceiveAckToServerAns o = (ClientSendMsgReceiveAckToServerAns) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and cached in the inherited field. Because 0 stands for not
    // cached, a hash that is exactly 0 is computed again on every call.
    int result = hashCode;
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
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Every present field adds a leading ", " and the first one is replaced by the class-name
    // prefix. For example, result_code=0 and result_string=ok produce
    // ClientSendMsgReceiveAckToServerAns{result_code=0, result_string=ok}.
    return builder.replace(0, 2, "ClientSendMsgReceiveAckToServerAns{").append('}').toString();
  }

  private static final class ProtoAdapter_ClientSendMsgReceiveAckToServerAns extends ProtoAdapter<ClientSendMsgReceiveAckToServerAns> {
    ProtoAdapter_ClientSendMsgReceiveAckToServerAns() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientSendMsgReceiveAckToServerAns.class);
    }

    @Override
    public int encodedSize(ClientSendMsgReceiveAckToServerAns value) {
      // Only null is skipped, so result_code 0 still costs 2 bytes. Example: code 0 (2) plus
      // result_string "ok" (1 key byte, 1 length byte, 2 data bytes = 4) gives 6, plus unknown
      // fields. attach_data would add at least 3, since tag 32 has a two-byte key.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientSendMsgReceiveAckToServerAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields go last as raw tag-value bytes, matching the size counted in encodedSize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientSendMsgReceiveAckToServerAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag reports -1 at the end of this message; a tag seen twice keeps the last
      // value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // Tags other than 1, 2 and 32 are decoded by their wire type and stored as unknown
          // fields rather than dropped.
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
    public ClientSendMsgReceiveAckToServerAns redact(ClientSendMsgReceiveAckToServerAns value) {
      // Redacting removes only unknown fields; the result code, text and attached bytes are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ClientSendMsgReceiveAckToServerAns, Builder> {
    public Integer result_code;

    public String result_string;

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

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ClientSendMsgReceiveAckToServerAns build() {
      // Fields left null in the builder pass straight into the message.
      return new ClientSendMsgReceiveAckToServerAns(result_code, result_string, attach_data, buildUnknownFields());
    }
  }
}
