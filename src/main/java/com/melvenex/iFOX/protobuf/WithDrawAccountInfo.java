/*
 * Defines an immutable Wire protobuf message with two uint32 values under tags 1 and 2 and two
 * strings under tags 3 and 4, plus its codec and builder. The nested adapter decodes tags into a
 * Builder, and build() then produces the message. Encoding writes each non-null field in tag
 * order, then appends the unrecognized bytes kept from decoding. newBuilder() turns an instance
 * back into an editable Builder, and the hash is cached in the hashCode field inherited from
 * Message.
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

public final class WithDrawAccountInfo extends Message<WithDrawAccountInfo, WithDrawAccountInfo.Builder> {
  /**
   * The constructors pass this adapter to the superclass, which ties every instance to the codec
   * below.
   */
  public static final ProtoAdapter<WithDrawAccountInfo> ADAPTER = new ProtoAdapter_WithDrawAccountInfo();

  private static final long serialVersionUID = 0L;

  /**
   * None of these defaults is filled in by the constructors, builder or decoder, so a missing
   * field stays null, not 0 or empty.
   */
  public static final Integer DEFAULT_ID = 0;

  public static final Integer DEFAULT_TYPE = 0;

  public static final String DEFAULT_ACCOUNT_ID = "";

  public static final String DEFAULT_ACCOUNT_NAME = "";

  /**
   * The unsigned 32-bit wire value is held in a signed Java Integer.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
  )
  public final Integer id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 2
  )
  public final Integer type;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
  )
  public final String account_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 4
  )
  public final String account_name;

  public WithDrawAccountInfo(Integer id, Integer type, String account_id,
      String account_name) {
    // This constructor starts the message with no unknown fields.
    this(id, type, account_id, account_name, ByteString.EMPTY);
  }

  public WithDrawAccountInfo(Integer id, Integer type, String account_id, String account_name,
      ByteString unknownFields) {
    // The unknown bytes stored here are what encode appends after the known fields.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.type = type;
    this.account_id = account_id;
    this.account_name = account_name;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.type = type;
    builder.account_id = account_id;
    builder.account_name = account_name;
    // Carrying unknown fields into the builder keeps unrecognized tags through an edit and
    // rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof WithDrawAccountInfo)) return false;
    WithDrawAccountInfo o = (WithDrawAccountInfo) other;
    // Unknown bytes are compared too, so matching id, type and account strings alone do not make
    // two messages equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(type, o.type)
        && Internal.equals(account_id, o.account_id)
        && Internal.equals(account_name, o.account_name);
  }

  @Override
  public int hashCode() {
    // A cached value of zero triggers recomputation, so a hash that really is zero is rebuilt on
    // each call. With unknown hash h, id 5 and the rest null, the result is (((h*37+5)*37)*37)*37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (account_id != null ? account_id.hashCode() : 0);
      result = result * 37 + (account_name != null ? account_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (type != null) builder.append(", type=").append(type);
    if (account_id != null) builder.append(", account_id=").append(account_id);
    if (account_name != null) builder.append(", account_name=").append(account_name);
    // Dropping the first two characters removes the leading ", " left by the first present field.
    // With id 7 and type 2, the result is WithDrawAccountInfo{id=7, type=2}.
    return builder.replace(0, 2, "WithDrawAccountInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_WithDrawAccountInfo extends ProtoAdapter<WithDrawAccountInfo> {
    ProtoAdapter_WithDrawAccountInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, WithDrawAccountInfo.class);
    }

    @Override
    public int encodedSize(WithDrawAccountInfo value) {
      // encodedSize must agree with encode, because an enclosing message writes it as this
      // message's length prefix; a null field adds nothing.
      return (value.id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id) : 0)
          + (value.type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.type) : 0)
          + (value.account_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.account_id) : 0)
          + (value.account_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.account_name) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WithDrawAccountInfo value) throws IOException {
      // The fields are written in ascending tag order, and the raw unknown bytes follow them
      // unchanged.
      if (value.id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id);
      if (value.type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.type);
      if (value.account_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.account_id);
      if (value.account_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.account_name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WithDrawAccountInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1 at the message's end, and the token from
      // beginMessage must be passed back to endMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag replaces the value set earlier, so the last occurrence wins.
          case 1: builder.id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.account_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.account_name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unknown tag is decoded with its raw wire encoding and kept in the builder instead
            // of being discarded.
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
    public WithDrawAccountInfo redact(WithDrawAccountInfo value) {
      // Redaction clears only the unknown fields; id, type and both account strings are kept as
      // they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * The builder's fields are public and unchecked, and any field left null stays absent from the
   * encoded message.
   */
  public static final class Builder extends Message.Builder<WithDrawAccountInfo, Builder> {
    public Integer id;

    public Integer type;

    public String account_id;

    public String account_name;

    public Builder() {
    }

    public Builder id(Integer id) {
      this.id = id;
      return this;
    }

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    public Builder account_id(String account_id) {
      this.account_id = account_id;
      return this;
    }

    public Builder account_name(String account_name) {
      this.account_name = account_name;
      return this;
    }

    @Override
    public WithDrawAccountInfo build() {
      // buildUnknownFields packs the fields gathered by addUnknownField(s) into the bytes the new
      // message keeps.
      return new WithDrawAccountInfo(id, type, account_id, account_name, buildUnknownFields());
    }
  }
}
