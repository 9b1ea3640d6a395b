/*
 * Wraps one optional string at tag 1 as an immutable Wire protobuf message. The nested adapter
 * decodes tags into a Builder and keeps unrecognized ones as unknown bytes, which build attaches
 * to the message and encode writes back after the string. Redact keeps the string and drops those
 * bytes.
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

public final class PokeAndPoke extends Message<PokeAndPoke, PokeAndPoke.Builder> {
    public static final ProtoAdapter<PokeAndPoke> ADAPTER = new ProtoAdapter_PokeAndPoke();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_STR_TIP = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String str_tip;

    public PokeAndPoke(String str_tip) {
        this(str_tip, ByteString.EMPTY);
    }

    public PokeAndPoke(String str_tip, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.str_tip = str_tip;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.str_tip = str_tip;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PokeAndPoke)) return false;
        PokeAndPoke o = (PokeAndPoke) other;
        // Both the string and the unknown bytes must match, so the same tip decoded with and
        // without extra tags gives unequal messages.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(str_tip, o.str_tip);
    }

    @Override
    public int hashCode() {
        // A value of 0 in the inherited hashCode field means not yet computed; a null str_tip adds
        // 0, giving unknownFieldsHash * 37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (str_tip != null ? str_tip.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (str_tip != null) builder.append(", str_tip=").append(str_tip);
        // With str_tip "hi", the buffer is ", str_tip=hi" and replace(0, 2, ...) yields
        // PokeAndPoke{str_tip=hi}.
        return builder.replace(0, 2, "PokeAndPoke{").append('}').toString();
    }

    private static final class ProtoAdapter_PokeAndPoke extends ProtoAdapter<PokeAndPoke> {
        ProtoAdapter_PokeAndPoke() {
            super(FieldEncoding.LENGTH_DELIMITED, PokeAndPoke.class);
        }

        @Override
        public int encodedSize(PokeAndPoke value) {
            // A null str_tip adds no bytes, matching encode, which skips it; a one-character ASCII
            // tip costs 3 bytes: the tag, the length and the character.
            return (value.str_tip != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.str_tip) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PokeAndPoke value) throws IOException {
            if (value.str_tip != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.str_tip);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PokeAndPoke decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // A second tag-1 record replaces the first one through the setter.
                    case 1: builder.str_tip(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // endMessage takes the token from beginMessage to leave this message's bounds.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PokeAndPoke redact(PokeAndPoke value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<PokeAndPoke, Builder> {
        public String str_tip;

        /**
         * str_tip starts null, meaning absent, and a message built that way prints as
         * PokeAndPoke{}.
         */
        public Builder() {
        }

        public Builder str_tip(String str_tip) {
            this.str_tip = str_tip;
            return this;
        }

        @Override
        public PokeAndPoke build() {
            // The unknown bytes that decode gathered through addUnknownField are attached here.
            return new PokeAndPoke(str_tip, buildUnknownFields());
        }
    }
}
