/*
 * Defines the immutable Wire protobuf message for a single chat message record: a 64-bit id, five
 * unsigned 32-bit fields, a nested content message at tag 7 and a string at tag 8. Instances come
 * either from Builder.build() or from ADAPTER.decode. The private adapter writes the set fields in
 * tag order and appends any preserved unknown bytes. The same builder-and-adapter round trip as
 * the other generated messages applies, with unknown tags carried through unchanged.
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

public final class MsgInfo extends Message<MsgInfo, MsgInfo.Builder> {
  /**
   * Shared codec. It is passed to Message by the constructor and is referenced by name from
   * WireField annotations that nest this message.
   */
  public static final ProtoAdapter<MsgInfo> ADAPTER = new ProtoAdapter_MsgInfo();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_MSG_ID = 0L;

  public static final Integer DEFAULT_IS_GROUP_MSG = 0;

  public static final Integer DEFAULT_FROM_ID = 0;

  public static final Integer DEFAULT_TO_ID = 0;

  public static final Integer DEFAULT_MSG_TIME = 0;

  public static final Integer DEFAULT_MSG_SHOW_TYPE = 0;

  public static final String DEFAULT_CLIENT_MSG_UUID = "";

  /**
   * Java has no unsigned long, so a UINT64 value above Long.MAX_VALUE is held here as a negative
   * Long with the same bits.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long msg_id;

  /**
   * UINT32 values are carried in a signed Integer, so a wire value of 2^31 or more appears as a
   * negative number in Java.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer is_group_msg;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer from_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer to_id;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer msg_time;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer msg_show_type;

  @WireField(
      tag = 7,
      adapter = "com.melvenex.iFOX.protobuf.MsgContentInfo#ADAPTER"
  )
  public final MsgContentInfo msg_content;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_msg_uuid;

  /**
   * Convenience form with an empty unknown-field set.
   */
  public MsgInfo(Long msg_id, Integer is_group_msg, Integer from_id, Integer to_id,
      Integer msg_time, Integer msg_show_type, MsgContentInfo msg_content, String client_msg_uuid) {
    this(msg_id, is_group_msg, from_id, to_id, msg_time, msg_show_type, msg_content, client_msg_uuid, ByteString.EMPTY);
  }

  public MsgInfo(Long msg_id, Integer is_group_msg, Integer from_id, Integer to_id,
      Integer msg_time, Integer msg_show_type, MsgContentInfo msg_content, String client_msg_uuid,
      ByteString unknownFields) {
    // The unknown-field bytes kept by Message are re-emitted at the end of encode and take part in
    // equals and hashCode.
    super(ADAPTER, unknownFields);
    this.msg_id = msg_id;
    this.is_group_msg = is_group_msg;
    this.from_id = from_id;
    this.to_id = to_id;
    this.msg_time = msg_time;
    this.msg_show_type = msg_show_type;
    this.msg_content = msg_content;
    this.client_msg_uuid = client_msg_uuid;
  }

  @Override
  public Builder newBuilder() {
    // Copies all field references and the unknown fields, so building the result gives a message
    // equal to this one.
    Builder builder = new Builder();
    builder.msg_id = msg_id;
    builder.is_group_msg = is_group_msg;
    builder.from_id = from_id;
    builder.to_id = to_id;
    builder.msg_time = msg_time;
    builder.msg_show_type = msg_show_type;
    builder.msg_content = msg_content;
    builder.client_msg_uuid = client_msg_uuid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MsgInfo)) return false;
    MsgInfo o = (MsgInfo) other;
    // Equality compares the unknown fields first, then each field in turn; Internal.equals treats
    // two nulls as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(msg_id, o.msg_id)
        && Internal.equals(is_group_msg, o.is_group_msg)
        && Internal.equals(from_id, o.from_id)
        && Internal.equals(to_id, o.to_id)
        && Internal.equals(msg_time, o.msg_time)
        && Internal.equals(msg_show_type, o.msg_show_type)
        && Internal.equals(msg_content, o.msg_content)
        && Internal.equals(client_msg_uuid, o.client_msg_uuid);
  }

  @Override
  public int hashCode() {
    // The computed hash is cached in the inherited hashCode field, with 0 meaning not computed
    // yet, so a genuine result of 0 is recomputed on every call. Each field folds in as result *
    // 37 + fieldHash, null contributes 0, and overflow wraps.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (msg_id != null ? msg_id.hashCode() : 0);
      result = result * 37 + (is_group_msg != null ? is_group_msg.hashCode() : 0);
      result = result * 37 + (from_id != null ? from_id.hashCode() : 0);
      result = result * 37 + (to_id != null ? to_id.hashCode() : 0);
      result = result * 37 + (msg_time != null ? msg_time.hashCode() : 0);
      result = result * 37 + (msg_show_type != null ? msg_show_type.hashCode() : 0);
      result = result * 37 + (msg_content != null ? msg_content.hashCode() : 0);
      result = result * 37 + (client_msg_uuid != null ? client_msg_uuid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only non-null fields are listed, each behind a ", " separator that the final replace turns
    // into the "MsgInfo{" prefix; with no fields set the result is "MsgInfo{}".
    StringBuilder builder = new StringBuilder();
    if (msg_id != null) builder.append(", msg_id=").append(msg_id);
    if (is_group_msg != null) builder.append(", is_group_msg=").append(is_group_msg);
    if (from_id != null) builder.append(", from_id=").append(from_id);
    if (to_id != null) builder.append(", to_id=").append(to_id);
    if (msg_time != null) builder.append(", msg_time=").append(msg_time);
    if (msg_show_type != null) builder.append(", msg_show_type=").append(msg_show_type);
    if (msg_content != null) builder.append(", msg_content=").append(msg_content);
    if (client_msg_uuid != null) builder.append(", client_msg_uuid=").append(client_msg_uuid);
    return builder.replace(0, 2, "MsgInfo{").append('}').toString();
  }

  /**
   * Mutable staging object with public fields and chaining setters. Nothing is validated, and a
   * field left null is omitted from the encoding.
   */
  public static final class Builder extends Message.Builder<MsgInfo, Builder> {
    public Long msg_id;

    public Integer is_group_msg;

    public Integer from_id;

    public Integer to_id;

    public Integer msg_time;

    public Integer msg_show_type;

    public MsgContentInfo msg_content;

    public String client_msg_uuid;

    public Builder msg_id(Long msg_id) {
      this.msg_id = msg_id;
      return this;
    }

    public Builder is_group_msg(Integer is_group_msg) {
      this.is_group_msg = is_group_msg;
      return this;
    }

    public Builder from_id(Integer from_id) {
      this.from_id = from_id;
      return this;
    }

    public Builder to_id(Integer to_id) {
      this.to_id = to_id;
      return this;
    }

    public Builder msg_time(Integer msg_time) {
      this.msg_time = msg_time;
      return this;
    }

    public Builder msg_show_type(Integer msg_show_type) {
      this.msg_show_type = msg_show_type;
      return this;
    }

    public Builder msg_content(MsgContentInfo msg_content) {
      this.msg_content = msg_content;
      return this;
    }

    public Builder client_msg_uuid(String client_msg_uuid) {
      this.client_msg_uuid = client_msg_uuid;
      return this;
    }

    @Override
    public MsgInfo build() {
      // buildUnknownFields packs any unknown fields that were added, including those carried over
      // by newBuilder.
      return new MsgInfo(msg_id, is_group_msg, from_id, to_id, msg_time, msg_show_type, msg_content, client_msg_uuid, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MsgInfo extends ProtoAdapter<MsgInfo> {
    ProtoAdapter_MsgInfo() {
      // LENGTH_DELIMITED means that when nested in another message this one is written as a
      // length-prefixed field.
      super(FieldEncoding.LENGTH_DELIMITED, MsgInfo.class);
    }

    @Override
    public int encodedSize(MsgInfo value) {
      // Sums, over the non-null fields, the bytes each one needs for its key and payload, then
      // adds the raw length of the unknown fields; it must agree exactly with encode. For example
      // msg_id 300 at tag 1 costs 1 key byte plus a 2-byte varint, which is 3 bytes.
      return (value.msg_id != null ? ProtoAdapter.UINT64.encodedSizeWithTag(1, value.msg_id) : 0)
          + (value.is_group_msg != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.is_group_msg) : 0)
          + (value.from_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.from_id) : 0)
          + (value.to_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.to_id) : 0)
          + (value.msg_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.msg_time) : 0)
          + (value.msg_show_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.msg_show_type) : 0)
          + (value.msg_content != null ? MsgContentInfo.ADAPTER.encodedSizeWithTag(7, value.msg_content) : 0)
          + (value.client_msg_uuid != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.client_msg_uuid) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MsgInfo value) throws IOException {
      // Writes the fields in ascending tag order, skipping nulls, so an unset field and an absent
      // field look the same on the wire.
      if (value.msg_id != null) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.msg_id);
      if (value.is_group_msg != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.is_group_msg);
      if (value.from_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.from_id);
      if (value.to_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.to_id);
      if (value.msg_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.msg_time);
      if (value.msg_show_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.msg_show_type);
      if (value.msg_content != null) MsgContentInfo.ADAPTER.encodeWithTag(writer, 7, value.msg_content);
      if (value.client_msg_uuid != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.client_msg_uuid);
      // Unknown fields go last as raw bytes, and they already include their own tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MsgInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket the read with a token; nextTag returns -1 once this
      // message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // When a tag occurs more than once, the later value replaces the earlier one,
          // msg_content included.
          case 1: builder.msg_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 2: builder.is_group_msg(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.from_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.to_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.msg_time(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.msg_show_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 7: builder.msg_content(MsgContentInfo.ADAPTER.decode(reader)); break;
          case 8: builder.client_msg_uuid(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognised tags are read with the adapter matching their wire encoding and kept, so
          // re-encoding reproduces them.
          default: {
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
    public MsgInfo redact(MsgInfo value) {
      // Only the nested msg_content is redacted, by recursion; the scalar fields and
      // client_msg_uuid stay as they are, and all unknown fields are removed.
      Builder builder = value.newBuilder();
      if (builder.msg_content != null) builder.msg_content = MsgContentInfo.ADAPTER.redact(builder.msg_content);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
