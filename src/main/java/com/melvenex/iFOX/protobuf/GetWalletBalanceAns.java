/*
 * Represents a reply carrying a numeric result code, a result text, an optional nested balance
 * record and opaque attachment bytes, mapped to protobuf tags 1, 2, 3 and 32. Instances are
 * immutable: the nested Builder collects values, and build passes them with the accumulated
 * unknown fields to the full constructor. The nested adapter converts between this class and the
 * wire format. Decode fills a Builder tag by tag, and encode writes each non-null field followed
 * by the retained unknown fields. encodedSize must add up exactly the same pieces. A null field
 * means absent and is skipped when writing.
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

public final class GetWalletBalanceAns extends Message<GetWalletBalanceAns, GetWalletBalanceAns.Builder> {
    public static final ProtoAdapter<GetWalletBalanceAns> ADAPTER = new ProtoAdapter_GetWalletBalanceAns();

    /**
     * The defaults are exposed for callers; nothing here substitutes them, so an unset field stays
     * null rather than taking these values.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    /**
     * UINT32 on the wire is held in a signed Integer, so codes above 2147483647 read back as
     * negative numbers.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result_code;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String result_string;

    @WireField(
            tag = 3,
            adapter = "com.melvenex.iFOX.protobuf.WalletBalanceInfo#ADAPTER"
    )
    public final WalletBalanceInfo wallet_balance_info;

    /**
     * Tag 32 needs a two-byte key (32 << 3 | 2 = 258 as a varint), unlike the one-byte keys of
     * tags 1 to 3.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public GetWalletBalanceAns(Integer result_code, String result_string, WalletBalanceInfo wallet_balance_info, ByteString attach_data) {
        this(result_code, result_string, wallet_balance_info, attach_data, ByteString.EMPTY);
    }

    /**
     * Used by the builder and the shorter constructor; every field is stored as given, with no
     * null checks or defaulting.
     */
    public GetWalletBalanceAns(Integer result_code, String result_string, WalletBalanceInfo wallet_balance_info, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.wallet_balance_info = wallet_balance_info;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        // Carries over each field and the unknown fields, so building the result unchanged yields
        // an object equal to this one.
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.wallet_balance_info = wallet_balance_info;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetWalletBalanceAns)) return false;
        GetWalletBalanceAns o = (GetWalletBalanceAns) other;
        // Unknown fields take part in equality, so two replies with identical known fields but
        // different retained extra tags are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(wallet_balance_info, o.wallet_balance_info)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, and 0 means "not computed", so a
        // hash that happens to be 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies the running value by 37 before adding the next field, and a
            // null field adds 0.
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (wallet_balance_info != null ? wallet_balance_info.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field adds a leading ", ", and the replace below swaps the first two
        // characters for the class prefix. For example, only result_code 5 prints
        // "GetWalletBalanceAns{result_code=5}", and no fields prints "GetWalletBalanceAns{}".
        if (result_code != null) builder.append(", result_code=").append(result_code);
        if (result_string != null) builder.append(", result_string=").append(result_string);
        if (wallet_balance_info != null) builder.append(", wallet_balance_info=").append(wallet_balance_info);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        return builder.replace(0, 2, "GetWalletBalanceAns{").append('}').toString();
    }

    private static final class ProtoAdapter_GetWalletBalanceAns extends ProtoAdapter<GetWalletBalanceAns> {
        ProtoAdapter_GetWalletBalanceAns() {
            super(FieldEncoding.LENGTH_DELIMITED, GetWalletBalanceAns.class);
        }

        @Override
        public int encodedSize(GetWalletBalanceAns value) {
            // This must match encode byte for byte, with the same null checks, tags and
            // unknown-field bytes. For example, result_code 0 with every other field null costs 2
            // bytes: one for the key and one for the varint 0.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.wallet_balance_info != null ? WalletBalanceInfo.ADAPTER.encodedSizeWithTag(3, value.wallet_balance_info) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetWalletBalanceAns value) throws IOException {
            // A non-null value is written even when it equals its default, so an explicit code of
            // 0 is sent.
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.wallet_balance_info != null) WalletBalanceInfo.ADAPTER.encodeWithTag(writer, 3, value.wallet_balance_info);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown fields go last and keep their original tags and bytes.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetWalletBalanceAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop ends when nextTag returns -1 at the end of the bounds opened by
            // beginMessage; endMessage closes those bounds with the same token.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // If a single-valued tag appears more than once, the setter overwrites the
                    // earlier value, so the last occurrence wins.
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.wallet_balance_info(WalletBalanceInfo.ADAPTER.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // Tags other than 1, 2, 3 and 32 are read with the adapter for their wire
                        // encoding and retained, so re-encoding passes them on.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetWalletBalanceAns redact(GetWalletBalanceAns value) {
            Builder builder = value.newBuilder();
            // Only the nested record is redacted, through its own adapter; the code, text and
            // attachment are kept as they are.
            if (builder.wallet_balance_info != null) builder.wallet_balance_info = WalletBalanceInfo.ADAPTER.redact(builder.wallet_balance_info);
            // Clearing unknown fields keeps unrecognised data out of the redacted copy.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable accumulator with public fields, used by decode and newBuilder; the setters return
     * this for chaining and do no validation.
     */
    public static final class Builder extends Message.Builder<GetWalletBalanceAns, Builder> {
        public Integer result_code;

        public String result_string;

        public WalletBalanceInfo wallet_balance_info;

        public ByteString attach_data;

        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        public Builder wallet_balance_info(WalletBalanceInfo wallet_balance_info) {
            this.wallet_balance_info = wallet_balance_info;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public GetWalletBalanceAns build() {
            // Combines the current field values with the unknown fields collected through
            // addUnknownField(s) into the immutable message.
            return new GetWalletBalanceAns(result_code, result_string, wallet_balance_info, attach_data, super.buildUnknownFields());
        }
    }
}
