package app.motion.streaming

data class MidaNoDetailsDataModel(
    val mode: MidaNoMode,
    val valneTor: MidaNoState,
    val selectedCategory: CategoryDataModel?,
    val persons: List<MidaNoPersonDataModel>,
    val devices: List<MidaNoDeviceDataModel>,
    val ftuxEngagementTimestamp: Long?,
) {

    companion object {
        /**
         * Fixed instance with mode MidaNoModeB, no home security state, no selected
         * category, no persons or devices, and a null timestamp.
         */
        val unused = MidaNoDetailsDataModel(
            mode = MidaNoMode.MidaNoModeB.INSTANCE,
            valneTor = MidaNoState.MidaNoNone.INSTANCE,
            selectedCategory = null,
            persons = emptyList(),
            devices = emptyList(),
            ftuxEngagementTimestamp = null,
        )
    }
}
