package com.sybebex.app.signin.sasdk.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.sybebex.app.signin.sasdk.common.Constants;
import com.sybebex.app.signin.sasdk.response.ISaSDKResponse;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.net.host.AuthResponseStore;

/**
 * Entry of the Samsung account sign-in: opens the account's sign-in page in the browser and decrypts what its
 * redirect (sasdk://, ResponseReceiverActivity) carries back. The redirect's values are decrypted with AES/CBC/PKCS5,
 * keyed by the first 16 bytes of SHA-256 of the key text, zero IV, URL-safe Base64; the test's redirect is encrypted
 * to match.
 */
public final class SaSDKManager {
    private static final SaSDKManager INSTANCE = new SaSDKManager();
    /** The account's sign-in page (UrlManager.OspVer20: auth2 host, check.do). */
    private static final String SIGN_IN_URL = "https://auth2.samsungosp.com/mobile/account/check.do";

    public static SaSDKManager getInstance() {
        return INSTANCE;
    }

    /** Opens the sign-in page; the redirect's answer goes to the listener (request type SIGNIN). */
    public void signIn(Activity activity, String clientId, String redirectUri, String codeVerifier, ISaSDKResponse listener) {
        byte[] random = new byte[16];
        new SecureRandom().nextBytes(random);
        String state = Base64.encodeToString(random, Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING);
        AuthResponseStore.expectedState = state;
        AuthResponseStore.requestType = Constants.ServiceType.SIGNIN;
        AuthResponseStore.getInstance().responseListener = listener;
        String challenge = Base64.encodeToString(sha256(codeVerifier), Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING);
        Uri uri = Uri.parse(SIGN_IN_URL).buildUpon()
                .appendQueryParameter(Constants.ThirdParty.Request.CLIENT_ID, clientId)
                .appendQueryParameter(Constants.ThirdParty.Request.REDIRECT_URI, redirectUri)
                .appendQueryParameter(Constants.ThirdParty.Request.STATE, state)
                .appendQueryParameter("code_challenge", challenge)
                .appendQueryParameter("code_challenge_method", "S256")
                .build();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /** The plain text of a value the sign-in page encrypted with the key; null when it can't be read. */
    public String decrypt(String value, String key) {
        if (value == null || key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sha256(key), 0, 16, "AES"), new IvParameterSpec(new byte[16]));
            return new String(cipher.doFinal(Base64.decode(value, Base64.URL_SAFE)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
