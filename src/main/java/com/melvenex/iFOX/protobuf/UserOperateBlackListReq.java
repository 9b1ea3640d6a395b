/*
 * Holds a request made of two unsigned 32-bit numbers and an opaque byte blob, and converts it to
 * and from protobuf wire bytes through ADAPTER. It follows the same immutable-message pattern as
 * the other messages here: newBuilder copies the fields and unknown bytes into a Builder, and
 * build creates a fresh instance. decode fills a Builder tag by tag. encode writes the non-null
 * fields in tag order 1, 2, 32, followed by the preserved unknown fields.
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

public final class UserOperateBlackListReq extends Message<UserOperateBlackListReq, UserOperateBlackListReq.Builder> {
  public static final ProtoAdapter<UserOperateBlackListReq> ADAPTER = new ProtoAdapter_UserOperateBlackListReq();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and the decoder shown here do not substitute these defaults: an absent field
   * stays null.
   */
  public static final Integer DEFAULT_OPERATE_TYPE = 0;

  public static final Integer DEFAULT_OPERATE_UID = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 操作方式
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer operate_type;

  /**
   * 被操作的黑名单用户
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer operate_uid;

  /**
   * 附加数据
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Convenience form that starts with no unknown fields by passing ByteString.EMPTY.
   */
  public UserOperateBlackListReq(Integer operate_type, Integer operate_uid, ByteString attach_data) {
    this(operate_type, operate_uid, attach_data, ByteString.EMPTY);
  }

  /**
   * Values are stored without checks. A null value means the field is absent and will be left out
   * of the encoded bytes.
   */
  public UserOperateBlackListReq(Integer operate_type, Integer operate_uid, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.operate_type = operate_type;
    this.operate_uid = operate_uid;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.operate_type = operate_type;
    builder.operate_uid = operate_uid;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserOperateBlackListReq)) return false;
    UserOperateBlackListReq o = (UserOperateBlackListReq) other;
    // Unknown fields take part in equality along with the three known fields.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(operate_type, o.operate_type)
        && Internal.equals(operate_uid, o.operate_uid)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // Computed lazily and cached in the inherited field, where 0 means not yet computed. A null
    // field adds 0 at its step.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (operate_type != null ? operate_type.hashCode() : 0);
      result = result * 37 + (operate_uid != null ? operate_uid.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (operate_type != null) builder.append(", operate_type=").append(operate_type);
    if (operate_uid != null) builder.append(", operate_uid=").append(operate_uid);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // For example, operate_type=1 and operate_uid=7 give UserOperateBlackListReq{operate_type=1,
    // operate_uid=7}, and with no fields set the output is UserOperateBlackListReq{}.
    return builder.replace(0, 2, "UserOperateBlackListReq{").append('}').toString();
  }

  /**
   * Fields can be assigned directly or through the chaining setters, and nothing is validated at
   * either point or in build.
   */
  public static final class Builder extends Message.Builder<UserOperateBlackListReq, Builder> {
    public Integer operate_type;

    public Integer operate_uid;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 操作方式
     */
    public Builder operate_type(Integer operate_type) {
      this.operate_type = operate_type;
      return this;
    }

    /**
     * 被操作的黑名单用户
     */
    public Builder operate_uid(Integer operate_uid) {
      this.operate_uid = operate_uid;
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
    public UserOperateBlackListReq build() {
      // Carries over the unknown fields gathered by decode or newBuilder, so a round trip keeps
      // them.
      return new UserOperateBlackListReq(operate_type, operate_uid, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserOperateBlackListReq extends ProtoAdapter<UserOperateBlackListReq> {
    ProtoAdapter_UserOperateBlackListReq() {
      // LENGTH_DELIMITED is the wire type used when this message is embedded in another message as
      // a length-prefixed field.
      super(FieldEncoding.LENGTH_DELIMITED, UserOperateBlackListReq.class);
    }

    @Override
    public int encodedSize(UserOperateBlackListReq value) {
      // This must match what encode writes. operate_type=1 costs 2 bytes, operate_uid=300 needs a
      // two-byte varint and so costs 3 bytes, and that gives 5 bytes with no blob. Tag 32 always
      // adds a two-byte key plus a length varint and the blob bytes.
      return (value.operate_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.operate_type) : 0)
          + (value.operate_uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.operate_uid) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserOperateBlackListReq value) throws IOException {
      // A value of 0 is still written, because only null is skipped.
      if (value.operate_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.operate_type);
      if (value.operate_uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.operate_uid);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Preserved unknown fields are written last.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserOperateBlackListReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag returns -1 at the message end. If a tag appears more than once,
      // the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // UINT32 yields a signed int, so wire values above Integer.MAX_VALUE come back as
          // negative Integers.
          case 1: builder.operate_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.operate_uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unrecognised tag is decoded with the raw adapter for its wire type and kept on
            // the builder rather than rejected.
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
    public UserOperateBlackListReq redact(UserOperateBlackListReq value) {
      // No field is marked for redaction, so only the unknown fields are cleared and the three
      // known values are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
