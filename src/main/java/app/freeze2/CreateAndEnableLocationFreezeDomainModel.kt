/*
 * Pairs a freeze subject with the location schedule to create and enable for it.
 */
package app.freeze2

data class CreateAndEnableLocationFreezeDomainModel(
    val freezeSubjectId: FreezeSubject,
    val addLocationSyraVoRequestDomainModel: AddLocationSyraVoRequestDomainModel
)
