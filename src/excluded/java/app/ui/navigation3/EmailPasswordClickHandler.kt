/*
 * Dispatches a click by kind to one of seven actions, covering sign-up, input action buttons,
 * dialogs and a speed test, on a target cast to the type that kind expects. Kinds 0 to 5 are
 * explicit, and every other value expects an EditFreezeAlertDialog. A kind paired with the wrong
 * target type throws ClassCastException only when the view is clicked.
 */
package app.ui.navigation3

import android.view.View
import com.galdenix.authentication.ui.signup.SignupWithEmailPasswordFragment
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.node.onboarding.ui.gatewayonline.placementtips.PlugInPlacementTipFragment
import com.galdenix.residential.ui.device.DeviceInternetSpeedFragment
import com.galdenix.residential.ui.networkrecommendation.AddWpa3SsidWithCaveatsNetworkRecommendationDialog
import com.galdenix.wifi.ui.devicedetails.MoreInformationView
import com.galdenix.wifi.ui.freeze.dialog.EditFreezeAlertDialog
import com.plumewifi.plume.R
import events.SignUpAnalytics
import presentation2.SignUpType
import recommendation.NetworkRecommendation

/** Shared click listener; [kind] selects which action runs on [target]. */
class EmailPasswordClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val self = this.target as SignupWithEmailPasswordFragment
                globalAnalyticsReporter().trackSignUpEvent(SignUpAnalytics.TapEvent.PasswordPreferTap)
                // The tap is tracked first. Both validations then run left to right, even when the
                // email check fails, so signUp always receives two results: email checked with
                // true and password with false.
                self.viewModel.signUp(SignUpType.EmailPasswordSignupMethod, self.emailInput.validateText(true), self.passwordInput.validateText(false))
            }
            1 -> {
                val inputFieldView = this.target as InputFieldView
                inputFieldView.actionButtonListener.invoke()
            }
            2 -> {
                val self = this.target as PlugInPlacementTipFragment
                self.G(false, true)
            }
            3 -> {
                val self = this.target as DeviceInternetSpeedFragment
                self.prepareTextLabel.setText(self.getString(R.string.device_internet_speed_test_preparing_to_check_wifi_speed))
                // The listener on the label is removed right after the preparing text is shown.
                // Later taps on the label then do nothing until a listener is set again, so a
                // single tap starts at most one test from here.
                self.prepareTextLabel.setOnClickListener(null)
                self.viewModel.startSpeedTest()
            }
            4 -> {
                val self = this.target as AddWpa3SsidWithCaveatsNetworkRecommendationDialog
                self.viewModel.updateState(NetworkRecommendation.AddWpa3CaveatsState)
            }
            5 -> {
                val self = this.target as MoreInformationView
                self.onWifiNetworkClickedAction.invoke()
            }
            else -> {
                val self = this.target as EditFreezeAlertDialog
                // The negative_result entry carries the dialog's dialogCancelParam, and the result
                // is sent before H() is called.
                self.sendResult(a1.d_2.b("negative_result" to self.dialogCancelParam))
                self.H()
            }
        }
    }
}
