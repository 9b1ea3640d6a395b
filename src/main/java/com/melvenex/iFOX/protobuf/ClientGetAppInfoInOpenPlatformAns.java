/*
 * Immutable Wire protobuf message carrying a numeric result code, a result string, a nested
 * AppInfoInOpenPlatform and an opaque byte payload under tag 32. Builder gathers the values and
 * build() makes the message; newBuilder() copies a message back into a builder for editing. The
 * private adapter does the wire work. encodedSize and encode visit the same non-null fields in the
 * order 1, 2, 3, 32 and then append the unknown bytes. decode reads tags into a Builder and hands
 * tag 3 to AppInfoInOpenPlatform.ADAPTER, which redaction also uses for the nested message.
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
 * 获取第三方应用详细信息响应
 */
public final class ClientGetAppInfoInOpenPlatformAns extends Message<ClientGetAppInfoInOpenPlatformAns, ClientGetAppInfoInOpenPlatformAns.Builder> {
  public static final ProtoAdapter<ClientGetAppInfoInOpenPlatformAns> ADAPTER = new ProtoAdapter_ClientGetAppInfoInOpenPlatformAns();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are never substituted by the decode shown; absent fields stay null.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  /**
   * okio ByteString is immutable, so this single empty instance can be shared.
   */
  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 错误码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * 出错信息
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  /**
   * 应用信息
   */
  @WireField(
      tag = 3,
      adapter = "com.melvenex.iFOX.protobuf.AppInfoInOpenPlatform#ADAPTER"
  )
  public final AppInfoInOpenPlatform app_info;

  /**
   * Tag 32 needs a two-byte key on the wire, because (32 << 3) | 2 = 258 does not fit in one
   * varint byte.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public ClientGetAppInfoInOpenPlatformAns(Integer result_code, String result_string, AppInfoInOpenPlatform app_info, ByteString attach_data) {
    this(result_code, result_string, app_info, attach_data, ByteString.EMPTY);
  }

  /**
   * unknownFields carries tags that decode did not recognise; they are re-emitted after the known
   * fields.
   */
  public ClientGetAppInfoInOpenPlatformAns(Integer result_code, String result_string, AppInfoInOpenPlatform app_info, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.app_info = app_info;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    // The same AppInfoInOpenPlatform instance is referenced by both this message and the builder;
    // it is not rebuilt.
    builder.app_info = app_info;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientGetAppInfoInOpenPlatformAns)) return false;
    ClientGetAppInfoInOpenPlatformAns o = (ClientGetAppInfoInOpenPlatformAns) other;
    // Equality includes the unknown bytes and relies on AppInfoInOpenPlatform's own equals for the
    // nested field.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(app_info, o.app_info)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and stored. A stored 0 reads as "not computed", so that value is
    // recalculated each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (app_info != null ? app_info.hashCode() : 0);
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
    // The nested message and the payload are printed through their own toString methods.
    if (app_info != null) builder.append(", app_info=").append(app_info);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each present field adds a leading ", " that this replace turns into the class prefix. If
    // every field is null, the output is just the prefix followed by "}".
    return builder.replace(0, 2, "ClientGetAppInfoInOpenPlatformAns{").append('}').toString();
  }

  /**
   * Mutable collector; setters return this so calls can be chained, and unset fields stay null
   * through build().
   */
  public static final class Builder extends Message.Builder<ClientGetAppInfoInOpenPlatformAns, Builder> {
    public Integer result_code;

    public String result_string;

    public AppInfoInOpenPlatform app_info;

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

    public Builder app_info(AppInfoInOpenPlatform app_info) {
      this.app_info = app_info;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ClientGetAppInfoInOpenPlatformAns build() {
      // buildUnknownFields packs any unknown fields collected by decode or copied by newBuilder
      // into the bytes the message keeps.
      return new ClientGetAppInfoInOpenPlatformAns(result_code, result_string, app_info, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientGetAppInfoInOpenPlatformAns extends ProtoAdapter<ClientGetAppInfoInOpenPlatformAns> {
    ProtoAdapter_ClientGetAppInfoInOpenPlatformAns() {
      // Length-delimited, so when this message is nested it is written as a length prefix followed
      // by its body.
      super(FieldEncoding.LENGTH_DELIMITED, ClientGetAppInfoInOpenPlatformAns.class);
    }

    @Override
    public int encodedSize(ClientGetAppInfoInOpenPlatformAns value) {
      // Fields are skipped on null, not on zero. result_code 0 still costs 2 bytes (key plus one
      // varint byte), and a 3-byte attach_data costs 2 + 1 + 3 = 6.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.app_info != null ? AppInfoInOpenPlatform.ADAPTER.encodedSizeWithTag(3, value.app_info) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientGetAppInfoInOpenPlatformAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      // The nested message is written as key 3, then a length taken from
      // AppInfoInOpenPlatform.ADAPTER, then its body.
      if (value.app_info != null) AppInfoInOpenPlatform.ADAPTER.encodeWithTag(writer, 3, value.app_info);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientGetAppInfoInOpenPlatformAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1 at the end of this message's bounds.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // A second tag 3 replaces the earlier nested message rather than merging with it,
          // because the setter overwrites.
          case 3: builder.app_info(AppInfoInOpenPlatform.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unrecognised tags are read raw by wire type and kept, so they are not dropped on
            // re-encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the bounds opened by beginMessage, using the token it returned.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ClientGetAppInfoInOpenPlatformAns redact(ClientGetAppInfoInOpenPlatformAns value) {
      Builder builder = value.newBuilder();
      // The nested message is redacted first, so whatever its adapter strips is stripped here too.
      // Afterwards this message's own unknown fields are cleared.
      if (builder.app_info != null) builder.app_info = AppInfoInOpenPlatform.ADAPTER.redact(builder.app_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
