/*
 * Defines an immutable protobuf message on the Wire runtime that holds share settings: a numeric
 * type and deadline, five text fields and a nested AppInfoInOpenPlatform. Instances come from the
 * constructors or from Builder. decode fills a Builder tag by tag, and newBuilder refills one from
 * an existing message for copy-and-modify. The private adapter exposed as ADAPTER writes each
 * non-null field under tags 1 to 9, then any unknown bytes kept from input. equals and hashCode
 * take those unknown bytes into account, while toString shows only the known fields.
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
 * 描述：用户自定义分享
 */
public final class ShareUserCustomInfo extends Message<ShareUserCustomInfo, ShareUserCustomInfo.Builder> {
  /**
   * Shared adapter used for every encode, decode and size call, and passed to each instance's
   * super constructor; WireField annotations locate adapters in this Class#ADAPTER form, as tag 9
   * does for the nested type.
   */
  public static final ProtoAdapter<ShareUserCustomInfo> ADAPTER = new ProtoAdapter_ShareUserCustomInfo();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and decode never apply these DEFAULT_ constants, so a field absent on the
   * wire stays null and readers must handle null rather than expect 0 or the empty string.
   */
  public static final Integer DEFAULT_SHARE_TYPE = 0;

  public static final String DEFAULT_SHARE_TITLE = "";

  public static final String DEFAULT_SHARE_IMAGE = "";

  public static final String DEFAULT_SHARE_CONTENT = "";

  public static final String DEFAULT_SHARE_HTTP_URL = "";

  public static final String DEFAULT_SHARE_APP_IOS_SCHEME_URL = "";

  public static final String DEFAULT_SHARE_APP_AND_SCHEME_URL = "";

  public static final Integer DEFAULT_SHARE_DEADLINE_TIME = 0;

  /**
   * 分享类型
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer share_type;

  /**
   * 分享的标题
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String share_title;

  /**
   * 分享的小图
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String share_image;

  /**
   * 分享的内容
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String share_content;

  /**
   * http分享
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String share_http_url;

  /**
   * iOS的scheme分享
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String share_app_ios_scheme_url;

  /**
   * 安卓的scheme分享
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String share_app_and_scheme_url;

  /**
   * 分享的截止时间
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer share_deadline_time;

  /**
   * app相关信息
   */
  @WireField(
      tag = 9,
      adapter = "com.melvenex.iFOX.protobuf.AppInfoInOpenPlatform#ADAPTER"
  )
  public final AppInfoInOpenPlatform share_app_info;

  /**
   * Convenience constructor for messages with no unknown fields; passing ByteString.EMPTY means
   * re-encoding adds no extra bytes.
   */
  public ShareUserCustomInfo(Integer share_type, String share_title, String share_image, String share_content, String share_http_url, String share_app_ios_scheme_url, String share_app_and_scheme_url, Integer share_deadline_time, AppInfoInOpenPlatform share_app_info) {
    this(share_type, share_title, share_image, share_content, share_http_url, share_app_ios_scheme_url, share_app_and_scheme_url, share_deadline_time, share_app_info, ByteString.EMPTY);
  }

