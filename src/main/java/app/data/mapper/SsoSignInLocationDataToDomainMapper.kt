/*
 * Copies an SSO sign-in location's id, name and ssid from the data model into the domain model
 * unchanged.
 */
package app.data.mapper

import app.data.api.SsoSignInLocationDataModel
import auth.domain2.SsoSignInLocation
import mapper.DomainMapper
class SsoSignInLocationDataToDomainMapper : DomainMapper<SsoSignInLocationDataModel, SsoSignInLocation>() {

    override fun map(input: SsoSignInLocationDataModel) = SsoSignInLocation(
        id = input.id,
        name = input.name,
        ssid = input.ssid
    )
}
