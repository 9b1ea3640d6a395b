/*
 * An immutable protobuf response carrying a result code, its description string, a signature
 * string and an opaque byte field, read and written through the Wire library. Fields are set on
 * the nested Builder, whose build() creates a new instance. The private adapter sizes and encodes
 * the present fields in tag order 1, 2, 3, 32 and decodes them back. It keeps unrecognised tags as
 * raw bytes so they can be re-encoded.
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

public final class ClientGetTencentVideoSignAns extends Message<ClientGetTencentVideoSignAns, ClientGetTencentVideoSignAns.Builder> {
  /**
   * A single shared adapter handed to the superclass; callers also use it to decode received
   * bytes.
   */
  public static final ProtoAdapter<ClientGetTencentVideoSignAns> ADAPTER = new ProtoAdapter_ClientGetTencentVideoSignAns();

  private static final long serialVersionUID = 0L;

  /**
   * This class does not apply the DEFAULT_ constants. Any field left null is omitted on encode and
   * decodes back to null, so readers must compare against these values themselves.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final String DEFAULT_TENCENT_VIDEO_SIGN = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 结果码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * 结果码说明
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  /**
   * 签名
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tencent_video_sign;

  /**
   * 透传字段
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public ClientGetTencentVideoSignAns(Integer result_code, String result_string,
      String tencent_video_sign, ByteString attach_data) {
    this(result_code, result_string, tencent_video_sign, attach_data, ByteString.EMPTY);
  }

  /**
   * unknownFields holds tags the adapter does not recognise. They are written back after the known
   * fields and take part in equals and hashCode.
   */
  public ClientGetTencentVideoSignAns(Integer result_code, String result_string,
      String tencent_video_sign, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.tencent_video_sign = tencent_video_sign;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.tencent_video_sign = tencent_video_sign;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientGetTencentVideoSignAns)) return false;
    ClientGetTencentVideoSignAns o = (ClientGetTencentVideoSignAns) other;
    // Every field and the unknown bytes must match, and under Internal.equals null equals only
    // null.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(tencent_video_sign, o.tencent_video_sign)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    // The hash is cached in the superclass field, with 0 meaning not computed. Each step
    // multiplies by 37 and adds the next field's hash, or 0 for null, so the order of fields
    // affects the value.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (tencent_video_sign != null ? tencent_video_sign.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (tencent_video_sign != null) builder.append(", tencent_video_sign=").append(tencent_video_sign);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Only non-null fields print, and the leading ", " of the first one is replaced by the class
    // name. For example, with only result_code 0 set, the output is
    // "ClientGetTencentVideoSignAns{result_code=0}".
    return builder.replace(0, 2, "ClientGetTencentVideoSignAns{").append('}').toString();
  }

  /**
   * Public mutable fields let callers set values directly or through the chained setters.
   * newBuilder fills them from an existing message, so one field can be changed and the message
   * rebuilt.
   */
  public static final class Builder extends Message.Builder<ClientGetTencentVideoSignAns, Builder> {
    public Integer result_code;

    public String result_string;

    public String tencent_video_sign;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 结果码
     */
    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    /**
     * 结果码说明
     */
    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    /**
     * 签名
     */
    public Builder tencent_video_sign(String tencent_video_sign) {
      this.tencent_video_sign = tencent_video_sign;
      return this;
    }

    /**
     * 透传字段
     */
    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ClientGetTencentVideoSignAns build() {
      // Unknown fields collected during decode, or copied by newBuilder, are attached here.
      return new ClientGetTencentVideoSignAns(result_code, result_string, tencent_video_sign, attach_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientGetTencentVideoSignAns extends ProtoAdapter<ClientGetTencentVideoSignAns> {
    ProtoAdapter_ClientGetTencentVideoSignAns() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientGetTencentVideoSignAns.class);
    }

    @Override
    public int encodedSize(ClientGetTencentVideoSignAns value) {
      // Each present field adds its key and value, and strings also add a length prefix. For
      // example, result_code 0 takes 1 key byte + 1 varint byte = 2, and result_string "ok" takes
      // 1 + 1 + 2 = 4. Tag 32 needs a two-byte key because (32 << 3) | 2 = 258.
      return (value.result_code != null ? UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.tencent_video_sign != null ? STRING.encodedSizeWithTag(3, value.tencent_video_sign) : 0)
          + (value.attach_data != null ? BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientGetTencentVideoSignAns value) throws IOException {
      // The write order matches encodedSize, and the unknown bytes go last so they follow the
      // known fields.
      if (value.result_code != null) UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.tencent_video_sign != null) STRING.encodeWithTag(writer, 3, value.tencent_video_sign);
      if (value.attach_data != null) BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientGetTencentVideoSignAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // UINT32 reads into a Java int, so a wire value above 2147483647 arrives as a negative
          // Integer. A repeated tag keeps its last value.
          case 1: builder.result_code(UINT32.decode(reader)); break;
          case 2: builder.result_string(STRING.decode(reader)); break;
          case 3: builder.tencent_video_sign(STRING.decode(reader)); break;
          case 32: builder.attach_data(BYTES.decode(reader)); break;
          // Unrecognised tags are decoded with the raw adapter for their wire type and stored, so
          // a re-encode reproduces them.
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
    public ClientGetTencentVideoSignAns redact(ClientGetTencentVideoSignAns value) {
      Builder builder = value.newBuilder();
      // Redaction only strips unknown fields; the signature and the other known fields are copied
      // unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
