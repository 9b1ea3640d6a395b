/*
 * Immutable protobuf message on the Wire runtime with three optional fields: a uint32 at tag 1, a
 * nested WithDrawAccountInfo at tag 2 and raw bytes at tag 32. Values enter through the
 * constructors or the nested Builder, and the private adapter sizes, writes and reads the wire
 * form, handing the nested field to WithDrawAccountInfo.ADAPTER. Unrecognised tags are kept as
 * unknown fields, written back after the known ones and counted in equals and hashCode. Any field
 * may be null, meaning absent, and null fields are skipped when encoding.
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

public final class UserOperateWithDrawAccountListInfoReq extends Message<UserOperateWithDrawAccountListInfoReq, UserOperateWithDrawAccountListInfoReq.Builder> {
    public static final ProtoAdapter<UserOperateWithDrawAccountListInfoReq> ADAPTER = new ProtoAdapter_UserOperateWithDrawAccountListInfoReq();
    /**
     * The DEFAULT_ constants are not applied by the constructors, the builder or decode, so a
     * field missing from the input stays null.
     */
    public static final Integer DEFAULT_OPERATE_TYPE = 0;
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    private static final long serialVersionUID = 0;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer operate_type;
    @WireField(
            tag = 2,
            adapter = "com.melvenex.iFOX.protobuf.WithDrawAccountInfo#ADAPTER"
    )
    public final WithDrawAccountInfo with_draw_account_info;
    /**
     * Tag 32 is above 15, so its key (32 << 3 | 2 = 258) takes two varint bytes rather than one.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    /**
     * Passes an empty unknown-field set, so a message built this way encodes only its three
     * declared fields.
     */
    public UserOperateWithDrawAccountListInfoReq(Integer operate_type, WithDrawAccountInfo with_draw_account_info, ByteString attach_data) {
        this(operate_type, with_draw_account_info, attach_data, ByteString.EMPTY);
    }

    /**
     * Stores each argument as given with no null checks; null means the field is left off the
     * wire.
     */
    public UserOperateWithDrawAccountListInfoReq(Integer operate_type, WithDrawAccountInfo with_draw_account_info, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.operate_type = operate_type;
        this.with_draw_account_info = with_draw_account_info;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.operate_type = operate_type;
        builder.with_draw_account_info = with_draw_account_info;
        builder.attach_data = attach_data;
        // Carrying the unknown fields over means build() on an unchanged builder gives a message
        // equal to this one.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserOperateWithDrawAccountListInfoReq)) return false;
        UserOperateWithDrawAccountListInfoReq o = (UserOperateWithDrawAccountListInfoReq) other;
        // Unknown fields count toward equality, so two messages with the same known fields but
        // different preserved unknown bytes are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(operate_type, o.operate_type)
                && Internal.equals(with_draw_account_info, o.with_draw_account_info)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // hashCode is the cache field inherited from Message, and 0 means not yet computed, so a
        // message whose combined hash is exactly 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (operate_type != null ? operate_type.hashCode() : 0);
            result = result * 37 + (with_draw_account_info != null ? with_draw_account_info.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (operate_type != null) builder.append(", operate_type=").append(operate_type);
        if (with_draw_account_info != null)
            builder.append(", with_draw_account_info=").append(with_draw_account_info);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Each present field is appended with a leading ", ", and replacing the first two
        // characters swaps that separator for the class name: ", operate_type=3" becomes
        // "UserOperateWithDrawAccountListInfoReq{operate_type=3}". With every field null the
        // builder is empty, replace clamps the end index, and the result is
        // "UserOperateWithDrawAccountListInfoReq{}".
        return builder.replace(0, 2, "UserOperateWithDrawAccountListInfoReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UserOperateWithDrawAccountListInfoReq, Builder> {
        public Integer operate_type;

        public WithDrawAccountInfo with_draw_account_info;

        public ByteString attach_data;

        public Builder() {
        }

        public Builder operate_type(Integer operate_type) {
            this.operate_type = operate_type;
            return this;
        }

        public Builder with_draw_account_info(WithDrawAccountInfo with_draw_account_info) {
            this.with_draw_account_info = with_draw_account_info;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserOperateWithDrawAccountListInfoReq build() {
            return new UserOperateWithDrawAccountListInfoReq(operate_type, with_draw_account_info, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserOperateWithDrawAccountListInfoReq extends ProtoAdapter<UserOperateWithDrawAccountListInfoReq> {
        ProtoAdapter_UserOperateWithDrawAccountListInfoReq() {
            super(FieldEncoding.LENGTH_DELIMITED, UserOperateWithDrawAccountListInfoReq.class);
        }

        @Override
        public int encodedSize(UserOperateWithDrawAccountListInfoReq value) {
            // Must agree with encode byte for byte, because Wire uses this size as the length
            // prefix when the message is nested. Example: operate_type = 3 costs 2 bytes (1-byte
            // key, 1-byte varint), and a 5-byte attach_data costs 8 (2-byte key, 1-byte length, 5
            // data bytes), for 10 bytes plus any unknown bytes.
            return (value.operate_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.operate_type) : 0)
                    + (value.with_draw_account_info != null ? WithDrawAccountInfo.ADAPTER.encodedSizeWithTag(2, value.with_draw_account_info) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserOperateWithDrawAccountListInfoReq value) throws IOException {
            if (value.operate_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.operate_type);
            if (value.with_draw_account_info != null)
                WithDrawAccountInfo.ADAPTER.encodeWithTag(writer, 2, value.with_draw_account_info);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserOperateWithDrawAccountListInfoReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes; if a tag appears twice, the
            // builder setter overwrites the earlier value.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.operate_type(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.with_draw_account_info(WithDrawAccountInfo.ADAPTER.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default: {
                        // Any other tag is read by its wire type and kept, so it survives a
                        // decode-then-encode round trip.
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
        public UserOperateWithDrawAccountListInfoReq redact(UserOperateWithDrawAccountListInfoReq value) {
            // The nested info is redacted by its own adapter and unknown fields are dropped, while
            // operate_type and attach_data are kept unchanged.
            Builder builder = value.newBuilder();
            if (builder.with_draw_account_info != null)
                builder.with_draw_account_info = WithDrawAccountInfo.ADAPTER.redact(builder.with_draw_account_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
