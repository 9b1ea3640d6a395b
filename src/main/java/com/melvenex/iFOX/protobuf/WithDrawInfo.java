/*
 * Defines an immutable protobuf message with twelve optional fields, plus its mutable Builder and
 * the ProtoAdapter that turns it into wire bytes and back, using the Square Wire runtime. Decoding
 * reads each tagged field into a Builder and then calls build(), which passes the fields and any
 * unrecognised tag bytes to the full constructor. Encoding goes the other way: encodedSize and
 * encode visit the non-null fields in tag order 1 to 12 and then append the preserved unknown
 * bytes. newBuilder copies an instance back into a Builder for editing, and redact uses that copy
 * to drop the unknown bytes. equals, hashCode and toString all treat a null field as absent.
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

public final class WithDrawInfo extends Message<WithDrawInfo, WithDrawInfo.Builder> {
    /**
     * Single shared adapter for this type; the constructor hands it to the Message superclass, so
     * every instance encodes and decodes through this object.
     */
    public static final ProtoAdapter<WithDrawInfo> ADAPTER = new ProtoAdapter_WithDrawInfo();

    private static final long serialVersionUID = 0L;

    /**
     * decode and build leave an absent field null rather than this value, so a caller that wants
     * zero or an empty string must apply the DEFAULT_ constants itself.
     */
    public static final Integer DEFAULT_FLOW_ID = 0;

    public static final String DEFAULT_WITH_DRAW_TRADE_NO = "";

    public static final Integer DEFAULT_ACCOUNT_TYPE = 0;

    public static final String DEFAULT_ACCOUNT_ID = "";

    public static final String DEFAULT_ACCOUNT_NAME = "";

    public static final String DEFAULT_ACCOUNT_BANK_INFO = "";

    public static final Integer DEFAULT_AMOUNT = 0;

    public static final Integer DEFAULT_STATE = 0;

    public static final String DEFAULT_CREATE_TIME = "";

    public static final Integer DEFAULT_LAST_CREATE_TIME = 0;

    public static final String DEFAULT_STATE_DESC = "";

    public static final String DEFAULT_RESULT_DESC = "";

    /**
     * UINT32 values are held in a signed Java Integer, so a wire value above 2147483647 reads back
     * as a negative number and must be treated as unsigned by callers.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer flow_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String with_draw_trade_no;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer account_type;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String account_id;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String account_name;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String account_bank_info;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer amount;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer state;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String create_time;

    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer last_create_time;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String state_desc;

    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String result_desc;

    public WithDrawInfo(Integer flow_id, String with_draw_trade_no, Integer account_type, String account_id, String account_name, String account_bank_info, Integer amount, Integer state, String create_time, Integer last_create_time, String state_desc, String result_desc) {
        // Convenience form for messages built by hand, with no unknown fields to carry, so it
        // passes an empty ByteString.
        this(flow_id, with_draw_trade_no, account_type, account_id, account_name, account_bank_info, amount, state, create_time, last_create_time, state_desc, result_desc, ByteString.EMPTY);
    }

    /**
     * Fields are stored exactly as given; null is allowed for every field and means the tag is
     * left out when encoding.
     */
    public WithDrawInfo(Integer flow_id, String with_draw_trade_no, Integer account_type, String account_id, String account_name, String account_bank_info, Integer amount, Integer state, String create_time, Integer last_create_time, String state_desc, String result_desc, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.flow_id = flow_id;
        this.with_draw_trade_no = with_draw_trade_no;
        this.account_type = account_type;
        this.account_id = account_id;
        this.account_name = account_name;
        this.account_bank_info = account_bank_info;
        this.amount = amount;
        this.state = state;
        this.create_time = create_time;
        this.last_create_time = last_create_time;
        this.state_desc = state_desc;
        this.result_desc = result_desc;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field and the unknown bytes into a fresh Builder, so editing the Builder
        // and calling build() yields a new message and leaves this one unchanged, since its fields
        // are final.
        Builder builder = new Builder();
        builder.flow_id = flow_id;
        builder.with_draw_trade_no = with_draw_trade_no;
        builder.account_type = account_type;
        builder.account_id = account_id;
        builder.account_name = account_name;
        builder.account_bank_info = account_bank_info;
        builder.amount = amount;
        builder.state = state;
        builder.create_time = create_time;
        builder.last_create_time = last_create_time;
        builder.state_desc = state_desc;
        builder.result_desc = result_desc;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof WithDrawInfo)) return false;
        WithDrawInfo o = (WithDrawInfo) other;
        // Unknown fields take part in equality, so two messages with the same twelve values but
        // different unrecognised bytes compare unequal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(flow_id, o.flow_id)
                && Internal.equals(with_draw_trade_no, o.with_draw_trade_no)
                && Internal.equals(account_type, o.account_type)
                && Internal.equals(account_id, o.account_id)
                && Internal.equals(account_name, o.account_name)
                && Internal.equals(account_bank_info, o.account_bank_info)
                && Internal.equals(amount, o.amount)
                && Internal.equals(state, o.state)
                && Internal.equals(create_time, o.create_time)
                && Internal.equals(last_create_time, o.last_create_time)
                && Internal.equals(state_desc, o.state_desc)
                && Internal.equals(result_desc, o.result_desc);
    }

    @Override
    public int hashCode() {
        // Uses the hashCode slot inherited from Message as a cache, with 0 meaning not yet
        // computed. A result that happens to equal 0 is recomputed on every call, which gives the
        // same answer, only more slowly.
        int result = hashCode;
        if (result == 0) {
            // Starts from the unknown bytes and folds in each field with the multiplier 37,
            // counting null as 0. With only flow_id=1 set, the value after this step is u*37+1,
            // where u is the unknown-bytes hash. It is then multiplied by 37 once for each of the
            // eleven later fields, and int overflow simply wraps.
            result = unknownFields().hashCode();
            result = result * 37 + (flow_id != null ? flow_id.hashCode() : 0);
            result = result * 37 + (with_draw_trade_no != null ? with_draw_trade_no.hashCode() : 0);
            result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
            result = result * 37 + (account_id != null ? account_id.hashCode() : 0);
            result = result * 37 + (account_name != null ? account_name.hashCode() : 0);
            result = result * 37 + (account_bank_info != null ? account_bank_info.hashCode() : 0);
            result = result * 37 + (amount != null ? amount.hashCode() : 0);
            result = result * 37 + (state != null ? state.hashCode() : 0);
            result = result * 37 + (create_time != null ? create_time.hashCode() : 0);
            result = result * 37 + (last_create_time != null ? last_create_time.hashCode() : 0);
            result = result * 37 + (state_desc != null ? state_desc.hashCode() : 0);
            result = result * 37 + (result_desc != null ? result_desc.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field is appended with a leading ", " separator, and absent fields are
        // skipped entirely.
        StringBuilder builder = new StringBuilder();
        if (flow_id != null) builder.append(", flow_id=").append(flow_id);
        if (with_draw_trade_no != null) builder.append(", with_draw_trade_no=").append(with_draw_trade_no);
        if (account_type != null) builder.append(", account_type=").append(account_type);
        if (account_id != null) builder.append(", account_id=").append(account_id);
        if (account_name != null) builder.append(", account_name=").append(account_name);
        if (account_bank_info != null) builder.append(", account_bank_info=").append(account_bank_info);
        if (amount != null) builder.append(", amount=").append(amount);
        if (state != null) builder.append(", state=").append(state);
        if (create_time != null) builder.append(", create_time=").append(create_time);
        if (last_create_time != null) builder.append(", last_create_time=").append(last_create_time);
        if (state_desc != null) builder.append(", state_desc=").append(state_desc);
        if (result_desc != null) builder.append(", result_desc=").append(result_desc);
        // Overwrites the first two characters, which are the leading ", " of the first field, with
        // the type name. For flow_id=5 and state=2, ", flow_id=5, state=2" becomes
        // "WithDrawInfo{flow_id=5, state=2}". With every field null the buffer is empty, and
        // StringBuilder.replace clamps its end index to the length, giving "WithDrawInfo{}".
        return builder.replace(0, 2, "WithDrawInfo{").append('}').toString();
    }

    /**
     * Mutable holder for the twelve fields. The public fields and the chained setters both write
     * the same state, and build() snapshots them into an immutable WithDrawInfo.
     */
    public static final class Builder extends Message.Builder<WithDrawInfo, Builder> {
        public Integer flow_id;

        public String with_draw_trade_no;

        public Integer account_type;

        public String account_id;

        public String account_name;

        public String account_bank_info;

        public Integer amount;

        public Integer state;

        public String create_time;

        public Integer last_create_time;

        public String state_desc;

        public String result_desc;

        public Builder() {
        }

        /**
         * Each setter overwrites the field and returns this so calls can be chained. decode relies
         * on this overwrite, so when a tag repeats, the last value read wins.
         */
        public Builder flow_id(Integer flow_id) {
            this.flow_id = flow_id;
            return this;
        }

        public Builder with_draw_trade_no(String with_draw_trade_no) {
            this.with_draw_trade_no = with_draw_trade_no;
            return this;
        }

        public Builder account_type(Integer account_type) {
            this.account_type = account_type;
            return this;
        }

        public Builder account_id(String account_id) {
            this.account_id = account_id;
            return this;
        }

        public Builder account_name(String account_name) {
            this.account_name = account_name;
            return this;
        }

        public Builder account_bank_info(String account_bank_info) {
            this.account_bank_info = account_bank_info;
            return this;
        }

        public Builder amount(Integer amount) {
            this.amount = amount;
            return this;
        }

        public Builder state(Integer state) {
            this.state = state;
            return this;
        }

        public Builder create_time(String create_time) {
            this.create_time = create_time;
            return this;
        }

        public Builder last_create_time(Integer last_create_time) {
            this.last_create_time = last_create_time;
            return this;
        }

        public Builder state_desc(String state_desc) {
            this.state_desc = state_desc;
            return this;
        }

        public Builder result_desc(String result_desc) {
            this.result_desc = result_desc;
            return this;
        }

        @Override
        public WithDrawInfo build() {
            // Passes along any unknown fields gathered through addUnknownField or
            // addUnknownFields, so tags that decode could not recognise survive into the built
            // message.
            return new WithDrawInfo(flow_id, with_draw_trade_no, account_type, account_id, account_name, account_bank_info, amount, state, create_time, last_create_time, state_desc, result_desc, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_WithDrawInfo extends ProtoAdapter<WithDrawInfo> {
        ProtoAdapter_WithDrawInfo() {
            // LENGTH_DELIMITED means that, when this message is nested inside another, it is
            // written as a length prefix followed by the bytes that encode produces.
            super(FieldEncoding.LENGTH_DELIMITED, WithDrawInfo.class);
        }

        @Override
        public int encodedSize(WithDrawInfo value) {
            // Returns the exact byte count that encode will write: the tag-plus-value size of each
            // non-null field, with 0 for null fields, plus the raw length of the unknown bytes. It
            // must stay in step with encode, because the size is used as the length prefix when
            // this message is nested.
            return (value.flow_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.flow_id) : 0)
                    + (value.with_draw_trade_no != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.with_draw_trade_no) : 0)
                    + (value.account_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.account_type) : 0)
                    + (value.account_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.account_id) : 0)
                    + (value.account_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.account_name) : 0)
                    + (value.account_bank_info != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.account_bank_info) : 0)
                    + (value.amount != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.amount) : 0)
                    + (value.state != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.state) : 0)
                    + (value.create_time != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.create_time) : 0)
                    + (value.last_create_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(10, value.last_create_time) : 0)
                    + (value.state_desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.state_desc) : 0)
                    + (value.result_desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, value.result_desc) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, WithDrawInfo value) throws IOException {
            // Fields are written in ascending tag order and only when non-null, which matches the
            // conditions in encodedSize one for one.
            if (value.flow_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.flow_id);
            if (value.with_draw_trade_no != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.with_draw_trade_no);
            if (value.account_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.account_type);
            if (value.account_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.account_id);
            if (value.account_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.account_name);
            if (value.account_bank_info != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.account_bank_info);
            if (value.amount != null) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.amount);
            if (value.state != null) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.state);
            if (value.create_time != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.create_time);
            if (value.last_create_time != null)
                ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.last_create_time);
            if (value.state_desc != null) ProtoAdapter.STRING.encodeWithTag(writer, 11, value.state_desc);
            if (value.result_desc != null) ProtoAdapter.STRING.encodeWithTag(writer, 12, value.result_desc);
            // Unknown fields are already in encoded form, so they are copied verbatim after the
            // known fields, which lets unrecognised data pass through a decode and re-encode round
            // trip.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public WithDrawInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token that must be handed back to endMessage once the loop
            // finishes; the pair marks the bounds of this message within the reader's input.
            long token = reader.beginMessage();
            // nextTag returns -1 once the message's bytes are used up, so the loop accepts fields
            // in any order and any number of times.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Because the value is decoded as UINT32 into an Integer, large unsigned
                        // values arrive negative, as described at the field declarations.
                        builder.flow_id(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.with_draw_trade_no(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.account_type(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 4:
                        builder.account_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.account_name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.account_bank_info(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.amount(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 8:
                        builder.state(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 9:
                        builder.create_time(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 10:
                        builder.last_create_time(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 11:
                        builder.state_desc(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 12:
                        builder.result_desc(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Reads an unrecognised tag's value using the wire type the reader
                        // reports, then stores it on the Builder so the bytes are not lost.
                        // Without this step the reader would fall out of step with the input.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            // Must run after the loop using the same token, so that a nested message returns the
            // reader to its enclosing message.
            reader.endMessage(token);
            // Any tag that never appeared in the input is still null here, not its DEFAULT_
            // constant.
            return builder.build();
        }

        @Override
        public WithDrawInfo redact(WithDrawInfo value) {
            // Copies every field through newBuilder and then clears the unknown fields. None of
            // the twelve known fields is removed, so the result differs from the input only in
            // having no unknown bytes.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
