/*
 * Holds an immutable request message with one nested AliEnvelopeDetailInfo and an opaque byte
 * payload, and converts it to and from protobuf wire format with Wire. ADAPTER.decode reads tags
 * into a Builder and keeps unrecognised ones, and encode writes the present fields followed by
 * those kept bytes. Both fields may be null, and a null field is simply left off the wire.
 * newBuilder() and build() move the same state, including unknown fields, between the immutable
 * message and its mutable Builder.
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

public final class UserGrantAliEnvelopeInfoReq extends Message<UserGrantAliEnvelopeInfoReq, UserGrantAliEnvelopeInfoReq.Builder>  {
    /**
     * Codec shared by all instances and passed to Message, which uses it for the inherited encode
     * methods.
     */
    public static final ProtoAdapter<UserGrantAliEnvelopeInfoReq> ADAPTER = new ProtoAdapter_UserGrantAliEnvelopeInfoReq();
    
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    
    private static final long serialVersionUID = 0L;
    
    @WireField(
            tag = 1,
            adapter = "com.melvenex.iFOX.protobuf.AliEnvelopeDetailInfo#ADAPTER"
    )
    public final AliEnvelopeDetailInfo ali_envelope_detail_info;
    
    /**
     * Tag 32 costs a two-byte key on the wire, because (32 << 3) | 2 = 258 does not fit in one
     * varint byte.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;
    
    public UserGrantAliEnvelopeInfoReq(AliEnvelopeDetailInfo ali_envelope_detail_info, ByteString attach_data) {
        // Starts with no unknown fields; the three-argument form is what build() uses to carry
        // decoded ones.
        this(ali_envelope_detail_info, attach_data, ByteString.EMPTY);
    }
    
    public UserGrantAliEnvelopeInfoReq(AliEnvelopeDetailInfo ali_envelope_detail_info, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ali_envelope_detail_info = ali_envelope_detail_info;
        this.attach_data = attach_data;
    }
    
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.ali_envelope_detail_info = ali_envelope_detail_info;
        builder.attach_data = attach_data;
        // Keeps unknown fields, so a modified copy still writes out fields this class does not
        // name.
        builder.addUnknownFields(unknownFields());
        return builder;
    }
    
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserGrantAliEnvelopeInfoReq)) return false;
        UserGrantAliEnvelopeInfoReq o = (UserGrantAliEnvelopeInfoReq) other;
        // Unrecognised bytes count toward equality, alongside the two known fields.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(ali_envelope_detail_info, o.ali_envelope_detail_info)
                && Internal.equals(attach_data, o.attach_data);
    }
    
    @Override
    public int hashCode() {
        // A cached 0 is read as "not computed", so the hash is rebuilt whenever it actually comes
        // out as 0; null fields contribute 0 after the multiply by 37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (ali_envelope_detail_info != null ? ali_envelope_detail_info.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (ali_envelope_detail_info != null) builder.append(", ali_envelope_detail_info=").append(ali_envelope_detail_info);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // The first entry's ", " is swapped for the prefix. With both fields null the builder is
        // empty, the end index is clamped, and the result is "UserGrantAliEnvelopeInfoReq{}".
        return builder.replace(0, 2, "UserGrantAliEnvelopeInfoReq{").append('}').toString();
    }
    
    /**
     * Setters only store and return this; build() performs no checks, so either field can stay
     * null.
     */
    public static final class Builder extends Message.Builder<UserGrantAliEnvelopeInfoReq, Builder>  {
        public AliEnvelopeDetailInfo ali_envelope_detail_info;
        
        public ByteString attach_data;
        
        public Builder() {
        }
        
        public Builder ali_envelope_detail_info(AliEnvelopeDetailInfo ali_envelope_detail_info) {
            this.ali_envelope_detail_info = ali_envelope_detail_info;
            return this;
        }
        
        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }
        
        @Override
        public UserGrantAliEnvelopeInfoReq build() {
            return new UserGrantAliEnvelopeInfoReq(ali_envelope_detail_info, attach_data, buildUnknownFields());
        }
    }
    
    private static final class ProtoAdapter_UserGrantAliEnvelopeInfoReq extends ProtoAdapter<UserGrantAliEnvelopeInfoReq> {
        ProtoAdapter_UserGrantAliEnvelopeInfoReq() {
            // Marked LENGTH_DELIMITED so an embedded instance is framed by a byte-length prefix.
            super(FieldEncoding.LENGTH_DELIMITED, UserGrantAliEnvelopeInfoReq.class);
        }
        
        @Override
        public int encodedSize(UserGrantAliEnvelopeInfoReq value) {
            // Has to mirror encode field for field and under the same null tests, since an
            // embedded message's length prefix comes from this total.
            return (value.ali_envelope_detail_info != null ? AliEnvelopeDetailInfo.ADAPTER.encodedSizeWithTag(1, value.ali_envelope_detail_info) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }
        
        @Override
        public void encode(ProtoWriter writer, UserGrantAliEnvelopeInfoReq value) throws IOException {
            if (value.ali_envelope_detail_info != null) AliEnvelopeDetailInfo.ADAPTER.encodeWithTag(writer, 1, value.ali_envelope_detail_info);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Writes the kept unknown bytes last, unchanged, after the known fields.
            writer.writeBytes(value.unknownFields());
        }
        
        @Override
        public UserGrantAliEnvelopeInfoReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The loop ends when nextTag hits this message's limit and returns -1.
            // endMessage(token) then hands control back to the enclosing message.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                // If tag 1 appears twice, the second decoded detail object replaces the first
                // instead of being merged with it.
                case 1: builder.ali_envelope_detail_info(AliEnvelopeDetailInfo.ADAPTER.decode(reader)); break;
                case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                default: {
                    // The wire type decides which raw adapter reads the value, so any unknown
                    // field is consumed in full and stored for re-encoding.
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
        public UserGrantAliEnvelopeInfoReq redact(UserGrantAliEnvelopeInfoReq value) {
            Builder builder = value.newBuilder();
            // Only the nested detail message is redacted. attach_data is kept as is, unknown
            // fields are cleared, and the caller's value is not changed because a copy is built.
            if (builder.ali_envelope_detail_info != null) builder.ali_envelope_detail_info = AliEnvelopeDetailInfo.ADAPTER.redact(builder.ali_envelope_detail_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
