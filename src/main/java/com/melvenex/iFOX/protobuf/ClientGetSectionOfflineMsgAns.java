/*
 * Holds a reply carrying a result code and text, three unsigned 64-bit counters about unreceived
 * messages, a repeated list of MsgInfo entries and opaque attached bytes, as an immutable Wire
 * protobuf message. Instances come from the nested Builder, filled either by callers or by the
 * adapter's decode, and the constructor freezes the list into an unmodifiable copy. The static
 * ADAPTER turns instances into protobuf wire bytes and back. Unrecognized fields met while
 * decoding are kept as unknown fields and written back after the known ones, so a
 * decode-then-encode round trip keeps them.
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

public final class ClientGetSectionOfflineMsgAns extends Message<ClientGetSectionOfflineMsgAns, ClientGetSectionOfflineMsgAns.Builder> {
    /**
     * Single shared codec for this type; the constructor hands it to the Message base class, while
     * the nested list elements are handled by MsgInfo's own ADAPTER.
     */
    public static final ProtoAdapter<ClientGetSectionOfflineMsgAns> ADAPTER = new ProtoAdapter_ClientGetSectionOfflineMsgAns();

    /**
     * Defaults for the optional fields; the constructor and decode leave absent fields null rather
     * than filling these in, and encode simply skips null fields.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final Long DEFAULT_UN_RECEIVED_MSG_TOTAL_NUM = 0L;

    public static final Long DEFAULT_UN_RECEIVED_MSG_ID_MAX = 0L;

    public static final Long DEFAULT_UN_RECEIVED_MSG_ID_MIN = 0L;

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    /**
     * 处理结果错误码
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result_code;

    /**
     * 处理结果错误码描述
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String result_string;

    /**
     * 未接收消息的数量
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    public final Long un_received_msg_total_num;

    /**
     * 未接收消息ID最大值
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    public final Long un_received_msg_id_max;

    /**
     * 未接收消息ID最小值
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    public final Long un_received_msg_id_min;

    /**
     * Repeated field without a null check in readers' path: the constructor stores an unmodifiable
     * copy, which is empty when no tag-6 entries were set or decoded, and entries keep their
     * arrival order.
     */
    @WireField(
            tag = 6,
            adapter = "com.melvenex.iFOX.protobuf.MsgInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<MsgInfo> offline_msg_infos;

    /**
     * 附加数据
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    /**
     * Convenience constructor for messages with no unknown fields; it passes ByteString.EMPTY as
     * the unknown-field bytes.
     */
    public ClientGetSectionOfflineMsgAns(Integer result_code, String result_string, Long un_received_msg_total_num, Long un_received_msg_id_max, Long un_received_msg_id_min, List<MsgInfo> offline_msg_infos, ByteString attach_data) {
        this(result_code, result_string, un_received_msg_total_num, un_received_msg_id_max, un_received_msg_id_min, offline_msg_infos, attach_data, ByteString.EMPTY);
    }

    /**
     * Full constructor used by Builder.build; it copies offline_msg_infos into an unmodifiable
     * list, so later changes to the caller's or a builder's list do not reach this message, while
     * every other value, nulls included, is stored as given.
     */
    public ClientGetSectionOfflineMsgAns(Integer result_code, String result_string, Long un_received_msg_total_num, Long un_received_msg_id_max, Long un_received_msg_id_min, List<MsgInfo> offline_msg_infos, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.un_received_msg_total_num = un_received_msg_total_num;
        this.un_received_msg_id_max = un_received_msg_id_max;
        this.un_received_msg_id_min = un_received_msg_id_min;
        this.offline_msg_infos = Internal.immutableCopyOf("offline_msg_infos", offline_msg_infos);
        this.attach_data = attach_data;
    }

    /**
     * Returns a builder preloaded with this message's values; the list is copied into a fresh
     * mutable list so builder edits cannot touch this message, and unknown fields are re-added so
     * build() reproduces them.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.un_received_msg_total_num = un_received_msg_total_num;
        builder.un_received_msg_id_max = un_received_msg_id_max;
        builder.un_received_msg_id_min = un_received_msg_id_min;
        builder.offline_msg_infos = Internal.copyOf("offline_msg_infos", offline_msg_infos);
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Null-safe value equality over the unknown fields and every declared field; two messages that
     * differ only in retained unknown fields compare unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ClientGetSectionOfflineMsgAns)) return false;
        ClientGetSectionOfflineMsgAns o = (ClientGetSectionOfflineMsgAns) other;
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(un_received_msg_total_num, o.un_received_msg_total_num)
                && Internal.equals(un_received_msg_id_max, o.un_received_msg_id_max)
                && Internal.equals(un_received_msg_id_min, o.un_received_msg_id_min)
                && Internal.equals(offline_msg_infos, o.offline_msg_infos)
                && Internal.equals(attach_data, o.attach_data);
    }

    /**
     * Computed once and cached in the inherited hashCode field, with 0 meaning not yet computed,
     * so a message whose hash really is 0 is recomputed on each call; fields are folded in with
     * multiplier 37, null fields adding 0 except the list, which adds 1.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (un_received_msg_total_num != null ? un_received_msg_total_num.hashCode() : 0);
            result = result * 37 + (un_received_msg_id_max != null ? un_received_msg_id_max.hashCode() : 0);
            result = result * 37 + (un_received_msg_id_min != null ? un_received_msg_id_min.hashCode() : 0);
            result = result * 37 + (offline_msg_infos != null ? offline_msg_infos.hashCode() : 1);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Each present field is appended with a leading ", " and replace(0, 2, ...) swaps the first
     * separator for the class name and brace; for example result_code 7 with an empty list gives
     * ", result_code=7, offline_msg_infos=[]" and then
     * "ClientGetSectionOfflineMsgAns{result_code=7, offline_msg_infos=[]}".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result_code != null) builder.append(", result_code=").append(result_code);
        if (result_string != null) builder.append(", result_string=").append(result_string);
        if (un_received_msg_total_num != null) builder.append(", un_received_msg_total_num=").append(un_received_msg_total_num);
        if (un_received_msg_id_max != null) builder.append(", un_received_msg_id_max=").append(un_received_msg_id_max);
        if (un_received_msg_id_min != null) builder.append(", un_received_msg_id_min=").append(un_received_msg_id_min);
        if (offline_msg_infos != null) builder.append(", offline_msg_infos=").append(offline_msg_infos);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        return builder.replace(0, 2, "ClientGetSectionOfflineMsgAns{").append('}').toString();
    }

    /**
     * Mutable staging area with public fields; setters return this for chaining, and build() may
     * be called more than once, each call making a new message from the current values.
     */
    public static final class Builder extends Message.Builder<ClientGetSectionOfflineMsgAns, Builder> {
        public Integer result_code;

        public String result_string;

        public Long un_received_msg_total_num;

        public Long un_received_msg_id_max;

        public Long un_received_msg_id_min;

        public List<MsgInfo> offline_msg_infos;

        public ByteString attach_data;

        public Builder() {
            // The list starts empty and mutable so decode can append tag-6 entries straight into
            // it without going through the setter.
            offline_msg_infos = Internal.newMutableList();
        }

        /**
         * 处理结果错误码
         */
        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        /**
         * 处理结果错误码描述
         */
        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        /**
         * 未接收消息的数量
         */
        public Builder un_received_msg_total_num(Long un_received_msg_total_num) {
            this.un_received_msg_total_num = un_received_msg_total_num;
            return this;
        }

        /**
         * 未接收消息ID最大值
         */
        public Builder un_received_msg_id_max(Long un_received_msg_id_max) {
            this.un_received_msg_id_max = un_received_msg_id_max;
            return this;
        }

        /**
         * 未接收消息ID最小值
         */
        public Builder un_received_msg_id_min(Long un_received_msg_id_min) {
            this.un_received_msg_id_min = un_received_msg_id_min;
            return this;
        }

        public Builder offline_msg_infos(List<MsgInfo> offline_msg_infos) {
            // Rejects null elements up front, then keeps the caller's list itself rather than a
            // copy; changes to that list before build() show up in the built message, later ones
            // do not, since the constructor copies it.
            Internal.checkElementsNotNull(offline_msg_infos);
            this.offline_msg_infos = offline_msg_infos;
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
        public ClientGetSectionOfflineMsgAns build() {
            // buildUnknownFields gathers the unknown fields added through newBuilder or decode.
            return new ClientGetSectionOfflineMsgAns(result_code, result_string, un_received_msg_total_num, un_received_msg_id_max, un_received_msg_id_min, offline_msg_infos, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ClientGetSectionOfflineMsgAns extends ProtoAdapter<ClientGetSectionOfflineMsgAns> {
        ProtoAdapter_ClientGetSectionOfflineMsgAns() {
            // LENGTH_DELIMITED means that when this message is nested inside another it is written
            // as a length prefix followed by these bytes.
            super(FieldEncoding.LENGTH_DELIMITED, ClientGetSectionOfflineMsgAns.class);
        }

        @Override
        public int encodedSize(ClientGetSectionOfflineMsgAns value) {
            // Sums the tagged size of each non-null field plus the raw unknown bytes; it must
            // agree with encode because the length prefix comes from it. Example: result_code 0
            // costs 2 bytes (key and value), while 3 bytes of attach_data cost 6, because tag 32's
            // key (32<<3|2 = 258) needs two varint bytes, plus one length byte and the data.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.un_received_msg_total_num != null ? ProtoAdapter.UINT64.encodedSizeWithTag(3, value.un_received_msg_total_num) : 0)
                    + (value.un_received_msg_id_max != null ? ProtoAdapter.UINT64.encodedSizeWithTag(4, value.un_received_msg_id_max) : 0)
                    + (value.un_received_msg_id_min != null ? ProtoAdapter.UINT64.encodedSizeWithTag(5, value.un_received_msg_id_min) : 0)
                    + MsgInfo.ADAPTER.asRepeated().encodedSizeWithTag(6, value.offline_msg_infos)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ClientGetSectionOfflineMsgAns value) throws IOException {
            // Known fields go out in tag order, nulls skipped, then the retained unknown bytes are
            // appended verbatim; a negative Long in a UINT64 field is written as its 64-bit
            // two's-complement value, a 10-byte varint.
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.un_received_msg_total_num != null) ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.un_received_msg_total_num);
            if (value.un_received_msg_id_max != null) ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.un_received_msg_id_max);
            if (value.un_received_msg_id_min != null) ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.un_received_msg_id_min);
            if (value.offline_msg_infos != null) MsgInfo.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.offline_msg_infos);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ClientGetSectionOfflineMsgAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket this message's bytes, and nextTag returns -1 at
            // its end; a repeated scalar tag overwrites the earlier value so the last one wins,
            // while each tag-6 record appends to the list.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // UINT32 and UINT64 are read into signed Java types, so a wire value of 2^31
                    // or more for result_code, or 2^63 or more for the counters, comes back
                    // negative.
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.un_received_msg_total_num(ProtoAdapter.UINT64.decode(reader)); break;
                    case 4: builder.un_received_msg_id_max(ProtoAdapter.UINT64.decode(reader)); break;
                    case 5: builder.un_received_msg_id_min(ProtoAdapter.UINT64.decode(reader)); break;
                    case 6: builder.offline_msg_infos.add(MsgInfo.ADAPTER.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // Unrecognized tags are read with the raw adapter for their wire type and
                        // stored on the builder, which build() turns into unknown fields.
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
        public ClientGetSectionOfflineMsgAns redact(ClientGetSectionOfflineMsgAns value) {
            // Returns a copy fit for logging: each MsgInfo is redacted by its own adapter and
            // unknown fields are dropped, while the scalar and bytes fields stay as they are
            // because none of them is marked redacted.
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.offline_msg_infos, MsgInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
