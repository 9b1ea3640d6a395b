/*
 * Holds an immutable reply of an unsigned 32-bit code, a string and a byte string, and converts it
 * to and from protobuf wire format through the Wire runtime. Builder collects values and build()
 * freezes them. The nested adapter writes non-null fields by tag and decodes tags into a new
 * Builder. Unrecognised tags are kept as unknown fields that survive newBuilder(), comparison and
 * re-encoding.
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

public final class CommonAns extends Message<CommonAns, CommonAns.Builder> {
    public static final ProtoAdapter<CommonAns> ADAPTER = new ProtoAdapter_CommonAns();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are not substituted anywhere here; a missing result_code stays null rather
     * than becoming 0.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * Held as a signed Integer although encoded as unsigned, so codes above 2147483647 appear
     * negative.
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

    /**
     * Its key, 32 << 3 | 2 = 258, takes two varint bytes. An empty attach_data therefore still
     * costs 3 bytes on the wire (two key bytes plus a zero length), whereas a null one costs
     * nothing.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public CommonAns(Integer result_code, String result_string, ByteString attach_data) {
        this(result_code, result_string, attach_data, ByteString.EMPTY);
    }

    /**
     * Nothing is validated, and null in any field means that field is omitted when encoding.
     */
    public CommonAns(Integer result_code, String result_string, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.attach_data = attach_data;
    }

    @Override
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
        if (!(other instanceof CommonAns)) return false;
        CommonAns o = (CommonAns) other;
        // Unknown fields are compared first, and every comparison is null-safe through
        // Internal.equals.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // Cached lazily in the inherited field. Each step multiplies by 37 and adds the next
        // field's hash, or 0 for null, so the order of fields affects the result.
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
        // With only result_code 7 set, the buffer ", result_code=7" has its leading two characters
        // replaced, giving CommonAns{result_code=7}.
        return builder.replace(0, 2, "CommonAns{").append('}').toString();
    }

    private static final class ProtoAdapter_CommonAns extends ProtoAdapter<CommonAns> {
        ProtoAdapter_CommonAns() {
            super(FieldEncoding.LENGTH_DELIMITED, CommonAns.class);
        }

        @Override
        public int encodedSize(CommonAns value) {
            // Must match exactly what encode() writes. For example, result_code 200 needs a
            // two-byte varint plus a one-byte key, 3 bytes in all, because 200 exceeds the
            // one-byte varint limit of 127.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CommonAns value) throws IOException {
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CommonAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop stops when nextTag() returns -1 at the end of the bounds opened by
            // beginMessage(), and endMessage(token) must follow to close them.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Reading the value with its wire type's raw adapter consumes exactly that
                        // field's bytes, keeping the reader aligned for the next tag.
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public CommonAns redact(CommonAns value) {
            Builder builder = value.newBuilder();
            // Only the unknown fields are dropped; result_code, result_string and attach_data pass
            // through unchanged.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Fields start null and the setters return the builder for chaining, so an unset field stays
     * absent in the built message.
     */
    public static final class Builder extends Message.Builder<CommonAns, Builder> {
        public Integer result_code;

        public String result_string;

        public ByteString attach_data;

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
        public CommonAns build() {
            // Each call creates a new immutable message from the builder's current values plus the
            // collected unknown fields.
            return new CommonAns(result_code, result_string, attach_data, super.buildUnknownFields());
        }
    }
}
