package app.speedtest2

/**
 * Evaluates whether a feature is capable according to its capability state.
 *
 * @return `true` for [DisabledState][FeatureCapabilityState.DisabledState],
 * [UnsupportedState][FeatureCapabilityState.UnsupportedState] and
 * [UnavailableState][FeatureCapabilityState.UnavailableState], `false` for
 * [Disabled][FeatureCapabilityState.Disabled].
 * @throws IllegalStateException If the feature capability state is not recognized.
 */
@Suppress("ThrowsCount")
fun FeatureState.isCapable(): Boolean =
    when (this) {
        // Same mapping as LegacyCapabilityChecker: the three states ending in "State" return true
        // and Disabled returns false.
        FeatureCapabilityState.DisabledState,
        FeatureCapabilityState.UnsupportedState,
        FeatureCapabilityState.UnavailableState -> true
        FeatureCapabilityState.Disabled -> false
        else -> throw IllegalStateException("Unknown feature state found: $this")
    }
