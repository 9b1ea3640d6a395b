/*
 * Holds an immutable answer with a result code, a result text, a list of SwitchOfSystem
 * sub-messages and opaque attached bytes, and converts it to and from protobuf. Each list element
 * is encoded and decoded by SwitchOfSystem.ADAPTER as a nested length-delimited record under tag
 * 3, so this adapter delegates one level down per element. Builders and decode both end in the
 * five-argument constructor, which freezes the list, while newBuilder returns mutable state for
 * edits. Unknown tags read during decode are kept and written after the known fields.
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
 * 获取系统参数，响应
 */
public final class ClientGetSystemSwitchAns extends Message<ClientGetSystemSwitchAns, ClientGetSystemSwitchAns.Builder> {
    public static final ProtoAdapter<ClientGetSystemSwitchAns> ADAPTER = new ProtoAdapter_ClientGetSystemSwitchAns();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are not applied by decode or build, so an absent result code or text stays
     * null.
     */
    public static final Integer DEFAULT_RESULT_CODE = Integer.valueOf(0);

    public static final String DEFAULT_RESULT_STRING = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * 结果码
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result_code;

    /**
     * 结果解释
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String result_string;

    /**
     * 系统开关列表
     */
    @WireField(
            tag = 3,
            adapter = "com.melvenex.iFOX.protobuf.SwitchOfSystem#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<SwitchOfSystem> switch_of_system;

    /**
     * 附加数据
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    /**
     * Used for locally built messages, so it carries no unknown fields.
     */
    public ClientGetSystemSwitchAns(Integer result_code, String result_string, List<SwitchOfSystem> switch_of_system, ByteString attach_data) {
        this(result_code, result_string, switch_of_system, attach_data, ByteString.EMPTY);
    }

    public ClientGetSystemSwitchAns(Integer result_code, String result_string, List<SwitchOfSystem> switch_of_system, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        // Freezing the list here means later edits to the builder's or caller's list do not change
        // this message.
        this.switch_of_system = Internal.immutableCopyOf("switch_of_system", switch_of_system);
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        // A mutable copy for the builder, so edits there leave this message's list intact.
        builder.switch_of_system = Internal.copyOf("switch_of_system", switch_of_system);
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ClientGetSystemSwitchAns)) return false;
        ClientGetSystemSwitchAns o = (ClientGetSystemSwitchAns) other;
        // Element lists compare in order, so the same switches in a different order are not equal;
        // unknown bytes count as well.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(switch_of_system, o.switch_of_system)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // A cache where 0 means not yet computed; the list's hash depends on each SwitchOfSystem
        // element and on their order.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (switch_of_system != null ? switch_of_system.hashCode() : 1);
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
        if (switch_of_system != null) builder.append(", switch_of_system=").append(switch_of_system);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Replacing the leading ", " with the class name turns ", result_code=0,
        // switch_of_system=[]" into "ClientGetSystemSwitchAns{result_code=0,
        // switch_of_system=[]}".
        return builder.replace(0, 2, "ClientGetSystemSwitchAns{").append('}').toString();
    }

    private static final class ProtoAdapter_ClientGetSystemSwitchAns extends ProtoAdapter<ClientGetSystemSwitchAns> {
        ProtoAdapter_ClientGetSystemSwitchAns() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientGetSystemSwitchAns.class);
        }

        @Override
        public int encodedSize(ClientGetSystemSwitchAns value) {
            // Must match encode byte for byte; each list element costs one tag byte plus a length
            // varint plus the element's own encoded size, and an empty list costs nothing.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + SwitchOfSystem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.switch_of_system)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ClientGetSystemSwitchAns value) throws IOException {
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            // Each element is written as its own tag 3 record rather than one packed block, since
            // elements are messages.
            if (value.switch_of_system != null) SwitchOfSystem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.switch_of_system);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ClientGetSystemSwitchAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop runs until nextTag returns -1; scalar tags seen twice keep the last value.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    // Each tag 3 record decodes as one whole SwitchOfSystem and is appended, so
                    // three records give a three-element list in wire order.
                    case 3: builder.switch_of_system.add(SwitchOfSystem.ADAPTER.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    // Tags this class does not define are read by wire type and kept, so
                    // re-encoding writes them back.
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
        public ClientGetSystemSwitchAns redact(ClientGetSystemSwitchAns value) {
            Builder builder = value.newBuilder();
            // Passes each element through SwitchOfSystem.ADAPTER's own redaction before the
            // unknown fields here are cleared; the scalar fields are kept.
            Internal.redactElements(builder.switch_of_system, SwitchOfSystem.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ClientGetSystemSwitchAns, Builder> {
        public Integer result_code;

        public String result_string;

        public List<SwitchOfSystem> switch_of_system;

        public ByteString attach_data;

        public Builder() {
            // Starts empty and mutable so decode can append and build works without the setter.
            switch_of_system = Internal.newMutableList();
        }

        /**
         * 结果码
         */
        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        /**
         * 结果解释
         */
        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        /**
         * 系统开关列表
         */
        public Builder switch_of_system(List<SwitchOfSystem> switch_of_system) {
            // Rejects a list with null elements; the list is stored by reference until build
            // copies it.
            Internal.checkElementsNotNull(switch_of_system);
            this.switch_of_system = switch_of_system;
            return this;
        }

        /**
         * 附加数据
         */
        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public ClientGetSystemSwitchAns build() {
            // Builds a new immutable message each call, so the builder stays reusable.
            return new ClientGetSystemSwitchAns(result_code, result_string, switch_of_system, attach_data, buildUnknownFields());
        }
    }
}
