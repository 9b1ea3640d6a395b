/*
 * Models the class-notice list request as an immutable protobuf message whose only known field is
 * optional opaque bytes under field number 32. Builder has no required fields, so build always
 * succeeds, and newBuilder copies a message back into an editable builder together with its
 * unknown fields. The nested adapter encodes the field when it is present, followed by any unknown
 * fields. Its decode keeps every unrecognised tag, so the message can be re-encoded without losing
 * data.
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

/**
 * 获取班级通知请求
 */
public final class SWGetNoticeMsgListReq extends Message<SWGetNoticeMsgListReq, SWGetNoticeMsgListReq.Builder>
{
	/**
	 * Shared codec passed to the base Message; all serialisation of this type goes through it.
	 */
	public static final ProtoAdapter<SWGetNoticeMsgListReq> ADAPTER = new ProtoAdapter_SWGetNoticeMsgListReq();

    private static final long serialVersionUID = 0L;

    /**
     * Not applied by the constructor or builder: an unset attach_data stays null and is then left
     * out of the encoding entirely.
     */
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public SWGetNoticeMsgListReq(ByteString attach_data)
    {
        // Delegates with an empty ByteString for messages that carry no unknown fields.
        this(attach_data, ByteString.EMPTY);
    }

    public SWGetNoticeMsgListReq(ByteString attach_data, ByteString unknownFields)
    {
        super(ADAPTER, unknownFields);
        this.attach_data = attach_data;
    }

    public Builder newBuilder()
    {
        Builder builder = new Builder();
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof SWGetNoticeMsgListReq))
            return false;
        SWGetNoticeMsgListReq o = (SWGetNoticeMsgListReq) other;
        // Unknown fields count toward equality, so requests that differ only in unrecognised data
        // are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode()
    {
        // Caches the computed hash in the base class field. A cached value of 0 cannot be told
        // apart from not computed, so such a hash is recalculated on each call.
        int result = hashCode;
        if (result == 0)
        {
            result = unknownFields().hashCode();
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        if (attach_data != null)
            builder.append(", attach_data=").append(attach_data);
        // The leading ", " of the first part is replaced by the prefix. With attach_data null the
        // builder is empty, replace clamps its end to length 0, and the result is
        // "SWGetNoticeMsgListReq{}".
        return builder.replace(0, 2, "SWGetNoticeMsgListReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SWGetNoticeMsgListReq, Builder>
    {
        public ByteString attach_data;

        public Builder()
        {
        }

        public Builder attach_data(ByteString attach_data)
        {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public SWGetNoticeMsgListReq build()
        {
            // No required-field check is needed, so any builder state, including an empty one,
            // yields a message.
            return new SWGetNoticeMsgListReq(attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SWGetNoticeMsgListReq extends ProtoAdapter<SWGetNoticeMsgListReq>
    {
        ProtoAdapter_SWGetNoticeMsgListReq()
        {
            super(FieldEncoding.LENGTH_DELIMITED, SWGetNoticeMsgListReq.class);
        }

        @Override
        public int encodedSize(SWGetNoticeMsgListReq value)
        {
            // Matches encode exactly. A null attach_data adds 0, while 3 bytes add 2 for the
            // field-32 key, 1 for the length and 3 for the data, 6 in all, plus the raw unknown
            // bytes.
            return (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SWGetNoticeMsgListReq value) throws IOException
        {
            if (value.attach_data != null)
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SWGetNoticeMsgListReq decode(ProtoReader reader) throws IOException
        {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; )
            {
                switch (tag)
                {
                    // A repeated tag 32 overwrites the earlier value; every other tag is preserved
                    // as an unknown field.
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public SWGetNoticeMsgListReq redact(SWGetNoticeMsgListReq value)
        {
            Builder builder = value.newBuilder();
            // Only unknown fields are dropped; attach_data is kept as it is.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
