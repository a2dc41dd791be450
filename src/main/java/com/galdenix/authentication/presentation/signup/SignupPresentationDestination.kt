/*
 * Lists the navigation targets the signup flow can emit. Each subtype carries the values its
 * target needs, and the sealed base keeps a when over these destinations exhaustive.
 */
package com.galdenix.authentication.presentation.signup

import app.common.navigation.PresentationDestination

sealed class SignupPresentationDestination : PresentationDestination {
    object SignupEmptyPresentationDestination : SignupPresentationDestination()

    data class VerifyEmailPresentationDestination(
        val email: String,
        val password: String
    ) : SignupPresentationDestination()

    data class SignupWithEmailPasswordPresentationDestination(
        val userName: String,
        val profileAvatarId: String
    ) : SignupPresentationDestination()

    data class GlobalAuthSignInPrepopulatedPresentationDestination(
        val email: String
    ) : SignupPresentationDestination()

    /**
     * The password may be null here, while VerifyEmailPresentationDestination requires one.
     */
    data class SignInPrepopulatedPresentationDestination(
        val email: String,
        val password: String?
    ) : SignupPresentationDestination()
}
