/*
 * Defines an immutable Wire protobuf message holding three optional strings under tags 1, 2 and 3,
 * together with its codec and builder. Decoding goes from the nested adapter into a Builder, and
 * build() then produces the message. Encoding writes each non-null field in tag order, followed by
 * any unrecognized bytes kept from an earlier decode. newBuilder() copies an instance back into a
 * Builder so it can be changed. The hash is computed once and cached in the hashCode field
 * inherited from Message.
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

public final class WalletpayUserInfo extends Message<WalletpayUserInfo, WalletpayUserInfo.Builder> {
  /**
   * Every instance passes this adapter to its superclass constructor, so serializing any instance
   * goes through the nested codec below.
   */
  public static final ProtoAdapter<WalletpayUserInfo> ADAPTER = new ProtoAdapter_WalletpayUserInfo();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied by the constructors, the builder or the decoder here, so an
   * absent field stays null.
   */
  public static final String DEFAULT_WALLET_PAY_UID = "";

  public static final String DEFAULT_WALLET_PAY_NICKNAME = "";

  public static final String DEFAULT_WALLET_PAY_ICON = "";

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
  )
  public final String wallet_pay_uid;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String wallet_pay_nickname;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
  )
  public final String wallet_pay_icon;

  public WalletpayUserInfo(String wallet_pay_uid, String wallet_pay_nickname,
      String wallet_pay_icon) {
    // ByteString.EMPTY means a message built this way carries no unrecognized fields.
    this(wallet_pay_uid, wallet_pay_nickname, wallet_pay_icon, ByteString.EMPTY);
  }

  public WalletpayUserInfo(String wallet_pay_uid, String wallet_pay_nickname,
      String wallet_pay_icon, ByteString unknownFields) {
    // The superclass keeps the unknown bytes, so encode can write them back out unchanged.
    super(ADAPTER, unknownFields);
    this.wallet_pay_uid = wallet_pay_uid;
    this.wallet_pay_nickname = wallet_pay_nickname;
    this.wallet_pay_icon = wallet_pay_icon;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.wallet_pay_uid = wallet_pay_uid;
    builder.wallet_pay_nickname = wallet_pay_nickname;
    builder.wallet_pay_icon = wallet_pay_icon;
    // Copying the unknown fields means a decode, newBuilder and build round trip does not lose
    // tags this class does not recognize.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof WalletpayUserInfo)) return false;
    WalletpayUserInfo o = (WalletpayUserInfo) other;
    // Unknown fields take part in equality, so two messages with the same three strings but
    // different unrecognized bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(wallet_pay_uid, o.wallet_pay_uid)
        && Internal.equals(wallet_pay_nickname, o.wallet_pay_nickname)
        && Internal.equals(wallet_pay_icon, o.wallet_pay_icon);
  }

  @Override
  public int hashCode() {
    // Zero means the hash has not been computed yet; a hash that really is zero is recomputed on
    // every call. With unknown hash h, uid hash u and the other two fields null, the result is
    // ((h*37+u)*37+0)*37+0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (wallet_pay_uid != null ? wallet_pay_uid.hashCode() : 0);
      result = result * 37 + (wallet_pay_nickname != null ? wallet_pay_nickname.hashCode() : 0);
      result = result * 37 + (wallet_pay_icon != null ? wallet_pay_icon.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (wallet_pay_uid != null) builder.append(", wallet_pay_uid=").append(wallet_pay_uid);
    if (wallet_pay_nickname != null) builder.append(", wallet_pay_nickname=").append(wallet_pay_nickname);
    if (wallet_pay_icon != null) builder.append(", wallet_pay_icon=").append(wallet_pay_icon);
    // Each present field adds a ", name=value" segment, and the replace swaps the first ", " for
    // the class prefix. With only nickname "a" set, the result is
    // WalletpayUserInfo{wallet_pay_nickname=a}. If all fields are null, the end index is clamped
    // and the result is WalletpayUserInfo{}.
    return builder.replace(0, 2, "WalletpayUserInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_WalletpayUserInfo extends ProtoAdapter<WalletpayUserInfo> {
    ProtoAdapter_WalletpayUserInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, WalletpayUserInfo.class);
    }

    @Override
    public int encodedSize(WalletpayUserInfo value) {
      // This sum must match the bytes encode writes, since a parent message uses it as the length
      // prefix; a null field adds 0.
      return (value.wallet_pay_uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.wallet_pay_uid) : 0)
          + (value.wallet_pay_nickname != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.wallet_pay_nickname) : 0)
          + (value.wallet_pay_icon != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.wallet_pay_icon) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WalletpayUserInfo value) throws IOException {
      if (value.wallet_pay_uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.wallet_pay_uid);
      if (value.wallet_pay_nickname != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.wallet_pay_nickname);
      if (value.wallet_pay_icon != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.wallet_pay_icon);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WalletpayUserInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; beginMessage's token must be handed
      // back to endMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag occurs more than once, the later value overwrites the earlier one.
          case 1: builder.wallet_pay_uid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.wallet_pay_nickname(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.wallet_pay_icon(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognized tag is read using its wire encoding and stored in the builder, so
            // re-encoding keeps it.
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
    public WalletpayUserInfo redact(WalletpayUserInfo value) {
      // Only unknown fields are dropped, because none of the three strings is marked as redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * The fields are public and mutable, and build() does no validation, so any of them may be left
   * null.
   */
  public static final class Builder extends Message.Builder<WalletpayUserInfo, Builder> {
    public String wallet_pay_uid;

    public String wallet_pay_nickname;

    public String wallet_pay_icon;

    public Builder() {
    }

    public Builder wallet_pay_uid(String wallet_pay_uid) {
      this.wallet_pay_uid = wallet_pay_uid;
      return this;
    }

    public Builder wallet_pay_nickname(String wallet_pay_nickname) {
      this.wallet_pay_nickname = wallet_pay_nickname;
      return this;
    }

    public Builder wallet_pay_icon(String wallet_pay_icon) {
      this.wallet_pay_icon = wallet_pay_icon;
      return this;
    }

    @Override
    public WalletpayUserInfo build() {
      return new WalletpayUserInfo(wallet_pay_uid, wallet_pay_nickname, wallet_pay_icon, buildUnknownFields());
    }
  }
}
