/*
 * Immutable protobuf response message with two unsigned 32-bit fields (result_code under tag 1 and
 * is_need_kick_out_user under tag 3), a UTF-8 string (result_string under tag 2) and an opaque
 * byte payload (tag 32). The private adapter is its codec: decode routes each tag into a Builder
 * and calls build. encode and encodedSize visit the same fields in tag order, skip nulls and then
 * add the preserved unknown bytes, so the computed size must match what encode writes. newBuilder
 * and build convert in both directions and carry unknown fields along.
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

public final class UserReportAndComplaintsAns extends Message<UserReportAndComplaintsAns, UserReportAndComplaintsAns.Builder> {
  public static final ProtoAdapter<UserReportAndComplaintsAns> ADAPTER = new ProtoAdapter_UserReportAndComplaintsAns();

  private static final long serialVersionUID = 0L;

  /**
   * Fields missing from the input stay null after decode rather than taking these values; an
   * absent result_string is null, not this constant.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final Integer DEFAULT_IS_NEED_KICK_OUT_USER = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 结果码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * 结果码描述
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  /**
   * 用户是否需要被踢出
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer is_need_kick_out_user;

  /**
   * Tag 32 is above 15, so its field key takes two bytes on the wire instead of one.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UserReportAndComplaintsAns(Integer result_code, String result_string,
      Integer is_need_kick_out_user, ByteString attach_data) {
    this(result_code, result_string, is_need_kick_out_user, attach_data, ByteString.EMPTY);
  }

  /**
   * The four field values are stored as passed; a null means the field is absent, and encode skips
   * it.
   */
  public UserReportAndComplaintsAns(Integer result_code, String result_string,
      Integer is_need_kick_out_user, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.is_need_kick_out_user = is_need_kick_out_user;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.is_need_kick_out_user = is_need_kick_out_user;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserReportAndComplaintsAns)) return false;
    UserReportAndComplaintsAns o = (UserReportAndComplaintsAns) other;
    // Unknown fields count too, so responses with equal known values but different unrecognised
    // bytes compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(is_need_kick_out_user, o.is_need_kick_out_user)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // Each field is folded into the running value with multiplier 37, with null contributing 0,
    // and the result is cached in the inherited hashCode field. The fields are final, so the cache
    // cannot go stale, though a result of 0 is recomputed each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (is_need_kick_out_user != null ? is_need_kick_out_user.hashCode() : 0);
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
    if (is_need_kick_out_user != null) builder.append(", is_need_kick_out_user=").append(is_need_kick_out_user);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Every present field was added with a leading comma and space. The replace turns the first of
    // these into the class name, and with all fields null the output is
    // UserReportAndComplaintsAns{}.
    return builder.replace(0, 2, "UserReportAndComplaintsAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserReportAndComplaintsAns, Builder> {
    public Integer result_code;

    public String result_string;

    public Integer is_need_kick_out_user;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 结果码
     */
    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    /**
     * 结果码描述
     */
    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    /**
     * 用户是否需要被踢出
     */
    public Builder is_need_kick_out_user(Integer is_need_kick_out_user) {
      this.is_need_kick_out_user = is_need_kick_out_user;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserReportAndComplaintsAns build() {
      return new UserReportAndComplaintsAns(result_code, result_string, is_need_kick_out_user, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserReportAndComplaintsAns extends ProtoAdapter<UserReportAndComplaintsAns> {
    ProtoAdapter_UserReportAndComplaintsAns() {
      super(FieldEncoding.LENGTH_DELIMITED, UserReportAndComplaintsAns.class);
    }

    @Override
    public int encodedSize(UserReportAndComplaintsAns value) {
      // Example: result_code 0 costs 2 bytes (key plus one varint byte) because only null is
      // skipped, not zero. A 3-byte UTF-8 result_string costs 1 key + 1 length + 3 = 5,
      // is_need_kick_out_user 1 costs 2, and a null attach_data costs 0. That gives 9 plus any
      // unknown bytes.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.is_need_kick_out_user != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.is_need_kick_out_user) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserReportAndComplaintsAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.is_need_kick_out_user != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.is_need_kick_out_user);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown bytes are written after all known tags, so a round trip keeps them but may change
      // where they sit among the fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserReportAndComplaintsAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1 at the end of the bytes opened by beginMessage. A
      // tag that appears twice overwrites the earlier value through its setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.is_need_kick_out_user(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire encoding and added to
            // the builder, so encode can write it back later.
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
    public UserReportAndComplaintsAns redact(UserReportAndComplaintsAns value) {
      // Only unknown fields are cleared; all four known fields keep their values.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
