package accesstoken.persistence;

import app.auth.RefreshTokenInput;
import app.auth.RefreshTokenOutput;

import kotlin.coroutines.Continuation;

/**
 * Suspending refresh call: returns the result or a suspension marker and resumes the continuation
 * later.
 */
public interface TokenRefresher {
    Object refreshToken(
            String accessToken,
            String refreshToken,
            RefreshTokenInput input,
            Continuation<? super RefreshTokenOutput> continuation
    );
}
