/*
 * Carries a withdrawal application as an immutable Wire protobuf message: the user id, a nested
 * WithDrawInfo, a pass_word string and an opaque attach_data byte string under tag 32. The nested
 * adapter encodes non-null fields in tag order 1, 2, 3, 32 followed by unknown-field bytes, and
 * decode rebuilds a message through a Builder, giving tag 2 to WithDrawInfo.ADAPTER. Builder and
 * newBuilder let a caller copy a message and change fields, and redact uses that path to produce a
 * copy with the nested info redacted and unknown fields removed.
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

//用户申请提现
public final class UserApplyWithDrawReq extends Message<UserApplyWithDrawReq, UserApplyWithDrawReq.Builder> {
    public static final ProtoAdapter<UserApplyWithDrawReq> ADAPTER = new ProtoAdapter_UserApplyWithDrawReq();
    /**
     * These defaults are never applied by decode or build; an absent field decodes to null.
     */
    public static final Integer DEFAULT_UID = 0;
    public static final String DEFAULT_PASS_WORD = "";
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    private static final long serialVersionUID = 0L;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 1)
    public final Integer uid;

    /**
     * Tag 2 is a nested message, encoded length-delimited with WithDrawInfo's own adapter.
     */
    @WireField(adapter = "com.melvenex.iFOX.protobuf.WithDrawInfo#ADAPTER",
            tag = 2)
    public final WithDrawInfo with_draw_info;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3)
    public final String pass_word;

    /**
     * Tag 32 takes a two-byte key, (32 << 3) | 2 = 258, while tags 1 to 3 fit in one key byte.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            tag = 32)
    public final ByteString attach_data;

    public UserApplyWithDrawReq(Integer uid, WithDrawInfo with_draw_info, String pass_word, ByteString attach_data) {
        this(uid, with_draw_info, pass_word, attach_data, ByteString.EMPTY);
    }

    public UserApplyWithDrawReq(Integer uid, WithDrawInfo with_draw_info, String pass_word, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.with_draw_info = with_draw_info;
        this.pass_word = pass_word;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = uid;
        // The builder receives the same WithDrawInfo reference; nothing is deep-copied.
        builder.with_draw_info = with_draw_info;
        builder.pass_word = pass_word;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof UserApplyWithDrawReq))
            return false;
        UserApplyWithDrawReq o = (UserApplyWithDrawReq) other;
        // Equality compares unknown fields first, then each known field with null-safe
        // Internal.equals, so a null field equals only another null field.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(uid, o.uid)
                && Internal.equals(with_draw_info, o.with_draw_info)
                && Internal.equals(pass_word, o.pass_word)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result; 0 means not computed, so a hash that
        // really is 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            result = result * 37 + (with_draw_info != null ? with_draw_info.hashCode() : 0);
            result = result * 37 + (pass_word != null ? pass_word.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (uid != null)
            builder.append(", uid=").append(uid);
        if (with_draw_info != null)
            builder.append(", with_draw_info=").append(with_draw_info);
        if (pass_word != null)
            builder.append(", pass_word=").append(pass_word);
        if (attach_data != null)
            builder.append(", attach_data=").append(attach_data);
        // The first field's leading ", " becomes the class-name prefix. Example: only uid 7 set
        // yields "UserApplyWithDrawReq{uid=7}", and with no fields set the empty buffer yields
        // "UserApplyWithDrawReq{}".
        return builder.replace(0, 2, "UserApplyWithDrawReq{")
                .append('}')
                .toString();
    }

    private static final class ProtoAdapter_UserApplyWithDrawReq extends ProtoAdapter<UserApplyWithDrawReq> {
        ProtoAdapter_UserApplyWithDrawReq() {
            super(FieldEncoding.LENGTH_DELIMITED, UserApplyWithDrawReq.class);
        }

        @Override
        public int encodedSize(UserApplyWithDrawReq value) {
            // This must agree with encode, because a writer nesting this message writes this
            // number as its length prefix. Example: uid 5 costs 1 key + 1 varint byte = 2, and a
            // 10-byte attach_data costs 2 key + 1 length + 10 = 13.
            return (value.uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.uid) : 0)
                    + (value.with_draw_info != null ? WithDrawInfo.ADAPTER.encodedSizeWithTag(2, value.with_draw_info) : 0)
                    + (value.pass_word != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.pass_word) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserApplyWithDrawReq value) throws IOException {
            if (value.uid != null)
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.uid);
            if (value.with_draw_info != null)
                WithDrawInfo.ADAPTER.encodeWithTag(writer, 2, value.with_draw_info);
            if (value.pass_word != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pass_word);
            if (value.attach_data != null)
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown fields are appended after every known field, already in wire form.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserApplyWithDrawReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag yields -1 at the end of this message; a repeated known tag overwrites the
            // earlier builder value.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.uid(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        // A repeated tag 2 replaces the previous WithDrawInfo rather than merging
                        // the two.
                        builder.with_draw_info(WithDrawInfo.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.pass_word(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        // Tags this class does not know are decoded by wire type and kept on the
                        // builder, so encode can write them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            // This must pair with the token from beginMessage to close this message's bytes on the
            // reader.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserApplyWithDrawReq redact(UserApplyWithDrawReq value) {
            Builder builder = value.newBuilder();
            // The nested info is redacted through WithDrawInfo.ADAPTER, and a null info is left as
            // null; then the unknown fields are dropped.
            if (builder.with_draw_info != null)
                builder.with_draw_info = WithDrawInfo.ADAPTER.redact(builder.with_draw_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<UserApplyWithDrawReq, Builder> {
        public Integer uid;

        public WithDrawInfo with_draw_info;

        public String pass_word;

        public ByteString attach_data;

        public Builder() {
        }

        public Builder uid(Integer uid) {
            this.uid = uid;
            return this;
        }

        public Builder with_draw_info(WithDrawInfo with_draw_info) {
            this.with_draw_info = with_draw_info;
            return this;
        }

        public Builder pass_word(String pass_word) {
            this.pass_word = pass_word;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserApplyWithDrawReq build() {
            // buildUnknownFields supplies the unknown fields that decode or newBuilder added; a
            // builder filled only through setters contributes none.
            return new UserApplyWithDrawReq(uid, with_draw_info, pass_word, attach_data, buildUnknownFields());
        }
    }
}
