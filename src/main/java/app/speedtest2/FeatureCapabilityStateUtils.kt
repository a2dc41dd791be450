package app.speedtest2

/**
 * Evaluates whether a feature is capable according to its capability state.
 *
 * @return `false` for [DisabledState][FeatureCapabilityState.DisabledState],
 * [UnsupportedState][FeatureCapabilityState.UnsupportedState] and
 * [UnavailableState][FeatureCapabilityState.UnavailableState], `true` for
 * [Disabled][FeatureCapabilityState.Disabled].
 * @throws IllegalStateException If the feature capability state is not recognized.
 */
@Suppress("ThrowsCount")
fun FeatureState.isCapable(): Boolean =
    when (this) {
        // Same mapping as LegacyCapabilityChecker: the three states ending in "State" return false
        // and Disabled, the full-capability state, returns true.
        FeatureCapabilityState.DisabledState,
        FeatureCapabilityState.UnsupportedState,
        FeatureCapabilityState.UnavailableState -> false
        FeatureCapabilityState.Disabled -> true
        else -> throw IllegalStateException("Unknown feature state found: $this")
    }
