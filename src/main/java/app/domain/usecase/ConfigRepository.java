/*
 * Declares one suspend-style call that submits an email-and-password login request and yields its
 * login result through the continuation.
 */
package app.domain.usecase;

import kotlin.coroutines.Continuation;

import auth.domain2.LoginWithEmailAndPasswordResult;
import auth.domain2.LoginWithEmailAndPasswordRequestDomainModel;

public interface ConfigRepository {

    Object submit(LoginWithEmailAndPasswordRequestDomainModel loginWithEmailRequest, Continuation<? super LoginWithEmailAndPasswordResult> continuation);

}
