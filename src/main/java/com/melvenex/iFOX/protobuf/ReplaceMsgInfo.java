/*
 * Holds two optional strings and an ordered list of ReplaceMsgItem entries as an immutable Wire
 * protobuf message. The list is the only repeated field. The Builder starts it as an empty mutable
 * list, decode appends one item for each tag-3 entry in wire order, and the constructor passes the
 * list through Internal.immutableCopyOf. ReplaceMsgItem.ADAPTER computes the size, the bytes and
 * the decoded form of each item, so this codec relies on that one. Unknown fields are kept from
 * decode through encode, and redact also redacts every item.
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

public final class ReplaceMsgInfo extends Message<ReplaceMsgInfo, ReplaceMsgInfo.Builder> {
  public static final ProtoAdapter<ReplaceMsgInfo> ADAPTER = new ProtoAdapter_ReplaceMsgInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_SPILE_TEXT = "";

  public static final String DEFAULT_MSG_TEXT = "";

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
  )
  public final String spile_text;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String msg_text;

  /**
   * 替换信息列表
   */
  @WireField(
      adapter = "com.melvenex.iFOX.protobuf.ReplaceMsgItem#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 3
  )
  public final List<ReplaceMsgItem> replace_msg_items;

  /**
   * Builds a message without unknown fields; replace_msg_items gets the same list handling as in
   * the full constructor.
   */
  public ReplaceMsgInfo(String spile_text, String msg_text,
      List<ReplaceMsgItem> replace_msg_items) {
    this(spile_text, msg_text, replace_msg_items, ByteString.EMPTY);
  }

  public ReplaceMsgInfo(String spile_text, String msg_text,
      List<ReplaceMsgItem> replace_msg_items, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.spile_text = spile_text;
    this.msg_text = msg_text;
    this.replace_msg_items = Internal.immutableCopyOf("replace_msg_items", replace_msg_items);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.spile_text = spile_text;
    builder.msg_text = msg_text;
    builder.replace_msg_items = Internal.copyOf("replace_msg_items", replace_msg_items);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReplaceMsgInfo)) return false;
    ReplaceMsgInfo o = (ReplaceMsgInfo) other;
    // The lists are compared with the List equals contract, so item order counts along with each
    // item's own equality.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(spile_text, o.spile_text)
        && Internal.equals(msg_text, o.msg_text)
        && Internal.equals(replace_msg_items, o.replace_msg_items);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (spile_text != null ? spile_text.hashCode() : 0);
      result = result * 37 + (msg_text != null ? msg_text.hashCode() : 0);
      // Folds the list in with List.hashCode, which depends on item order; a null list adds 1
      // rather than 0.
      result = result * 37 + (replace_msg_items != null ? replace_msg_items.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (spile_text != null) builder.append(", spile_text=").append(spile_text);
    if (msg_text != null) builder.append(", msg_text=").append(msg_text);
    // An empty list is still printed, since only a null list is skipped.
    if (replace_msg_items != null) builder.append(", replace_msg_items=").append(replace_msg_items);
    return builder.replace(0, 2, "ReplaceMsgInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ReplaceMsgInfo, Builder> {
    public String spile_text;

    public String msg_text;

    public List<ReplaceMsgItem> replace_msg_items;

    public Builder() {
      // Starting with an empty mutable list lets decode call add() for each tag-3 entry without a
      // null check.
      replace_msg_items = Internal.newMutableList();
    }

    public Builder spile_text(String spile_text) {
      this.spile_text = spile_text;
      return this;
    }

    public Builder msg_text(String msg_text) {
      this.msg_text = msg_text;
      return this;
    }

    /**
     * 替换信息列表
     */
    public Builder replace_msg_items(List<ReplaceMsgItem> replace_msg_items) {
      // Checks that no element is null, then stores the caller's own list object, so changes the
      // caller makes to it before build() appear in the message.
      Internal.checkElementsNotNull(replace_msg_items);
      this.replace_msg_items = replace_msg_items;
      return this;
    }

    @Override
    public ReplaceMsgInfo build() {
      // Hands the builder's current list to the constructor, which passes it through
      // Internal.immutableCopyOf.
      return new ReplaceMsgInfo(spile_text, msg_text, replace_msg_items, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ReplaceMsgInfo extends ProtoAdapter<ReplaceMsgInfo> {
    ProtoAdapter_ReplaceMsgInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, ReplaceMsgInfo.class);
    }

    @Override
    public int encodedSize(ReplaceMsgInfo value) {
      return (value.spile_text != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.spile_text) : 0)
          + (value.msg_text != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg_text) : 0)
          + ReplaceMsgItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.replace_msg_items)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReplaceMsgInfo value) throws IOException {
      if (value.spile_text != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.spile_text);
      if (value.msg_text != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg_text);
      // Writes each item as its own tagged entry, in list order, after the two strings.
      if (value.replace_msg_items != null) ReplaceMsgItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.replace_msg_items);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReplaceMsgInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; tags 1 and 2 overwrite when they repeat,
      // while tag 3 accumulates.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.spile_text(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.msg_text(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-3 entry holds a single item, so it is appended instead of replacing earlier
          // items, and the list keeps the order seen on the wire.
          case 3: builder.replace_msg_items.add(ReplaceMsgItem.ADAPTER.decode(reader)); break;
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
    public ReplaceMsgInfo redact(ReplaceMsgInfo value) {
      Builder builder = value.newBuilder();
      // Besides clearing this message's unknown fields, each item in the builder's list is
      // replaced by the redacted form that ReplaceMsgItem.ADAPTER produces.
      Internal.redactElements(builder.replace_msg_items, ReplaceMsgItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
