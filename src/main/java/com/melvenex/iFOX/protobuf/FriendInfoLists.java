/*
 * Immutable protobuf message holding one repeated field, a list of FriendInfo entries under tag 1,
 * with its Wire adapter. The Builder starts with an empty mutable list, so decode can append each
 * tag-1 element straight onto it before build() hands the list to the constructor. encode writes
 * each element as its own tag-1 record through FriendInfo's adapter, followed by any unknown
 * fields. newBuilder gives the list back through Internal.copyOf, and redact then edits that
 * builder list element by element.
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

public final class FriendInfoLists extends Message<FriendInfoLists, FriendInfoLists.Builder> {
  public static final ProtoAdapter<FriendInfoLists> ADAPTER = new ProtoAdapter_FriendInfoLists();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.melvenex.iFOX.protobuf.FriendInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<FriendInfo> friend_info_lists;

  public FriendInfoLists(List<FriendInfo> friend_info_lists) {
    this(friend_info_lists, ByteString.EMPTY);
  }

  public FriendInfoLists(List<FriendInfo> friend_info_lists, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Both constructors route the list through Internal.immutableCopyOf rather than storing it as
    // given.
    this.friend_info_lists = Internal.immutableCopyOf("friend_info_lists", friend_info_lists);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder needs a mutable list because decode appends to it and redact replaces elements
    // in place.
    builder.friend_info_lists = Internal.copyOf("friend_info_lists", friend_info_lists);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FriendInfoLists)) return false;
    FriendInfoLists o = (FriendInfoLists) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(friend_info_lists, o.friend_info_lists);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // An empty list hashes to 1 under the List contract, so a message with no entries and no
      // unknown fields gets unknownFields().hashCode() * 37 + 1.
      result = result * 37 + (friend_info_lists != null ? friend_info_lists.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (friend_info_lists != null) builder.append(", friend_info_lists=").append(friend_info_lists);
    return builder.replace(0, 2, "FriendInfoLists{").append('}').toString();
  }

  private static final class ProtoAdapter_FriendInfoLists extends ProtoAdapter<FriendInfoLists> {
    ProtoAdapter_FriendInfoLists() {
      super(FieldEncoding.LENGTH_DELIMITED, FriendInfoLists.class);
    }

    @Override
    public int encodedSize(FriendInfoLists value) {
      // The repeated adapter sizes every element with its own tag and length, matching what encode
      // writes in the next method.
      return FriendInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.friend_info_lists)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FriendInfoLists value) throws IOException {
      if (value.friend_info_lists != null) FriendInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.friend_info_lists);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FriendInfoLists decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Relies on the Builder constructor having set a mutable list; elements are appended in
          // the order their tags appear.
          case 1: builder.friend_info_lists.add(FriendInfo.ADAPTER.decode(reader)); break;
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
    public FriendInfoLists redact(FriendInfoLists value) {
      Builder builder = value.newBuilder();
      // Replaces each FriendInfo in the builder's list with its redacted form, which drops that
      // entry's unknown fields and redacts its attach info.
      Internal.redactElements(builder.friend_info_lists, FriendInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<FriendInfoLists, Builder> {
    public List<FriendInfo> friend_info_lists;

    public Builder() {
      friend_info_lists = Internal.newMutableList();
    }

    public Builder friend_info_lists(List<FriendInfo> friend_info_lists) {
      // Rejects a list holding a null element; the list is kept by reference until build() passes
      // it to the constructor.
      Internal.checkElementsNotNull(friend_info_lists);
      this.friend_info_lists = friend_info_lists;
      return this;
    }

    @Override
    public FriendInfoLists build() {
      return new FriendInfoLists(friend_info_lists, buildUnknownFields());
    }
  }
}
