/*
 * Carries a voice message's URL string and a uint32 value as an immutable protobuf message, and
 * converts it to and from the protobuf wire format through the Wire library. Instances come from
 * the constructors or from Builder, whose build() passes both fields plus any collected unknown
 * fields to the full constructor. ADAPTER sizes, writes, reads and redacts messages. Decode fills
 * a Builder tag by tag and keeps unrecognized tags as raw bytes, which encode later writes back.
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

public final class VoiceMsgInfo extends Message<VoiceMsgInfo, VoiceMsgInfo.Builder> {
  public static final ProtoAdapter<VoiceMsgInfo> ADAPTER = new ProtoAdapter_VoiceMsgInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied anywhere in this code; an unset field stays null and is left out of the encoding.
   */
  public static final String DEFAULT_VOICE_URL = "";

  public static final Integer DEFAULT_VOICE_TIME = 0;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
  )
  public final String voice_url;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 2
  )
  public final Integer voice_time;

  public VoiceMsgInfo(String voice_url, Integer voice_time) {
    this(voice_url, voice_time, ByteString.EMPTY);
  }

  /**
   * Stores both values as given; a null value means the field is absent.
   */
  public VoiceMsgInfo(String voice_url, Integer voice_time, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.voice_url = voice_url;
    this.voice_time = voice_time;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.voice_url = voice_url;
    builder.voice_time = voice_time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VoiceMsgInfo)) return false;
    VoiceMsgInfo o = (VoiceMsgInfo) other;
    // Two messages are equal only if their unknown bytes also match.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(voice_url, o.voice_url)
        && Internal.equals(voice_time, o.voice_time);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, with 0 as the not-yet-computed mark,
    // so a true hash of 0 is recomputed on every call; for example, unknown-field hash h,
    // voice_url null and voice_time 5 give (h*37+0)*37+5.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (voice_url != null ? voice_url.hashCode() : 0);
      result = result * 37 + (voice_time != null ? voice_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (voice_url != null) builder.append(", voice_url=").append(voice_url);
    if (voice_time != null) builder.append(", voice_time=").append(voice_time);
    // With both fields null the buffer is empty, and replace still produces VoiceMsgInfo{}.
    return builder.replace(0, 2, "VoiceMsgInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VoiceMsgInfo, Builder> {
    public String voice_url;

    public Integer voice_time;

    public Builder() {
    }

    /**
     * Setters return the builder for chaining; passing null clears the field.
     */
    public Builder voice_url(String voice_url) {
      this.voice_url = voice_url;
      return this;
    }

    public Builder voice_time(Integer voice_time) {
      this.voice_time = voice_time;
      return this;
    }

    @Override
    public VoiceMsgInfo build() {
      return new VoiceMsgInfo(voice_url, voice_time, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VoiceMsgInfo extends ProtoAdapter<VoiceMsgInfo> {
    ProtoAdapter_VoiceMsgInfo() {
      // Length-delimited wire type: when nested in another message, the bytes are written behind a
      // length prefix.
      super(FieldEncoding.LENGTH_DELIMITED, VoiceMsgInfo.class);
    }

    @Override
    public int encodedSize(VoiceMsgInfo value) {
      // Must match what encode writes; null fields add nothing, and voice_time 5 alone is 2 bytes,
      // one key byte and one varint byte.
      return (value.voice_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.voice_url) : 0)
          + (value.voice_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.voice_time) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VoiceMsgInfo value) throws IOException {
      if (value.voice_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.voice_url);
      if (value.voice_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.voice_time);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VoiceMsgInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads keys until -1 marks the end of this message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats, the later value overwrites the earlier one, so the last value read
          // wins.
          case 1: builder.voice_url(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.voice_time(ProtoAdapter.UINT32.decode(reader)); break;
          // Values for unknown tags are read raw by their wire type and kept on the builder.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must receive the token from beginMessage to close this message's bounds.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public VoiceMsgInfo redact(VoiceMsgInfo value) {
      // Only the unknown bytes are dropped; both fields survive because neither is marked for
      // redaction.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
