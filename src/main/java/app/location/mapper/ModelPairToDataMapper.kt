/*
 * Copies the debug auto sign-in user name and password from the domain model back into a
 * DebugAutoSignInDataModel; DataPairToModelMapper handles the opposite direction.
 */
package app.location.mapper

import util.reflect.DataMapper
import app.debug2.DebugAutoSignInDomainModel
import wifi.debug.model.DebugAutoSignInDataModel

class ModelPairToDataMapper : DataMapper<DebugAutoSignInDomainModel, DebugAutoSignInDataModel>() {
    override fun mapToData(input: DebugAutoSignInDomainModel): DebugAutoSignInDataModel =
        DebugAutoSignInDataModel(
            autoSignInUserName = input.autoSignInUserName,
            autoSignInPassword = input.autoSignInPassword
        )
}
