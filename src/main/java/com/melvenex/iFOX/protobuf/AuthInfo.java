/*
 * Immutable protobuf message holding four optional string fields, built on the Wire runtime. The
 * nested Builder collects field values, and build() freezes them into a new AuthInfo together with
 * any unrecognised wire data. newBuilder() goes the other way, so a copy can be edited. The
 * private adapter is the codec: encodedSize and encode walk the same non-null fields in tag order
 * 1 to 4, and decode reads tags into a Builder until the message ends. equals, hashCode and
 * toString all treat a null field as absent.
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
 * 授权信息
 */
public final class AuthInfo extends Message<AuthInfo, AuthInfo.Builder> {
  /**
   * Shared codec, passed to the superclass constructor, so every AuthInfo encodes and decodes
   * through it.
   */
  public static final ProtoAdapter<AuthInfo> ADAPTER = new ProtoAdapter_AuthInfo();

  private static final long serialVersionUID = 0L;

  /**
   * The decode shown never applies these empty-string defaults, so a field missing from the wire
   * stays null rather than "".
   */
  public static final String DEFAULT_APP_ID = "";

  public static final String DEFAULT_SCOPE = "";

  public static final String DEFAULT_STATE = "";

  public static final String DEFAULT_CODE = "";

  /**
   * 应用ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_id;

  /**
   * 使用scope
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String scope;

  /**
   * Tag 3 is written and read like the other string fields; null means it is not sent.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String state;

  /**
   * 授权码
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String code;

  public AuthInfo(String app_id, String scope, String state, String code) {
    this(app_id, scope, state, code, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the bytes of tags decode did not recognise, so they can be written back
   * out unchanged after the known fields.
   */
  public AuthInfo(String app_id, String scope, String state, String code, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.app_id = app_id;
    this.scope = scope;
    this.state = state;
    this.code = code;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.app_id = app_id;
    builder.scope = scope;
    builder.state = state;
    builder.code = code;
    // Carries the unknown bytes across, so build() on the returned builder reproduces them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AuthInfo)) return false;
    AuthInfo o = (AuthInfo) other;
    // Unknown fields count toward equality: two messages with the same four strings but different
    // unrecognised tags are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(app_id, o.app_id)
        && Internal.equals(scope, o.scope)
        && Internal.equals(state, o.state)
        && Internal.equals(code, o.code);
  }

  @Override
  public int hashCode() {
    // The hash is cached in a field of the Message base. Zero means not yet computed, so a message
    // whose hash truly comes out as 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
      result = result * 37 + (scope != null ? scope.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + (code != null ? code.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (app_id != null) builder.append(", app_id=").append(app_id);
    if (scope != null) builder.append(", scope=").append(scope);
    if (state != null) builder.append(", state=").append(state);
    if (code != null) builder.append(", code=").append(code);
    // Each present field adds a leading ", ", and replacing the first two characters turns that
    // into the class prefix. With only app_id "x" set, ", app_id=x" becomes "AuthInfo{app_id=x}".
    // With no field set, the empty buffer becomes "AuthInfo{}".
    return builder.replace(0, 2, "AuthInfo{").append('}').toString();
  }

  /**
   * Mutable collector whose setters return this for chaining; passing null leaves a field unset.
   */
  public static final class Builder extends Message.Builder<AuthInfo, Builder> {
    public String app_id;

    public String scope;

    public String state;

    public String code;

    public Builder() {
    }

    public Builder app_id(String app_id) {
      this.app_id = app_id;
      return this;
    }

    public Builder scope(String scope) {
      this.scope = scope;
      return this;
    }

    public Builder state(String state) {
      this.state = state;
      return this;
    }

    public Builder code(String code) {
      this.code = code;
      return this;
    }

    @Override
    public AuthInfo build() {
      return new AuthInfo(app_id, scope, state, code, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AuthInfo extends ProtoAdapter<AuthInfo> {
    ProtoAdapter_AuthInfo() {
      // LENGTH_DELIMITED makes an AuthInfo nested in another message be written as a length prefix
      // followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, AuthInfo.class);
    }

    @Override
    public int encodedSize(AuthInfo value) {
      // This must agree byte for byte with encode. For app_id "abc" alone, it is 1 key byte plus 1
      // length byte plus 3 bytes, so 5.
      return (value.app_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_id) : 0)
          + (value.scope != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.scope) : 0)
          + (value.state != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.state) : 0)
          + (value.code != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.code) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AuthInfo value) throws IOException {
      if (value.app_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_id);
      if (value.scope != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.scope);
      if (value.state != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.state);
      if (value.code != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.code);
      // Unknown fields are appended after all known tags, so decoding and then re-encoding can
      // move them to the end.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AuthInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If a tag is seen twice, the later value
      // wins because the setter overwrites.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.app_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.scope(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.state(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.code(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read according to its wire type and stored raw, so it survives a
            // round trip.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage must be handed back here to close this message's bounds in the
      // reader.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public AuthInfo redact(AuthInfo value) {
      Builder builder = value.newBuilder();
      // Redaction drops only the unknown fields; all four strings are kept as they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
