/*
 * Holds one video-call record as an immutable protobuf message with three uint32 values and a
 * repeated list of AppointUserTextInfo entries, and converts it to and from the protobuf wire
 * format with the Wire library. Instances come from the constructors or from Builder, whose
 * build() passes its fields and any collected unknown fields to the full constructor. The nested
 * adapter exposed as ADAPTER computes the encoded size, encodes, decodes and redacts; decode fills
 * a Builder tag by tag and then builds. Unknown tags met while decoding are kept as raw bytes, so
 * re-encoding a decoded message writes them back.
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

public final class VideoCallMsgInfo extends Message<VideoCallMsgInfo, VideoCallMsgInfo.Builder> {
  public static final ProtoAdapter<VideoCallMsgInfo> ADAPTER = new ProtoAdapter_VideoCallMsgInfo();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are only declared: neither constructor nor build() substitutes them, so an
   * unset field stays null and encode leaves it out.
   */
  public static final Integer DEFAULT_VIDEO_TYPE = 0;

  public static final Integer DEFAULT_NEED_SHOW_TIME = 0;

  public static final Integer DEFAULT_CALL_TIME = 0;

  /**
   * Held as a Java Integer, so a uint32 above 2147483647 decodes as a negative Integer with the
   * same 32 bits.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
  )
  public final Integer video_type;

  @WireField(
      adapter = "com.melvenex.iFOX.protobuf.AppointUserTextInfo#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 2
  )
  public final List<AppointUserTextInfo> send_show_msg;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 3
  )
  public final Integer need_show_time;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 4
  )
  public final Integer call_time;

  public VideoCallMsgInfo(Integer video_type, List<AppointUserTextInfo> send_show_msg, Integer need_show_time, Integer call_time) {
    this(video_type, send_show_msg, need_show_time, call_time, ByteString.EMPTY);
  }

  /**
   * Full constructor; unknownFields holds bytes for tags this class does not define, and encode
   * writes them back verbatim.
   */
  public VideoCallMsgInfo(Integer video_type, List<AppointUserTextInfo> send_show_msg, Integer need_show_time, Integer call_time, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.video_type = video_type;
    // Stores an unmodifiable copy, so later changes to the caller's list or a Builder's list never
    // reach this message.
    this.send_show_msg = Internal.immutableCopyOf("send_show_msg", send_show_msg);
    this.need_show_time = need_show_time;
    this.call_time = call_time;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.video_type = video_type;
    // Gives the builder its own mutable copy, so adding to builder.send_show_msg leaves this
    // message's list untouched.
    builder.send_show_msg = Internal.copyOf("send_show_msg", send_show_msg);
    builder.need_show_time = need_show_time;
    builder.call_time = call_time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VideoCallMsgInfo)) return false;
    VideoCallMsgInfo o = (VideoCallMsgInfo) other;
    // Unknown bytes take part in equality, so two messages with the same four fields but different
    // unrecognized data are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(video_type, o.video_type)
        && Internal.equals(send_show_msg, o.send_show_msg)
        && Internal.equals(need_show_time, o.need_show_time)
        && Internal.equals(call_time, o.call_time);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // hash that truly is 0 is recomputed on every call. Each step multiplies by 37 and adds the
    // next field: with unknown-field hash h, video_type 2, an empty list (hash 1) and the rest
    // null, the result is (((h*37+2)*37+1)*37)*37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (video_type != null ? video_type.hashCode() : 0);
      // A null list would add 1 rather than 0, but the constructor never leaves it null.
      result = result * 37 + (send_show_msg != null ? send_show_msg.hashCode() : 1);
      result = result * 37 + (need_show_time != null ? need_show_time.hashCode() : 0);
      result = result * 37 + (call_time != null ? call_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (video_type != null) builder.append(", video_type=").append(video_type);
    if (send_show_msg != null) builder.append(", send_show_msg=").append(send_show_msg);
    if (need_show_time != null) builder.append(", need_show_time=").append(need_show_time);
    if (call_time != null) builder.append(", call_time=").append(call_time);
    // Each present field adds a ", name=value" piece, and replace swaps the leading comma and
    // space for the class prefix; video_type 2 with an empty list gives
    // VideoCallMsgInfo{video_type=2, send_show_msg=[]}.
    return builder.replace(0, 2, "VideoCallMsgInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VideoCallMsgInfo, Builder> {
    public Integer video_type;

    public List<AppointUserTextInfo> send_show_msg;

    public Integer need_show_time;

    public Integer call_time;

    public Builder() {
      // Starts with an empty mutable list so decode can append repeated entries to it directly.
      send_show_msg = Internal.newMutableList();
    }

    public Builder video_type(Integer video_type) {
      this.video_type = video_type;
      return this;
    }

    public Builder send_show_msg(List<AppointUserTextInfo> send_show_msg) {
      // Rejects a list containing null elements, then keeps the caller's list itself; the copy is
      // made later by build().
      Internal.checkElementsNotNull(send_show_msg);
      this.send_show_msg = send_show_msg;
      return this;
    }

    public Builder need_show_time(Integer need_show_time) {
      this.need_show_time = need_show_time;
      return this;
    }

    public Builder call_time(Integer call_time) {
      this.call_time = call_time;
      return this;
    }

    @Override
    public VideoCallMsgInfo build() {
      return new VideoCallMsgInfo(video_type, send_show_msg, need_show_time, call_time, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VideoCallMsgInfo extends ProtoAdapter<VideoCallMsgInfo> {
    ProtoAdapter_VideoCallMsgInfo() {
      // Length-delimited wire type: when this message is nested in another, its bytes are written
      // behind a length prefix.
      super(FieldEncoding.LENGTH_DELIMITED, VideoCallMsgInfo.class);
    }

    @Override
    public int encodedSize(VideoCallMsgInfo value) {
      // Must total exactly the bytes encode writes. A null scalar adds nothing, the repeated
      // adapter adds one tagged, length-prefixed entry per element, and unknown bytes count at
      // their raw length; video_type 5 alone costs 2 bytes, one key byte and one varint byte.
      return (value.video_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.video_type) : 0)
          + AppointUserTextInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.send_show_msg)
          + (value.need_show_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.need_show_time) : 0)
          + (value.call_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.call_time) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VideoCallMsgInfo value) throws IOException {
      if (value.video_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.video_type);
      // After construction the list is never null; an empty list writes no bytes.
      if (value.send_show_msg != null) AppointUserTextInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.send_show_msg);
      if (value.need_show_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.need_show_time);
      if (value.call_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.call_time);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VideoCallMsgInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads keys until nextTag returns -1 at the end of this message's bounds.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.video_type(ProtoAdapter.UINT32.decode(reader)); break;
          // Each occurrence of tag 2 appends one element, so entries keep their wire order; the
          // scalar tags overwrite instead, so the last value read wins.
          case 2: builder.send_show_msg.add(AppointUserTextInfo.ADAPTER.decode(reader)); break;
          case 3: builder.need_show_time(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.call_time(ProtoAdapter.UINT32.decode(reader)); break;
          // For an unrecognized tag, the value is read with the raw adapter for its wire type and
          // stored as an unknown field rather than dropped.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must get the token from beginMessage to close the nested bounds before building.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public VideoCallMsgInfo redact(VideoCallMsgInfo value) {
      Builder builder = value.newBuilder();
      // Redacts each list element through its own adapter and drops unknown bytes; the uint32
      // fields are kept unchanged.
      Internal.redactElements(builder.send_show_msg, AppointUserTextInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
