/*
 * Logout card that inflates its layout on a floating-card background. It shows the account email
 * in a label whose text and visibility callers set separately.
 */
package com.galdenix.residential.ui.settings.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.settings.LogoutViewBase
import app.ui.view2.visibleIf as setVisibleIf
import inflation.inflateView
import com.plumewifi.plume.R

class LogoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : LogoutViewBase(context, attrs, 0) {

    private val emailViewLazy = lazy { findViewById<TextView>(R.id.logout_card_email_label) }
    private val emailView by emailViewLazy

    /**
     * The property initializer does not run this setter, so the label keeps its layout text until
     * email is first assigned.
     */
    var email: String = ""
        set(value) {
            emailView.text = value
            field = value
        }

    init {
        inflateView(R.layout.view_logout_card, attachToRoot = true)
        setBackgroundResource(R.drawable.bottom_floating_card_shape)
    }

    fun setEmailViewVisible(visible: Boolean) {
        // Visibility of the email label alone changes, and its text is kept.
        emailView.setVisibleIf(visible)
    }
}
