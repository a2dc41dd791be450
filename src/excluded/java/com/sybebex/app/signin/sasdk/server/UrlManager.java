/*
 * Builds HTTPS URLs for an account sign-in service. Auth2 returns a fixed domain-request URL and
 * an entry-point URL on the IDM server named by MetaManager. ChromeUrl has one builder per browser
 * page: sign in, sign up, partner sign up, sign out, profile, change password and confirm
 * password. Each builder fills a SvcParamVO with client, device and request values, encrypts it
 * with Encryption using a MetaManager value, adds it with the locale as a query string, and hands
 * the result to getRequestUrl. getRequestUrl forces an https scheme and adds a stg- host prefix
 * when Constants.IS_STAGING is set.
 */
package com.sybebex.app.signin.sasdk.server;

import android.content.Context;
import android.util.Log;

import com.sybebex.app.signin.sasdk.common.Constants;
import com.sybebex.app.signin.sasdk.common.Encryption;
import com.sybebex.app.signin.sasdk.common.MetaManager;
import com.sybebex.app.signin.sasdk.common.Util;

public class UrlManager {

    private static final String TAG = "[SA_SDK]UrlManager";
    public static final String HTTP_PROTOCOL = "http://";
    public static final String HTTPS_PROTOCOL = "https://";
    public static final String SA_SDK_PROTOCOL = "sasdk://";
    /**
     * Read once when the class loads and shared by every ChromeUrl builder; Auth2 instead calls
     * MetaManager.getInstance() on each call.
     */
    private static MetaManager myMetaManager = MetaManager.getInstance();

    public static class OspVer20 {
        /**
         * Placed directly before the host, so a base of api.example.com becomes
         * stg-api.example.com in staging mode.
         */
        private static final String PREFIX_STG = "stg-";

        private OspVer20() {
        }

        private static String getRequestUrl(String baseUrl, String path) {
            String resultUrl = "";

            if (baseUrl.contains("https://")) {
                baseUrl = baseUrl.substring(baseUrl.indexOf("https://") + "https://".length());
            }
            resultUrl += "https://";

            // A compile-time flag in Constants, so one build always produces either staging or
            // live hosts, never a mix.
            if (Constants.IS_STAGING) {
                resultUrl += PREFIX_STG;
                Log.i(TAG,
                        "xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx Staging Mode xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");
            }

            resultUrl += baseUrl;
            // The path is appended with no separator, so it must begin with / or ?. The ChromeUrl
            // builders pass a ?locale=...&svcParam=... string, or an empty string after a failed
            // encryption.
            resultUrl += path;

            // The debug log holds the full result, including the encrypted svcParam.
            Log.d(TAG, "SaAuthManager::getRequestURL _BaseURL : " + baseUrl + " _Path : " + path
                    + " RequestUrl : " + resultUrl);
            return resultUrl;
        }

        public static class Auth2 {
            private static final String URL = "auth2.samsungosp.com";
            private static final String PATH_REQUEST_DOMAIN = "/v2/license/open/whoareyou";
            private static final String PATH_GET_ENTRY_POINT = "/accounts/ANDROIDSDK/getEntryPoint";

            private Auth2() {
            }

            /**
             * Built by plain concatenation instead of getRequestUrl, so staging mode never adds
             * the stg- prefix to this URL.
             */
            public static String getUrlForRequestDomain() {
                return HTTPS_PROTOCOL + URL + PATH_REQUEST_DOMAIN;
            }

            /**
             * Goes through getRequestUrl, so the host comes from the IDM server URL in MetaManager
             * and gets the staging prefix when that mode is set.
             */
            public static String getUrlForRequestEntryPointOfIdm() {
                return getRequestUrl(MetaManager.getInstance().getIdmServerUrl(), PATH_GET_ENTRY_POINT);
            }
        }

        /**
         * The separator constants form queries of the shape ?locale=L&svcParam=P, the same in
         * every builder below.
         */
        public static class ChromeUrl {
            private static final String SHA256 = "S256";
            private static final String PARAMETER_QUESTION = "?";
            private static final String PARAMETER_EQUAL = "=";
            private static final String PARAMETER_AND = "&";
            private static final String URL = "/mobile/account/check.do";
            private static final String MY_PROFILE_URL = "/mobile/myprofile/myinfo/myInfo.do";

            private ChromeUrl() {
            }

