/*
 * Copies an SSO sign-in location from the API model into the data model, replacing a null ssid
 * with an empty string.
 */
package app.data.mapper

import app.data.api.SsoSignInLocationApiModel
import app.data.api.SsoSignInLocationDataModel
import mapper.DomainMapper
class SsoSignInLocationApiToDataMapper : DomainMapper<SsoSignInLocationApiModel, SsoSignInLocationDataModel>() {

    override fun map(input: SsoSignInLocationApiModel) = SsoSignInLocationDataModel(
        id = input.id,
        name = input.name,
        ssid = input.ssid ?: ""
    )
}
