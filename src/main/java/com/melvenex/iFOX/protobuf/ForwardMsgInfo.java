/*
 * An immutable protobuf message holding a title and an ordered list of nested MsgInfo messages,
 * with a Builder and a ProtoAdapter that hands each list element to MsgInfo.ADAPTER. Decoding
 * appends one MsgInfo to the Builder's list for each tag-2 field, then build freezes the list into
 * the message. Unknown tags are kept as raw bytes for re-encoding, and redaction is passed down to
 * every nested MsgInfo.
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

public final class ForwardMsgInfo extends Message<ForwardMsgInfo, ForwardMsgInfo.Builder> {
  public static final ProtoAdapter<ForwardMsgInfo> ADAPTER = new ProtoAdapter_ForwardMsgInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Only the title has a default, and it is not applied automatically. The list has no default
   * constant and is empty rather than absent when nothing was decoded.
   */
  public static final String DEFAULT_FORWARD_MSG_TITLE = "";

  /**
   * 转发消息标题
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String forward_msg_title;

  /**
   * 转发消息列表
   */
  @WireField(
      tag = 2,
      adapter = "com.melvenex.iFOX.protobuf.MsgInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<MsgInfo> forward_msg_infos;

  public ForwardMsgInfo(String forward_msg_title, List<MsgInfo> forward_msg_infos) {
    this(forward_msg_title, forward_msg_infos, ByteString.EMPTY);
  }

  public ForwardMsgInfo(String forward_msg_title, List<MsgInfo> forward_msg_infos,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.forward_msg_title = forward_msg_title;
    // immutableCopyOf gives the message its own read-only list, so later changes to the list
    // passed in do not reach it.
    this.forward_msg_infos = Internal.immutableCopyOf("forward_msg_infos", forward_msg_infos);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.forward_msg_title = forward_msg_title;
    // copyOf gives the Builder a separate mutable list, so adding to or removing from it leaves
    // this message unchanged.
    builder.forward_msg_infos = Internal.copyOf("forward_msg_infos", forward_msg_infos);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ForwardMsgInfo)) return false;
    ForwardMsgInfo o = (ForwardMsgInfo) other;
    // List equality compares elements in order, so the same MsgInfos in a different order make the
    // messages unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(forward_msg_title, o.forward_msg_title)
        && Internal.equals(forward_msg_infos, o.forward_msg_infos);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (forward_msg_title != null ? forward_msg_title.hashCode() : 0);
      // A null list would count as 1, and by the List.hashCode contract an empty list also hashes
      // to 1.
      result = result * 37 + (forward_msg_infos != null ? forward_msg_infos.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (forward_msg_title != null) builder.append(", forward_msg_title=").append(forward_msg_title);
    // The list prints through its own toString, which shows each MsgInfo's toString in order.
    if (forward_msg_infos != null) builder.append(", forward_msg_infos=").append(forward_msg_infos);
    return builder.replace(0, 2, "ForwardMsgInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ForwardMsgInfo, Builder> {
    public String forward_msg_title;

    public List<MsgInfo> forward_msg_infos;

    public Builder() {
      // Starts with an empty mutable list so decode can append to it directly, and a message built
      // with only a title gets an empty list.
      forward_msg_infos = Internal.newMutableList();
    }

    /**
     * 转发消息标题
     */
    public Builder forward_msg_title(String forward_msg_title) {
      this.forward_msg_title = forward_msg_title;
      return this;
    }

    /**
     * 转发消息列表
     */
    public Builder forward_msg_infos(List<MsgInfo> forward_msg_infos) {
      // Rejects null elements but stores the caller's list itself rather than a copy, so changes
      // the caller makes before build still show up.
      Internal.checkElementsNotNull(forward_msg_infos);
      this.forward_msg_infos = forward_msg_infos;
      return this;
    }

    @Override
    public ForwardMsgInfo build() {
      return new ForwardMsgInfo(forward_msg_title, forward_msg_infos, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ForwardMsgInfo extends ProtoAdapter<ForwardMsgInfo> {
    ProtoAdapter_ForwardMsgInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, ForwardMsgInfo.class);
    }

    @Override
    public int encodedSize(ForwardMsgInfo value) {
      // The repeated adapter adds up the tagged, length-prefixed size of each element, and an
      // empty list adds 0.
      return (value.forward_msg_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.forward_msg_title) : 0)
          + MsgInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.forward_msg_infos)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ForwardMsgInfo value) throws IOException {
      if (value.forward_msg_title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.forward_msg_title);
      // Each MsgInfo is written as its own tag-2 field in list order, and an empty list writes
      // nothing.
      if (value.forward_msg_infos != null) MsgInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.forward_msg_infos);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ForwardMsgInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.forward_msg_title(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-2 field is one element, added in wire order, so three such fields produce a
          // three-element list in the same order.
          case 2: builder.forward_msg_infos.add(MsgInfo.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the nested scope from beginMessage before build copies the collected list.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ForwardMsgInfo redact(ForwardMsgInfo value) {
      Builder builder = value.newBuilder();
      // Replaces each element of the Builder's copied list with its redacted form from
      // MsgInfo.ADAPTER, leaving the original message's list untouched.
      Internal.redactElements(builder.forward_msg_infos, MsgInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
