/*
 * Supplies a function that turns an ActivityRoute into a WebAuthProvider.Builder; each call first
 * touches WebAuthProvider.INSTANCE, then returns a new function object.
 */
package com.galdenix.authentication.di;

import provider.Provider;

import kotlin.jvm.functions.Function1;

import route.ActivityRoute;

import webauth.WebAuthProvider;

public final class AuthenticationAuth0UiModule implements Provider {
    public static Function1<ActivityRoute, WebAuthProvider.Builder> providesWebAuthProviderBuilder() {
        // Forces initialization of the provider object.
        WebAuthProvider webAuthProvider = WebAuthProvider.INSTANCE;
        return new AuthenticationAuth0UiModule$providesWebAuthProviderBuilder$1();
    }
}
