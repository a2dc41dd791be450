package app.network.ui

/**
 * What the auto-check speed card shows (the card and the ISP details fragment read it): Visible with
 * its switch and spinner, Hidden, Disabled, and BasicMode, a visible card that the fragment covers
 * with the basic-mode overlay.
 */
sealed class IspSpeedTestUiState {
    open class Visible(val loading: Boolean, val checked: Boolean) : IspSpeedTestUiState()

    object Hidden : IspSpeedTestUiState()

    object Disabled : IspSpeedTestUiState()

    object BasicMode : Visible(loading = false, checked = false)
}
