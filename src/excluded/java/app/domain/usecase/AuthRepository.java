package app.domain.usecase;

import kotlin.coroutines.Continuation;

import auth.domain2.Credentials2;
import auth.domain2.LoginResponse;
import auth.domain2.SsoSignInConfiguration;

/**
 * Suspend-style repository; methods taking a continuation may suspend.
 */
public interface AuthRepository {

    /**
     * Returns the configuration or the suspension marker.
     */
    Object load(Continuation<? super SsoSignInConfiguration> continuation);

    Object save(Credentials2 request, Continuation<? super LoginResponse> continuation);

    /**
     * Synchronous: takes no continuation, so it never suspends.
     */
    Object current();

}
