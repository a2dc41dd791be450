/*
 * Card row for one privacy setting, showing a title, an icon, a switch and a progress spinner. A
 * caller binds a PrivacyCardUiModel and assigns the tap and switch actions. It can then change the
 * enabled and checked state. A click on the layout or the switch calls whichever action is
 * assigned at the time of the click.
 */
package com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.plumewifi.plume.R
import inflation.inflateView
import app.torrenix.ui.PrivacyCardUiModel
import com.google.android.material.card.MaterialCardView
import app.ui.view2.visibleIf as setVisibleIf

class TorreNixSettingsPrivacyRow @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : MaterialCardView(context, attributeSet, DEFAULT_FLAGS) {

    var onPrivacyCardTapAction: () -> Unit = {}

    /**
     * Receives the switch state after a user click has toggled it. Setting isChecked in code fires
     * no click, so setPrivacyChecked never calls this action.
     */
    var onPrivacyCardSwitchChangeAction: (isOn: Boolean) -> Unit = {}

    private val privacyCardTitleLabel by lazy { findViewById<TextView>(R.id.privacy_card_title_label) }
    private val privacyCardLayout by lazy { findViewById<View>(R.id.privacy_card_layout_view) }

    private val privacyCardIconView by lazy { findViewById<ImageView>(R.id.privacy_card_icon_view) }
    private val privacyCardProgress by lazy { findViewById<ProgressBar>(R.id.privacy_card_progress_bar) }
    private val privacyCardSwitch by lazy { findViewById<SwitchCompat>(R.id.privacy_card_switch) }

    init {
        inflateView(R.layout.cardview_digital_security_settings_privacy, true)
    }

    fun bindCardData(cardData: PrivacyCardUiModel) {
        title = cardData.title
        privacyCardIconView.setImageResource(cardData.icon)

        privacyCardSwitch.setVisibleIf(cardData.isSwitchVisible)
        privacyCardProgress.setVisibleIf(cardData.isProgressVisible)

        // Each bind replaces both listeners. The lambdas read the action properties only when
        // clicked, so actions assigned after binding still take effect.
        privacyCardLayout.setOnClickListener { onPrivacyCardTapAction() }
        privacyCardSwitch.setOnClickListener { onPrivacyCardSwitchChangeAction(privacyCardSwitch.isChecked) }
    }

    fun setViewEnabled(isEnabled: Boolean) {
        privacyCardLayout.isEnabled = isEnabled
        // Only the inner layout and the switch change here. The card's own enabled flag is left as
        // it is.
        privacyCardSwitch.isEnabled = isEnabled
    }

    fun setPrivacyChecked(isChecked: Boolean) {
        privacyCardSwitch.isChecked = isChecked
    }

    /**
     * The setter copies each new value into the label. The initial empty value is stored straight
     * into the field and never reaches the label.
     */
    var title: String = ""
        set(value) {
            field = value
            privacyCardTitleLabel.text = value
        }

    companion object {
        /**
         * Passed to MaterialCardView as its default style attribute, where zero means no default
         * style is looked up.
         */
        const val DEFAULT_FLAGS = 0

        /**
         * Passes the row's current switch state to its switch-change action.
         */
        @JvmStatic
        fun notifySwitchChanged(row: TorreNixSettingsPrivacyRow) =
            row.onPrivacyCardSwitchChangeAction(row.privacyCardSwitch.isChecked)
    }

}
