package app.subscription.api;

import app.auth.RefreshTokenInput;
import app.auth.RefreshTokenResult;

import kotlin.coroutines.Continuation;

public interface SubscriptionStatusRepository {
    /**
     * Suspend function: takes a refresh token input and resumes with a RefreshTokenResult.
     */
    Object fetchStatus(RefreshTokenInput request, Continuation<? super RefreshTokenResult> continuation);
}
