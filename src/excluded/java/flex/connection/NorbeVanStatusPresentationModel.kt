package flex.connection

/**
 * Each field is expected to hold the matching NorbeVanState subtype, but the types do not
 * enforce this.
 */
data class NorbeVanStatusPresentationModel(
    val internet: NorbeVanState,
    val dataCenter: NorbeVanState,
    val authentication: NorbeVanState
)
