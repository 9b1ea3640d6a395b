/*
 * Carries a list of user ids together with a nested ReplaceMsgInfo message, and converts it to and
 * from the protobuf wire format with Wire. The message holds an unmodifiable copy of the id list.
 * The nested Builder works on a mutable list: decode() appends one id to it for each tag-1 value,
 * and build() copies it. The adapter writes the ids under tag 1 and passes the nested message to
 * ReplaceMsgInfo.ADAPTER under tag 2, keeping any unrecognised tags as unknown-field bytes.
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
import java.util.List;

import okio.ByteString;

public final class AppointUserSystemNotifyInfo extends Message<AppointUserSystemNotifyInfo, AppointUserSystemNotifyInfo.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<AppointUserSystemNotifyInfo> ADAPTER = new ProtoAdapter_AppointUserSystemNotifyInfo();

  /**
   * Repeated field: an empty list writes nothing and decodes back to an empty list, not to null.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> user_ids;

  @WireField(
      tag = 2,
      adapter = "com.melvenex.iFOX.protobuf.ReplaceMsgInfo#ADAPTER"
  )
  public final ReplaceMsgInfo appoint_user_notify_info;

  public AppointUserSystemNotifyInfo(List<Integer> user_ids, ReplaceMsgInfo appoint_user_notify_info) {
    this(user_ids, appoint_user_notify_info, ByteString.EMPTY);
  }

  public AppointUserSystemNotifyInfo(List<Integer> user_ids, ReplaceMsgInfo appoint_user_notify_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stores an unmodifiable copy, so later changes to the passed list or to a Builder's list do
    // not reach this message.
    this.user_ids = Internal.immutableCopyOf("user_ids", user_ids);
    this.appoint_user_notify_info = appoint_user_notify_info;
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the builder its own mutable copy, so adding ids through builder.user_ids leaves this
    // message's list unchanged.
    builder.user_ids = Internal.copyOf("user_ids", user_ids);
    builder.appoint_user_notify_info = appoint_user_notify_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AppointUserSystemNotifyInfo)) return false;
    AppointUserSystemNotifyInfo o = (AppointUserSystemNotifyInfo) other;
    // Lists compare element by element in order, so the same ids in a different order make the
    // messages unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(user_ids, o.user_ids)
        && Internal.equals(appoint_user_notify_info, o.appoint_user_notify_info);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_ids != null ? user_ids.hashCode() : 1);
      result = result * 37 + (appoint_user_notify_info != null ? appoint_user_notify_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_ids != null) builder.append(", user_ids=").append(user_ids);
    if (appoint_user_notify_info != null) builder.append(", appoint_user_notify_info=").append(appoint_user_notify_info);
    return builder.replace(0, 2, "AppointUserSystemNotifyInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_AppointUserSystemNotifyInfo extends ProtoAdapter<AppointUserSystemNotifyInfo> {
    ProtoAdapter_AppointUserSystemNotifyInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, AppointUserSystemNotifyInfo.class);
    }

    @Override
    public int encodedSize(AppointUserSystemNotifyInfo value) {
      // The repeated adapter writes each id as its own key and varint. Ids [1, 300] cost 2 + 3 = 5
      // bytes: key 0x08 plus one varint byte for 1, and key plus two varint bytes for 300.
      return ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(1, value.user_ids)
          + (value.appoint_user_notify_info != null ? ReplaceMsgInfo.ADAPTER.encodedSizeWithTag(2, value.appoint_user_notify_info) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AppointUserSystemNotifyInfo value) throws IOException {
      if (value.user_ids != null) ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 1, value.user_ids);
      if (value.appoint_user_notify_info != null) ReplaceMsgInfo.ADAPTER.encodeWithTag(writer, 2, value.appoint_user_notify_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AppointUserSystemNotifyInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 value appends one id to the list that the Builder constructor created; a
          // second tag 2 replaces the earlier nested message.
          case 1: builder.user_ids.add(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.appoint_user_notify_info(ReplaceMsgInfo.ADAPTER.decode(reader)); break;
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
    public AppointUserSystemNotifyInfo redact(AppointUserSystemNotifyInfo value) {
      Builder builder = value.newBuilder();
      // The nested message is redacted through its own adapter before this message's unknown
      // fields are cleared; the user ids are kept as they are.
      if (builder.appoint_user_notify_info != null) builder.appoint_user_notify_info = ReplaceMsgInfo.ADAPTER.redact(builder.appoint_user_notify_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<AppointUserSystemNotifyInfo, Builder> {
    public List<Integer> user_ids;

    public ReplaceMsgInfo appoint_user_notify_info;

    public Builder() {
      // Starting with an empty mutable list lets decode() call add() without a null check.
      user_ids = Internal.newMutableList();
    }

    public Builder user_ids(List<Integer> user_ids) {
      // Rejects null elements, then keeps the caller's list itself rather than a copy; build()
      // makes the unmodifiable copy.
      Internal.checkElementsNotNull(user_ids);
      this.user_ids = user_ids;
      return this;
    }

    public Builder appoint_user_notify_info(ReplaceMsgInfo appoint_user_notify_info) {
      this.appoint_user_notify_info = appoint_user_notify_info;
      return this;
    }

    @Override
    public AppointUserSystemNotifyInfo build() {
      return new AppointUserSystemNotifyInfo(user_ids, appoint_user_notify_info, buildUnknownFields());
    }
  }
}
