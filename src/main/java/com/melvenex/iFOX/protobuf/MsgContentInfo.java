/*
 * Holds one chat message body as an immutable protobuf value: an optional unsigned content-type
 * number at tag 1, plus at most one payload taken from tags 2 to 19. That payload is either a
 * string or one of seventeen nested message types. Callers build instances through Builder, whose
 * setters keep the payload group exclusive, and the constructor rejects any instance that breaks
 * that rule. The nested adapter writes known fields in tag order followed by any preserved unknown
 * fields. It decodes through a Builder, so duplicated or conflicting payload tags resolve to the
 * last one read. Nested payloads use their own ADAPTER constants for size, encoding, decoding and
 * redaction.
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
 * Instances never change after construction, because every field is final. Equality, hashing and
 * the wire form all cover the same nineteen fields plus the unknown-field bytes kept from
 * decoding. Each method lists the fields by hand, so adding a payload alternative means touching
 * the constructor's exclusivity check, every Builder setter, equals, hashCode, toString and each
 * adapter method.
 */
public final class MsgContentInfo extends Message<MsgContentInfo, MsgContentInfo.Builder> {
  /**
   * Single shared codec for this type. The constructor hands it to the Message superclass, and
   * sizing, encoding, decoding and redaction all run through it.
   */
  public static final ProtoAdapter<MsgContentInfo> ADAPTER = new ProtoAdapter_MsgContentInfo();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_MSG_CONTENT_TYPE = 0;

  public static final String DEFAULT_STRING_CONTENT = "";

  /**
   * 消息类型
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer msg_content_type;

  /**
   * 内容（字符串形式）
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String string_content;

  /**
   * First of the seventeen nested-message payload fields at tags 3 to 19. Like string_content, it
   * belongs to the exclusive payload group, so a non-null value here means every other payload
   * field is null. The tag in this annotation must match the one used in encodedSize, encode and
   * decode; otherwise bytes written by one side would be read back as a different field.
   */
  @WireField(
      tag = 3,
      adapter = "com.melvenex.iFOX.protobuf.ImageMsgInfo#ADAPTER"
  )
  public final ImageMsgInfo image_msg;

  @WireField(
      tag = 4,
      adapter = "com.melvenex.iFOX.protobuf.VoiceMsgInfo#ADAPTER"
  )
  public final VoiceMsgInfo voice_msg;

  /**
   * Tag 5 payload, handled exactly like the other nested payloads: sized, written, decoded and
   * redacted through the adapter named in the annotation.
   */
  @WireField(
      tag = 5,
      adapter = "com.melvenex.iFOX.protobuf.AliEnvelopeInfo#ADAPTER"
  )
  public final AliEnvelopeInfo red_packet_info;

  @WireField(
      tag = 6,
      adapter = "com.melvenex.iFOX.protobuf.UserOperateEventDescInfo#ADAPTER"
  )
  public final UserOperateEventDescInfo user_operate_event_desc_info;

  @WireField(
      tag = 7,
      adapter = "com.melvenex.iFOX.protobuf.SystemNotifyInfo#ADAPTER"
  )
  public final SystemNotifyInfo system_notify_info;

  @WireField(
      tag = 8,
      adapter = "com.melvenex.iFOX.protobuf.GroupAtInfo#ADAPTER"
  )
  public final GroupAtInfo group_at_info;

  @WireField(
      tag = 9,
      adapter = "com.melvenex.iFOX.protobuf.RevokeInfo#ADAPTER"
  )
  public final RevokeInfo revoke_info;

  @WireField(
      tag = 10,
      adapter = "com.melvenex.iFOX.protobuf.VideoCallMsgInfo#ADAPTER"
  )
  public final VideoCallMsgInfo video_call_info;

  @WireField(
      tag = 11,
      adapter = "com.melvenex.iFOX.protobuf.ShareUserCustomInfo#ADAPTER"
  )
  public final ShareUserCustomInfo share_user_custom_info;

  @WireField(
      tag = 12,
      adapter = "com.melvenex.iFOX.protobuf.GpsMsgInfo#ADAPTER"
  )
  public final GpsMsgInfo gps_msg_info;

  @WireField(
      tag = 13,
      adapter = "com.melvenex.iFOX.protobuf.NewFriendsApplyNotice#ADAPTER"
  )
  public final NewFriendsApplyNotice new_friends_apply_notice;

  @WireField(
      tag = 14,
      adapter = "com.melvenex.iFOX.protobuf.UserWalletTransferAccounts#ADAPTER"
  )
  public final UserWalletTransferAccounts user_wallet_transfer_accounts;

  @WireField(
      tag = 15,
      adapter = "com.melvenex.iFOX.protobuf.PokeAndPoke#ADAPTER"
  )
  public final PokeAndPoke poke_and_poke;

  @WireField(
      tag = 16,
      adapter = "com.melvenex.iFOX.protobuf.VisitingCard#ADAPTER"
  )
  public final VisitingCard visiting_card;

  @WireField(
      tag = 17,
      adapter = "com.melvenex.iFOX.protobuf.ForwardMsgInfo#ADAPTER"
  )
  public final ForwardMsgInfo forward_msg;

  @WireField(
          tag = 18,
          adapter = "com.melvenex.iFOX.protobuf.GroupUserInviteMsgInfo#ADAPTER"
  )
  public final GroupUserInviteMsgInfo group_user_invite_info;

  /**
   * Highest tag in use is 19. A new field needs the next free tag and must not reuse an existing
   * one, because decoding routes bytes purely by tag number and would hand old data to the wrong
   * adapter.
   */
  @WireField(
          tag = 19,
          adapter = "com.melvenex.iFOX.protobuf.FileInfo#ADAPTER"
  )
  public final FileInfo file_info;

