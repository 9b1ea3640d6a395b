/*
 * Holds one immutable record and converts it to and from protobuf wire bytes through the Wire
 * library. The record has ten optional fields: ids, an amount, uids, a state, times, a description
 * and a nickname. Callers make an instance with Builder or a constructor. ADAPTER's encode writes
 * the non-null fields in tag order and then appends any unknown fields kept from decoding; decode
 * fills a fresh Builder tag by tag and then calls build. A null field is skipped by encodedSize,
 * encode and toString and null-checked by equals and hashCode, so any new field needs the same
 * null handling in each.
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
 * Instances are immutable, since every field is final and set only in the constructor. To change a
 * value, call newBuilder to copy the values out, edit the builder, and call build to get a new
 * instance.
 */
public final class TransferAccountsDetailInfo extends Message<TransferAccountsDetailInfo, TransferAccountsDetailInfo.Builder> {
  /**
   * Shared codec for this type; the constructor hands it to Message so the inherited serialisation
   * calls use it.
   */
  public static final ProtoAdapter<TransferAccountsDetailInfo> ADAPTER = new ProtoAdapter_TransferAccountsDetailInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Decode and build never substitute these defaults, so a field missing from the wire stays null
   * rather than becoming 0 or empty.
   */
  public static final Integer DEFAULT_TRANSFER_ID = 0;

  public static final Integer DEFAULT_TRANSFER_AMOUNT = 0;

  public static final Integer DEFAULT_TRANSFER_FROM_UID = 0;

  public static final Integer DEFAULT_TRANSFER_TO_UID = 0;

  public static final Integer DEFAULT_TRANSFER_STATE = 0;

  public static final Integer DEFAULT_TRANSFER_CREATE_TIME = 0;

  public static final String DEFAULT_TRANSFER_DESC = "";

  public static final Integer DEFAULT_RECV_TRANSFER_ACOUNT_TIME = 0;

  public static final String DEFAULT_TO_UID_NICKNAME = "";

  public static final Integer DEFAULT_RETURN_TRANSFER_TIME = 0;

  /**
   * A uint32 on the wire held in a signed Java Integer, so values above 2147483647 appear as
   * negative numbers; such values still encode as unsigned varints of five bytes.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer transfer_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer transfer_amount;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer transfer_from_uid;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer transfer_to_uid;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer transfer_state;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer transfer_create_time;

  /**
   * Written as a length-delimited UTF-8 string; encodedSize shows the byte count.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String transfer_desc;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer recv_transfer_acount_time;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String to_uid_nickname;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer return_transfer_time;

  /**
   * Constructor for new messages that carry no unknown fields.
   */
  public TransferAccountsDetailInfo(Integer transfer_id, Integer transfer_amount,
      Integer transfer_from_uid, Integer transfer_to_uid, Integer transfer_state,
      Integer transfer_create_time, String transfer_desc, Integer recv_transfer_acount_time,
      String to_uid_nickname, Integer return_transfer_time) {
    this(transfer_id, transfer_amount, transfer_from_uid, transfer_to_uid, transfer_state, transfer_create_time, transfer_desc, recv_transfer_acount_time, to_uid_nickname, return_transfer_time, ByteString.EMPTY);
  }

  /**
   * Builder.build also calls this constructor. unknownFields holds the raw bytes of tags this
   * class does not know, so they survive a decode and re-encode.
   */
  public TransferAccountsDetailInfo(Integer transfer_id, Integer transfer_amount,
      Integer transfer_from_uid, Integer transfer_to_uid, Integer transfer_state,
      Integer transfer_create_time, String transfer_desc, Integer recv_transfer_acount_time,
      String to_uid_nickname, Integer return_transfer_time, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.transfer_id = transfer_id;
    this.transfer_amount = transfer_amount;
    this.transfer_from_uid = transfer_from_uid;
    this.transfer_to_uid = transfer_to_uid;
    this.transfer_state = transfer_state;
    this.transfer_create_time = transfer_create_time;
    this.transfer_desc = transfer_desc;
    this.recv_transfer_acount_time = recv_transfer_acount_time;
    this.to_uid_nickname = to_uid_nickname;
    this.return_transfer_time = return_transfer_time;
  }

