/*
 * Carries a request made of a receiver id, a background URL string, a group flag and attached
 * bytes as an immutable Wire protobuf message. It is assembled through the Builder or a
 * constructor. The private adapter in ADAPTER writes tags 1, 2, 3 and 32 in that order, followed
 * by any unknown fields, and decoding reverses this through a fresh Builder. Each field may be
 * null, meaning absent, and every method checks for null before use.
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
 * 向服务器发送聊天背景URL请求
 */
public final class ClientSendBackgroundUrlToServerReq extends Message<ClientSendBackgroundUrlToServerReq, ClientSendBackgroundUrlToServerReq.Builder> {
  public static final ProtoAdapter<ClientSendBackgroundUrlToServerReq> ADAPTER = new ProtoAdapter_ClientSendBackgroundUrlToServerReq();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_TO_ID = 0;

  public static final String DEFAULT_SELECTED_BACKGROUND_URL = "";

  /**
   * is_group_msg is an unsigned 32-bit number rather than a boolean, and nothing here limits it to
   * 0 or 1. Like the other DEFAULT_ values, build() never fills this one in.
   */
  public static final Integer DEFAULT_IS_GROUP_MSG = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 接收方ID
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
  )
  public final Integer to_id;

  /**
   * 聊天背景url
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String selected_background_url;

  /**
   * 是否为群消息
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 3
  )
  public final Integer is_group_msg;

  /**
   * 附加数据
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 32
  )
  public final ByteString attach_data;

  public ClientSendBackgroundUrlToServerReq(Integer to_id, String selected_background_url, Integer is_group_msg, ByteString attach_data) {
    this(to_id, selected_background_url, is_group_msg, attach_data, ByteString.EMPTY);
  }

  public ClientSendBackgroundUrlToServerReq(Integer to_id, String selected_background_url, Integer is_group_msg, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.to_id = to_id;
    this.selected_background_url = selected_background_url;
    this.is_group_msg = is_group_msg;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.to_id = to_id;
    builder.selected_background_url = selected_background_url;
    builder.is_group_msg = is_group_msg;
    builder.attach_data = attach_data;
    // Unknown fields are copied, so a request decoded with extra tags keeps them when rebuilt from
    // this builder.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientSendBackgroundUrlToServerReq)) return false;
    ClientSendBackgroundUrlToServerReq o = (ClientSendBackgroundUrlToServerReq) other;
    // Because unknown fields are compared too, equal ids, URL, flag and data are not enough if one
    // side carries extra decoded tags.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(to_id, o.to_id)
        && Internal.equals(selected_background_url, o.selected_background_url)
        && Internal.equals(is_group_msg, o.is_group_msg)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks the cached hash in the superclass as unset. The fields are then folded in with
    // multiplier 37, null counting as 0, and the total is stored.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (to_id != null ? to_id.hashCode() : 0);
      result = result * 37 + (selected_background_url != null ? selected_background_url.hashCode() : 0);
      result = result * 37 + (is_group_msg != null ? is_group_msg.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Leading ", " pieces are joined, then the first one is cut: with to_id=5 and is_group_msg=1
    // the text ", to_id=5, is_group_msg=1" becomes ClientSendBackgroundUrlToServerReq{to_id=5,
    // is_group_msg=1}. Unknown fields are never printed.
    if (to_id != null) builder.append(", to_id=").append(to_id);
    if (selected_background_url != null) builder.append(", selected_background_url=").append(selected_background_url);
    if (is_group_msg != null) builder.append(", is_group_msg=").append(is_group_msg);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    return builder.replace(0, 2, "ClientSendBackgroundUrlToServerReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClientSendBackgroundUrlToServerReq, Builder> {
    public Integer to_id;

    public String selected_background_url;

    public Integer is_group_msg;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 接收方ID
     */
    public Builder to_id(Integer to_id) {
      this.to_id = to_id;
      return this;
    }

    /**
     * 聊天背景url
     */
    public Builder selected_background_url(String selected_background_url) {
      this.selected_background_url = selected_background_url;
      return this;
    }

    /**
     * 是否为群消息
     */
    public Builder is_group_msg(Integer is_group_msg) {
      this.is_group_msg = is_group_msg;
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
    public ClientSendBackgroundUrlToServerReq build() {
      // build() passes the builder's fields through unchecked, so any left unset become null in
      // the message.
      return new ClientSendBackgroundUrlToServerReq(to_id, selected_background_url, is_group_msg, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientSendBackgroundUrlToServerReq extends ProtoAdapter<ClientSendBackgroundUrlToServerReq> {
    ProtoAdapter_ClientSendBackgroundUrlToServerReq() {
      // Because the encoding is length-delimited, this message is written as its byte length
      // followed by its encoding when nested as a field.
      super(FieldEncoding.LENGTH_DELIMITED, ClientSendBackgroundUrlToServerReq.class);
    }

    @Override
    public int encodedSize(ClientSendBackgroundUrlToServerReq value) {
      // Sums each present field's key plus value, agreeing with encode. For example, to_id=5 costs
      // key 8 plus one byte, 2 bytes; a 10-character ASCII URL costs key 18, a length byte and 10
      // bytes, 12 in all; is_group_msg=1 costs key 24 plus one byte, 2. With no attached data or
      // unknown fields the total is 16.
      return (value.to_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.to_id) : 0)
          + (value.selected_background_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.selected_background_url) : 0)
          + (value.is_group_msg != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.is_group_msg) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientSendBackgroundUrlToServerReq value) throws IOException {
      if (value.to_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.to_id);
      if (value.selected_background_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.selected_background_url);
      if (value.is_group_msg != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.is_group_msg);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientSendBackgroundUrlToServerReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must go back to endMessage, which closes this message's span;
      // nextTag gives -1 when the span ends.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A value beyond 2^31-1 decodes into a negative Integer, since UINT32 yields a signed
          // Java int. A tag seen twice keeps its last value.
          case 1: builder.to_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.selected_background_url(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.is_group_msg(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unrecognised tags are read raw by their wire type and kept in the builder, so a
            // later encode writes them back.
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
    public ClientSendBackgroundUrlToServerReq redact(ClientSendBackgroundUrlToServerReq value) {
      // Redaction here drops only unknown fields and keeps every known field, since none is marked
      // redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
