/*
 * Holds one immutable protobuf message with a text value and two unsigned 32-bit numbers, and
 * converts it to and from wire bytes with the Wire runtime. The nested adapter decodes by reading
 * tags into a Builder and calling build, while newBuilder turns an existing message back into a
 * Builder for changes. Each instance is tied to the shared ADAPTER, which sizes, encodes and
 * redacts messages. A null field is treated as absent and omitted when encoding, and unknown tags
 * are kept as raw bytes so they reappear when the message is encoded again.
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

public final class ImageMsgInfo extends Message<ImageMsgInfo, ImageMsgInfo.Builder> {
  /**
   * One shared, stateless adapter; static initialisation sets it before any constructor passes it
   * to Message.
   */
  public static final ProtoAdapter<ImageMsgInfo> ADAPTER = new ProtoAdapter_ImageMsgInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructors nor decode use these defaults, so a field missing from the input
   * stays null.
   */
  public static final String DEFAULT_IMAGE_URL = "";

  public static final Integer DEFAULT_IMAGE_WIDTH = 0;

  public static final Integer DEFAULT_IMAGE_HEIGHT = 0;

  /**
   * 图片URL地址
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String image_url;

  /**
   * 图片宽度
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer image_width;

  /**
   * 图片高度
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer image_height;

  public ImageMsgInfo(String image_url, Integer image_width, Integer image_height) {
    // Builds with no unknown fields, as for a message made in code.
    this(image_url, image_width, image_height, ByteString.EMPTY);
  }

  public ImageMsgInfo(String image_url, Integer image_width, Integer image_height, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.image_url = image_url;
    this.image_width = image_width;
    this.image_height = image_height;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.image_url = image_url;
    builder.image_width = image_width;
    builder.image_height = image_height;
    // Unknown fields are copied as well, so a rebuilt copy still writes any tags this class did
    // not recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ImageMsgInfo)) return false;
    ImageMsgInfo o = (ImageMsgInfo) other;
    // Unknown bytes are part of equality alongside the three fields; Internal.equals treats null
    // against null as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(image_url, o.image_url)
        && Internal.equals(image_width, o.image_width)
        && Internal.equals(image_height, o.image_height);
  }

  @Override
  public int hashCode() {
    // The hashCode field inherited from Message caches the result, and 0 means not yet computed,
    // so a genuine hash of 0 is recomputed on every call; caching is valid because the fields are
    // final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (image_url != null ? image_url.hashCode() : 0);
      result = result * 37 + (image_width != null ? image_width.hashCode() : 0);
      result = result * 37 + (image_height != null ? image_height.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (image_url != null) builder.append(", image_url=").append(image_url);
    if (image_width != null) builder.append(", image_width=").append(image_width);
    if (image_height != null) builder.append(", image_height=").append(image_height);
    // The leading ", " of the first present field is replaced by the class name: width 640 and
    // height 480 give "ImageMsgInfo{image_width=640, image_height=480}", and all-null fields give
    // "ImageMsgInfo{}".
    return builder.replace(0, 2, "ImageMsgInfo{").append('}').toString();
  }

  /**
   * Mutable builder used by decode and newBuilder; setters chain, public fields may be assigned
   * directly, and build checks nothing, so every field may be null.
   */
  public static final class Builder extends Message.Builder<ImageMsgInfo, Builder> {
    public String image_url;

    public Integer image_width;

    public Integer image_height;

    public Builder() {
    }

    /**
     * 图片URL地址
     */
    public Builder image_url(String image_url) {
      this.image_url = image_url;
      return this;
    }

    /**
     * 图片宽度
     */
    public Builder image_width(Integer image_width) {
      this.image_width = image_width;
      return this;
    }

    /**
     * 图片高度
     */
    public Builder image_height(Integer image_height) {
      this.image_height = image_height;
      return this;
    }

    @Override
    public ImageMsgInfo build() {
      // buildUnknownFields returns the raw tags collected during decode or carried over by
      // newBuilder.
      return new ImageMsgInfo(image_url, image_width, image_height, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ImageMsgInfo extends ProtoAdapter<ImageMsgInfo> {
    ProtoAdapter_ImageMsgInfo() {
      // LENGTH_DELIMITED because inside another message this one is written as a length prefix and
      // its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, ImageMsgInfo.class);
    }

    @Override
    public int encodedSize(ImageMsgInfo value) {
      // Must match what encode writes, with the same null tests, since an enclosing message's
      // length prefix comes from it. Example: image_width 640 needs a 1-byte key and a 2-byte
      // varint, 3 bytes, and image_height 480 another 3, so 6 for those two.
      return (value.image_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url) : 0)
          + (value.image_width != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.image_width) : 0)
          + (value.image_height != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.image_height) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ImageMsgInfo value) throws IOException {
      // Written in tag order with unknown bytes appended last, so the order can differ from the
      // decoded input.
      if (value.image_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url);
      // UINT32 encoding: a negative Integer goes out as its unsigned 32-bit value, so -1 is
      // written as 4294967295.
      if (value.image_width != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.image_width);
      if (value.image_height != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.image_height);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ImageMsgInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage mark this message's bounds, and nextTag returns -1 when its
      // bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.image_url(ProtoAdapter.STRING.decode(reader)); break;
          // Read as UINT32 into an int, so a width above 2147483647 on the wire shows up as a
          // negative number; a repeated tag overwrites the earlier value.
          case 2: builder.image_width(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.image_height(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // Any other tag is read raw by its peeked wire type and saved on the builder rather
            // than discarded.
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
    public ImageMsgInfo redact(ImageMsgInfo value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are cleared; no field is marked for redaction, so the URL and both
      // sizes are kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
