/*
 * Encrypts and decrypts byte arrays with XXTEA rounds over little-endian 32-bit words. encrypt
 * prefixes a byte counting the zero bytes that fill the last word, then packs and encodes; decrypt
 * decodes, unpacks and uses that byte to strip itself and the fill. Keys are zero-filled to four
 * words, so only their first 16 bytes count.
 */
package com.melvenex.swapshop.library.utils;

public class XXTEA {


    public static byte[] encrypt(byte[] input, byte[] key)
    {
        return input.length == 0 
            ? input 
            : toBytes(encodeWords(toPaddedWords(input), toWords(key, false)), false);
    }


    public static byte[] decrypt(byte[] input, byte[] key)
    {
        // Empty input or a null key is returned without decoding.
        if (input.length == 0 || key == null) return input;

        byte[] temp;
        temp = toBytes(decodeWords(toWords(input, false), toWords(key, false)), true);
        // the first byte holds the padding length
        int padding = temp[0];
        // For 8 decoded bytes with a first byte of 2, the result is bytes 1 to 5; a value outside
        // 0 to length-1 would give a negative size.
        if (padding < 0 || padding >= temp.length)
        {
            throw new IllegalArgumentException("Invalid padding length");
        }
        byte[] result = new byte[temp.length - padding - 1];
        for (int i = 0; i < result.length; ++i)
        {
            result[i] = temp[i + 1];
        }
        return result;
    }


    private static int[] decodeWords(int[] v, int[] k)
    {
        int[] a = v;
        int[] b = k;
        int n;
        int z, s = 0;
        int e, j, y;
        int MX, rounds;
        int DELTA = 0x9E3779B9;
        n = a.length - 1;
        if (n < 1) return a;

        while (b.length < 4)
        {
            int[] bb = new int[4];
            System.arraycopy(b, 0, bb, 0, b.length);
            b = bb;
        }

        z = a[n]; y = a[0];
        // Uses the same round count as encodeWords; s starts at the final encryption sum and steps
        // down by DELTA until it reaches 0.
        rounds = 6 + 52 / (n + 1);
        s = rounds * DELTA;
        do
        {
            e = s >>> 2 & 3;
            for (j = n; j > 0; j--)
            {
                z = a[j - 1];
                MX = (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (s ^ y) + (b[j & 3 ^ e] ^ z);
                y = a[j] -= MX;
            }
            z = a[n];
            MX = (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (s ^ y) + (b[j & 3 ^ e] ^ z);
            y = a[0] -= MX;
        } while ((s -= DELTA) != 0);
        return a;
    }


    private static int[] encodeWords(int[] v, int[] k)
    {
        int[] a = v;
        int[] b = k;
        int n;
        int z, y, s = 0;
        int e, j;
        int MX, rounds;
        int DELTA = 0x9E3779B9;
        n = a.length - 1;
        // Input of up to three bytes packs, with its prefix, into one word and is returned
        // unencoded.
        if (n < 1) return a;

        while (b.length < 4)
        {
            int[] bb = new int[4];
            System.arraycopy(b, 0, bb, 0, b.length);
            b = bb;
        }

        z = a[n];
        // Fewer words get more rounds: 2 words give 6 + 26 = 32, and 14 words give 9.
        rounds = 6 + 52 / (n + 1);
        s = 0;
        do
        {
            s = s + DELTA;
            e = s >>> 2 & 3;
            // Each word is mixed with its updated left neighbour z and its right neighbour y; the
            // last word wraps round to use the first.
            for (j = 0; j < n; j++)
            {
                y = a[j + 1];
                MX = (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (s ^ y) + (b[j & 3 ^ e] ^ z);
                z = a[j] += MX;
            }
            y = a[0];
            MX = (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (s ^ y) + (b[j & 3 ^ e] ^ z);
            z = a[n] += MX;
        } while (--rounds > 0);
        return a;
    }


    private static int[] toWords(byte[] input, boolean includeLength)
    {
        int[] temp;
        int n = (input.length & 3) == 0
            ? input.length >>> 2
            : (input.length >>> 2) + 1;

        if (includeLength)
        {
            temp = new int[n + 1];
            temp[n] = input.length;
        }
        else
        {
            temp = new int[n];
        }

        int ii = 0;
        for (int i = 0, length = input.length; i < length; i++)
        {
            ii = i >>> 2;
            // Little-endian: byte i lands at bits (i mod 4)·8 of word i/4, so bytes 01 02 give
            // 0x0201.
            temp[ii] = temp[ii] | (input[i] & 0xff) << ((i & 3) << 3);
        }
        return temp;
    }


    // Prepends a byte holding the padding length before packing into words
    private static int[] toPaddedWords(byte[] input)
    {
        byte[] bytes = new byte[input.length + 1];
        int ii = 0;
        int n = (bytes.length & 3) == 0
            ? bytes.length >>> 2
            : (bytes.length >>> 2) + 1;

        // For example, 5 input bytes make 6 with this byte, which need 2 words, so the byte is 8 -
        // 6 = 2; it is always 0 to 3.
        bytes[0] = (byte)(n * 4 - bytes.length);
        for (int i = 0; i < input.length; i++)
        {
            ii = i + 1;
            bytes[ii] = input[i];
        }
        int[] temp = new int[n];
        for (int i = 0, length = bytes.length; i < length; i++)
        {
            ii = i >>> 2;
            temp[ii] = temp[ii] | (bytes[i] & 0xff) << ((i & 3) << 3);
        }
        return temp;
    }


    private static byte[] toBytes(int[] input, boolean includeLength)
    {
        byte[] temp = new byte[input.length << 2];
        for (int i = 0; i < temp.length; ++i)
        {
            // Reverses the packing, four bytes per word, low byte first.
            temp[i] = (byte)(input[i >>> 2] >>> ((i & 3) << 3) & 0xff);
        }
        return temp;
    }

}
