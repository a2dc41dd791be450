package auth.jwt

import android.text.TextUtils
import app.components.ComponentImpl
import app.dispatch2.ComponentContainer
import app.dispatch2.ComponentFactory
import app.dispatch2.RestrictedComponentContainer
import app.maps.ipc.BitmapDescriptorFactoryDelegate
import app.measurement.FlagSource
import app.measurement.FlagSources
import app.measurement.ValueSupplier
import app.platform.PlatformComponent
import app.router.ArgumentChecks
import app.router.FunctionValue
import app.router.InterpreterContext
import app.router.JsArray
import app.router.NumberValue
import app.router.UndefinedValue
import app.router.ValueBase
import auth.contract.TokenVerifier
import auth.options.VerifyOptions
import com.auth0.android.provider.AudClaimMismatchException
import com.auth0.android.provider.AudClaimMissingException
import com.auth0.android.provider.AuthTimeClaimMismatchException
import com.auth0.android.provider.AuthTimeClaimMissingException
import com.auth0.android.provider.AzpClaimMismatchException
import com.auth0.android.provider.AzpClaimMissingException
import com.auth0.android.provider.ExpClaimMissingException
import com.auth0.android.provider.IatClaimMissingException
import com.auth0.android.provider.IdTokenAlgorithmNotSupportedException
import com.auth0.android.provider.IdTokenExpiredException
import com.auth0.android.provider.IssClaimMismatchException
import com.auth0.android.provider.IssClaimMissingException
import com.auth0.android.provider.NonceClaimMismatchException
import com.auth0.android.provider.NonceClaimMissingException
import com.auth0.android.provider.OrgClaimMismatchException
import com.auth0.android.provider.OrgClaimMissingException
import com.auth0.android.provider.SignatureVerifierMissingException
import com.auth0.android.provider.SubClaimMissingException
import com.auth0.android.request.internal.Jwt
import com.google.android.gms.internal.measurement.l_2
import providers.FallbackProvider
import providers.NativeProvider
import providers.Provider
import java.util.Calendar

class IdTokenVerifier : ComponentFactory, ValueSupplier, TokenVerifier {

