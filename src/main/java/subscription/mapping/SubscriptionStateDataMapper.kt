/*
 * Flattens a subscription API model into SubscriptionStateDataModel.Enabled by handing each field
 * to its own mapper and filling gaps with defaults. Grandfathered detection runs first, then the
 * whole result is built in one constructor call. The service level goes through two mappers, API
 * to data and then to domain. MembershipStatusMapper derives the membership status from the raw
 * level, status, grace flag and grace start date.
 */
package subscription.mapping

import androidx.fragment.app.orFalse
import androidx.fragment.app.orZero
import com.galdenix.wifi.data.location.model.remote.LocationApiModel
import com.galdenix.wifi.data.subscription.model.SubscriptionApiModel as SubscriptionDetailsDataModel
import com.galdenix.wifi.data.subscription.model.SubscriptionStateDataModel
import com.galdenix.wifi.data.subscription.model.SubscriptionStatusApiModel
import com.galdenix.wifi.data.subscription.model.ZuoraStatusDataModel
import mapper.DomainMapper
import app.location.mapper.ServiceLevelApiToDataModelMapper
import subscription.mapping.MembershipStatusMapper.MapperInput
import app.timezone.EpochMillisConverter

class SubscriptionStateDataMapper(
    private val subscriptionStatusApiToDataMapper: SubscriptionStatusApiMapper,
    private val serviceLevelApiToDataModelMapper: ServiceLevelApiToDataModelMapper,
    private val subscriptionTermApiToDataMapper: SubscriptionTermApiToDataMapper,
    private val localDateTimeToLongMapper: EpochMillisConverter,
    private val subscriptionModelApiToMembershipStatusDataMapper: MembershipStatusMapper,
    private val zuoraStatusModelApiToDataMapper: ZuoraStatusApiMapper,
    private val serviceLevelStatusDomainMapper: ServiceLevelStatusDataMapper,
) :
    DomainMapper<SubscriptionDetailsDataModel, SubscriptionStateDataModel>() {

    /**
     * Always returns Enabled; nothing in this mapper produces any other state.
     */
    override fun map(input: SubscriptionDetailsDataModel): SubscriptionStateDataModel {
        // A subscription with no term, rate plan charge id, effective date, expiry or zuora status
        // is treated as GRANDFATHERED, whatever status it reports. If any one of those five fields
        // is present, the reported status is kept.
        val status: SubscriptionStatusApiModel =
            if (input.termMonthsCount == null && input.ratePlanChargeId == null && input.effectiveAt == null && input.expiresAt == null && input.zuoraStatus == null) {
                SubscriptionStatusApiModel.GRANDFATHERED
            } else {
                input.status
            }
        // Missing values fall back instead of failing. A null service level becomes NONE in both
        // places it is used, and a null zuora status becomes Unknown. The rate plan id goes
        // through orEmpty, the term count and the grace flag go through orZero and orFalse, and
        // dates are converted to epoch millis only when present, with the result passed through
        // orZero.
        return SubscriptionStateDataModel.Enabled(
            status = subscriptionStatusApiToDataMapper.map(status),
            serviceLevel = serviceLevelStatusDomainMapper.toDomain(
                serviceLevelApiToDataModelMapper.map(
                    input.serviceLevel ?: LocationApiModel.ServiceLevelsApiModel.NONE,
                ),
            ),
            term = subscriptionTermApiToDataMapper.map(input.termMonthsCount.orZero()),
            ratePlanChargeId = input.ratePlanChargeId.orEmpty(),
            subscriptionEffectiveAt = (input.effectiveAt?.let(localDateTimeToLongMapper::toEpochMillis)).orZero(),
            subscriptionExpiresAt = (input.expiresAt?.let(localDateTimeToLongMapper::toEpochMillis)).orZero(),
            membershipStatus = subscriptionModelApiToMembershipStatusDataMapper.map(
                MapperInput(
                    serviceLevel = input.serviceLevel ?: LocationApiModel.ServiceLevelsApiModel.NONE,
                    status = input.status,
                    isGracePeriod = input.isGracePeriod.orFalse(),
                    gracePeriodStartDate = input.gracePeriodStartDate
                )
            ),
            zuoraStatus = input.zuoraStatus?.let(zuoraStatusModelApiToDataMapper::map) ?: ZuoraStatusDataModel.Unknown,
        )
    }
}
