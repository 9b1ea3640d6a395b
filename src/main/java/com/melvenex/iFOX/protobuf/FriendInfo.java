/*
 * Immutable protobuf message holding two unsigned 32-bit integers and one nested UserAttachInfo,
 * together with the Wire adapter that reads and writes it. Values reach the constructor in one of
 * two ways: through the Builder's setters, or through decode, which fills a Builder tag by tag.
 * encode and encodedSize walk the same three fields in tag order, skip nulls, and then append any
 * unknown fields kept from decoding. newBuilder reverses build, so a message can be copied,
 * changed and rebuilt, and redact uses that path.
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

public final class FriendInfo extends Message<FriendInfo, FriendInfo.Builder> {
  /**
   * Shared codec instance; the constructor hands it to the base class, and FriendInfoLists reaches
   * it by name for its repeated tag-1 field.
   */
  public static final ProtoAdapter<FriendInfo> ADAPTER = new ProtoAdapter_FriendInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Proto default for friend_uid; nothing here substitutes it, so an absent tag leaves the field
   * null rather than 0.
   */
  public static final Integer DEFAULT_FRIEND_UID = 0;

  public static final Integer DEFAULT_FRIEND_QUERY_TYPE = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer friend_uid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer friend_query_type;

  @WireField(
      tag = 3,
      adapter = "com.melvenex.iFOX.protobuf.UserAttachInfo#ADAPTER"
  )
  public final UserAttachInfo friend_attach_info;

  public FriendInfo(Integer friend_uid, Integer friend_query_type,
      UserAttachInfo friend_attach_info) {
    this(friend_uid, friend_query_type, friend_attach_info, ByteString.EMPTY);
  }

  public FriendInfo(Integer friend_uid, Integer friend_query_type,
      UserAttachInfo friend_attach_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.friend_uid = friend_uid;
    this.friend_query_type = friend_query_type;
    this.friend_attach_info = friend_attach_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.friend_uid = friend_uid;
    builder.friend_query_type = friend_query_type;
    builder.friend_attach_info = friend_attach_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FriendInfo)) return false;
    FriendInfo o = (FriendInfo) other;
    // Unknown fields take part in equality, so two messages with the same three values differ if
    // one was decoded with extra tags.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(friend_uid, o.friend_uid)
        && Internal.equals(friend_query_type, o.friend_query_type)
        && Internal.equals(friend_attach_info, o.friend_attach_info);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a hash
    // that really comes out as 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (friend_uid != null ? friend_uid.hashCode() : 0);
      result = result * 37 + (friend_query_type != null ? friend_query_type.hashCode() : 0);
      result = result * 37 + (friend_attach_info != null ? friend_attach_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (friend_uid != null) builder.append(", friend_uid=").append(friend_uid);
    if (friend_query_type != null) builder.append(", friend_query_type=").append(friend_query_type);
    if (friend_attach_info != null) builder.append(", friend_attach_info=").append(friend_attach_info);
    // Each present field appends a leading ", " and replace swaps those first two characters for
    // the class prefix; with every field null the builder is empty, replace clamps its end to
    // length 0, and the result is FriendInfo{}.
    return builder.replace(0, 2, "FriendInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_FriendInfo extends ProtoAdapter<FriendInfo> {
    ProtoAdapter_FriendInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, FriendInfo.class);
    }

    @Override
    public int encodedSize(FriendInfo value) {
      // Must count exactly what encode writes, field by field with the same null checks, because
      // an enclosing message writes this size as the length prefix before the bytes.
      return (value.friend_uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.friend_uid) : 0)
          + (value.friend_query_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.friend_query_type) : 0)
          + (value.friend_attach_info != null ? UserAttachInfo.ADAPTER.encodedSizeWithTag(3, value.friend_attach_info) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FriendInfo value) throws IOException {
      if (value.friend_uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.friend_uid);
      if (value.friend_query_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.friend_query_type);
      if (value.friend_attach_info != null) UserAttachInfo.ADAPTER.encodeWithTag(writer, 3, value.friend_attach_info);
      // Unknown fields are written after the known ones, so their original position among the tags
      // isn't kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FriendInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the bounds opened by beginMessage; a repeated tag simply
      // overwrites the earlier value through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.friend_uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.friend_query_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.friend_attach_info(UserAttachInfo.ADAPTER.decode(reader)); break;
          default: {
            // An unrecognised tag is read by the raw adapter for its wire type and stored on the
            // builder instead of being dropped.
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
    public FriendInfo redact(FriendInfo value) {
      Builder builder = value.newBuilder();
      // The nested message is redacted through its own adapter, while the two integer fields pass
      // through unchanged.
      if (builder.friend_attach_info != null) builder.friend_attach_info = UserAttachInfo.ADAPTER.redact(builder.friend_attach_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<FriendInfo, Builder> {
    public Integer friend_uid;

    public Integer friend_query_type;

    public UserAttachInfo friend_attach_info;

    public Builder() {
    }

    public Builder friend_uid(Integer friend_uid) {
      this.friend_uid = friend_uid;
      return this;
    }

    public Builder friend_query_type(Integer friend_query_type) {
      this.friend_query_type = friend_query_type;
      return this;
    }

    public Builder friend_attach_info(UserAttachInfo friend_attach_info) {
      this.friend_attach_info = friend_attach_info;
      return this;
    }

    @Override
    public FriendInfo build() {
      return new FriendInfo(friend_uid, friend_query_type, friend_attach_info, buildUnknownFields());
    }
  }
}
