/*
 * Models a protocol buffer message with five optional fields: a uint32 result code, a result
 * string, an embedded MsgInfo, a uint32 random number and a raw byte payload at tag 32. Instances
 * come from the public constructors, from Builder, or from the nested adapter's decode, which
 * fills a Builder tag by tag and then calls build. The single static ADAPTER reaches every
 * instance through the super constructor and handles sizing, encoding, decoding and redaction.
 * encodedSize and encode walk the same fields in the same order, so the computed length matches
 * the bytes written. Tags the adapter does not recognize are kept as unknown fields and written
 * back unchanged.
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

public final class ClientSendMsgToServerAns extends Message<ClientSendMsgToServerAns, ClientSendMsgToServerAns.Builder> {
    /**
     * Created once when the class loads; the constructor chain passes it to Message, so every
     * instance serializes through this one adapter.
     */
    public static final ProtoAdapter<ClientSendMsgToServerAns> ADAPTER = new ProtoAdapter_ClientSendMsgToServerAns();

    /**
     * Fixed at 0 for Java serialization of the message.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Decode, build and the constructors leave an absent field null and never fill in these
     * DEFAULT_ values, so a reader that wants them must apply them itself when it finds a field
     * null.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final Integer DEFAULT_RANDOM_NUM = 0;

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * Encoded as a varint after the one-byte key 8 (tag 1, wire type 0); a uint32 above
     * Integer.MAX_VALUE arrives here as a negative Integer.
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
     * Written as a length-delimited nested message through MsgInfo's own adapter.
     */
    @WireField(
            tag = 3,
            adapter = "com.melvenex.iFOX.protobuf.MsgInfo#ADAPTER"
    )
    public final MsgInfo msg_info;
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer random_num;
    /**
     * Tag 32 needs a two-byte key because only tags up to 15 fit in one key byte: (32 << 3) | 2 =
     * 258 encodes as 0x82 0x02, so a 5-byte payload costs 2 + 1 length byte + 5 = 8 bytes.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    /**
     * Starts with no unknown fields; null arguments are stored as they are and mean the field is
     * absent.
     */
    public ClientSendMsgToServerAns(Integer result_code, String result_string, MsgInfo msg_info, Integer random_num, ByteString attach_data) {
        this(result_code, result_string, msg_info, random_num, attach_data, ByteString.EMPTY);
    }

    public ClientSendMsgToServerAns(Integer result_code, String result_string, MsgInfo msg_info, Integer random_num, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.msg_info = msg_info;
        this.random_num = random_num;
        this.attach_data = attach_data;
    }

    /**
     * Copies every field and the unknown-field bytes, so changing one field and rebuilding keeps
     * unrecognized tags intact.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.msg_info = msg_info;
        builder.random_num = random_num;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ClientSendMsgToServerAns)) return false;
        ClientSendMsgToServerAns o = (ClientSendMsgToServerAns) other;
        // Unknown fields count toward equality, so two messages with the same known fields but
        // different extra tags are unequal; Internal.equals treats two nulls as equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(msg_info, o.msg_info)
                && Internal.equals(random_num, o.random_num)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result and 0 means not yet computed, so a hash
        // that really comes out as 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (msg_info != null ? msg_info.hashCode() : 0);
            result = result * 37 + (random_num != null ? random_num.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field is prefixed with ", " and replace(0, 2, ...) turns that leading
        // separator into the class name: only result_code 0 set gives ", result_code=0", then
        // "ClientSendMsgToServerAns{result_code=0}". With no field set, the empty buffer just gets
        // the prefix, giving "ClientSendMsgToServerAns{}". Unknown fields are never printed.
        StringBuilder builder = new StringBuilder();
        if (result_code != null) builder.append(", result_code=").append(result_code);
        if (result_string != null) builder.append(", result_string=").append(result_string);
        if (msg_info != null) builder.append(", msg_info=").append(msg_info);
        if (random_num != null) builder.append(", random_num=").append(random_num);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        return builder.replace(0, 2, "ClientSendMsgToServerAns{").append('}').toString();
    }

    /**
     * Public mutable fields with chainable setters; build runs no checks, so any field may stay
     * null.
     */
    public static final class Builder extends Message.Builder<ClientSendMsgToServerAns, Builder> {
        public Integer result_code;

        public String result_string;

        public MsgInfo msg_info;

        public Integer random_num;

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

        public Builder msg_info(MsgInfo msg_info) {
            this.msg_info = msg_info;
            return this;
        }

        public Builder random_num(Integer random_num) {
            this.random_num = random_num;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public ClientSendMsgToServerAns build() {
            // buildUnknownFields supplies the bytes gathered by addUnknownField or
            // addUnknownFields, so decoded or copied unknown tags reach the new instance.
            return new ClientSendMsgToServerAns(result_code, result_string, msg_info, random_num, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ClientSendMsgToServerAns extends ProtoAdapter<ClientSendMsgToServerAns> {
        ProtoAdapter_ClientSendMsgToServerAns() {
            // LENGTH_DELIMITED because a message nested in another one is written as a length
            // prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, ClientSendMsgToServerAns.class);
        }

        @Override
        public int encodedSize(ClientSendMsgToServerAns value) {
            // Must equal exactly the number of bytes encode writes, since an enclosing message
            // writes this size as its length prefix; null fields add 0 and unknown fields add
            // their raw length.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.msg_info != null ? MsgInfo.ADAPTER.encodedSizeWithTag(3, value.msg_info) : 0)
                    + (value.random_num != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.random_num) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ClientSendMsgToServerAns value) throws IOException {
            // Fields go out in ascending tag order and null ones are skipped; the raw
            // unknown-field bytes are appended after them.
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.msg_info != null) MsgInfo.ADAPTER.encodeWithTag(writer, 3, value.msg_info);
            if (value.random_num != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.random_num);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ClientSendMsgToServerAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage limits reading to this message's bytes and must be
            // handed back to endMessage; nextTag returns -1 once those bytes are used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // If a tag appears twice, the later value replaces the earlier one;
                        // msg_info is replaced too, not merged.
                        builder.result_code(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.result_string(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.msg_info(MsgInfo.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.random_num(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        // An unrecognized tag is read raw by its wire type and kept, so encoding
                        // the result writes it back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ClientSendMsgToServerAns redact(ClientSendMsgToServerAns value) {
            // Returns a copy whose msg_info is redacted by MsgInfo's adapter and whose unknown
            // fields are dropped; the other fields are copied unchanged.
            Builder builder = value.newBuilder();
            if (builder.msg_info != null) builder.msg_info = MsgInfo.ADAPTER.redact(builder.msg_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
