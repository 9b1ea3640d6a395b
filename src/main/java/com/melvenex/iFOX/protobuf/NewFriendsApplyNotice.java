/*
 * Defines an immutable protobuf message of nine optional fields and the Wire adapter and builder
 * that go with it: six are unsigned 32-bit values held as Integer, and three are strings. Decoding
 * runs bytes through ADAPTER.decode into a Builder, and build() then creates the message. encode
 * and encodedSize walk the same tags 1–9 and then append any preserved unknown bytes. newBuilder
 * copies a message back into a Builder, so an edit goes message → builder → new message. A null
 * field means the field is absent on the wire.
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

public final class NewFriendsApplyNotice extends Message<NewFriendsApplyNotice, NewFriendsApplyNotice.Builder> {
  /**
   * One shared codec, handed to the Message superclass by every constructor so the base class can
   * encode this type.
   */
  public static final ProtoAdapter<NewFriendsApplyNotice> ADAPTER = new ProtoAdapter_NewFriendsApplyNotice();

  private static final long serialVersionUID = 0L;

  /**
   * Per-field defaults. decode and build never substitute them, so a field missing from the input
   * stays null rather than 0 or the empty string.
   */
  public static final Integer DEFAULT_UID = 0;

  public static final String DEFAULT_NICK_NAME = "";

  public static final String DEFAULT_ICON = "";

  public static final Integer DEFAULT_APPLY_STATE = 0;

  public static final String DEFAULT_APPLY_DESC = "";

  public static final Integer DEFAULT_APPLY_TYPE = 0;

  public static final Integer DEFAULT_APPLY_ID = 0;

  public static final Integer DEFAULT_END_TIME = 0;

  public static final Integer DEFAULT_UPDATE_TIME = 0;

  /**
   * Tags 1–9 must match the decode case labels and the tags in encode and encodedSize. Because
   * UINT32 values are held in a Java Integer, wire values at or above 2^31 show up here as
   * negative numbers.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer uid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String nick_name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String icon;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer apply_state;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String apply_desc;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer apply_type;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer apply_id;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer end_time;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer update_time;

  public NewFriendsApplyNotice(Integer uid, String nick_name, String icon, Integer apply_state,
      String apply_desc, Integer apply_type, Integer apply_id, Integer end_time,
      Integer update_time) {
    // Used for messages that carry no preserved unknown fields.
    this(uid, nick_name, icon, apply_state, apply_desc, apply_type, apply_id, end_time, update_time, ByteString.EMPTY);
  }

  public NewFriendsApplyNotice(Integer uid, String nick_name, String icon, Integer apply_state,
      String apply_desc, Integer apply_type, Integer apply_id, Integer end_time,
      Integer update_time, ByteString unknownFields) {
    // The superclass keeps these bytes, and unknownFields() returns them to equals, hashCode,
    // encode and newBuilder.
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.nick_name = nick_name;
    this.icon = icon;
    this.apply_state = apply_state;
    this.apply_desc = apply_desc;
    this.apply_type = apply_type;
    this.apply_id = apply_id;
    this.end_time = end_time;
    this.update_time = update_time;
  }

  @Override
  public Builder newBuilder() {
    // Copies every known field and the unknown bytes, so calling build() on an unmodified builder
    // gives a message equal to this one.
    Builder builder = new Builder();
    builder.uid = uid;
    builder.nick_name = nick_name;
    builder.icon = icon;
    builder.apply_state = apply_state;
    builder.apply_desc = apply_desc;
    builder.apply_type = apply_type;
    builder.apply_id = apply_id;
    builder.end_time = end_time;
    builder.update_time = update_time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof NewFriendsApplyNotice)) return false;
    NewFriendsApplyNotice o = (NewFriendsApplyNotice) other;
    // Unknown bytes count toward equality, so two notices with identical known fields are unequal
    // if only one carried an unrecognized tag. Internal.equals treats two nulls as equal and null
    // versus non-null as unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(nick_name, o.nick_name)
        && Internal.equals(icon, o.icon)
        && Internal.equals(apply_state, o.apply_state)
        && Internal.equals(apply_desc, o.apply_desc)
        && Internal.equals(apply_type, o.apply_type)
        && Internal.equals(apply_id, o.apply_id)
        && Internal.equals(end_time, o.end_time)
        && Internal.equals(update_time, o.update_time);
  }

  @Override
  public int hashCode() {
    // The hashCode cache is inherited from Message, and 0 means "not yet computed", so a message
    // whose hash really is 0 recomputes on every call. The cache stays valid because every field
    // is final. Each step computes result*37 plus the field's hash, with null counting as 0; for
    // example, from an unknown-bytes hash h, uid=5 gives h*37+5.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (nick_name != null ? nick_name.hashCode() : 0);
      result = result * 37 + (icon != null ? icon.hashCode() : 0);
      result = result * 37 + (apply_state != null ? apply_state.hashCode() : 0);
      result = result * 37 + (apply_desc != null ? apply_desc.hashCode() : 0);
      result = result * 37 + (apply_type != null ? apply_type.hashCode() : 0);
      result = result * 37 + (apply_id != null ? apply_id.hashCode() : 0);
      result = result * 37 + (end_time != null ? end_time.hashCode() : 0);
      result = result * 37 + (update_time != null ? update_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field gets a ", " prefix. The replace below swaps the first two characters for
    // the name and brace, so uid=7 alone gives "NewFriendsApplyNotice{uid=7}". With every field
    // null it gives "NewFriendsApplyNotice{}", because StringBuilder.replace clamps the end index
    // to the length.
    if (uid != null) builder.append(", uid=").append(uid);
    if (nick_name != null) builder.append(", nick_name=").append(nick_name);
    if (icon != null) builder.append(", icon=").append(icon);
    if (apply_state != null) builder.append(", apply_state=").append(apply_state);
    if (apply_desc != null) builder.append(", apply_desc=").append(apply_desc);
    if (apply_type != null) builder.append(", apply_type=").append(apply_type);
    if (apply_id != null) builder.append(", apply_id=").append(apply_id);
    if (end_time != null) builder.append(", end_time=").append(end_time);
    if (update_time != null) builder.append(", update_time=").append(update_time);
    return builder.replace(0, 2, "NewFriendsApplyNotice{").append('}').toString();
  }

  private static final class ProtoAdapter_NewFriendsApplyNotice extends ProtoAdapter<NewFriendsApplyNotice> {
    ProtoAdapter_NewFriendsApplyNotice() {
      // LENGTH_DELIMITED means that, when nested in another message, this one is written as a
      // length-prefixed block.
      super(FieldEncoding.LENGTH_DELIMITED, NewFriendsApplyNotice.class);
    }

    @Override
    public int encodedSize(NewFriendsApplyNotice value) {
      // This must agree byte for byte with encode. Each present field adds a key and its payload:
      // uid=300 costs 1 key byte plus 2 varint bytes, which is 3; nick_name "abc" costs 1 key
      // byte, 1 length byte and 3 characters, which is 5; a negative Integer in a UINT32 field
      // costs 1+5. Null fields add nothing, and unknown bytes add their raw length.
      return (value.uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.uid) : 0)
          + (value.nick_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.nick_name) : 0)
          + (value.icon != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.icon) : 0)
          + (value.apply_state != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.apply_state) : 0)
          + (value.apply_desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.apply_desc) : 0)
          + (value.apply_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.apply_type) : 0)
          + (value.apply_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.apply_id) : 0)
          + (value.end_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.end_time) : 0)
          + (value.update_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(9, value.update_time) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, NewFriendsApplyNotice value) throws IOException {
      // Only non-null fields are written, in tag order. The unknown bytes follow verbatim, so a
      // decode followed by an encode keeps unrecognized data.
      if (value.uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.uid);
      if (value.nick_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nick_name);
      if (value.icon != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon);
      if (value.apply_state != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.apply_state);
      if (value.apply_desc != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.apply_desc);
      if (value.apply_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.apply_type);
      if (value.apply_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.apply_id);
      if (value.end_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.end_time);
      if (value.update_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.update_time);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public NewFriendsApplyNotice decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage. nextTag returns -1 at the end of
      // this message's bytes, which also bounds the loop when the message is nested.
      long token = reader.beginMessage();
      // If a tag repeats in the input, the setter overwrites the earlier value, so the last
      // occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.nick_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.icon(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.apply_state(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.apply_desc(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.apply_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 7: builder.apply_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 8: builder.end_time(ProtoAdapter.UINT32.decode(reader)); break;
          case 9: builder.update_time(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // An unrecognized tag is read with the raw adapter for its wire type and stored with
            // that type, so encode can write it back unchanged.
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
    public NewFriendsApplyNotice redact(NewFriendsApplyNotice value) {
      // Redaction only drops the unknown bytes and keeps every known field as it is.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * The fields are public and mutable. build() does no checks, so any field left unset becomes
   * null in the message.
   */
  public static final class Builder extends Message.Builder<NewFriendsApplyNotice, Builder> {
    public Integer uid;

    public String nick_name;

    public String icon;

    public Integer apply_state;

    public String apply_desc;

    public Integer apply_type;

    public Integer apply_id;

    public Integer end_time;

    public Integer update_time;

    public Builder() {
    }

    public Builder uid(Integer uid) {
      this.uid = uid;
      return this;
    }

    public Builder nick_name(String nick_name) {
      this.nick_name = nick_name;
      return this;
    }

    public Builder icon(String icon) {
      this.icon = icon;
      return this;
    }

    public Builder apply_state(Integer apply_state) {
      this.apply_state = apply_state;
      return this;
    }

    public Builder apply_desc(String apply_desc) {
      this.apply_desc = apply_desc;
      return this;
    }

    public Builder apply_type(Integer apply_type) {
      this.apply_type = apply_type;
      return this;
    }

    public Builder apply_id(Integer apply_id) {
      this.apply_id = apply_id;
      return this;
    }

    public Builder end_time(Integer end_time) {
      this.end_time = end_time;
      return this;
    }

    public Builder update_time(Integer update_time) {
      this.update_time = update_time;
      return this;
    }

    @Override
    public NewFriendsApplyNotice build() {
      // buildUnknownFields merges the bytes gathered by addUnknownField and addUnknownFields into
      // a single ByteString.
      return new NewFriendsApplyNotice(uid, nick_name, icon, apply_state, apply_desc, apply_type, apply_id, end_time, update_time, buildUnknownFields());
    }
  }
}
