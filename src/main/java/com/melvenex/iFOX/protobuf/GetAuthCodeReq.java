/*
 * Carries a request with a phone string, a numeric type, a device UUID string, an ios_idfa string
 * and an opaque byte payload, and converts it to and from protobuf wire bytes through the Wire
 * runtime. The message is immutable. The nested Builder collects values and any unknown fields,
 * and build passes them to the full constructor, while newBuilder copies an existing request back
 * into a Builder for editing. ADAPTER decodes by dispatching on each field tag into a Builder, and
 * it encodes the non-null fields in ascending tag order followed by preserved unknown bytes. Null
 * marks a field as absent throughout: it is skipped in size, encoding, hashing and toString.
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

public final class GetAuthCodeReq extends Message<GetAuthCodeReq, GetAuthCodeReq.Builder> {
  public static final ProtoAdapter<GetAuthCodeReq> ADAPTER = new ProtoAdapter_GetAuthCodeReq();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied anywhere in this class. A missing field decodes to null, not to
   * "" or 0.
   */
  public static final String DEFAULT_PHONE = "";

  public static final Integer DEFAULT_TYPE = 0;

  public static final String DEFAULT_REGISTER_DEVICE_UUID = "";

  public static final String DEFAULT_IOS_IDFA = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phone;

  /**
   * UINT32 treats the Java Integer as unsigned, so a negative value is written as its unsigned
   * 32-bit form and takes five varint bytes.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String register_device_uuid;

  /**
   * Tag 30 needs a two-byte key (30 << 3 | 2 = 242, above 127), unlike tags 1 to 3, which fit in
   * one byte.
   */
  @WireField(
      tag = 30,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ios_idfa;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public GetAuthCodeReq(String phone, Integer type, String register_device_uuid, String ios_idfa, ByteString attach_data) {
    this(phone, type, register_device_uuid, ios_idfa, attach_data, ByteString.EMPTY);
  }

  /**
   * Every other constructor and build funnel through here. The unknownFields bytes are handed to
   * Message so encode and equals can use them later.
   */
  public GetAuthCodeReq(String phone, Integer type, String register_device_uuid, String ios_idfa, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.phone = phone;
    this.type = type;
    this.register_device_uuid = register_device_uuid;
    this.ios_idfa = ios_idfa;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.phone = phone;
    builder.type = type;
    builder.register_device_uuid = register_device_uuid;
    builder.ios_idfa = ios_idfa;
    builder.attach_data = attach_data;
    // Unknown fields are carried into the builder, so an edit-and-rebuild keeps them unless
    // clearUnknownFields is called.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetAuthCodeReq)) return false;
    GetAuthCodeReq o = (GetAuthCodeReq) other;
    // Unknown fields are compared first and count toward equality, alongside all five known
    // fields.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(phone, o.phone)
        && Internal.equals(type, o.type)
        && Internal.equals(register_device_uuid, o.register_device_uuid)
        && Internal.equals(ios_idfa, o.ios_idfa)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Fields are folded in declaration order with multiplier 37, and a null field contributes 0,
      // so moving a value between fields changes the hash.
      result = result * 37 + (phone != null ? phone.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (register_device_uuid != null ? register_device_uuid.hashCode() : 0);
      result = result * 37 + (ios_idfa != null ? ios_idfa.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (phone != null) builder.append(", phone=").append(phone);
    if (type != null) builder.append(", type=").append(type);
    if (register_device_uuid != null) builder.append(", register_device_uuid=").append(register_device_uuid);
    if (ios_idfa != null) builder.append(", ios_idfa=").append(ios_idfa);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    return builder.replace(0, 2, "GetAuthCodeReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetAuthCodeReq, Builder> {
    public String phone;

    public Integer type;

    public String register_device_uuid;

    public String ios_idfa;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * The setters do no validation and accept null, which leaves that field out of the encoded
     * output.
     */
    public Builder phone(String phone) {
      this.phone = phone;
      return this;
    }

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    public Builder register_device_uuid(String register_device_uuid) {
      this.register_device_uuid = register_device_uuid;
      return this;
    }

    public Builder ios_idfa(String ios_idfa) {
      this.ios_idfa = ios_idfa;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public GetAuthCodeReq build() {
      return new GetAuthCodeReq(phone, type, register_device_uuid, ios_idfa, attach_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetAuthCodeReq extends ProtoAdapter<GetAuthCodeReq> {
    ProtoAdapter_GetAuthCodeReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetAuthCodeReq.class);
    }

    @Override
    public int encodedSize(GetAuthCodeReq value) {
      // For example, type 1 costs 2 bytes (key plus one varint byte), and ios_idfa "ab" costs 5
      // bytes (two key bytes, one length byte, two characters). The total is the sum of such terms
      // plus the raw length of the unknown fields.
      return (value.phone != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.phone) : 0)
          + (value.type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.type) : 0)
          + (value.register_device_uuid != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.register_device_uuid) : 0)
          + (value.ios_idfa != null ? ProtoAdapter.STRING.encodedSizeWithTag(30, value.ios_idfa) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetAuthCodeReq value) throws IOException {
      if (value.phone != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.phone);
      if (value.type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.type);
      if (value.register_device_uuid != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.register_device_uuid);
      if (value.ios_idfa != null) ProtoAdapter.STRING.encodeWithTag(writer, 30, value.ios_idfa);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields are appended after all known fields, whatever tags they originally had.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetAuthCodeReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a scalar tag occurs more than once in the input, each setter call overwrites the
          // last, so the final occurrence wins.
          case 1: builder.phone(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.register_device_uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 30: builder.ios_idfa(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Passing the token from beginMessage back to endMessage closes this nested message so
      // reading resumes in the enclosing one.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetAuthCodeReq redact(GetAuthCodeReq value) {
      // Only unknown fields are removed; phone, type, register_device_uuid, ios_idfa and
      // attach_data pass through redaction unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
