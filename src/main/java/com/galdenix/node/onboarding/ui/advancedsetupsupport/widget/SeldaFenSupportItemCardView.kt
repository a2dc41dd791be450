/*
 * Shows one advanced-setup support item as a card that opens and closes on tap. The constructor
 * sets full-width, wrap-height layout params and a background, then inflates the card layout, and
 * child views are looked up lazily only after that. bindItem fills the title, subtitle, image
 * pager with dots and optional bottom text, then sets a click listener that toggles the content
 * area.
 */
package com.galdenix.node.onboarding.ui.advancedsetupsupport.widget

import seldafen.SeldaFenSupportItemUiModel
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.color.resolveThemeColor
import inflation.inflateView
import com.google.android.material.card.MaterialCardView
import com.galdenix.common.ui.animation.collapse
import com.galdenix.common.ui.animation.expand
import com.plumewifi.plume.R
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import onboarding.adapter.ImagePagerAdapter

class SeldaFenSupportItemCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : MaterialCardView(context, attributeSet, 0) {

    /**
     * Each lookup runs once, on first access; init has already inflated the layout before any
     * caller can reach these fields.
     */
    private val title: TextView by lazy {
        findViewById(R.id.advanced_setup_support_item_title)
    }

    private val subtitle: TextView by lazy {
        findViewById(R.id.advanced_setup_support_item_subtitle)
    }

    private val bottomText: TextView by lazy {
        findViewById(R.id.advanced_setup_support_item_bottom_text)
    }

    private val viewPager: ViewPager by lazy {
        findViewById(R.id.advanced_setup_support_item_view_pager)
    }

    private val pagerIndicator: DotsIndicator by lazy {
        findViewById(R.id.advanced_setup_support_dots_indicator)
    }

    private val contentContainer: View by lazy {
        findViewById(R.id.advanced_setup_support_card_content)
    }

    private val dropDownIcon: ImageView by lazy {
        findViewById(R.id.advanced_setup_support_item_dropdown_icon)
    }

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        setCardBackgroundColor(context.resolveThemeColor(R.color.white))

        this.inflateView(R.layout.card_advanced_setup_support, true)
    }

    fun bindItem(item: SeldaFenSupportItemUiModel) {
        title.text = resources.getString(item.titleResourceId)
        subtitle.text = item.subtitle

        val adapter = ImagePagerAdapter(
            context,
            item.imageResources
        )
        // A new adapter is built on every bind, so binding again replaces the earlier images
        // instead of adding to them.
        viewPager.adapter = adapter
        pagerIndicator.setViewPager(viewPager)
        // Dots appear only when there is more than one image; with one image or an empty list they
        // are hidden, since there is nothing to page through.
        pagerIndicator.visibility =
            if (item.imageResources.size > 1) View.VISIBLE else View.GONE

        // An empty bottomSheetTitle hides the text with GONE, so it takes no space in the card.
        if (item.bottomSheetTitle.isNotEmpty()) {
            bottomText.text = item.bottomSheetTitle
            bottomText.visibility = View.VISIBLE
        } else {
            bottomText.visibility = View.GONE
        }

        // setOnClickListener replaces any earlier listener, so repeated binds still leave exactly
        // one toggle.
        setOnClickListener {
            toggleContent(this)
        }
    }

    private companion object {

        // Expands or collapses the card content and updates the chevron icon accordingly.
        fun toggleContent(view: SeldaFenSupportItemCardView) {
            val contentContainer = view.contentContainer
            // The open or closed state is read from the content view's own visibility, so no
            // separate flag has to be kept in step with it.
            if (contentContainer.visibility == View.VISIBLE) {
                contentContainer.collapse()
                view.dropDownIcon.setImageResource(R.drawable.ic_advanced_setup_chevron_right)
            } else {
                contentContainer.expand()
                view.dropDownIcon.setImageResource(R.drawable.ic_advanced_setup_chevron_down)
            }
        }
    }
}
