/*
 * Card view for the privacy section of digital security settings: it inflates its layout on
 * construction, starts its PrivacySettingViewModel, and renders PrivacySettingViewState into a
 * privacy-mode switch row and a delete-events row. User actions flow outward: the switch goes to
 * the view model, a delete-row tap goes out as a DeleteEventsClicked card event, and the subtitle
 * link calls onLinkToMoreAction. setupCardView must be called to wire these actions and the
 * subtitle.
 */
package com.galdenix.residential.ui.digitalsecuritysettings.widgets

import inflation.inflateView
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import cardevents.CardViewWithEvents
import cardevents.DeleteEventsClicked
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.residential.presentation.digitalsecuritysettings.PrivacySettingViewModel
import com.plumewifi.plume.R
import privacysettings.PrivacySettingViewState
import settingssection.SettingsSectionItem
import textlinks.setClickableLink
import app.valranor.contract.ViewState

class TorreNixPrivacyCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : CardViewWithEvents(context, attrs, R.attr.cardViewStyle) {
    /**
     * The init block calls onViewCreated on this view model once the layout has been inflated.
     */
    override val viewModel: PrivacySettingViewModel by viewModels()

    /**
     * Each child lookup runs only on first access, which happens after init has inflated the
     * layout into this view.
     */
    private val privacySectionSubtitleLabel: TextView by lazy {
        findViewById(R.id.privacy_section_subtitle_label)
    }
    private val privacySectionPrivacyRow: TorreNixSettingsPrivacyRow by lazy {
        findViewById(R.id.privacy_section_privacy_mode_view)
    }
    private val privacySectionDeleteGuardEventsRow: TorreNixSettingsPrivacyRow by lazy {
        findViewById(R.id.privacy_section_delete_guard_events_view)
    }
    private val privacySectionCardsDivider: View by lazy {
        findViewById(R.id.privacy_section_cards_divider)
    }
    private val privacySectionDisabledOverlay: View by lazy {
        findViewById(R.id.privacy_section_disabled_overlay)
    }
    /**
     * Built fresh on every read, so each access reloads the title string and starts unchecked;
     * setupCardView reads it once into a local.
     */
    private val privacySection: SettingsSectionItem
        get() = SettingsSectionItem(
            iconResId = R.drawable.ic_privacy_section_privacy_mode,
            title = resources.getString(R.string.digital_security_setting_privacy_section_privacy_mode),
            switchAction = true,
            isChecked = false,
            onTapCardAction = {}
        )

    /**
     * Also built fresh on every read; bindViewState copies it with isChecked taken from the state,
     * so the icon and title stay fixed while the check follows deleteGuardEvents.
     */
    private val deleteGuardSection: SettingsSectionItem
        get() = SettingsSectionItem(
            iconResId = R.drawable.ic_close,
            title = resources.getString(R.string.digital_security_setting_privacy_section_delete_guard_events),
            switchAction = false,
            isChecked = false,
            onTapCardAction = {}
        )

    /**
     * Invoked from bindViewState with the current privacyMode on every bind, not only when the
     * user flips the switch.
     */
    var onPrivacySectionCardSwitchChangeAction: ((Boolean) -> Unit) = {}
    var onLinkToMoreAction: (() -> Unit) = {}

    override fun bindViewState(viewState: ViewState) {
        // Smart cast: any other ViewState type throws ClassCastException here.
        viewState as PrivacySettingViewState
        privacySectionPrivacyRow.setPrivacyChecked(viewState.privacyMode)
        onPrivacySectionCardSwitchChangeAction(viewState.privacyMode)
        // disabledControls drives the overlay and both rows together; for example, true shows the
        // overlay and calls setViewEnabled(false) on each row.
        privacySectionDisabledOverlay.isVisible = viewState.disabledControls
        with(!viewState.disabledControls) {
            privacySectionPrivacyRow.setViewEnabled(this)
            privacySectionDeleteGuardEventsRow.setViewEnabled(this)
        }
        privacySectionDeleteGuardEventsRow.bindPrivacyCard(
            deleteGuardSection.copy(isChecked = viewState.deleteGuardEvents)
        )
    }

    init {
        // Inflation comes first so the lazy child lookups can find their views; the view model is
        // started last.
        this.inflateView(R.layout.cardview_digital_security_privacy_section, true)
        setBackgroundResource(R.drawable.bg_settings_card)
        viewModel.onViewCreated()
    }

    /**
     * Rows are bound unchecked here, and bindViewState later sets their real checked state.
     */
    fun setupCardView() {
        val privacySection = privacySection
        val deleteGuardSection = deleteGuardSection
        privacySectionPrivacyRow.apply {
            bindPrivacyCard(privacySection)
            // Switch changes go straight to the view model rather than to
            // onPrivacySectionCardSwitchChangeAction.
            setOnPrivacyCardSwitchChangeAction { viewModel.onPrivacyModeAction(it) }
        }
        privacySectionDeleteGuardEventsRow.apply {
            bindPrivacyCard(deleteGuardSection)
            // The delete row is built with switchAction false, so taps are its only input and are
            // reported through the card event listener.
            setOnPrivacyCardTapAction { cardEventListener.onCardEvent(DeleteEventsClicked) }
        }
        val linkTextToMore =
            resources.getString(R.string.digital_security_setting_privacy_section_subtitle_link_to_learn_more)
        // The subtitle is formatted with the product name and the link text, so the link text is
        // part of the shown string when setClickableLink runs.
        privacySectionSubtitleLabel.text =
            resources.getString(
                R.string.digital_security_setting_privacy_section_subtitle,
                resources.getString(R.string.application_product_name),
                linkTextToMore
            )
        // Makes the "learn more" part of the subtitle a tappable link
        privacySectionSubtitleLabel.setClickableLink(
            R.string.digital_security_setting_privacy_section_subtitle_link_to_learn_more,
            R.color.hot,
        ) {
            // The property is read at tap time, so a handler assigned after setup still takes
            // effect.
            onLinkToMoreAction.invoke()
        }
    }

    /**
     * The row and its divider share one flag, so the divider is hidden whenever the delete row is.
     */
    fun setDeleteGuardEventsVisible(isAllowed: Boolean) {
        with(isAllowed) {
            privacySectionDeleteGuardEventsRow.isVisible = this
            privacySectionCardsDivider.isVisible = this
        }
    }
}
