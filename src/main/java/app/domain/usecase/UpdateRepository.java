/*
 * Declares one suspend-style call taking a global-auth login request and completing with Unit
 * rather than a data result.
 */
package app.domain.usecase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import auth.domain2.LoginWithGlobalAuthRequestDomainModel;

public interface UpdateRepository {

    Object update(LoginWithGlobalAuthRequestDomainModel loginWithGlobalAuthRequest, Continuation<? super Unit> continuation);

}
