/*
 * Represents a protobuf message of ten fields as an immutable Wire message, one field repeated and
 * the rest nullable singles, with a mutable Builder for construction and a ProtoAdapter for the
 * binary format. Values arrive either through Builder setters followed by build(), or through
 * ADAPTER.decode, which feeds each tag it reads into a fresh Builder and then builds.
 * ADAPTER.encode writes the set fields back in tag order and appends any unknown fields kept from
 * decoding. newBuilder turns a message back into a Builder, which redact relies on; equals and
 * hashCode cover every field plus the unknown fields.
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

public final class UserGetEnvelopeListInfoAns extends Message<UserGetEnvelopeListInfoAns, UserGetEnvelopeListInfoAns.Builder> {
  public static final ProtoAdapter<UserGetEnvelopeListInfoAns> ADAPTER = new ProtoAdapter_UserGetEnvelopeListInfoAns();

  private static final long serialVersionUID = 0L;

  /**
   * Decoding leaves an absent field null instead of filling in these values, so callers that need
   * a concrete number or string must fall back to the matching DEFAULT_ constant themselves.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final Integer DEFAULT_QUERY_TYPE = 0;

  public static final Integer DEFAULT_ENVELOPE_TOTAL_COUNT = 0;

  public static final Integer DEFAULT_ENVELOPE_TOTAL_AMOUNT = 0;

  public static final Integer DEFAULT_ENVELOPE_PAY_TYPE = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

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

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer query_type;

  /**
   * Nested message; encoded, decoded and redacted through AlipayUserInfo.ADAPTER.
   */
  @WireField(
      tag = 4,
      adapter = "com.melvenex.iFOX.protobuf.AlipayUserInfo#ADAPTER"
  )
  public final AlipayUserInfo alipay_user_info;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer envelope_total_count;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer envelope_total_amount;

  /**
   * The only repeated field: decode appends one element for each tag-7 record it meets, in wire
   * order, so the list can hold any number of entries, including none.
   */
  @WireField(
      tag = 7,
      adapter = "com.melvenex.iFOX.protobuf.EnvelopeRecordInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<EnvelopeRecordInfo> ali_envelope_record_infos;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer envelope_pay_type;

  @WireField(
      tag = 9,
      adapter = "com.melvenex.iFOX.protobuf.WalletpayUserInfo#ADAPTER"
  )
  public final WalletpayUserInfo wallet_pay_user_info;

  /**
   * Tag 32 stands apart from tags 1 to 9, so its key takes two varint bytes: (32 << 3) | 2 = 258,
   * above the one-byte limit of 127, whereas tag 9 with wire type 2 gives 74, which fits in one
   * byte.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UserGetEnvelopeListInfoAns(Integer result_code, String result_string, Integer query_type, AlipayUserInfo alipay_user_info, Integer envelope_total_count, Integer envelope_total_amount, List<EnvelopeRecordInfo> ali_envelope_record_infos, Integer envelope_pay_type, WalletpayUserInfo wallet_pay_user_info, ByteString attach_data) {
    // Convenience form for messages built by hand, delegating with ByteString.EMPTY so the message
    // carries no unknown fields.
    this(result_code, result_string, query_type, alipay_user_info, envelope_total_count, envelope_total_amount, ali_envelope_record_infos, envelope_pay_type, wallet_pay_user_info, attach_data, ByteString.EMPTY);
  }

  public UserGetEnvelopeListInfoAns(Integer result_code, String result_string, Integer query_type, AlipayUserInfo alipay_user_info, Integer envelope_total_count, Integer envelope_total_amount, List<EnvelopeRecordInfo> ali_envelope_record_infos, Integer envelope_pay_type, WalletpayUserInfo wallet_pay_user_info, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.query_type = query_type;
    this.alipay_user_info = alipay_user_info;
    this.envelope_total_count = envelope_total_count;
    this.envelope_total_amount = envelope_total_amount;
    // The list goes through Internal.immutableCopyOf under the field's name, so the message's list
    // is immutable even though Builder holds a mutable one; every other field is stored as passed.
    this.ali_envelope_record_infos = Internal.immutableCopyOf("ali_envelope_record_infos", ali_envelope_record_infos);
    this.envelope_pay_type = envelope_pay_type;
    this.wallet_pay_user_info = wallet_pay_user_info;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.query_type = query_type;
    builder.alipay_user_info = alipay_user_info;
    builder.envelope_total_count = envelope_total_count;
    builder.envelope_total_amount = envelope_total_amount;
    // Internal.copyOf hands the builder its own list, so adding to or redacting the builder's list
    // works on that list, not on this message's immutable one.
    builder.ali_envelope_record_infos = Internal.copyOf("ali_envelope_record_infos", ali_envelope_record_infos);
    builder.envelope_pay_type = envelope_pay_type;
    builder.wallet_pay_user_info = wallet_pay_user_info;
    builder.attach_data = attach_data;
    // Unknown fields ride along, so a message rebuilt from this builder re-encodes them unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserGetEnvelopeListInfoAns)) return false;
    UserGetEnvelopeListInfoAns o = (UserGetEnvelopeListInfoAns) other;
    // Unknown fields count toward equality, so two messages with identical known fields but
    // different preserved unknown bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(query_type, o.query_type)
        && Internal.equals(alipay_user_info, o.alipay_user_info)
        && Internal.equals(envelope_total_count, o.envelope_total_count)
        && Internal.equals(envelope_total_amount, o.envelope_total_amount)
        && Internal.equals(ali_envelope_record_infos, o.ali_envelope_record_infos)
        && Internal.equals(envelope_pay_type, o.envelope_pay_type)
        && Internal.equals(wallet_pay_user_info, o.wallet_pay_user_info)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // hashCode is a field inherited from Message and caches the result; 0 means not yet computed,
    // so a hash that truly comes out as 0 is simply recomputed on each call with the same result.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step folds one field in as result * 37 + fieldHash, so a running value r becomes 37r
      // + h; a null field adds 0, except the list, which adds 1.
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (query_type != null ? query_type.hashCode() : 0);
      result = result * 37 + (alipay_user_info != null ? alipay_user_info.hashCode() : 0);
      result = result * 37 + (envelope_total_count != null ? envelope_total_count.hashCode() : 0);
      result = result * 37 + (envelope_total_amount != null ? envelope_total_amount.hashCode() : 0);
      result = result * 37 + (ali_envelope_record_infos != null ? ali_envelope_record_infos.hashCode() : 1);
      result = result * 37 + (envelope_pay_type != null ? envelope_pay_type.hashCode() : 0);
      result = result * 37 + (wallet_pay_user_info != null ? wallet_pay_user_info.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is written with a leading ", "; null fields are left out entirely.
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (query_type != null) builder.append(", query_type=").append(query_type);
    if (alipay_user_info != null) builder.append(", alipay_user_info=").append(alipay_user_info);
    if (envelope_total_count != null) builder.append(", envelope_total_count=").append(envelope_total_count);
    if (envelope_total_amount != null) builder.append(", envelope_total_amount=").append(envelope_total_amount);
    if (ali_envelope_record_infos != null) builder.append(", ali_envelope_record_infos=").append(ali_envelope_record_infos);
    if (envelope_pay_type != null) builder.append(", envelope_pay_type=").append(envelope_pay_type);
    if (wallet_pay_user_info != null) builder.append(", wallet_pay_user_info=").append(wallet_pay_user_info);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Replacing the first two characters swaps the leading ", " for the class name and brace, so
    // result_code 0 plus an empty record list prints as UserGetEnvelopeListInfoAns{result_code=0,
    // ali_envelope_record_infos=[]}; with nothing appended, replace clamps the end index and the
    // output is UserGetEnvelopeListInfoAns{}.
    return builder.replace(0, 2, "UserGetEnvelopeListInfoAns{").append('}').toString();
  }

  /**
   * Mutable, public-field counterpart of the message; each setter returns this for chaining, and
   * nothing is validated until build, except the null-element check on the list.
   */
  public static final class Builder extends Message.Builder<UserGetEnvelopeListInfoAns, Builder> {
    public Integer result_code;

    public String result_string;

    public Integer query_type;

    public AlipayUserInfo alipay_user_info;

    public Integer envelope_total_count;

    public Integer envelope_total_amount;

    public List<EnvelopeRecordInfo> ali_envelope_record_infos;

    public Integer envelope_pay_type;

    public WalletpayUserInfo wallet_pay_user_info;

    public ByteString attach_data;

    public Builder() {
      // Starting with an empty mutable list lets decode append tag-7 elements directly without
      // calling the setter.
      ali_envelope_record_infos = Internal.newMutableList();
    }

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    public Builder query_type(Integer query_type) {
      this.query_type = query_type;
      return this;
    }

    public Builder alipay_user_info(AlipayUserInfo alipay_user_info) {
      this.alipay_user_info = alipay_user_info;
      return this;
    }

    public Builder envelope_total_count(Integer envelope_total_count) {
      this.envelope_total_count = envelope_total_count;
      return this;
    }

    public Builder envelope_total_amount(Integer envelope_total_amount) {
      this.envelope_total_amount = envelope_total_amount;
      return this;
    }

    public Builder ali_envelope_record_infos(List<EnvelopeRecordInfo> ali_envelope_record_infos) {
      // Rejects a list containing null elements before storing it; the list itself is kept by
      // reference, so the caller's later changes to it show up in build().
      Internal.checkElementsNotNull(ali_envelope_record_infos);
      this.ali_envelope_record_infos = ali_envelope_record_infos;
      return this;
    }

    public Builder envelope_pay_type(Integer envelope_pay_type) {
      this.envelope_pay_type = envelope_pay_type;
      return this;
    }

    public Builder wallet_pay_user_info(WalletpayUserInfo wallet_pay_user_info) {
      this.wallet_pay_user_info = wallet_pay_user_info;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserGetEnvelopeListInfoAns build() {
      // No field is required, so build succeeds with any mix of set and null fields;
      // buildUnknownFields collects whatever addUnknownField gathered during decode.
      return new UserGetEnvelopeListInfoAns(result_code, result_string, query_type, alipay_user_info, envelope_total_count, envelope_total_amount, ali_envelope_record_infos, envelope_pay_type, wallet_pay_user_info, attach_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserGetEnvelopeListInfoAns extends ProtoAdapter<UserGetEnvelopeListInfoAns> {
    ProtoAdapter_UserGetEnvelopeListInfoAns() {
      // LENGTH_DELIMITED means that, when nested inside another message, this one is written as a
      // length prefix followed by its bytes, and that prefix comes from encodedSize.
      super(FieldEncoding.LENGTH_DELIMITED, UserGetEnvelopeListInfoAns.class);
    }

    @Override
    public int encodedSize(UserGetEnvelopeListInfoAns value) {
      // The size must agree byte for byte with what encode writes: each non-null field contributes
      // its key plus its value size, the repeated adapter sums one keyed entry per element, and
      // unknown fields add their raw byte count.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.query_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.query_type) : 0)
          + (value.alipay_user_info != null ? AlipayUserInfo.ADAPTER.encodedSizeWithTag(4, value.alipay_user_info) : 0)
          + (value.envelope_total_count != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.envelope_total_count) : 0)
          + (value.envelope_total_amount != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.envelope_total_amount) : 0)
          + EnvelopeRecordInfo.ADAPTER.asRepeated().encodedSizeWithTag(7, value.ali_envelope_record_infos)
          + (value.envelope_pay_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.envelope_pay_type) : 0)
          + (value.wallet_pay_user_info != null ? WalletpayUserInfo.ADAPTER.encodedSizeWithTag(9, value.wallet_pay_user_info) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGetEnvelopeListInfoAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.query_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.query_type);
      if (value.alipay_user_info != null) AlipayUserInfo.ADAPTER.encodeWithTag(writer, 4, value.alipay_user_info);
      if (value.envelope_total_count != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.envelope_total_count);
      if (value.envelope_total_amount != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.envelope_total_amount);
      // asRepeated writes one separately keyed tag-7 entry per element; an empty list writes
      // nothing.
      if (value.ali_envelope_record_infos != null) EnvelopeRecordInfo.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.ali_envelope_record_infos);
      if (value.envelope_pay_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.envelope_pay_type);
      if (value.wallet_pay_user_info != null) WalletpayUserInfo.ADAPTER.encodeWithTag(writer, 9, value.wallet_pay_user_info);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields are copied through verbatim after the known ones, keeping data from tags
      // this class does not define.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGetEnvelopeListInfoAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket the read; the token from the first must be handed to
      // the second, which closes the message's bounds.
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up, ending the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // For single-valued tags the setter overwrites, so if a tag appears twice on the wire
          // the later value is the one kept.
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.query_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.alipay_user_info(AlipayUserInfo.ADAPTER.decode(reader)); break;
          case 5: builder.envelope_total_count(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.envelope_total_amount(ProtoAdapter.UINT32.decode(reader)); break;
          case 7: builder.ali_envelope_record_infos.add(EnvelopeRecordInfo.ADAPTER.decode(reader)); break;
          case 8: builder.envelope_pay_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 9: builder.wallet_pay_user_info(WalletpayUserInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unrecognised tag is read according to its own wire encoding and stored with that
            // encoding, so encode can later reproduce it exactly.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UserGetEnvelopeListInfoAns redact(UserGetEnvelopeListInfoAns value) {
      // Redaction works on a builder copy, leaving the passed message unchanged; scalar fields and
      // attach_data are carried over as they are.
      Builder builder = value.newBuilder();
      if (builder.alipay_user_info != null) builder.alipay_user_info = AlipayUserInfo.ADAPTER.redact(builder.alipay_user_info);
      // Each list element is replaced in the builder's list by EnvelopeRecordInfo.ADAPTER's
      // redacted form.
      Internal.redactElements(builder.ali_envelope_record_infos, EnvelopeRecordInfo.ADAPTER);
      if (builder.wallet_pay_user_info != null) builder.wallet_pay_user_info = WalletpayUserInfo.ADAPTER.redact(builder.wallet_pay_user_info);
      // Unknown fields are dropped, since their contents cannot be inspected for redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