            /**
             * Carries the fullest parameter set of the sign-in flow, including the login id and
             * the client-connect flag, and targets the sign-in base URL.
             */
            public static String getUrlForSignIn(Context context, String clientId,
                    String clientRedirectUri, String state, String replaceableClientId,
                    String replaceableDevicePhysicalAddressText, String svcIptLgnId, String scope,
                    String codeChallenge, String clientConnectYN, String deviceInfo) {
                // A new value object on each call, so calls share no parameter state.
                SvcParamVO paramVo = new SvcParamVO();
                paramVo.setCountryCode(Util.getCountryCode(context));
                paramVo.setClientId(clientId);
                paramVo.setReplaceableClientId(replaceableClientId);
                paramVo.setReplaceableDevicePhysicalAddressText(replaceableDevicePhysicalAddressText);
                paramVo.setState(state);
                paramVo.setScope(scope);
                paramVo.setDeviceType("APP");
                // Model, unique id, physical address, OS version and competitor flag come from
                // Util, not from the caller.
                paramVo.setDeviceModelID(Util.getBuildModel());
                paramVo.setDeviceUniqueID(Util.getBuildSerial());
                paramVo.setDevicePhysicalAddressText(Util.getDevicePhysicalAddress());
                paramVo.setDeviceOSVersion(Util.getDeviceOSVersion());
                paramVo.setCompetitorDeviceYNFlag(Util.isCompetitorDevice());
                paramVo.setSvcIptLgnID(svcIptLgnId);
                paramVo.setredirect_uri(clientRedirectUri);
                // Both response-encryption values are fixed, and every builder in ChromeUrl sets
                // them the same way.
                paramVo.setResponseEncryptionYNFlag("Y");
                paramVo.setResponseEncryptionType("1");
                // S256 declares that codeChallenge is the SHA-256 form of the caller's verifier,
                // as in OAuth PKCE. The caller must pass the challenge already computed.
                paramVo.setcode_challenge(codeChallenge);
                paramVo.setcode_challenge_method(SHA256);
                paramVo.setReplaceableClientConnectYN(clientConnectYN);
                // Joined with a pipe: manufacturer M and caller text D give M|D.
                paramVo.setDeviceInfo(Util.getManufacturer() + "|" + deviceInfo);

                // Stays empty if encryption throws. The URL then falls back to the bare base URL
                // with no locale or svcParam.
                String parameter = "";
                try {
                    // Neither part is URL-encoded here, so the Encryption output goes into the
                    // query exactly as it is returned.
                    parameter = PARAMETER_QUESTION
                            + "locale" + PARAMETER_EQUAL + Util.getLocale()
                            + PARAMETER_AND
                            + "svcParam" + PARAMETER_EQUAL + Encryption
                                    .encrypt(paramVo, myMetaManager.getPbeKySpcItersValue());
                } catch (Exception e) {
                    // The exception is only logged; the caller still gets a URL and sees no
                    // exception.
                    Log.i(TAG, "Exception during encryption - " + e);
                }
                return getRequestUrl(myMetaManager.getSignInUrl(), parameter);
            }

            /**
             * Same steps as sign in, without a login id or client-connect flag, and on the sign-up
             * base URL.
             */
            public static String getUrlForSignUp(Context context, String clientId,
                    String replaceableClientId, String replaceableDevicePhysicalAddressText,
                    String redirectUri, String state, String scope, String codeChallenge,
                    String deviceInfo) {
                SvcParamVO paramVo = new SvcParamVO();
                paramVo.setCountryCode(Util.getCountryCode(context));
                paramVo.setClientId(clientId);
                paramVo.setReplaceableClientId(replaceableClientId);
                paramVo.setReplaceableDevicePhysicalAddressText(replaceableDevicePhysicalAddressText);
                paramVo.setState(state);
                paramVo.setScope(scope);
                paramVo.setDeviceType("APP");
                paramVo.setDeviceModelID(Util.getBuildModel());
                paramVo.setDeviceUniqueID(Util.getBuildSerial());
                paramVo.setDevicePhysicalAddressText(Util.getDevicePhysicalAddress());
                paramVo.setDeviceOSVersion(Util.getDeviceOSVersion());
                paramVo.setCompetitorDeviceYNFlag(Util.isCompetitorDevice());
                paramVo.setredirect_uri(redirectUri);
                paramVo.setResponseEncryptionYNFlag("Y");
                paramVo.setResponseEncryptionType("1");
                paramVo.setcode_challenge(codeChallenge);
                paramVo.setcode_challenge_method(SHA256);
                paramVo.setDeviceInfo(Util.getManufacturer() + "|" + deviceInfo);


                String parameter = "";
                try {
                    parameter = PARAMETER_QUESTION
                            + "locale" + PARAMETER_EQUAL + Util.getLocale()
                            + PARAMETER_AND
                            + "svcParam" + PARAMETER_EQUAL + Encryption
                                    .encrypt(paramVo, myMetaManager.getPbeKySpcItersValue());
                } catch (Exception e) {
                    Log.i(TAG, "Exception during encryption - " + e);
                }

                return getRequestUrl(myMetaManager.getSignUpUrl(), parameter);
            }

