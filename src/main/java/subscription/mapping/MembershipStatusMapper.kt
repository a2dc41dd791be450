/*
 * Derives a membership status from a subscription's service level, its status and its grace-period
 * flag. A grace period overrides everything and is timed by GracePeriodTimeLeftCalculator;
 * otherwise a fixed table keyed on enum ordinals picks Valid, OnboardingIncomplete or Expired.
 */
package subscription.mapping

import com.galdenix.wifi.data.location.model.remote.LocationApiModel
import com.galdenix.wifi.data.subscription.model.MembershipStatusDataModel
import com.galdenix.wifi.data.subscription.model.SubscriptionStatusApiModel
import kotlinx.datetime.LocalDateTime
import mapper.DomainMapper
import kotlin.NoWhenBranchMatchedException

class MembershipStatusMapper(
    private val gracePeriodTimeLeftCalculator: GracePeriodTimeLeftCalculator
) : DomainMapper<MembershipStatusMapper.MapperInput, MembershipStatusDataModel>() {

    data class MapperInput(
        val serviceLevel: LocationApiModel.ServiceLevelsApiModel,
        val status: SubscriptionStatusApiModel,
        val isGracePeriod: Boolean,
        val gracePeriodStartDate: LocalDateTime? = null,
    )

    override fun map(input: MapperInput): MembershipStatusDataModel {
        /**
         * The grace period wins even over levels that would map to Valid, and a missing start date
         * yields Expired instead of a timed result.
         */
        if (input.isGracePeriod) {
            return input.gracePeriodStartDate?.let { gracePeriodTimeLeftCalculator.execute(it) }
                ?: MembershipStatusDataModel.Expired
        }

        // The outcome follows the declaration order of the service level and status enums
        return when (input.serviceLevel.ordinal) {
            // Level ordinal 0 is the only level that can yield OnboardingIncomplete; status
            // ordinals above 5 throw.
            0 -> when (input.status.ordinal) {
                0, 2, 3, 5 -> MembershipStatusDataModel.Valid
                1 -> MembershipStatusDataModel.OnboardingIncomplete
                4 -> MembershipStatusDataModel.Expired
                else -> throw NoWhenBranchMatchedException()
            }

            1 -> MembershipStatusDataModel.Expired

            // For example, level 3 with status 2 is Valid, while level 3 with status 0 is Expired;
            // level ordinals above 3 throw.
            2, 3 -> when (input.status.ordinal) {
                2, 3 -> MembershipStatusDataModel.Valid
                else -> MembershipStatusDataModel.Expired
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
