/*
 * Encrypts and decrypts UTF-8 text with AES in ECB mode with PKCS5 padding, and carries the
 * ciphertext as upper-case hex. Encryption runs through encryptWithKey, encryptBytes and toHex.
 * Decryption comes back through decryptWithKey, hexToBytes, decryptBytes and UTF-8 decoding. Both
 * byte methods build their key from a password string via createKey. encrypt and decrypt take the
 * same paths using the class's fixed key constant. Failures along these paths are printed and
 * returned as null rather than thrown.
 */
package com.obdenix.uubaoku.module.settingmanger.view;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private static final String AESKEY = "YOUR_AES_KEY";
    // Pads or truncates the password to 32 characters to form the AES key
    private static SecretKeySpec createKey(String password)  {
        byte[] data;
        String des = password;
        if (password == null) {
            des = "";
        }
        StringBuffer sb = new StringBuffer(32);
        sb.append(des);
        while (sb.length() < 32) {
            sb.append("0");
        }
        if (sb.length() > 32) {
            sb.setLength(32);
        }
        // Every character takes at least one UTF-8 byte, so the 32 characters give at least 32
        // bytes and the key always ends up exactly 32 bytes, an AES-256 key.
        try {
            data = sb.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            ThrowableExtension.printStackTrace(e);
            data = null;
        }
        // The character cut above does not bound the byte count: "中" plus 31 padding zeros encodes
        // to 34 bytes, and only the first 32 are kept.
        if (data != null && data.length > 32) {
            data = Arrays.copyOf(data, 32);
        }
        return new SecretKeySpec(data, "AES");
    }

    public static String encrypt(String content) {
        return encryptWithKey(content, AESKEY);
    }
    public static byte[] encryptBytes(byte[] bytes, String key)  {
        try {
            SecretKeySpec sKeySpec = createKey(key);
            // PKCS5 padding rounds up to whole 16-byte blocks and adds a full block when the input
            // is already aligned, so 5 bytes become 16 and 16 bytes become 32.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, sKeySpec);
            return cipher.doFinal(bytes);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return null;
        }
    }
    public static String encryptWithKey(String input, String keypassword)  {
        byte[] data;
        try {
            data = input.getBytes("UTF-8");
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            data = null;
        }
        byte[] encrypted = encryptBytes(data, keypassword);
        if (encrypted == null)
            return null;
        return AesCipher.toHex(encrypted);
    }

    public static String decrypt(String input)  {
        return decryptWithKey(input, AESKEY);
    }
    public static byte[] decryptBytes(byte[] bytes, String key)  {
        try {
            SecretKeySpec sKeySpec = createKey(key);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, sKeySpec);
            return cipher.doFinal(bytes);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return null;
        }
    }
    public static String decryptWithKey(String input, String keypassword)  {
        byte[] data;
        try {
            data = AesCipher.hexToBytes(input);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            data = null;
        }
        byte[] tempbyte = decryptBytes(data, keypassword);
        if (tempbyte == null)
            return null;
        String des = null;
        try {
            des = new String(tempbyte, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ThrowableExtension.printStackTrace(e);
        }

        return des;
    }
    public static String toHex(byte buf[]) {
        StringBuffer sb = new StringBuffer(buf.length * 2);
        for (int i = 0; i < buf.length; i++) {
            // Masking with 0xFF stops sign extension, so byte -1 gives "ff" instead of "ffffffff".
            // A single digit such as 10 ("a") gets a leading zero to make "0a".
            String m = Integer.toHexString(buf[i] & 0xFF);
            if (m.length() == 1) {
                sb.append('0');
            }
            sb.append(m);
        }
        return sb.toString().toUpperCase();
    }
    private static byte[] hexToBytes(String string) {
        // Null or one-character input gives an empty array. An odd length drops the last
        // character, so "ABC" yields the single byte 0xAB.
        if (string == null || string.length() < 2) {
            return new byte[0];
        }
        string = string.toLowerCase();

        int length = string.length() / 2;

        byte[] bytes = new byte[length];

        for (int i = 0; i < length; i++) {
            int offsetIndex = 2 * i;
            // A non-hex pair makes parseInt throw, and decryptWithKey catches it and passes null
            // on.
            bytes[i] = (byte) (Integer.parseInt(string.substring(offsetIndex,offsetIndex+2),16)&0xff);
        }

        return bytes;
    }

}
