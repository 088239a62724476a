/*
 * Converts bytes to uppercase hex and back, and makes random 16-byte seed keys restricted to
 * ASCII.
 */
package com.alibaba.sdk.android.ams.common.util;

import java.security.SecureRandom;
import java.util.Random;

public class HexUtil {

	public static String bytesToHexString(byte[] bArray) {
		StringBuffer sb = new StringBuffer(bArray.length);
		for (int i = 0; i < bArray.length; i++) {
			String sTemp = Integer.toHexString(0xFF & bArray[i]);
			// Pads single-digit values so each byte takes two characters, e.g. 0x0A becomes "0A".
			if (sTemp.length() < 2)
				sb.append(0);
			sb.append(sTemp.toUpperCase());
		}
		return sb.toString();
	}

	public static byte[] generateSeedKey() {
		Random Rand = new SecureRandom();
		// ascii 0x7F
		byte[] seedKey = new byte[16];
		Rand.nextBytes(seedKey);
		for (int i = 0; i < 16; i++) {
			// Clearing the top bit keeps every byte in 0-127, the ASCII range.
			seedKey[i] &= 0x7F;
		}
		return seedKey;
	}

	public static byte[] hexStringToByte(String hex) {
		int len = (hex.length() / 2);
		byte[] result = new byte[len];
		char[] hexChars = hex.toCharArray();
		for (int i = 0; i < len; i++) {
			int pos = i * 2;
			// Expects uppercase digits as bytesToHexString writes them; len rounds down, so an odd
			// last character is ignored.
			result[i] = (byte) ("0123456789ABCDEF".indexOf(hexChars[pos]) << 4 | "0123456789ABCDEF"
					.indexOf(hexChars[pos + 1]));
		}
		return result;
	}

}
