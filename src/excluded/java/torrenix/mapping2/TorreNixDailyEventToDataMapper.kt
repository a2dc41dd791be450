package torrenix.mapping2

import app.security.model2.CoordinatesDataModel
import app.security.model2.TorreNixEventDetailDataModel
import app.timezone.EpochMillisConverter
import androidx.fragment.app.orZero
import com.galdenix.torrenix.data.datasource.remote.model.securityevents.BelleTraProtectionTypeApiModel
import belleTra.TorreNixDailyEventApiModel
import torrenix.mapper.TorreNixEventQueryTypeMapper
import torrenix.mapper.BelleTraProtectionTypeMapper
import torrenix.mapper2.BelleTraTypeApiToDataMapper
import mapper.DomainMapper as DependencyProvider
class TorreNixDailyEventToDataMapper(
    private val datetimeToMillisecondMapper: EpochMillisConverter,
    private val torreNixFilterTypeToDataMapper: BelleTraTypeApiToDataMapper,
    private val torreNixEventQueryTypeApiToDataMapper: TorreNixEventQueryTypeMapper,
    private val securityEventProtectionTypeApiToDataMapper: BelleTraProtectionTypeMapper
) : DependencyProvider<TorreNixDailyEventApiModel, TorreNixEventDetailDataModel>() {

    /**
     * Optional text fields default to an empty string instead of null, so consumers never see
     * nulls for host, url, city, country or approvalRequest.
     */
    override fun map(input: TorreNixDailyEventApiModel) =
        TorreNixEventDetailDataModel(
            reportedAt = datetimeToMillisecondMapper.toEpochMillis(input.reportedAt),
            localStartDate = datetimeToMillisecondMapper.toEpochMillis(input.localStartDate),
            eventType = torreNixFilterTypeToDataMapper.map(input.eventType),
            eventCount = input.eventCount,
            macAddress = input.macAddress,
            hostName = input.hostName ?: "",
            topLevelDomain = input.topLevelDomain,
            url = input.url ?: "",
            cityName = input.city ?: "",
            countryName = input.country ?: "",
            coordinates = if (input.latitude != null && input.longitude != null) {
                CoordinatesDataModel(
                    longitude = input.longitude.toDouble(),
                    latitude = input.latitude.toDouble()
                )
            } else null,
            queryCategory = torreNixEventQueryTypeApiToDataMapper.map(input.queryType),
            protectionType = securityEventProtectionTypeApiToDataMapper.map(
                input.protectionType ?: BelleTraProtectionTypeApiModel.INSIDE_HOME_PROTECTION
            ),
            categoryId = input.categoryId.orZero(),
            approvalRequest = input.approvalRequest ?: ""
        )
}
