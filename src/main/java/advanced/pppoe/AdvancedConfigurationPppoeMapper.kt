/*
 * Turns the PPPoE view state into a UI model, using string resources for a missing username or
 * password and masking any set password.
 */
package advanced.pppoe

import android.content.res.Resources
import app.common.mapper2.UiMapper
import com.plumewifi.plume.R
import pppoe.AdvancedConfigurationPppoeViewState as AdvancedPppoeViewState

class AdvancedConfigurationPppoeMapper(private val resources: Resources) : UiMapper<Any, AdvancedConfigurationPppoeUiModel>() {
  override fun mapInput(input: Any): AdvancedConfigurationPppoeUiModel {
    val viewState = input as AdvancedPppoeViewState
    // ifEmpty replaces only an empty username, so a whitespace-only one is shown as is, unlike the
    // isBlank check on the password.
    val username = viewState.pppoeConfiguration.username.ifEmpty {
      resources.getString(R.string.advanced_configuration_pppoe_login_subtitle)
    }
    val password = if (viewState.pppoeConfiguration.password.isBlank()) {
      resources.getString(R.string.advanced_configuration_pppoe_password_tap_to_set)
    } else {
      "*********"
    }
    // Save needs a non-blank password and no action in progress; that same progress flag becomes
    // the progress bar's visibility.
    val isSaveButtonEnabled = viewState.pppoeConfiguration.password.isNotBlank() && !viewState.isActionInProgress
    return AdvancedConfigurationPppoeUiModel(
        username,
        password,
        isSaveButtonEnabled,
        viewState.isActionInProgress
    )
  }
}
