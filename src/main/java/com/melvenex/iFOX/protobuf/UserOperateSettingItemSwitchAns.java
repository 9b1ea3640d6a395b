/*
 * Immutable protobuf message holding an unsigned result code, a text string and an opaque byte
 * payload, each optional and left null when absent from input. The nested Builder gathers values
 * and build() passes them, with collected unknown fields, to the full constructor, while
 * newBuilder() copies an instance back into a builder. The private adapter, published as ADAPTER,
 * writes the fields by tag and reads them back, keeping any unrecognized tags as unknown fields so
 * they survive a round trip.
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

public final class UserOperateSettingItemSwitchAns extends Message<UserOperateSettingItemSwitchAns, UserOperateSettingItemSwitchAns.Builder> {
    public static final ProtoAdapter<UserOperateSettingItemSwitchAns> ADAPTER = new ProtoAdapter_UserOperateSettingItemSwitchAns();

    /**
     * These defaults are not applied anywhere shown; a field absent from the input stays null, and
     * callers needing the proto default must substitute these constants.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    /**
     * Unsigned 32-bit varint on the wire but a signed Integer here, so wire values above
     * Integer.MAX_VALUE show up negative.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result_code;

    /**
     * The STRING adapter writes this as UTF-8 bytes with a length prefix.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String result_string;

    /**
     * Tag 32 with length-delimited encoding yields key (32 << 3) | 2 = 258, which needs two varint
     * bytes.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public UserOperateSettingItemSwitchAns(Integer result_code, String result_string, ByteString attach_data) {
        // Uses an empty unknown-field set, so the result equals a decoded message only when that
        // one had no unrecognized tags.
        this(result_code, result_string, attach_data, ByteString.EMPTY);
    }

    public UserOperateSettingItemSwitchAns(Integer result_code, String result_string, ByteString attach_data, ByteString unknownFields) {
        // Values are stored exactly as passed, with no null checks.
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.attach_data = attach_data;
    }

    /**
     * Builds a separate Builder holding the same values and unknown fields, so changing it does
     * not affect this message; redact relies on that.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserOperateSettingItemSwitchAns)) return false;
        UserOperateSettingItemSwitchAns o = (UserOperateSettingItemSwitchAns) other;
        // Unknown fields count toward equality, so otherwise identical messages differ if their
        // unrecognized tags differ.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // Caches in the inherited hashCode field with 0 as "not computed"; fields fold in with
        // multiplier 37 and null contributes 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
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
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // The leading ", " of the first present field is replaced by the class name: result_code=0
        // and result_string="ok" print UserOperateSettingItemSwitchAns{result_code=0,
        // result_string=ok}, with the string unquoted, and an empty message prints
        // UserOperateSettingItemSwitchAns{}.
        return builder.replace(0, 2, "UserOperateSettingItemSwitchAns{").append('}').toString();
    }

    /**
     * Mutable staging object whose setters return the builder for chaining and accept null to
     * clear a field; no validation happens before build().
     */
    public static final class Builder extends Message.Builder<UserOperateSettingItemSwitchAns, Builder> {
        public Integer result_code;

        public String result_string;

        public ByteString attach_data;

        public Builder() {
        }

        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserOperateSettingItemSwitchAns build() {
            // buildUnknownFields carries over the unknown fields added during decode or copied by
            // newBuilder().
            return new UserOperateSettingItemSwitchAns(result_code, result_string, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserOperateSettingItemSwitchAns extends ProtoAdapter<UserOperateSettingItemSwitchAns> {
        ProtoAdapter_UserOperateSettingItemSwitchAns() {
            super(FieldEncoding.LENGTH_DELIMITED, UserOperateSettingItemSwitchAns.class);
        }

        @Override
        public int encodedSize(UserOperateSettingItemSwitchAns value) {
            // Has to agree exactly with encode: each non-null field adds its tag-plus-value size
            // and unknown fields add their raw byte length.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserOperateSettingItemSwitchAns value) throws IOException {
            // Writes present fields in tag order 1, 2, 32, then appends the unknown fields' raw
            // bytes.
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserOperateSettingItemSwitchAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The begin and end calls bound the read to this message's length; nextTag signals the
            // end with -1.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                // If a tag repeats, the later value replaces the earlier one.
                switch (tag) {
                    case 1:
                        builder.result_code(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.result_string(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        // Unrecognized tags are decoded by their wire type and stored, so
                        // re-encoding preserves them.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserOperateSettingItemSwitchAns redact(UserOperateSettingItemSwitchAns value) {
            // No field here is redacted, so redaction keeps all three values and only discards
            // unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
