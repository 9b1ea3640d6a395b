/*
 * Defines an immutable protobuf response message serialized with the Wire library. It holds a
 * result code and string, a repeated list of UserInfo, a nested GroupInfo and a
 * NewFriendsApplyNotice, and attach_data bytes. The nested adapter writes each present field under
 * tags 1–5 and 32, with the list written as one entry per element. Decoding walks the tags,
 * appends list items one by one and keeps unrecognised tags as unknown fields. Builder and
 * newBuilder() convert between the immutable message and a mutable form. Redaction recurses into
 * the nested messages through their own adapters.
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

public final class UserOperateApplyAns extends Message<UserOperateApplyAns, UserOperateApplyAns.Builder> {
   public static final ProtoAdapter<UserOperateApplyAns> ADAPTER;
   public static final Integer DEFAULT_RESULT_CODE;
   public static final String DEFAULT_RESULT_STRING = "";
   public static final ByteString DEFAULT_ATTACH_DATA;
   private static final long serialVersionUID = 0L;
   @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
   )
   public final Integer result_code;
   @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String result_string;
   /**
    * A repeated field: each occurrence of tag 3 on the wire is one UserInfo, and list order
    * follows wire order.
    */
   @WireField(
      tag = 3,
      adapter = "com.melvenex.iFOX.protobuf.UserInfo#ADAPTER",
      label = WireField.Label.REPEATED
   )
   public final List<UserInfo> user_info;
   @WireField(
      tag = 4,
      adapter = "com.melvenex.iFOX.protobuf.GroupInfo#ADAPTER"
   )
   public final GroupInfo group_info;
   @WireField(
      tag = 5,
      adapter = "com.melvenex.iFOX.protobuf.NewFriendsApplyNotice#ADAPTER"
   )
   public final NewFriendsApplyNotice new_friends_apply_notice;
   @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
   )
   public final ByteString attach_data;

   public UserOperateApplyAns(Integer result_code, String result_string, List<UserInfo> user_info, GroupInfo group_info, NewFriendsApplyNotice new_friends_apply_notice, ByteString attach_data) {
      // A message built this way carries no unknown fields.
      this(result_code, result_string, user_info, group_info, new_friends_apply_notice, attach_data, ByteString.EMPTY);
   }

   public UserOperateApplyAns(Integer result_code, String result_string, List<UserInfo> user_info, GroupInfo group_info, NewFriendsApplyNotice new_friends_apply_notice, ByteString attach_data, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.result_code = result_code;
      this.result_string = result_string;
      // The list is copied into an immutable one, so later changes to the caller's or builder's
      // list do not reach the message.
      this.user_info = Internal.immutableCopyOf("user_info", user_info);
      this.group_info = group_info;
      this.new_friends_apply_notice = new_friends_apply_notice;
      this.attach_data = attach_data;
   }

   public UserOperateApplyAns.Builder newBuilder() {
      UserOperateApplyAns.Builder builder = new UserOperateApplyAns.Builder();
      builder.result_code = this.result_code;
      builder.result_string = this.result_string;
      // The builder gets a mutable copy, so adding to or redacting its list leaves this message's
      // list untouched.
      builder.user_info = Internal.copyOf("user_info", this.user_info);
      builder.group_info = this.group_info;
      builder.new_friends_apply_notice = this.new_friends_apply_notice;
      builder.attach_data = this.attach_data;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof UserOperateApplyAns)) {
         return false;
      } else {
         UserOperateApplyAns ans = (UserOperateApplyAns)other;
         // List equality is element by element and in order, so the same users in a different
         // order make two messages unequal. Unknown fields are compared as well.
         return this.unknownFields().equals(ans.unknownFields()) && Internal.equals(this.result_code, ans.result_code) && Internal.equals(this.result_string, ans.result_string) && Internal.equals(this.user_info, ans.user_info) && Internal.equals(this.group_info, ans.group_info) && Internal.equals(this.new_friends_apply_notice, ans.new_friends_apply_notice) && Internal.equals(this.attach_data, ans.attach_data);
      }
   }

   public int hashCode() {
      // The hash is cached in the inherited field, with 0 meaning not yet computed.
      int result = this.hashCode;
      if(result == 0) {
         result = this.unknownFields().hashCode();
         int resultCodeHash = this.result_code != null?this.result_code.hashCode():0;
         int resultStringHash;
         if(this.result_string != null) {
            resultStringHash = this.result_string.hashCode();
         } else {
            resultStringHash = 0;
         }

         int userInfoHash;
         if(this.user_info != null) {
            userInfoHash = this.user_info.hashCode();
         } else {
            userInfoHash = 1;
         }

         int groupInfoHash = this.group_info != null?this.group_info.hashCode():0;
         int noticeHash;
         if(this.new_friends_apply_notice != null) {
            noticeHash = this.new_friends_apply_notice.hashCode();
         } else {
            noticeHash = 0;
         }

         int attachDataHash = 0;
         if(this.attach_data != null) {
            attachDataHash = this.attach_data.hashCode();
         }

         // Each field hash is folded in with a multiplier of 37 in declaration order, so swapping
         // two fields' values usually changes the result.
         result = (((((result * 37 + resultCodeHash) * 37 + resultStringHash) * 37 + userInfoHash) * 37 + groupInfoHash) * 37 + noticeHash) * 37 + attachDataHash;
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

      if(this.user_info != null) {
         builder.append(", user_info=").append(this.user_info);
      }

      if(this.group_info != null) {
         builder.append(", group_info=").append(this.group_info);
      }

      if(this.new_friends_apply_notice != null) {
         builder.append(", new_friends_apply_notice=").append(this.new_friends_apply_notice);
      }

      if(this.attach_data != null) {
         builder.append(", attach_data=").append(this.attach_data);
      }

      // The leading ", " from the first appended field is replaced by the class name before the
      // closing brace is added.
      return builder.replace(0, 2, "UserOperateApplyAns{").append('}').toString();
   }

   static {
      ADAPTER = new UserOperateApplyAns.ProtoAdapter_UserOperateApplyAns();
      DEFAULT_RESULT_CODE = Integer.valueOf(0);
      DEFAULT_ATTACH_DATA = ByteString.EMPTY;
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<UserOperateApplyAns, Builder> {
      public Integer result_code;
      public String result_string;
      public List<UserInfo> user_info;
      public GroupInfo group_info;
      public NewFriendsApplyNotice new_friends_apply_notice;
      public ByteString attach_data;

      public Builder() {
         // The list starts empty and mutable so that decode can append elements directly, without
         // calling the setter.
         this.user_info = Internal.newMutableList();
      }

      public UserOperateApplyAns.Builder result_code(Integer result_code) {
         this.result_code = result_code;
         return this;
      }

      public UserOperateApplyAns.Builder result_string(String result_string) {
         this.result_string = result_string;
         return this;
      }

      public UserOperateApplyAns.Builder user_info(List<UserInfo> user_info) {
         // This rejects a null list or any null element. The caller's list is then stored by
         // reference until build() copies it.
         Internal.checkElementsNotNull(user_info);
         this.user_info = user_info;
         return this;
      }

      public UserOperateApplyAns.Builder group_info(GroupInfo group_info) {
         this.group_info = group_info;
         return this;
      }

      public UserOperateApplyAns.Builder new_friends_apply_notice(NewFriendsApplyNotice new_friends_apply_notice) {
         this.new_friends_apply_notice = new_friends_apply_notice;
         return this;
      }

      public UserOperateApplyAns.Builder attach_data(ByteString attach_data) {
         this.attach_data = attach_data;
         return this;
      }

      public UserOperateApplyAns build() {
         // Unknown fields collected while decoding, or added via newBuilder(), travel into the
         // message here.
         return new UserOperateApplyAns(this.result_code, this.result_string, this.user_info, this.group_info, this.new_friends_apply_notice, this.attach_data, this.buildUnknownFields());
      }
   }

   private static final class ProtoAdapter_UserOperateApplyAns extends ProtoAdapter<UserOperateApplyAns> {
      ProtoAdapter_UserOperateApplyAns() {
         super(FieldEncoding.LENGTH_DELIMITED, UserOperateApplyAns.class);
      }

      public int encodedSize(UserOperateApplyAns ans) {
         int resultCodeSize;
         if(ans.result_code != null) {
            resultCodeSize = ProtoAdapter.UINT32.encodedSizeWithTag(1, ans.result_code);
         } else {
            resultCodeSize = 0;
         }

         int resultStringSize;
         if(ans.result_string != null) {
            resultStringSize = ProtoAdapter.STRING.encodedSizeWithTag(2, ans.result_string);
         } else {
            resultStringSize = 0;
         }

         int groupInfoSize;
         if(ans.group_info != null) {
            groupInfoSize = GroupInfo.ADAPTER.encodedSizeWithTag(4, ans.group_info);
         } else {
            groupInfoSize = 0;
         }

         int noticeSize;
         if(ans.new_friends_apply_notice != null) {
            noticeSize = NewFriendsApplyNotice.ADAPTER.encodedSizeWithTag(5, ans.new_friends_apply_notice);
         } else {
            noticeSize = 0;
         }

         int attachDataSize;
         if(ans.attach_data != null) {
            attachDataSize = ProtoAdapter.BYTES.encodedSizeWithTag(32, ans.attach_data);
         } else {
            attachDataSize = 0;
         }

         // The repeated adapter sums each element's tagged, length-prefixed size, so an empty list
         // contributes 0. Example: result_code 0 adds 2 bytes (key plus a one-byte varint), and an
         // empty list adds nothing.
         return resultCodeSize + resultStringSize + UserInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, ans.user_info) + groupInfoSize + noticeSize + attachDataSize + ans.unknownFields().size();
      }

      public void encode(ProtoWriter writer, UserOperateApplyAns ans) throws IOException {
         if(ans.result_code != null) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, ans.result_code);
         }

         if(ans.result_string != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, ans.result_string);
         }

         if(ans.user_info != null) {
            // Each element is written as its own tag-3 entry, in list order, matching how decode
            // appends them.
            UserInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, ans.user_info);
         }

         if(ans.group_info != null) {
            GroupInfo.ADAPTER.encodeWithTag(writer, 4, ans.group_info);
         }

         if(ans.new_friends_apply_notice != null) {
            NewFriendsApplyNotice.ADAPTER.encodeWithTag(writer, 5, ans.new_friends_apply_notice);
         }

         if(ans.attach_data != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 32, ans.attach_data);
         }

         writer.writeBytes(ans.unknownFields());
      }

      public UserOperateApplyAns decode(ProtoReader reader) throws IOException {
         UserOperateApplyAns.Builder builder = new UserOperateApplyAns.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 1:
               // Every case except the list overwrites the builder field, so a scalar or nested
               // tag that appears twice keeps the last value read.
               builder.result_code(ProtoAdapter.UINT32.decode(reader));
               break;
            case 2:
               builder.result_string(ProtoAdapter.STRING.decode(reader));
               break;
            case 3:
               // Repeated tag 3 occurrences accumulate; this add skips the null check done by the
               // user_info setter, because the adapter's decode returns a built message.
               builder.user_info.add(UserInfo.ADAPTER.decode(reader));
               break;
            case 4:
               builder.group_info(GroupInfo.ADAPTER.decode(reader));
               break;
            case 5:
               builder.new_friends_apply_notice(NewFriendsApplyNotice.ADAPTER.decode(reader));
               break;
            case 32:
               builder.attach_data(ProtoAdapter.BYTES.decode(reader));
               break;
            default:
               FieldEncoding encoding = reader.peekFieldEncoding();
               // Unrecognised tags are decoded by wire type and kept so that encode can write them
               // back unchanged.
               builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            }
         }
      }

      public UserOperateApplyAns redact(UserOperateApplyAns ans) {
         UserOperateApplyAns.Builder builder = ans.newBuilder();
         // Each list element in the builder's own copy is replaced, in place, with its redacted
         // form from UserInfo's adapter.
         Internal.redactElements(builder.user_info, UserInfo.ADAPTER);
         // The nested messages are only redacted when present; a null stays null.
         if(builder.group_info != null) {
            builder.group_info = GroupInfo.ADAPTER.redact(builder.group_info);
         }

         if(builder.new_friends_apply_notice != null) {
            builder.new_friends_apply_notice = NewFriendsApplyNotice.ADAPTER.redact(builder.new_friends_apply_notice);
         }

         // Unknown fields are dropped because their contents cannot be redacted field by field.
         builder.clearUnknownFields();
         return builder.build();
      }
   }
}
