/*
 * A privacy card row that inflates its own layout and binds a SettingsSectionItem onto it. The
 * item sets the title and icon, and its flags decide whether the switch and the progress bar show.
 * Card taps and switch changes go to two replaceable callback properties, but only once
 * bindPrivacyCard has attached the listeners. After binding, setViewEnabled and setPrivacyChecked
 * change the card's state.
 */
package com.galdenix.residential.ui.digitalsecuritysettings.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import basewidgets.SecurityEventOwnerDomainToPresentationMapper
import com.plumewifi.plume.R
import uimodel.SettingsSectionItem
import inflation.inflateView as inflate
import viewextensions.isVisible

class TorreNixSettingsPrivacyRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SecurityEventOwnerDomainToPresentationMapper(context, attrs, 0) {

    private val privacyCardTitleLabel by lazy {
        findViewById<TextView>(R.id.privacy_card_title_label)
    }

    private val privacyCardIconView by lazy {
        findViewById<ImageView>(R.id.privacy_card_icon_view)
    }

    private val privacyCardSwitch by lazy {
        findViewById<SwitchCompat>(R.id.privacy_card_switch)
    }

    private val privacyCardProgress by lazy {
        findViewById<ProgressBar>(R.id.privacy_card_progress_bar)
    }

    private val privacyCardLayout by lazy {
        findViewById<View>(R.id.privacy_card_layout_view)
    }

    /**
     * Both callbacks are read when the event fires, so they can be assigned before or after
     * bindPrivacyCard.
     */
    var onPrivacyCardTapAction: () -> Unit = {}
    var onPrivacyCardSwitchChangeAction: (Boolean) -> Unit = {}

    /**
     * The getter returns the stored string, which matches the label only when the label is changed
     * through this setter.
     */
    var title: String = ""
        set(value) {
            privacyCardTitleLabel.text = value
            field = value
        }

    init {
        inflate(R.layout.cardview_digital_security_settings_privacy, true)
    }

    fun bindPrivacyCard(privacyCardUiModel: SettingsSectionItem) {
        with(privacyCardUiModel) {
            title = privacyCardUiModel.titleRes
            privacyCardIconView.setImageResource(privacyCardUiModel.imageRes)
            // The switch shows only when privacyEnabled is true, so the flag decides whether the
            // switch is visible, not whether it is checked.
            privacyCardSwitch.isVisible = privacyCardUiModel.privacyEnabled
            privacyCardProgress.isVisible = privacyCardUiModel.privacyProgress
            // Each setter replaces the previous listener, so binding the same row again does not
            // stack up callbacks.
            privacyCardLayout.setOnClickListener { onPrivacyCardTapAction() }
            privacyCardSwitch.setOnCheckedChangeListener { _, isChecked ->
                onPrivacyCardSwitchChangeAction(isChecked)
            }
        }
    }

    /**
     * Only the card area and the switch are enabled or disabled; the progress bar and the icon are
     * left as they are.
     */
    fun setViewEnabled(enabled: Boolean) {
        privacyCardLayout.isEnabled = enabled
        privacyCardSwitch.isEnabled = enabled
    }

    /**
     * Once bound, changing the checked state here fires the checked-change listener, so
     * onPrivacyCardSwitchChangeAction also runs with the new value.
     */
    fun setPrivacyChecked(isChecked: Boolean) {
        privacyCardSwitch.isChecked = isChecked
    }

    companion object {
        const val defaultValue = 0
    }
}
