/*
 * Holds an immutable answer message with an unsigned result code, a result string, a nested
 * PrePayInfo and an opaque byte payload, and converts it to and from protobuf wire format through
 * the Wire library. Values come from the Builder, from newBuilder() copies, or from
 * ADAPTER.decode, which fills a Builder tag by tag and keeps unrecognised fields so that
 * re-encoding passes them through. Any field may be null, meaning absent. encode and encodedSize
 * skip null fields, while equals, hashCode and toString treat null as a value of its own.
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

public final class UserGrantAliEnvelopeInfoAns extends Message<UserGrantAliEnvelopeInfoAns, UserGrantAliEnvelopeInfoAns.Builder> {
    /**
     * Shared codec for this type; the constructor hands it to Message, so the inherited encode and
     * serialization paths go through it.
     */
    public static final ProtoAdapter<UserGrantAliEnvelopeInfoAns> ADAPTER = new ProtoAdapter_UserGrantAliEnvelopeInfoAns();
    
    public static final Integer DEFAULT_RESULT_CODE = Integer.valueOf(0);
    
    public static final String DEFAULT_RESULT_STRING = "";
    
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    
    private static final long serialVersionUID = 0L;
    
    /**
     * Carried as an unsigned varint, but a Java Integer only reaches Integer.MAX_VALUE, so wire
     * values from 2^31 to 2^32-1 show up here as negative numbers.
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
            adapter = "com.melvenex.iFOX.protobuf.PrePayInfo#ADAPTER"
    )
    public final PrePayInfo pre_pay_info;
    
    /**
     * Tag 32 needs a two-byte key because (32 << 3) | 2 = 258 exceeds 127, so a 5-byte payload
     * encodes to 2 key bytes + 1 length byte + 5 data bytes = 8 bytes.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;
    
    /**
     * Records no unknown fields, which suits values built in code rather than decoded.
     */
    public UserGrantAliEnvelopeInfoAns(Integer result_code, String result_string,
                                       PrePayInfo pre_pay_info, ByteString attach_data) {
        this(result_code, result_string, pre_pay_info, attach_data, ByteString.EMPTY);
    }
    
    public UserGrantAliEnvelopeInfoAns(Integer result_code, String result_string,
                                       PrePayInfo pre_pay_info, ByteString attach_data,
                                       ByteString unknownFields) {
        // Message keeps the adapter and the raw unknown bytes, which later come back through
        // unknownFields().
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.pre_pay_info = pre_pay_info;
        this.attach_data = attach_data;
    }
    
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.pre_pay_info = pre_pay_info;
        builder.attach_data = attach_data;
        // Unknown fields are copied as well, so a copy that is edited and rebuilt still re-emits
        // fields this class does not define.
        builder.addUnknownFields(unknownFields());
        return builder;
    }
    
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UserGrantAliEnvelopeInfoAns)) {
            return false;
        }
        UserGrantAliEnvelopeInfoAns o = (UserGrantAliEnvelopeInfoAns) other;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different unrecognised bytes are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(pre_pay_info, o.pre_pay_info)
                && Internal.equals(attach_data, o.attach_data);
    }
    
    @Override
    public int hashCode() {
        // hashCode is the inherited cache, where 0 means "not computed yet". A value whose hash
        // really is 0 is recomputed on every call. Caching holds because every field is final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Multiplying by 37 before each add makes the result depend on which field holds a
            // value; a null field adds 0.
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (pre_pay_info != null ? pre_pay_info.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
    
    @Override
    public String toString() {
        // Each present field adds ", name=value", so the first entry carries a leading separator
        // that the last line replaces.
        StringBuilder builder = new StringBuilder();
        if (result_code != null) {
            builder.append(", result_code=").append(result_code);
        }
        if (result_string != null) {
            builder.append(", result_string=").append(result_string);
        }
        if (pre_pay_info != null) {
            builder.append(", pre_pay_info=").append(pre_pay_info);
        }
        if (attach_data != null) {
            builder.append(", attach_data=").append(attach_data);
        }
        // Overwrites the first two characters with the prefix. For result_code 7 alone, ",
        // result_code=7" becomes "UserGrantAliEnvelopeInfoAns{result_code=7}". With every field
        // null the builder is empty, StringBuilder clamps the end index, and the result is
        // "UserGrantAliEnvelopeInfoAns{}".
        return builder.replace(0, 2, "UserGrantAliEnvelopeInfoAns{").append('}').toString();
    }
    
    /**
     * Mutable staging object with public fields and chaining setters. Nothing is validated, so
     * build() accepts any mix of nulls.
     */
    public static final class Builder extends Message.Builder<UserGrantAliEnvelopeInfoAns, Builder> {
        public Integer result_code;
        
        public String result_string;
        
        public PrePayInfo pre_pay_info;
        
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
        
        public Builder pre_pay_info(PrePayInfo pre_pay_info) {
            this.pre_pay_info = pre_pay_info;
            return this;
        }
        
        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }
        
        @Override
        public UserGrantAliEnvelopeInfoAns build() {
            // buildUnknownFields returns what addUnknownField and addUnknownFields gathered, so
            // decoded or copied messages keep their unrecognised bytes.
            return new UserGrantAliEnvelopeInfoAns(result_code, result_string, pre_pay_info, attach_data, buildUnknownFields());
        }
    }
    
    private static final class ProtoAdapter_UserGrantAliEnvelopeInfoAns extends ProtoAdapter<UserGrantAliEnvelopeInfoAns> {
        ProtoAdapter_UserGrantAliEnvelopeInfoAns() {
            // LENGTH_DELIMITED because this message, when embedded, is written as a length prefix
            // followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, UserGrantAliEnvelopeInfoAns.class);
        }
        
        @Override
        public int encodedSize(UserGrantAliEnvelopeInfoAns value) {
            // Must count exactly what encode writes, under the same null checks, because the
            // length prefix of an embedded message is taken from this size. Unknown fields add
            // their raw byte length.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.pre_pay_info != null ? PrePayInfo.ADAPTER.encodedSizeWithTag(3, value.pre_pay_info) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }
        
        @Override
        public void encode(ProtoWriter writer, UserGrantAliEnvelopeInfoAns value) throws IOException {
            if (value.result_code != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            }
            if (value.result_string != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            }
            if (value.pre_pay_info != null) {
                PrePayInfo.ADAPTER.encodeWithTag(writer, 3, value.pre_pay_info);
            }
            if (value.attach_data != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            }
            // Unknown fields go out after the known ones as already-encoded bytes, so they survive
            // a decode and re-encode unchanged.
            writer.writeBytes(value.unknownFields());
        }
        
        @Override
        public UserGrantAliEnvelopeInfoAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // nextTag returns -1 at this message's limit, and endMessage(token) must run after the
            // loop to restore the enclosing reader state.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // A repeated tag calls the setter again, so the last occurrence wins,
                    // including for the nested pre_pay_info.
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.pre_pay_info(PrePayInfo.ADAPTER.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // kept, not skipped, so re-encoding reproduces it.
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
        public UserGrantAliEnvelopeInfoAns redact(UserGrantAliEnvelopeInfoAns value) {
            // Redaction works on a copy and leaves the input untouched. Only the nested message is
            // redacted, the code, string and bytes stay as they are, and unknown fields are
            // dropped.
            Builder builder = value.newBuilder();
            if (builder.pre_pay_info != null) builder.pre_pay_info = PrePayInfo.ADAPTER.redact(builder.pre_pay_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
