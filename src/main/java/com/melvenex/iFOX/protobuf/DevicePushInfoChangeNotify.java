/*
 * Wraps a list of PushDeviceInfo messages in a Wire protobuf message under repeated tag 1. The
 * message keeps an immutable list, while its Builder works on a mutable one. Decode appends each
 * element it reads to the builder's list, and newBuilder hands out a mutable copy. Encoding writes
 * each element as its own tag-1 record through PushDeviceInfo.ADAPTER, followed by any retained
 * unknown bytes.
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

public final class DevicePushInfoChangeNotify extends Message<DevicePushInfoChangeNotify, DevicePushInfoChangeNotify.Builder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<DevicePushInfoChangeNotify> ADAPTER = new ProtoAdapter_DevicePushInfoChangeNotify();

    @WireField(
            tag = 1,
            adapter = "com.melvenex.iFOX.protobuf.PushDeviceInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<PushDeviceInfo> device_infos;

    public DevicePushInfoChangeNotify(List<PushDeviceInfo> device_infos) {
        this(device_infos, ByteString.EMPTY);
    }

    public DevicePushInfoChangeNotify(List<PushDeviceInfo> device_infos, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Keeps the immutable copy made by Internal.immutableCopyOf, so later changes to the list
        // passed in do not show through this message.
        this.device_infos = Internal.immutableCopyOf("device_infos", device_infos);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Gives the builder a mutable copy, so adding to or clearing builder.device_infos leaves
        // this message unchanged.
        builder.device_infos = Internal.copyOf("device_infos", device_infos);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DevicePushInfoChangeNotify)) return false;
        DevicePushInfoChangeNotify o = (DevicePushInfoChangeNotify) other;
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(device_infos, o.device_infos);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // A null list would add 1 rather than 0; otherwise the list's own hash, built from
            // each element's hashCode, is folded in.
            result = result * 37 + (device_infos != null ? device_infos.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The list prints through its own toString, so an empty list still appears, as
        // "DevicePushInfoChangeNotify{device_infos=[]}".
        if (device_infos != null) builder.append(", device_infos=").append(device_infos);
        return builder.replace(0, 2, "DevicePushInfoChangeNotify{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<DevicePushInfoChangeNotify, Builder> {
        public List<PushDeviceInfo> device_infos;

        public Builder() {
            // Starts with an empty mutable list so decode can append to it directly without
            // calling the setter.
            device_infos = Internal.newMutableList();
        }

        public Builder device_infos(List<PushDeviceInfo> device_infos) {
            // Rejects a list that holds null elements, then stores that list itself rather than a
            // copy; the copy is made when the message is built.
            Internal.checkElementsNotNull(device_infos);
            this.device_infos = device_infos;
            return this;
        }

        @Override
        public DevicePushInfoChangeNotify build() {
            return new DevicePushInfoChangeNotify(device_infos, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_DevicePushInfoChangeNotify extends ProtoAdapter<DevicePushInfoChangeNotify> {
        ProtoAdapter_DevicePushInfoChangeNotify() {
            super(FieldEncoding.LENGTH_DELIMITED, DevicePushInfoChangeNotify.class);
        }

        @Override
        public int encodedSize(DevicePushInfoChangeNotify value) {
            int size = 0;
            // Adds tag, length prefix and encoded size for every element; an empty list adds
            // nothing.
            size += PushDeviceInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.device_infos);
            size += value.unknownFields().size();
            return size;
        }

        @Override
        public void encode(ProtoWriter writer, DevicePushInfoChangeNotify value) throws IOException {
            if (value.device_infos != null) PushDeviceInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.device_infos);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DevicePushInfoChangeNotify decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // Each tag-1 record appends one element, so the list keeps the order in which
                    // elements appear on the wire.
                    case 1: builder.device_infos.add(PushDeviceInfo.ADAPTER.decode(reader)); break;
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
        public DevicePushInfoChangeNotify redact(DevicePushInfoChangeNotify value) {
            Builder builder = value.newBuilder();
            // Replaces each element in the builder's list with its redacted form from
            // PushDeviceInfo.ADAPTER, then drops this message's unknown fields.
            Internal.redactElements(builder.device_infos, PushDeviceInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
