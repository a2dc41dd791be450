/*
 * Declares account operations as Kotlin suspend-style calls: each result arrives through the
 * continuation, and the returned Object is either that result or the coroutine suspension marker.
 */
package app.domain.usecase;

import com.galdenix.authentication.data.model.exception.UnknownAuthenticationSupportDataException;
import com.galdenix.common.domain.exception.UnauthorizedAccessDomainException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.person.model2.CustomerDomainModel;
import auth.domain2.MagicLinkSignUpRequestDomainModel;
import auth.domain2.PasswordlessLoginDomainModel;

public interface AccountRepository {

    /**
     * Takes a magic-link sign-up request and yields a passwordless-login model; it also declares
     * the unknown-support-data exception for Java callers.
     */
    Object login(
        MagicLinkSignUpRequestDomainModel magicLinkSignUpRequest,
        Continuation<? super PasswordlessLoginDomainModel> continuation
    ) throws UnknownAuthenticationSupportDataException;

    Object removeDevice(String deviceId, Continuation<? super Unit> continuation);

    Object fetchProfile(String email, Continuation<? super PasswordlessLoginDomainModel> continuation);

    /**
     * Yields a customer model and is declared to throw the unauthorized-access exception.
     */
    Object fetchStatus(Continuation<? super CustomerDomainModel> continuation) throws UnauthorizedAccessDomainException;

}
