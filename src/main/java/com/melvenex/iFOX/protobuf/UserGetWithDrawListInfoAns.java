/*
 * Holds the answer to a withdrawal-list query as an immutable Wire protobuf message: a numeric
 * result code, a result text, a repeated list of WithDrawInfo entries and optional attached bytes.
 * The nested adapter decodes by filling a Builder tag by tag and calling build(), which runs the
 * full constructor. encode() reads the final fields back out in tag order. newBuilder() goes the
 * other way, seeding a Builder from an instance so an edited copy can be built. Tags this class
 * does not know are kept as unknown fields and written back on encode.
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
import java.util.List;

import okio.ByteString;

public final class UserGetWithDrawListInfoAns extends Message<UserGetWithDrawListInfoAns, UserGetWithDrawListInfoAns.Builder> {
    public static final ProtoAdapter<UserGetWithDrawListInfoAns> ADAPTER = new ProtoAdapter_UserGetWithDrawListInfoAns();

    /**
     * Neither the constructor nor the decoder substitutes these defaults, so a field absent from
     * the wire stays null and callers must fall back to these constants themselves.
     */
    public static final Integer DEFAULT_RESULT_CODE = Integer.valueOf(0);

    public static final String DEFAULT_RESULT_STRING = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    private static final long serialVersionUID = 0L;

    /**
     * 错误码
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result_code;

    /**
     * 错误描述
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String result_string;

    /**
     * 提现信息列表
     */
    @WireField(
            tag = 3,
            adapter = "com.melvenex.iFOX.protobuf.WithDrawInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<WithDrawInfo> with_draw_infos;

    /**
     * 附带的二进制数据
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public UserGetWithDrawListInfoAns(Integer result_code, String result_string, List<WithDrawInfo> with_draw_infos, ByteString attach_data) {
        this(result_code, result_string, with_draw_infos, attach_data, ByteString.EMPTY);
    }

    public UserGetWithDrawListInfoAns(Integer result_code, String result_string, List<WithDrawInfo> with_draw_infos, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        // The repeated field is stored as Wire's immutable copy, so later changes to a builder's
        // list do not reach this message.
        this.with_draw_infos = Internal.immutableCopyOf("with_draw_infos", with_draw_infos);
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        // The builder gets a mutable copy, so edits made through it leave this message untouched.
        builder.with_draw_infos = Internal.copyOf("with_draw_infos", with_draw_infos);
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserGetWithDrawListInfoAns)) return false;
        UserGetWithDrawListInfoAns o = (UserGetWithDrawListInfoAns) other;
        // Unknown fields take part in equality, so two answers with identical known fields but
        // different unrecognized tags compare unequal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(with_draw_infos, o.with_draw_infos)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The hashCode field is a cache inherited from Message, and 0 means not yet computed; a
        // message whose hash really is 0 is just recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each field folds in as result * 37 + hash, so position matters: swapping values
            // between two fields changes the hash.
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (with_draw_infos != null ? with_draw_infos.hashCode() : 1);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result_code != null) builder.append(", result_code=").append(result_code);
        if (result_string != null) builder.append(", result_string=").append(result_string);
        if (with_draw_infos != null) builder.append(", with_draw_infos=").append(with_draw_infos);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Every present field is appended with a leading ", ", and replace(0, 2, ...) swaps the
        // first separator for the class name and brace. With result_code 5 and an empty list this
        // gives "UserGetWithDrawListInfoAns{result_code=5, with_draw_infos=[]}".
        return builder.replace(0, 2, "UserGetWithDrawListInfoAns{").append('}').toString();
    }

    private static final class ProtoAdapter_UserGetWithDrawListInfoAns extends ProtoAdapter<UserGetWithDrawListInfoAns> {
        ProtoAdapter_UserGetWithDrawListInfoAns() {
            super(FieldEncoding.LENGTH_DELIMITED, UserGetWithDrawListInfoAns.class);
        }

        @Override
        public int encodedSize(UserGetWithDrawListInfoAns value) {
            // This must equal the byte count encode() writes, because writers use it for the
            // length prefix. result_code 5 under tag 1 costs 1 key byte plus 1 varint byte.
            // attach_data of 3 bytes under tag 32 costs 6: 2 key bytes (key 258 needs two varint
            // bytes), 1 length byte and 3 data bytes.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + WithDrawInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.with_draw_infos)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserGetWithDrawListInfoAns value) throws IOException {
            // Fields go out in ascending tag order and null fields are skipped. Unknown fields are
            // appended last, so their original position among the known tags is not kept.
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            // Each list element becomes its own tag-3 record, and an empty list writes nothing.
            if (value.with_draw_infos != null) WithDrawInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.with_draw_infos);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserGetWithDrawListInfoAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes. A scalar tag seen twice keeps
            // the last value, while tag 3 appends each occurrence, so list order follows wire
            // order.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.with_draw_infos.add(WithDrawInfo.ADAPTER.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    // Unrecognized tags are read with the raw adapter for their wire encoding and
                    // stored, so they survive a decode-encode round trip.
                    default: {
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
        public UserGetWithDrawListInfoAns redact(UserGetWithDrawListInfoAns value) {
            // Result code, text and attach_data are kept as they are, each list entry goes through
            // WithDrawInfo's own redaction, and all unknown fields are dropped.
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.with_draw_infos, WithDrawInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<UserGetWithDrawListInfoAns, Builder> {
        public Integer result_code;

        public String result_string;

        public List<WithDrawInfo> with_draw_infos;

        public ByteString attach_data;

        /**
         * The list starts empty rather than null, so decode() can append to it without a check.
         */
        public Builder() {
            with_draw_infos = Internal.newMutableList();
        }

        /**
         * 错误码
         */
        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        /**
         * 错误描述
         */
        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        /**
         * 提现信息列表
         */
        public Builder with_draw_infos(List<WithDrawInfo> with_draw_infos) {
            // Null elements are rejected, but the list reference itself is stored as given, so
            // changing that list afterwards still changes what build() sees.
            Internal.checkElementsNotNull(with_draw_infos);
            this.with_draw_infos = with_draw_infos;
            return this;
        }

        /**
         * 附带的二进制数据
         */
        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserGetWithDrawListInfoAns build() {
            return new UserGetWithDrawListInfoAns(result_code, result_string, with_draw_infos, attach_data, buildUnknownFields());
        }
    }
}
