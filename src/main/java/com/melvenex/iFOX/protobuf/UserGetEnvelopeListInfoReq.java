/*
 * Holds an immutable request with two unsigned 32-bit numbers, query_type and envelope_pay_type,
 * plus an opaque attach_data byte block, and converts it to and from protocol buffer bytes with
 * the Wire library. Callers either fill a Builder and call build(), or decode bytes through
 * ADAPTER, whose decode fills that same Builder. newBuilder goes the other way, so a message can
 * be edited and rebuilt. The adapter's encodedSize and encode skip exactly the same null fields,
 * so the size it reports matches the bytes it writes. Tags the adapter does not know are kept as
 * unknown fields and written back after the known ones.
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

/**
 * Request envelope list information
 */
public final class UserGetEnvelopeListInfoReq extends Message<UserGetEnvelopeListInfoReq, UserGetEnvelopeListInfoReq.Builder> {
  /**
   * One adapter is shared by all instances: the constructors hand it to Message, and callers use
   * it as the entry point for decoding bytes.
   */
  public static final ProtoAdapter<UserGetEnvelopeListInfoReq> ADAPTER = new ProtoAdapter_UserGetEnvelopeListInfoReq();

  private static final long serialVersionUID = 0L;

  /**
   * build and decode never read the DEFAULT_ constants. A field missing from the input stays null,
   * so a reader that wants 0 or empty bytes has to substitute these itself.
   */
  public static final Integer DEFAULT_QUERY_TYPE = 0;

  public static final Integer DEFAULT_ENVELOPE_PAY_TYPE = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Query type
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
  )
  public final Integer query_type;

  /**
   * Envelope pay type
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 2
  )
  public final Integer envelope_pay_type;

  /**
   * Attached data
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 32
  )
  public final ByteString attach_data;

  public UserGetEnvelopeListInfoReq(Integer query_type, Integer envelope_pay_type, ByteString attach_data) {
    this(query_type, envelope_pay_type, attach_data, ByteString.EMPTY);
  }

  /**
   * No field is checked here. Any of the three may be null, which encode, encodedSize and toString
   * all treat as absent.
   */
  public UserGetEnvelopeListInfoReq(Integer query_type, Integer envelope_pay_type, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.query_type = query_type;
    this.envelope_pay_type = envelope_pay_type;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.query_type = query_type;
    builder.envelope_pay_type = envelope_pay_type;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserGetEnvelopeListInfoReq)) return false;
    UserGetEnvelopeListInfoReq o = (UserGetEnvelopeListInfoReq) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(query_type, o.query_type)
        && Internal.equals(envelope_pay_type, o.envelope_pay_type)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. Each
    // field is folded in as result * 37 + its hash, with null counting as 0, so the order of these
    // lines fixes the value.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (query_type != null ? query_type.hashCode() : 0);
      result = result * 37 + (envelope_pay_type != null ? envelope_pay_type.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is prefixed with ", " and the first two characters are then replaced by
    // the class name and brace. With only query_type = 3, ", query_type=3" becomes
    // "UserGetEnvelopeListInfoReq{query_type=3}". With nothing set, the replace on the empty
    // builder just yields "UserGetEnvelopeListInfoReq{}".
    if (query_type != null) builder.append(", query_type=").append(query_type);
    if (envelope_pay_type != null) builder.append(", envelope_pay_type=").append(envelope_pay_type);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    return builder.replace(0, 2, "UserGetEnvelopeListInfoReq{").append('}').toString();
  }

  private static final class ProtoAdapter_UserGetEnvelopeListInfoReq extends ProtoAdapter<UserGetEnvelopeListInfoReq> {
    ProtoAdapter_UserGetEnvelopeListInfoReq() {
      super(FieldEncoding.LENGTH_DELIMITED, UserGetEnvelopeListInfoReq.class);
    }

    @Override
    public int encodedSize(UserGetEnvelopeListInfoReq value) {
      // Tags 1 and 2 need a one-byte key. Tag 32 with the length-delimited wire type has key 32 *
      // 8 + 2 = 258, which takes two varint bytes ahead of its length and data.
      return (value.query_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.query_type) : 0)
          + (value.envelope_pay_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.envelope_pay_type) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGetEnvelopeListInfoReq value) throws IOException {
      if (value.query_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.query_type);
      if (value.envelope_pay_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.envelope_pay_type);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGetEnvelopeListInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message opened by beginMessage, and endMessage must
      // then receive that same token.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each setter call overwrites the previous value, so if a tag occurs twice the last
          // occurrence wins.
          case 1: builder.query_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.envelope_pay_type(ProtoAdapter.UINT32.decode(reader)); break;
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
    public UserGetEnvelopeListInfoReq redact(UserGetEnvelopeListInfoReq value) {
      // No field is marked redacted, so redaction keeps all three values and discards only the
      // unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * This is the mutable counterpart of the message. Its fields start null, and build() passes them
   * unchecked to the full constructor together with the collected unknown fields.
   */
  public static final class Builder extends Message.Builder<UserGetEnvelopeListInfoReq, Builder> {
    public Integer query_type;

    public Integer envelope_pay_type;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * Query type
     */
    public Builder query_type(Integer query_type) {
      this.query_type = query_type;
      return this;
    }

    /**
     * Envelope pay type
     */
    public Builder envelope_pay_type(Integer envelope_pay_type) {
      this.envelope_pay_type = envelope_pay_type;
      return this;
    }

    /**
     * Attached data
     */
    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserGetEnvelopeListInfoReq build() {
      return new UserGetEnvelopeListInfoReq(query_type, envelope_pay_type, attach_data, buildUnknownFields());
    }
  }
}
