/*
 * Models one template row as either a selected or an unselected variant. Each variant fixes its
 * selection flag and check-circle icon and binds its header and description text into TextViews.
 * Selected colours both texts still_800, and UnSelected colours them still_400, so a caller only
 * chooses the variant and calls both bind methods.
 */
package app.freeze.template

import android.content.res.Resources
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.color.resolveColorRes
import com.plumewifi.plume.R

/**
 * The subclasses' super calls alone set selected and iconResId. Neither is a data-class
 * constructor parameter, so equals, hashCode and copy ignore them. Two Selected items that differ
 * only in a reassigned iconResId still compare equal.
 */
sealed class SelectableTemplateItem(
    open val id: String,
    open val headerText: String,
    open val descriptionText: String,
    val selected: Boolean,
    @DrawableRes var iconResId: Int,
    open val showProgressIndicator: Boolean,
) {
    /**
     * Always passes selected = true and the green icon. copy() builds a new Selected, which resets
     * any reassigned iconResId to green.
     */
    data class Selected(
        override val id: String,
        override val headerText: String,
        override val descriptionText: String,
        override val showProgressIndicator: Boolean,
    ) : SelectableTemplateItem(
        id = id,
        headerText = headerText,
        descriptionText = descriptionText,
        selected = true,
        iconResId = R.drawable.ic_check_circle_green,
        showProgressIndicator = showProgressIndicator,
    ) {
        /**
         * Header and description use the same colour resource, so within a variant they always
         * match.
         */
        override fun bindHeader(headerTextView: TextView, resources: Resources) {
            headerTextView.apply {
                text = headerText
                setTextColor(resources.resolveColorRes(R.color.still_800))
            }
        }

        override fun bindDescription(descriptionTextView: TextView, resources: Resources) {
            descriptionTextView.apply {
                text = descriptionText
                setTextColor(resources.resolveColorRes(R.color.still_800))
            }
        }
    }

    /**
     * Mirrors Selected with selected = false and the gray icon. To change state, build the other
     * variant, since neither class has a setter for the flag.
     */
    data class UnSelected(
        override val id: String,
        override val headerText: String,
        override val descriptionText: String,
        override val showProgressIndicator: Boolean,
    ) : SelectableTemplateItem(
        id = id,
        headerText = headerText,
        descriptionText = descriptionText,
        selected = false,
        iconResId = R.drawable.ic_check_circle_gray,
        showProgressIndicator = showProgressIndicator,
    ) {
        override fun bindHeader(headerTextView: TextView, resources: Resources) {
            headerTextView.apply {
                text = headerText
                setTextColor(resources.resolveColorRes(R.color.still_400))
            }
        }

        override fun bindDescription(descriptionTextView: TextView, resources: Resources) {
            descriptionTextView.apply {
                text = descriptionText
                setTextColor(resources.resolveColorRes(R.color.still_400))
            }
        }
    }

    /**
     * Both variants must implement these two methods. The Resources passed in are used to resolve
     * the colour.
     */
    abstract fun bindHeader(headerTextView: TextView, resources: Resources)
    abstract fun bindDescription(descriptionTextView: TextView, resources: Resources)
}
