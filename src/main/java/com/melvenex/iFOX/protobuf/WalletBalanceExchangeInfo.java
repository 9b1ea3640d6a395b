/*
 * Holds one immutable record of seven optional fields and converts it to and from protobuf wire
 * bytes through the Wire library. Callers fill the nested Builder and call build() to get the
 * frozen message, and newBuilder() copies a message back into a Builder for edits. The shared
 * ADAPTER does the byte work. decode reads tag-value pairs into a fresh Builder and builds it.
 * encodedSize and encode walk the same fields in tag order 1 to 7 and skip nulls. Tags the adapter
 * does not know are kept as unknown-field bytes, so a decode-then-encode round trip carries them
 * through.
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

public final class WalletBalanceExchangeInfo extends Message<WalletBalanceExchangeInfo, WalletBalanceExchangeInfo.Builder> {
    /**
     * One adapter shared by all instances; the constructor passes it to Message, which serializes
     * through it.
     */
    public static final ProtoAdapter<WalletBalanceExchangeInfo> ADAPTER = new ProtoAdapter_WalletBalanceExchangeInfo();

    private static final long serialVersionUID = 0L;

    /**
     * The decoder and Builder below never apply these defaults, so a field missing from the input
     * stays null rather than taking this value.
     */
    public static final Integer DEFAULT_FLOW_ID = 0;

    public static final Integer DEFAULT_TYPE = 0;

    public static final String DEFAULT_AMOUNT = "";

    public static final String DEFAULT_TRADE_NO = "";

    public static final String DEFAULT_NOTES = "";

    public static final String DEFAULT_UPDATE_TIME = "";

    public static final Integer DEFAULT_LAST_UPDATE_TIME = 0;

    /**
     * Unsigned 32-bit varint held in a signed Integer, so wire values above Integer.MAX_VALUE read
     * back negative; null means absent and nothing is written for tag 1.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 1
    )
    public final Integer flow_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 2
    )
    public final Integer type;

    /**
     * Kept as text, so no numeric parsing or rounding of the amount happens in this class.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String amount;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 4
    )
    public final String trade_no;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 5
    )
    public final String notes;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 6
    )
    public final String update_time;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 7
    )
    public final Integer last_update_time;

    public WalletBalanceExchangeInfo(Integer flow_id, Integer type, String amount, String trade_no, String notes, String update_time, Integer last_update_time) {
        // Passes an empty byte string so unknownFields() is never null for instances built by
        // hand.
        this(flow_id, type, amount, trade_no, notes, update_time, last_update_time, ByteString.EMPTY);
    }

    public WalletBalanceExchangeInfo(Integer flow_id, Integer type, String amount, String trade_no, String notes, String update_time, Integer last_update_time, ByteString unknownFields) {
        // Stores the arguments as given, with no null checks and no defaults.
        super(ADAPTER, unknownFields);
        this.flow_id = flow_id;
        this.type = type;
        this.amount = amount;
        this.trade_no = trade_no;
        this.notes = notes;
        this.update_time = update_time;
        this.last_update_time = last_update_time;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.flow_id = flow_id;
        builder.type = type;
        builder.amount = amount;
        builder.trade_no = trade_no;
        builder.notes = notes;
        builder.update_time = update_time;
        builder.last_update_time = last_update_time;
        // Copying the unknown bytes as well means build() on an untouched builder yields a message
        // equal to this one.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof WalletBalanceExchangeInfo)) return false;
        WalletBalanceExchangeInfo o = (WalletBalanceExchangeInfo) other;
        // Unknown-field bytes take part in equality, so messages with identical known fields
        // differ if only one was decoded with extra tags; Internal.equals counts two nulls as
        // equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(flow_id, o.flow_id)
                && Internal.equals(type, o.type)
                && Internal.equals(amount, o.amount)
                && Internal.equals(trade_no, o.trade_no)
                && Internal.equals(notes, o.notes)
                && Internal.equals(update_time, o.update_time)
                && Internal.equals(last_update_time, o.last_update_time);
    }

    @Override
    public int hashCode() {
        // Memoizes in the hashCode field inherited from Message, which is 0 until first computed;
        // immutability keeps the cache valid, though a hash that truly equals 0 is recomputed on
        // every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (flow_id != null ? flow_id.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (amount != null ? amount.hashCode() : 0);
            result = result * 37 + (trade_no != null ? trade_no.hashCode() : 0);
            result = result * 37 + (notes != null ? notes.hashCode() : 0);
            result = result * 37 + (update_time != null ? update_time.hashCode() : 0);
            result = result * 37 + (last_update_time != null ? last_update_time.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (flow_id != null) builder.append(", flow_id=").append(flow_id);
        if (type != null) builder.append(", type=").append(type);
        if (amount != null) builder.append(", amount=").append(amount);
        if (trade_no != null) builder.append(", trade_no=").append(trade_no);
        if (notes != null) builder.append(", notes=").append(notes);
        if (update_time != null) builder.append(", update_time=").append(update_time);
        if (last_update_time != null) builder.append(", last_update_time=").append(last_update_time);
        // Each present field adds a leading ", " that replace(0, 2, ...) swaps for the prefix:
        // with only flow_id=5, ", flow_id=5" becomes "WalletBalanceExchangeInfo{flow_id=5}"; with
        // every field null the empty buffer yields "WalletBalanceExchangeInfo{}".
        return builder.replace(0, 2, "WalletBalanceExchangeInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_WalletBalanceExchangeInfo extends ProtoAdapter<WalletBalanceExchangeInfo> {
        ProtoAdapter_WalletBalanceExchangeInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, WalletBalanceExchangeInfo.class);
        }

        @Override
        public int encodedSize(WalletBalanceExchangeInfo value) {
            // Must equal the byte count encode writes, since enclosing writers use it for length
            // prefixes: flow_id=5 costs a key byte plus one varint byte, 2 in all, and amount
            // "12.50" costs key, length and 5 bytes, 7, giving 9 if nothing else is set.
            return (value.flow_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.flow_id) : 0)
                    + (value.type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.type) : 0)
                    + (value.amount != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.amount) : 0)
                    + (value.trade_no != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.trade_no) : 0)
                    + (value.notes != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.notes) : 0)
                    + (value.update_time != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.update_time) : 0)
                    + (value.last_update_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.last_update_time) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, WalletBalanceExchangeInfo value) throws IOException {
            if (value.flow_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.flow_id);
            if (value.type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.type);
            if (value.amount != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.amount);
            if (value.trade_no != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.trade_no);
            if (value.notes != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.notes);
            if (value.update_time != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.update_time);
            if (value.last_update_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.last_update_time);
            // Unknown bytes go out after the known fields, wherever they sat in the original
            // input.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public WalletBalanceExchangeInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token bounds this message's bytes so nextTag returns -1 at its end rather than
            // at the end of an enclosing stream.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // A tag seen twice overwrites the earlier value in the builder, so the last
                    // occurrence wins.
                    case 1: builder.flow_id(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.amount(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.trade_no(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.notes(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: builder.update_time(ProtoAdapter.STRING.decode(reader)); break;
                    case 7: builder.last_update_time(ProtoAdapter.UINT32.decode(reader)); break;
                    default: {
                        // Reads the value with the raw adapter for its wire type so the bytes can
                        // be kept and re-emitted by encode.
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
        public WalletBalanceExchangeInfo redact(WalletBalanceExchangeInfo value) {
            // No field here is marked redacted, so the copy keeps every known value and only drops
            // the unknown bytes.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Public fields and chaining setters with no validation and no synchronization; any field may
     * be left null.
     */
    public static final class Builder extends Message.Builder<WalletBalanceExchangeInfo, Builder> {
        public Integer flow_id;

        public Integer type;

        public String amount;

        public String trade_no;

        public String notes;

        public String update_time;

        public Integer last_update_time;

        public Builder() {
        }

        public Builder flow_id(Integer flow_id) {
            this.flow_id = flow_id;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder amount(String amount) {
            this.amount = amount;
            return this;
        }

        public Builder trade_no(String trade_no) {
            this.trade_no = trade_no;
            return this;
        }

        public Builder notes(String notes) {
            this.notes = notes;
            return this;
        }

        public Builder update_time(String update_time) {
            this.update_time = update_time;
            return this;
        }

        public Builder last_update_time(Integer last_update_time) {
            this.last_update_time = last_update_time;
            return this;
        }

        @Override
        public WalletBalanceExchangeInfo build() {
            return new WalletBalanceExchangeInfo(flow_id, type, amount, trade_no, notes, update_time, last_update_time, super.buildUnknownFields());
        }
    }
}
