/*
 * A terms-of-sale row that works as a checkbox: tapping anywhere on it flips its checked state,
 * swaps the check icon and reports the new state to a listener. A separate listener makes the link
 * phrase inside the description clickable.
 */
package com.galdenix.residential.ui.membership.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.plumewifi.plume.R
import app.ui.view2.setClickableSubtextIgnoreCase
import inflation.inflateView

class MembershipSubscriptionTermsOfSaleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var onCheckChangedListener: ((Boolean) -> Unit)? = null
    private var checked: Boolean = false

    /**
     * Lazy, so the lookup runs only after init has inflated the layout into this view.
     */
    private val checkIconView: ImageView by lazy { findViewById(R.id.subscription_terms_of_sale_check_icon_view) }
    private val descriptionView: TextView by lazy { findViewById(R.id.subscription_terms_of_sale_description_view) }

    /**
     * The listener fires on every call, including calls made from code and calls that do not
     * change the value.
     */
    fun setChecked(checked: Boolean) {
        this.checked = checked
        checkIconView.setImageResource(if (checked) R.drawable.ic_checklist_on else R.drawable.ic_checklist_off)
        onCheckChangedListener?.invoke(checked)
    }

    fun setOnCheckChangedListener(onCheckChanged: (Boolean) -> Unit) {
        onCheckChangedListener = onCheckChanged
    }

    /**
     * Finds the link text in the description regardless of case, colours it hot_500 and runs
     * onLinkClicked when it is tapped.
     */
    fun setOnLinkClickedListener(onLinkClicked: () -> Unit) {
        descriptionView.setClickableSubtextIgnoreCase(
            resources.getString(R.string.subscription_terms_of_sales_description_link_text),
            R.color.hot_500,
            true,
            onLinkClicked
        )
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    init {
        inflateView(R.layout.view_membership_subscription_terms_of_sale, true)
        // A tap on the whole row toggles the state through setChecked, so the icon and the
        // listener stay in step.
        setOnClickListener { setChecked(!checked) }
    }
}