            /**
             * A sign-up URL that also carries the login id, birth date, first name and last name.
             * These sit only inside the encrypted svcParam and never appear as plain query text.
             */
            public static String getUrlForSignUpWithPartnerAccount(Context context, String clientId,
                    String redirectUri, String state, String replaceableClientId,
                    String replaceableDevicePhysicalAddressText, String svcIptLgnID, String dob,
                    String firstName, String lastName, String scope, String codeChallenge,
                    String deviceInfo) {
                SvcParamVO paramVo = new SvcParamVO();
                paramVo.setCountryCode(Util.getCountryCode(context));
                paramVo.setClientId(clientId);
                paramVo.setReplaceableClientId(replaceableClientId);
                paramVo.setReplaceableDevicePhysicalAddressText(replaceableDevicePhysicalAddressText);
                paramVo.setState(state);
                paramVo.setScope(scope);
                paramVo.setDeviceType("APP");
                paramVo.setDeviceModelID(Util.getBuildModel());
                paramVo.setDeviceUniqueID(Util.getBuildSerial());
                paramVo.setDevicePhysicalAddressText(Util.getDevicePhysicalAddress());
                paramVo.setDeviceOSVersion(Util.getDeviceOSVersion());
                paramVo.setCompetitorDeviceYNFlag(Util.isCompetitorDevice());
                paramVo.setSvcIptLgnID(svcIptLgnID);
                paramVo.setBirthDate(dob);
                paramVo.setFirstName(firstName);
                paramVo.setLastName(lastName);
                paramVo.setredirect_uri(redirectUri);
                paramVo.setResponseEncryptionYNFlag("Y");
                paramVo.setResponseEncryptionType("1");
                paramVo.setcode_challenge(codeChallenge);
                paramVo.setcode_challenge_method(SHA256);
                paramVo.setDeviceInfo(Util.getManufacturer() + "|" + deviceInfo);


                String parameter = "";
                try {
                    parameter = PARAMETER_QUESTION
                            + "locale" + PARAMETER_EQUAL + Util.getLocale()
                            + PARAMETER_AND
                            + "svcParam" + PARAMETER_EQUAL + Encryption
                                    .encrypt(paramVo, myMetaManager.getPbeKySpcItersValue());
                } catch (Exception e) {
                    Log.i(TAG, "Exception during encryption - " + e);
                }

                // Uses the same sign-up base as getUrlForSignUp; only the encrypted contents
                // differ.
                return getRequestUrl(myMetaManager.getSignUpUrl(), parameter);
            }

            /**
             * The smallest parameter set: country, client id, state, redirect URI, response flags
             * and device info. It has no device ids, scope or code challenge.
             */
            public static String getUrlForSignOut(Context context, String clientId, String redirectUri, String state, String deviceInfo) {
                SvcParamVO svcParamVO = new SvcParamVO();
                svcParamVO.setCountryCode(Util.getCountryCode(context));
                svcParamVO.setClientId(clientId);
                svcParamVO.setState(state);
                svcParamVO.setredirect_uri(redirectUri);
                svcParamVO.setResponseEncryptionYNFlag("Y");
                svcParamVO.setResponseEncryptionType("1");
                svcParamVO.setDeviceInfo(Util.getManufacturer() + "|" + deviceInfo);

                String parameter = "";
                try {
                    parameter = PARAMETER_QUESTION
                            + "locale" + PARAMETER_EQUAL + Util.getLocale()
                            + PARAMETER_AND
                            + "svcParam" + PARAMETER_EQUAL + Encryption
                                    .encrypt(svcParamVO, myMetaManager.getPbeKySpcItersValue());
                } catch (Exception e) {
                    Log.i(TAG, "Exception during encryption - " + e);
                }

                // The sign-out base URL comes from MetaManager like the others, so the staging
                // prefix applies here too.
                return getRequestUrl(myMetaManager.getSignOutUrl(), parameter);
            }

