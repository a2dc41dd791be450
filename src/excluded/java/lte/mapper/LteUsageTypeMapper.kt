/*
 * Translates each ServiceLinkState value into the LteUsageType value of the same name, one branch
 * per state.
 */
package lte.mapper

import mapper.DomainMapper
import app.domain.ServiceLinkState
import network.domain.LteUsageType

/**
 * Maps the [ServiceLinkState] states of Lte usage
 * to [LteUsageType] states.
 */
class LteUsageTypeMapper : DomainMapper<ServiceLinkState, LteUsageType>() {

    /**
     * The when has no else branch, so as an expression it must cover every ServiceLinkState; a new
     * state stops compilation until a branch is added here.
     */
    override fun map(input: ServiceLinkState) : LteUsageType = when (input) {
        ServiceLinkState.Connected -> LteUsageType.Connected

        ServiceLinkState.Disconnected -> LteUsageType.Disconnected

        ServiceLinkState.Pending -> LteUsageType.Pending

        ServiceLinkState.Failed -> LteUsageType.Failed

        ServiceLinkState.Unknown -> LteUsageType.Unknown

        ServiceLinkState.NotApplicable -> LteUsageType.NotApplicable

        ServiceLinkState.Available -> LteUsageType.Available

        ServiceLinkState.Unavailable -> LteUsageType.Unavailable

        ServiceLinkState.Unsupported -> LteUsageType.Unsupported

        ServiceLinkState.Idle -> LteUsageType.Idle
    }
}
