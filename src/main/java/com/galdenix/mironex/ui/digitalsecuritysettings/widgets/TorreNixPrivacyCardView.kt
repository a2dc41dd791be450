/*
 * Shows a privacy settings card with a privacy-mode switch row and a delete-guard-events row, and
 * keeps both in step with a PrivacySettingViewModel. Construction inflates the layout and asks the
 * view model to fetch settings. Each PrivacySettingViewState that arrives is turned by
 * renderViewState into row models, loading spinners and an enabled or disabled state. The host
 * must call setupCardView to wire the switch, the row tap and the subtitle link. Results reach the
 * host through the two callback properties and through events sent to the parent fragment.
 */
package com.galdenix.mironex.ui.digitalsecuritysettings.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.widgets.TorreNixSettingsPrivacyRow
import com.galdenix.mironex.presentation.digitalsecuritysettings.PrivacySettingViewModel
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import inflation.inflateView
import privacy.settings.PrivacySettingViewState
import torrenix.ui.TorreNixCardEvent as PrivacyCardCommand
import app.torrenix.ui.PrivacyCardUiModel
import app.ui.view2.setClickableSubtextRes

class TorreNixPrivacyCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseCardView<PrivacySettingViewState, ErrorState>(context, attrs, R.attr.cardViewStyle) {

    /**
     * Resolved lazily through the store, factory and extras producers; the first access is the
     * fetch in init, so the producers run during construction.
     */
    override val viewModel: PrivacySettingViewModel by ViewModelLazy(
        viewModelClass = PrivacySettingViewModel::class,
        storeProducer = { viewModelStore() },
        factoryProducer = { viewModelProviderFactory() },
        extrasProducer = { viewModelExtras() },
    )
    /**
     * These lookups only find children after inflateView has run, so none may be touched before
     * init inflates the layout.
     */
    private val privacySectionSubtitleLabel: TextView by lazy { findViewById(R.id.privacy_section_subtitle_label) }
    private val privacySectionPrivacyRow: TorreNixSettingsPrivacyRow by lazy { findViewById(R.id.privacy_section_privacy_mode_view) }
    private val privacySectionDeleteGuardEventsRow: TorreNixSettingsPrivacyRow by lazy { findViewById(R.id.privacy_section_delete_guard_events_view) }
    private val privacySectionCardsDivider: View by lazy { findViewById(R.id.privacy_section_cards_divider) }
    private val privacySectionDisabledOverlay: View by lazy { findViewById(R.id.privacy_section_disabled_overlay) }

    /**
     * Both default to no-op lambdas, so the card works even when the host sets neither.
     */
    var onLinkToMoreAction: () -> Unit = {}
    var onPrivacySectionCardSwitchChangeAction: (Boolean) -> Unit = {}

    /**
     * Inflation comes before the fetch so the lazy view lookups can find their children once
     * states are rendered.
     */
    init {
        inflateView(
            layoutRes = R.layout.cardview_digital_security_privacy_section,
            attachToRoot = true,
        )
        setBackgroundResource(R.drawable.bg_settings_card)
        viewModel.fetchPrivacySettings()
    }

    override fun renderViewState(viewState: PrivacySettingViewState) {
        // This fires on every rendered state, not only when the user toggles the switch, so the
        // host can see the same value several times.
        onPrivacySectionCardSwitchChangeAction(viewState.isPrivacyEnabled)

        val isLoadingPrivacyMode = viewState.isLoadingPrivacyMode
        // The switch and the spinner are exclusive: while privacy mode loads, the spinner replaces
        // the switch.
        val privacyModeModelUI = PrivacyCardUiModel(
            icon = R.drawable.ic_privacy_section_privacy_mode,
            title = resources.getString(R.string.digital_security_setting_privacy_section_privacy_mode),
            isSwitchVisible = !isLoadingPrivacyMode,
            isProgressVisible = isLoadingPrivacyMode,
            onTapCardAction = { },
        )
        privacySectionPrivacyRow.bindCardData(privacyModeModelUI)
        // The checked state is applied after binding so it follows the current view state.
        privacySectionPrivacyRow.setPrivacyChecked(viewState.isPrivacyEnabled)

        val isFlexProvisionedLocation = viewState.isFlexProvisionedLocation
        // For example, isFlexProvisionedLocation true shows the overlay and disables both rows;
        // false removes the overlay from layout and enables both.
        privacySectionDisabledOverlay.setVisibility(if (isFlexProvisionedLocation) View.VISIBLE else View.GONE)
        privacySectionPrivacyRow.setViewEnabled(!isFlexProvisionedLocation)
        privacySectionDeleteGuardEventsRow.setViewEnabled(!isFlexProvisionedLocation)

        // Same delete guard section, only the loading state comes from the view state
        val section = getDeleteGuardSection()
        // Only the spinner comes from the state; the switch stays hidden because the base section
        // sets isSwitchVisible to false.
        val isLoadingDeleteGuard = viewState.deleteGuardEventsProgress
        val deleteGuardEventsModelUI = PrivacyCardUiModel(
            icon = section.icon,
            title = section.title,
            isSwitchVisible = section.isSwitchVisible,
            isProgressVisible = isLoadingDeleteGuard,
            onTapCardAction = section.onTapCardAction,
        )
        privacySectionDeleteGuardEventsRow.bindCardData(deleteGuardEventsModelUI)
    }

    override fun handleDialogCommand(dialogCommand: ErrorState) {
    }

    fun setDeleteGuardEventsVisible(visible: Boolean) {
        // The row and the divider share one visibility, so hiding the row also hides the divider
        // above or below it.
        privacySectionDeleteGuardEventsRow.setVisibility(if (visible) View.VISIBLE else View.GONE)
        privacySectionCardsDivider.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * Not called from init; until the host calls it, switch changes and row taps are not handled.
     */
    fun setupCardView() {
        val deleteGuardSection = getDeleteGuardSection()

        this.privacySectionPrivacyRow.onPrivacyCardSwitchChangeAction = {
            viewModel.updatePrivacyMode(it)
        }

        privacySectionDeleteGuardEventsRow.bindCardData(deleteGuardSection)
        privacySectionDeleteGuardEventsRow.onPrivacyCardTapAction = {
            sendEventToParentFragment(PrivacyCardCommand.DeleteGuardEventsRequested)
        }
        // The link text is inserted into the subtitle as a format argument next to the product
        // name.
        val linkLabel = resources.getString(R.string.digital_security_setting_privacy_section_subtitle_link_to_learn_more)

        privacySectionSubtitleLabel.setText(
            resources.getString(
                R.string.digital_security_setting_privacy_section_subtitle,
                resources.getString(R.string.application_product_name),
                linkLabel,
            )
        )
        // The resource passed here is the same link string inserted into the subtitle above.
        privacySectionSubtitleLabel.setClickableSubtextRes(
            R.string.digital_security_setting_privacy_section_subtitle_link_to_learn_more,
            onClickListener = { onLinkToMoreAction() }
        )
    }

    /**
     * A new model is built on each call: a non-interactive row with a close icon, no switch, no
     * spinner and an empty tap action.
     */
    private fun getDeleteGuardSection(): PrivacyCardUiModel {
        val linkLabel = resources.getString(R.string.digital_security_setting_privacy_section_delete_guard_events)
        return PrivacyCardUiModel(
            icon = R.drawable.ic_close,
            title = linkLabel,
            isSwitchVisible = false,
            isProgressVisible = false,
            onTapCardAction = {},
        )
    }
}
