/*
 * Wraps a wallet summary of two unsigned integers and three text fields as an immutable Wire
 * protobuf message. Values flow from the Builder, through build(), into the message; newBuilder()
 * reverses that for edits. The ADAPTER serializes in tag order 1 to 5, omits null fields and
 * appends any preserved unknown-field bytes. On decode it fills a Builder tag by tag and stores
 * unrecognised tags as unknown fields, so they survive re-encoding.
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

public final class WalletBalanceInfo extends Message<WalletBalanceInfo, WalletBalanceInfo.Builder> {
    public static final ProtoAdapter<WalletBalanceInfo> ADAPTER = new ProtoAdapter_WalletBalanceInfo();

    private static final long serialVersionUID = 0L;

    /**
     * None of these defaults is substituted by decode or build, so absent fields remain null.
     */
    public static final Integer DEFAULT_WALLET_BALANCE = 0;

    public static final Integer DEFAULT_WALLET_STATE = 0;

    public static final String DEFAULT_RECHARGE_TIPS = "";

    public static final String DEFAULT_WITH_DRAW_TIPS = "";

    public static final String DEFAULT_WALLET_TIPS = "";

    /**
     * Read and written as an unsigned varint in a signed Integer, so wire values past
     * Integer.MAX_VALUE appear negative in Java.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 1
    )
    public final Integer wallet_balance;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 2
    )
    public final Integer wallet_state;

    /**
     * Length-delimited UTF-8 text under tag 3, null when the sender omitted it.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String recharge_tips;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 4
    )
    public final String with_draw_tips;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 5
    )
    public final String wallet_tips;

    public WalletBalanceInfo(Integer wallet_balance, Integer wallet_state, String recharge_tips, String with_draw_tips, String wallet_tips) {
        // Delegates with ByteString.EMPTY so unknownFields() is non-null.
        this(wallet_balance, wallet_state, recharge_tips, with_draw_tips, wallet_tips, ByteString.EMPTY);
    }

    public WalletBalanceInfo(Integer wallet_balance, Integer wallet_state, String recharge_tips, String with_draw_tips, String wallet_tips, ByteString unknownFields) {
        // Assigns the values unchecked; nulls are legal and simply mean the field is absent.
        super(ADAPTER, unknownFields);
        this.wallet_balance = wallet_balance;
        this.wallet_state = wallet_state;
        this.recharge_tips = recharge_tips;
        this.with_draw_tips = with_draw_tips;
        this.wallet_tips = wallet_tips;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.wallet_balance = wallet_balance;
        builder.wallet_state = wallet_state;
        builder.recharge_tips = recharge_tips;
        builder.with_draw_tips = with_draw_tips;
        builder.wallet_tips = wallet_tips;
        // The unknown bytes are copied too, so a rebuilt copy still equals and re-encodes like
        // this message.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof WalletBalanceInfo)) return false;
        WalletBalanceInfo o = (WalletBalanceInfo) other;
        // Includes the unknown-field bytes, so two messages that differ only in unrecognised tags
        // compare unequal; null fields on both sides count as equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(wallet_balance, o.wallet_balance)
                && Internal.equals(wallet_state, o.wallet_state)
                && Internal.equals(recharge_tips, o.recharge_tips)
                && Internal.equals(with_draw_tips, o.with_draw_tips)
                && Internal.equals(wallet_tips, o.wallet_tips);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not yet computed; fields fold in
        // the same order equals checks them, each step multiplying by 37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (wallet_balance != null ? wallet_balance.hashCode() : 0);
            result = result * 37 + (wallet_state != null ? wallet_state.hashCode() : 0);
            result = result * 37 + (recharge_tips != null ? recharge_tips.hashCode() : 0);
            result = result * 37 + (with_draw_tips != null ? with_draw_tips.hashCode() : 0);
            result = result * 37 + (wallet_tips != null ? wallet_tips.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (wallet_balance != null) builder.append(", wallet_balance=").append(wallet_balance);
        if (wallet_state != null) builder.append(", wallet_state=").append(wallet_state);
        if (recharge_tips != null) builder.append(", recharge_tips=").append(recharge_tips);
        if (with_draw_tips != null) builder.append(", with_draw_tips=").append(with_draw_tips);
        if (wallet_tips != null) builder.append(", wallet_tips=").append(wallet_tips);
        // Present fields each add ", name=value", and replace(0, 2, ...) turns the first separator
        // into the prefix: wallet_state=1 alone gives "WalletBalanceInfo{wallet_state=1}"; no
        // fields gives "WalletBalanceInfo{}".
        return builder.replace(0, 2, "WalletBalanceInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_WalletBalanceInfo extends ProtoAdapter<WalletBalanceInfo> {
        ProtoAdapter_WalletBalanceInfo() {
            // LENGTH_DELIMITED makes an enclosing message write this one as a length prefix plus
            // its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, WalletBalanceInfo.class);
        }

        @Override
        public int encodedSize(WalletBalanceInfo value) {
            // Has to agree with encode byte for byte: wallet_balance=300 costs one key byte and a
            // two-byte varint, 3 in all, and wallet_state=1 adds 2 more, for 5.
            return (value.wallet_balance != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.wallet_balance) : 0)
                    + (value.wallet_state != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.wallet_state) : 0)
                    + (value.recharge_tips != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.recharge_tips) : 0)
                    + (value.with_draw_tips != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.with_draw_tips) : 0)
                    + (value.wallet_tips != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.wallet_tips) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, WalletBalanceInfo value) throws IOException {
            if (value.wallet_balance != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.wallet_balance);
            if (value.wallet_state != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.wallet_state);
            if (value.recharge_tips != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.recharge_tips);
            if (value.with_draw_tips != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.with_draw_tips);
            if (value.wallet_tips != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.wallet_tips);
            // Unknown bytes are appended after tags 1 to 5 regardless of their original position.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public WalletBalanceInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage limit reading to this message so nested data is not
            // overrun.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // Repeated occurrences of a tag overwrite the builder field, so the final one
                    // wins.
                    case 1: builder.wallet_balance(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.wallet_state(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.recharge_tips(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.with_draw_tips(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.wallet_tips(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // The raw adapter decodes by wire type alone, which is enough to keep the
                        // value for addUnknownField.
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
        public WalletBalanceInfo redact(WalletBalanceInfo value) {
            // Only unknown fields are dropped; every declared field is kept since none is marked
            // redacted.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable, unsynchronized field holder; setters return this for chaining and nothing is
     * checked before build().
     */
    public static final class Builder extends Message.Builder<WalletBalanceInfo, Builder> {
        public Integer wallet_balance;

        public Integer wallet_state;

        public String recharge_tips;

        public String with_draw_tips;

        public String wallet_tips;

        public Builder() {
        }

        public Builder wallet_balance(Integer wallet_balance) {
            this.wallet_balance = wallet_balance;
            return this;
        }

        public Builder wallet_state(Integer wallet_state) {
            this.wallet_state = wallet_state;
            return this;
        }

        public Builder recharge_tips(String recharge_tips) {
            this.recharge_tips = recharge_tips;
            return this;
        }

        public Builder with_draw_tips(String with_draw_tips) {
            this.with_draw_tips = with_draw_tips;
            return this;
        }

        public Builder wallet_tips(String wallet_tips) {
            this.wallet_tips = wallet_tips;
            return this;
        }

        @Override
        public WalletBalanceInfo build() {
            // Combines the current values with the unknown fields gathered via addUnknownField(s)
            // into a new immutable message.
            return new WalletBalanceInfo(wallet_balance, wallet_state, recharge_tips, with_draw_tips, wallet_tips, super.buildUnknownFields());
        }
    }
}
