/*
 * Holds a notification request made of a numeric type, an object id and an opaque byte payload,
 * and converts it to and from protobuf bytes with the Wire library. Instances are immutable. To
 * change one, call newBuilder(), which copies the fields into a mutable Builder whose build()
 * makes a fresh instance. The nested adapter in ADAPTER does all the encoding and decoding. Its
 * decode fills a Builder tag by tag. Its encode writes tags 1, 2 and 32 in that order, then any
 * unknown fields kept from an earlier decode.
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

public final class UserSendScreenShotEventNotifyReq extends Message<UserSendScreenShotEventNotifyReq, UserSendScreenShotEventNotifyReq.Builder> {
    public static final ProtoAdapter<UserSendScreenShotEventNotifyReq> ADAPTER = new ProtoAdapter_UserSendScreenShotEventNotifyReq();

    private static final long serialVersionUID = 0L;

    /**
     * Nothing in this class fills in the DEFAULT_ constants. A field missing from the input
     * decodes to null, and a null field is skipped when encoding.
     */
    public static final Integer DEFAULT_NOTIFY_TYPE = 0;

    public static final Integer DEFAULT_NOTIFY_OBJECT_ID = 0;

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer notify_type;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer notify_object_id;

    /**
     * Tag 32 does not fit in a one-byte key: its key is (32 << 3) | 2 = 258, which takes two
     * varint bytes, while the keys for tags 1 and 2 take one byte each.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public UserSendScreenShotEventNotifyReq(Integer notify_type, Integer notify_object_id, ByteString attach_data) {
        this(notify_type, notify_object_id, attach_data, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the raw bytes of fields this class does not define. They are handed to
     * the base class so that re-encoding writes them back unchanged.
     */
    public UserSendScreenShotEventNotifyReq(Integer notify_type, Integer notify_object_id, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.notify_type = notify_type;
        this.notify_object_id = notify_object_id;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.notify_type = notify_type;
        builder.notify_object_id = notify_object_id;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserSendScreenShotEventNotifyReq)) return false;
        UserSendScreenShotEventNotifyReq o = (UserSendScreenShotEventNotifyReq) other;
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(notify_type, o.notify_type)
                && Internal.equals(notify_object_id, o.notify_object_id)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
        // message whose hash really is 0 is recomputed on every call, which gives the same result
        // because the fields are final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (notify_type != null ? notify_type.hashCode() : 0);
            result = result * 37 + (notify_object_id != null ? notify_object_id.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (notify_type != null) builder.append(", notify_type=").append(notify_type);
        if (notify_object_id != null) builder.append(", notify_object_id=").append(notify_object_id);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Each present field adds a leading ", ", and replacing the first two characters swaps the
        // first separator for the class name. For example, ", notify_type=3" becomes
        // "UserSendScreenShotEventNotifyReq{notify_type=3}". If every field is null, replace
        // clamps its end to the empty length and the result is
        // "UserSendScreenShotEventNotifyReq{}".
        return builder.replace(0, 2, "UserSendScreenShotEventNotifyReq{").append('}').toString();
    }

    private static final class ProtoAdapter_UserSendScreenShotEventNotifyReq extends ProtoAdapter<UserSendScreenShotEventNotifyReq> {
        ProtoAdapter_UserSendScreenShotEventNotifyReq() {
            // LENGTH_DELIMITED means that when this message is a field of another message, it is
            // written as a length prefix followed by these bytes.
            super(FieldEncoding.LENGTH_DELIMITED, UserSendScreenShotEventNotifyReq.class);
        }

        @Override
        public int encodedSize(UserSendScreenShotEventNotifyReq value) {
            // This sum must match what encode writes. For example, notify_type 5 costs 1 key byte
            // plus 1 value byte. A 3-byte attach_data costs 2 key bytes, 1 length byte and 3 data
            // bytes. With no unknown fields the total is 2 + 6 = 8.
            return (value.notify_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.notify_type) : 0)
                    + (value.notify_object_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.notify_object_id) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserSendScreenShotEventNotifyReq value) throws IOException {
            if (value.notify_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.notify_type);
            if (value.notify_object_id != null)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.notify_object_id);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserSendScreenShotEventNotifyReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage lets endMessage check that reading stopped where the
            // message's length said it would. nextTag returns -1 once that end is reached.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // If tag 1 or 2 appears more than once, each later value overwrites the
                        // earlier one, so the last occurrence wins.
                        builder.notify_type(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.notify_object_id(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are read with the raw adapter for their wire type and
                        // kept, so fields this class does not define survive a decode followed by
                        // a re-encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserSendScreenShotEventNotifyReq redact(UserSendScreenShotEventNotifyReq value) {
            // No field here is marked redacted, so redaction only drops the unknown fields and
            // keeps tags 1, 2 and 32 as they are.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<UserSendScreenShotEventNotifyReq, Builder> {
        public Integer notify_type;

        public Integer notify_object_id;

        public ByteString attach_data;

        public Builder() {
        }

        public Builder notify_type(Integer notify_type) {
            this.notify_type = notify_type;
            return this;
        }

        public Builder notify_object_id(Integer notify_object_id) {
            this.notify_object_id = notify_object_id;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserSendScreenShotEventNotifyReq build() {
            // buildUnknownFields gathers whatever was added through addUnknownField or
            // addUnknownFields. The setters accept null, which leaves that field out of the
            // encoding.
            return new UserSendScreenShotEventNotifyReq(notify_type, notify_object_id, attach_data, buildUnknownFields());
        }
    }
}
