/*
 * Defines a protobuf response message that carries a numeric result code, a result text, a list of
 * account-info sub-messages and an opaque byte field under tag 32, using the Wire runtime. The
 * message is immutable and the Builder is mutable; the list is copied whenever it moves between
 * them, so changes on one side never reach the other. The nested adapter encodes each list element
 * as its own tag-3 record through WithDrawAccountInfo's adapter, and appends such records in order
 * when decoding. Unknown tags are kept on decode, re-emitted on encode and removed by redact.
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

public final class UserOperateWithDrawAccountListInfoAns extends Message<UserOperateWithDrawAccountListInfoAns, UserOperateWithDrawAccountListInfoAns.Builder> {
   public static final ProtoAdapter<UserOperateWithDrawAccountListInfoAns> ADAPTER = new UserOperateWithDrawAccountListInfoAns.ProtoAdapter_UserOperateWithDrawAccountListInfoAns();
   private static final long serialVersionUID = 0L;
   /**
    * These defaults are not applied by decode or build, so absent scalar fields stay null.
    */
   public static final Integer DEFAULT_RESULT_CODE = Integer.valueOf(0);
   public static final String DEFAULT_RESULT_STRING = "";
   public static final ByteString DEFAULT_ATTACH_DATA;
   @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
   )
   public final Integer result_code;
   /**
    * A uint32 is held in a signed Integer, so codes above 2147483647 read as negative numbers.
    */
   @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String result_string;
   /**
    * Repeated field: each element is written as a separate tag-3 length-delimited record, in list
    * order.
    */
   @WireField(
      tag = 3,
      adapter = "com.melvenex.iFOX.protobuf.WithDrawAccountInfo#ADAPTER",
      label = WireField.Label.REPEATED
   )
   public final List<WithDrawAccountInfo> with_draw_account_infos;
   @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
   )
   public final ByteString attach_data;

   public UserOperateWithDrawAccountListInfoAns(Integer result_code, String result_string, List<WithDrawAccountInfo> with_draw_account_infos, ByteString attach_data) {
      // Convenience form for messages built in code, which carry no unknown fields.
      this(result_code, result_string, with_draw_account_infos, attach_data, ByteString.EMPTY);
   }

   public UserOperateWithDrawAccountListInfoAns(Integer result_code, String result_string, List<WithDrawAccountInfo> with_draw_account_infos, ByteString attach_data, ByteString unknown_field) {
      super(ADAPTER, unknown_field);
      this.result_code = result_code;
      this.result_string = result_string;
      // Wire's immutableCopyOf throws on a null list and stores an unmodifiable copy, so later
      // changes to the caller's list do not reach this message.
      this.with_draw_account_infos = Internal.immutableCopyOf("with_draw_account_infos", with_draw_account_infos);
      this.attach_data = attach_data;
   }

   public UserOperateWithDrawAccountListInfoAns.Builder newBuilder() {
      UserOperateWithDrawAccountListInfoAns.Builder builder = new UserOperateWithDrawAccountListInfoAns.Builder();
      builder.result_code = this.result_code;
      builder.result_string = this.result_string;
      // A mutable copy, so the builder's list can be edited or appended to without touching this
      // message's list.
      builder.with_draw_account_infos = Internal.copyOf("with_draw_account_infos", this.with_draw_account_infos);
      builder.attach_data = this.attach_data;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof UserOperateWithDrawAccountListInfoAns)) {
         return false;
      } else {
         UserOperateWithDrawAccountListInfoAns o = (UserOperateWithDrawAccountListInfoAns)other;
         // List equality compares the elements in order, and unknown fields count too, so the same
         // accounts in a different order make the messages unequal.
         return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.result_code, o.result_code) && Internal.equals(this.result_string, o.result_string) && Internal.equals(this.with_draw_account_infos, o.with_draw_account_infos) && Internal.equals(this.attach_data, o.attach_data);
      }
   }

   public int hashCode() {
      // The hash is cached in the inherited field, with 0 meaning not computed, so a hash that is
      // exactly 0 is recomputed on every call.
      int result = this.hashCode;
      if(result == 0) {
         result = this.unknownFields().hashCode();
         result = result * 37 + (this.result_code != null?this.result_code.hashCode():0);
         result = result * 37 + (this.result_string != null?this.result_string.hashCode():0);
         // Each step multiplies the running value by 37 and adds the field's hash, and the list's
         // hash depends on its elements and their order.
         result = result * 37 + (this.with_draw_account_infos != null?this.with_draw_account_infos.hashCode():1);
         result = result * 37 + (this.attach_data != null?this.attach_data.hashCode():0);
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

      if(this.with_draw_account_infos != null) {
         builder.append(", with_draw_account_infos=").append(this.with_draw_account_infos);
      }

      if(this.attach_data != null) {
         builder.append(", attach_data=").append(this.attach_data);
      }

      // The first ", " separator is replaced by the class name; with all fields null the result is
      // "UserOperateWithDrawAccountListInfoAns{}".
      return builder.replace(0, 2, "UserOperateWithDrawAccountListInfoAns{").append('}').toString();
   }

   static {
      DEFAULT_ATTACH_DATA = ByteString.EMPTY;
   }

   private static final class ProtoAdapter_UserOperateWithDrawAccountListInfoAns extends ProtoAdapter<UserOperateWithDrawAccountListInfoAns> {
      ProtoAdapter_UserOperateWithDrawAccountListInfoAns() {
         super(FieldEncoding.LENGTH_DELIMITED, UserOperateWithDrawAccountListInfoAns.class);
      }

      public int encodedSize(UserOperateWithDrawAccountListInfoAns value) {
         // The repeated adapter adds up the tag, length prefix and body of each element, so an
         // empty list contributes 0; this total must match what encode writes.
         return (value.result_code != null?ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code):0) + (value.result_string != null?ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string):0) + WithDrawAccountInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.with_draw_account_infos) + (value.attach_data != null?ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data):0) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, UserOperateWithDrawAccountListInfoAns value) throws IOException {
         if(value.result_code != null) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
         }

         if(value.result_string != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
         }

         if(value.with_draw_account_infos != null) {
            // An empty list writes nothing, so after decoding it cannot be told apart from a list
            // that was never sent.
            WithDrawAccountInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.with_draw_account_infos);
         }

         if(value.attach_data != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
         }

         writer.writeBytes(value.unknownFields());
      }

      /**
       * The builder's list starts as a fresh mutable list, so tag-3 records can be appended
       * directly without calling the setter.
       */
      public UserOperateWithDrawAccountListInfoAns decode(ProtoReader reader) throws IOException {
         UserOperateWithDrawAccountListInfoAns.Builder builder = new UserOperateWithDrawAccountListInfoAns.Builder();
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
               // Each tag-3 record adds one element, so the list keeps the order of the records on
               // the wire.
               builder.with_draw_account_infos.add(WithDrawAccountInfo.ADAPTER.decode(reader));
               break;
            case 32:
               builder.attach_data(ProtoAdapter.BYTES.decode(reader));
               break;
            default:
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               // Unrecognised tags are read raw according to their wire type and kept, so
               // re-encoding reproduces them.
               builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
         }
      }

      public UserOperateWithDrawAccountListInfoAns redact(UserOperateWithDrawAccountListInfoAns value) {
         UserOperateWithDrawAccountListInfoAns.Builder builder = value.newBuilder();
         // Each element is replaced in the builder's copied list by its redacted form from
         // WithDrawAccountInfo's adapter, so the original message is not changed.
         Internal.redactElements(builder.with_draw_account_infos, WithDrawAccountInfo.ADAPTER);
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<UserOperateWithDrawAccountListInfoAns, UserOperateWithDrawAccountListInfoAns.Builder> {
      public Integer result_code;
      public String result_string;
      public List<WithDrawAccountInfo> with_draw_account_infos = Internal.newMutableList();
      public ByteString attach_data;

      public UserOperateWithDrawAccountListInfoAns.Builder result_code(Integer result_code) {
         this.result_code = result_code;
         return this;
      }

      public UserOperateWithDrawAccountListInfoAns.Builder result_string(String result_string) {
         this.result_string = result_string;
         return this;
      }

      /**
       * Rejects a list that contains null elements. The caller's list is stored as it is, not
       * copied, so changes made to it before build() are still picked up.
       */
      public UserOperateWithDrawAccountListInfoAns.Builder with_draw_account_infos(List<WithDrawAccountInfo> with_draw_account_infos) {
         Internal.checkElementsNotNull(with_draw_account_infos);
         this.with_draw_account_infos = with_draw_account_infos;
         return this;
      }

      public UserOperateWithDrawAccountListInfoAns.Builder attach_data(ByteString attach_data) {
         this.attach_data = attach_data;
         return this;
      }

      public UserOperateWithDrawAccountListInfoAns build() {
         // The constructor makes an unmodifiable copy of the builder's list, so editing the
         // builder after build() does not change the message it returned.
         return new UserOperateWithDrawAccountListInfoAns(this.result_code, this.result_string, this.with_draw_account_infos, this.attach_data, this.buildUnknownFields());
      }
   }
}
