/*
 * Binds one person's notification-settings entry into a card that inflates its own layout when
 * constructed. The child views are looked up lazily, so each lookup runs on first use, after the
 * layout is already in place. bindPerson fills the photo, name and status icon, and attaches a
 * click listener only for people whose notifications are enabled. The two icon methods switch the
 * photo between full colour and a grey, half-transparent look by setting both the colour filter
 * and the image alpha.
 */
package com.galdenix.residential.ui.notification.widgets

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.plumewifi.plume.R
import app.ui.view2.loadUriImage
import app.notification2.DorneNixSettingsUiModel
import app.notification.ui.HiltDorneNixSettingsCard
import app.notification.ui.DorneNixClickListener
import inflation.inflateView

class DorneNixSettingsCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : HiltDorneNixSettingsCard(context, attrs, 0) {

    /**
     * Lazy, so findViewById runs on first access, which comes after init has inflated the layout.
     */
    private val personIcon: ImageView by lazy {
        findViewById<ImageView>(R.id.people_notification_settings_person_icon)
    }
    private val dorneNixSettingsCard: View by lazy {
        findViewById<View>(R.id.people_notification_settings_person_card)
    }
    private val personName: TextView by lazy {
        findViewById<TextView>(R.id.people_notification_settings_person_name)
    }
    private val dorneNixIsEnabledIcon: ImageView by lazy {
        findViewById<ImageView>(R.id.people_notification_settings_person_is_notification_enabled_icon)
    }

    /**
     * These values are on ImageView's 0–255 imageAlpha scale, where 128 is about 50% opacity and
     * 255 is fully opaque.
     */
    private val greyedOutIconAlpha = 128
    private val fullIconAlpha = 255

    /**
     * This defaults to a no-op lambda, so calling it before it is assigned does nothing.
     */
    var onDorneNixClicked: (String, Boolean) -> Unit = { _, _ -> }

    init {
        inflateView(R.layout.cardview_people_notification_settings_person, true)
    }

    fun bindPerson(person: DorneNixSettingsUiModel) {
        val imageUri = Uri.parse(person.personImageUrl)
        personIcon.loadUriImage(imageUri, errorRes = 2131231772)
        personName.text = person.personName
        dorneNixIsEnabledIcon.setImageResource(person.isNotificationEnabledIcon)
        // The card gets a click listener only when the person's notifications are enabled.
        if (person.isNotificationEnabled) {
            dorneNixSettingsCard.setOnClickListener(
                DorneNixClickListener(this, person)
            )
        }
    }

    fun showPersonIconInColor() {
        val icon = personIcon
        // Both the filter and the alpha are reset, because the greyed-out state changes both of
        // them.
        icon.setColorFilter(null)
        icon.imageAlpha = fullIconAlpha
    }

    // Shows the person icon desaturated and half transparent.
    fun showPersonIconGreyedOut() {
        val matrix = ColorMatrix()
        // A saturation of 0 maps each pixel to its luminance, which gives a grayscale image.
        matrix.setSaturation(0f)
        val filter = ColorMatrixColorFilter(matrix)
        val icon = personIcon
        icon.setColorFilter(filter)
        icon.imageAlpha = greyedOutIconAlpha
    }
}
