/*
 * Describes one item as an immutable Wire protobuf message on tags 1 to 5. It has two optional
 * uint32 fields, item_id and count_item_price, and three optional strings, item_name,
 * show_item_price and item_icon_url. ADAPTER decodes bytes into a Builder and builds the result.
 * It writes or sizes only non-null fields, then appends unknown bytes kept from an earlier decode.
 * Values change only by copying through newBuilder and building again, and nothing here ties the
 * string price to the numeric one.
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

public final class RechargeItemInfo extends Message<RechargeItemInfo, RechargeItemInfo.Builder> {
    /**
     * Codec given to the Message superclass by every constructor and used for all encoding, sizing
     * and decoding of this type.
     */
    public static final ProtoAdapter<RechargeItemInfo> ADAPTER = new ProtoAdapter_RechargeItemInfo();

    private static final long serialVersionUID = 0L;

    /**
     * No DEFAULT_ value is applied by the constructors, the builder or decode. Fields missing on
     * the wire stay null.
     */
    public static final Integer DEFAULT_ITEM_ID = 0;

    public static final String DEFAULT_ITEM_NAME = "";

    public static final String DEFAULT_SHOW_ITEM_PRICE = "";

    public static final String DEFAULT_ITEM_ICON_URL = "";

    public static final Integer DEFAULT_COUNT_ITEM_PRICE = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer item_id;

    /**
     * Null means the tag was absent or never set. Any non-null string is written, whatever its
     * content, as a length prefix followed by UTF-8 bytes.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String item_name;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String show_item_price;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String item_icon_url;

    /**
     * Stored as an Integer, so a uint32 above 2147483647 decodes as a negative Java number.
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer count_item_price;

    public RechargeItemInfo(Integer item_id, String item_name, String show_item_price, String item_icon_url, Integer count_item_price) {
        this(item_id, item_name, show_item_price, item_icon_url, count_item_price, ByteString.EMPTY);
    }

    /**
     * Arguments are stored without validation, and any of them may be null.
     */
    public RechargeItemInfo(Integer item_id, String item_name, String show_item_price, String item_icon_url, Integer count_item_price, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.item_id = item_id;
        this.item_name = item_name;
        this.show_item_price = show_item_price;
        this.item_icon_url = item_icon_url;
        this.count_item_price = count_item_price;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.item_id = item_id;
        builder.item_name = item_name;
        builder.show_item_price = show_item_price;
        builder.item_icon_url = item_icon_url;
        builder.count_item_price = count_item_price;
        // Copying the unknown fields lets a rebuilt copy still encode tags this class does not
        // declare.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RechargeItemInfo)) return false;
        RechargeItemInfo o = (RechargeItemInfo) other;
        // Strings compare with String.equals and numbers by value, and two nulls count as equal.
        // Unknown fields also take part, so a decoded message with an extra tag differs from one
        // built in code.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(item_id, o.item_id)
                && Internal.equals(item_name, o.item_name)
                && Internal.equals(show_item_price, o.show_item_price)
                && Internal.equals(item_icon_url, o.item_icon_url)
                && Internal.equals(count_item_price, o.count_item_price);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning not computed. The result is
        // u*69343957 + item_id*1874161 + item_name*50653 + show_item_price*1369 + item_icon_url*37
        // + count_item_price, wrapping on overflow. Here u is the unknown-field hash, strings
        // contribute String.hashCode and nulls count as 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (item_id != null ? item_id.hashCode() : 0);
            result = result * 37 + (item_name != null ? item_name.hashCode() : 0);
            result = result * 37 + (show_item_price != null ? show_item_price.hashCode() : 0);
            result = result * 37 + (item_icon_url != null ? item_icon_url.hashCode() : 0);
            result = result * 37 + (count_item_price != null ? count_item_price.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (item_id != null) builder.append(", item_id=").append(item_id);
        if (item_name != null) builder.append(", item_name=").append(item_name);
        if (show_item_price != null) builder.append(", show_item_price=").append(show_item_price);
        if (item_icon_url != null) builder.append(", item_icon_url=").append(item_icon_url);
        if (count_item_price != null) builder.append(", count_item_price=").append(count_item_price);
        // Strings are appended unquoted, and the first ", " becomes the prefix. item_id=3 with
        // item_name=Gem gives RechargeItemInfo{item_id=3, item_name=Gem}.
        return builder.replace(0, 2, "RechargeItemInfo{").append('}').toString();
    }

    /**
     * Mutable staging area filled by decode or newBuilder. The public fields and the chained
     * setters write the same slots.
     */
    public static final class Builder extends Message.Builder<RechargeItemInfo, Builder> {
        public Integer item_id;

        public String item_name;

        public String show_item_price;

        public String item_icon_url;

        public Integer count_item_price;

        public Builder() {
        }

        public Builder item_id(Integer item_id) {
            this.item_id = item_id;
            return this;
        }

        public Builder item_name(String item_name) {
            this.item_name = item_name;
            return this;
        }

        public Builder show_item_price(String show_item_price) {
            this.show_item_price = show_item_price;
            return this;
        }

        public Builder item_icon_url(String item_icon_url) {
            this.item_icon_url = item_icon_url;
            return this;
        }

        public Builder count_item_price(Integer count_item_price) {
            this.count_item_price = count_item_price;
            return this;
        }

        @Override
        public RechargeItemInfo build() {
            // Unset fields remain null, and unknown fields gathered by decode are attached here.
            return new RechargeItemInfo(item_id, item_name, show_item_price, item_icon_url, count_item_price, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_RechargeItemInfo extends ProtoAdapter<RechargeItemInfo> {
        ProtoAdapter_RechargeItemInfo() {
            // Length-delimited, because an embedded message is framed by a byte count on the wire.
            super(FieldEncoding.LENGTH_DELIMITED, RechargeItemInfo.class);
        }

        @Override
        public int encodedSize(RechargeItemInfo value) {
            // This must match encode exactly. For example, item_id=3 costs a key byte plus one
            // varint byte. item_name=Gem costs a key byte, a length byte and three UTF-8 bytes.
            // With the rest null that totals 2 + 5 = 7 plus the unknown bytes, and a non-ASCII
            // character adds more than one byte.
            return (value.item_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.item_id) : 0)
                    + (value.item_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.item_name) : 0)
                    + (value.show_item_price != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.show_item_price) : 0)
                    + (value.item_icon_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.item_icon_url) : 0)
                    + (value.count_item_price != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.count_item_price) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RechargeItemInfo value) throws IOException {
            if (value.item_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.item_id);
            if (value.item_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.item_name);
            if (value.show_item_price != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.show_item_price);
            if (value.item_icon_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.item_icon_url);
            if (value.count_item_price != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.count_item_price);
            // Unknown bytes are written after every known tag, whatever their original position.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RechargeItemInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Loops until nextTag returns -1 at the end of this message. A repeated tag keeps its
            // last value.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.item_id(ProtoAdapter.UINT32.decode(reader)); break;
                    // STRING decode reads a length-prefixed UTF-8 payload into a Java String.
                    case 2: builder.item_name(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.show_item_price(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.item_icon_url(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.count_item_price(ProtoAdapter.UINT32.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Undeclared tags are read raw by wire type and kept for re-encoding.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            // Closes the range begun by beginMessage, using its token.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public RechargeItemInfo redact(RechargeItemInfo value) {
            Builder builder = value.newBuilder();
            // No field is marked for redaction, so only the unknown fields are dropped.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
