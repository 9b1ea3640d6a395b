/*
 * Carries a result code, a result string, a background URL and an opaque attach_data blob as an
 * immutable Wire protobuf message, with each field optional and null when absent. To change a
 * message, call newBuilder(), which copies every field and the retained unknown fields into a
 * mutable Builder, and build() then makes a new message. The nested adapter is held in ADAPTER and
 * passed to the superclass. It sizes, encodes and decodes messages, writing declared fields in tag
 * order and then replaying unknown fields, so a round trip keeps data this class does not model.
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

public final class ClientGetCurrentBackgroundUrlAns extends Message<ClientGetCurrentBackgroundUrlAns, ClientGetCurrentBackgroundUrlAns.Builder> {
    public static final ProtoAdapter<ClientGetCurrentBackgroundUrlAns> ADAPTER = new ProtoAdapter_ClientGetCurrentBackgroundUrlAns();

    private static final long serialVersionUID = 0L;

    /**
     * The DEFAULT_ constants are not applied by the constructors, build() or decode(), so a field
     * missing from the input stays null rather than taking these values.
     */
    public static final Integer DEFAULT_RESULT_CODE = Integer.valueOf(0);

    public static final String DEFAULT_RESULT_STRING = "";

    public static final String DEFAULT_BACKGROUND_URL = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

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
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String background_url;

    /**
     * With tag 32 the length-delimited key is 32*8+2 = 258, which needs two varint bytes instead
     * of one.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public ClientGetCurrentBackgroundUrlAns(Integer result_code, String result_string, String background_url, ByteString attach_data) {
        // Passes an empty unknown-field set, so encoding such a message writes only the declared
        // fields.
        this(result_code, result_string, background_url, attach_data, ByteString.EMPTY);
    }

    public ClientGetCurrentBackgroundUrlAns(Integer result_code, String result_string, String background_url, ByteString attach_data, ByteString unknownFields) {
        // The superclass keeps the adapter and the unknown bytes; fields are stored without null
        // checks, and null means absent, which encode() then skips.
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.background_url = background_url;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.background_url = background_url;
        builder.attach_data = attach_data;
        // Carrying unknown fields into the builder keeps them through a copy-and-modify round
        // trip; redact() clears them afterwards.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ClientGetCurrentBackgroundUrlAns)) return false;
        ClientGetCurrentBackgroundUrlAns o = (ClientGetCurrentBackgroundUrlAns) other;
        // Unknown fields take part in equality, so two messages with identical declared fields but
        // different retained unknown tags are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(background_url, o.background_url)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed; a hash
        // that really is 0 is therefore recomputed on each call, giving the same value because all
        // fields are final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (background_url != null ? background_url.hashCode() : 0);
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
        if (background_url != null) builder.append(", background_url=").append(background_url);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Each present field is appended with a leading ", " and the first two characters are then
        // replaced by the class name and brace, so result_code 5 alone gives
        // ClientGetCurrentBackgroundUrlAns{result_code=5}; with every field null, replace on the
        // empty builder clamps its end and yields ClientGetCurrentBackgroundUrlAns{}.
        return builder.replace(0, 2, "ClientGetCurrentBackgroundUrlAns{").append('}').toString();
    }

    /**
     * Mutable collector filled by decode() and newBuilder(); setters overwrite without validation
     * and return this for chaining.
     */
    public static final class Builder extends Message.Builder<ClientGetCurrentBackgroundUrlAns, Builder> {
        public Integer result_code;

        public String result_string;

        public String background_url;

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

        public Builder background_url(String background_url) {
            this.background_url = background_url;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public ClientGetCurrentBackgroundUrlAns build() {
            // buildUnknownFields() turns fields added through addUnknownField or addUnknownFields
            // into the ByteString the new message keeps.
            return new ClientGetCurrentBackgroundUrlAns(result_code, result_string, background_url, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ClientGetCurrentBackgroundUrlAns extends ProtoAdapter<ClientGetCurrentBackgroundUrlAns> {
        ProtoAdapter_ClientGetCurrentBackgroundUrlAns() {
            // LENGTH_DELIMITED is the wire type used when this message is nested as a field of
            // another message.
            super(FieldEncoding.LENGTH_DELIMITED, ClientGetCurrentBackgroundUrlAns.class);
        }

        @Override
        public int encodedSize(ClientGetCurrentBackgroundUrlAns value) {
            // Must mirror encode(): the same null checks and tags plus the raw unknown bytes, or a
            // length prefix computed from this size would disagree with the bytes actually
            // written.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.background_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.background_url) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ClientGetCurrentBackgroundUrlAns value) throws IOException {
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.background_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.background_url);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown fields are written verbatim after the declared ones, so they move to the end
            // even if they came first in the input.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ClientGetCurrentBackgroundUrlAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag() returns -1 at the end of this message's bounds; a repeated tag overwrites
            // the earlier value because each setter replaces it.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.background_url(ProtoAdapter.STRING.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    // Undeclared tags are read with the raw adapter for their wire type and
                    // stored, so re-encoding reproduces them.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the bounds opened by beginMessage(), after the loop has consumed every field.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ClientGetCurrentBackgroundUrlAns redact(ClientGetCurrentBackgroundUrlAns value) {
            // No declared field is marked as redacted, so only unknown fields are dropped and all
            // four declared values carry over.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
