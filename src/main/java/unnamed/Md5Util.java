/*
 * Computes an MD5 digest and returns it as a 32-character lowercase hex string. On any exception
 * it prints the stack trace and returns null.
 */
package unnamed;

public class Md5Util {
    public static final char HEX_DIGITS[] = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String md5(String string) {
        String str = null;
        try {
            // getBytes() uses the platform default charset. A null string throws inside the try
            // and yields null.
            str = md5Bytes(string.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public static String md5Bytes(byte[] bytes) {
        String str = null;
        try {
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(bytes);
            byte messageDigest[] = digest.digest();
            // Create Hex String
            char[] temp = new char[32];
            int k = 0;
            for (int i = 0; i < 16; i++) {
                byte byte0 = messageDigest[i];

                // The byte is promoted to a signed int, and the mask keeps only its high nibble.
                // Example: 0xA5 (-91) gives 'a' and then '5'.
                temp[k++] = HEX_DIGITS[byte0 >>> 4 & 0xf];
                temp[k++] = HEX_DIGITS[byte0 & 0xf];
            }
            str = new String(temp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
}
