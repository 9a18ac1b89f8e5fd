package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Encryptor {

    /** The password as it is sent: the SHA-256 of its bytes in the given charset, in hex. */
    public static String encrypt(String text, String charset) {
        try {
            // Charset.forName throws on an unknown charset name, and a null text throws a
            // NullPointerException.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(Charset.forName(charset)));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Two lower-case hex digits per byte, so the result is always 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected.
            throw new IllegalStateException(e);
        }
    }
}
