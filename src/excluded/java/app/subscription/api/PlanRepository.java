/*
 * Exposes one suspending call to Java, which sends a refresh-token request and completes through
 * the continuation.
 */
package app.subscription.api;

import kotlin.coroutines.Continuation;

import app.auth.SsoRefreshTokenRequest;
import app.auth.SsoRefreshTokenResponse;

public interface PlanRepository {
    Object submitRequest(String scope, String state, SsoRefreshTokenRequest redirectUri, Continuation<? super SsoRefreshTokenResponse> continuation);
}
