/*
 * Supplies a function object that turns an Auth0 account into a WebAuthProvider login builder.
 */
package com.galdenix.authentication.di

import com.auth0.android.Auth0
import com.auth0.android.provider.WebAuthProvider

internal class ProvidesWebAuthProviderBuilderFunction : (Auth0) -> WebAuthProvider.Builder {
    override fun invoke(account: Auth0) = WebAuthProvider.login(account)
}
