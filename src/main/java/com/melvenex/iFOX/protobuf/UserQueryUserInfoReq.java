/*
 * Holds a query string (tag 1) and an opaque byte payload (tag 32) as an immutable protobuf
 * message, turned into wire bytes and back by the adapter in ADAPTER. Decoding fills a Builder and
 * then calls build(). Encoding writes each non-null field, then any unknown fields kept from
 * decoding, so re-encoding preserves tags this type does not recognise.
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

public final class UserQueryUserInfoReq extends Message<UserQueryUserInfoReq, UserQueryUserInfoReq.Builder> {
  public static final ProtoAdapter<UserQueryUserInfoReq> ADAPTER = new ProtoAdapter_UserQueryUserInfoReq();
  /**
   * Neither build nor decode applies this default: a missing query string stays null, so callers
   * wanting an empty string must substitute it themselves.
   */
  public static final String DEFAULT_QUERY_STRING = "";
  private static final long serialVersionUID = 0L;
  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 搜索关键字
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String query_string;

  /**
   * 附加数据
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UserQueryUserInfoReq(String query_string, ByteString attach_data) {
    this(query_string, attach_data, ByteString.EMPTY);
  }

  public UserQueryUserInfoReq(String query_string, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.query_string = query_string;
    this.attach_data = attach_data;
  }

  /**
   * Copies both fields and the unknown fields into a fresh Builder, so edits made through the
   * builder never change this instance.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.query_string = query_string;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserQueryUserInfoReq)) return false;
    UserQueryUserInfoReq o = (UserQueryUserInfoReq) other;
    // Unknown fields take part in equality, so two messages with identical query_string and
    // attach_data but different unrecognised tags compare unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(query_string, o.query_string)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The inherited hashCode field acts as a cache where 0 means not yet computed; a message whose
    // hash really is 0 recomputes it on every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (query_string != null ? query_string.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (query_string != null) builder.append(", query_string=").append(query_string);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each present field is appended behind ", " and the first two characters are then swapped for
    // the prefix, so query_string "ab" gives "UserQueryUserInfoReq{query_string=ab}", and with
    // both fields null the empty buffer becomes "UserQueryUserInfoReq{}".
    return builder.replace(0, 2, "UserQueryUserInfoReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserQueryUserInfoReq, Builder> {
    /**
     * 搜索关键字
     */
    public String query_string;

    /**
     * 附加数据
     */
    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 搜索关键字
     */
    public Builder query_string(String query_string) {
      this.query_string = query_string;
      return this;
    }

    /**
     * 附加数据
     */
    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserQueryUserInfoReq build() {
      return new UserQueryUserInfoReq(query_string, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserQueryUserInfoReq extends ProtoAdapter<UserQueryUserInfoReq> {
    ProtoAdapter_UserQueryUserInfoReq() {
      super(FieldEncoding.LENGTH_DELIMITED, UserQueryUserInfoReq.class);
    }

    @Override
    public int encodedSize(UserQueryUserInfoReq value) {
      // Must count exactly what encode writes: tag 1 needs a one-byte key and tag 32 a two-byte
      // key, so query_string "ab" costs 1 key + 1 length + 2 data = 4 bytes.
      return (value.query_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.query_string) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserQueryUserInfoReq value) throws IOException {
      if (value.query_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query_string);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserQueryUserInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes opened by beginMessage are used up; a tag seen twice
      // overwrites the earlier value held in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.query_string(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // The wire type of the unrecognised tag decides how much to read, so its value is
            // consumed whole and the reader stays aligned on the next tag.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * Keeps both known fields and drops only the unknown fields.
     */
    @Override
    public UserQueryUserInfoReq redact(UserQueryUserInfoReq value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
