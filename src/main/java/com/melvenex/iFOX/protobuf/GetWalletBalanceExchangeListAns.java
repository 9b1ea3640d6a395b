/*
 * Represents a reply with a result code, a result text, a list of balance-exchange records and
 * opaque attachment bytes, mapped to protobuf tags 1, 2, 3 and 32. Values flow from the nested
 * Builder into the constructor and back out through newBuilder. The nested adapter decodes by
 * appending each tag-3 record to the builder's list, and encodes each non-null field followed by
 * the retained unknown fields. encodedSize sizes the same pieces. A fresh Builder starts with an
 * empty list, so decoding can append without a null check, and redaction rewrites each record in
 * that list.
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

public final class GetWalletBalanceExchangeListAns extends Message<GetWalletBalanceExchangeListAns, GetWalletBalanceExchangeListAns.Builder> {
    public static final ProtoAdapter<GetWalletBalanceExchangeListAns> ADAPTER = new ProtoAdapter_GetWalletBalanceExchangeListAns();

    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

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

    /**
     * Repeated field: each record is its own tag-3 entry on the wire, written one after another in
     * list order.
     */
    @WireField(
            tag = 3,
            adapter = "com.melvenex.iFOX.protobuf.WalletBalanceExchangeInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<WalletBalanceExchangeInfo> wallet_balance_exchange_infos;

    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public GetWalletBalanceExchangeListAns(Integer result_code, String result_string, List<WalletBalanceExchangeInfo> wallet_balance_exchange_infos, ByteString attach_data) {
        this(result_code, result_string, wallet_balance_exchange_infos, attach_data, ByteString.EMPTY);
    }

    public GetWalletBalanceExchangeListAns(Integer result_code, String result_string, List<WalletBalanceExchangeInfo> wallet_balance_exchange_infos, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        // Only the list passes through an Internal helper; the scalar fields and bytes are stored
        // as given.
        this.wallet_balance_exchange_infos = Internal.immutableCopyOf("wallet_balance_exchange_infos", wallet_balance_exchange_infos);
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        // Carries over each field and the unknown fields, so building the result unchanged yields
        // a message equal to this one.
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.wallet_balance_exchange_infos = Internal.copyOf("wallet_balance_exchange_infos", wallet_balance_exchange_infos);
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetWalletBalanceExchangeListAns)) return false;
        GetWalletBalanceExchangeListAns o = (GetWalletBalanceExchangeListAns) other;
        // List equality is element by element in order, so the same records in a different order
        // make two replies unequal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(wallet_balance_exchange_infos, o.wallet_balance_exchange_infos)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is cached in the inherited hashCode field, and 0 means "not computed", so a
            // hash of 0 is recomputed on each call.
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            // A null list adds 1, while the other fields add 0 when null. An empty list also adds
            // 1, because the List hash of an empty list is 1.
            result = result * 37 + (wallet_balance_exchange_infos != null ? wallet_balance_exchange_infos.hashCode() : 1);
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
        // An empty list is not null, so the list still appears in the output when there are no
        // records.
        if (wallet_balance_exchange_infos != null) builder.append(", wallet_balance_exchange_infos=").append(wallet_balance_exchange_infos);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        return builder.replace(0, 2, "GetWalletBalanceExchangeListAns{").append('}').toString();
    }

    private static final class ProtoAdapter_GetWalletBalanceExchangeListAns extends ProtoAdapter<GetWalletBalanceExchangeListAns> {
        ProtoAdapter_GetWalletBalanceExchangeListAns() {
            super(FieldEncoding.LENGTH_DELIMITED, GetWalletBalanceExchangeListAns.class);
        }

        @Override
        public int encodedSize(GetWalletBalanceExchangeListAns value) {
            // This term has no null guard, unlike the others; it sums one tagged entry per record,
            // so an empty list adds nothing.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + WalletBalanceExchangeInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.wallet_balance_exchange_infos)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetWalletBalanceExchangeListAns value) throws IOException {
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            // Each record is written as its own tag-3 entry, in list order, before attach_data and
            // the unknown fields.
            if (value.wallet_balance_exchange_infos != null) WalletBalanceExchangeInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.wallet_balance_exchange_infos);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetWalletBalanceExchangeListAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    // Each tag-3 entry appends one record, so records come back in wire order and
                    // none are overwritten, unlike the single-valued tags.
                    case 3: builder.wallet_balance_exchange_infos.add(WalletBalanceExchangeInfo.ADAPTER.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // Tags other than 1, 2, 3 and 32 are read with the adapter for their wire
                        // encoding and kept, so re-encoding passes them on.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetWalletBalanceExchangeListAns redact(GetWalletBalanceExchangeListAns value) {
            Builder builder = value.newBuilder();
            // Each record in the builder's list goes through the record adapter's redact; the
            // code, text and attachment are left untouched.
            Internal.redactElements(builder.wallet_balance_exchange_infos, WalletBalanceExchangeInfo.ADAPTER);
            // Clearing unknown fields keeps unrecognised data out of the redacted copy.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GetWalletBalanceExchangeListAns, Builder> {
        public Integer result_code;

        public String result_string;

        public List<WalletBalanceExchangeInfo> wallet_balance_exchange_infos;

        public ByteString attach_data;

        /**
         * Starts with an empty mutable list so decode can append records to it directly.
         */
        public Builder() {
            wallet_balance_exchange_infos = Internal.newMutableList();
        }

        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        public Builder wallet_balance_exchange_infos(List<WalletBalanceExchangeInfo> wallet_balance_exchange_infos) {
            // The caller's list object is stored as it is rather than copied, so changes the
            // caller makes to it before build appear in the built message.
            Internal.checkElementsNotNull(wallet_balance_exchange_infos);
            this.wallet_balance_exchange_infos = wallet_balance_exchange_infos;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public GetWalletBalanceExchangeListAns build() {
            return new GetWalletBalanceExchangeListAns(result_code, result_string, wallet_balance_exchange_infos, attach_data, super.buildUnknownFields());
        }
    }
}
