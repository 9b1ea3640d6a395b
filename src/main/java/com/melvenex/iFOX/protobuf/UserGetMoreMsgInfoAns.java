/*
 * Holds an answer made of a numeric result code, a result text, a list of MsgInfo entries and an
 * opaque byte payload, and converts it to and from protobuf wire bytes with the Wire library. The
 * private adapter decodes by reading tags one at a time into a Builder and then calling build. It
 * encodes each non-null field in tag order, followed by any preserved unknown fields. Messages are
 * immutable; newBuilder copies one back into a mutable Builder, and encodedSize, encode and decode
 * must agree on the same four tags for round trips to hold.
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

public final class UserGetMoreMsgInfoAns extends Message<UserGetMoreMsgInfoAns, UserGetMoreMsgInfoAns.Builder> {
  /**
   * The single codec for this type; the constructor passes it to the Message base class, so every
   * instance serializes through it.
   */
  public static final ProtoAdapter<UserGetMoreMsgInfoAns> ADAPTER = new ProtoAdapter_UserGetMoreMsgInfoAns();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing here applies this default: an absent result_code stays null, and callers have to fall
   * back to the value themselves.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Unsigned 32-bit on the wire but held in a Java Integer, so values above Integer.MAX_VALUE read
   * as negative.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
  )
  public final Integer result_code;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String result_string;

  @WireField(
      adapter = "com.melvenex.iFOX.protobuf.MsgInfo#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 3
  )
  public final List<MsgInfo> msg_infos;

  /**
   * Field number 32 needs a two-byte key on the wire, since (32 << 3) | 2 = 258 exceeds the 127
   * one varint byte holds; tags 1 to 3 need one byte.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 32
  )
  public final ByteString attach_data;

  public UserGetMoreMsgInfoAns(Integer result_code, String result_string, List<MsgInfo> msg_infos, ByteString attach_data) {
    this(result_code, result_string, msg_infos, attach_data, ByteString.EMPTY);
  }

  public UserGetMoreMsgInfoAns(Integer result_code, String result_string, List<MsgInfo> msg_infos, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    // The message gets its own unmodifiable list, so later changes to the Builder's or caller's
    // list cannot alter a built answer.
    this.msg_infos = Internal.immutableCopyOf("msg_infos", msg_infos);
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    // A mutable copy lets the Builder add or remove entries without touching this message's list.
    builder.msg_infos = Internal.copyOf("msg_infos", msg_infos);
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserGetMoreMsgInfoAns)) return false;
    UserGetMoreMsgInfoAns o = (UserGetMoreMsgInfoAns) other;
    // Unknown fields count toward equality, so two answers with equal known fields but different
    // preserved unknown data are unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(msg_infos, o.msg_infos)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose hash really is 0 is recomputed, to the same value, on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (msg_infos != null ? msg_infos.hashCode() : 1);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (msg_infos != null) builder.append(", msg_infos=").append(msg_infos);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each present field was appended with a leading ", ", and replace(0, 2, ...) swaps the first
    // one for the class name; result_code 0 with an empty list gives
    // "UserGetMoreMsgInfoAns{result_code=0, msg_infos=[]}".
    return builder.replace(0, 2, "UserGetMoreMsgInfoAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserGetMoreMsgInfoAns, Builder> {
    public Integer result_code;

    public String result_string;

    public List<MsgInfo> msg_infos;

    public ByteString attach_data;

    public Builder() {
      // Starts with an empty mutable list so decode can append tag-3 entries straight to it.
      msg_infos = Internal.newMutableList();
    }

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    /**
     * Rejects a list holding null elements, then keeps the caller's list itself; the copy happens
     * only in build.
     */
    public Builder msg_infos(List<MsgInfo> msg_infos) {
      Internal.checkElementsNotNull(msg_infos);
      this.msg_infos = msg_infos;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserGetMoreMsgInfoAns build() {
      return new UserGetMoreMsgInfoAns(result_code, result_string, msg_infos, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserGetMoreMsgInfoAns extends ProtoAdapter<UserGetMoreMsgInfoAns> {
    ProtoAdapter_UserGetMoreMsgInfoAns() {
      super(FieldEncoding.LENGTH_DELIMITED, UserGetMoreMsgInfoAns.class);
    }

    @Override
    public int encodedSize(UserGetMoreMsgInfoAns value) {
      // Must equal the bytes encode writes: one term per non-null field, the repeated field's size
      // for all entries (zero when empty), plus the raw unknown-field bytes.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + MsgInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.msg_infos)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGetMoreMsgInfoAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.msg_infos != null) MsgInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.msg_infos);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields go back out raw after the known ones, so data under unrecognized tags
      // survives a decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGetMoreMsgInfoAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up; a repeated scalar tag overwrites
      // the earlier value, so the last one wins, while each tag 3 appends an entry.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.msg_infos.add(MsgInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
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
    public UserGetMoreMsgInfoAns redact(UserGetMoreMsgInfoAns value) {
      Builder builder = value.newBuilder();
      // Each MsgInfo is swapped for its own redacted form, unknown fields are dropped, and the
      // scalar fields, which carry no redaction marker, are kept.
      Internal.redactElements(builder.msg_infos, MsgInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
