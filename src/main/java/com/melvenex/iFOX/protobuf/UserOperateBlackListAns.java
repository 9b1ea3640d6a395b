/*
 * Holds a response made of a numeric result code, a text result, one nested blacklist-entry
 * message and an opaque byte blob, and converts it to and from protobuf wire bytes through
 * ADAPTER. Instances are immutable: newBuilder copies the fields and unknown-field bytes into a
 * Builder, and build produces a new instance. The nested value is sized, encoded, decoded and
 * redacted by delegating to UserBlackListInfo.ADAPTER, so those steps depend on that adapter. A
 * null field means absent and is skipped when encoding.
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

public final class UserOperateBlackListAns extends Message<UserOperateBlackListAns, UserOperateBlackListAns.Builder> {
  public static final ProtoAdapter<UserOperateBlackListAns> ADAPTER = new ProtoAdapter_UserOperateBlackListAns();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and the decoder do not fill in these defaults: an absent result_code or
   * result_string stays null.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 返回结果代码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * 返回结果描述
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  /**
   * 黑名单用户资料
   */
  @WireField(
      tag = 3,
      adapter = "com.melvenex.iFOX.protobuf.UserBlackListInfo#ADAPTER"
  )
  public final UserBlackListInfo user_blacklist_info;

  /**
   * 附加数据
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UserOperateBlackListAns(Integer result_code, String result_string, UserBlackListInfo user_blacklist_info, ByteString attach_data) {
    this(result_code, result_string, user_blacklist_info, attach_data, ByteString.EMPTY);
  }

  /**
   * Java assignment keeps a reference to user_blacklist_info, which is the caller's object or the
   * one the decoder built.
   */
  public UserOperateBlackListAns(Integer result_code, String result_string, UserBlackListInfo user_blacklist_info, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.user_blacklist_info = user_blacklist_info;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.user_blacklist_info = user_blacklist_info;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserOperateBlackListAns)) return false;
    UserOperateBlackListAns o = (UserOperateBlackListAns) other;
    // Equality includes the unknown fields and relies on the nested message's own equals for
    // user_blacklist_info.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(user_blacklist_info, o.user_blacklist_info)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and cached in the inherited field, and the nested message
    // contributes its own hashCode. A total of 0 is treated as not yet computed, so it is
    // recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (user_blacklist_info != null ? user_blacklist_info.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    // An empty result_string still prints as result_string= with nothing after it, whereas a null
    // one omits the entry entirely.
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (user_blacklist_info != null) builder.append(", user_blacklist_info=").append(user_blacklist_info);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Replaces the leading ", " from the first present field with the class header. With nothing
    // set the buffer is empty and the output is UserOperateBlackListAns{}.
    return builder.replace(0, 2, "UserOperateBlackListAns{").append('}').toString();
  }

  /**
   * Fields are assigned without checks, so build can be called with any subset of them set,
   * including none.
   */
  public static final class Builder extends Message.Builder<UserOperateBlackListAns, Builder> {
    public Integer result_code;

    public String result_string;

    public UserBlackListInfo user_blacklist_info;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 返回结果代码
     */
    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    /**
     * 返回结果描述
     */
    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    /**
     * 黑名单用户资料
     */
    public Builder user_blacklist_info(UserBlackListInfo user_blacklist_info) {
      this.user_blacklist_info = user_blacklist_info;
      return this;
    }

    /**
     * 附加数据
     */
    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserOperateBlackListAns build() {
      // Attaches the unknown fields gathered during decode, so re-encoding writes them back
      // unchanged.
      return new UserOperateBlackListAns(result_code, result_string, user_blacklist_info, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserOperateBlackListAns extends ProtoAdapter<UserOperateBlackListAns> {
    ProtoAdapter_UserOperateBlackListAns() {
      super(FieldEncoding.LENGTH_DELIMITED, UserOperateBlackListAns.class);
    }

    @Override
    public int encodedSize(UserOperateBlackListAns value) {
      // This must stay in step with encode. Strings are measured in UTF-8 bytes, not chars: a
      // result_string of "ok" costs a 1-byte key + 1 length byte + 2 = 4 bytes. The nested entry
      // costs its own encoded size plus a one-byte key (3<<3|2 = 26) and a length varint, so a
      // 10-byte entry adds 12 bytes.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.user_blacklist_info != null ? UserBlackListInfo.ADAPTER.encodedSizeWithTag(3, value.user_blacklist_info) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserOperateBlackListAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      // The nested entry is written under tag 3 with a length prefix, and its size and bytes come
      // from UserBlackListInfo.ADAPTER.
      if (value.user_blacklist_info != null) UserBlackListInfo.ADAPTER.encodeWithTag(writer, 3, value.user_blacklist_info);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields are appended after all known tags, whatever their position was in the
      // input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserOperateBlackListAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until -1 marks the end of this message. A repeated tag 3 replaces the earlier
      // nested value instead of merging the two.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // Decoding recurses into UserBlackListInfo.ADAPTER, which reads only within the length
          // prefix of tag 3.
          case 3: builder.user_blacklist_info(UserBlackListInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unrecognised tag is decoded with the raw adapter for its wire type and stored on
            // the builder, so it is not lost.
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
    public UserOperateBlackListAns redact(UserOperateBlackListAns value) {
      Builder builder = value.newBuilder();
      // The nested entry is passed through its own adapter's redaction so that adapter's rules
      // apply to it. The null check keeps an absent entry absent.
      if (builder.user_blacklist_info != null) builder.user_blacklist_info = UserBlackListInfo.ADAPTER.redact(builder.user_blacklist_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
