/*
 * Carries a reply made of a result code, a result description and attached bytes as an immutable
 * Wire protobuf message. Instances come from the constructors or the nested Builder. The private
 * adapter in ADAPTER writes tags 1, 2 and 32 and then re-emits unknown fields, and decode fills a
 * Builder tag by tag before calling build(). A null field means absent, and encodedSize, encode,
 * equals, hashCode and toString all skip nulls alike.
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
 * 向服务器发送聊天背景URL应答
 */
public final class ClientSendBackgroundUrlToServerAns extends Message<ClientSendBackgroundUrlToServerAns, ClientSendBackgroundUrlToServerAns.Builder> {
  /**
   * Each constructor hands this one shared adapter to the Message superclass, which uses it to
   * encode this message.
   */
  public static final ProtoAdapter<ClientSendBackgroundUrlToServerAns> ADAPTER = new ProtoAdapter_ClientSendBackgroundUrlToServerAns();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and build() do not apply the DEFAULT_ constants: a field left unset stays
   * null and is left out when encoding.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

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

  public ClientSendBackgroundUrlToServerAns(Integer result_code, String result_string, ByteString attach_data) {
    this(result_code, result_string, attach_data, ByteString.EMPTY);
  }

  public ClientSendBackgroundUrlToServerAns(Integer result_code, String result_string, ByteString attach_data, ByteString unknownFields) {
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
    // Unknown fields are copied too, so bytes for tags this class does not know survive a
    // newBuilder().build() round trip.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientSendBackgroundUrlToServerAns)) return false;
    ClientSendBackgroundUrlToServerAns o = (ClientSendBackgroundUrlToServerAns) other;
    // Unknown fields count toward equality, so two replies with the same code, text and data
    // differ if one was decoded with extra tags.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The cached hash lives in the Message superclass and 0 means not yet computed, so a message
    // whose hash really is 0 is recomputed on each call.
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
    // Each present field starts with ", " and the replace below swaps those first two characters
    // for the class name and brace. For example, result_code=0 with result_string=ok gives
    // ClientSendBackgroundUrlToServerAns{result_code=0, result_string=ok}, and all fields null
    // gives ClientSendBackgroundUrlToServerAns{}.
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    return builder.replace(0, 2, "ClientSendBackgroundUrlToServerAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClientSendBackgroundUrlToServerAns, Builder> {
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
    public ClientSendBackgroundUrlToServerAns build() {
      return new ClientSendBackgroundUrlToServerAns(result_code, result_string, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientSendBackgroundUrlToServerAns extends ProtoAdapter<ClientSendBackgroundUrlToServerAns> {
    ProtoAdapter_ClientSendBackgroundUrlToServerAns() {
      // LENGTH_DELIMITED means that, when nested in another message, this one is written as a
      // length prefix plus its encoded bytes.
      super(FieldEncoding.LENGTH_DELIMITED, ClientSendBackgroundUrlToServerAns.class);
    }

    @Override
    public int encodedSize(ClientSendBackgroundUrlToServerAns value) {
      // This must match encode exactly, with the same null checks and tags. Each term includes the
      // field key, so tag 1 uses key (1<<3)|0 = 8, one byte, while tag 32 uses key (32<<3)|2 =
      // 258, which takes two varint bytes.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientSendBackgroundUrlToServerAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientSendBackgroundUrlToServerAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this message's bytes, and nextTag returns -1 once they
      // are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag just calls the setter again, so its last value wins. UINT32 comes back
          // as a signed Java int, so wire values of 2^31 or more appear negative.
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Tags not listed above are read raw by wire type and stored in the builder, so encode
            // can write them back unchanged.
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
    public ClientSendBackgroundUrlToServerAns redact(ClientSendBackgroundUrlToServerAns value) {
      // Only unknown fields are dropped; no field here is marked redacted, so code, text and
      // attached data all stay.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
