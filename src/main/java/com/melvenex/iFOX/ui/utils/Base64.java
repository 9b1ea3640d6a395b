/*
 * Converts bytes to standard Base64 text with '=' padding and back again, using two lookup tables
 * built in the static initializer. encode turns each whole 3-byte group into 4 characters, then
 * pads a 1- or 2-byte tail. decode first removes whitespace in place and requires a multiple of 4
 * characters. It decodes every quad except the last in a loop, then handles the last quad on its
 * own because only that one may carry padding. Both methods return null for null input, and decode
 * also returns null for malformed text instead of throwing.
 */
package com.melvenex.iFOX.ui.utils;

public final class Base64 {
    private static final int BITS_PER_BYTE;
    private static final int BYTE_SIGN_BIT = -128;
    private static final int CHARS_PER_QUAD;
    /**
     * Maps an ASCII code to its 6-bit value, or -1 when the character is not in the alphabet. It
     * has only 128 entries, so lookups must check the range first.
     */
    private static byte[] DECODE_TABLE;
    private static char[] ENCODE_TABLE;
    private static final int ASCII_LIMIT;
    private static char PAD_CHAR;
    private static final int ALPHABET_SIZE;
    private static final int BITS_PER_BLOCK = 24;
    private static final int TWO_BYTE_BITS;

    /**
     * Only space, CR, LF and tab count as whitespace. Any other stray character makes decode fail.
     */
    private static boolean isWhitespace(char ch) {
        return ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t';
    }

    private static boolean isPadChar(char ch) {
        return ch == PAD_CHAR;
    }

    /**
     * Checks the range before indexing, because a char of 128 or more would overflow DECODE_TABLE.
     */
    private static boolean isValidEncodedChar(char ch) {
        return ch < ASCII_LIMIT && DECODE_TABLE[ch] != -1;
    }

    public static String encode(byte[] data) {
        String result;
        if (data == null) {
            result = null;
        } else {
            int bitCount = data.length * 8;
            if (bitCount == 0) {
                result = "";
            } else {
                // Example: 5 bytes give 40 bits, which is one full block and a 16-bit remainder.
                // That makes 2 quads, or 8 output characters.
                int remainderBits = bitCount % 24;
                int blockCount = bitCount / 24;
                int quadCount = remainderBits != 0 ? blockCount + 1 : blockCount;
                // quadCount is multiplied by 4 here, so from this line on it counts characters,
                // not quads.
                char[] encoded = new char[quadCount *= CHARS_PER_QUAD];
                int dataIndex = 0;
                int outIndex = 0;

                int block;
                for (block = 0; block < blockCount; ++block) {
                    byte first = data[dataIndex++];
                    byte second = data[dataIndex++];
                    byte third = data[dataIndex++];
                    byte secondLow = (byte) (second & 15);
                    byte firstLow = (byte) (first & 3);
                    // Shifting a negative byte right copies in the sign bit. XOR with 192 clears
                    // the two copied bits, leaving the top six bits as 0 to 63. Example: 0xFF
                    // gives -1 >> 2 = -1, and -1 ^ 192 cast to a byte is 63.
                    byte firstHigh = (first & -128) == 0 ? (byte) (first >> 2) : (byte) (first >> 2 ^ 192);
                    // 240 and 252 clear the four and six sign bits copied in by the shifts of 4
                    // and 6.
                    byte secondHigh = (second & -128) == 0 ? (byte) (second >> 4) : (byte) (second >> 4 ^ 240);
                    byte thirdHigh = (third & -128) == 0 ? (byte) (third >> 6) : (byte) (third >> 6 ^ 252);
                    encoded[outIndex++] = ENCODE_TABLE[firstHigh];
                    // The second character joins the first byte's low 2 bits, moved up to bits 4
                    // and 5, with the second byte's top 4 bits.
                    encoded[outIndex++] = ENCODE_TABLE[secondHigh | firstLow << 4];
                    encoded[outIndex++] = ENCODE_TABLE[thirdHigh | secondLow << 2];
                    // The & promotes third to an int, so no sign correction is needed here.
                    encoded[outIndex++] = ENCODE_TABLE[third & 63];
                }

                // One leftover byte gives two characters and two pads. Example: 'M' (77, binary
                // 01001101) has top six bits 19 ('T') and low bits 01 << 4 = 16 ('Q'), so it
                // encodes as "TQ==".
                if (remainderBits == 8) {
                    byte first = data[dataIndex];
                    byte firstLow = (byte) (first & 3);
                    byte firstHigh = (first & -128) == 0 ? (byte) (first >> 2) : (byte) (first >> 2 ^ 192);
                    encoded[outIndex++] = ENCODE_TABLE[firstHigh];
                    encoded[outIndex++] = ENCODE_TABLE[firstLow << 4];
                    encoded[outIndex++] = PAD_CHAR;
                    encoded[outIndex++] = PAD_CHAR;
                } else if (remainderBits == 16) {
                    byte first = data[dataIndex];
                    byte second = data[dataIndex + 1];
                    byte secondLow = (byte) (second & 15);
                    byte firstLow = (byte) (first & 3);
                    byte firstHigh = (first & -128) == 0 ? (byte) (first >> 2) : (byte) (first >> 2 ^ 192);
                    byte secondHigh = (second & -128) == 0 ? (byte) (second >> 4) : (byte) (second >> 4 ^ 240);
                    encoded[outIndex++] = ENCODE_TABLE[firstHigh];
                    encoded[outIndex++] = ENCODE_TABLE[secondHigh | firstLow << 4];
                    encoded[outIndex++] = ENCODE_TABLE[secondLow << 2];
                    encoded[outIndex++] = PAD_CHAR;
                }

                result = new String(encoded);
            }
        }

        return result;
    }

