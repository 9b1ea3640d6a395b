/*
 * Immutable protobuf message carrying two optional strings, at tags 1 and 2, that its Wire
 * ProtoAdapter encodes and decodes. The adapter's decode loop fills a Builder tag by tag and then
 * builds the message. Unrecognized tags survive as unknownFields bytes: encode appends them after
 * the known fields, newBuilder copies them, and equals and hashCode include them.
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

public final class AppLanuchWxMiniAppParamInfo extends Message<AppLanuchWxMiniAppParamInfo, AppLanuchWxMiniAppParamInfo.Builder> {
  public static final ProtoAdapter<AppLanuchWxMiniAppParamInfo> ADAPTER = new ProtoAdapter_AppLanuchWxMiniAppParamInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_WX_MINI_APP_ORIGIN_ID = "";

  public static final String DEFAULT_WX_MINI_APP_PAGE_URL = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String wx_mini_app_origin_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String wx_mini_app_page_url;

  public AppLanuchWxMiniAppParamInfo(String wx_mini_app_origin_id, String wx_mini_app_page_url) {
    // Messages made from plain values carry no unknown fields.
    this(wx_mini_app_origin_id, wx_mini_app_page_url, ByteString.EMPTY);
  }

  public AppLanuchWxMiniAppParamInfo(String wx_mini_app_origin_id, String wx_mini_app_page_url,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.wx_mini_app_origin_id = wx_mini_app_origin_id;
    this.wx_mini_app_page_url = wx_mini_app_page_url;
  }

  /**
   * Copies both fields and the unknown bytes so that a modified copy can be built.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.wx_mini_app_origin_id = wx_mini_app_origin_id;
    builder.wx_mini_app_page_url = wx_mini_app_page_url;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AppLanuchWxMiniAppParamInfo)) return false;
    AppLanuchWxMiniAppParamInfo o = (AppLanuchWxMiniAppParamInfo) other;
    // Unknown bytes count toward equality, and a null field equals only null.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(wx_mini_app_origin_id, o.wx_mini_app_origin_id)
        && Internal.equals(wx_mini_app_page_url, o.wx_mini_app_page_url);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means the hash is not yet cached in the inherited field. For unknown-field hash u and
    // string hashes a and b, the result is (u*37+a)*37+b, with null counting as 0.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (wx_mini_app_origin_id != null ? wx_mini_app_origin_id.hashCode() : 0);
      result = result * 37 + (wx_mini_app_page_url != null ? wx_mini_app_page_url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (wx_mini_app_origin_id != null) builder.append(", wx_mini_app_origin_id=").append(wx_mini_app_origin_id);
    if (wx_mini_app_page_url != null) builder.append(", wx_mini_app_page_url=").append(wx_mini_app_page_url);
    // Drops the leading ", " of the first present field. With only the page URL "p" set, the
    // output is AppLanuchWxMiniAppParamInfo{wx_mini_app_page_url=p}, and with neither field set
    // the braces are empty.
    return builder.replace(0, 2, "AppLanuchWxMiniAppParamInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AppLanuchWxMiniAppParamInfo, Builder> {
    public String wx_mini_app_origin_id;

    public String wx_mini_app_page_url;

    public Builder wx_mini_app_origin_id(String wx_mini_app_origin_id) {
      this.wx_mini_app_origin_id = wx_mini_app_origin_id;
      return this;
    }

    public Builder wx_mini_app_page_url(String wx_mini_app_page_url) {
      this.wx_mini_app_page_url = wx_mini_app_page_url;
      return this;
    }

    @Override
    public AppLanuchWxMiniAppParamInfo build() {
      // Builds with whatever is set, nulls included, since no field is required.
      return new AppLanuchWxMiniAppParamInfo(wx_mini_app_origin_id, wx_mini_app_page_url, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AppLanuchWxMiniAppParamInfo extends ProtoAdapter<AppLanuchWxMiniAppParamInfo> {
    ProtoAdapter_AppLanuchWxMiniAppParamInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, AppLanuchWxMiniAppParamInfo.class);
    }

    @Override
    public int encodedSize(AppLanuchWxMiniAppParamInfo value) {
      // The total must match what encode writes. With only origin id "gh" set, it is 1 key byte +
      // 1 length byte + 2 bytes = 4, plus any unknown bytes.
      return (value.wx_mini_app_origin_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.wx_mini_app_origin_id) : 0)
          + (value.wx_mini_app_page_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.wx_mini_app_page_url) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AppLanuchWxMiniAppParamInfo value) throws IOException {
      if (value.wx_mini_app_origin_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.wx_mini_app_origin_id);
      if (value.wx_mini_app_page_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.wx_mini_app_page_url);
      // Unknown bytes follow the known fields unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AppLanuchWxMiniAppParamInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag signals the end of this message's bytes by returning -1.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value.
          case 1: builder.wx_mini_app_origin_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.wx_mini_app_page_url(ProtoAdapter.STRING.decode(reader)); break;
          // Other tags are decoded by their wire encoding and kept as unknown fields.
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
    public AppLanuchWxMiniAppParamInfo redact(AppLanuchWxMiniAppParamInfo value) {
      // Neither field is marked redacted, so only the unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
