/*
 * Represents a request that names a conversation by is_group_msg and object_id, together with a
 * minimum message id msg_id_min and opaque attach_data, and converts it to and from protocol
 * buffer bytes via Wire. Instances are immutable and are made either by Builder.build() or by the
 * nested adapter's decode, which fills a Builder tag by tag. newBuilder copies the values back out
 * for changes. encode and encodedSize test the same null conditions field by field, and
 * unrecognised tags survive a decode followed by a re-encode.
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
 * Request file list information
 */
public final class UserGetFileListInfoReq extends Message<UserGetFileListInfoReq, UserGetFileListInfoReq.Builder> {
  public static final ProtoAdapter<UserGetFileListInfoReq> ADAPTER = new ProtoAdapter_UserGetFileListInfoReq();

  private static final long serialVersionUID = 0L;

  /**
   * is_group_msg travels as a number, not a Boolean. Neither it nor the other fields take these
   * defaults when absent; they stay null.
   */
  public static final Integer DEFAULT_IS_GROUP_MSG = 0;

  public static final Integer DEFAULT_OBJECT_ID = 0;

  /**
   * UINT64 is held in a signed Long, so ids at or above 2^63 come back as negative Long values.
   */
  public static final Long DEFAULT_MSG_ID_MIN = 0L;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Is it a group conversation
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
  )
  public final Integer is_group_msg;

  /**
   * Conversation object id
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 2
  )
  public final Integer object_id;

  /**
   * Minimum message id
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      tag = 3
  )
  public final Long msg_id_min;

  /**
   * Attached data
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 32
  )
  public final ByteString attach_data;

  public UserGetFileListInfoReq(Integer is_group_msg, Integer object_id, Long msg_id_min,
      ByteString attach_data) {
    this(is_group_msg, object_id, msg_id_min, attach_data, ByteString.EMPTY);
  }

  /**
   * Values are stored as given, with no range or null check. A null simply leaves that field out
   * of the encoded form.
   */
  public UserGetFileListInfoReq(Integer is_group_msg, Integer object_id, Long msg_id_min,
      ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.is_group_msg = is_group_msg;
    this.object_id = object_id;
    this.msg_id_min = msg_id_min;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.is_group_msg = is_group_msg;
    builder.object_id = object_id;
    builder.msg_id_min = msg_id_min;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserGetFileListInfoReq)) return false;
    UserGetFileListInfoReq o = (UserGetFileListInfoReq) other;
    // Unrecognised tags take part in equality, so two requests with identical known fields but
    // different unknown fields are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(is_group_msg, o.is_group_msg)
        && Internal.equals(object_id, o.object_id)
        && Internal.equals(msg_id_min, o.msg_id_min)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash starts from the unknown fields' hash and folds in each field as result * 37 +
      // hash, with null adding 0. Long.hashCode mixes both halves of msg_id_min, so msg_id_min = 5
      // contributes 5.
      result = unknownFields().hashCode();
      result = result * 37 + (is_group_msg != null ? is_group_msg.hashCode() : 0);
      result = result * 37 + (object_id != null ? object_id.hashCode() : 0);
      result = result * 37 + (msg_id_min != null ? msg_id_min.hashCode() : 0);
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
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    return builder.replace(0, 2, "UserGetFileListInfoReq{").append('}').toString();
  }

  private static final class ProtoAdapter_UserGetFileListInfoReq extends ProtoAdapter<UserGetFileListInfoReq> {
    ProtoAdapter_UserGetFileListInfoReq() {
      super(FieldEncoding.LENGTH_DELIMITED, UserGetFileListInfoReq.class);
    }

    @Override
    public int encodedSize(UserGetFileListInfoReq value) {
      // Tag 3 costs a one-byte key plus 1 to 10 varint bytes for the value. For example,
      // msg_id_min = 300 takes 1 + 2 = 3 bytes, while a negative Long takes the full 10.
      return (value.is_group_msg != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.is_group_msg) : 0)
          + (value.object_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.object_id) : 0)
          + (value.msg_id_min != null ? ProtoAdapter.UINT64.encodedSizeWithTag(3, value.msg_id_min) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGetFileListInfoReq value) throws IOException {
      if (value.is_group_msg != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.is_group_msg);
      if (value.object_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.object_id);
      if (value.msg_id_min != null) ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.msg_id_min);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // The raw unknown-field bytes follow the known fields, which is also why encodedSize adds
      // unknownFields().size().
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGetFileListInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1 at this message's end. Each known tag is decoded
      // with the adapter for its declared type, and a tag that repeats replaces the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.is_group_msg(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.object_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.msg_id_min(ProtoAdapter.UINT64.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unrecognised tags are read with the raw adapter for their wire encoding and kept, so
            // they can be written out again.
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
    public UserGetFileListInfoReq redact(UserGetFileListInfoReq value) {
      // Redaction keeps all four known fields and drops only the unknown ones.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * The fields are public and start null, so direct assignment and the setters have the same
   * effect. build() hands the fields unchanged to the full constructor.
   */
  public static final class Builder extends Message.Builder<UserGetFileListInfoReq, Builder> {
    public Integer is_group_msg;

    public Integer object_id;

    public Long msg_id_min;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * Is it a group conversation
     */
    public Builder is_group_msg(Integer is_group_msg) {
      this.is_group_msg = is_group_msg;
      return this;
    }

    /**
     * Conversation object id
     */
    public Builder object_id(Integer object_id) {
      this.object_id = object_id;
      return this;
    }

    /**
     * Minimum message id
     */
    public Builder msg_id_min(Long msg_id_min) {
      this.msg_id_min = msg_id_min;
      return this;
    }

    /**
     * Attached data
     */
    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserGetFileListInfoReq build() {
      return new UserGetFileListInfoReq(is_group_msg, object_id, msg_id_min, attach_data, buildUnknownFields());
    }
  }
}