  /**
   * Convenience constructor for instances with no preserved unknown fields. It only delegates, so
   * the same one-payload rule from the full constructor applies.
   */
  public MsgContentInfo(Integer msg_content_type, String string_content, ImageMsgInfo image_msg,
      VoiceMsgInfo voice_msg, AliEnvelopeInfo red_packet_info,
      UserOperateEventDescInfo user_operate_event_desc_info, SystemNotifyInfo system_notify_info,
      GroupAtInfo group_at_info, RevokeInfo revoke_info, VideoCallMsgInfo video_call_info, ShareUserCustomInfo share_user_custom_info
      , GpsMsgInfo gps_msg_info,NewFriendsApplyNotice new_friends_apply_notice
      , UserWalletTransferAccounts user_wallet_transfer_accounts,PokeAndPoke poke_and_poke
      ,VisitingCard visiting_card,ForwardMsgInfo forward_msg, GroupUserInviteMsgInfo group_user_invite_info, FileInfo file_info) {
    // ByteString.EMPTY stands for no unknown fields. Encode then appends nothing after the known
    // fields, and equals treats this instance like one decoded from bytes that carried no unknown
    // tags.
    this(msg_content_type, string_content, image_msg, voice_msg, red_packet_info, user_operate_event_desc_info
        , system_notify_info, group_at_info, revoke_info, video_call_info,share_user_custom_info,gps_msg_info
            ,new_friends_apply_notice,user_wallet_transfer_accounts,poke_and_poke,visiting_card,forward_msg,group_user_invite_info,file_info, ByteString.EMPTY);
  }

  /**
   * Full constructor used by Builder.build. unknownFields carries the raw bytes of tags this type
   * does not define, so they survive a decode and re-encode.
   */
  public MsgContentInfo(Integer msg_content_type, String string_content, ImageMsgInfo image_msg,
                        VoiceMsgInfo voice_msg, AliEnvelopeInfo red_packet_info,
                        UserOperateEventDescInfo user_operate_event_desc_info, SystemNotifyInfo system_notify_info,
                        GroupAtInfo group_at_info, RevokeInfo revoke_info, VideoCallMsgInfo video_call_info, ShareUserCustomInfo share_user_custom_info
          , GpsMsgInfo gps_msg_info,NewFriendsApplyNotice new_friends_apply_notice
          , UserWalletTransferAccounts user_wallet_transfer_accounts,PokeAndPoke poke_and_poke
          ,VisitingCard visiting_card,ForwardMsgInfo forward_msg, GroupUserInviteMsgInfo group_user_invite_info,FileInfo file_info, ByteString unknownFields) {
    // Java requires the super call first. It stores the adapter and the unknown bytes that encode,
    // equals and hashCode read later.
    super(ADAPTER, unknownFields);
    // msg_content_type is left out of the count because it sits beside the payload group, not
    // inside it. Example: string_content "hi" with every other payload null gives a count of 1 and
    // passes. Adding a non-null voice_msg gives a count of 2, and the constructor throws
    // IllegalArgumentException before any field is set. All payloads null is allowed.
    if (Internal.countNonNull(string_content, image_msg, voice_msg, red_packet_info, user_operate_event_desc_info
        , system_notify_info, group_at_info, revoke_info, video_call_info,share_user_custom_info,gps_msg_info,
            new_friends_apply_notice,user_wallet_transfer_accounts,poke_and_poke,visiting_card,forward_msg,group_user_invite_info,file_info) > 1) {
      throw new IllegalArgumentException(
          "at most one of string_content, image_msg, voice_msg, red_packet_info, user_operate_event_desc_info"
              + ", system_notify_info, group_at_info, revoke_info, video_call_info, share_user_custom_info, gps_msg_info, new_friends_apply_notice, user_wallet_transfer_accounts, poke_and_poke, visiting_card, forward_msg, group_user_invite_info, file_info may be non-null");
    }
    // Assignments run only after the check, so no instance ever exists holding two payloads.
    this.msg_content_type = msg_content_type;
    this.string_content = string_content;
    this.image_msg = image_msg;
    this.voice_msg = voice_msg;
    this.red_packet_info = red_packet_info;
    this.user_operate_event_desc_info = user_operate_event_desc_info;
    this.system_notify_info = system_notify_info;
    this.group_at_info = group_at_info;
    this.revoke_info = revoke_info;
    this.video_call_info = video_call_info;
    this.share_user_custom_info = share_user_custom_info;
    this.gps_msg_info = gps_msg_info;
    this.new_friends_apply_notice = new_friends_apply_notice;
    this.user_wallet_transfer_accounts = user_wallet_transfer_accounts;
    this.poke_and_poke = poke_and_poke;
    this.visiting_card = visiting_card;
    this.forward_msg = forward_msg;
    this.group_user_invite_info = group_user_invite_info;
    this.file_info = file_info;
  }

  /**
   * Returns a fresh Builder preloaded with this instance's field references and unknown fields.
   * Changing the builder never alters this instance. Setting one payload through a builder setter
   * replaces the current payload rather than adding a second.
   */
  @Override
  public Builder newBuilder() {
    // Plain reference copies: the builder points at the same nested payload objects this instance
    // holds.
    Builder by = new Builder();
    by.msg_content_type = msg_content_type;
    by.string_content = string_content;
    by.image_msg = image_msg;
    by.voice_msg = voice_msg;
    by.red_packet_info = red_packet_info;
    by.user_operate_event_desc_info = user_operate_event_desc_info;
    by.system_notify_info = system_notify_info;
    by.group_at_info = group_at_info;
    by.revoke_info = revoke_info;
    by.video_call_info = video_call_info;
    by.share_user_custom_info = share_user_custom_info;
    by.gps_msg_info = gps_msg_info;
    by.new_friends_apply_notice = new_friends_apply_notice;
    by.user_wallet_transfer_accounts = user_wallet_transfer_accounts;
    by.poke_and_poke = poke_and_poke;
    by.visiting_card = visiting_card;
    by.forward_msg = forward_msg;
    by.group_user_invite_info = group_user_invite_info;
    by.file_info = file_info;
    by.addUnknownFields(unknownFields());
    return by;
  }

