/*
 * Immutable protobuf message carrying a numeric code, a string, a nested
 * TransferAccountsDetailInfo message and an opaque byte field, serialized with the Wire library.
 * ADAPTER decodes bytes into a Builder tag by tag and builds once input ends. It encodes non-null
 * fields in tag order, followed by retained unknown bytes. The nested message is sized, written,
 * read and redacted by delegating to TransferAccountsDetailInfo.ADAPTER, so this class's encoding
 * depends on that adapter. newBuilder and build convert between the immutable form and a mutable
 * copy.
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

public final class UserRecvTransferAccountsAns
  extends Message<UserRecvTransferAccountsAns, UserRecvTransferAccountsAns.Builder>
{
  public static final ProtoAdapter<UserRecvTransferAccountsAns> ADAPTER = new ProtoAdapter_UserRecvTransferAccountsAns();
  private static final long serialVersionUID = 0L;
  public static final Integer DEFAULT_RESULT_CODE = Integer.valueOf(0);
  public static final String DEFAULT_RESULT_STRING = "";
  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
  @WireField(adapter="com.squareup.wire.ProtoAdapter#UINT32", tag=1)
  public final Integer result_code;
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=2)
  public final String result_string;
  /**
   * Field 3 holds a nested message, encoded length-delimited under tag 3 by
   * TransferAccountsDetailInfo.ADAPTER.
   */
  @WireField(adapter="com.melvenex.iFOX.protobuf.TransferAccountsDetailInfo#ADAPTER", tag=3)
  public final TransferAccountsDetailInfo transfer_accounts_detail_info;
  @WireField(adapter="com.squareup.wire.ProtoAdapter#BYTES", tag=32)
  public final ByteString attach_data;
  
  public UserRecvTransferAccountsAns(Integer result_code, String result_string, TransferAccountsDetailInfo transfer_accounts_detail_info, ByteString attach_data)
  {
    this(result_code, result_string, transfer_accounts_detail_info, attach_data, ByteString.EMPTY);
  }
  
  /**
   * Values are stored by reference as given; the nested message is not copied.
   */
  public UserRecvTransferAccountsAns(Integer result_code, String result_string, TransferAccountsDetailInfo transfer_accounts_detail_info, ByteString attach_data, ByteString unknownFields)
  {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.transfer_accounts_detail_info = transfer_accounts_detail_info;
    this.attach_data = attach_data;
  }
  
  public Builder newBuilder()
  {
    Builder builder = new Builder();
    builder.result_code = this.result_code;
    builder.result_string = this.result_string;
    // The nested message reference is shared with the builder rather than copied.
    builder.transfer_accounts_detail_info = this.transfer_accounts_detail_info;
    builder.attach_data = this.attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof UserRecvTransferAccountsAns)) {
      return false;
    }
    UserRecvTransferAccountsAns ans = (UserRecvTransferAccountsAns)other;
    // Nested messages are compared with their own equals through Internal.equals, which also
    // treats two nulls as equal.
    if ((!Internal.equals(unknownFields(), ans.unknownFields())) || (!Internal.equals(this.result_code, ans.result_code)) || (!Internal.equals(this.result_string, ans.result_string)) || (!Internal.equals(this.transfer_accounts_detail_info, ans.transfer_accounts_detail_info)) || (!Internal.equals(this.attach_data, ans.attach_data))) {
      return false;
    }
    return true;
  }
  
  public int hashCode()
  {
    int attachDataHash = 0;
    int result = this.hashCode;
    if (result == 0)
    {
      int unknownFieldsHash = unknownFields().hashCode();
      int resultCodeHash;
      if (this.result_code != null) {
        resultCodeHash = this.result_code.hashCode();
      } else {
        resultCodeHash = 0;
      }
      int resultStringHash;
      if (this.result_string != null) {
        resultStringHash = this.result_string.hashCode();
      } else {
        resultStringHash = 0;
      }
      int detailInfoHash;
      if (this.transfer_accounts_detail_info != null) {
        detailInfoHash = this.transfer_accounts_detail_info.hashCode();
      } else {
        detailInfoHash = 0;
      }
      if (this.attach_data != null) {
        attachDataHash = this.attach_data.hashCode();
      }
      // Each step multiplies the running total by 37 before adding the next field's hash, so the
      // same hash contributes differently depending on which field it sits in.
      this.hashCode = ((((resultCodeHash + unknownFieldsHash * 37) * 37 + resultStringHash) * 37 + detailInfoHash) * 37 + attachDataHash);
      result = this.hashCode;
    }
    return result;
  }
  
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    if (this.result_code != null) {
      builder.append(", result_code=").append(this.result_code);
    }
    if (this.result_string != null) {
      builder.append(", result_string=").append(this.result_string);
    }
    if (this.transfer_accounts_detail_info != null) {
      // The nested message is printed through its own toString.
      builder.append(", transfer_accounts_detail_info=").append(this.transfer_accounts_detail_info);
    }
    if (this.attach_data != null) {
      builder.append(", attach_data=").append(this.attach_data);
    }
    return builder.replace(0, 2, "UserRecvTransferAccountsAns{").append('}').toString();
  }
  
  public static final class Builder
    extends Message.Builder<UserRecvTransferAccountsAns, UserRecvTransferAccountsAns.Builder>
  {
    public ByteString attach_data;
    public Integer result_code;
    public String result_string;
    public TransferAccountsDetailInfo transfer_accounts_detail_info;
    
    public UserRecvTransferAccountsAns.Builder attach_data(ByteString attach_data)
    {
      this.attach_data = attach_data;
      return this;
    }
    
    public UserRecvTransferAccountsAns build()
    {
      // build takes the unknown fields collected on this builder, including any copied in by
      // newBuilder.
      return new UserRecvTransferAccountsAns(this.result_code, this.result_string, this.transfer_accounts_detail_info, this.attach_data, buildUnknownFields());
    }
    
    public UserRecvTransferAccountsAns.Builder result_code(Integer result_code)
    {
      this.result_code = result_code;
      return this;
    }
    
    public UserRecvTransferAccountsAns.Builder result_string(String result_string)
    {
      this.result_string = result_string;
      return this;
    }
    
    public UserRecvTransferAccountsAns.Builder transfer_accounts_detail_info(TransferAccountsDetailInfo transfer_accounts_detail_info)
    {
      this.transfer_accounts_detail_info = transfer_accounts_detail_info;
      return this;
    }
  }
  
  private static final class ProtoAdapter_UserRecvTransferAccountsAns
    extends ProtoAdapter<UserRecvTransferAccountsAns>
  {
    ProtoAdapter_UserRecvTransferAccountsAns()
    {
      // LENGTH_DELIMITED is how this message is framed when it is itself a field of another
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, UserRecvTransferAccountsAns.class);
    }
    
    public int encodedSize(UserRecvTransferAccountsAns ans)
    {
      int size;
      if (ans.result_code != null) {
        size = ProtoAdapter.UINT32.encodedSizeWithTag(1, ans.result_code);
      } else {
        size = 0;
      }
      if (ans.result_string != null) {
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, ans.result_string);
      }
      if (ans.transfer_accounts_detail_info != null) {
        // The nested adapter adds the key byte and the length prefix to the nested message's own
        // size; e.g. a nested body of 10 bytes costs 1 + 1 + 10 = 12 bytes.
        size += TransferAccountsDetailInfo.ADAPTER.encodedSizeWithTag(3, ans.transfer_accounts_detail_info);
      }
      if (ans.attach_data != null) {
        size += ProtoAdapter.BYTES.encodedSizeWithTag(32, ans.attach_data);
      }
      // This total must match the byte count encode produces, or a parent's length prefix would
      // misframe the bytes after it.
      return size + ans.unknownFields().size();
    }
    
    public void encode(ProtoWriter writer, UserRecvTransferAccountsAns ans)
      throws IOException
    {
      if (ans.result_code != null) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, ans.result_code);
      }
      if (ans.result_string != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 2, ans.result_string);
      }
      if (ans.transfer_accounts_detail_info != null) {
        // The nested message is written as tag 3, its length, then its own encode output, which is
        // why encodedSize must agree with encode for that type too.
        TransferAccountsDetailInfo.ADAPTER.encodeWithTag(writer, 3, ans.transfer_accounts_detail_info);
      }
      if (ans.attach_data != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 32, ans.attach_data);
      }
      writer.writeBytes(ans.unknownFields());
    }
    
    public UserRecvTransferAccountsAns decode(ProtoReader reader)
      throws IOException
    {
      UserRecvTransferAccountsAns.Builder builder = new UserRecvTransferAccountsAns.Builder();
      // beginMessage returns a token that endMessage checks, so the reader stays positioned
      // correctly when this message is nested in another.
      long token = reader.beginMessage();
      for (;;)
      {
        int tag = reader.nextTag();
        if (tag == -1)
        {
          reader.endMessage(token);
          return builder.build();
        }
        switch (tag)
        {
        default: 
          // peekFieldEncoding reports the wire type of the unknown field so the matching raw
          // adapter consumes exactly its bytes.
          FieldEncoding encoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
          break;
        case 32: 
          builder.attach_data(ProtoAdapter.BYTES.decode(reader));
          break;
        case 3: 
          // A repeated tag 3 replaces the earlier nested message rather than merging into it.
          builder.transfer_accounts_detail_info(TransferAccountsDetailInfo.ADAPTER.decode(reader));
          break;
        case 2: 
          builder.result_string(ProtoAdapter.STRING.decode(reader));
          break;
        case 1: 
          builder.result_code(ProtoAdapter.UINT32.decode(reader));
        }
      }
    }
    
    /**
     * Unlike the plain fields, the nested message is passed through its own redact, so whatever
     * redaction its adapter applies happens too; this message's unknown fields are then dropped.
     */
    public UserRecvTransferAccountsAns redact(UserRecvTransferAccountsAns ans)
    {
      UserRecvTransferAccountsAns.Builder builder = ans.newBuilder();
      if (builder.transfer_accounts_detail_info != null) {
        builder.transfer_accounts_detail_info = TransferAccountsDetailInfo.ADAPTER.redact(builder.transfer_accounts_detail_info);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
