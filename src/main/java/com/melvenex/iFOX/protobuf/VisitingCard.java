/*
 * Represents a card-like record as an immutable protobuf message holding two uint32 values and
 * three strings, and converts it to and from the protobuf wire format through the Wire library.
 * Instances come from the constructors or from the mutable Builder, whose build() hands its five
 * fields and any collected unknown fields to the full constructor. The private adapter behind
 * ADAPTER computes the encoded size, writes fields in tag order 1 to 5, decodes by filling a
 * Builder, and redacts. Bytes for tags this class does not define survive a decode and re-encode
 * round trip.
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

public final class VisitingCard extends Message<VisitingCard, VisitingCard.Builder> {
  /**
   * One shared adapter, passed to the superclass so the message can encode itself; it holds no
   * per-message state.
   */
  public static final ProtoAdapter<VisitingCard> ADAPTER = new ProtoAdapter_VisitingCard();

  private static final long serialVersionUID = 0L;

  /**
   * The code here never applies these defaults: a field left unset stays null and encode skips it.
   */
  public static final Integer DEFAULT_TYPE = 0;

  public static final Integer DEFAULT_UID = 0;

  public static final String DEFAULT_ICON = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_SHOW_CONTENT = "";

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
  )
  public final Integer type;

  /**
   * Held as a Java Integer, so a uint32 value above 2147483647 decodes as a negative Integer with
   * the same 32 bits.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 2
  )
  public final Integer uid;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
  )
  public final String icon;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 4
  )
  public final String name;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 5
  )
  public final String show_content;

  public VisitingCard(Integer type, Integer uid, String icon, String name, String show_content) {
    this(type, uid, icon, name, show_content, ByteString.EMPTY);
  }

  /**
   * Fields are stored as given, with no copying or null checks; a null field counts as absent.
   */
  public VisitingCard(Integer type, Integer uid, String icon, String name, String show_content, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.uid = uid;
    this.icon = icon;
    this.name = name;
    this.show_content = show_content;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.uid = uid;
    builder.icon = icon;
    builder.name = name;
    builder.show_content = show_content;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VisitingCard)) return false;
    VisitingCard o = (VisitingCard) other;
    // Unknown bytes are compared first, so otherwise identical cards with different unrecognized
    // data are unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(uid, o.uid)
        && Internal.equals(icon, o.icon)
        && Internal.equals(name, o.name)
        && Internal.equals(show_content, o.show_content);
  }

  @Override
  public int hashCode() {
    // Caches the result in the inherited hashCode field, with 0 meaning not computed, so a hash
    // that really is 0 is recomputed each time. The fold multiplies by 37 before adding each
    // field, with null adding 0, and int overflow simply wraps: with unknown-field hash h, type 1,
    // uid 7 and all strings null, the result is ((h*37+1)*37+7)*37*37*37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (icon != null ? icon.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (show_content != null ? show_content.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    if (uid != null) builder.append(", uid=").append(uid);
    if (icon != null) builder.append(", icon=").append(icon);
    if (name != null) builder.append(", name=").append(name);
    if (show_content != null) builder.append(", show_content=").append(show_content);
    // Each set field adds a ", name=value" piece, and replace turns the leading comma and space
    // into the prefix; with no field set, the empty buffer still becomes VisitingCard{}.
    return builder.replace(0, 2, "VisitingCard{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VisitingCard, Builder> {
    public Integer type;

    public Integer uid;

    public String icon;

    public String name;

    public String show_content;

    /**
     * All fields start null, so build() on a fresh Builder gives a card with every field absent.
     */
    public Builder() {
    }

    /**
     * Setters return the builder so calls can be chained; passing null clears the field.
     */
    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    public Builder uid(Integer uid) {
      this.uid = uid;
      return this;
    }

    public Builder icon(String icon) {
      this.icon = icon;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder show_content(String show_content) {
      this.show_content = show_content;
      return this;
    }

    @Override
    public VisitingCard build() {
      return new VisitingCard(type, uid, icon, name, show_content, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VisitingCard extends ProtoAdapter<VisitingCard> {
    ProtoAdapter_VisitingCard() {
      // Length-delimited wire type: when embedded in another message, these bytes are preceded by
      // their length.
      super(FieldEncoding.LENGTH_DELIMITED, VisitingCard.class);
    }

    @Override
    public int encodedSize(VisitingCard value) {
      // Has to equal the byte count encode produces. Each present field costs its key plus a
      // varint or a length-prefixed UTF-8 body; for example name "ab" on tag 4 costs 1 key byte, 1
      // length byte and 2 data bytes.
      return (value.type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.type) : 0)
          + (value.uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.uid) : 0)
          + (value.icon != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.icon) : 0)
          + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.name) : 0)
          + (value.show_content != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.show_content) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VisitingCard value) throws IOException {
      if (value.type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.type);
      if (value.uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.uid);
      if (value.icon != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon);
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name);
      if (value.show_content != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.show_content);
      // Unknown bytes are appended after the known fields, exactly as they were read.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VisitingCard decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag signals the end of this message with -1.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last occurrence wins.
          case 1: builder.type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.icon(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.show_content(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognized tags are decoded raw by wire type and stored on the builder as unknown
          // fields, so re-encoding keeps them.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the bounds opened by beginMessage; the token must be the one that call returned.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public VisitingCard redact(VisitingCard value) {
      // No field is marked for redaction, so only the unknown bytes are removed and all five
      // fields are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
