/*
 * Represents an immutable protobuf message with three uint32 values at tags 1 to 3, a byte string
 * at tag 4 and a string at tag 5, using the Wire library. The nested adapter's decode fills a
 * Builder tag by tag and calls build. Encode and encodedSize visit the five fields in tag order,
 * skip nulls and append unknown-field bytes saved during decoding. newBuilder copies a message
 * back into a Builder for changes, and redact relies on it.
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

public final class RouteDataInfo extends Message<RouteDataInfo, RouteDataInfo.Builder> {
    /**
     * Shared adapter passed to the Message base by each constructor and used by callers to encode
     * or decode this type.
     */
    public static final ProtoAdapter<RouteDataInfo> ADAPTER = new ProtoAdapter_RouteDataInfo();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_CID = 0;

    public static final Integer DEFAULT_RECV_UID = 0;

    public static final Integer DEFAULT_FORMAT = 0;

    public static final ByteString DEFAULT_ROUTE_BIN_DATA = ByteString.EMPTY;

    public static final String DEFAULT_ROUTE_JSON_DATA = "";

    /**
     * 透传信息的cid
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer cid;

    /**
     * uid 接收方uid
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer recv_uid;

    /**
     * 透传信息格式
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer format;

    /**
     * 透传信息二进制数据包
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString route_bin_data;

    /**
     * 透传信息json数据
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String route_json_data;

    public RouteDataInfo(Integer cid, Integer recv_uid, Integer format, ByteString route_bin_data,
            String route_json_data) {
        this(cid, recv_uid, format, route_bin_data, route_json_data, ByteString.EMPTY);
    }

    /**
     * Stores each value as passed, without null checks and without copying the ByteString; null
     * means the field is absent and will not be encoded.
     */
    public RouteDataInfo(Integer cid, Integer recv_uid, Integer format, ByteString route_bin_data,
            String route_json_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.cid = cid;
        this.recv_uid = recv_uid;
        this.format = format;
        this.route_bin_data = route_bin_data;
        this.route_json_data = route_json_data;
    }

    @Override
    public Builder newBuilder() {
        // Copies all five fields and the unknown bytes, so building the unchanged builder yields
        // an equal message.
        Builder builder = new Builder();
        builder.cid = cid;
        builder.recv_uid = recv_uid;
        builder.format = format;
        builder.route_bin_data = route_bin_data;
        builder.route_json_data = route_json_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RouteDataInfo)) return false;
        RouteDataInfo o = (RouteDataInfo) other;
        // Unknown bytes are compared first, so messages that differ only in preserved unrecognised
        // data are unequal; ByteString fields compare by content.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(cid, o.cid)
                && Internal.equals(recv_uid, o.recv_uid)
                && Internal.equals(format, o.format)
                && Internal.equals(route_bin_data, o.route_bin_data)
                && Internal.equals(route_json_data, o.route_json_data);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not computed. Each field folds in
        // as result*37 plus its hash, or 0 when null, so with only cid 5 set and unknown hash h
        // the result is (h*37+5)*37^4.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (cid != null ? cid.hashCode() : 0);
            result = result * 37 + (recv_uid != null ? recv_uid.hashCode() : 0);
            result = result * 37 + (format != null ? format.hashCode() : 0);
            result = result * 37 + (route_bin_data != null ? route_bin_data.hashCode() : 0);
            result = result * 37 + (route_json_data != null ? route_json_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (cid != null) builder.append(", cid=").append(cid);
        if (recv_uid != null) builder.append(", recv_uid=").append(recv_uid);
        if (format != null) builder.append(", format=").append(format);
        if (route_bin_data != null) builder.append(", route_bin_data=").append(route_bin_data);
        if (route_json_data != null) builder.append(", route_json_data=").append(route_json_data);
        // The first two characters, always ", " when any field is set, become the class name; with
        // every field null the output is RouteDataInfo{}.
        return builder.replace(0, 2, "RouteDataInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_RouteDataInfo extends ProtoAdapter<RouteDataInfo> {
        ProtoAdapter_RouteDataInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, RouteDataInfo.class);
        }

        @Override
        public int encodedSize(RouteDataInfo value) {
            // Must match encode byte for byte; the enclosing message adds this one's tag and
            // length. Example: cid 5 and a 3-byte route_bin_data give (1 key + 1 varint) + (1 key
            // + 1 length + 3 data) = 7.
            return (value.cid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.cid) : 0)
                    + (value.recv_uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.recv_uid) : 0)
                    + (value.format != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.format) : 0)
                    + (value.route_bin_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(4, value.route_bin_data) : 0)
                    + (value.route_json_data != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.route_json_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RouteDataInfo value) throws IOException {
            // UINT32 treats the Integer's bits as unsigned, so wire values above Integer.MAX_VALUE
            // decode to negative Integers and encode back to the same wire value.
            if (value.cid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.cid);
            if (value.recv_uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.recv_uid);
            if (value.format != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.format);
            if (value.route_bin_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.route_bin_data);
            if (value.route_json_data != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.route_json_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RouteDataInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token ties this pass to endMessage so an enclosing decoder resumes after this
            // message's bytes.
            long token = reader.beginMessage();
            // Reads until nextTag returns -1; when a tag appears more than once the builder keeps
            // the last value, and any tag never seen leaves its field null.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.cid(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.recv_uid(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.format(ProtoAdapter.UINT32.decode(reader)); break;
                    case 4: builder.route_bin_data(ProtoAdapter.BYTES.decode(reader)); break;
                    case 5: builder.route_json_data(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Unrecognised tags are decoded with the raw adapter for their wire type
                        // and kept in the builder, so encode writes them back after the known
                        // fields.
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
        public RouteDataInfo redact(RouteDataInfo value) {
            // Clears only unknown fields; all five known fields, including the binary payload, are
            // kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable builder with public fields; any field may stay null, and build performs no
     * validation before creating the message.
     */
    public static final class Builder extends Message.Builder<RouteDataInfo, Builder> {
        public Integer cid;

        public Integer recv_uid;

        public Integer format;

        public ByteString route_bin_data;

        public String route_json_data;

        public Builder() {
        }

        public Builder cid(Integer cid) {
            this.cid = cid;
            return this;
        }

        public Builder recv_uid(Integer recv_uid) {
            this.recv_uid = recv_uid;
            return this;
        }

        public Builder format(Integer format) {
            this.format = format;
            return this;
        }

        public Builder route_bin_data(ByteString route_bin_data) {
            this.route_bin_data = route_bin_data;
            return this;
        }

        public Builder route_json_data(String route_json_data) {
            this.route_json_data = route_json_data;
            return this;
        }

        @Override
        public RouteDataInfo build() {
            return new RouteDataInfo(cid, recv_uid, format, route_bin_data, route_json_data, buildUnknownFields());
        }
    }
}
