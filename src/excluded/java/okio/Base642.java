/*
 * Builds a ByteString from the standard 64-character Base64 alphabet (A–Z, a–z, 0–9, '+', '/')
 * once, in the static initializer, and publishes that ByteString's byte array field as
 * BASE64_ALPHABET.
 */
package okio;

import okio.ByteString;

public final class Base642 {

    public static final byte[] BASE64_ALPHABET;

    static {
        ByteString.Companion companion =
                ByteString.Companion;

        String encoded = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        ByteString byteString = companion.b(encoded);
        BASE64_ALPHABET = byteString.b;
        // the URL-safe alphabet is built but not kept
        encoded = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
        companion.b(encoded);
    }
}
