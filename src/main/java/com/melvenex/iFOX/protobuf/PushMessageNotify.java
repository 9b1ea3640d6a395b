/*
 * Holds a message with five optional values (a sender id, a receiver id, text content, a sound
 * setting and a shake setting) and converts it to and from protobuf wire bytes with the Wire
 * runtime. Messages are immutable: the nested Builder collects values and build() creates the
 * message, while newBuilder() goes the other way so an edited copy can be made. The private
 * adapter, exposed as ADAPTER, sizes and writes each non-null value under tags 1 to 5 and reads
 * them back through a Builder. Tags it does not recognise are carried as unknown fields, so
 * decoding and then re-encoding keeps them.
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

public final class PushMessageNotify extends Message<PushMessageNotify, PushMessageNotify.Builder> {
  /**
   * Every instance gets this adapter through the constructor's super call; ADAPTER.encode and
   * ADAPTER.decode are the entry points for turning a message into bytes and back.
   */
  public static final ProtoAdapter<PushMessageNotify> ADAPTER = new ProtoAdapter_PushMessageNotify();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_FROM_ID = 0;

  public static final Integer DEFAULT_TO_ID = 0;

  public static final String DEFAULT_MSG_CONTENT = "";

  public static final Integer DEFAULT_SOUND = 0;

  public static final Integer DEFAULT_SHAKE = 0;

  /**
   * 消息发送人
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer from_id;

  /**
   * 消息接收者
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer to_id;

  /**
   * 消息内容
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String msg_content;

  /**
   * 声音设置
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer sound;

  /**
   * 震动设置
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer shake;

  /**
   * Carries no unknown fields, so encoding writes only the known values that are non-null.
   */
  public PushMessageNotify(Integer from_id, Integer to_id, String msg_content, Integer sound,
      Integer shake) {
    this(from_id, to_id, msg_content, sound, shake, ByteString.EMPTY);
  }

  public PushMessageNotify(Integer from_id, Integer to_id, String msg_content, Integer sound,
      Integer shake, ByteString unknownFields) {
    // Passing ADAPTER lets the base Message encode itself; any of the five values may be null,
    // which means it is absent on the wire.
    super(ADAPTER, unknownFields);
    this.from_id = from_id;
    this.to_id = to_id;
    this.msg_content = msg_content;
    this.sound = sound;
    this.shake = shake;
  }

  @Override
  public Builder newBuilder() {
    // All five values and the unknown field bytes are copied, so calling build() on an untouched
    // builder yields a message equal to this one.
    Builder builder = new Builder();
    builder.from_id = from_id;
    builder.to_id = to_id;
    builder.msg_content = msg_content;
    builder.sound = sound;
    builder.shake = shake;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PushMessageNotify)) return false;
    PushMessageNotify o = (PushMessageNotify) other;
    // Unknown fields take part in equality, so two messages with the same known values but
    // different preserved bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(from_id, o.from_id)
        && Internal.equals(to_id, o.to_id)
        && Internal.equals(msg_content, o.msg_content)
        && Internal.equals(sound, o.sound)
        && Internal.equals(shake, o.shake);
  }

  @Override
  public int hashCode() {
    // The hashCode field comes from Message, and 0 there marks the value as not yet computed; a
    // result that itself comes out as 0 is simply recomputed on the next call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field's hash, with null counting as 0, so the same
      // values in different fields give different results.
      result = result * 37 + (from_id != null ? from_id.hashCode() : 0);
      result = result * 37 + (to_id != null ? to_id.hashCode() : 0);
      result = result * 37 + (msg_content != null ? msg_content.hashCode() : 0);
      result = result * 37 + (sound != null ? sound.hashCode() : 0);
      result = result * 37 + (shake != null ? shake.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present value is added with a leading ", " separator, and null values are left out.
    if (from_id != null) builder.append(", from_id=").append(from_id);
    if (to_id != null) builder.append(", to_id=").append(to_id);
    if (msg_content != null) builder.append(", msg_content=").append(msg_content);
    if (sound != null) builder.append(", sound=").append(sound);
    if (shake != null) builder.append(", shake=").append(shake);
    // replace(0, 2, ...) swaps the first ", " for the type name: only from_id=5 gives
    // "PushMessageNotify{from_id=5}", and no values at all gives "PushMessageNotify{}".
    return builder.replace(0, 2, "PushMessageNotify{").append('}').toString();
  }

  /**
   * A mutable collector whose fields start as null; each setter returns the builder so that calls
   * can be chained.
   */
  public static final class Builder extends Message.Builder<PushMessageNotify, Builder> {
    public Integer from_id;

    public Integer to_id;

    public String msg_content;

    public Integer sound;

    public Integer shake;

    public Builder() {
    }

    /**
     * 消息发送人
     */
    public Builder from_id(Integer from_id) {
      this.from_id = from_id;
      return this;
    }

    /**
     * 消息接收者
     */
    public Builder to_id(Integer to_id) {
      this.to_id = to_id;
      return this;
    }

    /**
     * 消息内容
     */
    public Builder msg_content(String msg_content) {
      this.msg_content = msg_content;
      return this;
    }

    /**
     * 声音设置
     */
    public Builder sound(Integer sound) {
      this.sound = sound;
      return this;
    }

    /**
     * 震动设置
     */
    public Builder shake(Integer shake) {
      this.shake = shake;
      return this;
    }

    @Override
    public PushMessageNotify build() {
      // buildUnknownFields() hands over any bytes added through addUnknownField or
      // addUnknownFields, which is how decode keeps unrecognised tags.
      return new PushMessageNotify(from_id, to_id, msg_content, sound, shake, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PushMessageNotify extends ProtoAdapter<PushMessageNotify> {
    ProtoAdapter_PushMessageNotify() {
      // LENGTH_DELIMITED because a nested message is written as a byte length followed by its
      // fields.
      super(FieldEncoding.LENGTH_DELIMITED, PushMessageNotify.class);
    }

    @Override
    public int encodedSize(PushMessageNotify value) {
      // The total must equal exactly the bytes that encode writes, since the writer puts this size
      // before a nested message; for example, from_id=300 costs one key byte plus a two-byte
      // varint (3 bytes), and msg_content "hi" costs a key byte, a length byte and two UTF-8 bytes
      // (4 bytes).
      int size = 0;
      if (value.from_id != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.from_id);
      if (value.to_id != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.to_id);
      if (value.msg_content != null) size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.msg_content);
      if (value.sound != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.sound);
      if (value.shake != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.shake);
      // Unknown fields are stored already encoded, so their byte count is added as it stands.
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, PushMessageNotify value) throws IOException {
      // Non-null values are written in tag order, and the preserved unknown bytes follow them.
      if (value.from_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.from_id);
      if (value.to_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.to_id);
      if (value.msg_content != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.msg_content);
      if (value.sound != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.sound);
      if (value.shake != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.shake);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PushMessageNotify decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessage, which closes this message's
      // byte range; nextTag returns -1 once that range is used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, the setter overwrites the earlier value, so the last
          // occurrence wins.
          case 1: builder.from_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.to_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.msg_content(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.sound(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.shake(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // Any other tag is read raw according to its wire type and kept on the builder, so
            // re-encoding writes it back.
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
    public PushMessageNotify redact(PushMessageNotify value) {
      // Only the unknown fields are dropped; no known value is marked for redaction, so all five
      // are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
