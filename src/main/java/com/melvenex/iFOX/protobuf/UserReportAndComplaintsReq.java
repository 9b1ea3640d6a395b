/*
 * Defines an immutable protobuf request message with two unsigned integer codes, a text
 * explanation and an opaque byte payload under tag 32, built on the Wire runtime. A Builder
 * collects field values and build() freezes them into a message. The nested ProtoAdapter turns
 * messages into wire bytes and back. Tags the adapter does not recognise are kept as unknown
 * fields, so decoding then re-encoding carries them through unchanged. A null field means the
 * field is absent: the adapter skips it when encoding, and equals, hashCode and toString each
 * handle it.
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

public final class UserReportAndComplaintsReq extends Message<UserReportAndComplaintsReq, UserReportAndComplaintsReq.Builder> {
    /**
     * Single shared codec, passed to the superclass constructor so the message's inherited
     * encoding and serialization go through this adapter.
     */
    public static final ProtoAdapter<UserReportAndComplaintsReq> ADAPTER = new ProtoAdapter_UserReportAndComplaintsReq();


    private static final long serialVersionUID = 0;

    /**
     * These DEFAULT_ constants are never substituted by the constructor or decoder, so an absent
     * field stays null rather than taking these values.
     */
    public static final Integer DEFAULT_REPORT_TYPE = 0;

    public static final Integer DEFAULT_REPORT_OBJECT = 0;

    public static final String DEFAULT_EXPLANATION = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer report_type;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer report_object;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String explanation;

    /**
     * Tag 32 needs a two-byte key on the wire, because (32 << 3) | 2 = 258 is over the one-byte
     * varint limit of 127; tags 1 to 3 fit in one byte.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public UserReportAndComplaintsReq(Integer report_type, Integer report_object, String explanation, ByteString attach_data) {
        this(report_type, report_object, explanation, attach_data, ByteString.EMPTY);
    }

    /**
     * Main constructor, used by build() and by decode; unknownFields holds raw bytes of
     * unrecognised tags for later re-encoding.
     */
    public UserReportAndComplaintsReq(Integer report_type, Integer report_object, String explanation, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.report_type = report_type;
        this.report_object = report_object;
        this.explanation = explanation;
        this.attach_data = attach_data;
    }

    /**
     * Copies every field plus the unknown bytes, so build() on an unmodified builder yields a
     * message equal to this one.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.report_type = report_type;
        builder.report_object = report_object;
        builder.explanation = explanation;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserReportAndComplaintsReq)) return false;
        UserReportAndComplaintsReq o = (UserReportAndComplaintsReq) other;
        // Compares unknown fields too, so two messages with the same known fields but different
        // preserved unknown tags are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(report_type, o.report_type)
                && Internal.equals(report_object, o.report_object)
                && Internal.equals(explanation, o.explanation)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, which is safe because the message
        // is immutable; 0 means not yet computed, so a message whose hash really is 0 is
        // recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (report_type != null ? report_type.hashCode() : 0);
            result = result * 37 + (report_object != null ? report_object.hashCode() : 0);
            result = result * 37 + (explanation != null ? explanation.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (report_type != null) builder.append(", report_type=").append(report_type);
        if (report_object != null) builder.append(", report_object=").append(report_object);
        if (explanation != null) builder.append(", explanation=").append(explanation);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Every field appends a leading ", ", and replace(0, 2, ...) swaps the first one for the
        // class name; with no fields set the builder is empty and the result is just
        // "UserReportAndComplaintsReq{}".
        return builder.replace(0, 2, "UserReportAndComplaintsReq{").append('}').toString();
    }

    /**
     * A mutable, non-thread-safe accumulator; its setters return this so calls can be chained.
     */
    public static final class Builder extends Message.Builder<UserReportAndComplaintsReq, Builder> {
        public Integer report_type;

        public Integer report_object;

        public String explanation;

        public ByteString attach_data;

        public Builder() {
        }

        public Builder report_type(Integer report_type) {
            this.report_type = report_type;
            return this;
        }

        public Builder report_object(Integer report_object) {
            this.report_object = report_object;
            return this;
        }

        public Builder explanation(String explanation) {
            this.explanation = explanation;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserReportAndComplaintsReq build() {
            // buildUnknownFields() packs any unknown fields added during decode or newBuilder into
            // the bytes the message keeps.
            return new UserReportAndComplaintsReq(report_type, report_object, explanation, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserReportAndComplaintsReq extends ProtoAdapter<UserReportAndComplaintsReq> {
        ProtoAdapter_UserReportAndComplaintsReq() {
            // LENGTH_DELIMITED tells Wire that this message is nested inside other messages as a
            // length-prefixed byte block.
            super(FieldEncoding.LENGTH_DELIMITED, UserReportAndComplaintsReq.class);
        }

        @Override
        public int encodedSize(UserReportAndComplaintsReq value) {
            // Must agree exactly with encode, since callers size buffers and length prefixes from
            // it; for example, report_type = 5 alone costs 1 key byte plus 1 varint byte, giving
            // 2.
            return (value.report_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.report_type) : 0)
                    + (value.report_object != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.report_object) : 0)
                    + (value.explanation != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.explanation) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserReportAndComplaintsReq value) throws IOException {
            if (value.report_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.report_type);
            if (value.report_object != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.report_object);
            if (value.explanation != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.explanation);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown fields are written last, as the raw bytes captured when decoding.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserReportAndComplaintsReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes; if a tag repeats, the later
            // value overwrites the earlier one in the builder.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.report_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.report_object(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.explanation(ProtoAdapter.STRING.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    // Any other tag is read with the raw adapter for its wire type and stored, so
                    // the bytes are not lost.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the scope opened by beginMessage; the token must be the one that call
            // returned.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserReportAndComplaintsReq redact(UserReportAndComplaintsReq value) {
            // Only the unknown fields are dropped; all four known fields are kept as they are.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
