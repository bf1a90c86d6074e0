/*
 * Implements the RC4 stream cipher with a key kept in the class as Base64 text. Because RC4 only
 * XORs data with a key-derived keystream, encrypt and decrypt both run crypt, and running it twice
 * with the same key restores the input.
 */
package com.tencent.android.tpush.stat.crypto;

import android.util.Base64;

public class  Rc4Cipher
{
  static byte[] getKey()
  {
    return Base64.decode("MDNhOTc2NTExZTJjYmUzYTdmMjY4MDhmYjdhZjNjMDU=", 0);
  }

  public static byte[] encrypt(byte[] data)
  {
    return crypt(data, getKey());
  }

  static byte[] crypt(byte[] data, byte[] key)
  {
    int[] sbox = new int[256];
    int[] k = new int[256];
    int len = key.length;
    // Keys of 1 to 256 bytes are accepted; k repeats the key across 256 slots, so a 16-byte key
    // appears 16 times.
    if ((len < 1) || (len > 256)) {
      throw new IllegalArgumentException("key must be between 1 and 256 bytes");
    }

    for (int i = 0; i < 256; i++) {
      sbox[i] = i;
      k[i] = key[(i % len)];
    }
    int j = 0;
    // Key scheduling: + binds before &, so j is (j + sbox[i] + k[i]) & 0xFF, which keeps j in
    // 0..255 even when k[i] holds a negative byte value.
    for (int i = 0; i < 256; i++) {
      j = j + sbox[i] + k[i] & 0xFF;
      int tmp = sbox[i];
      sbox[i] = sbox[j];
      sbox[j] = tmp;
    }

    byte[] r = new byte[data.length];

    int x = 0;
    int y = 0;
    // sbox is local, so each call restarts the keystream; the output has the input's length, and
    // empty data gives an empty array.
    for (int n = 0; n < data.length; n++) {
      x = x + 1 & 0xFF;
      y = sbox[x] + y & 0xFF;
      int tmp = sbox[x];
      sbox[x] = sbox[y];
      sbox[y] = tmp;
      int t = sbox[x] + sbox[y] & 0xFF;
      int kk = sbox[t];
      r[n] = (byte)(data[n] ^ kk);
    }
    return r;
  }

  public static byte[] decrypt(byte[] data) {
    return decrypt(data, getKey());
  }

  static byte[] decrypt(byte[] data, byte[] key) {
    return crypt(data, key);
  }
}
