/*
 * Turns text into a 32-character lower-case hex MD5 digest through one shared instance, for
 * request signatures and passwords; hashing the UTF-8 bytes makes equal text give equal output.
 */
package com.tortalio.data;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests for request signatures and passwords.
 */
public class Md5Algorithm {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private static Md5Algorithm mMd5Algorithm;

    private Md5Algorithm() {
    }

    /**
     * Created on first call; the instance has no fields, so every signSP call stands alone with
     * its own MessageDigest.
     */
    public static Md5Algorithm getInstance() {
        if (mMd5Algorithm == null) {
            mMd5Algorithm = new Md5Algorithm();
        }
        return mMd5Algorithm;
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of content, 32 characters.
     */
    public String signSP(String content) {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform has MD5.
            throw new IllegalStateException(e);
        }
        byte[] digest = md5.digest(content.getBytes(Charset.forName("UTF-8")));
        char[] hex = new char[digest.length * 2];
        for (int i = 0; i < digest.length; i++) {
            // Each byte gives two digits, high nibble first; the 0x0f mask drops sign extension,
            // e.g. byte -1 shifts to -1, masks to 15 and gives "ff".
            hex[i * 2] = HEX_DIGITS[(digest[i] >> 4) & 0x0f];
            hex[i * 2 + 1] = HEX_DIGITS[digest[i] & 0x0f];
        }
        return new String(hex);
    }
}
