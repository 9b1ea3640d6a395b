/*
 * Holds one protobuf request that lists message ids together with opaque attached bytes, and
 * converts it to and from the protobuf wire format with the Wire library. The id list is copied
 * into an unmodifiable list on construction and copied back into a mutable list by newBuilder, so
 * a message never shares its list with a builder. The nested adapter writes each id under tag 1
 * and the bytes under tag 32. Its decode appends ids one at a time to the builder's list before
 * calling build.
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
import java.util.List;

import okio.ByteString;

public final class ClientSendMsgReceiveAckToServerReq extends Message<ClientSendMsgReceiveAckToServerReq, ClientSendMsgReceiveAckToServerReq.Builder> {
  public static final ProtoAdapter<ClientSendMsgReceiveAckToServerReq> ADAPTER = new ProtoAdapter_ClientSendMsgReceiveAckToServerReq();

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Ids keep their wire order, and duplicates are kept.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REPEATED
  )
  public final List<Long> msg_ids;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public ClientSendMsgReceiveAckToServerReq(List<Long> msg_ids, ByteString attach_data) {
    this(msg_ids, attach_data, ByteString.EMPTY);
  }

  public ClientSendMsgReceiveAckToServerReq(List<Long> msg_ids, ByteString attach_data,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Copying makes later edits to the caller's list invisible to this message and makes the
    // stored list unmodifiable.
    this.msg_ids = Internal.immutableCopyOf("msg_ids", msg_ids);
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A mutable copy, so edits through the builder cannot reach the immutable list held here.
    builder.msg_ids = Internal.copyOf("msg_ids", msg_ids);
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientSendMsgReceiveAckToServerReq)) return false;
    ClientSendMsgReceiveAckToServerReq o = (ClientSendMsgReceiveAckToServerReq) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(msg_ids, o.msg_ids)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (msg_ids != null ? msg_ids.hashCode() : 1);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (msg_ids != null) builder.append(", msg_ids=").append(msg_ids);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    return builder.replace(0, 2, "ClientSendMsgReceiveAckToServerReq{").append('}').toString();
  }

  private static final class ProtoAdapter_ClientSendMsgReceiveAckToServerReq extends ProtoAdapter<ClientSendMsgReceiveAckToServerReq> {
    ProtoAdapter_ClientSendMsgReceiveAckToServerReq() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientSendMsgReceiveAckToServerReq.class);
    }

    @Override
    public int encodedSize(ClientSendMsgReceiveAckToServerReq value) {
      // asRepeated writes one tag-1 entry per id, and an empty list adds nothing. For example, ids
      // 5 and 300 cost 2 + 3 = 5 bytes: each has a one-byte key, and 300 needs a two-byte varint.
      return ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(1, value.msg_ids)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientSendMsgReceiveAckToServerReq value) throws IOException {
      if (value.msg_ids != null) ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 1, value.msg_ids);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientSendMsgReceiveAckToServerReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 entry is appended to the list the Builder constructor created, so ids
          // accumulate rather than replace each other.
          case 1: builder.msg_ids.add(ProtoAdapter.UINT64.decode(reader)); break;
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

    @Override
    public ClientSendMsgReceiveAckToServerReq redact(ClientSendMsgReceiveAckToServerReq value) {
      // Only unknown fields are removed; the ids and attached bytes stay.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ClientSendMsgReceiveAckToServerReq, Builder> {
    public List<Long> msg_ids;

    public ByteString attach_data;

    public Builder() {
      // Starts with an empty mutable list so decode can add to it without a null check.
      msg_ids = Internal.newMutableList();
    }

    public Builder msg_ids(List<Long> msg_ids) {
      // Rejects a list containing null elements. The list itself is stored by reference and is
      // copied only when build runs the constructor.
      Internal.checkElementsNotNull(msg_ids);
      this.msg_ids = msg_ids;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ClientSendMsgReceiveAckToServerReq build() {
      return new ClientSendMsgReceiveAckToServerReq(msg_ids, attach_data, buildUnknownFields());
    }
  }
}
