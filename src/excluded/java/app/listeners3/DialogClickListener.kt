/*
 * Sends clicks from nine kinds of targets through one listener class, choosing the behaviour by
 * the integer type stored next to the target. Each branch casts the target to its expected class
 * and forwards the click as a back navigation, an emitted event, a callback, a view-model action
 * or a dialog call. A target of the wrong class for its type throws ClassCastException when
 * clicked. Types other than 0 through 7 are treated as a node detail card click.
 */
package app.listeners3

import android.view.View
import androidx.fragment.app.DialogFragment
import device.presentation2.SignalQualityInfoPresentationDestination
import com.galdenix.authentication.ui.flexsso.SignInEnterPasswordFragment
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.common.ui.widget.UserImagePicker
import com.galdenix.torrenix.mironex.ui.personprofile.model.RemoteAccessProtectionType
import com.galdenix.torrenix.mironex.ui.personprofile.widget.PersonProfileRemoteAccessProtectionView
import com.galdenix.node.onboarding.ui.setupzonesinfo.SetupZonesInformationFragment
import com.galdenix.residential.ui.torrenix.dialog.GuardEventApprovalDialog
import com.galdenix.residential.ui.networkrecommendation.AddWpa3NetworkRecommendationDialog
import com.galdenix.wifi.ui.cellular.widget.LteApnSettingsCardEvent
import com.galdenix.wifi.ui.cellular.widget.LteApnSettingsCardView
import com.galdenix.wifi.ui.freeze.actionsheet.adapter.WeekdayListAdapter
import com.galdenix.wifi.ui.node.widget.NodeDetailCard
import kk0.NetworkRecommendationType
import variants.ZonesSetupDestination
import yb1.NodeInfoType

/** Shared click listener; [type] selects which kind of [target] handles the click. */
public class DialogClickListener(val target: Any, val type: Int) : View.OnClickListener {
    public override fun onClick(view: View): Unit {
        when(this.type) {
            0 -> {
                (this.target as SignInEnterPasswordFragment).viewModel.navigateBack()
            }
            1 -> {
                val picker = this.target as UserImagePicker
                // The click event is emitted before the image options are dismissed, so collectors
                // see it while the options are still showing.
                picker.imageClickEvents.emit(Unit)
                picker.dismissImageOptions()
            }
            2 -> {
                val protectionView = this.target as PersonProfileRemoteAccessProtectionView
                val protectionType = RemoteAccessProtectionType.Disabled
                // The view is updated to Disabled before the change callback runs, so the callback
                // fires with the view already showing the new state.
                protectionView.setRemoteAccessProtection(protectionType)
                protectionView.onRemoteAccessProtectionChanged.invoke(protectionType)
            }
            3 -> {
                (this.target as SetupZonesInformationFragment).viewModel.navigate(ZonesSetupDestination)
            }
            4 -> {
                val dialog: DialogFragment = this.target as GuardEventApprovalDialog
                dialog.I(false, false)
            }
            5 -> {
                (this.target as AddWpa3NetworkRecommendationDialog).viewModel.onSecondaryAction(NetworkRecommendationType.AddWpa3)
            }
            6 -> {
                // The event reaches the card's listener through the BaseCardView type.
                val card: BaseCardView = this.target as LteApnSettingsCardView
                card.cardEventListener.onCardEvent(LteApnSettingsCardEvent.ApnSettingsClicked)
            }
            7 -> {
                (this.target as WeekdayListAdapter).onActionClicked.invoke()
            }
            else -> {
                val card: BaseCardView = this.target as NodeDetailCard
                // cardCommandListener is nullable; when it is unset, the safe call drops the click
                // and no signal-quality destination is requested.
                card.cardCommandListener?.onCommand(SignalQualityInfoPresentationDestination(NodeInfoType.SignalQuality))
            }
        }
    }
}
