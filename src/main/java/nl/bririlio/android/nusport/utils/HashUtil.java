/*
 * Turns a string into a lowercase hexadecimal digest, SHA-1 over its UTF-8 bytes or MD5 over its
 * default-charset bytes, and returns an empty string when the digest cannot be made.
 */
package nl.bririlio.android.nusport.utils;

import android.annotation.SuppressLint;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {

    /**
     * lowercase hex sha1 hash of the UTF-8 bytes, or an empty string on failure
     */
    @SuppressLint("DefaultLocale")
    public static String sha1(final String stringToHash) {
        StringBuilder hash = new StringBuilder();
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            byte[] input = stringToHash.getBytes("UTF-8");
            sha1.update(input, 0, input.length);
            byte[] md_input = sha1.digest();
            for (byte aMd_input : md_input) {
                // %02X writes a byte as its unsigned value in two uppercase hex digits, e.g. byte
                // -1 gives FF and byte 10 gives 0A; the result is lowercased afterwards.
                hash.append(String.format("%02X", aMd_input));
            }

            return hash.toString().toLowerCase();

        } catch (Exception e) {
            // Catching every Exception also covers a null input, whose getBytes call throws, so
            // sha1 returns an empty string for it.
            return "";
        }

    }

    /**
     * lowercase hex md5 hash, or an empty string if MD5 is unavailable
     */
    public static String md5(final String stringToHash) {

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes without a charset uses the platform default, so for non-ASCII text the
            // bytes can differ from the UTF-8 bytes sha1 hashes.
            md.update(stringToHash.getBytes());

            byte byteData[] = md.digest();

            StringBuilder sb = new StringBuilder();
            for (byte aByteData : byteData) {
                // The 0xff mask turns the signed byte into 0 to 255, e.g. -1 becomes 255 and gives
                // ff; toHexString drops leading zeros, so 10 gives a, which the loop pads to 0a.
                String hex = Integer.toHexString(0xff & aByteData);
                while (hex.length() < 2)
                    hex = "0" + hex;
                sb.append(hex);
            }
            return sb.toString();

        } catch (NoSuchAlgorithmException e) {
            // Only NoSuchAlgorithmException is caught here, so a null input throws out of md5
            // instead of giving an empty string as sha1 does.
            return "";
        }
    }
}
