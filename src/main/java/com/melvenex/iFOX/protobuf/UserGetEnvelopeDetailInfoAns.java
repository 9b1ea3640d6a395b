/*
 * Holds a reply made of a result code, result text, a nested AliEnvelopeDetailInfo message and an
 * opaque attach payload, together with its protobuf codec. The message is immutable and is changed
 * only through newBuilder and Builder.build. The adapter walks the four declared tags in the same
 * order in encodedSize, encode and decode, and hands the nested message to
 * AliEnvelopeDetailInfo.ADAPTER at each of those steps and in redact. Any tags it does not
 * recognise are kept as raw bytes and written after the declared fields.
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

public final class UserGetEnvelopeDetailInfoAns extends Message<UserGetEnvelopeDetailInfoAns, UserGetEnvelopeDetailInfoAns.Builder> {
    public static final ProtoAdapter<UserGetEnvelopeDetailInfoAns> ADAPTER = new ProtoAdapter_UserGetEnvelopeDetailInfoAns();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are not applied by the shown constructors or by decode; a field missing from
     * the input stays null.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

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

    /**
     * The nested message goes on the wire as a length-delimited field under tag 3, and
     * AliEnvelopeDetailInfo.ADAPTER supplies both its bytes and its size.
     */
    @WireField(
            tag = 3,
            adapter = "com.melvenex.iFOX.protobuf.AliEnvelopeDetailInfo#ADAPTER"
    )
    public final AliEnvelopeDetailInfo ali_envelope_detail_info;

    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public UserGetEnvelopeDetailInfoAns(Integer result_code, String result_string, AliEnvelopeDetailInfo ali_envelope_detail_info, ByteString attach_data) {
        this(result_code, result_string, ali_envelope_detail_info, attach_data, ByteString.EMPTY);
    }

    /**
     * The four-argument constructor passes ByteString.EMPTY here; decode and build pass the
     * unknown bytes collected while reading or building.
     */
    public UserGetEnvelopeDetailInfoAns(Integer result_code, String result_string, AliEnvelopeDetailInfo ali_envelope_detail_info, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.ali_envelope_detail_info = ali_envelope_detail_info;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.ali_envelope_detail_info = ali_envelope_detail_info;
        builder.attach_data = attach_data;
        // Fields are copied by reference, so the Builder shares the same nested
        // AliEnvelopeDetailInfo instance with this message rather than a copy of it.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserGetEnvelopeDetailInfoAns)) return false;
        UserGetEnvelopeDetailInfoAns o = (UserGetEnvelopeDetailInfoAns) other;
        // Internal.equals treats two nulls as equal, and the nested message is compared with its
        // own equals; unknown bytes take part too, so two replies that differ only in unknown tags
        // are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(ali_envelope_detail_info, o.ali_envelope_detail_info)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Field order matters here: each step multiplies the running value by 37 before adding
            // the next field's hash, and overflow simply wraps in int arithmetic.
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (ali_envelope_detail_info != null ? ali_envelope_detail_info.hashCode() : 0);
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
        if (ali_envelope_detail_info != null) builder.append(", ali_envelope_detail_info=").append(ali_envelope_detail_info);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // The first ", " is replaced by the class name, and the nested message prints through its
        // own toString; attach_data prints through ByteString's toString.
        return builder.replace(0, 2, "UserGetEnvelopeDetailInfoAns{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UserGetEnvelopeDetailInfoAns, Builder> {
        public Integer result_code;

        public String result_string;

        public AliEnvelopeDetailInfo ali_envelope_detail_info;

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

        public Builder ali_envelope_detail_info(AliEnvelopeDetailInfo ali_envelope_detail_info) {
            this.ali_envelope_detail_info = ali_envelope_detail_info;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserGetEnvelopeDetailInfoAns build() {
            // buildUnknownFields hands the unknown bytes gathered by addUnknownField or
            // addUnknownFields to the new message.
            return new UserGetEnvelopeDetailInfoAns(result_code, result_string, ali_envelope_detail_info, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserGetEnvelopeDetailInfoAns extends ProtoAdapter<UserGetEnvelopeDetailInfoAns> {
        ProtoAdapter_UserGetEnvelopeDetailInfoAns() {
            super(FieldEncoding.LENGTH_DELIMITED, UserGetEnvelopeDetailInfoAns.class);
        }

        @Override
        public int encodedSize(UserGetEnvelopeDetailInfoAns value) {
            // Only null is skipped, so result_code 0 still costs 2 bytes (key 8 plus varint 0). A
            // result_string of "ok" costs 4 bytes: key 18, length 2, then 2 bytes of text.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.ali_envelope_detail_info != null ? AliEnvelopeDetailInfo.ADAPTER.encodedSizeWithTag(3, value.ali_envelope_detail_info) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserGetEnvelopeDetailInfoAns value) throws IOException {
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.ali_envelope_detail_info != null) AliEnvelopeDetailInfo.ADAPTER.encodeWithTag(writer, 3, value.ali_envelope_detail_info);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown bytes are appended after all declared fields, whatever their original
            // position in the input.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserGetEnvelopeDetailInfoAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    // If tag 3 appears more than once, the later nested message replaces the
                    // earlier one, since the setter only assigns.
                    case 3: builder.ali_envelope_detail_info(AliEnvelopeDetailInfo.ADAPTER.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // peekFieldEncoding reads the wire type of the pending tag so the matching
                        // raw adapter can consume exactly that field's bytes.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            // endMessage closes the bounds opened by beginMessage, using its token; decode must
            // call it before returning the built message.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserGetEnvelopeDetailInfoAns redact(UserGetEnvelopeDetailInfoAns value) {
            Builder builder = value.newBuilder();
            // The nested message is redacted through its own adapter, and only when present;
            // result_code, result_string and attach_data pass through unchanged.
            if (builder.ali_envelope_detail_info != null) builder.ali_envelope_detail_info = AliEnvelopeDetailInfo.ADAPTER.redact(builder.ali_envelope_detail_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
