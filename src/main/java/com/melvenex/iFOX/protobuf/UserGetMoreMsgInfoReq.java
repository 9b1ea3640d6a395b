/*
 * Holds a request of four unsigned numeric fields and an opaque byte payload, and converts it
 * between an immutable message, a mutable Builder and protobuf wire bytes with the Wire library.
 * The private adapter decodes by reading tags into a Builder and calling build. It encodes each
 * non-null field in tag order and then the preserved unknown fields, and it computes the encoded
 * size from the same tags, so all three must change together. newBuilder copies every field back
 * so a request can be altered and rebuilt; any field may be null, and none is required.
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

public final class UserGetMoreMsgInfoReq extends Message<UserGetMoreMsgInfoReq, UserGetMoreMsgInfoReq.Builder> {
  /**
   * The single codec for this type; the constructor hands it to the Message base class, so
   * serialization of every instance goes through it.
   */
  public static final ProtoAdapter<UserGetMoreMsgInfoReq> ADAPTER = new ProtoAdapter_UserGetMoreMsgInfoReq();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied by the constructor or by decode; a field missing on the wire
   * stays null, and readers must substitute the default themselves.
   */
  public static final Integer DEFAULT_IS_GROUP_MSG = 0;

  public static final Integer DEFAULT_OBJECT_ID = 0;

  public static final Long DEFAULT_MSG_ID_MIN = 0L;

  public static final Integer DEFAULT_MSG_DIRECTION = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Unsigned 32-bit on the wire but held in a signed Integer, so values above Integer.MAX_VALUE
   * appear negative in Java.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
  )
  public final Integer is_group_msg;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 2
  )
  public final Integer object_id;

  /**
   * Unsigned 64-bit on the wire but held in a signed Long, so values of 2^63 and above appear
   * negative.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      tag = 3
  )
  public final Long msg_id_min;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 4
  )
  public final Integer msg_direction;

  /**
   * Field number 32 gives the key (32 << 3) | 2 = 258, which needs two varint bytes, while tags 1
   * to 4 each take one.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 32
  )
  public final ByteString attach_data;

  /**
   * Builds a request with no unknown fields.
   */
  public UserGetMoreMsgInfoReq(Integer is_group_msg, Integer object_id, Long msg_id_min, Integer msg_direction, ByteString attach_data) {
    this(is_group_msg, object_id, msg_id_min, msg_direction, attach_data, ByteString.EMPTY);
  }

  public UserGetMoreMsgInfoReq(Integer is_group_msg, Integer object_id, Long msg_id_min, Integer msg_direction, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.is_group_msg = is_group_msg;
    this.object_id = object_id;
    this.msg_id_min = msg_id_min;
    this.msg_direction = msg_direction;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.is_group_msg = is_group_msg;
    builder.object_id = object_id;
    builder.msg_id_min = msg_id_min;
    builder.msg_direction = msg_direction;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserGetMoreMsgInfoReq)) return false;
    UserGetMoreMsgInfoReq o = (UserGetMoreMsgInfoReq) other;
    // Unknown fields count toward equality, so requests with the same known values but different
    // preserved extra data are unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(is_group_msg, o.is_group_msg)
        && Internal.equals(object_id, o.object_id)
        && Internal.equals(msg_id_min, o.msg_id_min)
        && Internal.equals(msg_direction, o.msg_direction)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed. Each step
    // multiplies by 37 and adds the next field's hash, using 0 for null, so swapping two fields'
    // values changes the result.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (is_group_msg != null ? is_group_msg.hashCode() : 0);
      result = result * 37 + (object_id != null ? object_id.hashCode() : 0);
      result = result * 37 + (msg_id_min != null ? msg_id_min.hashCode() : 0);
      result = result * 37 + (msg_direction != null ? msg_direction.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (is_group_msg != null) builder.append(", is_group_msg=").append(is_group_msg);
    if (object_id != null) builder.append(", object_id=").append(object_id);
    if (msg_id_min != null) builder.append(", msg_id_min=").append(msg_id_min);
    if (msg_direction != null) builder.append(", msg_direction=").append(msg_direction);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Every present field was written with a leading ", " that replace(0, 2, ...) turns into the
    // class name: is_group_msg 1 and object_id 5 give "UserGetMoreMsgInfoReq{is_group_msg=1,
    // object_id=5}". With all fields null the buffer is empty, replace clamps its end to length 0,
    // and the result is "UserGetMoreMsgInfoReq{}".
    return builder.replace(0, 2, "UserGetMoreMsgInfoReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserGetMoreMsgInfoReq, Builder> {
    public Integer is_group_msg;

    public Integer object_id;

    public Long msg_id_min;

    public Integer msg_direction;

    public ByteString attach_data;

    /**
     * Starts with every field null; there is no list field to set up.
     */
    public Builder() {
    }

    public Builder is_group_msg(Integer is_group_msg) {
      this.is_group_msg = is_group_msg;
      return this;
    }

    public Builder object_id(Integer object_id) {
      this.object_id = object_id;
      return this;
    }

    public Builder msg_id_min(Long msg_id_min) {
      this.msg_id_min = msg_id_min;
      return this;
    }

    public Builder msg_direction(Integer msg_direction) {
      this.msg_direction = msg_direction;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserGetMoreMsgInfoReq build() {
      // buildUnknownFields gathers whatever addUnknownField collected during decode, so
      // unrecognized tags reach the built request.
      return new UserGetMoreMsgInfoReq(is_group_msg, object_id, msg_id_min, msg_direction, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserGetMoreMsgInfoReq extends ProtoAdapter<UserGetMoreMsgInfoReq> {
    ProtoAdapter_UserGetMoreMsgInfoReq() {
      super(FieldEncoding.LENGTH_DELIMITED, UserGetMoreMsgInfoReq.class);
    }

    @Override
    public int encodedSize(UserGetMoreMsgInfoReq value) {
      // Has to match encode byte for byte. For example, msg_direction 1 adds 2 bytes (one key byte
      // and one varint byte), and attach_data of 3 bytes adds 2 key bytes, 1 length byte and 3
      // data bytes.
      return (value.is_group_msg != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.is_group_msg) : 0)
          + (value.object_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.object_id) : 0)
          + (value.msg_id_min != null ? ProtoAdapter.UINT64.encodedSizeWithTag(3, value.msg_id_min) : 0)
          + (value.msg_direction != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.msg_direction) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGetMoreMsgInfoReq value) throws IOException {
      if (value.is_group_msg != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.is_group_msg);
      if (value.object_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.object_id);
      if (value.msg_id_min != null) ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.msg_id_min);
      if (value.msg_direction != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.msg_direction);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields are written back raw after the known fields, so data under unrecognized
      // tags is kept across a decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGetMoreMsgInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag yields -1 when this message's bytes run out; a tag seen twice calls its setter
      // twice, so the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.is_group_msg(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.object_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.msg_id_min(ProtoAdapter.UINT64.decode(reader)); break;
          case 4: builder.msg_direction(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unrecognized tag is read with the generic codec for its wire type and stored, not
            // skipped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope beginMessage opened, using the token it returned.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UserGetMoreMsgInfoReq redact(UserGetMoreMsgInfoReq value) {
      Builder builder = value.newBuilder();
      // No field here carries a redaction marker, so redacting only drops the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
