/*
 * Immutable protobuf message of three optional unsigned 32-bit numbers under tags 1 to 3 plus raw
 * bytes under tag 32, read and written with the Wire library. A Builder collects values, set by
 * hand or by ADAPTER.decode as it walks the tags, and build freezes them together with any
 * unknown-field bytes; newBuilder goes the other way for edits. encodedSize and encode visit the
 * same non-null fields in the same tag order and then the unknown bytes, which keeps the computed
 * size equal to the bytes written. The hash is cached after its first computation, and since every
 * field is final it cannot go stale.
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

public final class VideoCallActionUploadReq extends Message<VideoCallActionUploadReq, VideoCallActionUploadReq.Builder> {
  public static final ProtoAdapter<VideoCallActionUploadReq> ADAPTER = new ProtoAdapter_VideoCallActionUploadReq();

  private static final long serialVersionUID = 0L;

  /**
   * These are zero values for the numeric fields, but decode leaves a missing tag as null and does
   * not fill these in.
   */
  public static final Integer DEFAULT_ACTION_TYPE = 0;

  public static final Integer DEFAULT_VIDEO_TYPE = 0;

  public static final Integer DEFAULT_TALK_UID = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 类型
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer action_type;

  /**
   * 拨打类型
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer video_type;

  /**
   * 呼叫UID
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer talk_uid;

  /**
   * The bytes pass through unchanged; tag 32 needs a two-byte key (32<<3|2 = 258), while tags 1 to
   * 3 need one byte each.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public VideoCallActionUploadReq(Integer action_type, Integer video_type, Integer talk_uid, ByteString attach_data) {
    this(action_type, video_type, talk_uid, attach_data, ByteString.EMPTY);
  }

  /**
   * References are stored as given; a null field is left out when encoding, and unknownFields is
   * appended after the known fields.
   */
  public VideoCallActionUploadReq(Integer action_type, Integer video_type, Integer talk_uid, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.action_type = action_type;
    this.video_type = video_type;
    this.talk_uid = talk_uid;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.action_type = action_type;
    builder.video_type = video_type;
    builder.talk_uid = talk_uid;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VideoCallActionUploadReq)) return false;
    VideoCallActionUploadReq o = (VideoCallActionUploadReq) other;
    // Unknown bytes are compared first, then each field with the null-safe Internal.equals, so a
    // message with extra unknown tags never equals one without them.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(action_type, o.action_type)
        && Internal.equals(video_type, o.video_type)
        && Internal.equals(talk_uid, o.talk_uid)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Each field is folded in with multiplier 37 in declaration order, and overflow just wraps;
      // with unknown hash u and only talk_uid 5 set, the result is ((u*37*37*37)+5)*37.
      result = unknownFields().hashCode();
      result = result * 37 + (action_type != null ? action_type.hashCode() : 0);
      result = result * 37 + (video_type != null ? video_type.hashCode() : 0);
      result = result * 37 + (talk_uid != null ? talk_uid.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (action_type != null) builder.append(", action_type=").append(action_type);
    if (video_type != null) builder.append(", video_type=").append(video_type);
    if (talk_uid != null) builder.append(", talk_uid=").append(talk_uid);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // If all four fields are null the buffer is empty, replace clamps its end to 0, and the output
    // is VideoCallActionUploadReq{}.
    return builder.replace(0, 2, "VideoCallActionUploadReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VideoCallActionUploadReq, Builder> {
    public Integer action_type;

    public Integer video_type;

    public Integer talk_uid;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 类型
     */
    public Builder action_type(Integer action_type) {
      this.action_type = action_type;
      return this;
    }

    /**
     * 拨打类型
     */
    public Builder video_type(Integer video_type) {
      this.video_type = video_type;
      return this;
    }

    /**
     * 呼叫UID
     */
    public Builder talk_uid(Integer talk_uid) {
      this.talk_uid = talk_uid;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public VideoCallActionUploadReq build() {
      return new VideoCallActionUploadReq(action_type, video_type, talk_uid, attach_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VideoCallActionUploadReq extends ProtoAdapter<VideoCallActionUploadReq> {
    ProtoAdapter_VideoCallActionUploadReq() {
      super(FieldEncoding.LENGTH_DELIMITED, VideoCallActionUploadReq.class);
    }

    @Override
    public int encodedSize(VideoCallActionUploadReq value) {
      // Example: action_type 1, video_type 2 and talk_uid 300 take one key byte each; 1 and 2 fit
      // in one varint byte and 300 needs two, giving 2+2+3 = 7 bytes before attach_data and the
      // unknown bytes.
      return (value.action_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.action_type) : 0)
          + (value.video_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.video_type) : 0)
          + (value.talk_uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.talk_uid) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VideoCallActionUploadReq value) throws IOException {
      if (value.action_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.action_type);
      if (value.video_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.video_type);
      if (value.talk_uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.talk_uid);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VideoCallActionUploadReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks this message's length-limited span, and endMessage(token) must run after
      // the loop so that reading continues correctly in any enclosing message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A negative Integer here means the uint32 on the wire was above 2147483647; a repeated
          // tag overwrites the earlier value.
          case 1: builder.action_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.video_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.talk_uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unknown tag is read with the raw adapter for its wire type and kept, so later
            // encoding writes it back.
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
    public VideoCallActionUploadReq redact(VideoCallActionUploadReq value) {
      // No field is marked for redaction, so all four values stay and only the unknown bytes are
      // dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
