/*
 * Holds one immutable request message with a string at tag 1, bytes at tag 32, and any unknown
 * fields met while decoding. The nested Builder collects values, either from decode or from an
 * existing message through newBuilder, and build turns them into a message. The nested adapter
 * sizes the message and writes the set fields, followed by the unknown fields. It reads fields
 * back and keeps unrecognised tags so they survive a round trip.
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

public final class UserQueryGroupInfoReq extends Message<UserQueryGroupInfoReq, UserQueryGroupInfoReq.Builder> {
    public static final ProtoAdapter<UserQueryGroupInfoReq> ADAPTER = new ProtoAdapter_UserQueryGroupInfoReq();

    private static final long serialVersionUID = 0L;

    /**
     * The DEFAULT_ values are never filled in; a field absent on the wire stays null.
     */
    public static final String DEFAULT_QUERY_STRING = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * Null means unset and the field is skipped. An empty string is still written, as a key and a
     * zero length.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String query_string;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 32)
    public final ByteString attach_data;

    public UserQueryGroupInfoReq(String query_string, ByteString attach_data) {
        this(query_string, attach_data, ByteString.EMPTY);
    }

    public UserQueryGroupInfoReq(String query_string, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.query_string = query_string;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.query_string = query_string;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserQueryGroupInfoReq)) return false;
        UserQueryGroupInfoReq o = (UserQueryGroupInfoReq) other;
        // Unknown-field bytes take part, so messages that differ only in unrecognised tags are not
        // equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(query_string, o.query_string)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The result is cached, with 0 meaning not yet computed. With unknown fields hashing to U,
        // query_string "a" (hash 97) and attach_data null, the result is (U*37+97)*37.
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (query_string != null ? query_string.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (query_string != null) builder.append(", query_string=").append(query_string);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Each part starts with ", ", which replace swaps for the type name; with nothing set the
        // result is "UserQueryGroupInfoReq{}".
        return builder.replace(0, 2, "UserQueryGroupInfoReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UserQueryGroupInfoReq, Builder> {
        public String query_string;

        public ByteString attach_data;

        public Builder() {
        }

        public Builder query_string(String query_string) {
            this.query_string = query_string;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserQueryGroupInfoReq build() {
            return new UserQueryGroupInfoReq(query_string, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserQueryGroupInfoReq extends ProtoAdapter<UserQueryGroupInfoReq> {
        ProtoAdapter_UserQueryGroupInfoReq() {
            super(FieldEncoding.LENGTH_DELIMITED, UserQueryGroupInfoReq.class);
        }

        @Override
        public int encodedSize(UserQueryGroupInfoReq value) {
            // query_string "abc" costs 1 key byte, 1 length byte and 3 data bytes, 5 in all.
            // Non-ASCII characters take several UTF-8 bytes, so the size follows encoded bytes,
            // not length().
            return (value.query_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.query_string) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserQueryGroupInfoReq value) throws IOException {
            if (value.query_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query_string);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown fields always follow the known ones.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserQueryGroupInfoReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message, and a repeated tag overwrites, so the
            // last value read wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.query_string(ProtoAdapter.STRING.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // An unrecognised tag is stored with its wire type so encode can reproduce
                        // it.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserQueryGroupInfoReq redact(UserQueryGroupInfoReq value) {
            Builder builder = value.newBuilder();
            // Only the unknown fields are dropped; query_string and attach_data are kept.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
