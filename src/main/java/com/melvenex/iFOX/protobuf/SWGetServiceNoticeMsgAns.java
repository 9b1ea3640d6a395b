/*
 * Models the server's reply to a notice request as an immutable protobuf message: a required
 * unsigned status code, optional error text, a repeated list of NotifyMsgInfo entries and optional
 * opaque bytes under field 32. Messages are assembled through Builder, whose build rejects a
 * missing status code, and newBuilder turns a message back into an editable builder with copies of
 * its list and unknown fields. The nested adapter encodes fields in tag order followed by any
 * unknown fields. It decodes by feeding each tag into a fresh Builder and calling build, so input
 * lacking field 1 fails to decode. Unrecognised tags are retained and written back unchanged on
 * re-encoding.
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
 * 获取通知服务器返回
 */
public final class SWGetServiceNoticeMsgAns extends Message<SWGetServiceNoticeMsgAns, SWGetServiceNoticeMsgAns.Builder>
{
	/**
	 * Single codec shared by all instances; the constructor hands it to the base Message, which
	 * uses it for serialisation.
	 */
	public static final ProtoAdapter<SWGetServiceNoticeMsgAns> ADAPTER = new ProtoAdapter_SWGetServiceNoticeMsgAns();

    private static final long serialVersionUID = 0L;

    /**
     * The constructors and builder do not fill in these defaults, so absent optional fields remain
     * null.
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
            adapter = "com.melvenex.iFOX.protobuf.NotifyMsgInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<NotifyMsgInfo> msg_content;

    /**
     * Field 32 takes a two-byte key (32 << 3 | 2 = 258 as a varint), so even an empty attach_data
     * costs 3 bytes when present: 2 key bytes and a 1-byte zero length.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public SWGetServiceNoticeMsgAns(Integer result_code, String result_string, List<NotifyMsgInfo> msg_content, ByteString attach_data)
    {
        // Delegates with an empty ByteString when there are no unknown fields to keep.
        this(result_code, result_string, msg_content, attach_data, ByteString.EMPTY);
    }

    public SWGetServiceNoticeMsgAns(Integer result_code, String result_string, List<NotifyMsgInfo> msg_content, ByteString attach_data, ByteString unknownFields)
    {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        // The message keeps an immutable copy, which isolates it from later changes to the list it
        // was given.
        this.msg_content = Internal.immutableCopyOf("msg_content", msg_content);
        this.attach_data = attach_data;
    }

    public Builder newBuilder()
    {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        // Gives the builder a mutable copy, so builder edits cannot affect this immutable message.
        builder.msg_content = Internal.copyOf("msg_content", msg_content);
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof SWGetServiceNoticeMsgAns))
            return false;
        SWGetServiceNoticeMsgAns o = (SWGetServiceNoticeMsgAns) other;
        // Unknown fields are compared too, so equal known fields alone do not make two replies
        // equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(msg_content, o.msg_content)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode()
    {
        // Computed lazily and stored in the base class's hashCode field, where 0 marks not yet
        // computed; a real hash of 0 is therefore recomputed on every call.
        int result = hashCode;
        if (result == 0)
        {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            // Combines fields with multiplier 37 in declaration order; a null list would
            // contribute 1 rather than 0.
            result = result * 37 + (msg_content != null ? msg_content.hashCode() : 1);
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
        if (msg_content != null)
            builder.append(", msg_content=").append(msg_content);
        if (attach_data != null)
            builder.append(", attach_data=").append(attach_data);
        // Each appended part begins with ", ", so replacing the first two characters with the
        // prefix gives output such as "SWGetServiceNoticeMsgAns{result_code=0, msg_content=[]}".
        return builder.replace(0, 2, "SWGetServiceNoticeMsgAns{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SWGetServiceNoticeMsgAns, Builder>
    {
        public Integer result_code;

        public String result_string;

        public List<NotifyMsgInfo> msg_content;

        public ByteString attach_data;

        public Builder()
        {
            // Creating an empty mutable list up front lets decode append entries one by one.
            msg_content = Internal.newMutableList();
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
        public Builder msg_content(List<NotifyMsgInfo> msg_content)
        {
            // Throws if any element is null. The list is kept by reference until build copies it.
            Internal.checkElementsNotNull(msg_content);
            this.msg_content = msg_content;
            return this;
        }

        public Builder attach_data(ByteString attach_data)
        {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public SWGetServiceNoticeMsgAns build()
        {
            // This is the only required field. Without it build throws, which also makes decode
            // reject input missing tag 1.
            if (result_code == null)
            {
                throw Internal.missingRequiredFields(result_code, "result_code");
            }
            return new SWGetServiceNoticeMsgAns(result_code, result_string, msg_content, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SWGetServiceNoticeMsgAns extends ProtoAdapter<SWGetServiceNoticeMsgAns>
    {
        ProtoAdapter_SWGetServiceNoticeMsgAns()
        {
            // LENGTH_DELIMITED because this message is embedded in others as a length-prefixed
            // byte block.
            super(FieldEncoding.LENGTH_DELIMITED, SWGetServiceNoticeMsgAns.class);
        }

        @Override
        public int encodedSize(SWGetServiceNoticeMsgAns value)
        {
            // Must equal the byte count encode produces. For instance, result_code 0 takes 2 bytes
            // (a 1-byte key and a 1-byte varint) and an empty msg_content list adds nothing, so
            // such a reply with no other fields encodes to 2 bytes.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + NotifyMsgInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.msg_content)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SWGetServiceNoticeMsgAns value) throws IOException
        {
            // Written even when it equals 0, because the field is required; the optional fields
            // below are skipped when null.
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.msg_content != null)
                NotifyMsgInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.msg_content);
            if (value.attach_data != null)
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Raw unknown bytes go last, which preserves fields this class does not recognise
            // across a decode and re-encode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SWGetServiceNoticeMsgAns decode(ProtoReader reader) throws IOException
        {
            Builder builder = new Builder();
            // The token from beginMessage must be handed to endMessage, and nextTag returns -1 at
            // the end of this message's bytes.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; )
            {
                switch (tag)
                {
                    case 1:
                        builder.result_code(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.result_string(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        // Each tag-3 occurrence decodes one NotifyMsgInfo and appends it, keeping
                        // wire order.
                        builder.msg_content.add(NotifyMsgInfo.ADAPTER.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        // Any other tag is read with the raw adapter for its wire type and kept as
                        // an unknown field.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public SWGetServiceNoticeMsgAns redact(SWGetServiceNoticeMsgAns value)
        {
            Builder builder = value.newBuilder();
            // Redaction runs over every list entry with NotifyMsgInfo's adapter and discards
            // unknown fields; the status code, text and attach_data are left unchanged.
            Internal.redactElements(builder.msg_content, NotifyMsgInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
