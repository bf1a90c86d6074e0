/*
 * Checks Rc4Cipher.crypt against a known RC4 vector and checks that encrypt and decrypt with the
 * built-in key round-trip a small JSON payload.
 */
package com.tencent.android.tpush.stat.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Rc4CipherTest {

	@Test
	public void cryptMatchesThePublishedVector() {
		// Key "Key", plaintext "Plaintext" gives BBF316E8D940AF0AD3.
		byte[] expected = new BigInteger("BBF316E8D940AF0AD3", 16).toByteArray();
		byte[] cipher = Rc4Cipher.crypt("Plaintext".getBytes(), "Key".getBytes());
		// 0xBB has its top bit set, so toByteArray() adds a leading zero sign byte (10 bytes), and
		// only the last 9 bytes are compared.
		assertArrayEquals(Arrays.copyOfRange(expected, expected.length - 9, expected.length), cipher);
	}

	@Test
	public void builtInKeyRoundTrips() {
		byte[] plain = "{\"uid\":42}".getBytes();
		byte[] cipher = Rc4Cipher.encrypt(plain);
		// The ciphertext must differ from the plaintext so that an encrypt that returns its input
		// unchanged cannot pass the round trip.
		assertFalse(Arrays.equals(plain, cipher));
		assertArrayEquals(plain, Rc4Cipher.decrypt(cipher));
	}
}
