package isp.speedtest

/**
 * The ISP speed test auto-run toggle as the domain sees it, derived from the feature flags in
 * IspStateMapperInputs: Hidden where the feature is off, BasicMode for basic-mode users, Disabled
 * while node speed tests are disabled, else Enabled with the location's stored setting.
 */
sealed class IspAutoRunSpeedTestState {
    object Hidden : IspAutoRunSpeedTestState()

    object BasicMode : IspAutoRunSpeedTestState()

    object Disabled : IspAutoRunSpeedTestState()

    data class Enabled(val isEnabled: Boolean) : IspAutoRunSpeedTestState()
}
