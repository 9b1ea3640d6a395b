/*
 * Holds a list of blacklisted user IDs as a Wire protobuf message with one repeated uint32 field.
 * The constructor freezes the list into an immutable copy, while the Builder keeps a mutable list
 * that decode appends to one value at a time. Encoding writes the list and then any unknown bytes
 * kept from decoding, and newBuilder hands back an independent mutable copy for edits.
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

public final class UserBlackListInfo extends Message<UserBlackListInfo, UserBlackListInfo.Builder> {
  public static final ProtoAdapter<UserBlackListInfo> ADAPTER = new ProtoAdapter_UserBlackListInfo();

  private static final long serialVersionUID = 0L;

  /**
   * 黑名单用户ID列表
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> blacklist_uid_lists;

  public UserBlackListInfo(List<Integer> blacklist_uid_lists) {
    this(blacklist_uid_lists, ByteString.EMPTY);
  }

  public UserBlackListInfo(List<Integer> blacklist_uid_lists, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Because this is a copy, later changes to the list passed in, such as the builder's, do not
    // reach the message.
    this.blacklist_uid_lists = Internal.immutableCopyOf("blacklist_uid_lists", blacklist_uid_lists);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A fresh mutable copy, so edits through the builder leave this message unchanged.
    builder.blacklist_uid_lists = Internal.copyOf("blacklist_uid_lists", blacklist_uid_lists);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserBlackListInfo)) return false;
    UserBlackListInfo o = (UserBlackListInfo) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(blacklist_uid_lists, o.blacklist_uid_lists);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // An empty list adds its List.hashCode of 1, the same amount as the null branch.
      result = result * 37 + (blacklist_uid_lists != null ? blacklist_uid_lists.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (blacklist_uid_lists != null) builder.append(", blacklist_uid_lists=").append(blacklist_uid_lists);
    return builder.replace(0, 2, "UserBlackListInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserBlackListInfo, Builder> {
    public List<Integer> blacklist_uid_lists;

    public Builder() {
      // Starts empty so decode can add elements straight into the list without a null check.
      blacklist_uid_lists = Internal.newMutableList();
    }

    /**
     * 黑名单用户ID列表
     */
    public Builder blacklist_uid_lists(List<Integer> blacklist_uid_lists) {
      // Null elements are rejected before storing; the list itself is kept by reference, not
      // copied, until build copies it.
      Internal.checkElementsNotNull(blacklist_uid_lists);
      this.blacklist_uid_lists = blacklist_uid_lists;
      return this;
    }

    @Override
    public UserBlackListInfo build() {
      return new UserBlackListInfo(blacklist_uid_lists, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserBlackListInfo extends ProtoAdapter<UserBlackListInfo> {
    ProtoAdapter_UserBlackListInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, UserBlackListInfo.class);
    }

    @Override
    public int encodedSize(UserBlackListInfo value) {
      // The repeated adapter sums the cost of each element; an empty list adds 0 bytes.
      return ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(1, value.blacklist_uid_lists)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserBlackListInfo value) throws IOException {
      if (value.blacklist_uid_lists != null) ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 1, value.blacklist_uid_lists);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserBlackListInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence of tag 1 appends one ID, so duplicates are kept and order follows the
          // input.
          case 1: builder.blacklist_uid_lists.add(ProtoAdapter.UINT32.decode(reader)); break;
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
    public UserBlackListInfo redact(UserBlackListInfo value) {
      // Only the unknown bytes are dropped; the ID list is kept as is.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
