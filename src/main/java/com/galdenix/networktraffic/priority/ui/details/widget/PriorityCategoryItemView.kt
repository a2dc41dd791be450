/*
 * Shows one selectable priority category as a row built only from a PriorityCategoryItemUiModel
 * whose fields are resource ids. The layout is inflated during construction, and each child view
 * is found on first access, so bindCategory works at any time after construction. bindCategory
 * sets the background, texts, icon, tints and loading state in one pass and keeps no state of its
 * own. Each rebind therefore fully replaces the previous look.
 */
package com.galdenix.networktraffic.priority.ui.details.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.color.resolveViewThemeColor
import androidx.core.content.ContextCompat
import com.galdenix.networktraffic.priority.ui.details.model.PriorityCategoryItemUiModel
import com.plumewifi.plume.R
import inflation.inflateView

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * created from code or XML, and it falls back to R.attr.cardViewStyle when no style is given.
 */
class PriorityCategoryItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = R.attr.cardViewStyle
) : ConstraintLayout(context, attributeSet, defStyle) {
    init {
        inflateView(R.layout.item_priority_category_view, true)
    }

    private val iconViewLazy = lazy { findViewById<ImageView>(R.id.item_priority_category_icon_view) }
    private val titleViewLazy = lazy { findViewById<TextView>(R.id.item_priority_category_title_view) }
    private val descriptionViewLazy = lazy { findViewById<TextView>(R.id.item_priority_category_description_view) }
    private val checkViewLazy = lazy { findViewById<ImageView>(R.id.item_priority_category_check_icon) }
    private val loadingViewLazy = lazy { findViewById<View>(R.id.item_priority_category_view_progress) }

    private val iconView: ImageView by iconViewLazy
    private val titleView: TextView by titleViewLazy
    private val descriptionView: TextView by descriptionViewLazy
    private val checkView: ImageView by checkViewLazy
    private val loadingView: View by loadingViewLazy

    fun bindCategory(category: PriorityCategoryItemUiModel) {
        setBackgroundResource(category.backgroundRes)
        titleView.setText(category.titleRes)
        // textColor goes through theme resolution, while iconColor and borderColor below are
        // loaded as colour state lists, so each field must hold the kind of resource its call
        // expects.
        titleView.setTextColor(resolveViewThemeColor(category.textColor))
        descriptionView.setText(category.descriptionRes)
        descriptionView.setTextColor(resolveViewThemeColor(category.textColor))
        iconView.setImageResource(category.iconRes)
        // The icon is tinted with the category's icon colour.
        iconView.imageTintList = ContextCompat.getColorStateList(context, category.iconColor)
        // The check mark is tinted with the category's border colour, not its icon colour.
        checkView.imageTintList = ContextCompat.getColorStateList(context, category.borderColor)
        loadingView.isVisible = category.isPrioritizing
        // isInvisible hides the check but keeps its layout space while the spinner shows, unlike
        // GONE.
        checkView.isInvisible = category.isPrioritizing
    }
}
