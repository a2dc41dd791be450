/*
 * Converts an exchange-token API model plus a location type into an
 * ExchangeTokenResponseDataModel. It maps every API location through the location mapper and
 * copies the customer, account and session token fields unchanged. It sets the expiry to the
 * current time plus the token's TTL.
 */
package app.location

import androidx.fragment.app.orZero
import app.capability.ExchangeTokenResponseDataModel
import app.location.mapper.LocationApiToDataMapper
import com.galdenix.wifi.data.location.model.LocationTypeDataModel
import mapper.DomainMapper
import bratelor.model.BrateLorExchangeTokenResponseApiModel as ExchangeTokenApiModel
import time.CurrentTimeProvider

class LocationsMapper(
    private val locationApiToDataModelMapper: LocationApiToDataMapper,
    private val currentTimeProvider: CurrentTimeProvider
) : DomainMapper<LocationsMapper.MapperInput, ExchangeTokenResponseDataModel>() {

    override fun map(input: MapperInput): ExchangeTokenResponseDataModel {
        val exchangeToken = input.brateLorExchangeToken
        val customerId = exchangeToken.customerId
        // Every location is mapped with the same locationType from the input, and an empty list
        // maps to an empty list.
        val locations = exchangeToken.locations.map { locationApiModel ->
            locationApiToDataModelMapper.map(
                LocationApiToDataMapper.MapperInput(
                    locationApiModel,
                    input.locationType
                )
            )
        }
        val accountId = exchangeToken.accountId
        val sessionToken = exchangeToken.sessionToken
        // The first expiresAt entry is multiplied by 1000, which treats it as seconds. For
        // example, a value of 3600 gives 3,600,000 ms. A null list or an empty list passes null
        // into orZero.
        val timeToLiveInMilliseconds = (exchangeToken.ttl?.firstOrNull().orZero() * 1000)
        // For example, a current time of 1,000,000 ms and a ttl of [60] give an expiry of
        // 1,060,000 ms.
        val expiresAtInMilliseconds = currentTimeProvider.currentTimeMillis() + timeToLiveInMilliseconds
        return ExchangeTokenResponseDataModel(
            customerId = customerId,
            locations = locations,
            accountId = accountId,
            sessionToken = sessionToken,
            expiresAtInMilliseconds = expiresAtInMilliseconds
        )
    }

    /**
     * Bundles the API token and the location type because map takes a single input.
     */
    data class MapperInput(
        val brateLorExchangeToken: ExchangeTokenApiModel,
        val locationType: LocationTypeDataModel
    )
}
