/*
 * Immutable protobuf message with four optional fields, encoded and decoded through the Wire
 * library. Instances come from the constructors or from Builder.build, and newBuilder copies a
 * message back into a Builder for edits. The nested adapter, published as ADAPTER, turns a message
 * into wire bytes and back. Its decode fills a Builder tag by tag and builds at the end of input,
 * while encode writes each non-null field and then any unknown-field bytes kept from an earlier
 * decode.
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

public final class UserRechargeAppointItemReq
  extends Message<UserRechargeAppointItemReq, UserRechargeAppointItemReq.Builder>
{
  /**
   * Single shared codec; the constructor hands it to the Message base class, so the base class's
   * encoding methods run through this adapter.
   */
  public static final ProtoAdapter<UserRechargeAppointItemReq> ADAPTER = new ProtoAdapter_UserRechargeAppointItemReq();
  private static final long serialVersionUID = 0L;
  /**
   * The DEFAULT_ values are not applied anywhere in this class: a field left unset stays null, and
   * null fields are skipped on encode.
   */
  public static final Integer DEFAULT_PAY_TYPE = Integer.valueOf(0);
  public static final Integer DEFAULT_AMOUNT = Integer.valueOf(0);
  public static final String DEFAULT_CLIENT_IP = "";
  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
  @WireField(adapter="com.squareup.wire.ProtoAdapter#UINT32", tag=1)
  public final Integer pay_type;
  @WireField(adapter="com.squareup.wire.ProtoAdapter#UINT32", tag=2)
  public final Integer amount;
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=3)
  public final String client_ip;
  /**
   * Tag 32 is past 15, so its key varint (32 << 3 | 2 = 258) takes two bytes instead of one.
   */
  @WireField(adapter="com.squareup.wire.ProtoAdapter#BYTES", tag=32)
  public final ByteString attach_data;
  
  public UserRechargeAppointItemReq(Integer pay_type, Integer amount, String client_ip, ByteString attach_data)
  {
    this(pay_type, amount, client_ip, attach_data, ByteString.EMPTY);
  }
  
  /**
   * unknownFields holds raw bytes of fields whose tags this class does not recognize, so they
   * survive a decode and re-encode; the four-argument constructor passes ByteString.EMPTY.
   */
  public UserRechargeAppointItemReq(Integer pay_type, Integer amount, String client_ip, ByteString attach_data, ByteString unknownFields)
  {
    super(ADAPTER, unknownFields);
    this.pay_type = pay_type;
    this.amount = amount;
    this.client_ip = client_ip;
    this.attach_data = attach_data;
  }
  
  /**
   * Copies field references plus unknown fields, so build() on an unchanged builder yields a
   * message equal to this one.
   */
  public Builder newBuilder()
  {
    Builder builder = new Builder();
    builder.pay_type = this.pay_type;
    builder.amount = this.amount;
    builder.client_ip = this.client_ip;
    builder.attach_data = this.attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof UserRechargeAppointItemReq)) {
      return false;
    }
    UserRechargeAppointItemReq req = (UserRechargeAppointItemReq)other;
    // Unknown fields take part in equality, so two messages with the same four fields but
    // different pass-through bytes compare unequal.
    if ((!Internal.equals(unknownFields(), req.unknownFields())) || (!Internal.equals(this.pay_type, req.pay_type)) || (!Internal.equals(this.amount, req.amount)) || (!Internal.equals(this.client_ip, req.client_ip)) || (!Internal.equals(this.attach_data, req.attach_data))) {
      return false;
    }
    return true;
  }
  
  public int hashCode()
  {
    int attachDataHash = 0;
    // The hash is cached in the base class's hashCode field, with 0 meaning not yet computed; a
    // hash that works out to 0 is recomputed on every call.
    int result = this.hashCode;
    if (result == 0)
    {
      int unknownFieldsHash = unknownFields().hashCode();
      int payTypeHash;
      if (this.pay_type != null) {
        payTypeHash = this.pay_type.hashCode();
      } else {
        payTypeHash = 0;
      }
      int amountHash;
      if (this.amount != null) {
        amountHash = this.amount.hashCode();
      } else {
        amountHash = 0;
      }
      int clientIpHash;
      if (this.client_ip != null) {
        clientIpHash = this.client_ip.hashCode();
      } else {
        clientIpHash = 0;
      }
      if (this.attach_data != null) {
        attachDataHash = this.attach_data.hashCode();
      }
      // Example: with unknownFieldsHash 1, pay_type 2 and the rest null, this gives ((2 + 37) * 37
      // * 37) * 37 = 1975467; larger inputs simply wrap on int overflow.
      this.hashCode = ((((payTypeHash + unknownFieldsHash * 37) * 37 + amountHash) * 37 + clientIpHash) * 37 + attachDataHash);
      result = this.hashCode;
    }
    return result;
  }
  
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    if (this.pay_type != null) {
      builder.append(", pay_type=").append(this.pay_type);
    }
    if (this.amount != null) {
      builder.append(", amount=").append(this.amount);
    }
    if (this.client_ip != null) {
      builder.append(", client_ip=").append(this.client_ip);
    }
    if (this.attach_data != null) {
      builder.append(", attach_data=").append(this.attach_data);
    }
    // Every part begins with ", ", so replacing the first two characters with the class name and
    // brace leaves a clean list; with all fields null the buffer is empty, replace clamps its end
    // to length 0, and the result is UserRechargeAppointItemReq{}.
    return builder.replace(0, 2, "UserRechargeAppointItemReq{").append('}').toString();
  }
  
  public static final class Builder
    extends Message.Builder<UserRechargeAppointItemReq, UserRechargeAppointItemReq.Builder>
  {
    public Integer amount;
    public ByteString attach_data;
    public String client_ip;
    public Integer pay_type;
    
    public UserRechargeAppointItemReq.Builder amount(Integer amount)
    {
      this.amount = amount;
      return this;
    }
    
    public UserRechargeAppointItemReq.Builder attach_data(ByteString attach_data)
    {
      this.attach_data = attach_data;
      return this;
    }
    
    /**
     * No checks run here: any field may be null, and buildUnknownFields gathers whatever
     * addUnknownField collected.
     */
    public UserRechargeAppointItemReq build()
    {
      return new UserRechargeAppointItemReq(this.pay_type, this.amount, this.client_ip, this.attach_data, buildUnknownFields());
    }
    
    public UserRechargeAppointItemReq.Builder client_ip(String client_ip)
    {
      this.client_ip = client_ip;
      return this;
    }
    
    public UserRechargeAppointItemReq.Builder pay_type(Integer pay_type)
    {
      this.pay_type = pay_type;
      return this;
    }
  }
  
  private static final class ProtoAdapter_UserRechargeAppointItemReq
    extends ProtoAdapter<UserRechargeAppointItemReq>
  {
    ProtoAdapter_UserRechargeAppointItemReq()
    {
      super(FieldEncoding.LENGTH_DELIMITED, UserRechargeAppointItemReq.class);
    }
    
    /**
     * Must count exactly the bytes encode writes, since an enclosing message uses it as the length
     * prefix; for example pay_type 5 alone costs 2 bytes, one key byte and one varint byte.
     */
    public int encodedSize(UserRechargeAppointItemReq req)
    {
      int size;
      if (req.pay_type != null) {
        size = ProtoAdapter.UINT32.encodedSizeWithTag(1, req.pay_type);
      } else {
        size = 0;
      }
      if (req.amount != null) {
        size += ProtoAdapter.UINT32.encodedSizeWithTag(2, req.amount);
      }
      if (req.client_ip != null) {
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, req.client_ip);
      }
      if (req.attach_data != null) {
        size += ProtoAdapter.BYTES.encodedSizeWithTag(32, req.attach_data);
      }
      return size + req.unknownFields().size();
    }
    
    public void encode(ProtoWriter writer, UserRechargeAppointItemReq req)
      throws IOException
    {
      if (req.pay_type != null) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, req.pay_type);
      }
      if (req.amount != null) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, req.amount);
      }
      if (req.client_ip != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 3, req.client_ip);
      }
      if (req.attach_data != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 32, req.attach_data);
      }
      // Unknown-field bytes already carry their own tags, so they are appended verbatim after the
      // known fields.
      writer.writeBytes(req.unknownFields());
    }
    
    public UserRechargeAppointItemReq decode(ProtoReader reader)
      throws IOException
    {
      UserRechargeAppointItemReq.Builder builder = new UserRechargeAppointItemReq.Builder();
      long token = reader.beginMessage();
      for (;;)
      {
        int tag = reader.nextTag();
        // nextTag returns -1 once this message's bytes are used up; endMessage must pair with the
        // token from beginMessage before building.
        if (tag == -1)
        {
          reader.endMessage(token);
          return builder.build();
        }
        switch (tag)
        {
        default: 
          // Unrecognized tags are read with the raw adapter for their wire encoding and stored, so
          // they reappear when the message is encoded again.
          FieldEncoding encoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
          break;
        // If a tag repeats in the input, each setter overwrites, so the last occurrence wins.
        case 32: 
          builder.attach_data(ProtoAdapter.BYTES.decode(reader));
          break;
        case 3: 
          builder.client_ip(ProtoAdapter.STRING.decode(reader));
          break;
        case 2: 
          builder.amount(ProtoAdapter.UINT32.decode(reader));
          break;
        case 1: 
          builder.pay_type(ProtoAdapter.UINT32.decode(reader));
        }
      }
    }
    
    /**
     * Redaction only drops unknown fields; all four declared fields are kept as they are.
     */
    public UserRechargeAppointItemReq redact(UserRechargeAppointItemReq req)
    {
      UserRechargeAppointItemReq.Builder builder = req.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
