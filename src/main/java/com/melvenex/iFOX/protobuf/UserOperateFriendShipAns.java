/*
 * Carries the reply to a friendship operation as an immutable Wire protobuf message: a numeric
 * result code, a result text, a repeated list of UserInfo entries and an opaque attach_data blob.
 * Builder gathers the values and build() hands them to the full constructor, which stores an
 * unmodifiable copy of the list. The nested adapter sizes and writes present fields in tag order
 * (1, 2, 3, 32) and decodes by filling a Builder. newBuilder gives a mutable copy for edits and is
 * also what redact starts from.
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

public final class UserOperateFriendShipAns extends Message<UserOperateFriendShipAns, UserOperateFriendShipAns.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<UserOperateFriendShipAns> ADAPTER = new ProtoAdapter_UserOperateFriendShipAns();

  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  /**
   * Nothing substitutes this default; a null attach_data is simply not encoded.
   */
  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 1)
  public final Integer result_code;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
  public final String result_string;

  /**
   * Each list element is written as its own tag-3 entry holding one encoded UserInfo, and decode
   * appends one element for every such entry it meets.
   */
  @WireField(
      adapter = "com.melvenex.iFOX.protobuf.UserInfo#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 3
  )
  public final List<UserInfo> user_info;

  /**
   * Tag 32 needs a two-byte key on the wire, because (32 << 3) | 2 = 258 is above the one-byte
   * varint limit of 127.
   */
  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 32)
  public final ByteString attach_data;

  public UserOperateFriendShipAns(Integer result_code, String result_string, List<UserInfo> user_info, ByteString attach_data) {
    this(result_code, result_string, user_info, attach_data, ByteString.EMPTY);
  }

  public UserOperateFriendShipAns(Integer result_code, String result_string, List<UserInfo> user_info, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    // The message keeps an unmodifiable copy, so later changes to the caller's or the builder's
    // list do not alter it.
    this.user_info = Internal.immutableCopyOf("user_info", user_info);
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    // A mutable copy goes to the builder so that add() on builder.user_info, including in redact,
    // never touches this message's list.
    builder.user_info = Internal.copyOf("user_info", user_info);
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserOperateFriendShipAns)) return false;
    UserOperateFriendShipAns o = (UserOperateFriendShipAns) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(user_info, o.user_info)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field and recomputed on each call when the result is 0; the list
    // contributes List.hashCode, so element order affects the hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (user_info != null ? user_info.hashCode() : 1);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (user_info != null) builder.append(", user_info=").append(user_info);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    return builder.replace(0, 2, "UserOperateFriendShipAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserOperateFriendShipAns, Builder> {
    public Integer result_code;

    public String result_string;

    public List<UserInfo> user_info;

    public ByteString attach_data;

    public Builder() {
      // Starts as an empty mutable list so decode can call user_info.add directly, one element per
      // tag-3 entry.
      user_info = Internal.newMutableList();
    }

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    public Builder user_info(List<UserInfo> user_info) {
      // Null elements are rejected here; the list object itself is stored, not copied, and is only
      // copied when build() calls the constructor.
      Internal.checkElementsNotNull(user_info);
      this.user_info = user_info;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserOperateFriendShipAns build() {
      return new UserOperateFriendShipAns(result_code, result_string, user_info, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserOperateFriendShipAns extends ProtoAdapter<UserOperateFriendShipAns> {
    ProtoAdapter_UserOperateFriendShipAns() {
      super(FieldEncoding.LENGTH_DELIMITED, UserOperateFriendShipAns.class);
    }

    @Override
    public int encodedSize(UserOperateFriendShipAns value) {
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + UserInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.user_info)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserOperateFriendShipAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.user_info != null) UserInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.user_info);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserOperateFriendShipAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-3 entry is decoded as a full UserInfo and appended, so list order follows
          // order on the wire.
          case 3: builder.user_info.add(UserInfo.ADAPTER.decode(reader)); break;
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
    public UserOperateFriendShipAns redact(UserOperateFriendShipAns value) {
      Builder builder = value.newBuilder();
      // Replaces each UserInfo in the builder's copy with its redacted form from UserInfo.ADAPTER;
      // result_code, result_string and attach_data are kept unchanged.
      Internal.redactElements(builder.user_info, UserInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
