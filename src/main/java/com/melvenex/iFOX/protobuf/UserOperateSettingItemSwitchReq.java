/*
 * Defines a protobuf request message for switching one setting item, with four optional
 * unsigned-integer fields and an opaque byte field under tag 32, built on the Wire runtime.
 * Instances are immutable: values come in through the constructor or through Builder, and the
 * nested adapter turns them into protobuf bytes and back. On decode, any tag the class does not
 * know is kept as raw bytes, re-emitted on encode, counted in equals and hashCode, and dropped by
 * redact.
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

public final class UserOperateSettingItemSwitchReq extends Message<UserOperateSettingItemSwitchReq, UserOperateSettingItemSwitchReq.Builder> {
   /**
    * One shared adapter instance serves every message of this type: the constructor hands it to
    * the superclass, and callers use it to encode and decode.
    */
   public static final ProtoAdapter<UserOperateSettingItemSwitchReq> ADAPTER = new UserOperateSettingItemSwitchReq.ProtoAdapter_UserOperateSettingItemSwitchReq();
   private static final long serialVersionUID = 0L;
   /**
    * These defaults are not applied by decode or build, so a field missing from the input stays
    * null and readers must supply the default themselves.
    */
   public static final Integer DEFAULT_OBJECT_TYPE = Integer.valueOf(0);
   public static final Integer DEFAULT_OBJECT_ID = Integer.valueOf(0);
   public static final Integer DEFAULT_SETTING_ITEM_ID = Integer.valueOf(0);
   public static final Integer DEFAULT_SWITCH_STATE = Integer.valueOf(0);
   public static final ByteString DEFAULT_ATTACH_DATA;
   /**
    * A uint32 is held in a signed Integer, so wire values above 2147483647 come back negative; for
    * example 4294967295 decodes as -1.
    */
   @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
   )
   public final Integer object_type;
   @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
   )
   public final Integer object_id;
   @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
   )
   public final Integer setting_item_id;
   @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
   )
   public final Integer switch_state;
   /**
    * Tag 32 leaves a gap after tag 4, and encode, encodedSize and decode must all use this same
    * number.
    */
   @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
   )
   public final ByteString attach_data;

   /**
    * Convenience form for messages built in code, which carry no unknown fields.
    */
   public UserOperateSettingItemSwitchReq(Integer object_type, Integer object_id, Integer setting_item_id, Integer switch_state, ByteString attach_data) {
      this(object_type, object_id, setting_item_id, switch_state, attach_data, ByteString.EMPTY);
   }

   public UserOperateSettingItemSwitchReq(Integer object_type, Integer object_id, Integer setting_item_id, Integer switch_state, ByteString attach_data, ByteString unknown_field) {
      super(ADAPTER, unknown_field);
      this.object_type = object_type;
      this.object_id = object_id;
      this.setting_item_id = setting_item_id;
      this.switch_state = switch_state;
      this.attach_data = attach_data;
   }

   /**
    * Copies every field and the retained unknown bytes, so calling build() on an unchanged builder
    * gives an equal message.
    */
   public UserOperateSettingItemSwitchReq.Builder newBuilder() {
      UserOperateSettingItemSwitchReq.Builder builder = new UserOperateSettingItemSwitchReq.Builder();
      builder.object_type = this.object_type;
      builder.object_id = this.object_id;
      builder.setting_item_id = this.setting_item_id;
      builder.switch_state = this.switch_state;
      builder.attach_data = this.attach_data;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof UserOperateSettingItemSwitchReq)) {
         return false;
      } else {
         UserOperateSettingItemSwitchReq o = (UserOperateSettingItemSwitchReq)other;
         // Unknown fields are compared too, so two messages with identical known fields but
         // different retained unknown bytes are not equal.
         return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.object_type, o.object_type) && Internal.equals(this.object_id, o.object_id) && Internal.equals(this.setting_item_id, o.setting_item_id) && Internal.equals(this.switch_state, o.switch_state) && Internal.equals(this.attach_data, o.attach_data);
      }
   }

   public int hashCode() {
      // The hash is cached in the inherited field, with 0 meaning not yet computed, so a hash that
      // works out to exactly 0 is recomputed on every call.
      int result = this.hashCode;
      if(result == 0) {
         result = this.unknownFields().hashCode();
         // Each step multiplies the running value by 37 and adds the field's hash, with 0 for
         // null; for example, a running value u and object_type 5 give u*37+5.
         result = result * 37 + (this.object_type != null?this.object_type.hashCode():0);
         result = result * 37 + (this.object_id != null?this.object_id.hashCode():0);
         result = result * 37 + (this.setting_item_id != null?this.setting_item_id.hashCode():0);
         result = result * 37 + (this.switch_state != null?this.switch_state.hashCode():0);
         result = result * 37 + (this.attach_data != null?this.attach_data.hashCode():0);
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      // Each present field is appended with a leading ", ", and the replace below turns the first
      // separator into the class-name prefix.
      StringBuilder builder = new StringBuilder();
      if(this.object_type != null) {
         builder.append(", object_type=").append(this.object_type);
      }

      if(this.object_id != null) {
         builder.append(", object_id=").append(this.object_id);
      }

      if(this.setting_item_id != null) {
         builder.append(", setting_item_id=").append(this.setting_item_id);
      }

      if(this.switch_state != null) {
         builder.append(", switch_state=").append(this.switch_state);
      }

      if(this.attach_data != null) {
         builder.append(", attach_data=").append(this.attach_data);
      }

      // If every field is null the builder is empty, and replacing the range 0 to 2 still works,
      // giving "UserOperateSettingItemSwitchReq{}".
      return builder.replace(0, 2, "UserOperateSettingItemSwitchReq{").append('}').toString();
   }

   static {
      DEFAULT_ATTACH_DATA = ByteString.EMPTY;
   }

   private static final class ProtoAdapter_UserOperateSettingItemSwitchReq extends ProtoAdapter<UserOperateSettingItemSwitchReq> {
      ProtoAdapter_UserOperateSettingItemSwitchReq() {
         // LENGTH_DELIMITED because an embedded message of this type is written as a
         // length-prefixed byte block.
         super(FieldEncoding.LENGTH_DELIMITED, UserOperateSettingItemSwitchReq.class);
      }

      public int encodedSize(UserOperateSettingItemSwitchReq value) {
         // This has to follow encode's null checks exactly, because a message that embeds this one
         // writes this size as the length prefix, and a mismatch would corrupt the bytes that
         // follow.
         return (value.object_type != null?ProtoAdapter.UINT32.encodedSizeWithTag(1, value.object_type):0) + (value.object_id != null?ProtoAdapter.UINT32.encodedSizeWithTag(2, value.object_id):0) + (value.setting_item_id != null?ProtoAdapter.UINT32.encodedSizeWithTag(3, value.setting_item_id):0) + (value.switch_state != null?ProtoAdapter.UINT32.encodedSizeWithTag(4, value.switch_state):0) + (value.attach_data != null?ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data):0) + value.unknownFields().size();
      }

      /**
       * Fields are written in ascending tag order, each only when non-null, and the unknown bytes
       * go last, unchanged from how they were read.
       */
      public void encode(ProtoWriter writer, UserOperateSettingItemSwitchReq value) throws IOException {
         if(value.object_type != null) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.object_type);
         }

         if(value.object_id != null) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.object_id);
         }

         if(value.setting_item_id != null) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.setting_item_id);
         }

         if(value.switch_state != null) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.switch_state);
         }

         if(value.attach_data != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
         }

         writer.writeBytes(value.unknownFields());
      }

      public UserOperateSettingItemSwitchReq decode(ProtoReader reader) throws IOException {
         UserOperateSettingItemSwitchReq.Builder builder = new UserOperateSettingItemSwitchReq.Builder();
         // The token has to be passed back to endMessage so the reader stops at this message's
         // boundary when it is nested in another.
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            // nextTag returns -1 once this message's bytes are used up.
            if(tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 1:
               // If a tag appears more than once, each setter call overwrites the previous value,
               // so the last occurrence wins.
               builder.object_type(ProtoAdapter.UINT32.decode(reader));
               break;
            case 2:
               builder.object_id(ProtoAdapter.UINT32.decode(reader));
               break;
            case 3:
               builder.setting_item_id(ProtoAdapter.UINT32.decode(reader));
               break;
            case 4:
               builder.switch_state(ProtoAdapter.UINT32.decode(reader));
               break;
            case 32:
               builder.attach_data(ProtoAdapter.BYTES.decode(reader));
               break;
            default:
               // Tags not listed above are read raw according to their wire type and stored, so
               // re-encoding the message reproduces them.
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
         }
      }

      /**
       * Every known field is kept as it is, and only the unknown fields are removed.
       */
      public UserOperateSettingItemSwitchReq redact(UserOperateSettingItemSwitchReq value) {
         UserOperateSettingItemSwitchReq.Builder builder = value.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   /**
    * Mutable counterpart of the message: fields can be set directly or through the chainable
    * setters, and none is validated, so any of them may be left null.
    */
   public static final class Builder extends com.squareup.wire.Message.Builder<UserOperateSettingItemSwitchReq, UserOperateSettingItemSwitchReq.Builder> {
      public Integer object_type;
      public Integer object_id;
      public Integer setting_item_id;
      public Integer switch_state;
      public ByteString attach_data;

      public UserOperateSettingItemSwitchReq.Builder object_type(Integer object_type) {
         this.object_type = object_type;
         return this;
      }

      public UserOperateSettingItemSwitchReq.Builder object_id(Integer object_id) {
         this.object_id = object_id;
         return this;
      }

      public UserOperateSettingItemSwitchReq.Builder setting_item_id(Integer setting_item_id) {
         this.setting_item_id = setting_item_id;
         return this;
      }

      public UserOperateSettingItemSwitchReq.Builder switch_state(Integer switch_state) {
         this.switch_state = switch_state;
         return this;
      }

      public UserOperateSettingItemSwitchReq.Builder attach_data(ByteString attach_data) {
         this.attach_data = attach_data;
         return this;
      }

      public UserOperateSettingItemSwitchReq build() {
         // The unknown fields gathered through addUnknownField or addUnknownFields travel into the
         // new message.
         return new UserOperateSettingItemSwitchReq(this.object_type, this.object_id, this.setting_item_id, this.switch_state, this.attach_data, this.buildUnknownFields());
      }
   }
}
