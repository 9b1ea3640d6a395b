/*
 * Models a reply made of a numeric result code, a result text, a list of phone contact user
 * entries, an invite SMS text and an opaque attach_data blob, as a Wire protobuf message on tags
 * 1, 2, 3, 4 and 32. The adapter's decode feeds each field into a Builder as it arrives, appending
 * one list element per tag-3 record. build() then passes everything, along with any unrecognized
 * fields, to the six-argument constructor. encode writes the set fields in tag order and then the
 * unknown fields, and encodedSize must count exactly the same parts. redact goes through
 * newBuilder, redacting each list element with its own adapter and dropping unknown fields.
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

public final class ClientGetPhoneContactUserInfoAns extends Message<ClientGetPhoneContactUserInfoAns, ClientGetPhoneContactUserInfoAns.Builder> {
   public static final String DEFAULT_RESULT_STRING = "";
   public static final String DEFAULT_USER_INVITE_FRIEND_SMS_CONTENT = "";
   private static final long serialVersionUID = 0L;

   /**
    * Sent as an unsigned varint on tag 1. A null value means absent: it is neither written nor
    * counted in encodedSize.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
   )
   public final Integer result_code;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
   )
   public final String result_string;
   /**
    * Repeated field: each element is its own tag-3 record on the wire, and decode appends them in
    * the order they arrive.
    */
   @WireField(
      adapter = "com.melvenex.iFOX.protobuf.PhoneContactUserInfo#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 3
   )
   public final List<PhoneContactUserInfo> phone_contact_user_info;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 4
   )
   public final String user_invite_friend_sms_content;
   /**
    * Opaque bytes on tag 32. They are carried through unchanged, including by redact.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 32
   )
   public final ByteString attach_data;
   public static final ProtoAdapter<ClientGetPhoneContactUserInfoAns> ADAPTER = new ClientGetPhoneContactUserInfoAns.ProtoAdapter_ClientGetPhoneContactUserInfoAns();
   public static final Integer DEFAULT_RESULT_CODE = Integer.valueOf(0);
   public static final ByteString DEFAULT_ATTACH_DATA;

   static {
      DEFAULT_ATTACH_DATA = ByteString.EMPTY;
   }

   public ClientGetPhoneContactUserInfoAns(Integer result_code, String result_string, List<PhoneContactUserInfo> phone_contact_user_info, String user_invite_friend_sms_content, ByteString attach_data) {
      // For messages built in code, with ByteString.EMPTY meaning no unrecognized fields.
      this(result_code, result_string, phone_contact_user_info, user_invite_friend_sms_content, attach_data, ByteString.EMPTY);
   }

   public ClientGetPhoneContactUserInfoAns(Integer result_code, String result_string, List<PhoneContactUserInfo> phone_contact_user_info, String user_invite_friend_sms_content, ByteString attach_data, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.result_code = result_code;
      this.result_string = result_string;
      // The list is stored through Internal.immutableCopyOf, not as the caller's list object, so
      // the message does not share the builder's list.
      this.phone_contact_user_info = Internal.immutableCopyOf("phone_contact_user_info", phone_contact_user_info);
      this.user_invite_friend_sms_content = user_invite_friend_sms_content;
      this.attach_data = attach_data;
   }

   public ClientGetPhoneContactUserInfoAns.Builder newBuilder() {
      ClientGetPhoneContactUserInfoAns.Builder builder = new ClientGetPhoneContactUserInfoAns.Builder();
      builder.result_code = this.result_code;
      builder.result_string = this.result_string;
      // Internal.copyOf gives the builder its own mutable list, so adding to it does not touch
      // this message's list.
      builder.phone_contact_user_info = Internal.copyOf("phone_contact_user_info", this.phone_contact_user_info);
      builder.user_invite_friend_sms_content = this.user_invite_friend_sms_content;
      builder.attach_data = this.attach_data;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof ClientGetPhoneContactUserInfoAns)) {
         return false;
      } else {
         ClientGetPhoneContactUserInfoAns o = (ClientGetPhoneContactUserInfoAns)other;
         // Unknown fields are compared first, then each field with Internal.equals. Messages that
         // differ only in unrecognized wire content are not equal.
         return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.result_code, o.result_code) && Internal.equals(this.result_string, o.result_string) && Internal.equals(this.phone_contact_user_info, o.phone_contact_user_info) && Internal.equals(this.user_invite_friend_sms_content, o.user_invite_friend_sms_content) && Internal.equals(this.attach_data, o.attach_data);
      }
   }

   public int hashCode() {
      // Fields are folded into the unknown-fields hash in declaration order with multiplier 37,
      // and the result is cached in the inherited hashCode field, where 0 means not computed. A
      // null list adds 1 and other null fields add 0. Starting from an unknown-fields hash of 1, a
      // result_code of 3 gives 1 * 37 + 3 = 40, and a null result_string then gives 40 * 37 + 0 =
      // 1480.
      int result = this.hashCode;
      if(result == 0) {
         int acc = this.unknownFields().hashCode();
         int fieldHash = this.result_code != null?this.result_code.hashCode():0;
         result = acc * 37 + fieldHash;
         acc = result * 37;
         fieldHash = this.result_string != null?this.result_string.hashCode():0;
         result = acc + fieldHash;
         acc = result * 37;
         fieldHash = this.phone_contact_user_info != null?this.phone_contact_user_info.hashCode():1;
         result = acc + fieldHash;
         acc = result * 37;
         fieldHash = this.user_invite_friend_sms_content != null?this.user_invite_friend_sms_content.hashCode():0;
         result = acc + fieldHash;
         acc = result * 37;
         fieldHash = this.attach_data != null?this.attach_data.hashCode():0;
         result = acc + fieldHash;
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      if(this.result_code != null) {
         builder.append(", result_code=").append(this.result_code);
      }

      if(this.result_string != null) {
         builder.append(", result_string=").append(this.result_string);
      }

      if(this.phone_contact_user_info != null) {
         builder.append(", phone_contact_user_info=").append(this.phone_contact_user_info);
      }

      if(this.user_invite_friend_sms_content != null) {
         builder.append(", user_invite_friend_sms_content=").append(this.user_invite_friend_sms_content);
      }

      if(this.attach_data != null) {
         builder.append(", attach_data=").append(this.attach_data);
      }

      // Swaps the leading ", " of the first printed field for the class name and an opening brace.
      // If nothing was printed, the output is just the name and {}.
      return builder.replace(0, 2, "ClientGetPhoneContactUserInfoAns{").append('}').toString();
   }

   private static final class ProtoAdapter_ClientGetPhoneContactUserInfoAns extends ProtoAdapter<ClientGetPhoneContactUserInfoAns> {
      ProtoAdapter_ClientGetPhoneContactUserInfoAns() {
         super(FieldEncoding.LENGTH_DELIMITED, ClientGetPhoneContactUserInfoAns.class);
      }

      public int encodedSize(ClientGetPhoneContactUserInfoAns value) {
         // Tag 1 fits a one-byte key, so a result_code of 300 costs 1 key byte + 2 varint bytes =
         // 3.
         int size = value.result_code != null?ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code):0;
         size += value.result_string != null?ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string):0;
         // The repeated adapter sizes every element with its own tag and length prefix. An empty
         // list adds nothing.
         size += PhoneContactUserInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.phone_contact_user_info);
         size += value.user_invite_friend_sms_content != null?ProtoAdapter.STRING.encodedSizeWithTag(4, value.user_invite_friend_sms_content):0;
         // Tag 32 needs a two-byte key, while tags 1 to 4 each fit in one.
         size += value.attach_data != null?ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data):0;
         return size + value.unknownFields().size();
      }

      /**
       * Fields go out in tag order with the unknown fields last. Each write here needs a matching
       * term in encodedSize, because that size becomes the length prefix when this message is
       * nested in another.
       */
      public void encode(ProtoWriter writer, ClientGetPhoneContactUserInfoAns value) throws IOException {
         if(value.result_code != null) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
         }

         if(value.result_string != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
         }

         if(value.phone_contact_user_info != null) {
            PhoneContactUserInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.phone_contact_user_info);
         }

         if(value.user_invite_friend_sms_content != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_invite_friend_sms_content);
         }

         if(value.attach_data != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
         }

         writer.writeBytes(value.unknownFields());
      }

      /**
       * Fields may arrive in any order and may repeat. For a repeated scalar tag, only the last
       * value stays, because each setter overwrites the one before.
       */
      public ClientGetPhoneContactUserInfoAns decode(ProtoReader reader) throws IOException {
         ClientGetPhoneContactUserInfoAns.Builder builder = new ClientGetPhoneContactUserInfoAns.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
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
               // Appends to the builder's list, which starts out as a mutable list, instead of
               // calling the list setter, so each tag-3 record adds one element.
               builder.phone_contact_user_info.add(PhoneContactUserInfo.ADAPTER.decode(reader));
               break;
            case 4:
               builder.user_invite_friend_sms_content(ProtoAdapter.STRING.decode(reader));
               break;
            case 32:
               builder.attach_data(ProtoAdapter.BYTES.decode(reader));
               break;
            // Unmodelled tags are decoded raw by wire type and kept, so encode can write them
            // back.
            default:
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               Object value = fieldEncoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, fieldEncoding, value);
            }
         }
      }

      /**
       * Besides dropping unknown fields, replaces each contact entry with the redacted form from
       * PhoneContactUserInfo's adapter. result_code, result_string, the SMS text and attach_data
       * stay as they are.
       */
      public ClientGetPhoneContactUserInfoAns redact(ClientGetPhoneContactUserInfoAns value) {
         ClientGetPhoneContactUserInfoAns.Builder builder = value.newBuilder();
         Internal.redactElements(builder.phone_contact_user_info, PhoneContactUserInfo.ADAPTER);
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   /**
    * Mutable collector filled by decode or by callers. Nothing is checked until build, when the
    * constructor's handling of the list applies.
    */
   public static final class Builder extends com.squareup.wire.Message.Builder<ClientGetPhoneContactUserInfoAns, ClientGetPhoneContactUserInfoAns.Builder> {
      public Integer result_code;
      public String result_string;
      /**
       * Starts non-null so that decode can add elements without a setter call.
       */
      public List<PhoneContactUserInfo> phone_contact_user_info = Internal.newMutableList();
      public String user_invite_friend_sms_content;
      public ByteString attach_data;

      public ClientGetPhoneContactUserInfoAns.Builder result_code(Integer result_code) {
         this.result_code = result_code;
         return this;
      }

      public ClientGetPhoneContactUserInfoAns.Builder result_string(String result_string) {
         this.result_string = result_string;
         return this;
      }

      /**
       * Internal.checkElementsNotNull rejects a list that holds nulls. The caller's list object is
       * then kept as it is, so edits made to it by either side are shared until build.
       */
      public ClientGetPhoneContactUserInfoAns.Builder phone_contact_user_info(List<PhoneContactUserInfo> phone_contact_user_info) {
         Internal.checkElementsNotNull(phone_contact_user_info);
         this.phone_contact_user_info = phone_contact_user_info;
         return this;
      }

      public ClientGetPhoneContactUserInfoAns.Builder user_invite_friend_sms_content(String user_invite_friend_sms_content) {
         this.user_invite_friend_sms_content = user_invite_friend_sms_content;
         return this;
      }

      public ClientGetPhoneContactUserInfoAns.Builder attach_data(ByteString attach_data) {
         this.attach_data = attach_data;
         return this;
      }

      public ClientGetPhoneContactUserInfoAns build() {
         // Also hands over the unknown fields gathered during decode or through addUnknownFields.
         return new ClientGetPhoneContactUserInfoAns(this.result_code, this.result_string, this.phone_contact_user_info, this.user_invite_friend_sms_content, this.attach_data, this.buildUnknownFields());
      }
   }
}
