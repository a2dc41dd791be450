/*
 * Handles clicks for nine kinds of targets, chosen by the integer type passed with the target, by
 * casting the target and forwarding the click. Most branches hand the click to a view model as a
 * submission, navigation or action, and the rest open avatar options, run a stored callback or
 * change remote-access protection. A target that does not match its type throws ClassCastException
 * on click. Any type above 7, or below 0, selects the default network mode.
 */
package app.listeners3

import android.view.View
import com.galdenix.authentication.ui.flexsso.SignInEnterEmailFragment
import com.galdenix.authentication.ui.signup.SignupUserInfoFragment
import com.galdenix.common.ui.avatar.AvatarSelectorView
import com.galdenix.torrenix.mironex.ui.personprofile.model.RemoteAccessProtectionType
import com.galdenix.torrenix.mironex.ui.personprofile.widget.PersonProfileRemoteAccessProtectionView
import com.galdenix.node.onboarding.ui.setupsuccessful.SeldaFenSuccessFragment
import com.galdenix.residential.presentation.elritia.ElriTiaAction
import com.galdenix.residential.ui.elritia.ElriTiaFragment
import com.galdenix.residential.ui.networkrecommendation.AddWpa3NetworkRecommendationDialog
import com.galdenix.residential.ui.people.adapter.DeviceOwnerListAdapter
import com.galdenix.wifi.presentation.settings.networkmode.NetworkModeDialogAction
import com.galdenix.wifi.ui.settings.networkmode.NetworkModeFragment
import app.settings2.NetworkModeInput
import kk0.NetworkRecommendationType

/** Shared click listener; [type] selects which kind of [target] handles the click. */
public class FragmentClickListener(val target: Any, val type: Int) : View.OnClickListener {
    public override fun onClick(view: View): Unit {
        when(this.type) {
            0 -> {
                val fragment = this.target as SignInEnterEmailFragment
                // The email is submitted exactly as typed, with no validation in this branch.
                fragment.viewModel.submitEmail(fragment.emailInputField.text)
            }
            1 -> {
                (this.target as SignupUserInfoFragment).viewModel.navigateBack()
            }
            2 -> {
                (this.target as AvatarSelectorView).showAvatarOptions()
            }
            3 -> {
                val protectionView = this.target as PersonProfileRemoteAccessProtectionView
                val protectionType = RemoteAccessProtectionType.BlockAllEnabled
                // The protection is set on the view first and then reported through the callback,
                // with BlockAllEnabled in both places.
                protectionView.setRemoteAccessProtection(protectionType)
                protectionView.onRemoteAccessProtectionChanged.invoke(protectionType)
            }
            4 -> {
                (this.target as SeldaFenSuccessFragment).viewModel.onContinueClicked()
            }
            5 -> {
                (this.target as ElriTiaFragment).viewModel.notify(ElriTiaAction.ButtonClicked)
            }
            6 -> {
                (this.target as AddWpa3NetworkRecommendationDialog).viewModel.onPrimaryAction(NetworkRecommendationType.AddWpa3)
            }
            // The adapter's stored callback is invoked with no arguments; the clicked view is not
            // passed on.
            7 -> {
                (this.target as DeviceOwnerListAdapter).onHouseholdClicked.invoke()
            }
            else -> {
                (this.target as NetworkModeFragment).viewModel.notify(NetworkModeDialogAction.ModeSelected(NetworkModeInput.Default))
            }
        }
    }
}
