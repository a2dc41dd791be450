/*
 * Builds an encrypted, URL-encoded request payload and decrypts the matching form. encrypt
 * serializes a SvcParamVO to JSON with Jackson and derives a 16-byte AES key from MetaManager's
 * chkDoNum through SHA-256 and PBKDF2. It encrypts the JSON with AES/CBC under a random IV, wraps
 * the key with the RSA public key from MetaManager, and packs the four values into FormParams.
 * getDecryptParams reverses the key wrapping and AES steps given the RSA private key.
 * generateCodeChallenge separately turns a code verifier into a URL-safe SHA-256 challenge.
 */
package com.sybebex.app.signin.sasdk.common;

import android.util.Base64;
import android.util.Log;

import app.modules.HexCodec;

import com.sybebex.app.signin.sasdk.server.SvcParamVO;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import devices.CoroutineHelper;

import org.apache.commons.codec.DecoderException;
import org.codehaus.jackson.map.ObjectMapper;

import app.digest.DigestAlgorithm;

import vl1.Pbkdf2Generator;

import bytes.ByteBlock;

import zl1.FormParams;

public class Encryption {
    /**
     * Reassigned from MetaManager.getInstance() on every encrypt call; no other method reads it.
     */
    private static MetaManager mMetaManager;
    private static final String TAG = "[SA_SDK]Encryption";

