/*
 * Holds a protobuf message pairing two optional unsigned 64-bit values, uid and msg_id, with the
 * Wire adapter that reads and writes it and a Builder for construction and edits. decode()
 * collects the fields into a Builder and calls build(). encode() and encodedSize() visit the same
 * two fields in tag order, skip nulls, and then append any unrecognised tags kept from decoding.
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

public final class UserMessageStateInfo extends Message<UserMessageStateInfo, UserMessageStateInfo.Builder> {
  public static final ProtoAdapter<UserMessageStateInfo> ADAPTER = new ProtoAdapter_UserMessageStateInfo();

  private static final long serialVersionUID = 0L;

  /**
   * build() does not apply these defaults, so an id missing from the wire stays null.
   */
  public static final Long DEFAULT_UID = 0L;

  public static final Long DEFAULT_MSG_ID = 0L;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      tag = 1
  )
  public final Long uid;

  /**
   * UINT64 values are held in a signed Long, so a wire value of 2^63 or more reads back as a
   * negative number.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      tag = 2
  )
  public final Long msg_id;

  public UserMessageStateInfo(Long uid, Long msg_id) {
    this(uid, msg_id, ByteString.EMPTY);
  }

  public UserMessageStateInfo(Long uid, Long msg_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.msg_id = msg_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.msg_id = msg_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserMessageStateInfo)) return false;
    UserMessageStateInfo o = (UserMessageStateInfo) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(msg_id, o.msg_id);
  }

  @Override
  public int hashCode() {
    // Computed on the first call and cached in the inherited field. A mixed result of exactly 0 is
    // simply computed again on the next call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (msg_id != null ? msg_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uid != null) builder.append(", uid=").append(uid);
    if (msg_id != null) builder.append(", msg_id=").append(msg_id);
    // With only msg_id=9 set this yields "UserMessageStateInfo{msg_id=9}", because replace drops
    // the leading ", ".
    return builder.replace(0, 2, "UserMessageStateInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_UserMessageStateInfo extends ProtoAdapter<UserMessageStateInfo> {
    ProtoAdapter_UserMessageStateInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, UserMessageStateInfo.class);
    }

    @Override
    public int encodedSize(UserMessageStateInfo value) {
      // A uid of 1 costs 2 bytes, one key byte plus one varint byte, while a UINT64 varint reaches
      // 10 bytes for the largest or negative Long values. The total must match what encode()
      // writes.
      return (value.uid != null ? ProtoAdapter.UINT64.encodedSizeWithTag(1, value.uid) : 0)
          + (value.msg_id != null ? ProtoAdapter.UINT64.encodedSizeWithTag(2, value.msg_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserMessageStateInfo value) throws IOException {
      if (value.uid != null) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.uid);
      if (value.msg_id != null) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.msg_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserMessageStateInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 once this message's bytes are used up, which ends the loop. A tag
      // seen twice keeps its last value because each setter overwrites the field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid(ProtoAdapter.UINT64.decode(reader)); break;
          case 2: builder.msg_id(ProtoAdapter.UINT64.decode(reader)); break;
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
    public UserMessageStateInfo redact(UserMessageStateInfo value) {
      // No field is marked redacted, so both ids survive and only the unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<UserMessageStateInfo, Builder> {
    public Long uid;

    public Long msg_id;

    public Builder() {
    }

    public Builder uid(Long uid) {
      this.uid = uid;
      return this;
    }

    public Builder msg_id(Long msg_id) {
      this.msg_id = msg_id;
      return this;
    }

    @Override
    public UserMessageStateInfo build() {
      return new UserMessageStateInfo(uid, msg_id, buildUnknownFields());
    }
  }
}
