/*
 * Holds one protobuf request with a message id, an off-line flag and opaque attached bytes, and
 * converts it to and from the protobuf wire format with the Wire library. The nested adapter does
 * the byte work. encodedSize and encode emit only the non-null fields, in tag order 1, 2, 32,
 * followed by any unknown fields kept from decoding. decode fills a Builder and calls build.
 * Instances are immutable, so a change means calling newBuilder, editing the builder, then
 * building a new message.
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

public final class ClientSendMsgAckToServerReq extends Message<ClientSendMsgAckToServerReq, ClientSendMsgAckToServerReq.Builder> {
  public static final ProtoAdapter<ClientSendMsgAckToServerReq> ADAPTER = new ProtoAdapter_ClientSendMsgAckToServerReq();

  private static final long serialVersionUID = 0L;

  /**
   * No code here applies the DEFAULT_ constants, so a field that is never set, or is missing from
   * decoded bytes, stays null.
   */
  public static final Long DEFAULT_MSG_ID = 0L;

  public static final Integer DEFAULT_IS_OFF_LINE = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Read as an unsigned 64-bit varint into a signed Long, so wire values above Long.MAX_VALUE come
   * back negative.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long msg_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer is_off_line;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public ClientSendMsgAckToServerReq(Long msg_id, Integer is_off_line, ByteString attach_data) {
    this(msg_id, is_off_line, attach_data, ByteString.EMPTY);
  }

  public ClientSendMsgAckToServerReq(Long msg_id, Integer is_off_line, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.msg_id = msg_id;
    this.is_off_line = is_off_line;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.msg_id = msg_id;
    builder.is_off_line = is_off_line;
    builder.attach_data = attach_data;
    // Copying the unknown fields lets a rebuilt message re-encode them unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientSendMsgAckToServerReq)) return false;
    ClientSendMsgAckToServerReq o = (ClientSendMsgAckToServerReq) other;
    // Unknown fields count toward equality, so two messages with equal known fields but different
    // preserved extra tags are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(msg_id, o.msg_id)
        && Internal.equals(is_off_line, o.is_off_line)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that truly equals 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (msg_id != null ? msg_id.hashCode() : 0);
      result = result * 37 + (is_off_line != null ? is_off_line.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (msg_id != null) builder.append(", msg_id=").append(msg_id);
    if (is_off_line != null) builder.append(", is_off_line=").append(is_off_line);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Every present field adds a leading ", ", and replace(0, 2, ...) swaps the first one for the
    // class name. For example, msg_id=7 alone gives ClientSendMsgAckToServerReq{msg_id=7}. With no
    // fields the end index is clamped to 0, giving ClientSendMsgAckToServerReq{}.
    return builder.replace(0, 2, "ClientSendMsgAckToServerReq{").append('}').toString();
  }

  private static final class ProtoAdapter_ClientSendMsgAckToServerReq extends ProtoAdapter<ClientSendMsgAckToServerReq> {
    ProtoAdapter_ClientSendMsgAckToServerReq() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientSendMsgAckToServerReq.class);
    }

    @Override
    public int encodedSize(ClientSendMsgAckToServerReq value) {
      // Must equal the bytes encode writes. Example: msg_id 5 costs 2 (one key byte, one varint
      // byte) and is_off_line 1 costs 2. Three bytes of attach_data cost 6, because tag 32 needs a
      // two-byte key (258) plus one length byte. That is 10 in all, plus the unknown fields.
      return (value.msg_id != null ? ProtoAdapter.UINT64.encodedSizeWithTag(1, value.msg_id) : 0)
          + (value.is_off_line != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.is_off_line) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientSendMsgAckToServerReq value) throws IOException {
      if (value.msg_id != null) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.msg_id);
      if (value.is_off_line != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.is_off_line);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientSendMsgAckToServerReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bounds opened by beginMessage are used up. Fields may come in
      // any order, and a tag seen twice overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.msg_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 2: builder.is_off_line(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // Unhandled tags are read with the raw adapter for their wire type and kept, so passing
          // the message on does not lose them.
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
    public ClientSendMsgAckToServerReq redact(ClientSendMsgAckToServerReq value) {
      // Only unknown fields are dropped; none of the three known fields is marked redacted, so
      // they pass through.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ClientSendMsgAckToServerReq, Builder> {
    public Long msg_id;

    public Integer is_off_line;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder msg_id(Long msg_id) {
      this.msg_id = msg_id;
      return this;
    }

    public Builder is_off_line(Integer is_off_line) {
      this.is_off_line = is_off_line;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ClientSendMsgAckToServerReq build() {
      return new ClientSendMsgAckToServerReq(msg_id, is_off_line, attach_data, buildUnknownFields());
    }
  }
}
