/*
 * Holds one user-operation event as an immutable Wire protobuf message: a numeric type, the acting
 * user id, the target user id, a description and a reason. Values come in through the constructors
 * or through Builder, whose build() passes its fields and any collected unknown fields to the full
 * constructor. The nested adapter turns a message into bytes, with encodedSize and encode both
 * skipping null fields, and decode rebuilds it by filling a Builder tag by tag. newBuilder copies
 * a message back into a Builder so an edited copy can be built, and redact goes through that path
 * to drop unknown fields.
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

public final class UserOperateEventDescInfo extends Message<UserOperateEventDescInfo, UserOperateEventDescInfo.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * One shared codec, handed to the superclass in the constructor, so every instance encodes and
   * decodes through the same adapter object.
   */
  public static final ProtoAdapter<UserOperateEventDescInfo> ADAPTER = new ProtoAdapter_UserOperateEventDescInfo();

  /**
   * The constructors and build() never substitute these defaults, so an unset field stays null, is
   * skipped by encode and toString, and a reader must apply the default itself.
   */
  public static final Integer DEFAULT_OPERATE_TYPE = 0;
  /**
   * 操作用户ID
   */
  public static final Integer DEFAULT_OPERATE_USER_ID = 0;
  /**
   * 被操作用户ID
   */
  public static final Integer DEFAULT_BE_OPERATED_USER_ID = 0;

  public static final String DEFAULT_OPERATE_DESC = "";

  public static final String DEFAULT_OPERATE_REASON = "";

  /**
   * Tags 1 to 5 declared in these annotations must match the tags used in encode, encodedSize and
   * the case labels in decode, or values land in the wrong field or fall into unknown fields.
   */
  @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 1)
  public final Integer operate_type;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 2)
  public final Integer operate_user_id;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 3)
  public final Integer be_operated_user_id;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
  public final String operate_desc;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
  public final String operate_reason;

  public UserOperateEventDescInfo(Integer operate_type, Integer operate_user_id, Integer be_operated_user_id, String operate_desc, String operate_reason) {
    this(operate_type, operate_user_id, be_operated_user_id, operate_desc, operate_reason, ByteString.EMPTY);
  }

  /**
   * Unknown fields are the raw bytes of tags this class does not recognise; keeping them lets a
   * decode-then-encode round trip carry data written with a newer schema.
   */
  public UserOperateEventDescInfo(Integer operate_type, Integer operate_user_id, Integer be_operated_user_id, String operate_desc, String operate_reason, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.operate_type = operate_type;
    this.operate_user_id = operate_user_id;
    this.be_operated_user_id = be_operated_user_id;
    this.operate_desc = operate_desc;
    this.operate_reason = operate_reason;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.operate_type = operate_type;
    builder.operate_user_id = operate_user_id;
    builder.be_operated_user_id = be_operated_user_id;
    builder.operate_desc = operate_desc;
    builder.operate_reason = operate_reason;
    // Copying the unknown fields as well means build() on an untouched builder gives a message
    // equal to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserOperateEventDescInfo)) return false;
    UserOperateEventDescInfo o = (UserOperateEventDescInfo) other;
    // Unknown fields take part in equality, so two messages with identical known fields but
    // different leftover bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(operate_type, o.operate_type)
        && Internal.equals(operate_user_id, o.operate_user_id)
        && Internal.equals(be_operated_user_id, o.be_operated_user_id)
        && Internal.equals(operate_desc, o.operate_desc)
        && Internal.equals(operate_reason, o.operate_reason);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field; a computed value of exactly 0 cannot be
    // told apart from "not yet computed", so it is simply recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (operate_type != null ? operate_type.hashCode() : 0);
      result = result * 37 + (operate_user_id != null ? operate_user_id.hashCode() : 0);
      result = result * 37 + (be_operated_user_id != null ? be_operated_user_id.hashCode() : 0);
      result = result * 37 + (operate_desc != null ? operate_desc.hashCode() : 0);
      result = result * 37 + (operate_reason != null ? operate_reason.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (operate_type != null) builder.append(", operate_type=").append(operate_type);
    if (operate_user_id != null) builder.append(", operate_user_id=").append(operate_user_id);
    if (be_operated_user_id != null) builder.append(", be_operated_user_id=").append(be_operated_user_id);
    if (operate_desc != null) builder.append(", operate_desc=").append(operate_desc);
    if (operate_reason != null) builder.append(", operate_reason=").append(operate_reason);
    // Each present field is prefixed with ", " and the first two characters are then replaced by
    // the class name, so only operate_type=3 gives "UserOperateEventDescInfo{operate_type=3}", and
    // with nothing set the empty buffer becomes "UserOperateEventDescInfo{}".
    return builder.replace(0, 2, "UserOperateEventDescInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserOperateEventDescInfo, Builder> {
    public Integer operate_type;

    public Integer operate_user_id;

    public Integer be_operated_user_id;

    public String operate_desc;

    public String operate_reason;

    public Builder() {
    }

    public Builder operate_type(Integer operate_type) {
      this.operate_type = operate_type;
      return this;
    }

    public Builder operate_user_id(Integer operate_user_id) {
      this.operate_user_id = operate_user_id;
      return this;
    }

    public Builder be_operated_user_id(Integer be_operated_user_id) {
      this.be_operated_user_id = be_operated_user_id;
      return this;
    }

    public Builder operate_desc(String operate_desc) {
      this.operate_desc = operate_desc;
      return this;
    }

    public Builder operate_reason(String operate_reason) {
      this.operate_reason = operate_reason;
      return this;
    }

    @Override
    public UserOperateEventDescInfo build() {
      return new UserOperateEventDescInfo(operate_type, operate_user_id, be_operated_user_id, operate_desc, operate_reason, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserOperateEventDescInfo extends ProtoAdapter<UserOperateEventDescInfo> {
    ProtoAdapter_UserOperateEventDescInfo() {
      // LENGTH_DELIMITED because a message of this type nested inside another is written as a
      // length-prefixed block of bytes.
      super(FieldEncoding.LENGTH_DELIMITED, UserOperateEventDescInfo.class);
    }

    @Override
    public int encodedSize(UserOperateEventDescInfo value) {
      // Sums tag plus payload for each present field, e.g. operate_type=300 costs 1 tag byte and 2
      // varint bytes = 3, and operate_desc="ab" costs 1 tag byte, 1 length byte and 2 UTF-8 bytes
      // = 4; it must agree with encode because an enclosing message writes this number as the
      // length prefix.
      return (value.operate_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.operate_type) : 0)
          + (value.operate_user_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.operate_user_id) : 0)
          + (value.be_operated_user_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.be_operated_user_id) : 0)
          + (value.operate_desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.operate_desc) : 0)
          + (value.operate_reason != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.operate_reason) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserOperateEventDescInfo value) throws IOException {
      // Fields are written in tag order and null ones are left out entirely, so to a reader a null
      // field and a never-set field look the same.
      if (value.operate_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.operate_type);
      if (value.operate_user_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.operate_user_id);
      if (value.be_operated_user_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.be_operated_user_id);
      if (value.operate_desc != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.operate_desc);
      if (value.operate_reason != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.operate_reason);
      // Unknown fields are appended verbatim after the known ones.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserOperateEventDescInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up; a scalar tag seen twice keeps
      // the later value because the setters just overwrite.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.operate_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.operate_user_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.be_operated_user_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.operate_desc(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.operate_reason(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is read raw according to its wire encoding and stored, so it survives
          // re-encoding.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage and needs the very token it returned.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UserOperateEventDescInfo redact(UserOperateEventDescInfo value) {
      // No field here is marked for redaction, so all five values are kept and only the unknown
      // fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
