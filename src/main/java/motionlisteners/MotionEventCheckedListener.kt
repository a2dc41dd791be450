package motionlisteners

import android.widget.CompoundButton
import com.galdenix.wifi.ui.meldaro.settings.MotionSettingsCard
import ui.empty.EmptyState

/**
 * Unchecking also reports [EmptyState] to the card's event listener before updating the view model.
 */
class MotionEventCheckedListener(
    private val card: MotionSettingsCard,
) : CompoundButton.OnCheckedChangeListener {
    /**
     * The empty-state event only fires when unchecking, and it always fires before the view model
     * sees the change.
     */
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (!isChecked) {
            card.cardEventListener.handleEvent(EmptyState.INSTANCE)
        }
        card.viewModel.onSmartActivationToggled(!isChecked, isChecked)
    }
}
