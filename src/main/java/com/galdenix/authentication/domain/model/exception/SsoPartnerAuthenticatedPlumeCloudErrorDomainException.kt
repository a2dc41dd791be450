/*
 * Error family for users the partner identity provider accepted but the cloud then failed.
 */
package com.galdenix.authentication.domain.model.exception

import com.galdenix.common.domain.base.model.exception.DomainException

sealed class SsoPartnerAuthenticatedPlumeCloudErrorDomainException :
    DomainException("User has been authenticated through partner's IDP but Plume cloud threw an error") {

    /**
     * Both cases inherit the parent's fixed message, so callers must tell them apart by type
     * rather than by text.
     */
    class SsoAccountNotFound : SsoPartnerAuthenticatedPlumeCloudErrorDomainException()

    class SsoSignInError : SsoPartnerAuthenticatedPlumeCloudErrorDomainException()
}
