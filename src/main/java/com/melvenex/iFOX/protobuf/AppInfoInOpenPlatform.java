/*
 * Holds six optional text values about an app and converts them to and from protobuf bytes through
 * the Wire library. Values come in through the constructors, the Builder, or ADAPTER.decode, which
 * feeds each recognized tag into a fresh Builder and then calls build. Tags the code does not
 * recognize are kept as raw unknownFields bytes. encode writes them back after the known fields,
 * newBuilder carries them over, and equals and hashCode include them. Instances are immutable, so
 * changes go through newBuilder, then the setters, then build.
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

public final class AppInfoInOpenPlatform extends Message<AppInfoInOpenPlatform, AppInfoInOpenPlatform.Builder> {
  /**
   * The base class receives this single codec from every constructor. It is set during class
   * initialization, so it is already non-null when any instance is built.
   */
  public static final ProtoAdapter<AppInfoInOpenPlatform> ADAPTER = new ProtoAdapter_AppInfoInOpenPlatform();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_APP_ID = "";

  public static final String DEFAULT_APP_NAME = "";

  public static final String DEFAULT_APP_ICON = "";

  public static final String DEFAULT_APP_IOS_DOWNLOAD_URL = "";

  public static final String DEFAULT_APP_AND_DOWNLOAD_URL = "";

  public static final String DEFAULT_APP_PACKAGE_NAME = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_icon;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_ios_download_url;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_and_download_url;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_package_name;

  public AppInfoInOpenPlatform(String app_id, String app_name, String app_icon,
      String app_ios_download_url, String app_and_download_url, String app_package_name) {
    // Starts with no unknown fields, so a message made here encodes only the known tags.
    this(app_id, app_name, app_icon, app_ios_download_url, app_and_download_url, app_package_name, ByteString.EMPTY);
  }

  public AppInfoInOpenPlatform(String app_id, String app_name, String app_icon,
      String app_ios_download_url, String app_and_download_url, String app_package_name,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.app_id = app_id;
    this.app_name = app_name;
    this.app_icon = app_icon;
    this.app_ios_download_url = app_ios_download_url;
    this.app_and_download_url = app_and_download_url;
    this.app_package_name = app_package_name;
  }

  /**
   * Copies every field and the unknown bytes into a new Builder, so an altered copy can be built
   * while this instance stays unchanged.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.app_id = app_id;
    builder.app_name = app_name;
    builder.app_icon = app_icon;
    builder.app_ios_download_url = app_ios_download_url;
    builder.app_and_download_url = app_and_download_url;
    builder.app_package_name = app_package_name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AppInfoInOpenPlatform)) return false;
    AppInfoInOpenPlatform o = (AppInfoInOpenPlatform) other;
    // Unknown fields are compared first, so two messages with the same six strings but different
    // unrecognized bytes are unequal. Internal.equals treats two nulls as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(app_id, o.app_id)
        && Internal.equals(app_name, o.app_name)
        && Internal.equals(app_icon, o.app_icon)
        && Internal.equals(app_ios_download_url, o.app_ios_download_url)
        && Internal.equals(app_and_download_url, o.app_and_download_url)
        && Internal.equals(app_package_name, o.app_package_name);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The result is cached in the inherited hashCode field, where 0 means not yet computed. A
    // message whose hash really is 0 is recomputed on each call, which still returns the same
    // value.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. With
      // unknown-field hash u and only app_id set, to a string with hash h, the result is
      // (u*37+h)*37^5 in wrapping int arithmetic.
      result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
      result = result * 37 + (app_name != null ? app_name.hashCode() : 0);
      result = result * 37 + (app_icon != null ? app_icon.hashCode() : 0);
      result = result * 37 + (app_ios_download_url != null ? app_ios_download_url.hashCode() : 0);
      result = result * 37 + (app_and_download_url != null ? app_and_download_url.hashCode() : 0);
      result = result * 37 + (app_package_name != null ? app_package_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (app_id != null) builder.append(", app_id=").append(app_id);
    if (app_name != null) builder.append(", app_name=").append(app_name);
    if (app_icon != null) builder.append(", app_icon=").append(app_icon);
    if (app_ios_download_url != null) builder.append(", app_ios_download_url=").append(app_ios_download_url);
    if (app_and_download_url != null) builder.append(", app_and_download_url=").append(app_and_download_url);
    if (app_package_name != null) builder.append(", app_package_name=").append(app_package_name);
    // Each present field contributed a leading ", name=" piece, and replace(0, 2, ...) swaps the
    // first ", " for the class name and brace. With only app_id "a" set, the result is
    // AppInfoInOpenPlatform{app_id=a}. With all fields null, StringBuilder clamps the end index
    // and gives AppInfoInOpenPlatform{}.
    return builder.replace(0, 2, "AppInfoInOpenPlatform{").append('}').toString();
  }

  /**
   * Mutable counterpart with public fields and chaining setters. build performs no checks, so any
   * field may still be null.
   */
  public static final class Builder extends Message.Builder<AppInfoInOpenPlatform, Builder> {
    public String app_id;

    public String app_name;

    public String app_icon;

    public String app_ios_download_url;

    public String app_and_download_url;

    public String app_package_name;

    public Builder app_id(String app_id) {
      this.app_id = app_id;
      return this;
    }

    public Builder app_name(String app_name) {
      this.app_name = app_name;
      return this;
    }

    public Builder app_icon(String app_icon) {
      this.app_icon = app_icon;
      return this;
    }

    public Builder app_ios_download_url(String app_ios_download_url) {
      this.app_ios_download_url = app_ios_download_url;
      return this;
    }

    public Builder app_and_download_url(String app_and_download_url) {
      this.app_and_download_url = app_and_download_url;
      return this;
    }

    public Builder app_package_name(String app_package_name) {
      this.app_package_name = app_package_name;
      return this;
    }

    @Override
    public AppInfoInOpenPlatform build() {
      // buildUnknownFields() packs the unknown tags gathered by addUnknownField, or those copied
      // in by newBuilder, into the new message.
      return new AppInfoInOpenPlatform(app_id, app_name, app_icon,
          app_ios_download_url, app_and_download_url, app_package_name, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AppInfoInOpenPlatform extends ProtoAdapter<AppInfoInOpenPlatform> {
    ProtoAdapter_AppInfoInOpenPlatform() {
      // LENGTH_DELIMITED makes an enclosing message write this one as a length-prefixed field.
      super(FieldEncoding.LENGTH_DELIMITED, AppInfoInOpenPlatform.class);
    }

    @Override
    public int encodedSize(AppInfoInOpenPlatform value) {
      // The total must equal exactly what encode writes. A string at tags 1 to 15 costs one key
      // byte, a varint length and its UTF-8 bytes, so app_id "abc" alone gives 1 + 1 + 3 = 5, plus
      // the size of the unknown bytes.
      return (value.app_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_id) : 0)
          + (value.app_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_name) : 0)
          + (value.app_icon != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.app_icon) : 0)
          + (value.app_ios_download_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.app_ios_download_url) : 0)
          + (value.app_and_download_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.app_and_download_url) : 0)
          + (value.app_package_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.app_package_name) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AppInfoInOpenPlatform value) throws IOException {
      // Known fields go out in tag order and nulls are skipped. An empty string is not null, so it
      // is still written as a key plus a zero length.
      if (value.app_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_id);
      if (value.app_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_name);
      if (value.app_icon != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.app_icon);
      if (value.app_ios_download_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.app_ios_download_url);
      if (value.app_and_download_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.app_and_download_url);
      if (value.app_package_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.app_package_name);
      // Unknown bytes are appended unchanged after the known fields, so a decoded message
      // re-encodes its unrecognized tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AppInfoInOpenPlatform decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. The beginMessage and endMessage
      // calls around the loop make a nested message stop at its own length.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats, the setter overwrites the earlier value, so the last value read
          // wins. Tags that never appear stay null.
          case 1: builder.app_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.app_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.app_icon(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.app_ios_download_url(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.app_and_download_url(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.app_package_name(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is read in its own wire encoding and stored as an unknown field instead
          // of being dropped.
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
    public AppInfoInOpenPlatform redact(AppInfoInOpenPlatform value) {
      // None of the six fields is marked redacted, so redaction only strips the unknown fields and
      // keeps every known value.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
