/*
 * Defines an immutable protobuf message with two optional fields: an unsigned 32-bit value at tag
 * 1 and a byte string at tag 32. Any unrecognized fields are kept as raw bytes. The nested adapter
 * converts it to and from wire bytes. decode fills a Builder field by field and then calls
 * build(), while encode writes the set fields followed by the kept unknown bytes. newBuilder()
 * copies a message back into a Builder so an edited copy can be made. A null field means absent,
 * so it is skipped when encoding, sizing, printing and hashing.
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

public final class ClientUploadBadgeInfoReq extends Message<ClientUploadBadgeInfoReq, ClientUploadBadgeInfoReq.Builder> {
    public static final ProtoAdapter<ClientUploadBadgeInfoReq> ADAPTER = new ProtoAdapter_ClientUploadBadgeInfoReq();
    private static final long serialVersionUID = 0L;
    /**
     * The constructors, the builder and the decoder do not apply the DEFAULT_ values, so a field
     * missing from the input stays null and callers must substitute these themselves.
     */
    public static final Integer DEFAULT_BADGE = 0;
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 1)
    public final Integer badge;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 32)
    public final ByteString attach_data;

    public ClientUploadBadgeInfoReq(Integer badge, ByteString attach_data) {
        this(badge, attach_data, ByteString.EMPTY);
    }

    public ClientUploadBadgeInfoReq(Integer badge, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.badge = badge;
        this.attach_data = attach_data;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.badge = this.badge;
        builder.attach_data = this.attach_data;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ClientUploadBadgeInfoReq)) {
            return false;
        } else {
            ClientUploadBadgeInfoReq o = (ClientUploadBadgeInfoReq) other;
            // Unknown fields take part in equality, so two messages with the same badge and
            // attach_data but different kept unknown bytes are not equal.
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.badge, o.badge) && Internal.equals(this.attach_data, o.attach_data);
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // hash that happens to equal 0 is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.badge != null ? this.badge.hashCode() : 0);
            result = result * 37 + (this.attach_data != null ? this.attach_data.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.badge != null) {
            builder.append(", badge=").append(this.badge);
        }

        if (this.attach_data != null) {
            builder.append(", attach_data=").append(this.attach_data);
        }

        // Each part starts with ", ", so replacing the first two characters swaps the leading
        // separator for the class name and brace. With both fields null the buffer is empty and
        // the result is ClientUploadBadgeInfoReq{}.
        return builder.replace(0, 2, "ClientUploadBadgeInfoReq{").append('}').toString();
    }

    private static final class ProtoAdapter_ClientUploadBadgeInfoReq extends ProtoAdapter<ClientUploadBadgeInfoReq> {
        ProtoAdapter_ClientUploadBadgeInfoReq() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientUploadBadgeInfoReq.class);
        }

        public int encodedSize(ClientUploadBadgeInfoReq value) {
            // This must agree with encode field for field, with the same null checks and tags. Tag
            // 32 costs a two-byte key, because 32 << 3 | 2 = 258 needs two varint bytes, while tag
            // 1 needs only one.
            return (value.badge != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.badge) : 0) + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ClientUploadBadgeInfoReq value) throws IOException {
            if (value.badge != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.badge);
            }

            if (value.attach_data != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            }

            // Unknown fields go after the known ones, so fields this class does not recognize
            // survive a decode and re-encode.
            writer.writeBytes(value.unknownFields());
        }

        public ClientUploadBadgeInfoReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while (true) {
                while (true) {
                    int tag = reader.nextTag();
                    // nextTag returns -1 at the end of this message, and endMessage must receive
                    // the token from beginMessage. Each break only leaves the switch, so tags keep
                    // being read until then.
                    if (tag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }

                    switch (tag) {
                        case 1:
                            // If a tag repeats, the later value overwrites the earlier one.
                            builder.badge(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 32:
                            builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
        }

        public ClientUploadBadgeInfoReq redact(ClientUploadBadgeInfoReq value) {
            // Only unknown fields are dropped, and badge and attach_data are kept unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<ClientUploadBadgeInfoReq, Builder> {
        public Integer badge;
        public ByteString attach_data;

        public Builder() {
        }

        public Builder badge(Integer badge) {
            this.badge = badge;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        public ClientUploadBadgeInfoReq build() {
            return new ClientUploadBadgeInfoReq(this.badge, this.attach_data, this.buildUnknownFields());
        }
    }
}
