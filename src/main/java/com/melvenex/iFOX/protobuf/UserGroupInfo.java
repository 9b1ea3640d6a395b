/*
 * Holds an immutable record of two unsigned ids and a nested GroupAttachInfo, and converts it to
 * and from protobuf wire format through Wire. Decoding fills a Builder from tags 1 to 3 and keeps
 * any other tags as raw unknown fields. Encoding writes the non-null fields in tag order and then
 * those raw bytes, with encodedSize counting the same bytes. Every field may be null, which means
 * absent on the wire and a distinct value in equals, hashCode and toString.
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

public final class UserGroupInfo extends Message<UserGroupInfo, UserGroupInfo.Builder> {
    /**
     * Codec for this type, passed to Message so that inherited encoding and serialization use it.
     */
    public static final ProtoAdapter<UserGroupInfo> ADAPTER = new ProtoAdapter_UserGroupInfo();
    
    public static final Integer DEFAULT_GROUP_ID = Integer.valueOf(0);
    
    public static final Integer DEFAULT_RECEIVE_GMSGID = Integer.valueOf(0);
    
    private static final long serialVersionUID = 0L;
    
    /**
     * Unsigned varint on the wire, held in a signed Integer, so wire values of 2^31 and above
     * appear negative. A value of 0 still costs 1 key byte + 1 value byte = 2 bytes when non-null.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer group_id;
    
    @WireField(
            tag = 2,
            adapter = "com.melvenex.iFOX.protobuf.GroupAttachInfo#ADAPTER"
    )
    public final GroupAttachInfo group_attach_info;
    
    /**
     * Decoded and encoded through the same UINT32 adapter as group_id, so the same range rule
     * applies.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer receive_gmsgid;
    
    public UserGroupInfo(Integer group_id, GroupAttachInfo group_attach_info,
                         Integer receive_gmsgid) {
        // For values made in code: no unknown fields are attached.
        this(group_id, group_attach_info, receive_gmsgid, ByteString.EMPTY);
    }
    
    public UserGroupInfo(Integer group_id, GroupAttachInfo group_attach_info,
                         Integer receive_gmsgid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.group_id = group_id;
        this.group_attach_info = group_attach_info;
        this.receive_gmsgid = receive_gmsgid;
    }
    
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.group_id = group_id;
        builder.group_attach_info = group_attach_info;
        builder.receive_gmsgid = receive_gmsgid;
        // Unknown fields move into the builder too, so editing and rebuilding a decoded message
        // keeps them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }
    
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UserGroupInfo)) {
            return false;
        }
        UserGroupInfo o = (UserGroupInfo) other;
        // Equality takes in the unrecognised bytes as well as the three fields.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(group_id, o.group_id)
                && Internal.equals(group_attach_info, o.group_attach_info)
                && Internal.equals(receive_gmsgid, o.receive_gmsgid);
    }
    
    @Override
    public int hashCode() {
        // Uses the inherited cache field. A cached 0 means "not computed", so a hash that truly
        // equals 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Multiplying by 37 at each step ties the result to field order; for example, a
            // group_id of 5 and a receive_gmsgid of 5 land at different positions in the sum.
            result = result * 37 + (group_id != null ? group_id.hashCode() : 0);
            result = result * 37 + (group_attach_info != null ? group_attach_info.hashCode() : 0);
            result = result * 37 + (receive_gmsgid != null ? receive_gmsgid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
    
    @Override
    public String toString() {
        // Only present fields are listed, each prefixed with ", ".
        StringBuilder builder = new StringBuilder();
        if (group_id != null) {
            builder.append(", group_id=").append(group_id);
        }
        if (group_attach_info != null) {
            builder.append(", group_attach_info=").append(group_attach_info);
        }
        if (receive_gmsgid != null) {
            builder.append(", receive_gmsgid=").append(receive_gmsgid);
        }
        // Swaps the leading ", " for "UserGroupInfo{". A group_id of 9 alone gives
        // "UserGroupInfo{group_id=9}", and all-null fields give "UserGroupInfo{}" because the end
        // index is clamped on an empty builder.
        return builder.replace(0, 2, "UserGroupInfo{").append('}').toString();
    }
    
    /**
     * Mutable builder with public fields. Setters overwrite the stored value and return this, and
     * no field is required.
     */
    public static final class Builder extends Message.Builder<UserGroupInfo, Builder> {
        public Integer group_id;
        
        public GroupAttachInfo group_attach_info;
        
        public Integer receive_gmsgid;
        
        public Builder() {
        }
        
        public Builder group_id(Integer group_id) {
            this.group_id = group_id;
            return this;
        }
        
        public Builder group_attach_info(GroupAttachInfo group_attach_info) {
            this.group_attach_info = group_attach_info;
            return this;
        }
        
        public Builder receive_gmsgid(Integer receive_gmsgid) {
            this.receive_gmsgid = receive_gmsgid;
            return this;
        }
        
        @Override
        public UserGroupInfo build() {
            // Passes the gathered unknown fields into the message so they are re-emitted on
            // encode.
            return new UserGroupInfo(group_id, group_attach_info, receive_gmsgid, buildUnknownFields());
        }
    }
    
    private static final class ProtoAdapter_UserGroupInfo extends ProtoAdapter<UserGroupInfo> {
        ProtoAdapter_UserGroupInfo() {
            // LENGTH_DELIMITED because an embedded UserGroupInfo is framed by its byte length.
            super(FieldEncoding.LENGTH_DELIMITED, UserGroupInfo.class);
        }
        
        @Override
        public int encodedSize(UserGroupInfo value) {
            // Adds the size of each non-null field with its key, plus the raw unknown bytes. It
            // must match encode exactly, since the length prefix written for an embedded message
            // is taken from this total.
            return (value.group_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.group_id) : 0)
                    + (value.group_attach_info != null ? GroupAttachInfo.ADAPTER.encodedSizeWithTag(2, value.group_attach_info) : 0)
                    + (value.receive_gmsgid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.receive_gmsgid) : 0)
                    + value.unknownFields().size();
        }
        
        @Override
        public void encode(ProtoWriter writer, UserGroupInfo value) throws IOException {
            if (value.group_id != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.group_id);
            }
            if (value.group_attach_info != null) {
                GroupAttachInfo.ADAPTER.encodeWithTag(writer, 2, value.group_attach_info);
            }
            if (value.receive_gmsgid != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.receive_gmsgid);
            }
            // Unknown fields are written after the known ones, byte for byte as decoded.
            writer.writeBytes(value.unknownFields());
        }
        
        @Override
        public UserGroupInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage sets the limit at which nextTag returns -1, and endMessage(token)
            // afterwards returns the reader to the enclosing message.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.group_id(ProtoAdapter.UINT32.decode(reader)); break;
                    // A second tag 2 replaces the previously decoded group_attach_info rather than
                    // merging into it; tags 1 and 3 also keep their last value.
                    case 2: builder.group_attach_info(GroupAttachInfo.ADAPTER.decode(reader)); break;
                    case 3: builder.receive_gmsgid(ProtoAdapter.UINT32.decode(reader)); break;
                    default: {
                        // Any other tag is read in full by the raw adapter for its wire type and
                        // stored, so the stream stays aligned and the field can be written back
                        // out.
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
        public UserGroupInfo redact(UserGroupInfo value) {
            // Redacts a copy: the nested attach info goes through its own adapter's redact, the
            // two ids are kept, and unknown fields are removed.
            Builder builder = value.newBuilder();
            if (builder.group_attach_info != null)
                builder.group_attach_info = GroupAttachInfo.ADAPTER.redact(builder.group_attach_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
