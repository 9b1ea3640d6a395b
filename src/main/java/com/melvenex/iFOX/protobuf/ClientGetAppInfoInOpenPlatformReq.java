/*
 * Immutable Wire protobuf message with a string app_id under tag 1 and an opaque attach_data
 * payload under tag 32, the same tag ClientGetAppInfoInOpenPlatformAns uses for its payload.
 * Builder and newBuilder move values into and out of a message. The private adapter encodes the
 * non-null fields in tag order followed by any unknown bytes, and decodes them back into a
 * Builder.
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
 * 获取第三方应用详细信息请求
 */
public final class ClientGetAppInfoInOpenPlatformReq extends Message<ClientGetAppInfoInOpenPlatformReq, ClientGetAppInfoInOpenPlatformReq.Builder> {
  /**
   * Single codec instance registered with the Message base through the constructor.
   */
  public static final ProtoAdapter<ClientGetAppInfoInOpenPlatformReq> ADAPTER = new ProtoAdapter_ClientGetAppInfoInOpenPlatformReq();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by the decode shown: a missing app_id stays null instead of "".
   */
  public static final String DEFAULT_APP_ID = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 第三方应用ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_id;

  /**
   * Tag 32 takes a two-byte key, since (32 << 3) | 2 = 258 exceeds one varint byte.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public ClientGetAppInfoInOpenPlatformReq(String app_id, ByteString attach_data) {
    this(app_id, attach_data, ByteString.EMPTY);
  }

  /**
   * unknownFields keeps bytes of unrecognised tags, so they are written back after app_id and
   * attach_data.
   */
  public ClientGetAppInfoInOpenPlatformReq(String app_id, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.app_id = app_id;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.app_id = app_id;
    builder.attach_data = attach_data;
    // Copies the unknown bytes too, so a rebuilt message round-trips them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientGetAppInfoInOpenPlatformReq)) return false;
    ClientGetAppInfoInOpenPlatformReq o = (ClientGetAppInfoInOpenPlatformReq) other;
    // Messages that differ only in unknown fields compare unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(app_id, o.app_id)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached lazily; a cached value of 0 is treated as absent and recomputed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (app_id != null) builder.append(", app_id=").append(app_id);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Leading ", " from the first present field becomes the class prefix. app_id "a1" alone gives
    // "ClientGetAppInfoInOpenPlatformReq{app_id=a1}".
    return builder.replace(0, 2, "ClientGetAppInfoInOpenPlatformReq{").append('}').toString();
  }

  /**
   * Mutable collector; each setter overwrites and returns this, and null leaves a field unsent.
   */
  public static final class Builder extends Message.Builder<ClientGetAppInfoInOpenPlatformReq, Builder> {
    public String app_id;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder app_id(String app_id) {
      this.app_id = app_id;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ClientGetAppInfoInOpenPlatformReq build() {
      return new ClientGetAppInfoInOpenPlatformReq(app_id, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientGetAppInfoInOpenPlatformReq extends ProtoAdapter<ClientGetAppInfoInOpenPlatformReq> {
    ProtoAdapter_ClientGetAppInfoInOpenPlatformReq() {
      // Length-delimited encoding means that, when nested, this message is preceded by its byte
      // length.
      super(FieldEncoding.LENGTH_DELIMITED, ClientGetAppInfoInOpenPlatformReq.class);
    }

    @Override
    public int encodedSize(ClientGetAppInfoInOpenPlatformReq value) {
      // This must match encode exactly. app_id "abc" (1 + 1 + 3 = 5) plus a 3-byte attach_data (2
      // + 1 + 3 = 6) totals 11.
      return (value.app_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_id) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientGetAppInfoInOpenPlatformReq value) throws IOException {
      if (value.app_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_id);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields go last, after both known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientGetAppInfoInOpenPlatformReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1; a repeated tag keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.app_id(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unknown tags are decoded raw by wire type and kept in the builder.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage must be passed here to close this message in the reader.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ClientGetAppInfoInOpenPlatformReq redact(ClientGetAppInfoInOpenPlatformReq value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are removed; app_id and attach_data are kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