  /**
   * Stores each argument as given, null included, with no defaulting or validation; unknownFields
   * holds raw bytes of tags this class does not handle, which encode later appends unchanged.
   */
  public ShareUserCustomInfo(Integer share_type, String share_title, String share_image, String share_content, String share_http_url, String share_app_ios_scheme_url, String share_app_and_scheme_url, Integer share_deadline_time, AppInfoInOpenPlatform share_app_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.share_type = share_type;
    this.share_title = share_title;
    this.share_image = share_image;
    this.share_content = share_content;
    this.share_http_url = share_http_url;
    this.share_app_ios_scheme_url = share_app_ios_scheme_url;
    this.share_app_and_scheme_url = share_app_and_scheme_url;
    this.share_deadline_time = share_deadline_time;
    this.share_app_info = share_app_info;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown bytes, so build() on the untouched builder yields a
    // message equal to this one; redact depends on this full copy before altering it.
    Builder builder = new Builder();
    builder.share_type = share_type;
    builder.share_title = share_title;
    builder.share_image = share_image;
    builder.share_content = share_content;
    builder.share_http_url = share_http_url;
    builder.share_app_ios_scheme_url = share_app_ios_scheme_url;
    builder.share_app_and_scheme_url = share_app_and_scheme_url;
    builder.share_deadline_time = share_deadline_time;
    builder.share_app_info = share_app_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ShareUserCustomInfo)) return false;
    ShareUserCustomInfo o = (ShareUserCustomInfo) other;
    // Unknown bytes are compared first, so two messages with identical known fields still differ
    // if only one was decoded with extra tags; Internal.equals treats two nulls as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(share_type, o.share_type)
        && Internal.equals(share_title, o.share_title)
        && Internal.equals(share_image, o.share_image)
        && Internal.equals(share_content, o.share_content)
        && Internal.equals(share_http_url, o.share_http_url)
        && Internal.equals(share_app_ios_scheme_url, o.share_app_ios_scheme_url)
        && Internal.equals(share_app_and_scheme_url, o.share_app_and_scheme_url)
        && Internal.equals(share_deadline_time, o.share_deadline_time)
        && Internal.equals(share_app_info, o.share_app_info);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a hash
    // that really comes out as 0 is recomputed on every call; immutable fields keep the cached
    // value valid.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds in as result*37 plus its hash, null counting as 0, and int overflow just
      // wraps; e.g. with unknown-field hash u, share_type 1 and every other field null, the value
      // is u*37+1 and is then multiplied by 37 once for each of the eight later fields.
      result = result * 37 + (share_type != null ? share_type.hashCode() : 0);
      result = result * 37 + (share_title != null ? share_title.hashCode() : 0);
      result = result * 37 + (share_image != null ? share_image.hashCode() : 0);
      result = result * 37 + (share_content != null ? share_content.hashCode() : 0);
      result = result * 37 + (share_http_url != null ? share_http_url.hashCode() : 0);
      result = result * 37 + (share_app_ios_scheme_url != null ? share_app_ios_scheme_url.hashCode() : 0);
      result = result * 37 + (share_app_and_scheme_url != null ? share_app_and_scheme_url.hashCode() : 0);
      result = result * 37 + (share_deadline_time != null ? share_deadline_time.hashCode() : 0);
      result = result * 37 + (share_app_info != null ? share_app_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every set field is appended with a leading ", ", and replace(0, 2, ...) turns the first
    // separator into the class name; with all fields null the buffer is empty, replace clamps its
    // end to 0 and the result is ShareUserCustomInfo{}. Unknown bytes are not printed.
    if (share_type != null) builder.append(", share_type=").append(share_type);
    if (share_title != null) builder.append(", share_title=").append(share_title);
    if (share_image != null) builder.append(", share_image=").append(share_image);
    if (share_content != null) builder.append(", share_content=").append(share_content);
    if (share_http_url != null) builder.append(", share_http_url=").append(share_http_url);
    if (share_app_ios_scheme_url != null) builder.append(", share_app_ios_scheme_url=").append(share_app_ios_scheme_url);
    if (share_app_and_scheme_url != null) builder.append(", share_app_and_scheme_url=").append(share_app_and_scheme_url);
    if (share_deadline_time != null) builder.append(", share_deadline_time=").append(share_deadline_time);
    if (share_app_info != null) builder.append(", share_app_info=").append(share_app_info);
    return builder.replace(0, 2, "ShareUserCustomInfo{").append('}').toString();
  }

  /**
   * Mutable builder whose fields are public, so redact can assign them directly; each setter
   * returns this for chaining, and build does no validation, so any field may stay null.
   */
  public static final class Builder extends Message.Builder<ShareUserCustomInfo, Builder> {
    public Integer share_type;

    public String share_title;

    public String share_image;

    public String share_content;

    public String share_http_url;

    public String share_app_ios_scheme_url;

    public String share_app_and_scheme_url;

    public Integer share_deadline_time;

    public AppInfoInOpenPlatform share_app_info;

    public Builder() {
    }

    /**
     * 分享类型
     */
    public Builder share_type(Integer share_type) {
      this.share_type = share_type;
      return this;
    }

    /**
     * 分享的标题
     */
    public Builder share_title(String share_title) {
      this.share_title = share_title;
      return this;
    }

    /**
     * 分享的小图
     */
    public Builder share_image(String share_image) {
      this.share_image = share_image;
      return this;
    }

    /**
     * 分享的内容
     */
    public Builder share_content(String share_content) {
      this.share_content = share_content;
      return this;
    }

    /**
     * http分享
     */
    public Builder share_http_url(String share_http_url) {
      this.share_http_url = share_http_url;
      return this;
    }

    /**
     * iOS的scheme分享
     */
    public Builder share_app_ios_scheme_url(String share_app_ios_scheme_url) {
      this.share_app_ios_scheme_url = share_app_ios_scheme_url;
      return this;
    }

    /**
     * 安卓的scheme分享
     */
    public Builder share_app_and_scheme_url(String share_app_and_scheme_url) {
      this.share_app_and_scheme_url = share_app_and_scheme_url;
      return this;
    }

    /**
     * 分享的截止时间
     */
    public Builder share_deadline_time(Integer share_deadline_time) {
      this.share_deadline_time = share_deadline_time;
      return this;
    }

    /**
     * app相关信息
     */
    public Builder share_app_info(AppInfoInOpenPlatform share_app_info) {
      this.share_app_info = share_app_info;
      return this;
    }

    @Override
    public ShareUserCustomInfo build() {
      // buildUnknownFields gathers the bytes added through addUnknownField or addUnknownFields
      // into the ByteString the new message keeps.
      return new ShareUserCustomInfo(share_type, share_title, share_image, share_content, share_http_url, share_app_ios_scheme_url, share_app_and_scheme_url, share_deadline_time, share_app_info, buildUnknownFields());
    }
  }

  /**
   * Declared LENGTH_DELIMITED because an embedded message is written as a length prefix followed
   * by its fields.
   */
  private static final class ProtoAdapter_ShareUserCustomInfo extends ProtoAdapter<ShareUserCustomInfo> {
    ProtoAdapter_ShareUserCustomInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, ShareUserCustomInfo.class);
    }

    @Override
    public int encodedSize(ShareUserCustomInfo value) {
      // Must equal the byte count encode writes: tag plus payload for each set field, plus the raw
      // unknown bytes. E.g. share_type 300 takes 1 tag byte and 2 varint bytes, and share_title
      // "abc" takes 1 tag, 1 length and 3 data bytes, for 8 in total.
      return (value.share_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.share_type) : 0)
          + (value.share_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.share_title) : 0)
          + (value.share_image != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.share_image) : 0)
          + (value.share_content != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.share_content) : 0)
          + (value.share_http_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.share_http_url) : 0)
          + (value.share_app_ios_scheme_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.share_app_ios_scheme_url) : 0)
          + (value.share_app_and_scheme_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.share_app_and_scheme_url) : 0)
          + (value.share_deadline_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.share_deadline_time) : 0)
          + (value.share_app_info != null ? AppInfoInOpenPlatform.ADAPTER.encodedSizeWithTag(9, value.share_app_info) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ShareUserCustomInfo value) throws IOException {
      // Fields are written in tag order and null fields are skipped entirely, so on the wire an
      // unset field and one never sent look the same.
      if (value.share_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.share_type);
      if (value.share_title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.share_title);
      if (value.share_image != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.share_image);
      if (value.share_content != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.share_content);
      if (value.share_http_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.share_http_url);
      if (value.share_app_ios_scheme_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.share_app_ios_scheme_url);
      if (value.share_app_and_scheme_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.share_app_and_scheme_url);
      if (value.share_deadline_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.share_deadline_time);
      if (value.share_app_info != null) AppInfoInOpenPlatform.ADAPTER.encodeWithTag(writer, 9, value.share_app_info);
      // Unknown bytes go after the known fields, so tags this class does not handle survive when a
      // message is decoded and passed on.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ShareUserCustomInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is handed back to endMessage after nextTag returns -1 at the
      // end of this message's bytes, which bounds reading to this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen again overwrites the earlier value through its setter, so for scalar fields
          // the last occurrence wins. UINT32 is read into a Java int, so wire values above
          // 2147483647 arrive as negative Integers.
          case 1: builder.share_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.share_title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.share_image(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.share_content(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.share_http_url(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.share_app_ios_scheme_url(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.share_app_and_scheme_url(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.share_deadline_time(ProtoAdapter.UINT32.decode(reader)); break;
          case 9: builder.share_app_info(AppInfoInOpenPlatform.ADAPTER.decode(reader)); break;
          // Tags not listed above are read raw by their wire type and kept on the builder, so
          // re-encoding reproduces them.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Fields never seen in the input remain null in the built message.
      return builder.build();
    }

    @Override
    public ShareUserCustomInfo redact(ShareUserCustomInfo value) {
      // Redaction starts from a full copy and passes only the nested share_app_info through its
      // own adapter's redact; string and number fields come back unchanged while unknown bytes are
      // dropped.
      Builder builder = value.newBuilder();
      if (builder.share_app_info != null) builder.share_app_info = AppInfoInOpenPlatform.ADAPTER.redact(builder.share_app_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
