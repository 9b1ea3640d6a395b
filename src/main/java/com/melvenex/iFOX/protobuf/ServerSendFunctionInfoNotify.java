/*
 * Holds a server notification carrying a list of FunctionItemInfo entries (repeated tag 1) and an
 * opaque attach_data byte field (tag 32), encoded and decoded in protobuf wire format through
 * ADAPTER. The built message keeps an immutable copy of the list. Builder keeps a mutable list
 * that decode appends to, one element per tag 1 occurrence, in wire order. newBuilder() hands back
 * a fresh mutable copy, so edits to a builder never reach the message it came from, and unknown
 * tags are kept on decode and written back after the known fields.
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
 * Server发给Client功能信息的通知
 */
public final class ServerSendFunctionInfoNotify extends Message<ServerSendFunctionInfoNotify, ServerSendFunctionInfoNotify.Builder> {
  public static final ProtoAdapter<ServerSendFunctionInfoNotify> ADAPTER = new ProtoAdapter_ServerSendFunctionInfoNotify();

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Repeated message elements are each written as their own tag 1 record; an empty list writes
   * nothing, and decoding such bytes yields an empty list.
   */
  @WireField(
      adapter = "com.melvenex.iFOX.protobuf.FunctionItemInfo#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 1
  )
  public final List<FunctionItemInfo> function_item_infos;

  /**
   * 扩展字段
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 32
  )
  public final ByteString attach_data;

  public ServerSendFunctionInfoNotify(List<FunctionItemInfo> function_item_infos, ByteString attach_data) {
    this(function_item_infos, attach_data, ByteString.EMPTY);
  }

  /**
   * The list is stored as an immutable copy, so later changes to the caller's list do not reach
   * this message.
   */
  public ServerSendFunctionInfoNotify(List<FunctionItemInfo> function_item_infos, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.function_item_infos = Internal.immutableCopyOf("function_item_infos", function_item_infos);
    this.attach_data = attach_data;
  }

  /**
   * The builder gets its own mutable copy of the list, so adding or removing items there leaves
   * this message unchanged.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.function_item_infos = Internal.copyOf("function_item_infos", function_item_infos);
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ServerSendFunctionInfoNotify)) return false;
    ServerSendFunctionInfoNotify o = (ServerSendFunctionInfoNotify) other;
    // Lists compare element by element in order, so the same items in a different order make the
    // messages unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(function_item_infos, o.function_item_infos)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (function_item_infos != null ? function_item_infos.hashCode() : 1);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (function_item_infos != null) builder.append(", function_item_infos=").append(function_item_infos);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    return builder.replace(0, 2, "ServerSendFunctionInfoNotify{").append('}').toString();
  }

  private static final class ProtoAdapter_ServerSendFunctionInfoNotify extends ProtoAdapter<ServerSendFunctionInfoNotify> {
    ProtoAdapter_ServerSendFunctionInfoNotify() {
      super(FieldEncoding.LENGTH_DELIMITED, ServerSendFunctionInfoNotify.class);
    }

    /**
     * Example: two items whose own encoded size is 4 bytes each add 2 × (1 key byte + 1 length
     * byte + 4) = 12 bytes, before attach_data and unknown bytes.
     */
    @Override
    public int encodedSize(ServerSendFunctionInfoNotify value) {
      return FunctionItemInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.function_item_infos)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ServerSendFunctionInfoNotify value) throws IOException {
      if (value.function_item_infos != null) FunctionItemInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.function_item_infos);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ServerSendFunctionInfoNotify decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag 1 appends one decoded item to the builder's list, so duplicates and wire
          // order are preserved.
          case 1: builder.function_item_infos.add(FunctionItemInfo.ADAPTER.decode(reader)); break;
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
    public ServerSendFunctionInfoNotify redact(ServerSendFunctionInfoNotify value) {
      Builder builder = value.newBuilder();
      // Redacts each element in place on the builder's copy of the list using FunctionItemInfo's
      // adapter, then drops the unknown fields; attach_data is kept.
      Internal.redactElements(builder.function_item_infos, FunctionItemInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ServerSendFunctionInfoNotify, Builder> {
    public List<FunctionItemInfo> function_item_infos;

    /**
     * 扩展字段
     */
    public ByteString attach_data;

    public Builder() {
      // Starts with an empty mutable list so that decode can append to it straight away.
      function_item_infos = Internal.newMutableList();
    }

    /**
     * Checks the elements for null, then stores the caller's list itself, so edits to that list
     * before build() show up in the built message.
     */
    public Builder function_item_infos(List<FunctionItemInfo> function_item_infos) {
      Internal.checkElementsNotNull(function_item_infos);
      this.function_item_infos = function_item_infos;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    /**
     * Takes an immutable copy of the current list, so the builder can keep changing afterwards
     * without affecting this message.
     */
    @Override
    public ServerSendFunctionInfoNotify build() {
      return new ServerSendFunctionInfoNotify(function_item_infos, attach_data, super.buildUnknownFields());
    }
  }
}
