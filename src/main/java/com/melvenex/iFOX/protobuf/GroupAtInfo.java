/*
 * Wraps a list of AtInfo entries and an optional string as an immutable Wire protobuf message,
 * with a mutable Builder and a private adapter for the binary format. Decoding runs from the
 * reader through the adapter's decode into a Builder, and build() passes the values and any
 * retained unknown fields to the full constructor. Encoding writes the message's own fields in tag
 * order and then appends the unknown bytes kept from decoding, so tags this class does not
 * recognize survive a round trip.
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

public final class GroupAtInfo extends Message<GroupAtInfo, GroupAtInfo.Builder> {
  /**
   * Single shared codec instance. The constructor passes it to Message, so every GroupAtInfo
   * encodes and decodes through this adapter.
   */
  public static final ProtoAdapter<GroupAtInfo> ADAPTER = new ProtoAdapter_GroupAtInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_STRING_CONTENT = "";

  @WireField(
      tag = 1,
      adapter = "com.melvenex.iFOX.protobuf.AtInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<AtInfo> at_users;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String string_content;

  public GroupAtInfo(List<AtInfo> at_users, String string_content) {
    this(at_users, string_content, ByteString.EMPTY);
  }

  public GroupAtInfo(List<AtInfo> at_users, String string_content, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The message keeps its own unmodifiable copy, so later changes to the caller's list cannot
    // change this message.
    this.at_users = Internal.immutableCopyOf("at_users", at_users);
    this.string_content = string_content;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Hands the builder a mutable copy, so edits made through the builder never reach this
    // message's unmodifiable list.
    builder.at_users = Internal.copyOf("at_users", at_users);
    builder.string_content = string_content;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupAtInfo)) return false;
    GroupAtInfo o = (GroupAtInfo) other;
    // Unknown fields count toward equality: two messages with equal at_users and string_content
    // but different retained unknown bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(at_users, o.at_users)
        && Internal.equals(string_content, o.string_content);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message, and 0 means it has not been computed yet.
    // A hash that really works out to 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (at_users != null ? at_users.hashCode() : 1);
      result = result * 37 + (string_content != null ? string_content.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (at_users != null) builder.append(", at_users=").append(at_users);
    if (string_content != null) builder.append(", string_content=").append(string_content);
    // Each part starts with ", ", and replace(0, 2, ...) swaps the first separator for the class
    // prefix. With nothing appended the buffer is empty, the replace acts as an insert, and the
    // result is GroupAtInfo{}.
    return builder.replace(0, 2, "GroupAtInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GroupAtInfo, Builder> {
    public List<AtInfo> at_users;

    public String string_content;

    public Builder() {
      // Starts with an empty mutable list so that decode can append elements to it directly.
      at_users = Internal.newMutableList();
    }

    /**
     * Sets the value of {@link #at_users} and returns this builder.
     * The input {@code List} is stored directly and will not be defensively copied.
     */
    public Builder at_users(List<AtInfo> at_users) {
      Internal.checkElementsNotNull(at_users);
      this.at_users = at_users;
      return this;
    }

    /**
     * Sets the value of {@link #string_content} and returns this builder.
     */
    public Builder string_content(String string_content) {
      this.string_content = string_content;
      return this;
    }

    @Override
    public GroupAtInfo build() {
      return new GroupAtInfo(at_users, string_content, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GroupAtInfo extends ProtoAdapter<GroupAtInfo> {
    ProtoAdapter_GroupAtInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, GroupAtInfo.class);
    }

    @Override
    public int encodedSize(GroupAtInfo value) {
      // Each list element is sized as its own tag-1 length-delimited record, so an empty list adds
      // 0 bytes. A null string_content adds nothing.
      return AtInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.at_users)
          + (value.string_content != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.string_content) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GroupAtInfo value) throws IOException {
      if (value.at_users != null) AtInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.at_users);
      if (value.string_content != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.string_content);
      // Unknown fields always follow the known ones, so their original position among known tags
      // is not kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GroupAtInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Tag 1 may appear many times. Each occurrence decodes one AtInfo and appends it, which
          // keeps the wire order.
          case 1: builder.at_users.add(AtInfo.ADAPTER.decode(reader)); break;
          // If tag 2 appears more than once, the last value read wins.
          case 2: builder.string_content(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read as a raw value of its wire encoding and stored, so encode can
            // write it back unchanged.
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
    public GroupAtInfo redact(GroupAtInfo value) {
      Builder builder = value.newBuilder();
      // Redacts each AtInfo element in place through AtInfo's adapter, then drops all unknown
      // fields. string_content is kept.
      Internal.redactElements(builder.at_users, AtInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