    /**
     * Verifies the given Id Token.
     *
     * @param token         an instance of a Jwt
     * @param verifyOptions the options to use when verifying
     * @throws [IdTokenAlgorithmNotSupportedException] if the algorithm requested is not the one expected
     * @throws [SignatureVerifierMissingException] if a signature verifier was not provided
     * @throws [AudClaimMissingException] if the `aud` claim is not present
     * @throws [AudClaimMismatchException] if the `aud` claim does not contain the expected value
     * @throws [IssClaimMissingException] if the `iss` claim is not present
     * @throws [IssClaimMismatchException] if the `iss` claim does not equal the expected issuer
     * @throws [AuthTimeClaimMissingException] if the maxAge parameter was set but the token doesn't have the `auth_time` claim.
     * @throws [AuthTimeClaimMismatchException] if the maxAge parameter was set but the token includes an `auth_time` that is too old.
     * @throws [com.auth0.android.provider.SubClaimMissingException] if the `sub` claim is not present
     * @throws [IatClaimMissingException] if the `iat` claim is not present
     * @throws [ExpClaimMissingException] if the `exp` claim is not present
     * @throws [IdTokenExpiredException] if the `exp` date has passed
     * @throws [OrgClaimMissingException] if the organization to verify was set but the token doesn't have the organization ID claim (`org_id`).
     * @throws [OrgClaimMismatchException] if the organization to verify was set but the token includes an organization ID claim (`org_id`) that is incorrect.
     */
    fun verifyClaims(token: Jwt, verifyOptions: VerifyOptions) {
        val signatureVerifier = verifyOptions.signatureVerifier ?: throw SignatureVerifierMissingException()
        val algorithm = token.algorithm
        // "none" is rejected in any letter case, even when the verifier lists it among its
        // supported algorithms.
        if (!signatureVerifier.supportedAlgorithms.contains(algorithm) || "none".equals(algorithm, ignoreCase = true)) {
            throw IdTokenAlgorithmNotSupportedException(algorithm, signatureVerifier.supportedAlgorithms)
        }
        // The signature is checked before any claim, so claims are only compared once
        // checkSignature has returned.
        signatureVerifier.checkSignature(token.parts)

        if (TextUtils.isEmpty(token.issuer)) {
            throw IssClaimMissingException()
        }
        // The issuer must match exactly, with case and any trailing characters counting.
        if (token.issuer != verifyOptions.issuer) {
            throw IssClaimMismatchException(verifyOptions.issuer, token.issuer)
        }
        if (TextUtils.isEmpty(token.subject)) {
            throw SubClaimMissingException()
        }
        val audience = token.audience
        if (audience.isEmpty()) {
            throw AudClaimMissingException()
        }
        // The token may list several audiences, and the expected one only has to be among them.
        if (!audience.contains(verifyOptions.audience)) {
            throw AudClaimMismatchException(verifyOptions.audience, token.audience)
        }

        // One Calendar is reused for both the expiry and the auth_time calculations, and each one
        // resets its time before adding offsets.
        val calendar = Calendar.getInstance()
        val now = verifyOptions.clock ?: calendar.time
        // Clock skew in seconds, 60 when not configured
        val clockSkew = verifyOptions.clockSkew ?: 60
        val expiresAt = token.expiresAt ?: throw ExpClaimMissingException()
        calendar.time = expiresAt
        // With exp = 1000 s and the default skew of 60, the token is accepted until 1060 s. Only a
        // now strictly after that throws, and the exception reports both values in seconds.
        calendar.add(Calendar.SECOND, clockSkew)
        val expiration = calendar.time
        if (now.after(expiration)) {
            throw IdTokenExpiredException(now.time / 1000, expiration.time / 1000)
        }
        // Only the presence of iat is required; its value is never compared.
        if (token.issuedAt == null) {
            throw IatClaimMissingException()
        }
        // The nonce is checked only when the options carry one. An empty nonce in the token counts
        // as missing, not as a mismatch.
        if (verifyOptions.nonce != null) {
            val nonce = token.nonce
            if (TextUtils.isEmpty(nonce)) {
                throw NonceClaimMissingException()
            }
            if (verifyOptions.nonce != nonce) {
                throw NonceClaimMismatchException(verifyOptions.nonce, nonce)
            }
        }
        if (verifyOptions.organization != null) {
            val organizationId = token.organizationId
            if (TextUtils.isEmpty(organizationId)) {
                throw OrgClaimMissingException()
            }
            if (verifyOptions.organization != organizationId) {
                throw OrgClaimMismatchException(verifyOptions.organization, organizationId)
            }
        }
        // azp is required only when the token has more than one audience, and it must then equal
        // the expected audience.
        if (audience.size > 1) {
            val authorizedParty = token.authorizedParty
            if (TextUtils.isEmpty(authorizedParty)) {
                throw AzpClaimMissingException()
            }
            if (verifyOptions.audience != authorizedParty) {
                throw AzpClaimMismatchException(verifyOptions.audience, authorizedParty)
            }
        }
        if (verifyOptions.maxAge != null) {
            val authenticationTime = token.authenticationTime ?: throw AuthTimeClaimMissingException()
            calendar.time = authenticationTime
            // The allowance is maxAge plus skew: auth_time = 1000 s, maxAge = 300 and skew = 60
            // give a latest accepted time of 1360 s.
            calendar.add(Calendar.SECOND, verifyOptions.maxAge!!)
            calendar.add(Calendar.SECOND, clockSkew)
            val latestAuthTime = calendar.time
            if (now.after(latestAuthTime)) {
                throw AuthTimeClaimMismatchException(now.time / 1000, latestAuthTime.time / 1000)
            }
        }
    }

    override fun get(): Any? {
        val source: FlagSource = FlagSources.active
        return l_2.c.x().D()
    }

    override fun create(container: ComponentContainer): Any {
        // This throws ClassCastException unless the container is a RestrictedComponentContainer.
        return ComponentImpl((container as RestrictedComponentContainer).get(PlatformComponent::class.java))
    }