  /**
   * Two objects are equal only when the other is a MsgContentInfo and every field plus the
   * unknown-field bytes match. Internal.equals treats two nulls as equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MsgContentInfo)) return false;
    MsgContentInfo o = (MsgContentInfo) other;
    // Unknown fields are compared first. Two messages with identical known fields but different
    // preserved unknown bytes are therefore not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(msg_content_type, o.msg_content_type)
        && Internal.equals(string_content, o.string_content)
        && Internal.equals(image_msg, o.image_msg)
        && Internal.equals(voice_msg, o.voice_msg)
        && Internal.equals(red_packet_info, o.red_packet_info)
        && Internal.equals(user_operate_event_desc_info, o.user_operate_event_desc_info)
        && Internal.equals(system_notify_info, o.system_notify_info)
        && Internal.equals(group_at_info, o.group_at_info)
        && Internal.equals(revoke_info, o.revoke_info)
        && Internal.equals(video_call_info, o.video_call_info)
        && Internal.equals(share_user_custom_info, o.share_user_custom_info)
        && Internal.equals(gps_msg_info, o.gps_msg_info)
        && Internal.equals(new_friends_apply_notice, o.new_friends_apply_notice)
        && Internal.equals(user_wallet_transfer_accounts, o.user_wallet_transfer_accounts)
        && Internal.equals(poke_and_poke, o.poke_and_poke)
        && Internal.equals(visiting_card, o.visiting_card)
        && Internal.equals(forward_msg, o.forward_msg)
        && Internal.equals(group_user_invite_info, o.group_user_invite_info)
            && Internal.equals(file_info, o.file_info);

  }

  /**
   * Computes the hash once and caches it in the hashCode field inherited from Message. Caching
   * works because every field here is final, so the inputs never change.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero doubles as the not-yet-computed marker. An instance whose hash really comes out as zero
    // is recomputed on every call, giving the same value each time.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the next field's hash, or 0 for
      // null. For example, a running value of 1 and msg_content_type 3 gives 1 * 37 + 3 = 40,
      // since an Integer hashes to its own value. Int overflow simply wraps around.
      result = result * 37 + (msg_content_type != null ? msg_content_type.hashCode() : 0);
      result = result * 37 + (string_content != null ? string_content.hashCode() : 0);
      result = result * 37 + (image_msg != null ? image_msg.hashCode() : 0);
      result = result * 37 + (voice_msg != null ? voice_msg.hashCode() : 0);
      result = result * 37 + (red_packet_info != null ? red_packet_info.hashCode() : 0);
      result = result * 37 + (user_operate_event_desc_info != null ? user_operate_event_desc_info.hashCode() : 0);
      result = result * 37 + (system_notify_info != null ? system_notify_info.hashCode() : 0);
      result = result * 37 + (group_at_info != null ? group_at_info.hashCode() : 0);
      result = result * 37 + (revoke_info != null ? revoke_info.hashCode() : 0);
      result = result * 37 + (video_call_info != null ? video_call_info.hashCode() : 0);
      result = result * 37 + (share_user_custom_info != null ? share_user_custom_info.hashCode() : 0);
      result = result * 37 + (gps_msg_info != null ? gps_msg_info.hashCode() : 0);
      result = result * 37 + (new_friends_apply_notice != null ? new_friends_apply_notice.hashCode() : 0);
      result = result * 37 + (user_wallet_transfer_accounts != null ? user_wallet_transfer_accounts.hashCode() : 0);
      result = result * 37 + (poke_and_poke != null ? poke_and_poke.hashCode() : 0);
      result = result * 37 + (visiting_card != null ? visiting_card.hashCode() : 0);
      result = result * 37 + (forward_msg != null ? forward_msg.hashCode() : 0);
      result = result * 37 + (group_user_invite_info != null ? group_user_invite_info.hashCode() : 0);
        result = result * 37 + (file_info != null ? file_info.hashCode() : 0);
        // Stored only after the whole chain has run, so the cache never holds a partial result.
        hashCode = result;
    }
    return result;
  }

  /**
   * Lists only non-null fields, each prefixed by ", ", and leaves unknown fields out entirely.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (msg_content_type != null) builder.append(", msg_content_type=").append(msg_content_type);
    if (string_content != null) builder.append(", string_content=").append(string_content);
    if (image_msg != null) builder.append(", image_msg=").append(image_msg);
    if (voice_msg != null) builder.append(", voice_msg=").append(voice_msg);
    if (red_packet_info != null) builder.append(", red_packet_info=").append(red_packet_info);
    if (user_operate_event_desc_info != null) builder.append(", user_operate_event_desc_info=").append(user_operate_event_desc_info);
    if (system_notify_info != null) builder.append(", system_notify_info=").append(system_notify_info);
    if (group_at_info != null) builder.append(", group_at_info=").append(group_at_info);
    if (revoke_info != null) builder.append(", revoke_info=").append(revoke_info);
    if (video_call_info != null) builder.append(", video_call_info=").append(video_call_info);
    if (share_user_custom_info != null) builder.append(", share_user_custom_info=").append(share_user_custom_info);
    if (gps_msg_info != null) builder.append(", gps_msg_info=").append(gps_msg_info);
    if (new_friends_apply_notice != null) builder.append(", new_friends_apply_notice=").append(new_friends_apply_notice);
    if (user_wallet_transfer_accounts != null) builder.append(", user_wallet_transfer_accounts=").append(user_wallet_transfer_accounts);
    if (poke_and_poke != null) builder.append(", poke_and_poke=").append(poke_and_poke);
    if (visiting_card != null) builder.append(", visiting_card=").append(visiting_card);
    if (forward_msg != null) builder.append(", forward_msg=").append(forward_msg);
    if (group_user_invite_info != null) builder.append(", group_user_invite_info=").append(group_user_invite_info);
    if (file_info != null) builder.append(", file_info=").append(file_info);

    // The replace swaps the leading ", " for the type name. Example: msg_content_type 1 and
    // string_content "hi" build ", msg_content_type=1, string_content=hi", which becomes
    // MsgContentInfo{msg_content_type=1, string_content=hi}. With every field null the buffer is
    // empty; replace clamps its end to the length, and the result is MsgContentInfo{}.
    return builder.replace(0, 2, "MsgContentInfo{").append('}').toString();
  }

  /**
   * Codec behind ADAPTER, and its four methods must agree field by field. encodedSize supplies the
   * length prefix written when this message is nested, encode writes the bytes, decode reads them
   * back, and redact rebuilds a copy.
   */
  private static final class ProtoAdapter_MsgContentInfo extends ProtoAdapter<MsgContentInfo> {
    ProtoAdapter_MsgContentInfo() {
      // LENGTH_DELIMITED means an enclosing message writes this value as a length prefix followed
      // by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, MsgContentInfo.class);
    }

