/*
 * Models the server's reply to a class-notice list request as an immutable protobuf message: a
 * required unsigned status code, an optional text hint, a repeated list of NotifyClassMsgListInfo
 * entries and optional opaque bytes under field 32. Instances come either from the constructors or
 * from Builder, whose build step rejects a missing status code, and newBuilder turns a message
 * back into an editable builder. The nested adapter converts messages to wire bytes and back. Its
 * decode fills a Builder tag by tag and finishes with build, so a reply without field 1 fails to
 * decode. Fields with unrecognised tags are kept as unknown fields and written back out unchanged
 * after the known ones.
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

/**
 * 获取班级通知服务器返回
 */
public final class SWGetNoticeMsgListAns extends Message<SWGetNoticeMsgListAns, SWGetNoticeMsgListAns.Builder>
{
	/**
	 * Single shared codec; the constructor hands it to the base Message, so serialisation of every
	 * instance goes through ProtoAdapter_SWGetNoticeMsgListAns.
	 */
	public static final ProtoAdapter<SWGetNoticeMsgListAns> ADAPTER = new ProtoAdapter_SWGetNoticeMsgListAns();

    private static final long serialVersionUID = 0L;

    /**
     * The constructors and builder do not substitute these defaults; an absent result_string or
     * attach_data stays null, and readers must treat null as the default themselves.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * 当值为0时, 表示操作成功
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer result_code;

    /**
     * 当result_code不为0时, 返回错误的字符提示串
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String result_string;

    /**
     * 消息列表
     */
    @WireField(
            tag = 3,
            adapter = "com.melvenex.iFOX.protobuf.NotifyClassMsgListInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<NotifyClassMsgListInfo> class_msg_info;

    /**
     * Field number 32 needs a two-byte key on the wire (32 << 3 | 2 = 258, a two-byte varint),
     * unlike fields 1 to 3, whose keys fit in one byte.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public SWGetNoticeMsgListAns(Integer result_code, String result_string, List<NotifyClassMsgListInfo> class_msg_info, ByteString attach_data)
    {
        // Convenience form for messages with no unknown fields; it delegates with an empty
        // ByteString.
        this(result_code, result_string, class_msg_info, attach_data, ByteString.EMPTY);
    }

    public SWGetNoticeMsgListAns(Integer result_code, String result_string, List<NotifyClassMsgListInfo> class_msg_info, ByteString attach_data, ByteString unknownFields)
    {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        // Stores an immutable copy, so later changes to the caller's list or to a builder's list
        // do not reach this message, and the list cannot be modified through the field.
        this.class_msg_info = Internal.immutableCopyOf("class_msg_info", class_msg_info);
        this.attach_data = attach_data;
    }

    public Builder newBuilder()
    {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        // copyOf gives the builder its own mutable list, so adding or removing entries on the
        // builder leaves this message's immutable list untouched.
        builder.class_msg_info = Internal.copyOf("class_msg_info", class_msg_info);
        builder.attach_data = attach_data;
        // Carries unknown fields over so that a message rebuilt from this builder re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof SWGetNoticeMsgListAns))
            return false;
        SWGetNoticeMsgListAns o = (SWGetNoticeMsgListAns) other;
        // Unknown fields take part in equality, so two replies with the same known fields but
        // different unrecognised extra data are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(class_msg_info, o.class_msg_info)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode()
    {
        // Caches the hash in the base class's hashCode field, where 0 means not yet computed; a
        // message whose hash really is 0 therefore recomputes it on every call.
        int result = hashCode;
        if (result == 0)
        {
            result = unknownFields().hashCode();
            // Folds each field in with multiplier 37 in declaration order, and null scalar fields
            // contribute 0.
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (class_msg_info != null ? class_msg_info.hashCode() : 1);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        if (result_code != null)
            builder.append(", result_code=").append(result_code);
        if (result_string != null)
            builder.append(", result_string=").append(result_string);
        if (class_msg_info != null)
            builder.append(", class_msg_info=").append(class_msg_info);
        if (attach_data != null)
            builder.append(", attach_data=").append(attach_data);
        // Every appended part starts with ", ", so replacing the first two characters with the
        // class name and brace yields output such as "SWGetNoticeMsgListAns{result_code=0,
        // class_msg_info=[]}".
        return builder.replace(0, 2, "SWGetNoticeMsgListAns{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SWGetNoticeMsgListAns, Builder>
    {
        public Integer result_code;

        public String result_string;

        public List<NotifyClassMsgListInfo> class_msg_info;

        public ByteString attach_data;

        public Builder()
        {
            // Starts with an empty mutable list so that decode can append entries one at a time
            // without first setting the list.
            class_msg_info = Internal.newMutableList();
        }

        /**
         * 当值为0时, 表示操作成功
         */
        public Builder result_code(Integer result_code)
        {
            this.result_code = result_code;
            return this;
        }

        /**
         * 当result_code不为0时, 返回错误的字符提示串
         */
        public Builder result_string(String result_string)
        {
            this.result_string = result_string;
            return this;
        }

        /**
         * 消息列表
         */
        public Builder class_msg_info(List<NotifyClassMsgListInfo> class_msg_info)
        {
            // Rejects a list containing null entries. The list itself is stored by reference, and
            // the copy is only made when build creates the message.
            Internal.checkElementsNotNull(class_msg_info);
            this.class_msg_info = class_msg_info;
            return this;
        }

        public Builder attach_data(ByteString attach_data)
        {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public SWGetNoticeMsgListAns build()
        {
            // result_code is the only required field. build throws when it has not been set, which
            // also makes decode fail for input lacking tag 1.
            if (result_code == null)
            {
                throw Internal.missingRequiredFields(result_code, "result_code");
            }
            // buildUnknownFields collects anything added through addUnknownField during decoding
            // or carried over by newBuilder.
            return new SWGetNoticeMsgListAns(result_code, result_string, class_msg_info, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SWGetNoticeMsgListAns extends ProtoAdapter<SWGetNoticeMsgListAns>
    {
        ProtoAdapter_SWGetNoticeMsgListAns()
        {
            // LENGTH_DELIMITED because, when nested inside another message, this one is written as
            // a length prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, SWGetNoticeMsgListAns.class);
        }

        @Override
        public int encodedSize(SWGetNoticeMsgListAns value)
        {
            // Must add up to exactly the bytes encode writes, field by field in the same order.
            // For example, an attach_data of 5 bytes adds 2 for the key, 1 for the length and 5
            // for the data, 8 in total, while an empty class_msg_info adds 0.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + NotifyClassMsgListInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.class_msg_info)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SWGetNoticeMsgListAns value) throws IOException
        {
            // result_code is written unconditionally because it is required; the other fields are
            // skipped when null.
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.class_msg_info != null)
                NotifyClassMsgListInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.class_msg_info);
            if (value.attach_data != null)
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown fields are appended raw after the known ones, so data from fields this class
            // does not know survives a decode and re-encode round trip.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SWGetNoticeMsgListAns decode(ProtoReader reader) throws IOException
        {
            Builder builder = new Builder();
            // beginMessage and endMessage bound the loop to this message's bytes, and nextTag
            // returns -1 once they are used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; )
            {
                switch (tag)
                {
                    // When a scalar tag appears twice, the later value overwrites the earlier one
                    // through the builder setter.
                    case 1:
                        builder.result_code(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.result_string(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        // Each occurrence of tag 3 holds one entry and is appended in wire order;
                        // writing to the list directly skips the null check in the class_msg_info
                        // setter.
                        builder.class_msg_info.add(NotifyClassMsgListInfo.ADAPTER.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are read with the raw adapter for their wire type and
                        // stored so that encode can write them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public SWGetNoticeMsgListAns redact(SWGetNoticeMsgListAns value)
        {
            Builder builder = value.newBuilder();
            // Redacts each list entry with its own adapter and drops unknown fields; result_code,
            // result_string and attach_data are kept as they are.
            Internal.redactElements(builder.class_msg_info, NotifyClassMsgListInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
