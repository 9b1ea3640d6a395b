/*
 * Holds an immutable protobuf answer message with a required uint32 result code, an optional
 * string, a repeated list of UserPlatformInfo messages and an optional bytes field under tag 32,
 * and converts it to and from the wire format with Wire. The nested adapter writes the fields in
 * tag order and decodes them into a Builder. Its build() rejects a missing result_code, so both
 * building in code and decoding a stream without tag 1 fail there. The message keeps the list
 * unmodifiable and newBuilder() hands out a mutable copy, so edits through a builder do not reach
 * an existing message. Unknown tags are kept and written back after the known fields.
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

public final class UserBindThirdPlatformAccountAns extends Message<UserBindThirdPlatformAccountAns, UserBindThirdPlatformAccountAns.Builder> {
    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<UserBindThirdPlatformAccountAns> ADAPTER = new ProtoAdapter_UserBindThirdPlatformAccountAns();
    /**
     * These defaults exist only as constants: the builder and decoder leave an absent optional
     * field null.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.REQUIRED)
    public final Integer result_code;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String result_string;
    /**
     * Each element is written as its own tag-3 entry, and decode appends one element for each such
     * entry it meets.
     */
    @WireField(tag = 3, adapter = "com.melvenex.iFOX.protobuf.UserPlatformInfo#ADAPTER", label = WireField.Label.REPEATED)
    public final List<UserPlatformInfo> bind_infos;
    /**
     * Tag 32 needs a two-byte key: (32 << 3) | 2 = 258, which takes two bytes as a varint, while
     * tags 1 to 15 fit in one byte.
     */
    @WireField(tag = 32, adapter = "com.squareup.wire.ProtoAdapter#BYTES")
    public final ByteString attach_data;
    public static final String DEFAULT_RESULT_STRING = "";

    public UserBindThirdPlatformAccountAns(Integer result_code, String result_string, List<UserPlatformInfo> bind_infos, ByteString attach_data) {
        this(result_code, result_string, bind_infos, attach_data, ByteString.EMPTY);
    }

    /**
     * bind_infos goes through Internal.immutableCopyOf, so the message holds an unmodifiable list;
     * the other fields are stored as given.
     */
    public UserBindThirdPlatformAccountAns(Integer result_code, String result_string, List<UserPlatformInfo> bind_infos, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.bind_infos = Internal.immutableCopyOf("bind_infos", bind_infos);
        this.attach_data = attach_data;
    }

    /**
     * Internal.copyOf gives the builder a mutable list of its own, so adding to builder.bind_infos
     * leaves this message's list unchanged.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = this.result_code;
        builder.result_string = this.result_string;
        builder.bind_infos = Internal.copyOf("bind_infos", this.bind_infos);
        builder.attach_data = this.attach_data;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * The lists compare element by element using the nested messages' equals, and unknown fields
     * must match too.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof UserBindThirdPlatformAccountAns)) {
            return false;
        } else {
            UserBindThirdPlatformAccountAns o = (UserBindThirdPlatformAccountAns)other;
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.result_code, o.result_code) && Internal.equals(this.result_string, o.result_string) && Internal.equals(this.bind_infos, o.bind_infos) && Internal.equals(this.attach_data, o.attach_data);
        }
    }

    /**
     * Same cached 37-multiplier scheme as other Wire messages, except that a null list adds 1
     * rather than 0.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.result_code != null ? this.result_code.hashCode() : 0);
            result = result * 37 + (this.result_string != null ? this.result_string.hashCode() : 0);
            result = result * 37 + (this.bind_infos != null ? this.bind_infos.hashCode() : 1);
            result = result * 37 + (this.attach_data != null ? this.attach_data.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Each present field is appended after ", ", and the first separator is replaced by the class
     * name and brace; the list prints through its own toString, so an empty list shows as [].
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.result_code != null) {
            builder.append(", result_code=").append(this.result_code);
        }

        if (this.result_string != null) {
            builder.append(", result_string=").append(this.result_string);
        }

        if (this.bind_infos != null) {
            builder.append(", bind_infos=").append(this.bind_infos);
        }

        if (this.attach_data != null) {
            builder.append(", attach_data=").append(this.attach_data);
        }

        return builder.replace(0, 2, "UserBindThirdPlatformAccountAns{").append('}').toString();
    }

    private static final class ProtoAdapter_UserBindThirdPlatformAccountAns extends ProtoAdapter<UserBindThirdPlatformAccountAns> {
        ProtoAdapter_UserBindThirdPlatformAccountAns() {
            super(FieldEncoding.LENGTH_DELIMITED, UserBindThirdPlatformAccountAns.class);
        }

        /**
         * result_code is counted without a null check because it is required and encode always
         * writes it; the repeated adapter sums one tagged entry per element and adds 0 for an
         * empty list.
         */
        public int encodedSize(UserBindThirdPlatformAccountAns value) {
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0) + UserPlatformInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.bind_infos) + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, UserBindThirdPlatformAccountAns value) throws IOException {
            // Written unconditionally as the required field.
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            }

            if (value.bind_infos != null) {
                UserPlatformInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.bind_infos);
            }

            if (value.attach_data != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            }

            writer.writeBytes(value.unknownFields());
        }

        /**
         * The loop ends when nextTag returns -1, and build() then throws if tag 1 never appeared.
         * Tag-3 entries accumulate in order in the builder's list, which starts empty, while a
         * repeated scalar tag keeps its last value.
         */
        public UserBindThirdPlatformAccountAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while(true) {
                while(true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }

                    switch(tag) {
                        case 1:
                            builder.result_code(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 2:
                            builder.result_string(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            // Appends directly to the builder's list instead of calling the
                            // setter, so each tag-3 entry adds one element.
                            builder.bind_infos.add(UserPlatformInfo.ADAPTER.decode(reader));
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
            }
        }

        /**
         * Internal.redactElements redacts each nested UserPlatformInfo through its own adapter and
         * unknown fields are dropped, while the top-level fields are kept.
         */
        public UserBindThirdPlatformAccountAns redact(UserBindThirdPlatformAccountAns value) {
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.bind_infos, UserPlatformInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * The list starts empty and mutable, so decode and direct add() calls work without first
     * calling the list setter.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<UserBindThirdPlatformAccountAns, Builder> {
        public Integer result_code;
        public String result_string;
        public List<UserPlatformInfo> bind_infos = Internal.newMutableList();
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

        /**
         * Rejects a list that contains null elements, then keeps the caller's list object itself;
         * the message's constructor makes its own unmodifiable list from it at build().
         */
        public Builder bind_infos(List<UserPlatformInfo> bind_infos) {
            Internal.checkElementsNotNull(bind_infos);
            this.bind_infos = bind_infos;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        /**
         * A null result_code fails here through Internal.missingRequiredFields, which names the
         * field, before any message is created.
         */
        public UserBindThirdPlatformAccountAns build() {
            if (this.result_code == null) {
                throw Internal.missingRequiredFields(this.result_code, "result_code");
            } else {
                return new UserBindThirdPlatformAccountAns(this.result_code, this.result_string, this.bind_infos, this.attach_data, this.buildUnknownFields());
            }
        }
    }
}
