/*
 * Pairs a list of user ids with one text string as a Wire protobuf message, and converts it to and
 * from the wire format. The message keeps an unmodifiable copy of the ids. Its Builder holds a
 * mutable list: decode() adds one id to it for each tag-1 value, and build() copies it. The
 * adapter writes the ids under tag 1 and the text under tag 2, and it carries unrecognised tags as
 * unknown-field bytes, which redact() drops.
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

public final class AppointUserTextInfo extends Message<AppointUserTextInfo, AppointUserTextInfo.Builder> {
  /**
   * build() leaves msg_text null when it is unset rather than using this default. A null is not
   * encoded, while "" is written as 2 bytes: the tag-2 key and length 0.
   */
  public static final String DEFAULT_MSG_TEXT = "";

  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<AppointUserTextInfo> ADAPTER = new ProtoAdapter_AppointUserTextInfo();

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> user_ids;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String msg_text;

  public AppointUserTextInfo(List<Integer> user_ids, String msg_text) {
    this(user_ids, msg_text, ByteString.EMPTY);
  }

  public AppointUserTextInfo(List<Integer> user_ids, String msg_text, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The stored list is unmodifiable, so later edits to the caller's or the builder's list do not
    // change this message.
    this.user_ids = Internal.immutableCopyOf("user_ids", user_ids);
    this.msg_text = msg_text;
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    // Hands the builder a separate mutable list, so appending ids there does not touch this
    // instance.
    builder.user_ids = Internal.copyOf("user_ids", user_ids);
    builder.msg_text = msg_text;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AppointUserTextInfo)) return false;
    AppointUserTextInfo o = (AppointUserTextInfo) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(user_ids, o.user_ids)
        && Internal.equals(msg_text, o.msg_text);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The list hash depends on element order and on every id, in line with equals().
      result = result * 37 + (user_ids != null ? user_ids.hashCode() : 1);
      result = result * 37 + (msg_text != null ? msg_text.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_ids != null) builder.append(", user_ids=").append(user_ids);
    // Only null is skipped, so an empty id list with no text prints as
    // "AppointUserTextInfo{user_ids=[]}".
    if (msg_text != null) builder.append(", msg_text=").append(msg_text);
    return builder.replace(0, 2, "AppointUserTextInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_AppointUserTextInfo extends ProtoAdapter<AppointUserTextInfo> {
    ProtoAdapter_AppointUserTextInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, AppointUserTextInfo.class);
    }

    @Override
    public int encodedSize(AppointUserTextInfo value) {
      // The text is sized as key plus length plus UTF-8 bytes: "hi" adds 4 bytes (key 0x12, length
      // 2, two bytes).
      return ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(1, value.user_ids)
          + (value.msg_text != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg_text) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AppointUserTextInfo value) throws IOException {
      if (value.user_ids != null) ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 1, value.user_ids);
      if (value.msg_text != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg_text);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AppointUserTextInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 value appends one id; a repeated tag 2 overwrites msg_text, so the last
          // text wins.
          case 1: builder.user_ids.add(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.msg_text(ProtoAdapter.STRING.decode(reader)); break;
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
    public AppointUserTextInfo redact(AppointUserTextInfo value) {
      // No field is marked redacted, so the ids and text are kept and only the unknown fields are
      // dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<AppointUserTextInfo, Builder> {
    public List<Integer> user_ids;

    public String msg_text;

    public Builder() {
      user_ids = Internal.newMutableList();
    }

    /**
     * Checks for null elements but stores the given list itself, so the caller's later changes
     * show up in the builder until build() copies it.
     */
    public Builder user_ids(List<Integer> user_ids) {
      Internal.checkElementsNotNull(user_ids);
      this.user_ids = user_ids;
      return this;
    }

    public Builder msg_text(String msg_text) {
      this.msg_text = msg_text;
      return this;
    }

    @Override
    public AppointUserTextInfo build() {
      return new AppointUserTextInfo(user_ids, msg_text, buildUnknownFields());
    }
  }
}