    /**
     * Sums the tagged size of each non-null field plus the raw unknown bytes; null fields add 0.
     * Example: msg_content_type 5 and string_content "hi" give 2 bytes for tag 1 (one tag byte,
     * one varint byte). Tag 2 adds 4 bytes (tag byte, length byte, two UTF-8 bytes), for a total
     * of 6. A negative msg_content_type is treated as unsigned and takes five varint bytes.
     */
    @Override
    public int encodedSize(MsgContentInfo value) {
      return (value.msg_content_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.msg_content_type) : 0)
          + (value.string_content != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.string_content) : 0)
          + (value.image_msg != null ? ImageMsgInfo.ADAPTER.encodedSizeWithTag(3, value.image_msg) : 0)
          + (value.voice_msg != null ? VoiceMsgInfo.ADAPTER.encodedSizeWithTag(4, value.voice_msg) : 0)
          + (value.red_packet_info != null ? AliEnvelopeInfo.ADAPTER.encodedSizeWithTag(5, value.red_packet_info) : 0)
          + (value.user_operate_event_desc_info != null ? UserOperateEventDescInfo.ADAPTER.encodedSizeWithTag(6, value.user_operate_event_desc_info) : 0)
          + (value.system_notify_info != null ? SystemNotifyInfo.ADAPTER.encodedSizeWithTag(7, value.system_notify_info) : 0)
          + (value.group_at_info != null ? GroupAtInfo.ADAPTER.encodedSizeWithTag(8, value.group_at_info) : 0)
          + (value.revoke_info != null ? RevokeInfo.ADAPTER.encodedSizeWithTag(9, value.revoke_info) : 0)
          + (value.video_call_info != null ? VideoCallMsgInfo.ADAPTER.encodedSizeWithTag(10, value.video_call_info) : 0)
          + (value.share_user_custom_info != null ? ShareUserCustomInfo.ADAPTER.encodedSizeWithTag(11, value.share_user_custom_info) : 0)
          + (value.gps_msg_info != null ? GpsMsgInfo.ADAPTER.encodedSizeWithTag(12, value.gps_msg_info) : 0)
          + (value.new_friends_apply_notice != null ? NewFriendsApplyNotice.ADAPTER.encodedSizeWithTag(13, value.new_friends_apply_notice) : 0)
          + (value.user_wallet_transfer_accounts != null ? UserWalletTransferAccounts.ADAPTER.encodedSizeWithTag(14, value.user_wallet_transfer_accounts) : 0)
          + (value.poke_and_poke != null ? PokeAndPoke.ADAPTER.encodedSizeWithTag(15, value.poke_and_poke) : 0)
          + (value.visiting_card != null ? VisitingCard.ADAPTER.encodedSizeWithTag(16, value.visiting_card) : 0)
          + (value.forward_msg != null ? ForwardMsgInfo.ADAPTER.encodedSizeWithTag(17, value.forward_msg) : 0)
          + (value.group_user_invite_info != null ? GroupUserInviteMsgInfo.ADAPTER.encodedSizeWithTag(18, value.group_user_invite_info) : 0)
          + (value.file_info != null ? FileInfo.ADAPTER.encodedSizeWithTag(19, value.file_info) : 0)
          + value.unknownFields().size();
    }

    /**
     * Writes fields in ascending tag order and skips nulls, so an absent field leaves no bytes at
     * all. The fields and tags written here must match those counted in encodedSize exactly.
     */
    @Override
    public void encode(ProtoWriter writer, MsgContentInfo value) throws IOException {
      if (value.msg_content_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.msg_content_type);
      if (value.string_content != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.string_content);
      if (value.image_msg != null) ImageMsgInfo.ADAPTER.encodeWithTag(writer, 3, value.image_msg);
      if (value.voice_msg != null) VoiceMsgInfo.ADAPTER.encodeWithTag(writer, 4, value.voice_msg);
      if (value.red_packet_info != null) AliEnvelopeInfo.ADAPTER.encodeWithTag(writer, 5, value.red_packet_info);
      if (value.user_operate_event_desc_info != null) UserOperateEventDescInfo.ADAPTER.encodeWithTag(writer, 6, value.user_operate_event_desc_info);
      if (value.system_notify_info != null) SystemNotifyInfo.ADAPTER.encodeWithTag(writer, 7, value.system_notify_info);
      if (value.group_at_info != null) GroupAtInfo.ADAPTER.encodeWithTag(writer, 8, value.group_at_info);
      if (value.revoke_info != null) RevokeInfo.ADAPTER.encodeWithTag(writer, 9, value.revoke_info);
      if (value.video_call_info != null) VideoCallMsgInfo.ADAPTER.encodeWithTag(writer, 10, value.video_call_info);
      if (value.share_user_custom_info != null) ShareUserCustomInfo.ADAPTER.encodeWithTag(writer, 11, value.share_user_custom_info);
      if (value.gps_msg_info != null) GpsMsgInfo.ADAPTER.encodeWithTag(writer, 12, value.gps_msg_info);
      if (value.new_friends_apply_notice != null) NewFriendsApplyNotice.ADAPTER.encodeWithTag(writer, 13, value.new_friends_apply_notice);
      if (value.user_wallet_transfer_accounts != null) UserWalletTransferAccounts.ADAPTER.encodeWithTag(writer, 14, value.user_wallet_transfer_accounts);
      if (value.poke_and_poke != null) PokeAndPoke.ADAPTER.encodeWithTag(writer, 15, value.poke_and_poke);
      if (value.visiting_card != null) VisitingCard.ADAPTER.encodeWithTag(writer, 16, value.visiting_card);
      if (value.forward_msg != null) ForwardMsgInfo.ADAPTER.encodeWithTag(writer, 17, value.forward_msg);
      if (value.group_user_invite_info != null) GroupUserInviteMsgInfo.ADAPTER.encodeWithTag(writer, 18, value.group_user_invite_info);
      if (value.file_info != null) FileInfo.ADAPTER.encodeWithTag(writer, 19, value.file_info);

      // Unknown bytes go last and unchanged, so fields this type does not define reach the next
      // reader as they arrived.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Fills a Builder field by field as tags arrive and builds once at the end. Because the
     * payload setters clear each other, a stream carrying several payload tags keeps only the last
     * one read and never trips the constructor's check.
     */
    @Override
    public MsgContentInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token returned here marks the message bounds; endMessage must receive the same token
      // after the loop.
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up, which ends the loop. A tag seen
      // twice simply overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.msg_content_type(ProtoAdapter.UINT32.decode(reader)); break;
          // Example: bytes holding tag 2 "hi" followed by a tag 3 image decode to a message with
          // image_msg set and string_content null, because the image_msg setter clears
          // string_content.
          case 2: builder.string_content(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.image_msg(ImageMsgInfo.ADAPTER.decode(reader)); break;
          case 4: builder.voice_msg(VoiceMsgInfo.ADAPTER.decode(reader)); break;
          case 5: builder.red_packet_info(AliEnvelopeInfo.ADAPTER.decode(reader)); break;
          case 6: builder.user_operate_event_desc_info(UserOperateEventDescInfo.ADAPTER.decode(reader)); break;
          case 7: builder.system_notify_info(SystemNotifyInfo.ADAPTER.decode(reader)); break;
          case 8: builder.group_at_info(GroupAtInfo.ADAPTER.decode(reader)); break;
          case 9: builder.revoke_info(RevokeInfo.ADAPTER.decode(reader)); break;
          case 10: builder.video_call_info(VideoCallMsgInfo.ADAPTER.decode(reader)); break;
          case 11: builder.share_user_custom_info(ShareUserCustomInfo.ADAPTER.decode(reader)); break;
          case 12: builder.gps_msg_info(GpsMsgInfo.ADAPTER.decode(reader)); break;
          case 13: builder.new_friends_apply_notice(NewFriendsApplyNotice.ADAPTER.decode(reader)); break;
          case 14: builder.user_wallet_transfer_accounts(UserWalletTransferAccounts.ADAPTER.decode(reader)); break;
          case 15: builder.poke_and_poke(PokeAndPoke.ADAPTER.decode(reader)); break;
          case 16: builder.visiting_card(VisitingCard.ADAPTER.decode(reader)); break;
          case 17: builder.forward_msg(ForwardMsgInfo.ADAPTER.decode(reader)); break;
          case 18: builder.group_user_invite_info(GroupUserInviteMsgInfo.ADAPTER.decode(reader)); break;
          case 19: builder.file_info(FileInfo.ADAPTER.decode(reader)); break;
          // Tags outside 1 to 19 are read with a raw adapter for their wire encoding and kept in
          // the builder. This is how unknownFields gets filled for later re-encoding.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the bounds opened by beginMessage before the builder is turned into an instance.
      reader.endMessage(token);
      // build cannot fail the exclusivity check here, since every payload went through a clearing
      // setter.
      return builder.build();
    }

    /**
     * Returns a copy in which the nested payload is replaced by its own adapter's redacted form.
     * msg_content_type and string_content are kept unchanged, and unknown fields are dropped.
     */
    @Override
    public MsgContentInfo redact(MsgContentInfo value) {
      Builder builder = value.newBuilder();
      // Fields are assigned directly rather than through the setters, so the other payload fields
      // are not cleared. Since at most one payload is non-null, only that one is redacted.
      if (builder.image_msg != null) builder.image_msg = ImageMsgInfo.ADAPTER.redact(builder.image_msg);
      if (builder.voice_msg != null) builder.voice_msg = VoiceMsgInfo.ADAPTER.redact(builder.voice_msg);
      if (builder.red_packet_info != null) builder.red_packet_info = AliEnvelopeInfo.ADAPTER.redact(builder.red_packet_info);
      if (builder.user_operate_event_desc_info != null) builder.user_operate_event_desc_info = UserOperateEventDescInfo.ADAPTER.redact(builder.user_operate_event_desc_info);
      if (builder.system_notify_info != null) builder.system_notify_info = SystemNotifyInfo.ADAPTER.redact(builder.system_notify_info);
      if (builder.group_at_info != null) builder.group_at_info = GroupAtInfo.ADAPTER.redact(builder.group_at_info);
      if (builder.revoke_info != null) builder.revoke_info = RevokeInfo.ADAPTER.redact(builder.revoke_info);
      if (builder.video_call_info != null) builder.video_call_info = VideoCallMsgInfo.ADAPTER.redact(builder.video_call_info);
      if (builder.share_user_custom_info != null) builder.share_user_custom_info = ShareUserCustomInfo.ADAPTER.redact(builder.share_user_custom_info);
      if (builder.gps_msg_info != null) builder.gps_msg_info = GpsMsgInfo.ADAPTER.redact(builder.gps_msg_info);
      if (builder.new_friends_apply_notice != null) builder.new_friends_apply_notice = NewFriendsApplyNotice.ADAPTER.redact(builder.new_friends_apply_notice);
      if (builder.user_wallet_transfer_accounts != null) builder.user_wallet_transfer_accounts = UserWalletTransferAccounts.ADAPTER.redact(builder.user_wallet_transfer_accounts);
      if (builder.poke_and_poke != null) builder.poke_and_poke = PokeAndPoke.ADAPTER.redact(builder.poke_and_poke);
      if (builder.visiting_card != null) builder.visiting_card = VisitingCard.ADAPTER.redact(builder.visiting_card);
      if (builder.forward_msg != null) builder.forward_msg = ForwardMsgInfo.ADAPTER.redact(builder.forward_msg);
      if (builder.group_user_invite_info != null) builder.group_user_invite_info = GroupUserInviteMsgInfo.ADAPTER.redact(builder.group_user_invite_info);
      if (builder.file_info != null) builder.file_info = FileInfo.ADAPTER.redact(builder.file_info);

      // Dropping unknown bytes means the redacted copy encodes only known fields. It also compares
      // unequal to the original whenever the original had any unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable staging area for a MsgContentInfo. Each build() call produces a new immutable instance
   * from the current field values, so one builder can produce several instances.
   */
  public static final class Builder extends Message.Builder<MsgContentInfo, Builder> {
    /**
     * Fields are public, so code may assign them directly. Doing so skips the clearing the setters
     * perform, and setting two payload fields that way makes build throw IllegalArgumentException.
     */
    public Integer msg_content_type;

    public String string_content;

    public ImageMsgInfo image_msg;

    public VoiceMsgInfo voice_msg;

    public AliEnvelopeInfo red_packet_info;

    public UserOperateEventDescInfo user_operate_event_desc_info;

    public SystemNotifyInfo system_notify_info;

    public GroupAtInfo group_at_info;

    public RevokeInfo revoke_info;

    public VideoCallMsgInfo video_call_info;

    public ShareUserCustomInfo share_user_custom_info;

    public GpsMsgInfo gps_msg_info;

    public NewFriendsApplyNotice new_friends_apply_notice;

    public UserWalletTransferAccounts user_wallet_transfer_accounts;

    public PokeAndPoke poke_and_poke;

    public VisitingCard visiting_card;

    public ForwardMsgInfo forward_msg;

    public GroupUserInviteMsgInfo group_user_invite_info;

    public FileInfo file_info;

    /**
     * Starts with every field null, which builds a message with no type number and no payload.
     */
    public Builder() {
    }

    /**
     * 消息类型
     */
    public Builder msg_content_type(Integer msg_content_type) {
      // Sets only the type number and does not touch the payload group, so type and payload are
      // set independently of each other.
      this.msg_content_type = msg_content_type;
      return this;
    }

    /**
     * 内容（字符串形式）
     */
    public Builder string_content(String string_content) {
      // Setting the string payload clears all seventeen nested payloads, keeping the group to one
      // member; msg_content_type is left alone.
      this.string_content = string_content;
      this.image_msg = null;
      this.voice_msg = null;
      this.red_packet_info = null;
      this.user_operate_event_desc_info = null;
      this.system_notify_info = null;
      this.group_at_info = null;
      this.revoke_info = null;
      this.video_call_info = null;
      this.share_user_custom_info = null;
      this.gps_msg_info = null;
      this.new_friends_apply_notice = null;
      this.user_wallet_transfer_accounts = null;
      this.poke_and_poke = null;
      this.visiting_card = null;
      this.forward_msg = null;
      this.group_user_invite_info = null;
      this.file_info = null;
      return this;
    }

    /**
     * Each payload setter follows the same pattern: store its own value and null the other
     * seventeen payload fields. Passing null therefore leaves no payload at all, because the other
     * fields are cleared too.
     */
    public Builder image_msg(ImageMsgInfo image_msg) {
      this.image_msg = image_msg;
      this.string_content = null;
      this.voice_msg = null;
      this.red_packet_info = null;
      this.user_operate_event_desc_info = null;
      this.system_notify_info = null;
      this.group_at_info = null;
      this.revoke_info = null;
      this.video_call_info = null;
      this.share_user_custom_info = null;
      this.gps_msg_info = null;
      this.new_friends_apply_notice = null;
      this.user_wallet_transfer_accounts = null;
      this.poke_and_poke = null;
      this.visiting_card = null;
      this.forward_msg = null;
      this.group_user_invite_info = null;
      this.file_info = null;
      return this;
    }

    public Builder voice_msg(VoiceMsgInfo voice_msg) {
      this.voice_msg = voice_msg;
      this.string_content = null;
      this.image_msg = null;
      this.red_packet_info = null;
      this.user_operate_event_desc_info = null;
      this.system_notify_info = null;
      this.group_at_info = null;
      this.revoke_info = null;
      this.video_call_info = null;
      this.share_user_custom_info = null;
      this.gps_msg_info = null;
      this.new_friends_apply_notice = null;
      this.user_wallet_transfer_accounts = null;
      this.poke_and_poke = null;
      this.visiting_card = null;
      this.forward_msg = null;
      this.group_user_invite_info = null;
      this.file_info = null;
      return this;
    }

    /**
     * Tag 5 setter with the same clearing pattern, so whichever payload setter runs last decides
     * the payload.
     */
    public Builder red_packet_info(AliEnvelopeInfo red_packet_info) {
      this.red_packet_info = red_packet_info;
      this.string_content = null;
      this.image_msg = null;
      this.voice_msg = null;
      this.user_operate_event_desc_info = null;
      this.system_notify_info = null;
      this.group_at_info = null;
      this.revoke_info = null;
      this.video_call_info = null;
      this.share_user_custom_info = null;
      this.gps_msg_info = null;
      this.new_friends_apply_notice = null;
      this.user_wallet_transfer_accounts = null;
      this.poke_and_poke = null;
      this.visiting_card = null;
      this.forward_msg = null;
      this.group_user_invite_info = null;
      this.file_info = null;
      return this;
    }

    public Builder user_operate_event_desc_info(UserOperateEventDescInfo user_operate_event_desc_info) {
      this.user_operate_event_desc_info = user_operate_event_desc_info;
      this.string_content = null;
      this.image_msg = null;
      this.voice_msg = null;
      this.red_packet_info = null;
      this.system_notify_info = null;
      this.group_at_info = null;
      this.revoke_info = null;
      this.video_call_info = null;
      this.share_user_custom_info = null;
      this.gps_msg_info = null;
      this.new_friends_apply_notice = null;
      this.user_wallet_transfer_accounts = null;
      this.poke_and_poke = null;
      this.visiting_card = null;
      this.forward_msg = null;
      this.group_user_invite_info = null;
      this.file_info = null;
      return this;
    }

    public Builder system_notify_info(SystemNotifyInfo system_notify_info) {
      this.system_notify_info = system_notify_info;
      this.string_content = null;
      this.image_msg = null;
      this.voice_msg = null;
      this.red_packet_info = null;
      this.user_operate_event_desc_info = null;
      this.group_at_info = null;
      this.revoke_info = null;
      this.video_call_info = null;
      this.share_user_custom_info = null;
      this.gps_msg_info = null;
      this.new_friends_apply_notice = null;
      this.user_wallet_transfer_accounts = null;
      this.poke_and_poke = null;
      this.visiting_card = null;
      this.forward_msg = null;
      this.group_user_invite_info = null;
      this.file_info = null;
      return this;
    }

    public Builder group_at_info(GroupAtInfo group_at_info) {
      this.group_at_info = group_at_info;
      this.string_content = null;
      this.image_msg = null;
      this.voice_msg = null;
      this.red_packet_info = null;
      this.user_operate_event_desc_info = null;
      this.system_notify_info = null;
      this.revoke_info = null;
      this.video_call_info = null;
      this.share_user_custom_info = null;
      this.gps_msg_info = null;
      this.new_friends_apply_notice = null;
      this.user_wallet_transfer_accounts = null;
      this.poke_and_poke = null;
      this.visiting_card = null;
      this.forward_msg = null;
      this.group_user_invite_info = null;
      this.file_info = null;
      return this;
    }

    /**
     * Example: image_msg(x) followed by revoke_info(y) leaves revoke_info equal to y and image_msg
     * null.
     */
    public Builder revoke_info(RevokeInfo revoke_info) {
      this.revoke_info = revoke_info;
      this.string_content = null;
      this.image_msg = null;
      this.voice_msg = null;
      this.red_packet_info = null;
      this.user_operate_event_desc_info = null;
      this.system_notify_info = null;
      this.group_at_info = null;
      this.video_call_info = null;
      this.share_user_custom_info = null;
      this.gps_msg_info = null;
      this.new_friends_apply_notice = null;
      this.user_wallet_transfer_accounts = null;
      this.poke_and_poke = null;
      this.visiting_card = null;
      this.forward_msg = null;
      this.group_user_invite_info = null;
      this.file_info = null;
      return this;
    }

    public Builder video_call_info(VideoCallMsgInfo video_call_info) {
      this.video_call_info = video_call_info;
      this.string_content = null;
      this.image_msg = null;
      this.voice_msg = null;
      this.red_packet_info = null;
      this.user_operate_event_desc_info = null;
      this.system_notify_info = null;
      this.group_at_info = null;
      this.revoke_info = null;
      this.share_user_custom_info = null;
      this.gps_msg_info = null;
      this.new_friends_apply_notice = null;
      this.user_wallet_transfer_accounts = null;
      this.poke_and_poke = null;
      this.visiting_card = null;
      this.forward_msg = null;
      this.group_user_invite_info = null;
      this.file_info = null;
      return this;
    }

    public Builder share_user_custom_info(ShareUserCustomInfo share_user_custom_info) {
      this.share_user_custom_info = share_user_custom_info;
      this.string_content = null;
      this.image_msg = null;
      this.voice_msg = null;
      this.red_packet_info = null;
      this.user_operate_event_desc_info = null;
      this.system_notify_info = null;
      this.group_at_info = null;
      this.revoke_info = null;
      this.video_call_info = null;
      this.gps_msg_info = null;
      this.new_friends_apply_notice = null;
      this.user_wallet_transfer_accounts = null;
      this.poke_and_poke = null;
      this.visiting_card = null;
      this.forward_msg = null;
      this.group_user_invite_info = null;
      this.file_info = null;
      return this;
    }

    public Builder gps_msg_info(GpsMsgInfo gps_msg_info) {
      this.gps_msg_info = gps_msg_info;
      this.string_content = null;
      this.image_msg = null;
      this.voice_msg = null;
      this.red_packet_info = null;
      this.user_operate_event_desc_info = null;
      this.system_notify_info = null;
      this.group_at_info = null;
      this.revoke_info = null;
      this.video_call_info = null;
      this.share_user_custom_info = null;
      this.new_friends_apply_notice = null;
      this.user_wallet_transfer_accounts = null;
      this.poke_and_poke = null;
      this.visiting_card = null;
      this.forward_msg = null;
      this.group_user_invite_info = null;
      this.file_info = null;
      return this;
    }

    public Builder new_friends_apply_notice(NewFriendsApplyNotice new_friends_apply_notice) {
      this.new_friends_apply_notice = new_friends_apply_notice;
      this.string_content = null;
      this.image_msg = null;
      this.voice_msg = null;
      this.red_packet_info = null;
      this.user_operate_event_desc_info = null;
      this.system_notify_info = null;
      this.group_at_info = null;
      this.revoke_info = null;
      this.video_call_info = null;
      this.share_user_custom_info = null;
      this.gps_msg_info = null;
      this.user_wallet_transfer_accounts = null;
      this.poke_and_poke = null;
      this.visiting_card = null;
      this.forward_msg = null;
      this.group_user_invite_info = null;
      this.file_info = null;
      return this;
    }

    /**
     * A new payload field must also be nulled here and in every other setter. Otherwise build
     * could see two payloads and throw.
     */
    public Builder user_wallet_transfer_accounts(UserWalletTransferAccounts user_wallet_transfer_accounts) {
      this.user_wallet_transfer_accounts = user_wallet_transfer_accounts;
      this.string_content = null;
      this.image_msg = null;
      this.voice_msg = null;
      this.red_packet_info = null;
      this.user_operate_event_desc_info = null;
      this.system_notify_info = null;
      this.group_at_info = null;
      this.revoke_info = null;
      this.video_call_info = null;
      this.share_user_custom_info = null;
      this.gps_msg_info = null;
      this.new_friends_apply_notice = null;
      this.poke_and_poke = null;
      this.visiting_card = null;
      this.forward_msg = null;
      this.group_user_invite_info = null;
      this.file_info = null;
      return this;
    }

    public Builder poke_and_poke(PokeAndPoke poke_and_poke) {
      this.poke_and_poke = poke_and_poke;
      this.string_content = null;
      this.image_msg = null;
      this.voice_msg = null;
      this.red_packet_info = null;
      this.user_operate_event_desc_info = null;
      this.system_notify_info = null;
      this.group_at_info = null;
      this.revoke_info = null;
      this.video_call_info = null;
      this.share_user_custom_info = null;
      this.gps_msg_info = null;
      this.new_friends_apply_notice = null;
      this.user_wallet_transfer_accounts = null;
      this.visiting_card = null;
      this.forward_msg = null;
      this.group_user_invite_info = null;
      this.file_info = null;
      return this;
    }

    public Builder visiting_card(VisitingCard visiting_card) {
      this.visiting_card = visiting_card;
      this.string_content = null;
      this.image_msg = null;
      this.voice_msg = null;
      this.red_packet_info = null;
      this.user_operate_event_desc_info = null;
      this.system_notify_info = null;
      this.group_at_info = null;
      this.revoke_info = null;
      this.video_call_info = null;
      this.share_user_custom_info = null;
      this.gps_msg_info = null;
      this.new_friends_apply_notice = null;
      this.user_wallet_transfer_accounts = null;
      this.poke_and_poke = null;
      this.forward_msg = null;
      this.group_user_invite_info = null;
      this.file_info = null;
      return this;
    }

    public Builder forward_msg(ForwardMsgInfo forward_msg) {
      this.forward_msg = forward_msg;
      this.string_content = null;
      this.image_msg = null;
      this.voice_msg = null;
      this.red_packet_info = null;
      this.user_operate_event_desc_info = null;
      this.system_notify_info = null;
      this.group_at_info = null;
      this.revoke_info = null;
      this.video_call_info = null;
      this.share_user_custom_info = null;
      this.gps_msg_info = null;
      this.new_friends_apply_notice = null;
      this.user_wallet_transfer_accounts = null;
      this.poke_and_poke = null;
      this.visiting_card = null;
      this.group_user_invite_info = null;
      this.file_info = null;
      return this;
    }

    public Builder group_user_invite_info(GroupUserInviteMsgInfo group_user_invite_info) {
      this.group_user_invite_info = group_user_invite_info;
      this.string_content = null;
      this.image_msg = null;
      this.voice_msg = null;
      this.red_packet_info = null;
      this.user_operate_event_desc_info = null;
      this.system_notify_info = null;
      this.group_at_info = null;
      this.revoke_info = null;
      this.video_call_info = null;
      this.share_user_custom_info = null;
      this.gps_msg_info = null;
      this.new_friends_apply_notice = null;
      this.user_wallet_transfer_accounts = null;
      this.poke_and_poke = null;
      this.visiting_card = null;
      this.forward_msg = null;
      this.file_info = null;
      return this;
    }

    /**
     * Last payload setter. Like the rest, it does not clear its own field, and it leaves
     * msg_content_type unchanged.
     */
    public Builder file_info(FileInfo file_info) {
      this.file_info = file_info;
      this.string_content = null;
      this.image_msg = null;
      this.voice_msg = null;
      this.red_packet_info = null;
      this.user_operate_event_desc_info = null;
      this.system_notify_info = null;
      this.group_at_info = null;
      this.revoke_info = null;
      this.video_call_info = null;
      this.share_user_custom_info = null;
      this.gps_msg_info = null;
      this.new_friends_apply_notice = null;
      this.user_wallet_transfer_accounts = null;
      this.poke_and_poke = null;
      this.visiting_card = null;
      this.forward_msg = null;
      this.group_user_invite_info = null;
      return this;
    }

    /**
     * Creates the instance from the builder's current values and its collected unknown fields. The
     * constructor's check throws only when two payload fields were set by direct assignment, since
     * the setters never leave more than one.
     */
    @Override
    public MsgContentInfo build() {
      return new MsgContentInfo(msg_content_type, string_content, image_msg, voice_msg, red_packet_info, user_operate_event_desc_info
          , system_notify_info, group_at_info, revoke_info, video_call_info,share_user_custom_info,gps_msg_info,new_friends_apply_notice,
              user_wallet_transfer_accounts,poke_and_poke,visiting_card,forward_msg,group_user_invite_info,file_info, buildUnknownFields());
    }
  }
}
