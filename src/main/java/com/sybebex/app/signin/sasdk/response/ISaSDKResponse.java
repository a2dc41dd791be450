package com.sybebex.app.signin.sasdk.response;

import android.os.Bundle;

/**
 * Receives the result of a Samsung account request: the bundle that ResponseReceiverActivity builds from the
 * sign-in page's redirect (auth_code, code_expires_in, api_server_url, auth_server_url, result).
 */
public interface ISaSDKResponse {
    void onResponseReceived(Bundle bundle);
}
