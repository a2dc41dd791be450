/*
 * Declares suspend-style loading of an SSO sign-in configuration and saving of credentials for a
 * login response, plus a parameterless current().
 */
package app.domain.usecase;

import kotlin.coroutines.Continuation;

import auth.domain2.Credentials2;
import auth.domain2.LoginResponseDomainModel;
import auth.domain2.SsoSignInConfigurationDomainModel;

public interface AuthRepository {

    Object load(Continuation<? super SsoSignInConfigurationDomainModel> continuation);

    Object save(Credentials2 request, Continuation<? super LoginResponseDomainModel> continuation);

    Object current();

}
