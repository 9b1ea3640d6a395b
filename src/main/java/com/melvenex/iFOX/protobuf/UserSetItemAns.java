/*
 * Holds a reply made of a result code, a result text, a list of ItemSettingInfo entries and an
 * opaque byte payload, and converts it to and from protobuf bytes with the Wire library. The
 * message is immutable and its list is an unmodifiable copy. newBuilder() hands out a mutable copy
 * of the list, so edits to a builder never reach the original. ADAPTER writes tags 1 and 2, then
 * each list element under tag 3, then tag 32, then unknown fields. Its decode hands each list
 * entry to ItemSettingInfo.ADAPTER.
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

public final class UserSetItemAns extends Message<UserSetItemAns, UserSetItemAns.Builder> {
    public static final ProtoAdapter<UserSetItemAns> ADAPTER = new ProtoAdapter_UserSetItemAns();
    private static final long serialVersionUID = 0L;
    /**
     * Nothing here fills in the DEFAULT_ constants, so an absent result_code, result_string or
     * attach_data stays null.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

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
     * Because the list holds messages, each element is written as its own tag-3 entry, and an
     * empty list writes nothing.
     */
    @WireField(
            tag = 3,
            adapter = "com.melvenex.iFOX.protobuf.ItemSettingInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<ItemSettingInfo> item_infos;

    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public UserSetItemAns(Integer result_code, String result_string, List<ItemSettingInfo> item_infos, ByteString attach_data) {
        this(result_code, result_string, item_infos, attach_data, ByteString.EMPTY);
    }

    public UserSetItemAns(Integer result_code, String result_string, List<ItemSettingInfo> item_infos, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        // immutableCopyOf throws a NullPointerException for a null list. Otherwise it stores an
        // unmodifiable copy, so later changes to the caller's list do not show here and item_infos
        // is never null on a built message.
        this.item_infos = Internal.immutableCopyOf("item_infos", item_infos);
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        // copyOf gives the builder its own mutable list, which redact depends on when it rewrites
        // the builder's elements in place.
        builder.item_infos = Internal.copyOf("item_infos", item_infos);
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserSetItemAns)) return false;
        UserSetItemAns o = (UserSetItemAns) other;
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(item_infos, o.item_infos)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            // Fields are mixed in declaration order with multiplier 37, so equal messages get
            // equal hashes. The result is cached in the inherited hashCode field, with 0 meaning
            // not yet computed.
            result = result * 37 + (item_infos != null ? item_infos.hashCode() : 1);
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
        if (item_infos != null) builder.append(", item_infos=").append(item_infos);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // The list is never null, so it always prints. With result_code 0 and no entries, ",
        // result_code=0, item_infos=[]" becomes "UserSetItemAns{result_code=0, item_infos=[]}".
        return builder.replace(0, 2, "UserSetItemAns{").append('}').toString();
    }

    private static final class ProtoAdapter_UserSetItemAns extends ProtoAdapter<UserSetItemAns> {
        ProtoAdapter_UserSetItemAns() {
            super(FieldEncoding.LENGTH_DELIMITED, UserSetItemAns.class);
        }

        @Override
        public int encodedSize(UserSetItemAns value) {
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + ItemSettingInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.item_infos)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserSetItemAns value) throws IOException {
            if (value.result_code != null)
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.item_infos != null)
                ItemSettingInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.item_infos);
            if (value.attach_data != null)
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserSetItemAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Fields may arrive in any order. The loop stops when nextTag returns -1 at the end of
            // this message's bytes.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.result_code(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.result_string(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        // Each tag-3 entry appends one decoded element to the list made by the
                        // Builder constructor, so the list is rebuilt in arrival order.
                        builder.item_infos.add(ItemSettingInfo.ADAPTER.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are decoded by their wire type and stored as unknown
                        // fields, which encode writes back after the known fields.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserSetItemAns redact(UserSetItemAns value) {
            Builder builder = value.newBuilder();
            // Each element is replaced by its own redacted form from ItemSettingInfo.ADAPTER and
            // unknown fields are dropped. result_code, result_string and attach_data are kept.
            Internal.redactElements(builder.item_infos, ItemSettingInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<UserSetItemAns, Builder> {
        public Integer result_code;

        public String result_string;

        public List<ItemSettingInfo> item_infos;

        public ByteString attach_data;

        public Builder() {
            // Starting with an empty mutable list lets decode call add without checking for null.
            item_infos = Internal.newMutableList();
        }

        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        public Builder item_infos(List<ItemSettingInfo> item_infos) {
            // Throws if the list or any element is null. The caller's list is stored as is, and
            // build copies it later.
            Internal.checkElementsNotNull(item_infos);
            this.item_infos = item_infos;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserSetItemAns build() {
            return new UserSetItemAns(result_code, result_string, item_infos, attach_data, buildUnknownFields());
        }
    }
}