    companion object {
        @JvmField
        var sharedCache: BitmapDescriptorFactoryDelegate? = null

        /**
         * INSTANCE, SHARED and DEFAULT are three distinct objects, so identity checks between them
         * fail.
         */
        @JvmField
        val INSTANCE = IdTokenVerifier()

        @JvmField
        val SHARED = IdTokenVerifier()

        @JvmField
        val DEFAULT = IdTokenVerifier()

        @JvmStatic
        fun createProvider(): Provider {
            return if (NativeProvider.current == null) {
                NativeProvider()
            } else {
                FallbackProvider()
            }
        }

        /**
         * Returns whether the class carries the `kotlin.Metadata` annotation.
         */
        @JvmStatic
        fun Class<*>.isKotlinClass(): Boolean {
            // The annotation is matched by class name, so no compile-time reference to
            // kotlin.Metadata is needed.
            return declaredAnnotations.any { annotation ->
                annotation.annotationClass.java.name == "kotlin.Metadata"
            }
        }

        /**
         * Indexes with no element are skipped, and the callback receives (element, index, array).
         * The first result equal to stopValue ends the scan without being stored. Kept entries are
         * the callback results, not the elements, placed at their original indexes, so the output
         * can have gaps.
         */
        @JvmStatic
        fun filterArray(
            array: JsArray,
            interpreter: InterpreterContext,
            callback: FunctionValue,
            stopValue: Boolean?,
            skipValue: Boolean?
        ): JsArray {
            val result = JsArray()
            for (index in array.indexIterator()) {
                if (!array.hasIndex(index)) continue
                val callbackResult = callback.call(
                    interpreter,
                    listOf(
                        array.get(index),
                        NumberValue(index.toDouble()),
                        array
                    )
                )
                when {
                    callbackResult.asBoolean() == stopValue -> break
                    skipValue == null || callbackResult.asBoolean() == skipValue ->
                        result.set(index, callbackResult)
                }
            }
            return result
        }

        @JvmStatic
        fun reduceArray(
            array: JsArray,
            interpreter: InterpreterContext,
            args: List<ValueBase>,
            toReduce: Boolean
        ): ValueBase {
            // Exactly one or two arguments are accepted: the callback and an optional initial
            // value.
            ArgumentChecks.requireAtLeast("reduce", 1, args)
            ArgumentChecks.requireAtMost("reduce", 2, args)
            val callback = interpreter.evaluate(args[0])
            if (callback !is FunctionValue) throw IllegalArgumentException("Callback should be a method")

            // An explicit undefined initial value is rejected. An empty array with no initial
            // value throws instead of returning anything.
            val initial = if (args.size == 2) {
                interpreter.evaluate(args[1]).also {
                    if (it is UndefinedValue) {
                        throw IllegalArgumentException("Failed to parse initial value")
                    }
                }
            } else if (array.length() == 0) {
                throw IllegalStateException("Empty array with no initial value error")
            } else null

            // Walks left to right when toReduce is set, otherwise right to left
            val (startIndex, endIndex, step) = if (toReduce) {
                Triple(0, array.length() - 1, 1)
            } else {
                Triple(array.length() - 1, 0, -1)
            }

            // Without an initial value, the first element in walk direction seeds the result and
            // the walk starts one step later. For [1,2,3] left to right, the callback runs for
            // indexes 1 and 2 only.
            var result = initial ?: array.get(startIndex)
            var currentIndex = if (initial == null) {
                startIndex + step
            } else {
                startIndex
            }

            // This holds while currentIndex has not passed endIndex in either direction. Right to
            // left on length 3, it visits 2, 1, 0 and stops at -1 because (0 - (-1)) * -1 < 0. On
            // an empty array with an initial value, no step runs and the initial value is
            // returned.
            while ((endIndex - currentIndex) * step >= 0) {
                if (array.hasIndex(currentIndex)) {
                    result = callback.call(
                        interpreter,
                        listOf(
                            result,
                            array.get(currentIndex),
                            NumberValue(currentIndex.toDouble()),
                            array
                        )
                    )
                    // A callback that yields undefined aborts the whole reduction.
                    if (result is UndefinedValue) {
                        throw IllegalStateException("Reduce operation failed")
                    }
                }
                currentIndex += step
            }
            return result
        }
    }
}
