/*
 * Holds the reply to a group-info request: a numeric result code, an error text, the group's
 * details as a nested GroupInfo, and opaque attach_data bytes. Values are built through Builder or
 * decoded by the nested adapter, and both end in the full constructor. The adapter writes each
 * non-null field under its tag, decodes tags back into a Builder, and keeps unrecognised tags as
 * unknown fields. None of the fields is required. A null field means the field is absent on the
 * wire.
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

public final class ClientGetGroupInfoAns extends Message<ClientGetGroupInfoAns, ClientGetGroupInfoAns.Builder> {
    /**
     * One shared adapter instance is handed to the superclass in every constructor, so each
     * message encodes, decodes and redacts through this object.
     */
    public static final ProtoAdapter<ClientGetGroupInfoAns> ADAPTER = new ProtoAdapter_ClientGetGroupInfoAns();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are not applied by the constructor, builder or decoder shown here. An absent
     * field stays null, and readers must substitute the default themselves.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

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
     * 群组详细资料
     */
    @WireField(
            tag = 3,
            adapter = "com.melvenex.iFOX.protobuf.GroupInfo#ADAPTER"
    )
    public final GroupInfo group_detail_info;

    /**
     * Field number 32 with wire type 2 gives the key 32*8+2 = 258. That is above 127, so it takes
     * two varint bytes, while tags 1 to 3 take one.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    /**
     * Starts with no unknown fields. Any argument may be null to leave that field out of the
     * encoding.
     */
    public ClientGetGroupInfoAns(Integer result_code, String result_string, GroupInfo group_detail_info, ByteString attach_data) {
        this(result_code, result_string, group_detail_info, attach_data, ByteString.EMPTY);
    }

    public ClientGetGroupInfoAns(Integer result_code, String result_string, GroupInfo group_detail_info, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.group_detail_info = group_detail_info;
        this.attach_data = attach_data;
    }

    /**
     * Copies every field and the unknown fields, so calling build() on an unchanged builder gives
     * a message equal to this one.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.group_detail_info = group_detail_info;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ClientGetGroupInfoAns)) return false;
        ClientGetGroupInfoAns o = (ClientGetGroupInfoAns) other;
        // Unknown fields take part in equality. Two replies with the same known fields but
        // different preserved unknown tags are therefore unequal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(group_detail_info, o.group_detail_info)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 means not yet computed. A hash
        // that really comes out as 0 is recomputed on every call. Fields are folded in with a
        // factor of 37, and a null field adds 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (group_detail_info != null ? group_detail_info.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field is appended with a leading ", ". The first separator is later
        // replaced by the class name.
        StringBuilder builder = new StringBuilder();
        if (result_code != null) {
            builder.append(", result_code=").append(result_code);
        }
        if (result_string != null) {
            builder.append(", result_string=").append(result_string);
        }
        if (group_detail_info != null) {
            builder.append(", group_detail_info=").append(group_detail_info);
        }
        if (attach_data != null) {
            builder.append(", attach_data=").append(attach_data);
        }
        // For example, with only result_code=5 the buffer holds ", result_code=5", and replace(0,
        // 2, ...) turns it into "ClientGetGroupInfoAns{result_code=5}". With every field null the
        // buffer is empty, and the end index clamps to 0, giving "ClientGetGroupInfoAns{}".
        return builder.replace(0, 2, "ClientGetGroupInfoAns{").append('}').toString();
    }

    private static final class ProtoAdapter_ClientGetGroupInfoAns extends ProtoAdapter<ClientGetGroupInfoAns> {
        ProtoAdapter_ClientGetGroupInfoAns() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientGetGroupInfoAns.class);
        }

        @Override
        public int encodedSize(ClientGetGroupInfoAns value) {
            // The size must match exactly what encode writes: the same null checks and tags, plus
            // the raw unknown-field bytes.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.group_detail_info != null ? GroupInfo.ADAPTER.encodedSizeWithTag(3, value.group_detail_info) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ClientGetGroupInfoAns value) throws IOException {
            if (value.result_code != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            }
            if (value.result_string != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            }
            if (value.group_detail_info != null) {
                GroupInfo.ADAPTER.encodeWithTag(writer, 3, value.group_detail_info);
            }
            if (value.attach_data != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            }
            // Unknown fields are written after the known ones, so tags this class does not
            // recognise survive a decode-then-encode round trip.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ClientGetGroupInfoAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed back to endMessage to close this
            // message's bounds. The nested GroupInfo decode opens and closes its own pair inside
            // the loop.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // If a tag repeats, the later setter call overwrites the earlier one, so the
                    // last value on the wire wins.
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.group_detail_info(GroupInfo.ADAPTER.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    // For an unrecognised tag, the wire type is peeked, the raw value is read with
                    // the matching adapter, and the value is kept so encode can write it back.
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
        public ClientGetGroupInfoAns redact(ClientGetGroupInfoAns value) {
            Builder builder = value.newBuilder();
            // Only the nested group details are passed through GroupInfo's redaction. The other
            // fields are kept as they are, and the unknown fields are dropped.
            if (builder.group_detail_info != null) builder.group_detail_info = GroupInfo.ADAPTER.redact(builder.group_detail_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * The public fields mirror the message and can be set directly or through the chaining
     * setters. build() never rejects missing values, because no field here is required.
     */
    public static final class Builder extends Message.Builder<ClientGetGroupInfoAns, Builder> {
        public Integer result_code;

        public String result_string;

        public GroupInfo group_detail_info;

        public ByteString attach_data;

        public Builder() {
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
         * 群组详细资料
         */
        public Builder group_detail_info(GroupInfo group_detail_info) {
            this.group_detail_info = group_detail_info;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public ClientGetGroupInfoAns build() {
            return new ClientGetGroupInfoAns(result_code, result_string, group_detail_info, attach_data, buildUnknownFields());
        }
    }
}
