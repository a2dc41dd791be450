/*
 * Receives a redirect URI and checks its encrypted state parameter against
 * AuthResponseStore.expectedState. On a match, it builds a Bundle of response fields and hands it
 * to the listener held in the store, choosing the fields by AuthResponseStore.requestType. It then
 * always opens MainActivity and finishes, so it never stays on screen.
 */
package com.galdenix.residential.ui.bratelor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.sybebex.app.signin.sasdk.core.SaSDKManager;
import com.sybebex.app.signin.sasdk.response.ISaSDKResponse;
import com.galdenix.residential.ui.main.MainActivity;

import app.net.host.AuthResponseStore;

public class ResponseReceiverActivity extends Activity {
    private static final String LOGTAG = "[SA_SDK]RespRecActivity";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null) {
            Log.i(LOGTAG, "intent is null");
        }
        if (getIntent() == null || getIntent().getData() == null) {
            Log.i(LOGTAG, "uri is null");
        } else {
            Uri uri = getIntent().getData();
            AuthResponseStore authResponseStore = AuthResponseStore.getInstance();
            // The expected state is the decryption key for the incoming state, and the decrypted
            // state is in turn the key for the other encrypted fields.
            String state = SaSDKManager.getInstance().decrypt(uri.getQueryParameter("state"), AuthResponseStore.expectedState);
            String expectedState = AuthResponseStore.expectedState;
            // A null expectedState fails the check whatever the URI holds.
            boolean validState = expectedState != null && expectedState.equals(state);
            if (validState) {
                Log.i(LOGTAG, "Valid state");
                Bundle bundle = new Bundle();
                int requestType = AuthResponseStore.requestType;
                // Types 103 to 105 get the decrypted code and server URLs plus the plain expiry
                // and result; 106 to 108 get only result; any other type delivers an empty Bundle.
                if (requestType == 103 || requestType == 104 || requestType == 105) {
                    bundle.putString("auth_code", SaSDKManager.getInstance().decrypt(uri.getQueryParameter("code"), state));
                    bundle.putString("code_expires_in", uri.getQueryParameter("code_expires_in"));
                    bundle.putString("api_server_url", SaSDKManager.getInstance().decrypt(uri.getQueryParameter("api_server_url"), state));
                    bundle.putString("auth_server_url", SaSDKManager.getInstance().decrypt(uri.getQueryParameter("auth_server_url"), state));
                    bundle.putString("result", uri.getQueryParameter("result"));
                } else if (requestType == 106 || requestType == 107 || requestType == 108) {
                    bundle.putString("result", uri.getQueryParameter("result"));
                }
                // With no listener set, the bundle is dropped without a log.
                ISaSDKResponse listener = authResponseStore.responseListener;
                if (listener != null) {
                    listener.onResponseReceived(bundle);
                }
            } else {
                // The listener is not called when the state does not match.
                Log.i(LOGTAG, "Invalid state - " + state);
            }
        }
        // Reached on every path, including a null intent, a missing URI and a rejected state.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finish();
    }
}
