/*
 * A card that shows a title next to a checkbox and tracks whether the user has accepted a
 * document. Its layout is inflated in init before any view lookup. The text can come from XML
 * attributes or from setText. setAccepted is the only way the checkbox changes, and it keeps the
 * checkbox and the card foreground in step.
 */
package com.galdenix.authentication.ui.termsandconditions

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.withStyledAttributes
import com.google.android.material.card.MaterialCardView
import com.plumewifi.plume.R

class TermsAndPrivacyPolicyCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialCardView(context, attrs, R.attr.baseCardViewStyle) {

    private val titleText: TextView by lazy { findViewById(R.id.terms_and_privacy_policy_text) }
    private val checkBox: CheckBox by lazy { findViewById(R.id.terms_and_privacy_policy_check_box) }
    private val cardForeground: View by lazy { findViewById(R.id.terms_and_privacy_policy_card_foreground) }

    val text: CharSequence
        get() = titleText.text

    val isAccepted: Boolean
        get() = checkBox.isChecked

    init {
        // Must run before the lazy view properties are first read, because setText below resolves
        // titleText from this inflated layout.
        inflate(context, R.layout.cardview_terms_and_privacy, this)

        attrs?.let {
            context.withStyledAttributes(
                it,
                R.styleable.TermsAndPrivacyPolicyCardView,
                R.attr.baseCardViewStyle,
            ) {
                // Index 0 is the first attribute of the TermsAndPrivacyPolicyCardView styleable,
                // and a missing value becomes an empty title.
                setText(getString(0) ?: "")
            }
        }

        // A non-clickable checkbox does not consume touches, so they reach the card and the box
        // changes only through setAccepted.
        checkBox.isClickable = false

        // Taps on the title are forwarded to the card's own click listener
        titleText.setOnClickListener {
            if (hasOnClickListeners()) {
                callOnClick()
            }
        }
    }

    fun setAccepted(isAccepted: Boolean) {
        checkBox.isChecked = isAccepted
        // Selecting the foreground together with the checkbox lets selected-state styling show
        // acceptance on the whole card.
        cardForeground.isSelected = isAccepted
    }


    fun setText(value: CharSequence) {
        titleText.text = value
    }

}
