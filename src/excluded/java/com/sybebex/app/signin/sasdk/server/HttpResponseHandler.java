/*
 * Copies values from JSON server responses into the shared MetaManager singleton. Callers get the
 * single handler through getInstance, then pass a raw response string to one of the two parse
 * methods. Each parse method wraps the string in a FormParams object, checks each expected key,
 * and writes only the keys that are present into MetaManager. One method handles the sign-in
 * entry-point URLs and key settings; the other handles the server base URLs.
 */
package com.sybebex.app.signin.sasdk.server;

import android.util.Log;

import com.sybebex.app.signin.sasdk.common.MetaManager;

import json.FormParams;

/**
 * The Class HttpResponseHandler.
 */
public class HttpResponseHandler {

    /** KEY OF STATE. */
    private static final String KEY_STATE = "state";

    /** KEY OF RESULT. */
    private static final String KEY_RESULT = "result";

    /** KEY OF ERROR. */
    private static final String KEY_ERROR = "error";

    /** KEY OF ERROR DESCRIPTION. */
    private static final String KEY_ERROR_DESCRIPTION = "error_description";

    /** KEY OF CODE */
    private static final String KEY_CODE = "code";

    /** Logging tag */
    private static final String TAG = "[SA-SDK]HttpRespHandler";

    /** HttpResponseHandler instance. */
    private static HttpResponseHandler mSaResponseHandler;

    /**
     * Instantiates a new http response handler.
     */
    private HttpResponseHandler() { }

    /**
     * Gets the single instance of HttpResponseHandler.
     * @return single instance of HttpResponseHandler
     */
    public static HttpResponseHandler getInstance() {

        // The first call creates the handler and stores it in the static field, and every later
        // call returns that same object.
        if (null == mSaResponseHandler) {
            mSaResponseHandler = new HttpResponseHandler();
        }
        return mSaResponseHandler;
    }

    /**
     * This method is used to parse json from IDM Server server.
     * 
     * @param jsonString the string to json
     */
    public void parseGetEntryPointOfIdmFromJSON(String jsonString) {

        // The whole raw response is logged before it is parsed, so every field in it appears in
        // the log at info level.
        Log.i(TAG, jsonString);
        FormParams jsonObject = new FormParams(jsonString);
        MetaManager data = MetaManager.getInstance();
        // Each key is copied only when it is present, so a response without a key leaves the value
        // MetaManager already held for it. For example, a response containing only signInURI
        // changes the sign-in URL and nothing else.
        if (jsonObject.has("signInURI")) {
            data.setSignInUrl(jsonObject.getString("signInURI"));
            Log.i(TAG, "signInURI : " + jsonObject.getString("signInURI"));
        }
        if (jsonObject.has("signUpURI")) {
            data.setSignUpUrl(jsonObject.getString("signUpURI"));
            Log.i(TAG, "signUpURI : " + jsonObject.getString("signUpURI"));
        }
        if (jsonObject.has("confirmPasswordURI")) {
            data.setConfirmPasswordUrl(jsonObject.getString("confirmPasswordURI"));
            Log.i(TAG, "confirmPasswordURI : " + jsonObject.getString("confirmPasswordURI"));
        }
        if (jsonObject.has("signOutURI")) {
            data.setSignOutUrl(jsonObject.getString("signOutURI"));
            Log.i(TAG, "signOutURI : " + jsonObject.getString("signOutURI"));
        }
        if (jsonObject.has("changePasswordURI")) {
            data.setChangePasswordUrl(jsonObject.getString("changePasswordURI"));
            Log.i(TAG, "changePasswordURI : " + jsonObject.getString("changePasswordURI"));
        }
        // chkDoNum is stored without its own log line, unlike the URL fields above.
        if (jsonObject.has("chkDoNum")) {
            data.setChkDoNum(jsonObject.getString("chkDoNum"));
        }
        // The public key and the iteration value are logged at debug level rather than info.
        if (jsonObject.has("pkiPublicKey")) {
            data.setPkiPublicKey(jsonObject.getString("pkiPublicKey"));
            Log.d(TAG, "pkiPublicKey : " + jsonObject.getString("pkiPublicKey"));
        }
        if (jsonObject.has("pbeKySpcIters")) {
            // The iteration value is passed on as the string read from JSON; no numeric conversion
            // happens here.
            data.setPbeKySpcItersValue(jsonObject.getString("pbeKySpcIters"));
            Log.d(TAG, "pbeKySpcIters : " + jsonObject.getString("pbeKySpcIters"));
        }

    }

    /**
     * This method is used to parse json from IDM Server server.
     * 
     * @param jsonString the string to json
     */
    public void parseWhoAreYouFromJSON(String jsonString) {
        // Applies the same presence rule to the three server base URLs, so a partial response
        // updates only the servers it names.
        FormParams jsonObject = new FormParams(jsonString);
        MetaManager data = MetaManager.getInstance();

        if (jsonObject.has("api_server_url")) {
            data.setApiServerUrl(jsonObject.getString("api_server_url"));
            Log.i(TAG, "api_server_url : " + jsonObject.getString("api_server_url"));
        }
        if (jsonObject.has("auth_server_url")) {
            data.setAuthServerUrl(jsonObject.getString("auth_server_url"));
            Log.i(TAG, "auth_server_url : " + jsonObject.getString("auth_server_url"));
        }
        if (jsonObject.has("idm_server_url")) {
            data.setIdmServerUrl(jsonObject.getString("idm_server_url"));
            Log.i(TAG, "idm_server_url : " + jsonObject.getString("idm_server_url"));
        }
    }

}
