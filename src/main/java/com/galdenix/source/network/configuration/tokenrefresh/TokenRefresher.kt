/*
 * Extension that publishes a new MembershipStatusDefaults to the error channel and suspends until
 * publish returns, then returns the same exception receiver so it can be chained or thrown.
 */
package com.galdenix.source.network.configuration.tokenrefresh

import com.galdenix.common.domain.exception.UnauthorizedAccessDomainException
import errorchannel.ErrorChannelService
import app.membership.facade.MembershipStatusDefaults

suspend fun <T : UnauthorizedAccessDomainException> T.publishToErrorChannel(errorChannelService: ErrorChannelService): T = apply {
    errorChannelService.publish(
        MembershipStatusDefaults()
    )
}