    public static String encrypt(SvcParamVO svcParamVO, String str) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        PublicKey publicKey;
        // The str argument becomes the PBKDF2 iteration count. A non-numeric value throws
        // NumberFormatException, and "0" is rejected inside pbkdf2.
        int parseInt = Integer.parseInt(str);
        mMetaManager = MetaManager.getInstance();
        String chkDoNum = mMetaManager.getChkDoNum();
        String pkiPublicKey = mMetaManager.getPkiPublicKey();
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        // Flag 2 is Base64.NO_WRAP; the stored key must be Base64 of an X.509-encoded RSA public
        // key or generatePublic throws.
        byte[] decode = Base64.decode(pkiPublicKey, 2);
        publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(decode));
        String writeValueAsString = new ObjectMapper().writeValueAsString(svcParamVO);
        // A 16-byte key makes the AES cipher below AES-128.
        byte[] key = getKey(chkDoNum, parseInt, 16);
        String encryptedKey = getEncryptedKey(key, publicKey);
        // bArr is all zeros here; getEncryptedValue fills it with the random IV, so the hex
        // encoding below has to run after that call.
        byte[] bArr = new byte[16];
        String encryptedValue = getEncryptedValue(key, bArr, writeValueAsString);
        // hex-encode the IV
        char[] hexDigits = HexCodec.HEX_DIGITS;
        char[] ivChars = new char[32];
        int pos = 0;
        // Each IV byte becomes two characters, high nibble first: byte 0x3A maps to hexDigits[3]
        // then hexDigits[10], so 16 bytes give 32 characters.
        for (int i = 0; i < 16; i++) {
            int next = pos + 1;
            ivChars[pos] = hexDigits[(bArr[i] & 0xf0) >>> 4];
            pos = next + 1;
            ivChars[next] = hexDigits[bArr[i] & 0xf];
        }
        String ivHex = new String(ivChars);
        FormParams params = new FormParams();
        params.put("chkDoNum", chkDoNum);
        params.put("svcEncParam", encryptedValue);
        params.put("svcEncKY", encryptedKey);
        params.put("svcEncIV", ivHex);
        // The form string is turned into bytes with the platform default charset, Base64-encoded
        // without line breaks, then URL-encoded so that '+', '/' and '=' survive in a query or
        // body.
        byte[] encoded = Base64.encode(params.toString().getBytes(), 2);
        return URLEncoder.encode(new String(encoded, "UTF-8"), "UTF-8");
    }

    /**
     * The PBKDF2 password is the Base64 text of SHA-256(password), and the salt is 16 fresh random
     * bytes, so each call yields a different key even for the same password.
     */
    private static byte[] getKey(String password, int iterations, int keyLength) {
        String hashData = hashData(password, "SHA-256");
        SecureRandom secureRandom = new SecureRandom();
        byte[] bArr = new byte[16];
        secureRandom.nextBytes(bArr);
        return pbkdf2(hashData.toCharArray(), bArr, iterations, keyLength);
    }

    /**
     * Returns null on any failure, such as an unknown algorithm name; getKey would then throw
     * NullPointerException at toCharArray.
     */
    private static String hashData(String data, String algorithm) {
        String str;
        try {
            str = base64Encode(MessageDigest.getInstance(algorithm).digest(data.getBytes("UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
            str = null;
        }
        return str;
    }

    /**
     * Runs PBKDF2 with the generator's MAC keyed by the UTF-8 password bytes, producing ceil(dkLen
     * / macSize) blocks of output.
     */
    private static byte[] pbkdf2(char[] password, byte[] salt, int iterations, int dkLen) {
        Pbkdf2Generator pbkdf2Generator = new Pbkdf2Generator(new DigestAlgorithm());
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            CoroutineHelper.writeUtf8(password, byteArrayOutputStream);
        } catch (IOException unused) {
            throw new IllegalStateException("cannot encode string to byte array!");
        }
        pbkdf2Generator.password = byteArrayOutputStream.toByteArray();
        pbkdf2Generator.salt = salt;
        pbkdf2Generator.iterations = iterations;
        // keyBytes equals dkLen. With dkLen = 16 and macSize = 32, blockCount = (16 + 31) / 32 =
        // 1, so derived holds 32 bytes and the result is built from derived and keyBytes.
        int keyBytes = dkLen * 8 / 8;
        int macSize = pbkdf2Generator.mac.macSize;
        int blockCount = (keyBytes + macSize - 1) / macSize;
        byte[] counter = new byte[4];
        byte[] derived = new byte[blockCount * macSize];
        // each block: U1 = MAC(salt || counter), then XOR of the chained MAC outputs
        for (int block = 1; block <= blockCount; block++) {
            // The block index is appended as a 4-byte big-endian counter, so block 1 is 00 00 00
            // 01.
            counter[0] = (byte) (block >>> 24);
            counter[1] = (byte) (block >>> 16);
            counter[2] = (byte) (block >>> 8);
            counter[3] = (byte) block;
            byte[] passwordBytes = pbkdf2Generator.password;
            byte[] saltBytes = pbkdf2Generator.salt;
            int count = pbkdf2Generator.iterations;
            int offset = (block - 1) * macSize;
            int size = pbkdf2Generator.mac.macSize;
            byte[] state = new byte[size];
            ByteBlock keyParam = new ByteBlock(passwordBytes);
            pbkdf2Generator.mac.init(keyParam);
            if (saltBytes != null) {
                pbkdf2Generator.mac.update(saltBytes, saltBytes.length);
            }
            pbkdf2Generator.mac.update(counter, 4);
            pbkdf2Generator.mac.doFinal(state);
            // derived starts as U1 for this block, and each later round XORs the next chained MAC
            // output into the same slice.
            System.arraycopy(state, 0, derived, offset, size);
            // A count of 0 throws, but only after the first block's MAC has already been computed.
            if (count == 0) {
                throw new IllegalArgumentException("iteration count must be at least 1.");
            }
            // state is overwritten in place, so each round MACs the previous round's output; count
            // rounds in total, including U1.
            for (int round = 1; round < count; round++) {
                pbkdf2Generator.mac.init(keyParam);
                pbkdf2Generator.mac.update(state, size);
                pbkdf2Generator.mac.doFinal(state);
                for (int j = 0; j != size; j++) {
                    derived[offset + j] ^= state[j];
                }
            }
        }
        return new ByteBlock(derived, keyBytes).data;
    }

    private static String base64Encode(byte[] str) {
        return new String(Base64.encode(str, 2));
    }

    /**
     * Hashes the verifier with SHA-256, Base64-encodes it, drops '=' and maps '+' to '-' and '/'
     * to '_'. A 32-byte digest gives 44 Base64 characters, one of them padding, so 43 remain.
     * Returns null (and logs it) on failure.
     */
    public static String generateCodeChallenge(String codeVerifier) {
        String str;
        try {
            str = base64Encode(MessageDigest.getInstance("SHA-256").digest(codeVerifier.getBytes("UTF-8"))).replaceAll("=", "").replaceAll("\\+", "-").replaceAll("/", "_");
        } catch (Exception e) {
            e.printStackTrace();
            str = null;
        }
        Log.d(TAG, "code_challenge : " + str);
        return str;
    }

    private static String getEncryptedKey(byte[] key, PublicKey publicKey) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // Mode 1 is Cipher.ENCRYPT_MODE. The AES key is Base64-encoded before RSA encryption (16
        // bytes become 24 characters), so the decrypt side must Base64-decode after RSA
        // decryption.
        cipher.init(1, publicKey);
        return new String(Base64.encode(cipher.doFinal(Base64.encode(key, 2)), 2), "UTF-8");
    }

    private static String getEncryptedValue(byte[] key, byte[] iv, String data) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Writes the random IV into the caller's array, which is how encrypt learns the IV it
        // sends.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(1, new SecretKeySpec(key, 0, key.length, "AES"), new IvParameterSpec(iv));
        // The plaintext uses the platform default charset, while getDecryptParams decodes the
        // plaintext as UTF-8.
        return new String(Base64.encode(cipher.doFinal(data.getBytes()), 2), "UTF-8");
    }

    public static String getDecryptParams(PrivateKey privateKey, String encryptedKey, String encryptedIV, String encryptedParam) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, DecoderException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // Mode 2 is Cipher.DECRYPT_MODE; the RSA result is the Base64 text of the AES key, which
        // is decoded again here.
        cipher.init(2, privateKey);
        byte[] decode = Base64.decode(new String(cipher.doFinal(Base64.decode(encryptedKey, 2)), "UTF-8"), 2);
        Cipher cipher2 = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The IV arrives as hex text; it must decode to 16 bytes or CBC initialization throws
        // InvalidAlgorithmParameterException.
        cipher2.init(2, new SecretKeySpec(decode, 0, decode.length, "AES"), new IvParameterSpec(HexCodec.decodeHex(encryptedIV.toCharArray())));
        return new String(cipher2.doFinal(Base64.decode(encryptedParam, 2)), "UTF-8");
    }
}
