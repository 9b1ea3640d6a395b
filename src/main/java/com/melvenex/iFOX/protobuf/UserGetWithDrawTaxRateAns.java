/*
 * Holds one immutable protobuf response message with six scalar fields (tags 1 to 6) and an opaque
 * byte field at tag 32, plus a nested codec and builder. Decoding runs through the private
 * adapter, which fills a Builder tag by tag and calls build(). Encoding reads the final fields
 * back out in ascending tag order. Unrecognised tags survive a round trip as unknown fields that
 * feed equals, hashCode and re-encoding. Messages are changed only by copying: newBuilder() hands
 * the values to a Builder, which produces a new instance.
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

public final class UserGetWithDrawTaxRateAns extends Message<UserGetWithDrawTaxRateAns, UserGetWithDrawTaxRateAns.Builder> {
    /**
     * Single shared codec, handed to the Message base class in the constructor; sizing, writing
     * and parsing all go through the private adapter class below.
     */
    public static final ProtoAdapter<UserGetWithDrawTaxRateAns> ADAPTER = new ProtoAdapter_UserGetWithDrawTaxRateAns();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are not applied by build() or decode(), so a field that is never set stays
     * null and is left out of the encoded bytes.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final Integer DEFAULT_TAX = 0;

    public static final Integer DEFAULT_RATE = 0;

    public static final Integer DEFAULT_MIN_WITH_DRAW_AMOUNT = 0;

    public static final Integer DEFAULT_MAX_WITH_DRAW_AMOUNT = 0;

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * A uint32 on the wire is held in a Java Integer, so wire values of 2^31 and above read back
     * as negative numbers.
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
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer tax;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer rate;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer min_with_draw_amount;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer max_with_draw_amount;

    /**
     * Tag 32 needs a two-byte key, because (32 << 3) | 2 = 258 does not fit in one varint byte.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public UserGetWithDrawTaxRateAns(Integer result_code, String result_string, Integer tax, Integer rate, Integer min_with_draw_amount, Integer max_with_draw_amount, ByteString attach_data) {
        // Starts with no unknown fields; only the longer constructor (used by decode and build)
        // can carry them.
        this(result_code, result_string, tax, rate, min_with_draw_amount, max_with_draw_amount, attach_data, ByteString.EMPTY);
    }

    public UserGetWithDrawTaxRateAns(Integer result_code, String result_string, Integer tax, Integer rate, Integer min_with_draw_amount, Integer max_with_draw_amount, ByteString attach_data, ByteString unknownFields) {
        // The base class keeps the adapter and the unknown-field bytes, which unknownFields(),
        // hashCode and encode later read.
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.tax = tax;
        this.rate = rate;
        this.min_with_draw_amount = min_with_draw_amount;
        this.max_with_draw_amount = max_with_draw_amount;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        // The copy is detached from this message: fields here are final, so later builder edits
        // only affect whatever the builder builds next.
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.tax = tax;
        builder.rate = rate;
        builder.min_with_draw_amount = min_with_draw_amount;
        builder.max_with_draw_amount = max_with_draw_amount;
        builder.attach_data = attach_data;
        // Carrying the unknown fields over keeps tags this class does not recognise in any rebuilt
        // message.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserGetWithDrawTaxRateAns)) return false;
        UserGetWithDrawTaxRateAns o = (UserGetWithDrawTaxRateAns) other;
        // Unknown fields take part in equality, so two messages with the same known values but
        // different extra tags are not equal. Internal.equals treats two nulls as equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(tax, o.tax)
                && Internal.equals(rate, o.rate)
                && Internal.equals(min_with_draw_amount, o.min_with_draw_amount)
                && Internal.equals(max_with_draw_amount, o.max_with_draw_amount)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the base class's hashCode field, with 0 meaning "not yet
        // computed". A message whose hash really is 0 therefore recomputes it on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 before adding the next field, so field order matters; a
            // null field adds 0.
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (tax != null ? tax.hashCode() : 0);
            result = result * 37 + (rate != null ? rate.hashCode() : 0);
            result = result * 37 + (min_with_draw_amount != null ? min_with_draw_amount.hashCode() : 0);
            result = result * 37 + (max_with_draw_amount != null ? max_with_draw_amount.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is prefixed with ", "; null fields are skipped entirely.
        if (result_code != null) builder.append(", result_code=").append(result_code);
        if (result_string != null) builder.append(", result_string=").append(result_string);
        if (tax != null) builder.append(", tax=").append(tax);
        if (rate != null) builder.append(", rate=").append(rate);
        if (min_with_draw_amount != null) builder.append(", min_with_draw_amount=").append(min_with_draw_amount);
        if (max_with_draw_amount != null) builder.append(", max_with_draw_amount=").append(max_with_draw_amount);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Replaces the leading ", " of the first present field with the class name. With no fields
        // set the buffer is empty, and replace(0, 2, ...) clamps the end to 0, giving
        // "UserGetWithDrawTaxRateAns{}".
        return builder.replace(0, 2, "UserGetWithDrawTaxRateAns{").append('}').toString();
    }

    private static final class ProtoAdapter_UserGetWithDrawTaxRateAns extends ProtoAdapter<UserGetWithDrawTaxRateAns> {
        ProtoAdapter_UserGetWithDrawTaxRateAns() {
            // Length-delimited because a message is embedded in a parent as a length-prefixed byte
            // run.
            super(FieldEncoding.LENGTH_DELIMITED, UserGetWithDrawTaxRateAns.class);
        }

        @Override
        public int encodedSize(UserGetWithDrawTaxRateAns value) {
            // Must total exactly the bytes encode() writes. For example, result_code = 0 costs 2
            // bytes (1 key + 1 varint), and a 3-byte attach_data costs 6 bytes (2 key + 1 length +
            // 3 data). Null fields cost nothing.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.tax != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.tax) : 0)
                    + (value.rate != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.rate) : 0)
                    + (value.min_with_draw_amount != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.min_with_draw_amount) : 0)
                    + (value.max_with_draw_amount != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.max_with_draw_amount) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserGetWithDrawTaxRateAns value) throws IOException {
            // Known fields go out in ascending tag order and each is skipped when null, matching
            // encodedSize term for term.
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.tax != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.tax);
            if (value.rate != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.rate);
            if (value.min_with_draw_amount != null)
                ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.min_with_draw_amount);
            if (value.max_with_draw_amount != null)
                ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.max_with_draw_amount);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown fields are written as raw bytes after every known field, so re-encoding a
            // decoded message keeps the extra tags, though they may move position.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserGetWithDrawTaxRateAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks this message's bounds; endMessage(token) must be called after the
            // loop so the reader returns to the enclosing scope.
            long token = reader.beginMessage();
            // nextTag() returns -1 once the current message's bytes run out, which ends the loop.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Setters overwrite, so if a tag appears twice the last value read wins.
                        builder.result_code(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.result_string(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.tax(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 4:
                        builder.rate(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 5:
                        builder.min_with_draw_amount(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 6:
                        builder.max_with_draw_amount(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        // Any unlisted tag is read with the raw adapter for its wire type and
                        // kept, so messages carrying newer fields still decode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserGetWithDrawTaxRateAns redact(UserGetWithDrawTaxRateAns value) {
            // Only unknown fields are dropped; every known field is kept as-is, since none is
            // marked for redaction.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable counterpart of the message: fields are public and may be set directly or through the
     * chaining setters, and build() snapshots them.
     */
    public static final class Builder extends Message.Builder<UserGetWithDrawTaxRateAns, Builder> {

        public Integer result_code;

        public String result_string;

        public Integer tax;

        public Integer rate;

        public Integer min_with_draw_amount;

        public Integer max_with_draw_amount;

        public ByteString attach_data;

        public Builder() {
        }

        /**
         * Each setter stores the value as given, including null, and returns this for chaining.
         */
        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        public Builder tax(Integer tax) {
            this.tax = tax;
            return this;
        }

        public Builder rate(Integer rate) {
            this.rate = rate;
            return this;
        }

        public Builder min_with_draw_amount(Integer min_with_draw_amount) {
            this.min_with_draw_amount = min_with_draw_amount;
            return this;
        }

        public Builder max_with_draw_amount(Integer max_with_draw_amount) {
            this.max_with_draw_amount = max_with_draw_amount;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserGetWithDrawTaxRateAns build() {
            // Passes the current field values unchanged, so fields never set come out null;
            // buildUnknownFields() adds any tags collected by decode or addUnknownFields.
            return new UserGetWithDrawTaxRateAns(result_code, result_string, tax, rate, min_with_draw_amount, max_with_draw_amount, attach_data, buildUnknownFields());
        }
    }
}
