/*
 * Models the feature as disabled, or as enabled with a protection state.
 */
package app.jalrolio.domain

sealed class MiroNexState {
    object Disabled: MiroNexState()
    data class Enabled(val protectionState: com.galdenix.wifi.data.mironex.model.ProtectionStateDataModel): MiroNexState()
}
