/*
 * Declares one suspend-style lookup of a legacy auth state by key.
 */
package app.domain.usecase;

import kotlin.coroutines.Continuation;

import auth.domain2.LegacyAuthState;

public interface DeviceLookup {

    Object lookup(String key, Continuation<? super LegacyAuthState> continuation);

}
