/*
 * Holds the answer to a request for a third-party platform's auth config, and converts it to and
 * from protobuf wire bytes through the Wire library. Instances are immutable. The Builder collects
 * field values, checks that result_code is set and creates the message. ADAPTER encodes the fields
 * in tag order 1 to 4 and then 32, and decodes by feeding each tag into a Builder. Tags the
 * adapter does not recognize are kept as unknown fields, so they survive a decode and re-encode
 * and count in equals and hashCode.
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

public final class ClientGetThirdPlatformAuthConfigInfoAns extends Message<ClientGetThirdPlatformAuthConfigInfoAns, ClientGetThirdPlatformAuthConfigInfoAns.Builder> {
    /**
     * Shared codec for this type; the constructor passes it to Message, so every instance reports
     * it as its adapter.
     */
    public static final ProtoAdapter<ClientGetThirdPlatformAuthConfigInfoAns> ADAPTER = new ProtoAdapter_ClientGetThirdPlatformAuthConfigInfoAns();
    /**
     * Proto default for each field; a field left unset is stored as null rather than as this
     * value.
     */
    public static final Integer DEFAULT_RESULT_CODE = Integer.valueOf(0);
    public static final String DEFAULT_RESULT_STRING = "";
    public static final Integer DEFAULT_THIRD_PLATFORM_TYPE = Integer.valueOf(0);
    public static final String DEFAULT_THIRD_PLATFORM_CONFIG_INFO = "";
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    private static final long serialVersionUID = 0;
    /**
     * Tag 32 is above 15, so its key takes two bytes on the wire instead of one.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 32)
    public final ByteString attach_data;
    /**
     * The only required field: build() refuses to create a message without it, and encode writes
     * it without a null check.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.REQUIRED, tag = 1)
    public final Integer result_code;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String result_string;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 3)
    public final Integer third_platform_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String third_platform_config_info;

    public static final class Builder extends com.squareup.wire.Message.Builder<ClientGetThirdPlatformAuthConfigInfoAns, Builder> {
        public ByteString attach_data;
        public Integer result_code;
        public String result_string;
        public String third_platform_config_info;
        public Integer third_platform_type;

        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        public Builder third_platform_type(Integer third_platform_type) {
            this.third_platform_type = third_platform_type;
            return this;
        }

        public Builder third_platform_config_info(String third_platform_config_info) {
            this.third_platform_config_info = third_platform_config_info;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        /**
         * Throws the exception Internal builds for the missing result_code, so a decoded answer
         * that lacks tag 1 fails here instead of producing a message.
         */
        public ClientGetThirdPlatformAuthConfigInfoAns build() {
            if (this.result_code != null) {
                return new ClientGetThirdPlatformAuthConfigInfoAns(this.result_code, this.result_string, this.third_platform_type, this.third_platform_config_info, this.attach_data, super.buildUnknownFields());
            }
            throw Internal.missingRequiredFields(this.result_code, "result_code");
        }
    }

    private static final class ProtoAdapter_ClientGetThirdPlatformAuthConfigInfoAns extends ProtoAdapter<ClientGetThirdPlatformAuthConfigInfoAns> {
        ProtoAdapter_ClientGetThirdPlatformAuthConfigInfoAns() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientGetThirdPlatformAuthConfigInfoAns.class);
        }

        /**
         * Sums the tagged size of each non-null field plus the raw unknown-field bytes, matching
         * exactly what encode writes. For example, result_code 0 costs 2 bytes (a one-byte key and
         * a one-byte varint). A 3-byte attach_data costs 6 bytes: a two-byte key for tag 32, a
         * one-byte length and the data.
         */
        public int encodedSize(ClientGetThirdPlatformAuthConfigInfoAns value) {
            int i;
            int i2 = 0;
            // Counted without a null check because result_code is required.
            int encodedSizeWithTag = ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code);
            if (value.result_string != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string);
            } else {
                i = 0;
            }
            encodedSizeWithTag += i;
            if (value.third_platform_type != null) {
                i = ProtoAdapter.UINT32.encodedSizeWithTag(3, value.third_platform_type);
            } else {
                i = 0;
            }
            encodedSizeWithTag += i;
            if (value.third_platform_config_info != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(4, value.third_platform_config_info);
            } else {
                i = 0;
            }
            encodedSizeWithTag += i;
            if (value.attach_data != null) {
                i2 = ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data);
            }
            return (encodedSizeWithTag + i2) + value.unknownFields().size();
        }

        /**
         * Writes fields in ascending tag order and skips null optional fields. Unknown fields are
         * appended last, byte for byte, so tags this type does not know round-trip unchanged.
         */
        public void encode(ProtoWriter writer, ClientGetThirdPlatformAuthConfigInfoAns value) throws IOException {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            }
            if (value.third_platform_type != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.third_platform_type);
            }
            if (value.third_platform_config_info != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.third_platform_config_info);
            }
            if (value.attach_data != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            }
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until nextTag returns -1 at the end of the message and routes each known tag
         * to its Builder setter. If a tag repeats, the later value overwrites the earlier one.
         */
        public ClientGetThirdPlatformAuthConfigInfoAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        builder.result_code(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.result_string(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.third_platform_type(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 4:
                        builder.third_platform_config_info(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    // An unrecognized tag is read in its own wire encoding and stored on the
                    // builder, so encode can write it back.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            // Closes the scope opened by beginMessage, using the token that call returned.
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Drops only the unknown fields; every declared value is kept, and build() still requires
         * result_code.
         */
        public ClientGetThirdPlatformAuthConfigInfoAns redact(ClientGetThirdPlatformAuthConfigInfoAns value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Creates a message with no unknown fields.
     */
    public ClientGetThirdPlatformAuthConfigInfoAns(Integer result_code, String result_string, Integer third_platform_type, String third_platform_config_info, ByteString attach_data) {
        this(result_code, result_string, third_platform_type, third_platform_config_info, attach_data, ByteString.EMPTY);
    }

    public ClientGetThirdPlatformAuthConfigInfoAns(Integer result_code, String result_string, Integer third_platform_type, String third_platform_config_info, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.third_platform_type = third_platform_type;
        this.third_platform_config_info = third_platform_config_info;
        this.attach_data = attach_data;
    }

    /**
     * Copies every field and the unknown fields, so calling build() on the unchanged builder gives
     * an equal message.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = this.result_code;
        builder.result_string = this.result_string;
        builder.third_platform_type = this.third_platform_type;
        builder.third_platform_config_info = this.third_platform_config_info;
        builder.attach_data = this.attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Unknown fields are compared too, so two answers with the same declared values but different
     * extra tags are not equal.
     */
    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof ClientGetThirdPlatformAuthConfigInfoAns)) {
            return false;
        }
        ClientGetThirdPlatformAuthConfigInfoAns o = (ClientGetThirdPlatformAuthConfigInfoAns) other;
        if (!(unknownFields().equals(o.unknownFields()) && Internal.equals(this.result_code, o.result_code) && Internal.equals(this.result_string, o.result_string) && Internal.equals(this.third_platform_type, o.third_platform_type) && Internal.equals(this.third_platform_config_info, o.third_platform_config_info) && Internal.equals(this.attach_data, o.attach_data))) {
            z = false;
        }
        return z;
    }

    /**
     * Computed once and cached in the inherited hashCode field, where 0 means not yet computed; a
     * result that happens to be 0 is recomputed on each call. Each null field adds 0 to the
     * multiply-by-37 chain.
     */
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int i;
            int i2 = 0;
            hashCode = ((((unknownFields().hashCode() * 37) + (this.result_code != null ? this.result_code.hashCode() : 0)) * 37) + (this.result_string != null ? this.result_string.hashCode() : 0)) * 37;
            if (this.third_platform_type != null) {
                i = this.third_platform_type.hashCode();
            } else {
                i = 0;
            }
            hashCode = (((hashCode + i) * 37) + (this.third_platform_config_info != null ? this.third_platform_config_info.hashCode() : 0)) * 37;
            if (this.attach_data != null) {
                i2 = this.attach_data.hashCode();
            }
            hashCode += i2;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    /**
     * Each non-null field is appended after a ", " separator. replace(0, 2, ...) swaps the first
     * separator for the class name and brace. If every field is null, the empty buffer yields just
     * the name and braces.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.result_code != null) {
            builder.append(", result_code=").append(this.result_code);
        }
        if (this.result_string != null) {
            builder.append(", result_string=").append(this.result_string);
        }
        if (this.third_platform_type != null) {
            builder.append(", third_platform_type=").append(this.third_platform_type);
        }
        if (this.third_platform_config_info != null) {
            builder.append(", third_platform_config_info=").append(this.third_platform_config_info);
        }
        if (this.attach_data != null) {
            builder.append(", attach_data=").append(this.attach_data);
        }
        return builder.replace(0, 2, "ClientGetThirdPlatformAuthConfigInfoAns{").append('}').toString();
    }
}
