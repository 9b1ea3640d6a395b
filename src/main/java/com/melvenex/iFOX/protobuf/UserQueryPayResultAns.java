/*
 * Holds the answer to a pay-result query as an immutable protobuf message built on the Wire
 * runtime. It carries a numeric result code, a result text, a payment result description and an
 * opaque attachment blob on tag 32. Instances come from Builder, or from ADAPTER.decode, which
 * fills a Builder tag by tag and then calls build. ADAPTER.encode writes the same fields in tag
 * order and appends any unknown fields kept from decoding. Any field may be null, meaning absent,
 * and no code here substitutes the DEFAULT_ constants for missing fields.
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

public final class UserQueryPayResultAns extends Message<UserQueryPayResultAns, UserQueryPayResultAns.Builder> {
    /**
     * Single codec instance that every constructor passes to the Message superclass, so encoding
     * and decoding of any instance go through it.
     */
    public static final ProtoAdapter<UserQueryPayResultAns> ADAPTER = new ProtoAdapter_UserQueryPayResultAns();

    /**
     * Declared defaults for the proto fields; nothing in this class applies them, so a field
     * absent on the wire stays null rather than taking these values.
     */
    public static final Integer DEFAULT_RESULT_CODE = Integer.valueOf(0);
    public static final String DEFAULT_RESULT_STRING = "";
    public static final String DEFAULT_PAY_RESULT_DESC = "";
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    private static final long serialVersionUID = 0;
    /**
     * Written as an unsigned varint after a one-byte key (0x08 for tag 1 with varint type); a
     * value such as 300 takes two varint bytes, so three in all.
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
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pay_result_desc;
    /**
     * Tag 32 is past the range of fields 1 to 15 that get one-byte keys; its key, 32 << 3 | 2 =
     * 258, needs two varint bytes on the wire.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    /**
     * For building messages that carry no unknown fields.
     */
    public UserQueryPayResultAns(Integer result_code, String result_string, String pay_result_desc, ByteString attach_data) {
        this(result_code, result_string, pay_result_desc, attach_data, ByteString.EMPTY);
    }

    public UserQueryPayResultAns(Integer result_code, String result_string, String pay_result_desc, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.pay_result_desc = pay_result_desc;
        this.attach_data = attach_data;
    }

    /**
     * Copies field references rather than contents, which is enough because Integer, String and
     * ByteString are immutable; unknown fields carry over so a rebuilt message re-encodes them.
     */
    public UserQueryPayResultAns.Builder newBuilder() {
        UserQueryPayResultAns.Builder builder = new UserQueryPayResultAns.Builder();
        builder.result_code = this.result_code;
        builder.result_string = this.result_string;
        builder.pay_result_desc = this.pay_result_desc;
        builder.attach_data = this.attach_data;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * Unknown fields are compared too, so two messages with equal known fields but different
     * retained unknown bytes are unequal.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof UserQueryPayResultAns)) {
            return false;
        } else {
            UserQueryPayResultAns o = (UserQueryPayResultAns) other;
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.result_code, o.result_code) && Internal.equals(this.result_string, o.result_string) && Internal.equals(this.pay_result_desc, o.pay_result_desc) && Internal.equals(this.attach_data, o.attach_data);
        }
    }

    /**
     * Caches into the inherited hashCode field and uses 0 to mean not yet computed; a message
     * whose hash works out to 0 is recomputed on every call, which stays correct because the
     * fields never change.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.result_code != null ? this.result_code.hashCode() : 0);
            result = result * 37 + (this.result_string != null ? this.result_string.hashCode() : 0);
            result = result * 37 + (this.pay_result_desc != null ? this.pay_result_desc.hashCode() : 0);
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

        if (this.pay_result_desc != null) {
            builder.append(", pay_result_desc=").append(this.pay_result_desc);
        }

        if (this.attach_data != null) {
            builder.append(", attach_data=").append(this.attach_data);
        }

        // Each present field was appended with a leading ", ", and replace(0, 2, ...) swaps the
        // first one for the name and brace: only result_code=0 gives
        // UserQueryPayResultAns{result_code=0}. With every field null the buffer is empty, replace
        // clamps its end to 0, and the result is UserQueryPayResultAns{}.
        return builder.replace(0, 2, "UserQueryPayResultAns{").append('}').toString();
    }

    private static final class ProtoAdapter_UserQueryPayResultAns extends ProtoAdapter<UserQueryPayResultAns> {
        ProtoAdapter_UserQueryPayResultAns() {
            // LENGTH_DELIMITED makes Wire write this message as a length-prefixed blob when it is
            // nested inside another message.
            super(FieldEncoding.LENGTH_DELIMITED, UserQueryPayResultAns.class);
        }

        public int encodedSize(UserQueryPayResultAns value) {
            // Must match encode byte for byte: null fields add nothing, and retained unknown
            // fields add their raw length.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0) + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0) + (value.pay_result_desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.pay_result_desc) : 0) + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, UserQueryPayResultAns value) throws IOException {
            if (value.result_code != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            }

            if (value.result_string != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            }

            if (value.pay_result_desc != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pay_result_desc);
            }

            if (value.attach_data != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            }

            // Unknown fields go last, after the known tags, in the raw form they were read.
            writer.writeBytes(value.unknownFields());
        }

        public UserQueryPayResultAns decode(ProtoReader reader) throws IOException {
            UserQueryPayResultAns.Builder builder = new UserQueryPayResultAns.Builder();
            // The token from beginMessage is handed back to endMessage once nextTag signals the
            // end of this message by returning -1.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                // A tag that appears twice overwrites the builder field, so the last occurrence
                // wins.
                switch (tag) {
                    case 1:
                        builder.result_code(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.result_string(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.pay_result_desc(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    // Unrecognized tags are read according to their wire type and kept, so they
                    // survive a decode and encode round trip.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        /**
         * Only unknown fields are dropped; every known field is kept unchanged.
         */
        public UserQueryPayResultAns redact(UserQueryPayResultAns value) {
            UserQueryPayResultAns.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder with public fields and chaining setters; nothing is validated, so build
     * accepts a builder whose fields are all null.
     */
    public static final class Builder extends Message.Builder<UserQueryPayResultAns, UserQueryPayResultAns.Builder> {
        public Integer result_code;
        public String result_string;
        public String pay_result_desc;
        public ByteString attach_data;

        public Builder() {
        }

        public UserQueryPayResultAns.Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        public UserQueryPayResultAns.Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        public UserQueryPayResultAns.Builder pay_result_desc(String pay_result_desc) {
            this.pay_result_desc = pay_result_desc;
            return this;
        }

        public UserQueryPayResultAns.Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        /**
         * Each call makes a new message from the current values, and the builder stays usable
         * afterwards.
         */
        public UserQueryPayResultAns build() {
            return new UserQueryPayResultAns(this.result_code, this.result_string, this.pay_result_desc, this.attach_data, this.buildUnknownFields());
        }
    }
}