    public static byte[] decode(String encoded) {
        byte[] result = null;
        if (encoded == null) {
            result = null;
        } else {
            char[] chars = encoded.toCharArray();
            // After this call, only the first length entries of chars are meaningful.
            int length = stripWhitespace(chars);
            // A length that is not a multiple of 4 returns null. Empty or all-whitespace text
            // returns an empty array.
            if (length % 4 != 0) {
                result = null;
            } else {
                int quadCount = length / 4;
                if (quadCount == 0) {
                    result = new byte[0];
                } else {
                    // The buffer is sized as if every quad were full. It is trimmed below when the
                    // last quad is padded.
                    byte[] decoded = new byte[quadCount * 3];
                    int charIndex = 0;
                    int outIndex = 0;

                    int quad;
                    // The last quad is skipped here. A '=' in any earlier quad fails
                    // isValidEncodedChar and returns null.
                    for (quad = 0; quad < quadCount - 1; ++quad) {
                        char c1 = chars[charIndex++];
                        char c2 = chars[charIndex++];
                        char c3 = chars[charIndex++];
                        char c4 = chars[charIndex++];
                        if (!isValidEncodedChar(c1) || !isValidEncodedChar(c2) ||
                                !isValidEncodedChar(c3) || !isValidEncodedChar(c4)) {
                            result = null;
                            return result;
                        }

                        byte v1 = DECODE_TABLE[c1];
                        byte v2 = DECODE_TABLE[c2];
                        byte v3 = DECODE_TABLE[c3];
                        byte v4 = DECODE_TABLE[c4];
                        // Because v2 is at most 63, v2 >> 4 supplies exactly the top 2 bits of the
                        // first byte.
                        decoded[outIndex++] = (byte) (v1 << 2 | v2 >> 4);
                        decoded[outIndex++] = (byte) ((v2 & 15) << 4 | v3 >> 2 & 15);
                        // The cast to byte drops everything but v3's low 2 bits, which become the
                        // top of the third byte.
                        decoded[outIndex++] = (byte) (v3 << 6 | v4);
                    }

                    char c1 = chars[charIndex++];
                    char c2 = chars[charIndex++];
                    if (isValidEncodedChar(c1) && isValidEncodedChar(c2)) {
                        byte v1 = DECODE_TABLE[c1];
                        byte v2 = DECODE_TABLE[c2];
                        char c3 = chars[charIndex++];
                        char c4 = chars[charIndex++];
                        byte v4;
                        if (isValidEncodedChar(c3) && isValidEncodedChar(c4)) {
                            byte v3 = DECODE_TABLE[c3];
                            v4 = DECODE_TABLE[c4];
                            decoded[outIndex++] = (byte) (v1 << 2 | v2 >> 4);
                            decoded[outIndex++] = (byte) ((v2 & 15) << 4 | v3 >> 2 & 15);
                            decoded[outIndex++] = (byte) (v3 << 6 | v4);
                            result = decoded;
                        } else if (isPadChar(c3) && isPadChar(c4)) {
                            if ((v2 & 15) != 0) {
                                result = null;
                            } else {
                                // After the loop, quad equals quadCount - 1, and outIndex equals
                                // quad * 3, the number of bytes taken from the full quads.
                                result = new byte[quad * 3 + 1];
                                System.arraycopy(decoded, 0, result, 0, quad * 3);
                                result[outIndex] = (byte) (v1 << 2 | v2 >> 4);
                            }
                        } else if (isValidEncodedChar(c3) && isPadChar(c4)) {
                            byte v3 = DECODE_TABLE[c3];
                            if ((v3 & 3) != 0) {
                                result = null;
                            } else {
                                result = new byte[quad * 3 + 2];
                                System.arraycopy(decoded, 0, result, 0, quad * 3);
                                result[outIndex++] = (byte) (v1 << 2 | v2 >> 4);
                                result[outIndex] = (byte) ((v2 & 15) << 4 | v3 >> 2 & 15);
                            }
                        } else {
                            // Any other mix in the last quad, such as "x=x=", returns null.
                            result = null;
                        }
                    } else {
                        result = null;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Moves all non-whitespace characters to the front of the array and returns their count.
     */
    private static int stripWhitespace(char[] chars) {
        // Null input gives 0. Writing back into the same array is safe because count never passes
        // index.
        int count = 0;
        if (chars != null) {
            char[] source = chars;
            int length = chars.length;

            for (int index = 0; index < length; ++index) {
                char ch = source[index];
                if (!isWhitespace(ch)) {
                    chars[count++] = ch;
                }
            }
        }

        return count;
    }

    static {
        CHARS_PER_QUAD = 4;
        BITS_PER_BYTE = 8;
        TWO_BYTE_BITS = 16;
        PAD_CHAR = 61;
        ALPHABET_SIZE = 64;
        ASCII_LIMIT = 128;
        DECODE_TABLE = new byte[ASCII_LIMIT];
        ENCODE_TABLE = new char[ALPHABET_SIZE];

        int index;
        // Every entry starts at -1, so any ASCII code not filled in below is rejected.
        for (index = 0; index < ASCII_LIMIT; ++index) {
            DECODE_TABLE[index] = -1;
        }

        // Fills 'A' to 'Z' as 0 to 25, 'a' to 'z' as 26 to 51, and '0' to '9' as 52 to 61. '+'
        // becomes 62 and '/' becomes 63.
        for (index = 90; index >= 65; --index) {
            DECODE_TABLE[index] = (byte) (index - 65);
        }

        for (index = 122; index >= 97; --index) {
            DECODE_TABLE[index] = (byte) (index - 97 + 26);
        }

        for (index = 57; index >= 48; --index) {
            DECODE_TABLE[index] = (byte) (index - 48 + 52);
        }

        DECODE_TABLE[43] = 62;
        DECODE_TABLE[47] = 63;

        // ENCODE_TABLE is filled in the same order, so it is the exact inverse of DECODE_TABLE.
        for (index = 0; index <= 25; ++index) {
            ENCODE_TABLE[index] = (char) (65 + index);
        }

        index = 26;

        for (int offset = 0; index <= 51; ++offset) {
            ENCODE_TABLE[index] = (char) (97 + offset);
            ++index;
        }

        index = 52;

        for (int offset = 0; index <= 61; ++offset) {
            ENCODE_TABLE[index] = (char) (48 + offset);
            ++index;
        }

        ENCODE_TABLE[62] = 43;
        ENCODE_TABLE[63] = 47;
    }
}
