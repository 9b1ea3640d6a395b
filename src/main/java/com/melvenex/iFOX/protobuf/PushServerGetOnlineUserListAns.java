/*
 * Carries a reply made of a result code, a result text and a repeated list of online user ids,
 * with conversion to and from protobuf wire bytes through the Wire runtime. The message stores an
 * immutable copy of the id list, while its Builder works on a mutable list that decode fills with
 * one id per tag-3 entry. newBuilder() and build() copy the list in each direction, so neither
 * side sees the other's later changes. Unrecognised tags are kept as unknown fields and written
 * back after the known ones.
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

public final class PushServerGetOnlineUserListAns extends Message<PushServerGetOnlineUserListAns, PushServerGetOnlineUserListAns.Builder> {
  /**
   * This adapter is passed to the base Message by every constructor and is the entry point for
   * encoding and decoding.
   */
  public static final ProtoAdapter<PushServerGetOnlineUserListAns> ADAPTER = new ProtoAdapter_PushServerGetOnlineUserListAns();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  /**
   * 请求处理结果代码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * 请求处理结果字符串
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  /**
   * 在线用户的id列表
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> user_id;

  public PushServerGetOnlineUserListAns(Integer result_code, String result_string,
      List<Integer> user_id) {
    this(result_code, result_string, user_id, ByteString.EMPTY);
  }

  public PushServerGetOnlineUserListAns(Integer result_code, String result_string,
      List<Integer> user_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    // An immutable copy is taken, so later changes to the caller's or builder's list do not reach
    // this message, and the message's own list cannot be changed.
    this.user_id = Internal.immutableCopyOf("user_id", user_id);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    // The builder gets a mutable copy that is separate from this message's immutable list.
    builder.user_id = Internal.copyOf("user_id", user_id);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PushServerGetOnlineUserListAns)) return false;
    PushServerGetOnlineUserListAns o = (PushServerGetOnlineUserListAns) other;
    // Lists compare element by element in order, so ids [1, 2] and [2, 1] make different answers.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(user_id, o.user_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      // A null list adds 1 rather than 0, which matches List.hashCode of an empty list.
      result = result * 37 + (user_id != null ? user_id.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    // The list prints in its own toString form, for example user_id=[7, 9], and an empty list
    // still prints as user_id=[].
    if (user_id != null) builder.append(", user_id=").append(user_id);
    return builder.replace(0, 2, "PushServerGetOnlineUserListAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PushServerGetOnlineUserListAns, Builder> {
    public Integer result_code;

    public String result_string;

    /**
     * Kept mutable because decode appends each decoded id directly to it.
     */
    public List<Integer> user_id;

    public Builder() {
      // Starts as an empty mutable list rather than null, so decode can call add without a check.
      user_id = Internal.newMutableList();
    }

    /**
     * 请求处理结果代码
     */
    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    /**
     * 请求处理结果字符串
     */
    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    /**
     * 在线用户的id列表
     */
    public Builder user_id(List<Integer> user_id) {
      // Rejects a list that contains null elements; the list passed in is stored as it is, and
      // copying waits until build().
      Internal.checkElementsNotNull(user_id);
      this.user_id = user_id;
      return this;
    }

    @Override
    public PushServerGetOnlineUserListAns build() {
      // The constructor copies the builder's list, so the builder can keep being changed without
      // affecting the built message.
      return new PushServerGetOnlineUserListAns(result_code, result_string, user_id, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PushServerGetOnlineUserListAns extends ProtoAdapter<PushServerGetOnlineUserListAns> {
    ProtoAdapter_PushServerGetOnlineUserListAns() {
      super(FieldEncoding.LENGTH_DELIMITED, PushServerGetOnlineUserListAns.class);
    }

    @Override
    public int encodedSize(PushServerGetOnlineUserListAns value) {
      int size = 0;
      if (value.result_code != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code);
      if (value.result_string != null) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string);
      // Each id is written under its own tag: ids 1 and 2 take a key byte and a one-byte varint
      // each (4 bytes), and an empty list adds 0.
      size += ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(3, value.user_id);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, PushServerGetOnlineUserListAns value) throws IOException {
      // Null scalars are skipped, and the ids are written after them, one tag per element.
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.user_id != null) ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 3, value.user_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PushServerGetOnlineUserListAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-3 entry appends one id, so repeated entries build up the list in wire order
          // instead of overwriting each other.
          case 3: builder.user_id.add(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // Other tags are read raw according to their wire type and kept, so they survive a
            // decode followed by an encode.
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
    public PushServerGetOnlineUserListAns redact(PushServerGetOnlineUserListAns value) {
      // Clears only the unknown fields; the result code, the text and the id list are all kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
