/*
 * Holds an immutable protobuf message of four optional string fields and moves it to and from wire
 * bytes using the Wire library. Instances come from a constructor or the nested Builder. The
 * shared ADAPTER computes the size, writes each non-null field under its tag, and on decode fills
 * a Builder tag by tag before building. Unrecognised tags are kept as raw unknown fields and
 * written back on the next encode. A null field means absent and takes no bytes.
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
 * Alipay相关协议
 */
public final class AlipayUserInfo extends Message<AlipayUserInfo, AlipayUserInfo.Builder> {
  /**
   * The superclass constructor receives this one adapter for every instance, and the inherited
   * encode and decode helpers reach the wire code through it.
   */
  public static final ProtoAdapter<AlipayUserInfo> ADAPTER = new ProtoAdapter_AlipayUserInfo();

  private static final long serialVersionUID = 0L;

  /**
   * These empty-string defaults are not applied by decode here, which leaves a missing field null,
   * so null and "" are distinct states for callers.
   */
  public static final String DEFAULT_ALIPAY_UID = "";

  public static final String DEFAULT_ALIPAY_NICKNAME = "";

  public static final String DEFAULT_ALIPAY_ICON = "";

  public static final String DEFAULT_ALIPAY_OPENID = "";

  /**
   * Tags 1 to 4 define the wire layout, and renumbering them breaks reading of bytes written with
   * the old numbering. All four fields use the STRING adapter, which encodes as UTF-8 with a
   * length prefix.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String alipay_uid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String alipay_nickname;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String alipay_icon;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String alipay_openid;

  public AlipayUserInfo(String alipay_uid, String alipay_nickname, String alipay_icon,
      String alipay_openid) {
    this(alipay_uid, alipay_nickname, alipay_icon, alipay_openid, ByteString.EMPTY);
  }

  /**
   * This is the main constructor; unknownFields carries raw bytes of tags decode did not
   * recognise, and the shorter form passes ByteString.EMPTY. Values are stored as given, nulls
   * included.
   */
  public AlipayUserInfo(String alipay_uid, String alipay_nickname, String alipay_icon,
      String alipay_openid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.alipay_uid = alipay_uid;
    this.alipay_nickname = alipay_nickname;
    this.alipay_icon = alipay_icon;
    this.alipay_openid = alipay_openid;
  }

  /**
   * A Builder is seeded with every field and the unknown bytes, so a modified copy can be built
   * while this instance stays as it is.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.alipay_uid = alipay_uid;
    builder.alipay_nickname = alipay_nickname;
    builder.alipay_icon = alipay_icon;
    builder.alipay_openid = alipay_openid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AlipayUserInfo)) return false;
    AlipayUserInfo o = (AlipayUserInfo) other;
    // Because unknown bytes are compared too, equal strings with different unrecognised data make
    // two messages unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(alipay_uid, o.alipay_uid)
        && Internal.equals(alipay_nickname, o.alipay_nickname)
        && Internal.equals(alipay_icon, o.alipay_icon)
        && Internal.equals(alipay_openid, o.alipay_openid);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed, so a hash that
    // happens to be 0 is recomputed on each call. Fields mix in tag order times 37, and null
    // counts as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (alipay_uid != null ? alipay_uid.hashCode() : 0);
      result = result * 37 + (alipay_nickname != null ? alipay_nickname.hashCode() : 0);
      result = result * 37 + (alipay_icon != null ? alipay_icon.hashCode() : 0);
      result = result * 37 + (alipay_openid != null ? alipay_openid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (alipay_uid != null) builder.append(", alipay_uid=").append(alipay_uid);
    if (alipay_nickname != null) builder.append(", alipay_nickname=").append(alipay_nickname);
    if (alipay_icon != null) builder.append(", alipay_icon=").append(alipay_icon);
    if (alipay_openid != null) builder.append(", alipay_openid=").append(alipay_openid);
    // Every present field is prefixed with a comma and space, and replace turns the first two
    // characters into the class name. For example, only alipay_uid="u1" gives
    // AlipayUserInfo{alipay_uid=u1}, and with nothing set the result is AlipayUserInfo{}.
    return builder.replace(0, 2, "AlipayUserInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_AlipayUserInfo extends ProtoAdapter<AlipayUserInfo> {
    ProtoAdapter_AlipayUserInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, AlipayUserInfo.class);
    }

    @Override
    public int encodedSize(AlipayUserInfo value) {
      // This has to agree with encode exactly, since the length prefix for this message is taken
      // from it. Sizes count UTF-8 bytes: alipay_uid "u1" is 1 key + 1 length + 2 = 4, and a
      // two-character CJK nickname is 6 bytes plus key and length = 8.
      return (value.alipay_uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.alipay_uid) : 0)
          + (value.alipay_nickname != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.alipay_nickname) : 0)
          + (value.alipay_icon != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.alipay_icon) : 0)
          + (value.alipay_openid != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.alipay_openid) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AlipayUserInfo value) throws IOException {
      if (value.alipay_uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.alipay_uid);
      if (value.alipay_nickname != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.alipay_nickname);
      if (value.alipay_icon != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.alipay_icon);
      if (value.alipay_openid != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.alipay_openid);
      // Unknown bytes are appended after the four known fields, so they are preserved but may move
      // relative to their place in the input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AlipayUserInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1 at this message's boundary. A tag that appears twice
      // overwrites through the setter, so the later value is the one kept.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.alipay_uid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.alipay_nickname(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.alipay_icon(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.alipay_openid(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // The wire type of an unrecognised tag is peeked so its value can be read raw and
            // stored instead of being skipped.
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
    public AlipayUserInfo redact(AlipayUserInfo value) {
      // Redaction here removes only unknown fields; no field is flagged for redaction, so all four
      // strings are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * The fields are public and mutable, and build performs no checks, so anything left unset
   * becomes null in the message.
   */
  public static final class Builder extends Message.Builder<AlipayUserInfo, Builder> {
    public String alipay_uid;

    public String alipay_nickname;

    public String alipay_icon;

    public String alipay_openid;

    public Builder() {
    }

    public Builder alipay_uid(String alipay_uid) {
      this.alipay_uid = alipay_uid;
      return this;
    }

    public Builder alipay_nickname(String alipay_nickname) {
      this.alipay_nickname = alipay_nickname;
      return this;
    }

    public Builder alipay_icon(String alipay_icon) {
      this.alipay_icon = alipay_icon;
      return this;
    }

    public Builder alipay_openid(String alipay_openid) {
      this.alipay_openid = alipay_openid;
      return this;
    }

    @Override
    public AlipayUserInfo build() {
      // buildUnknownFields returns the bytes collected by decode or newBuilder, and an empty
      // ByteString when there are none.
      return new AlipayUserInfo(alipay_uid, alipay_nickname, alipay_icon, alipay_openid, buildUnknownFields());
    }
  }
}
