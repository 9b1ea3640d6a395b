/*
 * Immutable protobuf message carrying one optional unsigned 32-bit user_id under tag 1, with a
 * Builder to assemble it and a private adapter that reads and writes it. decode collects the tag
 * into a Builder and builds. encode and encodedSize handle tag 1 only when user_id is non-null,
 * then append any preserved unknown bytes.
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

public final class UserReloginSuccessNotify extends Message<UserReloginSuccessNotify, UserReloginSuccessNotify.Builder> {
  public static final ProtoAdapter<UserReloginSuccessNotify> ADAPTER = new ProtoAdapter_UserReloginSuccessNotify();

  private static final long serialVersionUID = 0L;

  /**
   * A missing tag 1 decodes to a null user_id, not to this value.
   */
  public static final Integer DEFAULT_USER_ID = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer user_id;

  public UserReloginSuccessNotify(Integer user_id) {
    this(user_id, ByteString.EMPTY);
  }

  public UserReloginSuccessNotify(Integer user_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserReloginSuccessNotify)) return false;
    UserReloginSuccessNotify o = (UserReloginSuccessNotify) other;
    // Unknown bytes are part of equality, so a notification carrying extra fields differs from one
    // that holds the same user_id alone.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_id, o.user_id);
  }

  @Override
  public int hashCode() {
    // Zero marks the inherited cache as empty, so a hash that works out to 0 is recomputed on
    // later calls; the final fields keep any cached value valid.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_id != null) builder.append(", user_id=").append(user_id);
    // With user_id null nothing was appended, and replacing on the empty builder gives
    // UserReloginSuccessNotify{}. Otherwise the replace overwrites the leading comma and space.
    return builder.replace(0, 2, "UserReloginSuccessNotify{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserReloginSuccessNotify, Builder> {
    public Integer user_id;

    public Builder() {
    }

    public Builder user_id(Integer user_id) {
      this.user_id = user_id;
      return this;
    }

    @Override
    public UserReloginSuccessNotify build() {
      return new UserReloginSuccessNotify(user_id, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserReloginSuccessNotify extends ProtoAdapter<UserReloginSuccessNotify> {
    ProtoAdapter_UserReloginSuccessNotify() {
      super(FieldEncoding.LENGTH_DELIMITED, UserReloginSuccessNotify.class);
    }

    @Override
    public int encodedSize(UserReloginSuccessNotify value) {
      // A user_id of 5 takes one key byte and one varint byte, so the size is 2 plus the unknown
      // bytes. Values of 128 or more need extra varint bytes, and negative ones need 5.
      return (value.user_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.user_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserReloginSuccessNotify value) throws IOException {
      if (value.user_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.user_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserReloginSuccessNotify decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag reports -1 at the end of the message. A repeated tag 1 keeps its last
      // value, and other tags are kept as unknown fields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.UINT32.decode(reader)); break;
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
    public UserReloginSuccessNotify redact(UserReloginSuccessNotify value) {
      // Redaction drops unknown fields only; user_id is kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
