/*
 * Holds an immutable answer message with a result code, a result text, a list of URL strings and
 * opaque attached bytes, and converts it to and from the protobuf wire format. Callers either fill
 * a Builder and call build, or decode bytes through ADAPTER; both paths end in the five-argument
 * constructor, which freezes the URL list. ADAPTER writes only non-null fields, in tag order 1, 2,
 * 3, 32, and then appends any unknown fields kept from decoding, so a message read from a sender
 * with extra fields re-encodes without losing them. newBuilder reverses build and hands back
 * mutable state for edits.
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

public final class ClientGetSystemBackgroundUrlAns extends Message<ClientGetSystemBackgroundUrlAns, ClientGetSystemBackgroundUrlAns.Builder> {
    /**
     * One shared adapter, passed to the Message base in the constructor so every instance encodes
     * through it.
     */
    public static final ProtoAdapter<ClientGetSystemBackgroundUrlAns> ADAPTER = new ProtoAdapter_ClientGetSystemBackgroundUrlAns();

    private static final long serialVersionUID = 0L;

    /**
     * None of these defaults is applied by decode or build here, so a field absent from the input
     * stays null rather than taking this value.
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
     * 系统界面url
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    public final List<String> system_background_url;

    /**
     * 附加数据
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    /**
     * Used for locally built messages, so no unknown fields are carried.
     */
    public ClientGetSystemBackgroundUrlAns(Integer result_code, String result_string, List<String> system_background_url, ByteString attach_data) {
        this(result_code, result_string, system_background_url, attach_data, ByteString.EMPTY);
    }

    public ClientGetSystemBackgroundUrlAns(Integer result_code, String result_string, List<String> system_background_url, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        // The list is frozen here, so later changes to the builder's list or the caller's list do
        // not reach this message.
        this.system_background_url = Internal.immutableCopyOf("system_background_url", system_background_url);
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        // The builder gets its own mutable copy, so adding URLs to it cannot change this message's
        // frozen list.
        builder.system_background_url = Internal.copyOf("system_background_url", system_background_url);
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ClientGetSystemBackgroundUrlAns)) return false;
        ClientGetSystemBackgroundUrlAns o = (ClientGetSystemBackgroundUrlAns) other;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different preserved extra bytes are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(system_background_url, o.system_background_url)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // hashCode is a cache field of the Message base where 0 means not yet computed, so a
        // result that really hashes to 0 is recomputed on every call; each field folds in as h = h
        // * 37 + fieldHash.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (system_background_url != null ? system_background_url.hashCode() : 1);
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
        if (system_background_url != null) builder.append(", system_background_url=").append(system_background_url);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Every part starts with ", ", so swapping the first two characters for the class name
        // gives, for code 0 and an empty list, "ClientGetSystemBackgroundUrlAns{result_code=0,
        // system_background_url=[]}".
        return builder.replace(0, 2, "ClientGetSystemBackgroundUrlAns{").append('}').toString();
    }

    private static final class ProtoAdapter_ClientGetSystemBackgroundUrlAns extends ProtoAdapter<ClientGetSystemBackgroundUrlAns> {
        ProtoAdapter_ClientGetSystemBackgroundUrlAns() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientGetSystemBackgroundUrlAns.class);
        }

        @Override
        public int encodedSize(ClientGetSystemBackgroundUrlAns value) {
            // Must equal exactly what encode writes. Example: result_code 0 costs 2 bytes (key 8
            // plus one varint byte), and a 3-byte attach_data costs 6, because tag 32 with the
            // length-delimited type gives key 258, a two-byte varint, then one length byte and the
            // data. An empty URL list adds nothing.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.system_background_url)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ClientGetSystemBackgroundUrlAns value) throws IOException {
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.system_background_url != null) ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.system_background_url);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ClientGetSystemBackgroundUrlAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up; a scalar tag seen twice
            // keeps its last value, while each tag 3 record appends one URL, so two such records
            // give a two-element list in wire order.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // UINT32 is read into a signed Java int, so wire values above 2147483647
                    // arrive as negative Integers.
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.system_background_url.add(ProtoAdapter.STRING.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    // Unrecognised tags are read with the raw adapter for their wire type and kept
                    // on the builder, so encode later writes them back after the known fields.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the nested scope opened by beginMessage, and needs the same token.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ClientGetSystemBackgroundUrlAns redact(ClientGetSystemBackgroundUrlAns value) {
            // No field here is marked for redaction, so only the preserved unknown fields are
            // dropped.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ClientGetSystemBackgroundUrlAns, Builder> {
        public Integer result_code;

        public String result_string;

        /**
         * Starts as an empty mutable list, so decode can append to it and a build without the
         * setter yields an empty list.
         */
        public List<String> system_background_url;

        public ByteString attach_data;

        public Builder() {
            system_background_url = Internal.newMutableList();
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
         * 系统界面url
         */
        public Builder system_background_url(List<String> system_background_url) {
            // Rejects a list holding null elements; the list itself is stored by reference and
            // only copied when build runs.
            Internal.checkElementsNotNull(system_background_url);
            this.system_background_url = system_background_url;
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
        public ClientGetSystemBackgroundUrlAns build() {
            // Each call makes a new immutable message from the current state, so the builder can
            // be reused.
            return new ClientGetSystemBackgroundUrlAns(result_code, result_string, system_background_url, attach_data, buildUnknownFields());
        }
    }
}
