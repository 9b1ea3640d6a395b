/*
 * Holds an immutable protobuf message with one string field and four uint32 fields, and converts
 * it to and from the wire format with the Wire library. The nested adapter writes each non-null
 * field under its tag and reads fields back into a Builder, whose build() creates the message;
 * newBuilder() goes the other way so a copy can be changed. Tags the adapter does not know are
 * kept as unknown fields. The builder carries them into the message, and encode writes them out
 * again after the known fields, so they survive a decode and re-encode. All five fields are
 * optional and may be null.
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

public final class UserAttachInfo extends Message<UserAttachInfo, UserAttachInfo.Builder> {
    private static final long serialVersionUID = 0L;
    /**
     * The single encoder and decoder for this type, passed to the superclass by every constructor
     * and used by the Wire runtime for nesting and serialization.
     */
    public static final ProtoAdapter<UserAttachInfo> ADAPTER = new ProtoAdapter_UserAttachInfo();
    /**
     * These defaults are not applied by the builder or the decoder: an absent field stays null,
     * and only code that reads the constant sees 0.
     */
    public static final Integer DEFAULT_DESTORY_READED = 0;
    public static final Integer DEFAULT_MSG_TOP = 0;
    public static final Integer DEFAULT_MSG_MUTE = 0;
    public static final Integer DEFAULT_MSG_SCREEN_SHOT_NOTIFY = 0;
    /**
     * The tag numbers here must match the ones in encodedSize, encode and the decode switch; if
     * they disagree, a field is read back through the unknown-field path instead of its setter.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String remark_name;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer destory_readed;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer msg_top;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer msg_mute;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer msg_screen_shot_notify;
    /**
     * Like the integer defaults, this empty string is never put in place of a null remark_name.
     */
    public static final String DEFAULT_REMARK_NAME = "";

    /**
     * Constructor for messages built in code; it carries no unknown fields.
     */
    public UserAttachInfo(String remark_name, Integer destory_readed, Integer msg_top, Integer msg_mute, Integer msg_screen_shot_notify) {
        this(remark_name, destory_readed, msg_top, msg_mute, msg_screen_shot_notify, ByteString.EMPTY);
    }

    /**
     * Values are stored as given with no null checks, so null means the field is absent and encode
     * skips it.
     */
    public UserAttachInfo(String remark_name, Integer destory_readed, Integer msg_top, Integer msg_mute, Integer msg_screen_shot_notify, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.remark_name = remark_name;
        this.destory_readed = destory_readed;
        this.msg_top = msg_top;
        this.msg_mute = msg_mute;
        this.msg_screen_shot_notify = msg_screen_shot_notify;
    }

    /**
     * Copies every field and the unknown fields into a new Builder, so changing the builder and
     * calling build() yields a new message while this one stays as it was.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.remark_name = this.remark_name;
        builder.destory_readed = this.destory_readed;
        builder.msg_top = this.msg_top;
        builder.msg_mute = this.msg_mute;
        builder.msg_screen_shot_notify = this.msg_screen_shot_notify;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * Unknown fields must match as well, so a message decoded with extra tags is not equal to one
     * built in code with the same known values.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof UserAttachInfo)) {
            return false;
        } else {
            UserAttachInfo o = (UserAttachInfo)other;
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.remark_name, o.remark_name) && Internal.equals(this.destory_readed, o.destory_readed) && Internal.equals(this.msg_top, o.msg_top) && Internal.equals(this.msg_mute, o.msg_mute) && Internal.equals(this.msg_screen_shot_notify, o.msg_screen_shot_notify);
        }
    }

    /**
     * The result is cached in the hashCode field inherited from Message, where 0 means not yet
     * computed, so a hash that really comes out as 0 is recomputed on each call. It starts from
     * the unknown fields' hash, and each step multiplies by 37 and adds the next field's hash, or
     * 0 for a null field.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.remark_name != null ? this.remark_name.hashCode() : 0);
            result = result * 37 + (this.destory_readed != null ? this.destory_readed.hashCode() : 0);
            result = result * 37 + (this.msg_top != null ? this.msg_top.hashCode() : 0);
            result = result * 37 + (this.msg_mute != null ? this.msg_mute.hashCode() : 0);
            result = result * 37 + (this.msg_screen_shot_notify != null ? this.msg_screen_shot_notify.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Each non-null field is appended with a leading comma and space, and the final replace turns
     * the first two characters into the class name and brace.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.remark_name != null) {
            builder.append(", remark_name=").append(this.remark_name);
        }

        if (this.destory_readed != null) {
            builder.append(", destory_readed=").append(this.destory_readed);
        }

        if (this.msg_top != null) {
            builder.append(", msg_top=").append(this.msg_top);
        }

        if (this.msg_mute != null) {
            builder.append(", msg_mute=").append(this.msg_mute);
        }

        if (this.msg_screen_shot_notify != null) {
            builder.append(", msg_screen_shot_notify=").append(this.msg_screen_shot_notify);
        }

        // Example: with only msg_top = 1 the buffer is ", msg_top=1", which becomes
        // "UserAttachInfo{msg_top=1}"; with every field null the buffer is empty and the result is
        // "UserAttachInfo{}".
        return builder.replace(0, 2, "UserAttachInfo{").append('}').toString();
    }

    /**
     * Declares the message as length-delimited, which is how it is written when nested inside
     * another message.
     */
    private static final class ProtoAdapter_UserAttachInfo extends ProtoAdapter<UserAttachInfo> {
        ProtoAdapter_UserAttachInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, UserAttachInfo.class);
        }

        /**
         * Must agree byte for byte with encode: a null field adds 0, and unknown fields add their
         * raw size because encode writes them unchanged.
         */
        public int encodedSize(UserAttachInfo value) {
            // Tags 1 to 5 need a one-byte key, so msg_top = 1 costs 2 bytes (key plus a one-byte
            // varint), and a three-character ASCII remark_name costs 5 (key, length, three bytes).
            return (value.remark_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.remark_name) : 0) + (value.destory_readed != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.destory_readed) : 0) + (value.msg_top != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.msg_top) : 0) + (value.msg_mute != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.msg_mute) : 0) + (value.msg_screen_shot_notify != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.msg_screen_shot_notify) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, UserAttachInfo value) throws IOException {
            if (value.remark_name != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.remark_name);
            }

            if (value.destory_readed != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.destory_readed);
            }

            if (value.msg_top != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.msg_top);
            }

            if (value.msg_mute != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.msg_mute);
            }

            if (value.msg_screen_shot_notify != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.msg_screen_shot_notify);
            }

            // Unknown fields already hold their own tags and wire types, so they are appended as
            // raw bytes after the known fields.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads field by field until nextTag returns -1 at the end of this message; endMessage
         * then checks the reader against the token from beginMessage, and build() makes the
         * result. If a tag appears twice, its last value wins, because each case simply calls the
         * setter again.
         */
        public UserAttachInfo decode(ProtoReader reader) throws IOException {
            UserAttachInfo.Builder builder = new UserAttachInfo.Builder();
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
                            builder.remark_name(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.destory_readed(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 3:
                            builder.msg_top(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 4:
                            builder.msg_mute(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 5:
                            builder.msg_screen_shot_notify(ProtoAdapter.UINT32.decode(reader));
                            break;
                        default:
                            // Any other tag is read with the raw adapter for its wire type and
                            // stored with that type, so encode can write it back unchanged.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
        }

        /**
         * None of the fields is marked redacted, so redaction only drops the unknown fields and
         * keeps all five known values.
         */
        public UserAttachInfo redact(UserAttachInfo value) {
            UserAttachInfo.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Its fields are public, which is how newBuilder and decode fill it directly, and the setters
     * return this so calls can be chained.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<UserAttachInfo, Builder> {
        public String remark_name;
        public Integer destory_readed;
        public Integer msg_top;
        public Integer msg_mute;
        public Integer msg_screen_shot_notify;

        public Builder() {
        }

        public Builder remark_name(String remark_name) {
            this.remark_name = remark_name;
            return this;
        }

        public Builder destory_readed(Integer destory_readed) {
            this.destory_readed = destory_readed;
            return this;
        }

        public Builder msg_top(Integer msg_top) {
            this.msg_top = msg_top;
            return this;
        }

        public Builder msg_mute(Integer msg_mute) {
            this.msg_mute = msg_mute;
            return this;
        }

        public Builder msg_screen_shot_notify(Integer msg_screen_shot_notify) {
            this.msg_screen_shot_notify = msg_screen_shot_notify;
            return this;
        }

        /**
         * No field is required, so build never rejects the builder; unset fields stay null in the
         * message.
         */
        public UserAttachInfo build() {
            return new UserAttachInfo(this.remark_name, this.destory_readed, this.msg_top, this.msg_mute, this.msg_screen_shot_notify, this.buildUnknownFields());
        }
    }
}
