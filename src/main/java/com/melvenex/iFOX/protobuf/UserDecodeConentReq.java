/*
 * Holds one protobuf request message with a single string at tag 1 and opaque bytes at tag 32, and
 * converts it to and from wire bytes. Callers build it through its Builder. ADAPTER sizes and
 * writes the non-null fields followed by any unknown bytes, and its decode reads tags into a
 * Builder until the message ends.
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

public final class UserDecodeConentReq extends Message<UserDecodeConentReq, UserDecodeConentReq.Builder> {
  public static final ProtoAdapter<UserDecodeConentReq> ADAPTER = new ProtoAdapter_UserDecodeConentReq();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ENCODE_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 编码字符串
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String encode_string;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Used when there are no unknown fields; ByteString.EMPTY means none.
   */
  public UserDecodeConentReq(String encode_string, ByteString attach_data) {
    this(encode_string, attach_data, ByteString.EMPTY);
  }

  public UserDecodeConentReq(String encode_string, ByteString attach_data,
      ByteString unknownFields) {
    // Either field may be null; null means absent and is not encoded.
    super(ADAPTER, unknownFields);
    this.encode_string = encode_string;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.encode_string = encode_string;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserDecodeConentReq)) return false;
    UserDecodeConentReq o = (UserDecodeConentReq) other;
    // Unknown bytes count toward equality as well as both fields, so a message decoded with extra
    // tags differs from one built without them.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(encode_string, o.encode_string)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // Computed once and cached, with 0 meaning not yet computed. With encode_string null and
    // attach_data null, the result is the unknown-fields hash times 37 times 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (encode_string != null ? encode_string.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (encode_string != null) builder.append(", encode_string=").append(encode_string);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each present field starts with ", ", which the replace swaps for the class name and brace.
    // With neither field set, the output is "UserDecodeConentReq{}".
    return builder.replace(0, 2, "UserDecodeConentReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserDecodeConentReq, Builder> {
    public String encode_string;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 编码字符串
     */
    public Builder encode_string(String encode_string) {
      this.encode_string = encode_string;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserDecodeConentReq build() {
      // Unknown fields gathered on the Builder are passed into the new message.
      return new UserDecodeConentReq(encode_string, attach_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserDecodeConentReq extends ProtoAdapter<UserDecodeConentReq> {
    ProtoAdapter_UserDecodeConentReq() {
      super(FieldEncoding.LENGTH_DELIMITED, UserDecodeConentReq.class);
    }

    @Override
    public int encodedSize(UserDecodeConentReq value) {
      // Has to match encode byte for byte. For example, encode_string "ab" alone is 4 bytes: one
      // key byte, one length byte and two content bytes.
      return (value.encode_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.encode_string) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserDecodeConentReq value) throws IOException {
      // A non-null field is always written, even when it equals its default.
      if (value.encode_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.encode_string);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserDecodeConentReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage must be paired with this token; the loop stops when nextTag
      // returns -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.encode_string(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // Unrecognised tags are kept rather than dropped, so they are written back if this
          // message is encoded again.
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
    public UserDecodeConentReq redact(UserDecodeConentReq value) {
      // Only unknown fields are removed; encode_string and attach_data are copied unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