            /**
             * Same fields as sign out, but on the sign-in base URL, so it differs from
             * getUrlForSignIn only in the smaller encrypted parameter set.
             */
            public static String getUrlForUserProfileData(Context context, String clientId, String redirectUri, String state, String deviceInfo) {
                SvcParamVO svcParamVO = new SvcParamVO();
                svcParamVO.setCountryCode(Util.getCountryCode(context));
                svcParamVO.setClientId(clientId);
                svcParamVO.setState(state);
                svcParamVO.setredirect_uri(redirectUri);
                svcParamVO.setResponseEncryptionYNFlag("Y");
                svcParamVO.setResponseEncryptionType("1");
                svcParamVO.setDeviceInfo(Util.getManufacturer() + "|" + deviceInfo);

                String parameter = "";
                try {
                    parameter = PARAMETER_QUESTION
                            + "locale" + PARAMETER_EQUAL + Util.getLocale()
                            + PARAMETER_AND
                            + "svcParam" + PARAMETER_EQUAL + Encryption
                                    .encrypt(svcParamVO, myMetaManager.getPbeKySpcItersValue());
                } catch (Exception e) {
                    Log.i(TAG, "Exception during encryption - " + e);
                }

                return getRequestUrl(myMetaManager.getSignInUrl(), parameter);
            }

            /**
             * Same fields as sign out; only the base URL, from getChangePasswordUrl, differs.
             */
            public static String getUrlForChangePassword(Context context, String clientId,
                    String redirectUri, String state, String deviceInfo) {
                SvcParamVO svcParamVO = new SvcParamVO();
                svcParamVO.setCountryCode(Util.getCountryCode(context));
                svcParamVO.setClientId(clientId);
                svcParamVO.setState(state);
                svcParamVO.setredirect_uri(redirectUri);
                svcParamVO.setResponseEncryptionYNFlag("Y");
                svcParamVO.setResponseEncryptionType("1");
                svcParamVO.setDeviceInfo(Util.getManufacturer() + "|" + deviceInfo);

                String parameter = "";
                try {
                    parameter = PARAMETER_QUESTION
                            + "locale" + PARAMETER_EQUAL + Util.getLocale()
                            + PARAMETER_AND
                            + "svcParam" + PARAMETER_EQUAL + Encryption
                                    .encrypt(svcParamVO, myMetaManager.getPbeKySpcItersValue());
                } catch (Exception e) {
                    Log.i(TAG, "Exception during encryption - " + e);
                }
                return getRequestUrl(myMetaManager.getChangePasswordUrl(), parameter);
            }

            /**
             * Same fields as sign out and change password; the base URL comes from
             * getConfirmPasswordUrl.
             */
            public static String getUrlForConfirmPassword(Context context, String clientId,
                    String redirectUri, String state, String deviceInfo) {
                SvcParamVO svcParamVO = new SvcParamVO();
                svcParamVO.setCountryCode(Util.getCountryCode(context));
                svcParamVO.setClientId(clientId);
                svcParamVO.setState(state);
                svcParamVO.setredirect_uri(redirectUri);
                svcParamVO.setResponseEncryptionYNFlag("Y");
                svcParamVO.setResponseEncryptionType("1");
                svcParamVO.setDeviceInfo(Util.getManufacturer() + "|" + deviceInfo);

                String parameter = "";
                try {
                    parameter = PARAMETER_QUESTION
                            + "locale" + PARAMETER_EQUAL + Util.getLocale()
                            + PARAMETER_AND
                            + "svcParam" + PARAMETER_EQUAL + Encryption
                                    .encrypt(svcParamVO, myMetaManager.getPbeKySpcItersValue());
                } catch (Exception e) {
                    Log.i(TAG, "Exception during encryption - " + e);
                }
                // If encryption failed above, this returns just the confirm-password base URL with
                // the https scheme and any staging prefix.
                return getRequestUrl(myMetaManager.getConfirmPasswordUrl(), parameter);
            }
        }
    }
}
