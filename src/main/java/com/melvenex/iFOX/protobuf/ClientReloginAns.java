/*
 * Models the answer to a relogin as an immutable Wire message holding a result code and a result
 * text, both optional. Construction goes through the constructors or Builder. ADAPTER sizes,
 * writes and reads the protobuf form, and its decode collects fields into a Builder before calling
 * build. Null fields are treated as absent and left out of the bytes, and tags other than 1 and 2
 * are preserved as unknown fields.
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

public final class ClientReloginAns extends Message<ClientReloginAns, ClientReloginAns.Builder> {
  public static final ProtoAdapter<ClientReloginAns> ADAPTER = new ProtoAdapter_ClientReloginAns();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  /**
   * Decoded as unsigned 32-bit into a signed Integer, so codes of 2^31 and above read as negative.
   */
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

  public ClientReloginAns(Integer result_code, String result_string) {
    // Starts with no unknown fields.
    this(result_code, result_string, ByteString.EMPTY);
  }

  public ClientReloginAns(Integer result_code, String result_string, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
  }

  @Override
  public Builder newBuilder() {
    // The builder gets the current values and unknown bytes; the message itself stays unchanged
    // because its fields are final.
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientReloginAns)) return false;
    ClientReloginAns o = (ClientReloginAns) other;
    // Internal.equals compares nulls without failing; differing unknown fields make otherwise
    // identical answers unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string);
  }

  @Override
  public int hashCode() {
    // A 0 in the inherited cache means unset, so a true hash of 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    // With only result_code 0 set, the buffer ", result_code=0" becomes
    // ClientReloginAns{result_code=0}.
    return builder.replace(0, 2, "ClientReloginAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClientReloginAns, Builder> {
    public Integer result_code;

    public String result_string;

    public Builder() {
    }

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    @Override
    public ClientReloginAns build() {
      // No required-field check is made; both fields may be null.
      return new ClientReloginAns(result_code, result_string, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientReloginAns extends ProtoAdapter<ClientReloginAns> {
    ProtoAdapter_ClientReloginAns() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientReloginAns.class);
    }

    @Override
    public int encodedSize(ClientReloginAns value) {
      // Must equal what encode writes: result_code 0 costs a one-byte key and a one-byte varint,
      // so 2 bytes, while a null field costs nothing.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientReloginAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      // Unknown fields are appended after the known ones.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientReloginAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token ties this call to endMessage below; nextTag returns -1 at the end of this
      // message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          // A repeated tag overwrites the earlier value, so the last one read is kept.
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Other tags are kept raw rather than skipped, so they are written again on encode.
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
    public ClientReloginAns redact(ClientReloginAns value) {
      // Redaction only drops unknown fields; both known fields pass through.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
