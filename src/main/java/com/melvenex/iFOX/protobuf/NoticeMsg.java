/*
 * Defines an immutable protobuf message with four string fields and one unsigned 32-bit Integer,
 * together with its Wire adapter and builder. Decoding goes from bytes through ADAPTER.decode into
 * a Builder and then build(). Encoding writes the non-null fields in tag order and then any
 * preserved unknown bytes. The tags are 1, 2, 3, 4 and 6; input carrying tag 5 therefore lands
 * among the unknown bytes. A null field means the field is absent on the wire.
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

public final class NoticeMsg extends Message<NoticeMsg, NoticeMsg.Builder> {
  /**
   * A shared codec, given to the superclass by both constructors.
   */
  public static final ProtoAdapter<NoticeMsg> ADAPTER = new ProtoAdapter_NoticeMsg();

  private static final long serialVersionUID = 0L;

  /**
   * decode and build never apply these defaults, so an absent field stays null.
   */
  public static final String DEFAULT_NOTICE_IMAGE = "";

  public static final String DEFAULT_NOTICE_TITLE = "";

  public static final String DEFAULT_NOTICE_DES = "";

  public static final Integer DEFAULT_NOTICE_TYPE = 0;

  public static final String DEFAULT_JUMP_CONTENT = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String notice_image;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String notice_title;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String notice_des;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer notice_type;

  /**
   * Tag 6 must stay identical in encodedSize, encode and the decode switch. Changing it in only
   * one place would make written data read back as unknown bytes.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String jump_content;

  public NoticeMsg(String notice_image, String notice_title, String notice_des,
      Integer notice_type, String jump_content) {
    // Passes ByteString.EMPTY, so a message built this way carries no unknown fields.
    this(notice_image, notice_title, notice_des, notice_type, jump_content, ByteString.EMPTY);
  }

  public NoticeMsg(String notice_image, String notice_title, String notice_des,
      Integer notice_type, String jump_content, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.notice_image = notice_image;
    this.notice_title = notice_title;
    this.notice_des = notice_des;
    this.notice_type = notice_type;
    this.jump_content = jump_content;
  }

  @Override
  public Builder newBuilder() {
    // Copies the known fields and the unknown bytes, so building without changes yields an equal
    // message.
    Builder builder = new Builder();
    builder.notice_image = notice_image;
    builder.notice_title = notice_title;
    builder.notice_des = notice_des;
    builder.notice_type = notice_type;
    builder.jump_content = jump_content;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof NoticeMsg)) return false;
    NoticeMsg o = (NoticeMsg) other;
    // Unknown bytes are compared first, so an extra unrecognized tag such as 5 is enough to make
    // two messages unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(notice_image, o.notice_image)
        && Internal.equals(notice_title, o.notice_title)
        && Internal.equals(notice_des, o.notice_des)
        && Internal.equals(notice_type, o.notice_type)
        && Internal.equals(jump_content, o.jump_content);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the field inherited from Message. A real hash of 0 is
    // indistinguishable from "not computed", so it is recomputed on each call. Each field folds in
    // as result*37 plus its hash, with null counting as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (notice_image != null ? notice_image.hashCode() : 0);
      result = result * 37 + (notice_title != null ? notice_title.hashCode() : 0);
      result = result * 37 + (notice_des != null ? notice_des.hashCode() : 0);
      result = result * 37 + (notice_type != null ? notice_type.hashCode() : 0);
      result = result * 37 + (jump_content != null ? jump_content.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Every present field is prefixed with ", ", and replace(0, 2, …) turns the first prefix into
    // "NoticeMsg{"; notice_type=2 alone gives "NoticeMsg{notice_type=2}". With nothing set the
    // result is "NoticeMsg{}", because the replace end is clamped to the empty length.
    StringBuilder builder = new StringBuilder();
    if (notice_image != null) builder.append(", notice_image=").append(notice_image);
    if (notice_title != null) builder.append(", notice_title=").append(notice_title);
    if (notice_des != null) builder.append(", notice_des=").append(notice_des);
    if (notice_type != null) builder.append(", notice_type=").append(notice_type);
    if (jump_content != null) builder.append(", jump_content=").append(jump_content);
    return builder.replace(0, 2, "NoticeMsg{").append('}').toString();
  }

  private static final class ProtoAdapter_NoticeMsg extends ProtoAdapter<NoticeMsg> {
    ProtoAdapter_NoticeMsg() {
      // Marks the message as written as a length-prefixed block when it is nested in another
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, NoticeMsg.class);
    }

    @Override
    public int encodedSize(NoticeMsg value) {
      // The total must equal what encode writes. For example, notice_title "hi" costs 1 key byte,
      // 1 length byte and 2 characters, which is 4, and notice_type=1 costs 1+1=2. Tag 6 still
      // fits in a 1-byte key, and unknown bytes add their raw length.
      return (value.notice_image != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.notice_image) : 0)
          + (value.notice_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.notice_title) : 0)
          + (value.notice_des != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.notice_des) : 0)
          + (value.notice_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.notice_type) : 0)
          + (value.jump_content != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.jump_content) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, NoticeMsg value) throws IOException {
      if (value.notice_image != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.notice_image);
      if (value.notice_title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.notice_title);
      if (value.notice_des != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.notice_des);
      if (value.notice_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.notice_type);
      if (value.jump_content != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.jump_content);
      // The preserved unknown bytes are written last and unchanged, so their tags follow the known
      // ones in the output.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public NoticeMsg decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // nextTag returns -1 once this message's bytes are used up, and endMessage needs the token
      // from beginMessage to close that scope.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last occurrence wins.
          case 1: builder.notice_image(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.notice_title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.notice_des(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.notice_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.jump_content(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tag 5 and any other unlisted tag are decoded by wire type and kept in the builder,
            // so they survive the round trip.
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
    public NoticeMsg redact(NoticeMsg value) {
      // Only the unknown bytes are removed; all five known fields are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * The fields are public and mutable with chainable setters. There is no validation, so unset
   * fields reach the message as null.
   */
  public static final class Builder extends Message.Builder<NoticeMsg, Builder> {
    public String notice_image;

    public String notice_title;

    public String notice_des;

    public Integer notice_type;

    public String jump_content;

    public Builder() {
    }

    public Builder notice_image(String notice_image) {
      this.notice_image = notice_image;
      return this;
    }

    public Builder notice_title(String notice_title) {
      this.notice_title = notice_title;
      return this;
    }

    public Builder notice_des(String notice_des) {
      this.notice_des = notice_des;
      return this;
    }

    public Builder notice_type(Integer notice_type) {
      this.notice_type = notice_type;
      return this;
    }

    public Builder jump_content(String jump_content) {
      this.jump_content = jump_content;
      return this;
    }

    @Override
    public NoticeMsg build() {
      // The unknown bytes gathered during decode or by newBuilder are merged here into the
      // message's single ByteString.
      return new NoticeMsg(notice_image, notice_title, notice_des, notice_type, jump_content, buildUnknownFields());
    }
  }
}
