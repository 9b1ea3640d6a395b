/*
 * Holds a user id and a sex value as an immutable protobuf message built on the Wire library, with
 * both fields optional unsigned 32-bit integers under tags 1 and 2. Instances come from the
 * constructors or from Builder.build, and newBuilder turns a message back into a Builder for
 * copy-and-change. The nested adapter is the codec. encode and encodedSize cover the non-null
 * fields and then any unknown-field bytes, while decode fills a Builder tag by tag and keeps
 * unrecognised tags so they survive a later re-encode.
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

public final class UpdateUserSex extends Message<UpdateUserSex, UpdateUserSex.Builder> {
    public static final ProtoAdapter<UpdateUserSex> ADAPTER = new ProtoAdapter_UpdateUserSex();
    /**
     * These defaults are only exposed as constants; decode and build never substitute them, so a
     * field missing from the input stays null.
     */
    public static final Integer DEFAULT_UID = 0;
    public static final Integer DEFAULT_SEX = 0;
    private static final long serialVersionUID = 0L;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 1)
    public final Integer uid;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 2)
    public final Integer sex;

    public UpdateUserSex(Integer uid, Integer sex) {
        this(uid, sex, ByteString.EMPTY);
    }

    public UpdateUserSex(Integer uid, Integer sex, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.sex = sex;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = uid;
        builder.sex = sex;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof UpdateUserSex))
            return false;
        UpdateUserSex o = (UpdateUserSex) other;
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(uid, o.uid)
                && Internal.equals(sex, o.sex);
    }

    @Override
    public int hashCode() {
        // hashCode is the cache field inherited from Message, where 0 means not yet computed, so a
        // message whose hash really comes out as 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            result = result * 37 + (sex != null ? sex.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (uid != null)
            builder.append(", uid=").append(uid);
        if (sex != null)
            builder.append(", sex=").append(sex);
        // The first appended field's leading ", " is overwritten by the class name. With both
        // fields null the buffer is empty, replace clamps its end to length 0, and the result is
        // UpdateUserSex{}.
        return builder.replace(0, 2, "UpdateUserSex{")
                .append('}')
                .toString();
    }

    private static final class ProtoAdapter_UpdateUserSex extends ProtoAdapter<UpdateUserSex> {
        ProtoAdapter_UpdateUserSex() {
            super(FieldEncoding.LENGTH_DELIMITED, UpdateUserSex.class);
        }

        @Override
        public int encodedSize(UpdateUserSex value) {
            // This must equal the bytes encode writes, because a writer nesting this message uses
            // it as the length prefix. Example: uid 150 costs one key byte (tag 1, varint) plus
            // two varint bytes, 3 in all, and a null sex adds 0.
            return (value.uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.uid) : 0)
                    + (value.sex != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.sex) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UpdateUserSex value) throws IOException {
            if (value.uid != null)
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.uid);
            if (value.sex != null)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.sex);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UpdateUserSex decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes; if a tag repeats, the later
            // value overwrites the earlier one in the builder.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.uid(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.sex(ProtoAdapter.UINT32.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // stored on the builder, so encode writes it back unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            // Pairs with beginMessage; the token tells the reader where this message's bytes end.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UpdateUserSex redact(UpdateUserSex value) {
            Builder builder = value.newBuilder();
            // Neither known field is altered; redaction here only drops the unknown fields.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<UpdateUserSex, Builder> {
        public Integer uid;

        public Integer sex;

        public Builder() {
        }

        public Builder uid(Integer uid) {
            this.uid = uid;
            return this;
        }

        public Builder sex(Integer sex) {
            this.sex = sex;
            return this;
        }

        @Override
        public UpdateUserSex build() {
            // buildUnknownFields collects whatever decode or newBuilder added through
            // addUnknownField(s).
            return new UpdateUserSex(uid, sex, buildUnknownFields());
        }
    }
}
