/*
 * Defines an immutable Wire protobuf message with one optional bytes field, attach_data, on tag
 * 32, plus any unrecognized fields read from the wire. Messages are made through the constructors
 * or the nested Builder. The nested adapter turns them into bytes and back, skipping attach_data
 * when it is null and writing kept unknown fields after it. newBuilder copies a message's state
 * back into a Builder, and redact uses that to return a copy without unknown fields.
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

public final class ClientGetOfflineMsgReq extends Message<ClientGetOfflineMsgReq, ClientGetOfflineMsgReq.Builder> {
   /**
    * Passed to the base Message by every constructor, so each instance is tied to this codec.
    */
   public static final ProtoAdapter<ClientGetOfflineMsgReq> ADAPTER = new ProtoAdapter_ClientGetOfflineMsgReq();
   public static final ByteString DEFAULT_ATTACH_DATA;
   private static final long serialVersionUID = 0L;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 32
   )
   public final ByteString attach_data;

   static {
      DEFAULT_ATTACH_DATA = ByteString.EMPTY;
   }

   /**
    * For messages built in code: ByteString.EMPTY records that no unrecognized fields came with
    * it.
    */
   public ClientGetOfflineMsgReq(ByteString attach_data) {
      this(attach_data, ByteString.EMPTY);
   }

   public ClientGetOfflineMsgReq(ByteString attach_data, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.attach_data = attach_data;
   }

   public ClientGetOfflineMsgReq.Builder newBuilder() {
      ClientGetOfflineMsgReq.Builder builder = new ClientGetOfflineMsgReq.Builder();
      builder.attach_data = this.attach_data;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof ClientGetOfflineMsgReq)) {
         return false;
      } else {
         ClientGetOfflineMsgReq o = (ClientGetOfflineMsgReq)other;
         // Unknown fields take part, so two messages with equal attach_data but different
         // unrecognized wire content are not equal.
         return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.attach_data, o.attach_data);
      }
   }

   public int hashCode() {
      // The hash is cached in the inherited hashCode field, and 0 means not yet computed, so a
      // real hash of 0 is simply recomputed on each call. An unknown-fields hash of 2 and an
      // attach_data hash of 5 give 2 * 37 + 5 = 79, and a null attach_data adds 0.
      int result = this.hashCode;
      if(result == 0) {
         int acc = this.unknownFields().hashCode();
         int fieldHash = this.attach_data != null?this.attach_data.hashCode():0;
         result = acc * 37 + fieldHash;
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      if(this.attach_data != null) {
         builder.append(", attach_data=").append(this.attach_data);
      }

      // Each present field is appended with a leading ", ", and replacing the first two characters
      // swaps that for the class name and brace. With attach_data null the buffer is empty and the
      // result is ClientGetOfflineMsgReq{}.
      return builder.replace(0, 2, "ClientGetOfflineMsgReq{").append('}').toString();
   }

   private static final class ProtoAdapter_ClientGetOfflineMsgReq extends ProtoAdapter<ClientGetOfflineMsgReq> {
      ProtoAdapter_ClientGetOfflineMsgReq() {
         super(FieldEncoding.LENGTH_DELIMITED, ClientGetOfflineMsgReq.class);
      }

      public int encodedSize(ClientGetOfflineMsgReq value) {
         // Tag 32 needs a two-byte key, so a three-byte attach_data costs 2 + 1 length byte + 3 =
         // 6 bytes. This must match exactly what encode writes.
         int size = value.attach_data != null?ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data):0;
         return size + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, ClientGetOfflineMsgReq value) throws IOException {
         if(value.attach_data != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
         }

         // Unrecognized fields are written back after the known field, so a decode and re-encode
         // keeps data this class does not model.
         writer.writeBytes(value.unknownFields());
      }

      public ClientGetOfflineMsgReq decode(ProtoReader reader) throws IOException {
         ClientGetOfflineMsgReq.Builder builder = new ClientGetOfflineMsgReq.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            // nextTag returns -1 once this message's bytes are used up. endMessage, given the
            // token from beginMessage, then closes the message before the builder is built.
            if(tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 32:
               builder.attach_data(ProtoAdapter.BYTES.decode(reader));
               break;
            // Any other tag is read raw according to its wire type and kept on the builder rather
            // than thrown away.
            default:
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               Object value = fieldEncoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, fieldEncoding, value);
            }
         }
      }

      /**
       * Drops the unrecognized fields but leaves attach_data as it is.
       */
      public ClientGetOfflineMsgReq redact(ClientGetOfflineMsgReq value) {
         ClientGetOfflineMsgReq.Builder builder = value.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<ClientGetOfflineMsgReq, ClientGetOfflineMsgReq.Builder> {
      public ByteString attach_data;

      public ClientGetOfflineMsgReq.Builder attach_data(ByteString attach_data) {
         this.attach_data = attach_data;
         return this;
      }

      public ClientGetOfflineMsgReq build() {
         // Passes the collected unknown fields along, so decoded messages keep them for
         // re-encoding.
         return new ClientGetOfflineMsgReq(this.attach_data, this.buildUnknownFields());
      }
   }
}
