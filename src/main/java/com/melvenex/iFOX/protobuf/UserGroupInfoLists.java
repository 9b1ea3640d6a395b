/*
 * Holds an ordered list of UserGroupInfo entries as an immutable protobuf message and converts it
 * to and from the wire format. The nested adapter drives encoding and decoding, and each element
 * is handled by UserGroupInfo.ADAPTER under field 1. Decoding fills a Builder, and build then
 * copies the list into the message. Records with any other tag are kept as unknown-field bytes, so
 * re-encoding writes them back.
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

public final class UserGroupInfoLists extends Message<UserGroupInfoLists, UserGroupInfoLists.Builder> {
  public static final ProtoAdapter<UserGroupInfoLists> ADAPTER = new ProtoAdapter_UserGroupInfoLists();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.melvenex.iFOX.protobuf.UserGroupInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<UserGroupInfo> user_group_info_lists;

  public UserGroupInfoLists(List<UserGroupInfo> user_group_info_lists) {
    this(user_group_info_lists, ByteString.EMPTY);
  }

  public UserGroupInfoLists(List<UserGroupInfo> user_group_info_lists, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Copies the caller's list into an immutable one, so later changes to the passed list or to a
    // builder's list do not show up in this message.
    this.user_group_info_lists = Internal.immutableCopyOf("user_group_info_lists", user_group_info_lists);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the builder a mutable copy, so adding to builder.user_group_info_lists leaves this
    // message unchanged.
    builder.user_group_info_lists = Internal.copyOf("user_group_info_lists", user_group_info_lists);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserGroupInfoLists)) return false;
    UserGroupInfoLists o = (UserGroupInfoLists) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(user_group_info_lists, o.user_group_info_lists);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash that
    // really works out to 0 is recomputed on every call. Here a null list contributes 1, not 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_group_info_lists != null ? user_group_info_lists.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_group_info_lists != null) builder.append(", user_group_info_lists=").append(user_group_info_lists);
    // Each part starts with ", " and replace swaps those first two characters for the type name,
    // so a list [a, b] prints as UserGroupInfoLists{user_group_info_lists=[a, b]}. With nothing
    // appended, replace on the empty builder still yields UserGroupInfoLists{}.
    return builder.replace(0, 2, "UserGroupInfoLists{").append('}').toString();
  }

  private static final class ProtoAdapter_UserGroupInfoLists extends ProtoAdapter<UserGroupInfoLists> {
    ProtoAdapter_UserGroupInfoLists() {
      super(FieldEncoding.LENGTH_DELIMITED, UserGroupInfoLists.class);
    }

    @Override
    public int encodedSize(UserGroupInfoLists value) {
      // Must agree with encode byte for byte: the repeated adapter sums a key and a
      // length-prefixed body for each element, and an empty list adds 0. The raw unknown-field
      // bytes are then added on top.
      return UserGroupInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.user_group_info_lists)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGroupInfoLists value) throws IOException {
      if (value.user_group_info_lists != null) UserGroupInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.user_group_info_lists);
      // Unknown fields go last, written exactly as decode stored them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGroupInfoLists decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each field-1 record appends one element, so the list keeps wire order and repeated
          // occurrences accumulate rather than replace one another.
          case 1: builder.user_group_info_lists.add(UserGroupInfo.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire encoding and kept, so those
            // fields survive a decode and encode round trip.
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
    public UserGroupInfoLists redact(UserGroupInfoLists value) {
      Builder builder = value.newBuilder();
      // Redacts each element in place in the builder's copy, then drops the unknown fields as
      // well.
      Internal.redactElements(builder.user_group_info_lists, UserGroupInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<UserGroupInfoLists, Builder> {
    public List<UserGroupInfo> user_group_info_lists;

    public Builder() {
      // Starts with an empty mutable list so decode can append to it directly.
      user_group_info_lists = Internal.newMutableList();
    }

    public Builder user_group_info_lists(List<UserGroupInfo> user_group_info_lists) {
      Internal.checkElementsNotNull(user_group_info_lists);
      // Stores the given list itself rather than a copy, once its elements pass the null check.
      // The copy happens only in build, so edits made to that list before build are seen.
      this.user_group_info_lists = user_group_info_lists;
      return this;
    }

    @Override
    public UserGroupInfoLists build() {
      return new UserGroupInfoLists(user_group_info_lists, buildUnknownFields());
    }
  }
}
