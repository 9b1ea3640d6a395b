/*
 * Carries a reply made of a result code, a result string and an opaque bytes payload at tag 32,
 * immutable once built, and serialises it to protobuf bytes through the Wire adapter exposed as
 * ADAPTER. Callers fill the nested Builder and call build, or copy an existing reply with
 * newBuilder, and decode parses into the same Builder. Fields missing on the wire stay null. Tags
 * other than 1, 2 and 32 are carried along as unknown fields, which are re-emitted on encode and
 * count in equals and hashCode.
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

public final class UserSendScreenShotEventNotifyAns extends Message<UserSendScreenShotEventNotifyAns, UserSendScreenShotEventNotifyAns.Builder> {
    /**
     * Passed to the superclass on every constructor call, which links each instance to this
     * class's encoder and decoder.
     */
    public static final ProtoAdapter<UserSendScreenShotEventNotifyAns> ADAPTER = new ProtoAdapter_UserSendScreenShotEventNotifyAns();

    private static final long serialVersionUID = 0L;

    /**
     * Decoding does not substitute these, so an absent result_code or result_string remains null
     * in the built message.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * Read and written as unsigned 32-bit. A result_code of 300 becomes the varint bytes 0xAC
     * 0x02, giving 3 bytes with its one-byte key 8.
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
     * A two-byte key for tag 32 and a length varint come before the payload, so an empty
     * ByteString still costs 3 bytes when it is non-null, while null costs nothing.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public UserSendScreenShotEventNotifyAns(Integer result_code, String result_string, ByteString attach_data) {
        // Starts with an empty set of unknown fields.
        this(result_code, result_string, attach_data, ByteString.EMPTY);
    }

    public UserSendScreenShotEventNotifyAns(Integer result_code, String result_string, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        // References are shared with the new Builder, but String and ByteString are immutable, so
        // later setter calls cannot reach back into this reply.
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
        if (!(other instanceof UserSendScreenShotEventNotifyAns)) return false;
        UserSendScreenShotEventNotifyAns o = (UserSendScreenShotEventNotifyAns) other;
        // Unknown fields come first in the comparison, so differing unrecognised tags make
        // otherwise identical replies unequal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // Computed lazily and stored in the field inherited from Message. The multiplier 37 folds
        // in each field in tag order, with null counting as 0.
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
        // Drops the leading ", " of the first present field. A reply with only result_code 0
        // prints UserSendScreenShotEventNotifyAns{result_code=0}.
        return builder.replace(0, 2, "UserSendScreenShotEventNotifyAns{").append('}').toString();
    }

    private static final class ProtoAdapter_UserSendScreenShotEventNotifyAns extends ProtoAdapter<UserSendScreenShotEventNotifyAns> {
        ProtoAdapter_UserSendScreenShotEventNotifyAns() {
            super(FieldEncoding.LENGTH_DELIMITED, UserSendScreenShotEventNotifyAns.class);
        }

        @Override
        public int encodedSize(UserSendScreenShotEventNotifyAns value) {
            // The size of each present field must stay in step with encode below. result_code 300,
            // result_string "ok" and an empty attach_data add up to 3 + 4 + 3 = 10 bytes.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserSendScreenShotEventNotifyAns value) throws IOException {
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown fields are appended after the known ones, so their original position
            // relative to the known tags is not kept.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserSendScreenShotEventNotifyAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Loops until nextTag reports -1 at the end of this message. A later duplicate of a
            // known tag replaces the earlier value.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // Unrecognised tags keep their wire encoding, so they can be written back
                        // as they arrived.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Pairs with beginMessage through the token, which is why the token is held across the
            // whole loop.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserSendScreenShotEventNotifyAns redact(UserSendScreenShotEventNotifyAns value) {
            // Only unknown fields are removed; result_code, result_string and attach_data pass
            // through unredacted.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable builder with public fields; each setter returns the same Builder for chaining.
     */
    public static final class Builder extends Message.Builder<UserSendScreenShotEventNotifyAns, Builder> {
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
        public UserSendScreenShotEventNotifyAns build() {
            // Fields are passed on without checks, so an unset field is null in the reply.
            return new UserSendScreenShotEventNotifyAns(result_code, result_string, attach_data, buildUnknownFields());
        }
    }
}
