/*
 * Carries a protobuf answer message: an unsigned result code, a result string, an embedded
 * AliEnvelopeDetailInfo message and a raw byte payload at tag 32, with the Wire adapter and
 * Builder that produce and consume it. Decoding passes the tag-3 bytes to
 * AliEnvelopeDetailInfo.ADAPTER and stores the result on a Builder. Encoding writes the fields
 * back in tag order, followed by any unknown fields kept from decoding. The nested message takes
 * part in size, equality, hashing, printing and redaction by delegating to its own adapter and
 * methods.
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

public final class UserOpenEnvelopeAns extends Message<UserOpenEnvelopeAns, UserOpenEnvelopeAns.Builder> {
  public static final ProtoAdapter<UserOpenEnvelopeAns> ADAPTER = new ProtoAdapter_UserOpenEnvelopeAns();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  /**
   * Like the other defaults, this is not substituted for null, so an absent payload is null rather
   * than ByteString.EMPTY.
   */
  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
  )
  public final Integer result_code;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String result_string;

  /**
   * The nested message is handled by its own ADAPTER. On the wire it sits at tag 3 as a length
   * prefix followed by its encoded bytes.
   */
  @WireField(
      adapter = "com.melvenex.iFOX.protobuf.AliEnvelopeDetailInfo#ADAPTER",
      tag = 3
  )
  public final AliEnvelopeDetailInfo ali_envelope_detail_info;

  /**
   * Tags 16 and above need a two-byte key: (32 << 3) | 2 = 258, which takes two bytes as a varint.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UserOpenEnvelopeAns(Integer result_code, String result_string, AliEnvelopeDetailInfo ali_envelope_detail_info, ByteString attach_data) {
    this(result_code, result_string, ali_envelope_detail_info, attach_data, ByteString.EMPTY);
  }

  public UserOpenEnvelopeAns(Integer result_code, String result_string, AliEnvelopeDetailInfo ali_envelope_detail_info, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.ali_envelope_detail_info = ali_envelope_detail_info;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.ali_envelope_detail_info = ali_envelope_detail_info;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserOpenEnvelopeAns)) return false;
    UserOpenEnvelopeAns o = (UserOpenEnvelopeAns) other;
    // Comparing ali_envelope_detail_info calls that message's equals, so its own unknown fields
    // count too. attach_data is compared by content.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(ali_envelope_detail_info, o.ali_envelope_detail_info)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      // Delegates to the nested message's own hashCode, which keeps equal nested values hashing
      // alike.
      result = result * 37 + (ali_envelope_detail_info != null ? ali_envelope_detail_info.hashCode() : 0);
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
    if (ali_envelope_detail_info != null) builder.append(", ali_envelope_detail_info=").append(ali_envelope_detail_info);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // The nested message is printed through its own toString, so its braces appear inside this
    // one's.
    return builder.replace(0, 2, "UserOpenEnvelopeAns{").append('}').toString();
  }

  private static final class ProtoAdapter_UserOpenEnvelopeAns extends ProtoAdapter<UserOpenEnvelopeAns> {
    ProtoAdapter_UserOpenEnvelopeAns() {
      super(FieldEncoding.LENGTH_DELIMITED, UserOpenEnvelopeAns.class);
    }

    @Override
    public int encodedSize(UserOpenEnvelopeAns value) {
      // For a 3-byte attach_data, the size is 2 key bytes + 1 length byte + 3 data bytes = 6. For
      // the nested message, encodedSizeWithTag adds the key and the length prefix to that
      // message's own encoded size.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.ali_envelope_detail_info != null ? AliEnvelopeDetailInfo.ADAPTER.encodedSizeWithTag(3, value.ali_envelope_detail_info) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserOpenEnvelopeAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      // The nested message is written through its adapter as a key, then a length, then its bytes,
      // and that length comes from its encodedSize.
      if (value.ali_envelope_detail_info != null) AliEnvelopeDetailInfo.ADAPTER.encodeWithTag(writer, 3, value.ali_envelope_detail_info);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserOpenEnvelopeAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // The nested adapter reads only the length-delimited bytes of this field. A second tag 3
          // replaces the first value rather than merging with it.
          case 3: builder.ali_envelope_detail_info(AliEnvelopeDetailInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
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
    public UserOpenEnvelopeAns redact(UserOpenEnvelopeAns value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into the nested message through its adapter, so whatever that adapter
      // removes is removed here too. The other three fields are kept unchanged.
      if (builder.ali_envelope_detail_info != null) builder.ali_envelope_detail_info = AliEnvelopeDetailInfo.ADAPTER.redact(builder.ali_envelope_detail_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * The fields are public and unchecked. decode() and newBuilder() fill them, and build() can be
   * called more than once, each call producing a new immutable message.
   */
  public static final class Builder extends Message.Builder<UserOpenEnvelopeAns, Builder> {
    public Integer result_code;

    public String result_string;

    public AliEnvelopeDetailInfo ali_envelope_detail_info;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    public Builder ali_envelope_detail_info(AliEnvelopeDetailInfo ali_envelope_detail_info) {
      this.ali_envelope_detail_info = ali_envelope_detail_info;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserOpenEnvelopeAns build() {
      // buildUnknownFields() packs the raw fields collected during decoding or copied by
      // newBuilder() into the ByteString the new instance keeps.
      return new UserOpenEnvelopeAns(result_code, result_string, ali_envelope_detail_info, attach_data, buildUnknownFields());
    }
  }
}
