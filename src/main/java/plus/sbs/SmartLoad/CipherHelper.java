/*
 * Encrypts requests and decrypts replies for the server exchange. encrypt prepends a fresh 16-byte
 * random IV to the AES output, so a 5-byte text pads to 16 bytes and yields 32 bytes, 44 Base64
 * characters; decrypt splits that same layout back apart. encode is plain Base64 with no cipher.
 */
package plus.sbs.SmartLoad;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The server protocol's cipher: AES/CBC/PKCS5Padding with a fixed key, a random IV in front of the
 * cipher text, all in Base64.
 */
class CipherHelper {

    private static final byte[] KEY = "SbsPlusFlexiLoad".getBytes(StandardCharsets.UTF_8);

    private final SecretKeySpec keySpec = new SecretKeySpec(KEY, "AES");

    String encrypt(String plainText) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        // A new Cipher per call keeps no cipher state between calls.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    byte[] decrypt(String cipherText) throws Exception {
        byte[] in = Base64.decode(cipherText, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The first 16 bytes are the IV and the rest the cipher text; input shorter than 16 bytes
        // fails with an exception.
        cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(in, 0, 16));
        return cipher.doFinal(in, 16, in.length - 16);
    }

    static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
