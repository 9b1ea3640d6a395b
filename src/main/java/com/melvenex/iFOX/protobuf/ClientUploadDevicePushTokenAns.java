/*
 * Defines an immutable protobuf message with four optional fields: result_code (unsigned, tag 1),
 * result_string (text, tag 2), operate_reason (unsigned, tag 3) and attach_data (bytes, tag 32).
 * Unrecognized fields are kept as raw bytes. The nested adapter turns wire bytes into a message by
 * filling a Builder and calling build(), and encodes a message by writing each non-null field in
 * tag order followed by the kept unknown bytes. newBuilder() copies all state back into a Builder
 * so an edited copy can be made. A null field is treated as absent everywhere: encoding, size,
 * equality, hashing and printing.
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

public final class ClientUploadDevicePushTokenAns extends Message<ClientUploadDevicePushTokenAns, ClientUploadDevicePushTokenAns.Builder> {
    public static final ProtoAdapter<ClientUploadDevicePushTokenAns> ADAPTER = new ProtoAdapter_ClientUploadDevicePushTokenAns();
    private static final long serialVersionUID = 0L;
    /**
     * The constructors, builder and decoder never fill these DEFAULT_ values in, so a field absent
     * from the input reads as null rather than 0, "" or empty bytes.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;
    public static final String DEFAULT_RESULT_STRING = "";
    public static final Integer DEFAULT_OPERATE_REASON = 0;
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 1)
    public final Integer result_code;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String result_string;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 3)
    public final Integer operate_reason;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 32)
    public final ByteString attach_data;

    public ClientUploadDevicePushTokenAns(Integer result_code, String result_string, Integer operate_reason, ByteString attach_data) {
        this(result_code, result_string, operate_reason, attach_data, ByteString.EMPTY);
    }

    /**
     * The base class stores the adapter and the unknown-field bytes, and serialization of this
     * instance goes through that adapter.
     */
    public ClientUploadDevicePushTokenAns(Integer result_code, String result_string, Integer operate_reason, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.operate_reason = operate_reason;
        this.attach_data = attach_data;
    }

    /**
     * All four fields and the unknown bytes are copied, so calling build() on the untouched
     * builder yields a message equal to this one.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = this.result_code;
        builder.result_string = this.result_string;
        builder.operate_reason = this.operate_reason;
        builder.attach_data = this.attach_data;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ClientUploadDevicePushTokenAns)) {
            return false;
        } else {
            ClientUploadDevicePushTokenAns o = (ClientUploadDevicePushTokenAns) other;
            // The unknown bytes are compared first, then each field in tag order, with two nulls
            // counting as equal.
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.result_code, o.result_code) && Internal.equals(this.result_string, o.result_string) && Internal.equals(this.operate_reason, o.operate_reason) && Internal.equals(this.attach_data, o.attach_data);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        // Each field is folded in with multiplier 37 in tag order, and a null contributes 0. The
        // result is cached, but a computed value of 0 is indistinguishable from "not computed" and
        // is recalculated on each call.
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.result_code != null ? this.result_code.hashCode() : 0);
            result = result * 37 + (this.result_string != null ? this.result_string.hashCode() : 0);
            result = result * 37 + (this.operate_reason != null ? this.operate_reason.hashCode() : 0);
            result = result * 37 + (this.attach_data != null ? this.attach_data.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.result_code != null) {
            builder.append(", result_code=").append(this.result_code);
        }

        if (this.result_string != null) {
            builder.append(", result_string=").append(this.result_string);
        }

        if (this.operate_reason != null) {
            builder.append(", operate_reason=").append(this.operate_reason);
        }

        if (this.attach_data != null) {
            builder.append(", attach_data=").append(this.attach_data);
        }

        // Only non-null fields are printed. For example, with just result_code set to 5 the output
        // is ClientUploadDevicePushTokenAns{result_code=5}.
        return builder.replace(0, 2, "ClientUploadDevicePushTokenAns{").append('}').toString();
    }

    private static final class ProtoAdapter_ClientUploadDevicePushTokenAns extends ProtoAdapter<ClientUploadDevicePushTokenAns> {
        ProtoAdapter_ClientUploadDevicePushTokenAns() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientUploadDevicePushTokenAns.class);
        }

        public int encodedSize(ClientUploadDevicePushTokenAns value) {
            // The size is the sum of each non-null field's tagged size plus the raw unknown bytes,
            // and it must match what encode writes. For example, result_code 5 takes 2 bytes (one
            // key, one varint), and result_string "ok" takes 4 bytes (one key, one length, two
            // UTF-8 bytes).
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0) + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0) + (value.operate_reason != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.operate_reason) : 0) + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ClientUploadDevicePushTokenAns value) throws IOException {
            if (value.result_code != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            }

            if (value.result_string != null) {
                // The string is written as length-prefixed UTF-8.
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            }

            if (value.operate_reason != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.operate_reason);
            }

            if (value.attach_data != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            }

            // Unknown bytes are written last and unchanged, so fields this class does not know
            // about pass through a decode and encode round trip.
            writer.writeBytes(value.unknownFields());
        }

        public ClientUploadDevicePushTokenAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while (true) {
                while (true) {
                    int tag = reader.nextTag();
                    // A tag of -1 marks the end of this message. The token from beginMessage must
                    // be handed back before the built message is returned.
                    if (tag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }

                    switch (tag) {
                        case 1:
                            // A repeated tag overwrites the builder's earlier value, so the last
                            // occurrence in the input wins.
                            builder.result_code(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 2:
                            builder.result_string(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.operate_reason(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 32:
                            builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                            break;
                        default:
                            // A tag such as 4 is not one of the four known tags, so it is read
                            // with the raw adapter for its wire type and stored with its tag.
                            // encode then writes it out again.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
        }

        public ClientUploadDevicePushTokenAns redact(ClientUploadDevicePushTokenAns value) {
            // Redaction removes only the unknown fields, and all four known fields are kept as
            // they are.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<ClientUploadDevicePushTokenAns, Builder> {
        public Integer result_code;
        public String result_string;
        public Integer operate_reason;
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

        public Builder operate_reason(Integer operate_reason) {
            this.operate_reason = operate_reason;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        public ClientUploadDevicePushTokenAns build() {
            // The unknown fields accumulated by addUnknownField during decode, or copied by
            // newBuilder, are attached here. Setters accept null, which marks that field as absent
            // in the built message.
            return new ClientUploadDevicePushTokenAns(this.result_code, this.result_string, this.operate_reason, this.attach_data, this.buildUnknownFields());
        }
    }
}
