/*
 * Carries a response made of an unsigned result_code, a result_string, a list of MsgInfo entries
 * and opaque attach_data, and converts it to and from protocol buffer bytes through Wire. Decoding
 * runs through the nested adapter into a Builder, which then calls the full constructor.
 * newBuilder hands the same values back to a fresh Builder for editing. The MsgInfo list is the
 * only repeated field: the adapter reads it one element at a time and writes it with
 * MsgInfo.ADAPTER.asRepeated(), leaving each nested message's encoding to MsgInfo.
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

/**
 * Response file list information
 */
public final class UserGetFileListInfoAns extends Message<UserGetFileListInfoAns, UserGetFileListInfoAns.Builder> {
  public static final ProtoAdapter<UserGetFileListInfoAns> ADAPTER = new ProtoAdapter_UserGetFileListInfoAns();

  private static final long serialVersionUID = 0L;

  /**
   * build and decode never apply these defaults, so an absent result_code or result_string is left
   * null.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Result code
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
  )
  public final Integer result_code;

  /**
   * Result string
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String result_string;

  /**
   * Message information list
   */
  @WireField(
      adapter = "com.melvenex.iFOX.protobuf.MsgInfo#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 3
  )
  public final List<MsgInfo> msg_infos;

  /**
   * Attached data
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 32
  )
  public final ByteString attach_data;

  public UserGetFileListInfoAns(Integer result_code, String result_string,
      List<MsgInfo> msg_infos, ByteString attach_data) {
    this(result_code, result_string, msg_infos, attach_data, ByteString.EMPTY);
  }

  public UserGetFileListInfoAns(Integer result_code, String result_string,
      List<MsgInfo> msg_infos, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.msg_infos = Internal.immutableCopyOf("msg_infos", msg_infos);
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.msg_infos = Internal.copyOf("msg_infos", msg_infos);
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserGetFileListInfoAns)) return false;
    UserGetFileListInfoAns o = (UserGetFileListInfoAns) other;
    // Lists compare element by element in order, so two responses holding the same MsgInfo entries
    // in a different order are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(msg_infos, o.msg_infos)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // A value of 0 marks the cache as empty, so a message whose real hash is 0 recomputes it on
    // every call.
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
    // Each non-null field adds ", name=value". The list is printed through its own toString, and
    // so through each MsgInfo's.
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (msg_infos != null) builder.append(", msg_infos=").append(msg_infos);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    return builder.replace(0, 2, "UserGetFileListInfoAns{").append('}').toString();
  }

  private static final class ProtoAdapter_UserGetFileListInfoAns extends ProtoAdapter<UserGetFileListInfoAns> {
    ProtoAdapter_UserGetFileListInfoAns() {
      super(FieldEncoding.LENGTH_DELIMITED, UserGetFileListInfoAns.class);
    }

    @Override
    public int encodedSize(UserGetFileListInfoAns value) {
      // The repeated adapter sums one tagged record per element, each sized by MsgInfo.ADAPTER, so
      // an empty list contributes 0 bytes.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + MsgInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.msg_infos)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGetFileListInfoAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      // Each MsgInfo is written as its own tag-3 record in list order, and decode's per-element
      // add() restores that order.
      if (value.msg_infos != null) MsgInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.msg_infos);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGetFileListInfoAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-3 record appends one decoded MsgInfo, so the list grows in wire order. This
          // relies on the Builder constructor having already created the list.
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
    public UserGetFileListInfoAns redact(UserGetFileListInfoAns value) {
      Builder builder = value.newBuilder();
      // Unlike the plain fields, the nested MsgInfo elements are passed through their own
      // adapter's redact before the unknown fields here are cleared.
      Internal.redactElements(builder.msg_infos, MsgInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<UserGetFileListInfoAns, Builder> {
    public Integer result_code;

    public String result_string;

    public List<MsgInfo> msg_infos;

    public ByteString attach_data;

    public Builder() {
      // Starting with an empty mutable list lets decode append with add(), and lets build() run
      // even when the list is never set.
      msg_infos = Internal.newMutableList();
    }

    /**
     * Result code
     */
    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    /**
     * Result string
     */
    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    /**
     * Message information list
     */
    public Builder msg_infos(List<MsgInfo> msg_infos) {
      // This rejects a list that contains a null element. The caller's list object itself is
      // stored, so changes made to it before build() still reach the message.
      Internal.checkElementsNotNull(msg_infos);
      this.msg_infos = msg_infos;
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
    public UserGetFileListInfoAns build() {
      // buildUnknownFields returns what addUnknownField collected during decode, or what
      // newBuilder carried over from an existing message.
      return new UserGetFileListInfoAns(result_code, result_string, msg_infos, attach_data, buildUnknownFields());
    }
  }
}
