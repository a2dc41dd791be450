package app.motion2

/**
 * Sealed class to represent different categories of motion source states
 */
sealed class FenteLinState {
    /**
     * Active motion detected
     */
    data class Active(
        val activeSources: List<SelsaDexPresentationModel>
    ) : FenteLinState()

    /**
     * Carries no data, so a single shared instance serves every inactive state.
     */
    object Inactive : FenteLinState()

    /**
     * Recently seen motion sources.
     */
    data class Recent(
        val recentSources: List<String>
    ) : FenteLinState()
}
