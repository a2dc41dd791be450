/*
 * Routes one View click to one of seven actions, chosen by an integer fixed at construction. Each
 * branch first casts the stored target to the type that branch expects, so the index and the
 * target must be paired correctly when the listener is created; a mismatch throws
 * ClassCastException only when the click happens. The branches share no state and keep none
 * between clicks. Any index other than 0 to 5, negatives included, falls into the last branch.
 */
package app.ui.listeners

import android.view.View
import app.debug.residential.ResidentialDebugConfigurationUiModel
import app.debug.signin.DebugAutoSignInUiModel
import app.debug.signin.ToggleState
import app.freeze3.CreateScheduleTemplatePresentation
import recommendation.NetworkRecommendation
import com.galdenix.authentication.ui.signup.SignupUserInfoFragment
import com.galdenix.common.ui.core.widgets.imageselectorview.ImageSelectorView
import com.galdenix.torrenix.mironex.ui.personprofile.model.RemoteAccessProtectionType
import com.galdenix.torrenix.mironex.ui.personprofile.widget.PersonProfileRemoteAccessProtectionView
import com.galdenix.residential.ui.debug.DebugConfigurationsFragment
import com.galdenix.residential.ui.freeze.template.FreezeTemplatesFragment
import com.galdenix.residential.ui.location.model.LocationControlModeUiModel
import com.galdenix.residential.ui.networkrecommendation.AddWpa3NetworkRecommendationDialog

// Shared click listener; caseIndex selects which target type and action handle the click.
class ActionClickListener(val target: Any, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                val holder = target as ClearableEditHolder
                // With no field bound, the click does nothing: the text is not cleared and the
                // clear button is not refreshed.
                if (holder.editText == null) return
                holder.editText!!.text?.clear()
                // Runs after clearing, so the button state is computed from the now-empty text.
                holder.updateClearButton()
            }

            1 -> {
                val fragment: SignupUserInfoFragment = target as SignupUserInfoFragment
                // The fragment is passed to a function called on the SignupUserInfoFragment type
                // rather than on the instance.
                SignupUserInfoFragment.onNextButtonClicked(fragment)
            }

            2 -> {
                val view = target as ImageSelectorView
                // The callback is optional; when it is null the click has no effect.
                view.imageCaptureClickListener?.invoke()
            }

            3 -> {
                val view = target as PersonProfileRemoteAccessProtectionView
                // This branch always selects the same protection type, and it is applied in order:
                // the view updates its own state first, then the callback receives that same
                // value.
                val selectedProtection = RemoteAccessProtectionType.BlockOnlyEnabled
                view.setRemoteAccessProtection(selectedProtection)
                view.onRemoteAccessProtectionClicked.invoke(selectedProtection)
            }

            4 -> {
                val fragment = target as DebugConfigurationsFragment
                // Every debug control is read at click time and gathered into one configuration,
                // so the view model sees a snapshot of all switches together rather than one
                // change at a time.
                val masterSettingsEnabled = fragment.masterSettingsSwitch.value.isChecked
                val isOverrideAccessTokenEnabled =
                    fragment.overrideAccessTokenSwitch.value.isChecked
                val overriddenAccessToken =
                    fragment.overrideAccessTokenEditText.value.text.toString()
                val isOverrideCloudIdEnabled = fragment.overrideCloudIdEnabledSwitch.value.isChecked
                val overriddenCloudId =
                    fragment.overrideCloudIdSelectionSpinner.selectedItem?.toString() ?: "dogfood"
                val isOverrideLocationModeEnabled =
                    fragment.overrideIsLocationControlModeSwitch.value.isChecked
                val overriddenLocationMode =
                    fragment.locationControlModeSpinner.selectedItem as LocationControlModeUiModel
                val isLimitedAccessTokenRefreshingEnabled =
                    fragment.limitedAccessTokenRefreshingEnabledSwitch.value.isChecked
                val upsellBasicServiceLevelEnabled =
                    fragment.upsellBasicServiceLevelEnabled.value.isChecked
                val belleTraEnabled =
                    fragment.belleTraEnabled.value.isChecked
                val miroNexEnabled =
                    fragment.miroNexEnabled.value.isChecked
                val fakeAutoIpEnabled = fragment.fakeAutoIpEnabled.value.isChecked
                val autoSignInUsername = fragment.usernameEditText.value.text.toString()
                val autoSignInPassword = fragment.passwordEditText.value.text.toString()
                val autoSignInConfig = DebugAutoSignInUiModel(
                    username = autoSignInUsername,
                    password = autoSignInPassword,
                )
                // The token is written to shared preferences only when its override switch is on.
                // When the switch is off, an earlier stored token is left in place and is not
                // removed. apply() saves asynchronously and does not block the click.
                if (isOverrideAccessTokenEnabled) {
                    fragment.sharedPreferences
                        .edit()
                        .putString("access_token", overriddenAccessToken)
                        .apply()
                }
                // Each override is wrapped as Enabled or Disabled, but both carry the current
                // field value. For example, with the cloud switch off and "dogfood" selected, the
                // result is Disabled("dogfood"), so the value still reaches the mapper.
                val updatedConfig = ResidentialDebugConfigurationUiModel(
                    isMasterSettingEnabled = masterSettingsEnabled,
                    shouldOverrideCloudEnv = if (isOverrideCloudIdEnabled) ToggleState.Enabled(
                        overriddenCloudId
                    ) else ToggleState.Disabled(overriddenCloudId),
                    shouldOverrideAccessToken = if (isOverrideAccessTokenEnabled) ToggleState.Enabled(
                        overriddenAccessToken
                    ) else ToggleState.Disabled(overriddenAccessToken),
                    shouldOverrideLocationControlMode = if (isOverrideLocationModeEnabled) ToggleState.Enabled(
                        overriddenLocationMode
                    ) else ToggleState.Disabled(overriddenLocationMode),
                    isLimitedAccessTokenRefreshingEnabled = isLimitedAccessTokenRefreshingEnabled,
                    isBasicServiceTierUpsellEnabled = upsellBasicServiceLevelEnabled,
                    isBelleTraEnabled = belleTraEnabled,
                    isMiroNexEnabled = miroNexEnabled,
                    autoSignInUiModel = if (fakeAutoIpEnabled) {
                        // The fakeAutoIpEnabled switch decides whether the typed username and
                        // password are applied or reset; the credentials are passed either way.
                        ToggleState.Enabled(valueToUpdate = autoSignInConfig)
                    } else {
                        ToggleState.Disabled(valueToReset = autoSignInConfig)
                    }
                )
                // The UI model goes through the mapper before the view model sees it. By this
                // point the preferences write above has already been issued.
                fragment.viewModel.value.onConfigurationChanged(
                    fragment.residentialDebugConfigurationUiToPresentationMapper.map(updatedConfig)
                )
            }

            5 -> {
                val fragment = target as FreezeTemplatesFragment
                // Navigation to the create-template destination goes through the fragment's view
                // model, not directly from the fragment.
                fragment.viewModel.navigate(CreateScheduleTemplatePresentation)
            }

            else -> {
                val dialog = target as AddWpa3NetworkRecommendationDialog
                // Any index outside 0 to 5 lands here, so the target must be this dialog type.
                dialog.viewModel.handle(NetworkRecommendation.AddWpa3State)
            }
        }
    }
}
