/*
 * Reduces a loading state to one of three banner states, with Idle and Failed mapping to their
 * namesakes.
 */
package app.ui.mappers

import app.common.mapper2.UiMapper
import app.states.LoadingStates
import app.ui.state.RetailToBusinessBannerUiModel as SubscriptionTypeUiModel

internal class SubscriptionTypeToUiMapper :
    UiMapper<LoadingStates, SubscriptionTypeUiModel>() {
    override fun mapInput(input: LoadingStates): SubscriptionTypeUiModel {
        return when (input) {
            is LoadingStates.Idle -> {
                SubscriptionTypeUiModel.Idle
            }
            is LoadingStates.Failed -> {
                SubscriptionTypeUiModel.Failed
            }
            else -> {
                // Every other state, including any added later, shows as Loading.
                SubscriptionTypeUiModel.Loading
            }
        }
    }

}
