/*
 * Defines an immutable Wire protobuf message with nine optional fields: a result code and text,
 * four unsigned numbers, two strings and an opaque byte payload under tag 32. Instances come from
 * the constructors or the nested Builder, and the shared ADAPTER turns them into bytes and back.
 * Encode writes each non-null field with its tag and then any retained unknown-field bytes. Decode
 * feeds each tag it reads into a Builder and then calls build. A null field means absent on the
 * wire, and decode leaves a missing field null rather than filling in its DEFAULT_ constant.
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

public final class SWGetAppUpdateInfoAns extends Message<SWGetAppUpdateInfoAns, SWGetAppUpdateInfoAns.Builder> {
    /**
     * A single shared codec is handed to every instance through super, so Message-level encode and
     * decode calls route through ProtoAdapter_SWGetAppUpdateInfoAns below.
     */
    public static final ProtoAdapter<SWGetAppUpdateInfoAns> ADAPTER = new ProtoAdapter_SWGetAppUpdateInfoAns();

    public static final Integer DEFAULT_FORCE_UPDATE = 0;

    public static final Integer DEFAULT_MIN_VERSION = 0;

    public static final Integer DEFAULT_NEED_UPDATE = 0;

    public static final Integer DEFAULT_NEW_VERSION = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_UPDATE_URL = "";

    public static final String DEFAULT_UPDATE_DESC = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    /**
     * UINT32 values land in a Java Integer, so a wire value above Integer.MAX_VALUE, such as
     * 3000000000, reads back as a negative number; the same holds for the other UINT32 fields.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 1)
    public final Integer result_code;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String result_string;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 3)
    public final Integer need_update;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 4)
    public final Integer force_update;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 5)
    public final Integer new_version;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 6)
    public final Integer min_version;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 7)
    public final String update_url;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 8)
    public final String update_desc;

    /**
     * Tag 32 lies past the one-byte key range: its key is 32 << 3 | 2 = 258, which takes two
     * varint bytes, while tags 1 to 8 need only one.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 32)
    public final ByteString attach_data;

    /**
     * Used for newly made messages, which start with no unknown fields.
     */
    public SWGetAppUpdateInfoAns(Integer result_code, String result_string, Integer need_update,
                                 Integer force_update, Integer new_version, Integer min_version, String update_url, String update_desc,
                                 ByteString attach_data) {
        this(result_code, result_string, need_update, force_update, new_version, min_version,
                update_url, update_desc, attach_data, ByteString.EMPTY);
    }

    /**
     * Stores each argument as given, with no null or range check; unknownFields holds the raw
     * bytes of tags that decode did not recognise, and the superclass keeps them for
     * unknownFields() and re-encoding.
     */
    public SWGetAppUpdateInfoAns(Integer result_code, String result_string, Integer need_update,
                                 Integer force_update, Integer new_version, Integer min_version, String update_url, String update_desc,
                                 ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.need_update = need_update;
        this.force_update = force_update;
        this.new_version = new_version;
        this.min_version = min_version;
        this.update_url = update_url;
        this.update_desc = update_desc;
        this.attach_data = attach_data;
    }

    /**
     * Copies every field and the unknown-field bytes into a fresh Builder, so a modified copy can
     * be built while this instance stays unchanged.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.need_update = need_update;
        builder.force_update = force_update;
        builder.new_version = new_version;
        builder.min_version = min_version;
        builder.update_url = update_url;
        builder.update_desc = update_desc;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SWGetAppUpdateInfoAns)) return false;
        SWGetAppUpdateInfoAns o = (SWGetAppUpdateInfoAns) other;
        // Unknown fields take part in equality, so two messages with equal known fields but
        // different unrecognised tags are not equal; Internal.equals treats two nulls as equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(need_update, o.need_update)
                && Internal.equals(force_update, o.force_update)
                && Internal.equals(new_version, o.new_version)
                && Internal.equals(min_version, o.min_version)
                && Internal.equals(update_url, o.update_url)
                && Internal.equals(update_desc, o.update_desc)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // hashCode is the cache field inherited from Message, where 0 means not yet computed, so a
        // hash that happens to come out as 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 before adding the next field's hash, so the field order
            // affects the result; a null field adds 0.
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (need_update != null ? need_update.hashCode() : 0);
            result = result * 37 + (force_update != null ? force_update.hashCode() : 0);
            result = result * 37 + (new_version != null ? new_version.hashCode() : 0);
            result = result * 37 + (min_version != null ? min_version.hashCode() : 0);
            result = result * 37 + (update_url != null ? update_url.hashCode() : 0);
            result = result * 37 + (update_desc != null ? update_desc.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is prefixed with ", "; the replace below swaps the first two
        // characters for the class name and brace.
        if (result_code != null) builder.append(", result_code=").append(result_code);
        if (result_string != null) builder.append(", result_string=").append(result_string);
        if (need_update != null) builder.append(", need_update=").append(need_update);
        if (force_update != null) builder.append(", force_update=").append(force_update);
        if (new_version != null) builder.append(", new_version=").append(new_version);
        if (min_version != null) builder.append(", min_version=").append(min_version);
        if (update_url != null) builder.append(", update_url=").append(update_url);
        if (update_desc != null) builder.append(", update_desc=").append(update_desc);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // With every field null the buffer is empty, and replace(0, 2, ...) clamps its end to the
        // length, so the result is just SWGetAppUpdateInfoAns{}.
        return builder.replace(0, 2, "SWGetAppUpdateInfoAns{").append('}').toString();
    }

    private static final class ProtoAdapter_SWGetAppUpdateInfoAns extends ProtoAdapter<SWGetAppUpdateInfoAns> {
        ProtoAdapter_SWGetAppUpdateInfoAns() {
            // LENGTH_DELIMITED is the encoding used when this message is written as a field inside
            // another message.
            super(FieldEncoding.LENGTH_DELIMITED, SWGetAppUpdateInfoAns.class);
        }

        @Override
        public int encodedSize(SWGetAppUpdateInfoAns value) {
            // Must agree with encode byte for byte: it sums tag plus value size for each non-null
            // field and adds the raw unknown-field bytes. For example, a result_code of 0 costs
            // one key byte and one value byte, 2 in total.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0) + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0) + (value.need_update != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.need_update) : 0) + (value.force_update != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.force_update) : 0) + (value.new_version != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.new_version) : 0) + (value.min_version != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.min_version) : 0) + (value.update_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.update_url) : 0) + (value.update_desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.update_desc) : 0) + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SWGetAppUpdateInfoAns value) throws IOException {
            // Fields are written in tag order and null fields are skipped entirely, so a null
            // field produces no bytes at all.
            if (value.result_code != null)
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.need_update != null)
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.need_update);
            if (value.force_update != null)
                ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.force_update);
            if (value.new_version != null)
                ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.new_version);
            if (value.min_version != null)
                ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.min_version);
            if (value.update_url != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.update_url);
            if (value.update_desc != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.update_desc);
            if (value.attach_data != null)
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown fields are appended after the known ones as the bytes that were read, so
            // tags this class does not know survive a decode and re-encode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SWGetAppUpdateInfoAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token that endMessage receives after the loop, and nextTag
            // returns -1 once the message's bytes are used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // If a tag appears more than once, each setter call overwrites the
                        // previous value, so the last occurrence wins.
                        builder.result_code(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.result_string(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.need_update(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 4:
                        builder.force_update(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 5:
                        builder.new_version(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 6:
                        builder.min_version(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 7:
                        builder.update_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 8:
                        builder.update_desc(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        // Any other tag is read with the raw adapter for its wire encoding and
                        // stored on the builder, so encode can write it back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            // Fields never seen stay null; no DEFAULT_ value is filled in.
            return builder.build();
        }

        @Override
        public SWGetAppUpdateInfoAns redact(SWGetAppUpdateInfoAns value) {
            // Only the unknown fields are dropped; all nine known fields are kept as they are.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * This is the mutable counterpart used by decode and newBuilder. Its fields are public and can
     * be set directly or through the chaining setters, each of which returns this.
     */
    public static final class Builder extends Message.Builder<SWGetAppUpdateInfoAns, Builder> {
        public Integer result_code;

        public String result_string;

        public Integer need_update;

        public Integer force_update;

        public Integer new_version;

        public Integer min_version;

        public String update_url;

        public String update_desc;

        public ByteString attach_data;

        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        public Builder need_update(Integer need_update) {
            this.need_update = need_update;
            return this;
        }

        public Builder force_update(Integer force_update) {
            this.force_update = force_update;
            return this;
        }

        public Builder new_version(Integer new_version) {
            this.new_version = new_version;
            return this;
        }

        public Builder min_version(Integer min_version) {
            this.min_version = min_version;
            return this;
        }

        public Builder update_url(String update_url) {
            this.update_url = update_url;
            return this;
        }

        public Builder update_desc(String update_desc) {
            this.update_desc = update_desc;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        public SWGetAppUpdateInfoAns build() {
            // Passes buildUnknownFields(), so fields added through addUnknownField or
            // addUnknownFields carry into the new message.
            return new SWGetAppUpdateInfoAns(result_code, result_string, need_update, force_update, new_version, min_version, update_url, update_desc, attach_data, buildUnknownFields());
        }
    }
}
