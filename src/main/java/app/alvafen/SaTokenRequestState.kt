/*
 * Defines a closed set of token-request log entries, each a ReportLogEntry under one shared report
 * tag with its own message text. The three classes that carry fields write equals and hashCode
 * over those fields, so entries with equal values compare equal. The two objects are singletons
 * and compare by identity.
 */
package app.alvafen

import app.logging2.ReportLogEntry

sealed class SaTokenRequestState : ReportLogEntry() {
    override val reportTag: String = "Smart things"

    /**
     * The message is built once, at construction, so it always matches the withExpiredToken value
     * the entry was made with. The hash is 1 for true and 0 for false, which agrees with equals.
     */
    class RequestSamsungAccessToken(val withExpiredToken: Boolean) : SaTokenRequestState() {
        override val message: String =
            "Request Samsung Access Token:: withExpiredToken: $withExpiredToken"

        override fun toString(): String {
            return "RequestSamsungAccessToken(withExpiredToken=$withExpiredToken)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is RequestSamsungAccessToken) {
                return false
            }
            if (withExpiredToken != other.withExpiredToken) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return if (withExpiredToken) 1 else 0
        }
    }

    class SignInError(val errorCause: String, val errorMessage: String) : SaTokenRequestState() {
        override val message: String =
            "Sign in Error:: errorCause: $errorCause, errorMessage: $errorMessage"

        override fun toString(): String {
            return "SignInError(errorCause=$errorCause, errorMessage=$errorMessage)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is SignInError) {
                return false
            }
            if (errorCause != other.errorCause) {
                return false
            }
            if (errorMessage != other.errorMessage) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Combines the two field hashes with multiplier 31, so swapping errorCause and
            // errorMessage usually gives a different hash. Equal entries still hash the same,
            // because both fields take part in equals.
            return (errorCause.hashCode() * 31) + errorMessage.hashCode()
        }
    }

    class SignInWithExchangeToken(val hasSaToken: Boolean) : SaTokenRequestState() {
        override val message: String =
            "Sign in with exchange token:: Sign in using bratelor app, hasSaToken: $hasSaToken"

        override fun toString(): String {
            return "SignInWithExchangeToken(hasSaToken=$hasSaToken)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is SignInWithExchangeToken) {
                return false
            }
            if (hasSaToken != other.hasSaToken) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return if (hasSaToken) 1 else 0
        }
    }

    /**
     * Objects have no fields and no equals override, so each compares by identity, and its message
     * is fixed text.
     */
    object SaTokenRefreshFailure : SaTokenRequestState() {
        override val message: String = "SA Token error:: saToken refresh failure with Samsung Authentication"
    }

    object SignInWithSdk : SaTokenRequestState() {
        override val message: String = "Sign in with SDK:: Sign in with Samsung SDK, request SA token "
    }
}
