/*
 * Models a request holding a list of phone contact user entries on tag 1 and an opaque attach_data
 * blob on tag 32, as a Wire protobuf message. Its adapter's decode appends one entry to a Builder
 * per tag-1 record, and build() passes the list, attach_data and any unrecognized fields to the
 * constructor. encode writes the list, then attach_data, then the kept unknown fields, with
 * encodedSize counting the same parts. redact returns a copy with each entry redacted by its own
 * adapter and unknown fields dropped.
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

public final class ClientGetPhoneContactUserInfoReq extends Message<ClientGetPhoneContactUserInfoReq, ClientGetPhoneContactUserInfoReq.Builder> {
   private static final long serialVersionUID = 0L;
   /**
    * Repeated field: each entry is a separate tag-1 record on the wire.
    */
   @WireField(
      adapter = "com.melvenex.iFOX.protobuf.PhoneContactUserInfo#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 1
   )
   public final List<PhoneContactUserInfo> phone_contact_user_info;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 32
   )
   public final ByteString attach_data;
   public static final ProtoAdapter<ClientGetPhoneContactUserInfoReq> ADAPTER = new ClientGetPhoneContactUserInfoReq.ProtoAdapter_ClientGetPhoneContactUserInfoReq();
   public static final ByteString DEFAULT_ATTACH_DATA;

   static {
      DEFAULT_ATTACH_DATA = ByteString.EMPTY;
   }

   public ClientGetPhoneContactUserInfoReq(List<PhoneContactUserInfo> phone_contact_user_info, ByteString attach_data) {
      // For messages built in code, with ByteString.EMPTY meaning no unrecognized fields.
      this(phone_contact_user_info, attach_data, ByteString.EMPTY);
   }

   public ClientGetPhoneContactUserInfoReq(List<PhoneContactUserInfo> phone_contact_user_info, ByteString attach_data, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Stored through Internal.immutableCopyOf instead of the caller's list object, so the
      // message does not share the builder's list.
      this.phone_contact_user_info = Internal.immutableCopyOf("phone_contact_user_info", phone_contact_user_info);
      this.attach_data = attach_data;
   }

   public ClientGetPhoneContactUserInfoReq.Builder newBuilder() {
      ClientGetPhoneContactUserInfoReq.Builder builder = new ClientGetPhoneContactUserInfoReq.Builder();
      // Gives the builder its own mutable list, so decode-style appends or edits on it leave this
      // message's list alone.
      builder.phone_contact_user_info = Internal.copyOf("phone_contact_user_info", this.phone_contact_user_info);
      builder.attach_data = this.attach_data;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof ClientGetPhoneContactUserInfoReq)) {
         return false;
      } else {
         ClientGetPhoneContactUserInfoReq o = (ClientGetPhoneContactUserInfoReq)other;
         // Unknown fields take part, so equal lists and attach_data are not enough for equality.
         return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.phone_contact_user_info, o.phone_contact_user_info) && Internal.equals(this.attach_data, o.attach_data);
      }
   }

   public int hashCode() {
      // Cached in the inherited hashCode field, where 0 means not computed. A null list adds 1 and
      // a null attach_data adds 0. An unknown-fields hash of 2, a list hash of 4 and an
      // attach_data hash of 0 give (2 * 37 + 4) * 37 + 0 = 2886.
      int result = this.hashCode;
      if(result == 0) {
         int acc = this.unknownFields().hashCode();
         int fieldHash = this.phone_contact_user_info != null?this.phone_contact_user_info.hashCode():1;
         result = acc * 37 + fieldHash;
         acc = result * 37;
         fieldHash = this.attach_data != null?this.attach_data.hashCode():0;
         result = acc + fieldHash;
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      if(this.phone_contact_user_info != null) {
         builder.append(", phone_contact_user_info=").append(this.phone_contact_user_info);
      }

      if(this.attach_data != null) {
         builder.append(", attach_data=").append(this.attach_data);
      }

      // Swaps the first ", " for the class name and an opening brace, so with no printed field the
      // result is the name and {}.
      return builder.replace(0, 2, "ClientGetPhoneContactUserInfoReq{").append('}').toString();
   }

   private static final class ProtoAdapter_ClientGetPhoneContactUserInfoReq extends ProtoAdapter<ClientGetPhoneContactUserInfoReq> {
      ProtoAdapter_ClientGetPhoneContactUserInfoReq() {
         super(FieldEncoding.LENGTH_DELIMITED, ClientGetPhoneContactUserInfoReq.class);
      }

      public int encodedSize(ClientGetPhoneContactUserInfoReq value) {
         // Each list element is sized with its own tag-1 key and length prefix, and an empty list
         // adds 0. attach_data on tag 32 needs a two-byte key on top of its length and bytes.
         int size = PhoneContactUserInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.phone_contact_user_info);
         size += value.attach_data != null?ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data):0;
         return size + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, ClientGetPhoneContactUserInfoReq value) throws IOException {
         if(value.phone_contact_user_info != null) {
            PhoneContactUserInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.phone_contact_user_info);
         }

         if(value.attach_data != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
         }

         // Unknown fields are written last, so a decode and re-encode keeps wire data this class
         // does not model.
         writer.writeBytes(value.unknownFields());
      }

      public ClientGetPhoneContactUserInfoReq decode(ProtoReader reader) throws IOException {
         ClientGetPhoneContactUserInfoReq.Builder builder = new ClientGetPhoneContactUserInfoReq.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            // -1 marks the end of this message's bytes. The message is closed with the token from
            // beginMessage before build.
            if(tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 1:
               // Appends to the builder's list rather than replacing it, so several tag-1 records
               // give that many entries, in order.
               builder.phone_contact_user_info.add(PhoneContactUserInfo.ADAPTER.decode(reader));
               break;
            case 32:
               builder.attach_data(ProtoAdapter.BYTES.decode(reader));
               break;
            // Any other tag is read raw by its wire type and kept on the builder.
            default:
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               Object value = fieldEncoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, fieldEncoding, value);
            }
         }
      }

      /**
       * Each contact entry is replaced with PhoneContactUserInfo's redacted form, and unknown
       * fields are cleared. attach_data is kept unchanged.
       */
      public ClientGetPhoneContactUserInfoReq redact(ClientGetPhoneContactUserInfoReq value) {
         ClientGetPhoneContactUserInfoReq.Builder builder = value.newBuilder();
         Internal.redactElements(builder.phone_contact_user_info, PhoneContactUserInfo.ADAPTER);
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<ClientGetPhoneContactUserInfoReq, ClientGetPhoneContactUserInfoReq.Builder> {
      /**
       * Starts as a mutable list, so decode can append without calling the setter.
       */
      public List<PhoneContactUserInfo> phone_contact_user_info = Internal.newMutableList();
      public ByteString attach_data;

      /**
       * Rejects a list containing nulls, then keeps the caller's list object itself, so later
       * edits to it show up in the built message.
       */
      public ClientGetPhoneContactUserInfoReq.Builder phone_contact_user_info(List<PhoneContactUserInfo> phone_contact_user_info) {
         Internal.checkElementsNotNull(phone_contact_user_info);
         this.phone_contact_user_info = phone_contact_user_info;
         return this;
      }

      public ClientGetPhoneContactUserInfoReq.Builder attach_data(ByteString attach_data) {
         this.attach_data = attach_data;
         return this;
      }

      public ClientGetPhoneContactUserInfoReq build() {
         // Passes the unknown fields gathered so far along with the two modelled fields.
         return new ClientGetPhoneContactUserInfoReq(this.phone_contact_user_info, this.attach_data, this.buildUnknownFields());
      }
   }
}
