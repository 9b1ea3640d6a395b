/*
 * Holds one immutable protobuf message with a repeated list of AppointUserSystemNotifyInfo
 * entries, an optional ReplaceMsgInfo, an unsigned direction number and a URL string, and converts
 * it to and from the wire format through the Wire library. Instances are made through the Builder,
 * either by callers or by the nested adapter's decode, which feeds each parsed field into a fresh
 * Builder and then calls build. The adapter's encode and encodedSize walk the same four tags in
 * the same order and must agree byte for byte. redact goes through newBuilder and strips
 * unrecognized fields before rebuilding.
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

public final class SystemNotifyInfo extends Message<SystemNotifyInfo, SystemNotifyInfo.Builder> {
  /**
   * A single adapter instance is handed to every message through the superclass constructor, so
   * encoding any SystemNotifyInfo goes through ProtoAdapter_SystemNotifyInfo below.
   */
  public static final ProtoAdapter<SystemNotifyInfo> ADAPTER = new ProtoAdapter_SystemNotifyInfo();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied anywhere in this class: a field left null stays null,
   * encode skips it and toString omits it.
   */
  public static final Integer DEFAULT_DRAWABLE_DIRECTION = 0;

  public static final String DEFAULT_DRAWABLE_URL = "";

  /**
   * Tag 1 may appear many times on the wire, and decode appends one element for each occurrence in
   * arrival order, so three tag-1 records give a three-element list.
   */
  @WireField(
      tag = 1,
      adapter = "com.melvenex.iFOX.protobuf.AppointUserSystemNotifyInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<AppointUserSystemNotifyInfo> appoint_user_system_notify_infos;

  @WireField(
      tag = 2,
      adapter = "com.melvenex.iFOX.protobuf.ReplaceMsgInfo#ADAPTER"
  )
  public final ReplaceMsgInfo other_user_notify_info;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer drawable_direction;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String drawable_url;

  public SystemNotifyInfo(List<AppointUserSystemNotifyInfo> appoint_user_system_notify_infos, ReplaceMsgInfo other_user_notify_info, Integer drawable_direction, String drawable_url) {
    this(appoint_user_system_notify_infos, other_user_notify_info, drawable_direction, drawable_url, ByteString.EMPTY);
  }

  public SystemNotifyInfo(List<AppointUserSystemNotifyInfo> appoint_user_system_notify_infos, ReplaceMsgInfo other_user_notify_info, Integer drawable_direction, String drawable_url, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.appoint_user_system_notify_infos = Internal.immutableCopyOf("appoint_user_system_notify_infos", appoint_user_system_notify_infos);
    this.other_user_notify_info = other_user_notify_info;
    this.drawable_direction = drawable_direction;
    this.drawable_url = drawable_url;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.appoint_user_system_notify_infos = Internal.copyOf("appoint_user_system_notify_infos", appoint_user_system_notify_infos);
    builder.other_user_notify_info = other_user_notify_info;
    builder.drawable_direction = drawable_direction;
    builder.drawable_url = drawable_url;
    // Unknown fields are carried over so that a newBuilder/build round trip keeps bytes this class
    // does not recognize; redact relies on this method and then clears them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SystemNotifyInfo)) return false;
    SystemNotifyInfo o = (SystemNotifyInfo) other;
    // Unknown fields take part in equality, so two messages with identical known fields but
    // different unrecognized bytes compare unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(appoint_user_system_notify_infos, o.appoint_user_system_notify_infos)
        && Internal.equals(other_user_notify_info, o.other_user_notify_info)
        && Internal.equals(drawable_direction, o.drawable_direction)
        && Internal.equals(drawable_url, o.drawable_url);
  }

  @Override
  public int hashCode() {
    // hashCode here is a cached field inherited from Message, and 0 means not yet computed, so a
    // message whose real hash is 0 recomputes it on every call. Fields are folded in tag order
    // with multiplier 37, and a null single field contributes 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (appoint_user_system_notify_infos != null ? appoint_user_system_notify_infos.hashCode() : 1);
      result = result * 37 + (other_user_notify_info != null ? other_user_notify_info.hashCode() : 0);
      result = result * 37 + (drawable_direction != null ? drawable_direction.hashCode() : 0);
      result = result * 37 + (drawable_url != null ? drawable_url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (appoint_user_system_notify_infos != null) builder.append(", appoint_user_system_notify_infos=").append(appoint_user_system_notify_infos);
    if (other_user_notify_info != null) builder.append(", other_user_notify_info=").append(other_user_notify_info);
    if (drawable_direction != null) builder.append(", drawable_direction=").append(drawable_direction);
    if (drawable_url != null) builder.append(", drawable_url=").append(drawable_url);
    // Each present field was appended with a leading ", ", and replacing the first two characters
    // swaps that separator for the class prefix: only drawable_direction=3 gives
    // "SystemNotifyInfo{drawable_direction=3}". If nothing was appended, replace clamps its end to
    // length 0 and the result is "SystemNotifyInfo{}".
    return builder.replace(0, 2, "SystemNotifyInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SystemNotifyInfo, Builder> {
    public List<AppointUserSystemNotifyInfo> appoint_user_system_notify_infos;

    public ReplaceMsgInfo other_user_notify_info;

    public Integer drawable_direction;

    public String drawable_url;

    public Builder() {
      // Starts with an empty mutable list because decode adds tag-1 elements directly to this
      // field instead of calling the setter.
      appoint_user_system_notify_infos = Internal.newMutableList();
    }

    public Builder appoint_user_system_notify_infos(List<AppointUserSystemNotifyInfo> appoint_user_system_notify_infos) {
      // Null elements are checked here, at set time. The list itself is stored as given, so
      // elements the caller adds to it before build are included.
      Internal.checkElementsNotNull(appoint_user_system_notify_infos);
      this.appoint_user_system_notify_infos = appoint_user_system_notify_infos;
      return this;
    }

    public Builder other_user_notify_info(ReplaceMsgInfo other_user_notify_info) {
      this.other_user_notify_info = other_user_notify_info;
      return this;
    }

    public Builder drawable_direction(Integer drawable_direction) {
      this.drawable_direction = drawable_direction;
      return this;
    }

    public Builder drawable_url(String drawable_url) {
      this.drawable_url = drawable_url;
      return this;
    }

    @Override
    public SystemNotifyInfo build() {
      return new SystemNotifyInfo(appoint_user_system_notify_infos, other_user_notify_info, drawable_direction, drawable_url, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SystemNotifyInfo extends ProtoAdapter<SystemNotifyInfo> {
    ProtoAdapter_SystemNotifyInfo() {
      // LENGTH_DELIMITED because an embedded message of this type is written as a length prefix
      // followed by its field bytes.
      super(FieldEncoding.LENGTH_DELIMITED, SystemNotifyInfo.class);
    }

    @Override
    public int encodedSize(SystemNotifyInfo value) {
      // Must equal the number of bytes encode writes: the tagged size of each present field plus
      // the raw unknown-field bytes, which encode appends unchanged.
      return AppointUserSystemNotifyInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.appoint_user_system_notify_infos)
          + (value.other_user_notify_info != null ? ReplaceMsgInfo.ADAPTER.encodedSizeWithTag(2, value.other_user_notify_info) : 0)
          + (value.drawable_direction != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.drawable_direction) : 0)
          + (value.drawable_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.drawable_url) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SystemNotifyInfo value) throws IOException {
      if (value.appoint_user_system_notify_infos != null) AppointUserSystemNotifyInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.appoint_user_system_notify_infos);
      if (value.other_user_notify_info != null) ReplaceMsgInfo.ADAPTER.encodeWithTag(writer, 2, value.other_user_notify_info);
      if (value.drawable_direction != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.drawable_direction);
      if (value.drawable_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.drawable_url);
      // Unknown fields are written after all known tags, so a re-encoded message may order them
      // differently from the input bytes.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SystemNotifyInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes opened by beginMessage are used up. If tag 2, 3 or 4
      // repeats, the later value overwrites the earlier one because those setters just assign.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.appoint_user_system_notify_infos.add(AppointUserSystemNotifyInfo.ADAPTER.decode(reader)); break;
          case 2: builder.other_user_notify_info(ReplaceMsgInfo.ADAPTER.decode(reader)); break;
          case 3: builder.drawable_direction(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.drawable_url(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognized tags are read with the raw adapter for their wire type and kept with
          // their tag, so encode can write them back.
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
    public SystemNotifyInfo redact(SystemNotifyInfo value) {
      Builder builder = value.newBuilder();
      // Redacts each list element and the nested ReplaceMsgInfo through their own adapters; the
      // direction and URL are kept unchanged.
      Internal.redactElements(builder.appoint_user_system_notify_infos, AppointUserSystemNotifyInfo.ADAPTER);
      if (builder.other_user_notify_info != null) builder.other_user_notify_info = ReplaceMsgInfo.ADAPTER.redact(builder.other_user_notify_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
