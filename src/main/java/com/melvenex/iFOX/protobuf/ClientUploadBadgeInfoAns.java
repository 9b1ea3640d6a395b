/*
 * Models a protocol buffer message with three optional fields: a uint32 result code at tag 1, a
 * result string at tag 2 and a raw byte payload at tag 32. Instances come from the constructors,
 * from Builder, or from the nested adapter's decode, which reads tags into a Builder and finishes
 * with build. The static ADAPTER is bound to each instance through the super constructor, and its
 * encodedSize and encode go through the same fields in the same order so size and output agree.
 * Unrecognized tags are kept as unknown fields and written back on encode.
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

public final class ClientUploadBadgeInfoAns extends Message<ClientUploadBadgeInfoAns, ClientUploadBadgeInfoAns.Builder> {
    /**
     * Built when the class loads and shared by all instances through the super constructor.
     */
    public static final ProtoAdapter<ClientUploadBadgeInfoAns> ADAPTER = new ProtoAdapter_ClientUploadBadgeInfoAns();

    /**
     * Fixed at 0 for Java serialization of the message.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Not applied by decode or build: an absent result_code stays null, so a caller wanting 0 must
     * substitute it.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    /**
     * As with the code default, a missing result_string remains null, not this empty string.
     */
    public static final String DEFAULT_RESULT_STRING = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * Varint after the one-byte key 8; a uint32 value above Integer.MAX_VALUE comes out as a
     * negative Integer.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result_code;
    /**
     * Key byte 18 (tag 2, wire type 2), then the UTF-8 length and bytes: "ok" costs 1 + 1 + 2 = 4
     * bytes.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String result_string;
    /**
     * Tag 32 makes the key two bytes long (0x82 0x02), one more than the lower tags need.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    /**
     * Uses an empty unknown-field set; nulls are stored and read as absent fields.
     */
    public ClientUploadBadgeInfoAns(Integer result_code, String result_string, ByteString attach_data) {
        this(result_code, result_string, attach_data, ByteString.EMPTY);
    }

    public ClientUploadBadgeInfoAns(Integer result_code, String result_string, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.attach_data = attach_data;
    }

    /**
     * Copies the three fields and the unknown fields, so editing one value and rebuilding loses no
     * extra tags.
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
        if (!(other instanceof ClientUploadBadgeInfoAns)) return false;
        ClientUploadBadgeInfoAns o = (ClientUploadBadgeInfoAns) other;
        // Compares unknown fields too; Internal.equals counts two nulls as equal, so two instances
        // with every field null and no unknown fields are equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field with 0 meaning not yet computed; each step
        // multiplies by 37 and adds the next field's hash, with 0 for a null field.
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
        // Only non-null fields are listed; replace(0, 2, ...) swaps the first ", " for
        // "ClientUploadBadgeInfoAns{", so result_code 5 with result_string "x" gives
        // "ClientUploadBadgeInfoAns{result_code=5, result_string=x}".
        StringBuilder builder = new StringBuilder();
        if (result_code != null) builder.append(", result_code=").append(result_code);
        if (result_string != null) builder.append(", result_string=").append(result_string);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        return builder.replace(0, 2, "ClientUploadBadgeInfoAns{").append('}').toString();
    }

    /**
     * Mutable staging object with chainable setters; build checks nothing and accepts null fields.
     */
    public static final class Builder extends Message.Builder<ClientUploadBadgeInfoAns, Builder> {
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
        public ClientUploadBadgeInfoAns build() {
            // buildUnknownFields hands over the extra tags gathered during decode or copied by
            // newBuilder.
            return new ClientUploadBadgeInfoAns(result_code, result_string, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ClientUploadBadgeInfoAns extends ProtoAdapter<ClientUploadBadgeInfoAns> {
        ProtoAdapter_ClientUploadBadgeInfoAns() {
            // LENGTH_DELIMITED because, when nested, this message is written as a length prefix
            // followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, ClientUploadBadgeInfoAns.class);
        }

        @Override
        public int encodedSize(ClientUploadBadgeInfoAns value) {
            // Has to match what encode writes exactly: result_code 200 alone gives 1 key byte + 2
            // varint bytes = 3.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ClientUploadBadgeInfoAns value) throws IOException {
            // Written in tag order with nulls left out; the raw unknown-field bytes come last.
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ClientUploadBadgeInfoAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage confines the reads to this message and must be passed to
            // endMessage; nextTag returns -1 when the message ends.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // When a tag occurs more than once, the last value read is the one kept.
                        builder.result_code(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.result_string(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        // Unrecognized tags are read raw by wire type and stored so they are not
                        // lost on re-encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ClientUploadBadgeInfoAns redact(ClientUploadBadgeInfoAns value) {
            // With no nested message to redact, this only drops the unknown fields; all three
            // known fields are copied as they are.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
