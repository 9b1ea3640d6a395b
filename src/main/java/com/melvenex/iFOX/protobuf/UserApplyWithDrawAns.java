/*
 * Holds the answer to a withdrawal application as an immutable Wire protobuf message: a result
 * code, a result text, a nested WithDrawInfo and an opaque attach_data byte string under tag 32.
 * The nested adapter encodes each non-null field in tag order 1, 2, 3, 32 and then appends the
 * unknown-field bytes. decode walks the tags, hands tag 3 to WithDrawInfo.ADAPTER and collects
 * anything else as unknown fields. Builder is the mutable side: newBuilder copies the current
 * field references into it and build makes a new message from it, which is also how redact
 * produces its result.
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

public final class UserApplyWithDrawAns extends Message<UserApplyWithDrawAns, UserApplyWithDrawAns.Builder> {
    public static final ProtoAdapter<UserApplyWithDrawAns> ADAPTER = new ProtoAdapter_UserApplyWithDrawAns();
    /**
     * These are constants only; a field absent from the input decodes to null, not to these
     * values.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;
    public static final String DEFAULT_RESULT_STRING = "";
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    private static final long serialVersionUID = 0L;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 1)
    public final Integer result_code;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2)
    public final String result_string;

    /**
     * A nested message field whose size and bytes come from WithDrawInfo.ADAPTER, so changes to
     * that class change this message's encoding.
     */
    @WireField(adapter = "com.melvenex.iFOX.protobuf.WithDrawInfo#ADAPTER",
            tag = 3)
    public final WithDrawInfo with_draw_info;

    /**
     * Tag 32 needs a two-byte key: (32 << 3) | 2 = 258, which takes two varint bytes, unlike the
     * one-byte keys of tags 1 to 3.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            tag = 32)
    public final ByteString attach_data;

    public UserApplyWithDrawAns(Integer result_code, String result_string, WithDrawInfo with_draw_info, ByteString attach_data) {
        this(result_code, result_string, with_draw_info, attach_data, ByteString.EMPTY);
    }

    public UserApplyWithDrawAns(Integer result_code, String result_string, WithDrawInfo with_draw_info, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.with_draw_info = with_draw_info;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        // Only the reference to the nested message is copied; newBuilder makes no deep copy.
        builder.with_draw_info = with_draw_info;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof UserApplyWithDrawAns))
            return false;
        UserApplyWithDrawAns o = (UserApplyWithDrawAns) other;
        // Unknown fields take part in equality, so two answers with the same known fields but
        // different extra bytes are unequal. This matches hashCode, which also starts from the
        // unknown fields.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(with_draw_info, o.with_draw_info)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is cached in the inherited hashCode field; a computed value of 0 is not
            // remembered and is recomputed each time.
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (with_draw_info != null ? with_draw_info.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result_code != null)
            builder.append(", result_code=").append(result_code);
        if (result_string != null)
            builder.append(", result_string=").append(result_string);
        if (with_draw_info != null)
            builder.append(", with_draw_info=").append(with_draw_info);
        if (attach_data != null)
            builder.append(", attach_data=").append(attach_data);
        // Each present field adds ", name=value", and the first two characters are swapped for the
        // class name. Example: only result_code 0 set gives "UserApplyWithDrawAns{result_code=0}",
        // and no fields set gives "UserApplyWithDrawAns{}".
        return builder.replace(0, 2, "UserApplyWithDrawAns{")
                .append('}')
                .toString();
    }

    private static final class ProtoAdapter_UserApplyWithDrawAns extends ProtoAdapter<UserApplyWithDrawAns> {
        ProtoAdapter_UserApplyWithDrawAns() {
            super(FieldEncoding.LENGTH_DELIMITED, UserApplyWithDrawAns.class);
        }

        @Override
        public int encodedSize(UserApplyWithDrawAns value) {
            // This must match encode byte for byte, since it becomes the length prefix when this
            // message is nested. Example: result_string "ok" costs 1 key + 1 length + 2 bytes = 4,
            // and a 3-byte attach_data costs 2 key + 1 length + 3 = 6.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.with_draw_info != null ? WithDrawInfo.ADAPTER.encodedSizeWithTag(3, value.with_draw_info) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserApplyWithDrawAns value) throws IOException {
            if (value.result_code != null)
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.with_draw_info != null)
                WithDrawInfo.ADAPTER.encodeWithTag(writer, 3, value.with_draw_info);
            if (value.attach_data != null)
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown fields are written after the known ones, already in wire form, and
            // encodedSize counts them with their raw size.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserApplyWithDrawAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop ends when nextTag returns -1 at this message's boundary; known tags may
            // arrive in any order.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.result_code(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.result_string(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        // A second occurrence of tag 3 replaces the earlier WithDrawInfo through
                        // the setter instead of merging with it.
                        builder.with_draw_info(WithDrawInfo.ADAPTER.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is decoded with the raw adapter for its wire type
                        // and kept, so re-encoding reproduces it.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            // endMessage must get the token from beginMessage; the two calls bracket this
            // message's bytes for the reader.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserApplyWithDrawAns redact(UserApplyWithDrawAns value) {
            Builder builder = value.newBuilder();
            // The nested info is redacted with its own adapter before the unknown fields are
            // cleared, and a null info is left null. The other fields pass through unchanged.
            if (builder.with_draw_info != null)
                builder.with_draw_info = WithDrawInfo.ADAPTER.redact(builder.with_draw_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<UserApplyWithDrawAns, Builder> {
        public Integer result_code;

        public String result_string;

        public WithDrawInfo with_draw_info;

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

        public Builder with_draw_info(WithDrawInfo with_draw_info) {
            this.with_draw_info = with_draw_info;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserApplyWithDrawAns build() {
            // buildUnknownFields gathers what decode or newBuilder added through
            // addUnknownField(s); an answer built by hand without them gets no unknown fields.
            return new UserApplyWithDrawAns(result_code, result_string, with_draw_info, attach_data, buildUnknownFields());
        }
    }
}
