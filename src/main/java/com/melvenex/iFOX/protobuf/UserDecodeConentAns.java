/*
 * Holds one protobuf result message with an unsigned result code, its text, a nested
 * DecodeResultInfo message at tag 3 and opaque bytes at tag 32, and converts it to and from wire
 * bytes. The nested field is sized, written, read and redacted through DecodeResultInfo.ADAPTER,
 * so this adapter relies on that one at every step. A Builder is filled and build() freezes it.
 * Null fields are omitted, and unknown tags are kept through a decode and re-encode.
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

public final class UserDecodeConentAns extends Message<UserDecodeConentAns, UserDecodeConentAns.Builder> {
  public static final ProtoAdapter<UserDecodeConentAns> ADAPTER = new ProtoAdapter_UserDecodeConentAns();

  private static final long serialVersionUID = 0L;

  /**
   * Constructors store fields as passed, so an unset result_code stays null rather than becoming
   * this default, and is left off the wire.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 返回码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * 返回码对应的字符串
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  /**
   * Nested message held by reference. equals, hashCode and toString below call into
   * DecodeResultInfo's own methods for this field.
   */
  @WireField(
      tag = 3,
      adapter = "com.melvenex.iFOX.protobuf.DecodeResultInfo#ADAPTER"
  )
  public final DecodeResultInfo decode_result_info;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UserDecodeConentAns(Integer result_code, String result_string,
      DecodeResultInfo decode_result_info, ByteString attach_data) {
    this(result_code, result_string, decode_result_info, attach_data, ByteString.EMPTY);
  }

  public UserDecodeConentAns(Integer result_code, String result_string,
      DecodeResultInfo decode_result_info, ByteString attach_data, ByteString unknownFields) {
    // The adapter is passed up together with the unknown bytes; an unset decode_result_info simply
    // stays null.
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.decode_result_info = decode_result_info;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    // The Builder receives the same nested DecodeResultInfo instance, not a copy, along with every
    // other field and the unknown fields.
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.decode_result_info = decode_result_info;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserDecodeConentAns)) return false;
    UserDecodeConentAns o = (UserDecodeConentAns) other;
    // Unknown bytes are compared too, and the nested field is compared with DecodeResultInfo's
    // equals, null matching only null.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(decode_result_info, o.decode_result_info)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // Cached after the first call, with 0 meaning not yet computed. Each step multiplies by 37 and
    // adds the next field's hash, null counting as 0, so field order affects the result.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (decode_result_info != null ? decode_result_info.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (decode_result_info != null) builder.append(", decode_result_info=").append(decode_result_info);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Drops the leading ", " of the first present field: result_code=0 alone gives
    // "UserDecodeConentAns{result_code=0}", and the nested message prints through its own
    // toString.
    return builder.replace(0, 2, "UserDecodeConentAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserDecodeConentAns, Builder> {
    public Integer result_code;

    public String result_string;

    public DecodeResultInfo decode_result_info;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 返回码
     */
    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    /**
     * 返回码对应的字符串
     */
    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    public Builder decode_result_info(DecodeResultInfo decode_result_info) {
      this.decode_result_info = decode_result_info;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserDecodeConentAns build() {
      // Unknown fields gathered on the Builder, from decode or newBuilder, are carried into the
      // new message.
      return new UserDecodeConentAns(result_code, result_string, decode_result_info, attach_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserDecodeConentAns extends ProtoAdapter<UserDecodeConentAns> {
    ProtoAdapter_UserDecodeConentAns() {
      super(FieldEncoding.LENGTH_DELIMITED, UserDecodeConentAns.class);
    }

    @Override
    public int encodedSize(UserDecodeConentAns value) {
      // A non-null field counts even when it equals its default. For example, result_code 0 alone
      // still adds 2 bytes: one key byte and one varint byte. The nested message's size comes from
      // its own adapter.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.decode_result_info != null ? DecodeResultInfo.ADAPTER.encodedSizeWithTag(3, value.decode_result_info) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserDecodeConentAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      // Written between the tag 2 string and the tag 32 bytes, matching the order counted in
      // encodedSize.
      if (value.decode_result_info != null) DecodeResultInfo.ADAPTER.encodeWithTag(writer, 3, value.decode_result_info);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserDecodeConentAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag returns -1 at the end of this message's bounds, which
      // beginMessage set and endMessage closes.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated tag 3 replaces the earlier nested message instead of merging the two,
          // because the setter overwrites.
          case 3: builder.decode_result_info(DecodeResultInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // Unrecognised tags are decoded raw by their wire encoding and stored, so re-encoding
          // writes them back after the known fields.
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
    public UserDecodeConentAns redact(UserDecodeConentAns value) {
      Builder builder = value.newBuilder();
      // The nested message is redacted through its own adapter before unknown fields are cleared.
      // A null nested field is skipped, so that adapter is never called with null here.
      if (builder.decode_result_info != null) builder.decode_result_info = DecodeResultInfo.ADAPTER.redact(builder.decode_result_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
