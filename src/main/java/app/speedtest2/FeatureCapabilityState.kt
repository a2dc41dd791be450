package app.speedtest2

/**
 * Generic state for identifying capabilities for features.
 */
sealed interface FeatureCapabilityState : FeatureState {

    object Disabled : FeatureCapabilityState

    object DisabledState : FeatureCapabilityState

    object UnsupportedState : FeatureCapabilityState

    object UnavailableState : FeatureCapabilityState

    companion object {

        /**
         * Shared constant on the interface; none of the states shown use it.
         */
        const val defaultValue = 0
    }

    /**
     * Checker for capabilities.
     */
    object LegacyCapabilityChecker {
        /**
         * Evaluates whether the given feature capability state indicates that the feature is
         * capable.
         *
         * @param featureCapabilityStateDataModel The feature capability state.
         *
         * @return `false` for [DisabledState], [UnsupportedState] and [UnavailableState], `true`
         * for [Disabled].
         *
         * @throws IllegalStateException If the feature capability state is not recognized.
         */
        @Suppress("ThrowsCount")
        @Deprecated(
            "Use FeatureCapabilityStateDataModel.isCapable instead.",
            ReplaceWith("featureCapability.isCapable()")
        )
        fun isFeatureCapable(featureCapabilityStateDataModel: FeatureState): Boolean {
            return when (featureCapabilityStateDataModel) {
                // The three states ending in "State" count as not capable; only the bare Disabled
                // object, the full-capability state, counts as capable.
                DisabledState,
                UnsupportedState,
                UnavailableState -> false
                Disabled -> true
                else -> throw IllegalStateException(
                    "Unknown feature state found: $featureCapabilityStateDataModel"
                )
            }
        }
    }
}
