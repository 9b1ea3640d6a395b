/*
 * Defines an immutable Wire protobuf message describing a location as five optional text fields on
 * tags 1 to 5: longitude, latitude, a place name, a place detail and a map URL. Coordinates are
 * carried as strings, so no numeric parsing or range check happens here. The static ADAPTER
 * computes the size and encodes the set fields in tag order, followed by any unknown bytes. It
 * decodes by filling a Builder and calling build. newBuilder, equals, hashCode and toString each
 * cover all five fields plus the unknown bytes.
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

/**
 * GPS消息格式
 */
public final class GpsMsgInfo extends Message<GpsMsgInfo, GpsMsgInfo.Builder> {
    public static final ProtoAdapter<GpsMsgInfo> ADAPTER = new ProtoAdapter_GpsMsgInfo();

    private static final long serialVersionUID = 0L;

    /**
     * Empty-string defaults are not substituted by build or decode. An absent field stays null,
     * which differs from an empty string both in equals and on the wire: a null is omitted, while
     * an empty string is written as a key and a zero length.
     */
    public static final String DEFAULT_LONGITUDE = "";

    public static final String DEFAULT_LATITUDE = "";

    public static final String DEFAULT_POSITION_NAME = "";

    public static final String DEFAULT_POSITION_DETAIL = "";

    public static final String DEFAULT_MAP_URL = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String longitude;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String latitude;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String position_name;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String position_detail;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String map_url;

    /**
     * Starts the message with no unknown fields.
     */
    public GpsMsgInfo(String longitude, String latitude, String position_name, String position_detail, String map_url) {
        this(longitude, latitude, position_name, position_detail, map_url, ByteString.EMPTY);
    }

    /**
     * Values are stored exactly as given; no field is checked, trimmed or defaulted.
     */
    public GpsMsgInfo(String longitude, String latitude, String position_name, String position_detail, String map_url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.longitude = longitude;
        this.latitude = latitude;
        this.position_name = position_name;
        this.position_detail = position_detail;
        this.map_url = map_url;
    }

    @Override
    public Builder newBuilder() {
        // Copying each field and the unknown bytes lets an edited builder rebuild a message that
        // keeps whatever was not changed.
        Builder builder = new Builder();
        builder.longitude = longitude;
        builder.latitude = latitude;
        builder.position_name = position_name;
        builder.position_detail = position_detail;
        builder.map_url = map_url;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GpsMsgInfo)) return false;
        GpsMsgInfo o = (GpsMsgInfo) other;
        // Unknown fields are compared first, so messages that differ only in extra bytes are not
        // equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(longitude, o.longitude)
                && Internal.equals(latitude, o.latitude)
                && Internal.equals(position_name, o.position_name)
                && Internal.equals(position_detail, o.position_detail)
                && Internal.equals(map_url, o.map_url);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Folds the five fields into the unknown-field hash in tag order with multiplier 37,
            // null counting as 0; the cached value is reused unless it is 0.
            result = unknownFields().hashCode();
            result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
            result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
            result = result * 37 + (position_name != null ? position_name.hashCode() : 0);
            result = result * 37 + (position_detail != null ? position_detail.hashCode() : 0);
            result = result * 37 + (map_url != null ? map_url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (longitude != null) builder.append(", longitude=").append(longitude);
        if (latitude != null) builder.append(", latitude=").append(latitude);
        if (position_name != null) builder.append(", position_name=").append(position_name);
        if (position_detail != null) builder.append(", position_detail=").append(position_detail);
        if (map_url != null) builder.append(", map_url=").append(map_url);
        // Only non-null fields are printed, each preceded by ", ", and the first two characters
        // are swapped for the prefix. Example: with only latitude "31.2" set the result is
        // GpsMsgInfo{latitude=31.2}; with none set it is GpsMsgInfo{}.
        return builder.replace(0, 2, "GpsMsgInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_GpsMsgInfo extends ProtoAdapter<GpsMsgInfo> {
        ProtoAdapter_GpsMsgInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, GpsMsgInfo.class);
        }

        @Override
        public int encodedSize(GpsMsgInfo value) {
            // Each set string costs one key byte, a varint length and its UTF-8 bytes. Example:
            // longitude "121.47" is six bytes, so 1 + 1 + 6 = 8. An empty string costs 2, and a
            // null costs nothing. This sum must stay in step with encode.
            return (value.longitude != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.longitude) : 0)
                    + (value.latitude != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.latitude) : 0)
                    + (value.position_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.position_name) : 0)
                    + (value.position_detail != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.position_detail) : 0)
                    + (value.map_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.map_url) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GpsMsgInfo value) throws IOException {
            // Fields go out in ascending tag order; decode accepts them in any order, but
            // encodedSize must match exactly what is written here.
            if (value.longitude != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.longitude);
            if (value.latitude != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.latitude);
            if (value.position_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.position_name);
            if (value.position_detail != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.position_detail);
            if (value.map_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.map_url);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GpsMsgInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Loops until nextTag gives -1 at the end of this message; fields may arrive in any
            // order, and a repeated tag keeps its last value.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.longitude(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.latitude(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.position_name(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.position_detail(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.map_url(ProtoAdapter.STRING.decode(reader)); break;
                    // Any other tag is read with the raw adapter for its peeked wire type and
                    // stored, so it survives a decode-encode round trip.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Needs the token from beginMessage to close this message's scope before building.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GpsMsgInfo redact(GpsMsgInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder with no checks; setters return this for chaining, and build may be called
     * with any field left null.
     */
    public static final class Builder extends Message.Builder<GpsMsgInfo, Builder> {
        public String longitude;

        public String latitude;

        public String position_name;

        public String position_detail;

        public String map_url;

        public Builder() {
        }

        public Builder longitude(String longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder latitude(String latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder position_name(String position_name) {
            this.position_name = position_name;
            return this;
        }

        public Builder position_detail(String position_detail) {
            this.position_detail = position_detail;
            return this;
        }

        public Builder map_url(String map_url) {
            this.map_url = map_url;
            return this;
        }

        @Override
        public GpsMsgInfo build() {
            // Takes a snapshot of the current builder state plus any unknown fields collected from
            // decode or newBuilder.
            return new GpsMsgInfo(longitude, latitude, position_name, position_detail, map_url, super.buildUnknownFields());
        }
    }
}
