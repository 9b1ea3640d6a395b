/*
 * Holds a request made of a list of ItemSettingInfo entries and an opaque byte payload, and
 * converts it to and from protobuf bytes with the Wire library. The message is immutable, and
 * newBuilder() gives a Builder with its own mutable list. The adapter's decode fills that Builder
 * tag by tag. Its encode writes each list entry under tag 1, then tag 32, then unknown fields.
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

public final class UserSetItemReq extends Message<UserSetItemReq, UserSetItemReq.Builder> {

    public static final ProtoAdapter<UserSetItemReq> ADAPTER = new ProtoAdapter_UserSetItemReq();

    private static final long serialVersionUID = 0L;

    /**
     * This default is not applied by the class: when tag 32 is absent, attach_data stays null and
     * is left out of the encoding.
     */
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    @WireField(
            tag = 1,
            adapter = "com.melvenex.iFOX.protobuf.ItemSettingInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<ItemSettingInfo> item_infos;

    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public UserSetItemReq(List<ItemSettingInfo> item_infos, ByteString attach_data) {
        this(item_infos, attach_data, ByteString.EMPTY);
    }

    public UserSetItemReq(List<ItemSettingInfo> item_infos, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // A null list throws a NullPointerException. Otherwise an unmodifiable copy is kept, so
        // item_infos is never null on a built request.
        this.item_infos = Internal.immutableCopyOf("item_infos", item_infos);
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder gets a mutable copy, so adding to or redacting builder.item_infos leaves
        // this request unchanged.
        builder.item_infos = Internal.copyOf("item_infos", item_infos);
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserSetItemReq)) return false;
        UserSetItemReq o = (UserSetItemReq) other;
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(item_infos, o.item_infos)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed.
            // The list's hash and equality follow element order, so the same entries in a
            // different order compare unequal.
            result = result * 37 + (item_infos != null ? item_infos.hashCode() : 1);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (item_infos != null) builder.append(", item_infos=").append(item_infos);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // The list is always present, so an empty request prints "UserSetItemReq{item_infos=[]}".
        return builder.replace(0, 2, "UserSetItemReq{").append('}').toString();
    }

    private static final class ProtoAdapter_UserSetItemReq extends ProtoAdapter<UserSetItemReq> {
        ProtoAdapter_UserSetItemReq() {
            super(FieldEncoding.LENGTH_DELIMITED, UserSetItemReq.class);
        }

        @Override
        public int encodedSize(UserSetItemReq value) {
            // Here the list uses tag 1, with one key byte per entry. attach_data's tag 32 needs
            // two key bytes, so a 5-byte payload adds 2 + 1 + 5 = 8.
            return ItemSettingInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.item_infos)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserSetItemReq value) throws IOException {
            if (value.item_infos != null)
                ItemSettingInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.item_infos);
            if (value.attach_data != null)
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserSetItemReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Each tag-1 entry decodes one ItemSettingInfo and appends it, so entries
                        // keep their arrival order.
                        builder.item_infos.add(ItemSettingInfo.ADAPTER.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserSetItemReq redact(UserSetItemReq value) {
            Builder builder = value.newBuilder();
            // Redacts each element in the builder's copied list and drops unknown fields, but
            // keeps attach_data.
            Internal.redactElements(builder.item_infos, ItemSettingInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<UserSetItemReq, Builder> {
        public List<ItemSettingInfo> item_infos;

        public ByteString attach_data;

        public Builder() {
            item_infos = Internal.newMutableList();
        }

        public Builder item_infos(List<ItemSettingInfo> item_infos) {
            // Throws if the list or any element is null. The caller's list is stored as is until
            // build copies it, so changes made to it before build are included.
            Internal.checkElementsNotNull(item_infos);
            this.item_infos = item_infos;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserSetItemReq build() {
            return new UserSetItemReq(item_infos, attach_data, buildUnknownFields());
        }
    }
}
