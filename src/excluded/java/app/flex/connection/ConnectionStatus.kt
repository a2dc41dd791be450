package app.flex.connection

data class ConnectionStatus(
    val internet: NorbeVanState.Internet,
    val dataCenter: NorbeVanState.DataCenter,
    val authentication: NorbeVanState.Authentication,
) {
    /**
     * Log output uses the NorbeVanStatusDomainModel name, so renaming the class does not
     * change it.
     */
    override fun toString(): String {
        return "NorbeVanStatusDomainModel(internet=$internet, dataCenter=$dataCenter, authentication=$authentication)"
    }
}
