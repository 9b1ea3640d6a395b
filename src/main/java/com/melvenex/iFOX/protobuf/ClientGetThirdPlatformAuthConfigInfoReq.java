/*
 * Carries a request for a third-party platform's auth config, made of a platform type and opaque
 * attached bytes, and encodes it as protobuf through Wire. Both fields are optional, so the
 * Builder builds without any checks and the adapter leaves null fields out of the encoding
 * entirely. A request with no fields and no unknown fields encodes to zero bytes. Decoding fills a
 * Builder tag by tag and keeps unrecognized tags as unknown fields, which encode writes back and
 * which equals and hashCode include.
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

public final class ClientGetThirdPlatformAuthConfigInfoReq extends Message<ClientGetThirdPlatformAuthConfigInfoReq, ClientGetThirdPlatformAuthConfigInfoReq.Builder> {
    public static final ProtoAdapter<ClientGetThirdPlatformAuthConfigInfoReq> ADAPTER = new ProtoAdapter_ClientGetThirdPlatformAuthConfigInfoReq();
    /**
     * Proto defaults; an unset field stays null rather than taking these values.
     */
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    public static final Integer DEFAULT_THIRD_PLATFORM_TYPE = Integer.valueOf(0);
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 32)
    public final ByteString attach_data;
    /**
     * Optional, unlike the answer's required result_code, so a request may omit the platform type.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 1)
    public final Integer third_platform_type;

    public static final class Builder extends com.squareup.wire.Message.Builder<ClientGetThirdPlatformAuthConfigInfoReq, Builder> {
        public ByteString attach_data;
        public Integer third_platform_type;

        public Builder third_platform_type(Integer third_platform_type) {
            this.third_platform_type = third_platform_type;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        /**
         * There are no required fields, so this never throws for a missing value.
         */
        public ClientGetThirdPlatformAuthConfigInfoReq build() {
            return new ClientGetThirdPlatformAuthConfigInfoReq(this.third_platform_type, this.attach_data, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ClientGetThirdPlatformAuthConfigInfoReq extends ProtoAdapter<ClientGetThirdPlatformAuthConfigInfoReq> {
        ProtoAdapter_ClientGetThirdPlatformAuthConfigInfoReq() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientGetThirdPlatformAuthConfigInfoReq.class);
        }

        public int encodedSize(ClientGetThirdPlatformAuthConfigInfoReq value) {
            // Example: type 5 with no attach_data gives 2 bytes (a one-byte key for tag 1 and a
            // one-byte varint) plus the unknown-field bytes. A fully empty request gives 0.
            return ((value.third_platform_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.third_platform_type) : 0) + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)) + value.unknownFields().size();
        }

        /**
         * Writes tag 1, then tag 32, then the unknown fields, the same pieces that encodedSize
         * counts.
         */
        public void encode(ProtoWriter writer, ClientGetThirdPlatformAuthConfigInfoReq value) throws IOException {
            if (value.third_platform_type != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.third_platform_type);
            }
            if (value.attach_data != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            }
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Loops until nextTag reports -1, then closes the message scope and builds. A duplicate
         * tag overwrites the earlier value.
         */
        public ClientGetThirdPlatformAuthConfigInfoReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            builder.third_platform_type(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 32:
                            builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                            break;
                        // An unrecognized tag is kept raw with its wire encoding so that
                        // re-encoding preserves it.
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        /**
         * Removes the unknown fields and keeps both declared fields.
         */
        public ClientGetThirdPlatformAuthConfigInfoReq redact(ClientGetThirdPlatformAuthConfigInfoReq value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public ClientGetThirdPlatformAuthConfigInfoReq(Integer third_platform_type, ByteString attach_data) {
        this(third_platform_type, attach_data, ByteString.EMPTY);
    }

    public ClientGetThirdPlatformAuthConfigInfoReq(Integer third_platform_type, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.third_platform_type = third_platform_type;
        this.attach_data = attach_data;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.third_platform_type = this.third_platform_type;
        builder.attach_data = this.attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Unknown fields take part in the comparison along with both declared fields.
     */
    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof ClientGetThirdPlatformAuthConfigInfoReq)) {
            return false;
        }
        ClientGetThirdPlatformAuthConfigInfoReq o = (ClientGetThirdPlatformAuthConfigInfoReq) other;
        if (!(unknownFields().equals(o.unknownFields()) && Internal.equals(this.third_platform_type, o.third_platform_type) && Internal.equals(this.attach_data, o.attach_data))) {
            z = false;
        }
        return z;
    }

    /**
     * Cached after the first non-zero result; a null field contributes 0 to the hash.
     */
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int i;
            hashCode = ((unknownFields().hashCode() * 37) + (this.third_platform_type != null ? this.third_platform_type.hashCode() : 0)) * 37;
            if (this.attach_data != null) {
                i = this.attach_data.hashCode();
            } else {
                i = 0;
            }
            hashCode += i;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    /**
     * With only third_platform_type 5 set, this returns
     * ClientGetThirdPlatformAuthConfigInfoReq{third_platform_type=5}, because replace swaps the
     * leading ", " for the name.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.third_platform_type != null) {
            builder.append(", third_platform_type=").append(this.third_platform_type);
        }
        if (this.attach_data != null) {
            builder.append(", attach_data=").append(this.attach_data);
        }
        return builder.replace(0, 2, "ClientGetThirdPlatformAuthConfigInfoReq{").append('}').toString();
    }
}
