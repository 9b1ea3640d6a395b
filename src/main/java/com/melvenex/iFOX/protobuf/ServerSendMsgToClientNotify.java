/*
 * Holds a batch of MsgInfo entries and an opaque attach_data byte string as an immutable protobuf
 * message, and converts it to and from wire form. The nested adapter's decode fills a Builder tag
 * by tag and calls build once at the end. Its encode writes the same fields back out, and its
 * encodedSize must count exactly those bytes. newBuilder and build let a caller take an editable
 * copy and produce a new message. Tags the adapter does not know are kept as unknownFields and
 * written back unchanged, so a decode-then-encode round trip keeps them.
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

public final class ServerSendMsgToClientNotify extends Message<ServerSendMsgToClientNotify, ServerSendMsgToClientNotify.Builder> {
  /**
   * The constructor's super call uses this one adapter, and so does every encode, decode and
   * redact of this type. Other messages name it in their WireField adapter strings, the same way
   * this class names MsgInfo#ADAPTER.
   */
  public static final ProtoAdapter<ServerSendMsgToClientNotify> ADAPTER = new ProtoAdapter_ServerSendMsgToClientNotify();

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Each occurrence of tag 1 on the wire adds one MsgInfo element, so list order follows wire
   * order.
   */
  @WireField(
      tag = 1,
      adapter = "com.melvenex.iFOX.protobuf.MsgInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<MsgInfo> msg_infos;

  /**
   * The key for field 32 with wire type 2 is (32 << 3) | 2 = 258, so it takes two varint bytes
   * instead of the one byte that tags 1 to 15 need.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public ServerSendMsgToClientNotify(List<MsgInfo> msg_infos, ByteString attach_data) {
    this(msg_infos, attach_data, ByteString.EMPTY);
  }

  public ServerSendMsgToClientNotify(List<MsgInfo> msg_infos, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.msg_infos = Internal.immutableCopyOf("msg_infos", msg_infos);
    this.attach_data = attach_data;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.msg_infos = Internal.copyOf("msg_infos", msg_infos);
    builder.attach_data = attach_data;
    // Unknown fields are carried into the builder, so a message rebuilt from it still writes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ServerSendMsgToClientNotify)) return false;
    ServerSendMsgToClientNotify o = (ServerSendMsgToClientNotify) other;
    // Unknown fields take part in the comparison, so two messages with equal known fields but
    // different unread tags are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(msg_infos, o.msg_infos)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed. A message
    // whose hash really comes out as 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds in as result * 37 + its hash. A null list adds 1 and null bytes add 0, so
      // the two cases stay distinct.
      result = result * 37 + (msg_infos != null ? msg_infos.hashCode() : 1);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (msg_infos != null) builder.append(", msg_infos=").append(msg_infos);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Every appended part starts with ", ", and replace(0, 2, ...) swaps the first one for the
    // class prefix. For example, ", msg_infos=[]" becomes
    // "ServerSendMsgToClientNotify{msg_infos=[]}", and with nothing appended the result is
    // "ServerSendMsgToClientNotify{}".
    return builder.replace(0, 2, "ServerSendMsgToClientNotify{").append('}').toString();
  }

  private static final class ProtoAdapter_ServerSendMsgToClientNotify extends ProtoAdapter<ServerSendMsgToClientNotify> {
    ProtoAdapter_ServerSendMsgToClientNotify() {
      super(FieldEncoding.LENGTH_DELIMITED, ServerSendMsgToClientNotify.class);
    }

    @Override
    public int encodedSize(ServerSendMsgToClientNotify value) {
      // This must add up to exactly what encode writes, field by field. When this message is
      // written inside another, the size is used as its length prefix.
      return MsgInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.msg_infos)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ServerSendMsgToClientNotify value) throws IOException {
      if (value.msg_infos != null) MsgInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.msg_infos);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields go out last, as bytes that are already encoded.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ServerSendMsgToClientNotify decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessage to close this message's bounds.
      // nextTag returns -1 once those bounds are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Appends to the list the Builder constructor created, so repeated tag-1 fields
          // accumulate instead of replacing each other.
          case 1: builder.msg_infos.add(MsgInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // For an unknown tag, the value is read according to its wire type and stored with the
            // tag, so encode can write it back.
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
    public ServerSendMsgToClientNotify redact(ServerSendMsgToClientNotify value) {
      // Each MsgInfo is redacted through its own adapter and unknown fields are dropped, while
      // attach_data passes through unchanged.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.msg_infos, MsgInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ServerSendMsgToClientNotify, Builder> {
    public List<MsgInfo> msg_infos;

    public ByteString attach_data;

    public Builder() {
      // Starts with an empty mutable list, so decode can add elements without calling the setter
      // first.
      msg_infos = Internal.newMutableList();
    }

    public Builder msg_infos(List<MsgInfo> msg_infos) {
      // Null elements are rejected, and then the caller's list object itself is stored.
      Internal.checkElementsNotNull(msg_infos);
      this.msg_infos = msg_infos;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ServerSendMsgToClientNotify build() {
      // buildUnknownFields supplies whatever addUnknownField or addUnknownFields collected.
      return new ServerSendMsgToClientNotify(msg_infos, attach_data, buildUnknownFields());
    }
  }
}
