package app.networkusage

/**
 * The auto-run speed test toggle as the ISP details view model holds it: Idle before anything is
 * known and while the toggle is not offered, Loading with the shown value and whether a change is
 * in flight, and the basic-mode and disabled cases.
 */
sealed class IspSpeedTestDomainState {
    object Idle : IspSpeedTestDomainState()

    data class Loading(val isEnabled: Boolean, val isLoading: Boolean) : IspSpeedTestDomainState()

    object BasicMode : IspSpeedTestDomainState()

    object Disabled : IspSpeedTestDomainState()
}