  /**
   * Copies every field reference and the unknown-field bytes into a new Builder, so editing the
   * builder never changes this instance.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.transfer_id = transfer_id;
    builder.transfer_amount = transfer_amount;
    builder.transfer_from_uid = transfer_from_uid;
    builder.transfer_to_uid = transfer_to_uid;
    builder.transfer_state = transfer_state;
    builder.transfer_create_time = transfer_create_time;
    builder.transfer_desc = transfer_desc;
    builder.recv_transfer_acount_time = recv_transfer_acount_time;
    builder.to_uid_nickname = to_uid_nickname;
    builder.return_transfer_time = return_transfer_time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Equal only when all ten fields and the retained unknown-field bytes match. Internal.equals
   * treats two nulls as equal, so an unset field matches an unset field but not one set to 0.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TransferAccountsDetailInfo)) return false;
    TransferAccountsDetailInfo o = (TransferAccountsDetailInfo) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(transfer_id, o.transfer_id)
        && Internal.equals(transfer_amount, o.transfer_amount)
        && Internal.equals(transfer_from_uid, o.transfer_from_uid)
        && Internal.equals(transfer_to_uid, o.transfer_to_uid)
        && Internal.equals(transfer_state, o.transfer_state)
        && Internal.equals(transfer_create_time, o.transfer_create_time)
        && Internal.equals(transfer_desc, o.transfer_desc)
        && Internal.equals(recv_transfer_acount_time, o.recv_transfer_acount_time)
        && Internal.equals(to_uid_nickname, o.to_uid_nickname)
        && Internal.equals(return_transfer_time, o.return_transfer_time);
  }

  /**
   * Computes the hash once and caches it in Message's hashCode field, using 0 as the
   * not-yet-computed marker. A message whose hash works out to 0 is recomputed on each call and
   * gets the same result, because the fields are final.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 before adding the next field, so field order matters and a null
      // field contributes 0.
      result = result * 37 + (transfer_id != null ? transfer_id.hashCode() : 0);
      result = result * 37 + (transfer_amount != null ? transfer_amount.hashCode() : 0);
      result = result * 37 + (transfer_from_uid != null ? transfer_from_uid.hashCode() : 0);
      result = result * 37 + (transfer_to_uid != null ? transfer_to_uid.hashCode() : 0);
      result = result * 37 + (transfer_state != null ? transfer_state.hashCode() : 0);
      result = result * 37 + (transfer_create_time != null ? transfer_create_time.hashCode() : 0);
      result = result * 37 + (transfer_desc != null ? transfer_desc.hashCode() : 0);
      result = result * 37 + (recv_transfer_acount_time != null ? recv_transfer_acount_time.hashCode() : 0);
      result = result * 37 + (to_uid_nickname != null ? to_uid_nickname.hashCode() : 0);
      result = result * 37 + (return_transfer_time != null ? return_transfer_time.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  /**
   * Each set field is prefixed with ", " and replace then swaps the first two characters for the
   * class name. For example, only transfer_id=5 gives TransferAccountsDetailInfo{transfer_id=5}.
   * With every field null the builder is empty, replace clamps its end to 0 and the result is
   * TransferAccountsDetailInfo{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (transfer_id != null) builder.append(", transfer_id=").append(transfer_id);
    if (transfer_amount != null) builder.append(", transfer_amount=").append(transfer_amount);
    if (transfer_from_uid != null) builder.append(", transfer_from_uid=").append(transfer_from_uid);
    if (transfer_to_uid != null) builder.append(", transfer_to_uid=").append(transfer_to_uid);
    if (transfer_state != null) builder.append(", transfer_state=").append(transfer_state);
    if (transfer_create_time != null) builder.append(", transfer_create_time=").append(transfer_create_time);
    // Strings are appended as they are, without quotes.
    if (transfer_desc != null) builder.append(", transfer_desc=").append(transfer_desc);
    if (recv_transfer_acount_time != null) builder.append(", recv_transfer_acount_time=").append(recv_transfer_acount_time);
    if (to_uid_nickname != null) builder.append(", to_uid_nickname=").append(to_uid_nickname);
    if (return_transfer_time != null) builder.append(", return_transfer_time=").append(return_transfer_time);
    return builder.replace(0, 2, "TransferAccountsDetailInfo{").append('}').toString();
  }

  /**
   * With LENGTH_DELIMITED, this message is written as a length prefix followed by its bytes when
   * it is nested in another message.
   */
  private static final class ProtoAdapter_TransferAccountsDetailInfo extends ProtoAdapter<TransferAccountsDetailInfo> {
    ProtoAdapter_TransferAccountsDetailInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, TransferAccountsDetailInfo.class);
    }

    /**
     * Must agree byte for byte with encode, since writers size the length prefix from it. Each set
     * field costs a key varint plus its value: transfer_id=300 takes 1 key byte and 2 varint
     * bytes, 3 in all, and transfer_desc="abc" takes 1 key byte, 1 length byte and 3 UTF-8 bytes,
     * 5 in all. Unknown fields add their raw byte count.
     */
    @Override
    public int encodedSize(TransferAccountsDetailInfo value) {
      return (value.transfer_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.transfer_id) : 0)
          + (value.transfer_amount != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.transfer_amount) : 0)
          + (value.transfer_from_uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.transfer_from_uid) : 0)
          + (value.transfer_to_uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.transfer_to_uid) : 0)
          + (value.transfer_state != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.transfer_state) : 0)
          + (value.transfer_create_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.transfer_create_time) : 0)
          + (value.transfer_desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.transfer_desc) : 0)
          + (value.recv_transfer_acount_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.recv_transfer_acount_time) : 0)
          + (value.to_uid_nickname != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.to_uid_nickname) : 0)
          + (value.return_transfer_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(10, value.return_transfer_time) : 0)
          + value.unknownFields().size();
    }

    /**
     * Writes set fields in ascending tag order, then copies the unknown-field bytes unchanged, so
     * a decoded message re-encodes with those fields placed after the known ones.
     */
    @Override
    public void encode(ProtoWriter writer, TransferAccountsDetailInfo value) throws IOException {
      if (value.transfer_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.transfer_id);
      if (value.transfer_amount != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.transfer_amount);
      if (value.transfer_from_uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.transfer_from_uid);
      if (value.transfer_to_uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.transfer_to_uid);
      if (value.transfer_state != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.transfer_state);
      if (value.transfer_create_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.transfer_create_time);
      if (value.transfer_desc != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.transfer_desc);
      if (value.recv_transfer_acount_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.recv_transfer_acount_time);
      if (value.to_uid_nickname != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.to_uid_nickname);
      if (value.return_transfer_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.return_transfer_time);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tags until nextTag returns -1 at the end of this message's bytes. beginMessage and
     * endMessage must bracket the loop with the same token so that a nested read stops at its own
     * length. A tag seen twice keeps the last value because the setter overwrites it.
     */
    @Override
    public TransferAccountsDetailInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.transfer_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.transfer_amount(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.transfer_from_uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.transfer_to_uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.transfer_state(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.transfer_create_time(ProtoAdapter.UINT32.decode(reader)); break;
          case 7: builder.transfer_desc(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.recv_transfer_acount_time(ProtoAdapter.UINT32.decode(reader)); break;
          case 9: builder.to_uid_nickname(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.return_transfer_time(ProtoAdapter.UINT32.decode(reader)); break;
          // Unknown tags are decoded with the raw adapter for their wire type and stored on the
          // builder, so build passes them to the instance and encode writes them back.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Fields that never appeared stay null; no default is filled in.
      return builder.build();
    }

    /**
     * No field of this type is marked redacted, so redaction only drops the unknown fields and
     * keeps all ten values.
     */
    @Override
    public TransferAccountsDetailInfo redact(TransferAccountsDetailInfo value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable holder without checks: fields can be set directly or through the chained setters, and
   * build accepts any mix of nulls.
   */
  public static final class Builder extends Message.Builder<TransferAccountsDetailInfo, Builder> {
    public Integer transfer_id;

    public Integer transfer_amount;

    public Integer transfer_from_uid;

    public Integer transfer_to_uid;

    public Integer transfer_state;

    public Integer transfer_create_time;

    public String transfer_desc;

    public Integer recv_transfer_acount_time;

    public String to_uid_nickname;

    public Integer return_transfer_time;

    /**
     * Each setter stores its argument, null included, and returns this for chaining.
     */
    public Builder transfer_id(Integer transfer_id) {
      this.transfer_id = transfer_id;
      return this;
    }

    public Builder transfer_amount(Integer transfer_amount) {
      this.transfer_amount = transfer_amount;
      return this;
    }

    public Builder transfer_from_uid(Integer transfer_from_uid) {
      this.transfer_from_uid = transfer_from_uid;
      return this;
    }

    public Builder transfer_to_uid(Integer transfer_to_uid) {
      this.transfer_to_uid = transfer_to_uid;
      return this;
    }

    public Builder transfer_state(Integer transfer_state) {
      this.transfer_state = transfer_state;
      return this;
    }

    public Builder transfer_create_time(Integer transfer_create_time) {
      this.transfer_create_time = transfer_create_time;
      return this;
    }

    public Builder transfer_desc(String transfer_desc) {
      this.transfer_desc = transfer_desc;
      return this;
    }

    public Builder recv_transfer_acount_time(Integer recv_transfer_acount_time) {
      this.recv_transfer_acount_time = recv_transfer_acount_time;
      return this;
    }

    public Builder to_uid_nickname(String to_uid_nickname) {
      this.to_uid_nickname = to_uid_nickname;
      return this;
    }

    public Builder return_transfer_time(Integer return_transfer_time) {
      this.return_transfer_time = return_transfer_time;
      return this;
    }

    /**
     * Produces a new immutable instance; buildUnknownFields turns the unknown fields gathered by
     * addUnknownField or addUnknownFields into bytes.
     */
    @Override
    public TransferAccountsDetailInfo build() {
      return new TransferAccountsDetailInfo(transfer_id, transfer_amount, transfer_from_uid, transfer_to_uid, transfer_state, transfer_create_time, transfer_desc, recv_transfer_acount_time, to_uid_nickname, return_transfer_time, super.buildUnknownFields());
    }
  }
}
