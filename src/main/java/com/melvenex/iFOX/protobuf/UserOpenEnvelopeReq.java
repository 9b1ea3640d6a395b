/*
 * Defines an immutable protobuf message with an optional unsigned 32-bit envelope_id (tag 1) and
 * an optional attach_data byte string (tag 32), serialized with the Wire library. The nested
 * adapter writes each non-null field under its tag and reads fields back by dispatching on the
 * tag. On read, it fills a Builder that build() turns into a message; newBuilder() goes the other
 * way so a message can be edited and rebuilt. Tags the adapter does not recognise are kept as
 * unknown fields, so they survive a decode and re-encode.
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

public final class UserOpenEnvelopeReq extends Message<UserOpenEnvelopeReq, UserOpenEnvelopeReq.Builder> {
   /**
    * The constructor passes ADAPTER to the superclass, so the static block must assign it before
    * any instance exists; class initialization guarantees this.
    */
   public static final ProtoAdapter<UserOpenEnvelopeReq> ADAPTER;
   /**
    * These hold 0 and an empty ByteString. Neither the constructors nor decode substitute them, so
    * a field absent from the input stays null in the message.
    */
   public static final Integer DEFAULT_ENVELOPE_ID;
   public static final ByteString DEFAULT_ATTACH_DATA;
   private static final long serialVersionUID = 0L;
   @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
   )
   public final Integer envelope_id;
   /**
    * Tag 32 makes the field key (32 << 3 | 2 = 258) need two varint bytes instead of one.
    */
   @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
   )
   public final ByteString attach_data;

   public UserOpenEnvelopeReq(Integer envelope_id, ByteString attach_data) {
      // A message built this way carries no unknown fields.
      this(envelope_id, attach_data, ByteString.EMPTY);
   }

   public UserOpenEnvelopeReq(Integer envelope_id, ByteString attach_data, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.envelope_id = envelope_id;
      this.attach_data = attach_data;
   }

   public UserOpenEnvelopeReq.Builder newBuilder() {
      UserOpenEnvelopeReq.Builder builder = new UserOpenEnvelopeReq.Builder();
      builder.envelope_id = this.envelope_id;
      builder.attach_data = this.attach_data;
      // Copying the unknown fields means a message rebuilt from this builder re-encodes any tags
      // it did not recognise.
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof UserOpenEnvelopeReq)) {
         return false;
      } else {
         UserOpenEnvelopeReq req = (UserOpenEnvelopeReq)other;
         // Unknown fields take part in equality, so two messages with the same known fields but
         // different unrecognised tags are not equal.
         return this.unknownFields().equals(req.unknownFields()) && Internal.equals(this.envelope_id, req.envelope_id) && Internal.equals(this.attach_data, req.attach_data);
      }
   }

   public int hashCode() {
      // The hash is cached in the inherited field, with 0 meaning not yet computed; a hash that
      // really is 0 is simply recomputed on each call.
      int result = this.hashCode;
      if(result == 0) {
         result = this.unknownFields().hashCode();
         int envelopeIdHash = this.envelope_id != null?this.envelope_id.hashCode():0;
         int attachDataHash;
         if(this.attach_data != null) {
            attachDataHash = this.attach_data.hashCode();
         } else {
            attachDataHash = 0;
         }

         result = (result * 37 + envelopeIdHash) * 37 + attachDataHash;
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      if(this.envelope_id != null) {
         builder.append(", envelope_id=").append(this.envelope_id);
      }

      if(this.attach_data != null) {
         builder.append(", attach_data=").append(this.attach_data);
      }

      // The first two characters, the leading ", ", are replaced by the class name. For example,
      // envelope_id 7 alone becomes "UserOpenEnvelopeReq{envelope_id=7}", and with no fields set
      // the result is "UserOpenEnvelopeReq{}".
      return builder.replace(0, 2, "UserOpenEnvelopeReq{").append('}').toString();
   }

   static {
      ADAPTER = new UserOpenEnvelopeReq.ProtoAdapter_UserOpenEnvelopeReq();
      DEFAULT_ENVELOPE_ID = Integer.valueOf(0);
      DEFAULT_ATTACH_DATA = ByteString.EMPTY;
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<UserOpenEnvelopeReq, Builder> {
      public Integer envelope_id;
      public ByteString attach_data;

      public Builder() {
      }

      public UserOpenEnvelopeReq.Builder envelope_id(Integer envelope_id) {
         this.envelope_id = envelope_id;
         return this;
      }

      public UserOpenEnvelopeReq.Builder attach_data(ByteString attach_data) {
         this.attach_data = attach_data;
         return this;
      }

      public UserOpenEnvelopeReq build() {
         return new UserOpenEnvelopeReq(this.envelope_id, this.attach_data, this.buildUnknownFields());
      }
   }

   private static final class ProtoAdapter_UserOpenEnvelopeReq extends ProtoAdapter<UserOpenEnvelopeReq> {
      ProtoAdapter_UserOpenEnvelopeReq() {
         super(FieldEncoding.LENGTH_DELIMITED, UserOpenEnvelopeReq.class);
      }

      public int encodedSize(UserOpenEnvelopeReq req) {
         // Example: envelope_id 7 takes 1 key byte plus 1 value byte. Three bytes of attach_data
         // take 2 key bytes, 1 length byte and 3 data bytes. The total is 8 plus any unknown-field
         // bytes.
         return (req.envelope_id != null?ProtoAdapter.UINT32.encodedSizeWithTag(1, req.envelope_id):0) + (req.attach_data != null?ProtoAdapter.BYTES.encodedSizeWithTag(32, req.attach_data):0) + req.unknownFields().size();
      }

      public void encode(ProtoWriter writer, UserOpenEnvelopeReq req) throws IOException {
         if(req.envelope_id != null) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, req.envelope_id);
         }

         if(req.attach_data != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 32, req.attach_data);
         }

         // Unrecognised fields are written back as raw bytes after the known ones.
         writer.writeBytes(req.unknownFields());
      }

      public UserOpenEnvelopeReq decode(ProtoReader reader) throws IOException {
         UserOpenEnvelopeReq.Builder builder = new UserOpenEnvelopeReq.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            // A tag of -1 marks the end of this message's bytes; endMessage must be called with
            // the token from beginMessage before building.
            if(tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 1:
               builder.envelope_id(ProtoAdapter.UINT32.decode(reader));
               break;
            case 32:
               builder.attach_data(ProtoAdapter.BYTES.decode(reader));
               break;
            default:
               FieldEncoding encoding = reader.peekFieldEncoding();
               // Each unknown field is decoded with the raw adapter for its wire type and stored
               // on the builder, so encode can write it out again.
               builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            }
         }
      }

      public UserOpenEnvelopeReq redact(UserOpenEnvelopeReq req) {
         UserOpenEnvelopeReq.Builder builder = req.newBuilder();
         // Redaction keeps both known fields and only drops the unknown ones.
         builder.clearUnknownFields();
         return builder.build();
      }
   }
}
