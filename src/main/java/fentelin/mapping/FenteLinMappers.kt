/*
 * Holds four collaborators as public read-only properties so they can be passed around as one
 * object.
 */
package fentelin.mapping

class FenteLinMappers(
    val nodeToFenteLinDomainModelMapper: NodeMapperInputs,
    val deviceToFenteLinDomainModelMapper: DeviceMapperInputs,
    val unknownLiveMotionToFenteLinDomainModelMapper: DeviceBrabeTecApiToDataMapper,
    val fenteLinTypeResolver: FenteLinTypeResolver
)
