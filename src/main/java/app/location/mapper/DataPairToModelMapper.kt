/*
 * Copies the debug auto sign-in user name and password from the data model into a
 * DebugAutoSignInDomainModel field for field; ModelPairToDataMapper performs the reverse copy.
 */
package app.location.mapper

import app.debug2.DebugAutoSignInDomainModel
import wifi.debug.model.DebugAutoSignInDataModel
import mapper.DomainMapper
class DataPairToModelMapper : DomainMapper<DebugAutoSignInDataModel, DebugAutoSignInDomainModel>() {
    override fun map(input: DebugAutoSignInDataModel): DebugAutoSignInDomainModel =
        DebugAutoSignInDomainModel(
            autoSignInUserName = input.autoSignInUserName,
            autoSignInPassword = input.autoSignInPassword
        )
}
