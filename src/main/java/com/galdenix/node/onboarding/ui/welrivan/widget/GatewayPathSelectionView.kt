/*
 * A selectable card that shows a title, an optional subtitle and link, an icon, an optional image
 * and a check mark. Construction inflates the layout, copies the XML attributes into the labels
 * and image views, then wires clicks to the onSelected and onLinkClicked callbacks. Assigning
 * pathSelectionState is the single way to change how the card looks. It repaints through
 * applyState and toggles isClickable and isSelected, so a selected card stops taking card clicks
 * until the state is set back to unselected.
 */
package com.galdenix.node.onboarding.ui.welrivan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.attr.withStyledAttributes as applyAttributes
import app.attr.getNonBlankStringOrDefault
import app.color.resolveViewColorStateList
import app.color.resolveViewThemeColor
import app.bravorix.ImageViewCompat as ImageTint
import app.util2.ViewUtils
import com.plumewifi.plume.R
import kotlin.jvm.JvmOverloads

class GatewayPathSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs, DEFAULT_STYLE) {

    /**
     * The listener set in init calls whichever lambda is assigned when the click happens, so it
     * can be replaced at any time without re-registering.
     */
    var onSelected: () -> Unit = {}
    var onLinkClicked: () -> Unit = {}

    private val titleLabel: TextView by lazy { findViewById(R.id.gateway_path_selection_title_label) }
    private val subtitleLabel: TextView by lazy { findViewById(R.id.gateway_path_selection_subtitle_label) }
    private val linkLabel: TextView by lazy { findViewById(R.id.gateway_path_selection_link_label) }
    private val selectionCheckImageView: ImageView by lazy { findViewById(R.id.gateway_path_selection_check_imageview) }
    private val selectionIconImageView: ImageView by lazy { findViewById(R.id.gateway_path_selection_icon_imageview) }
    private val selectionImageView: ImageView by lazy { findViewById(R.id.gateway_path_selection_image_view) }

    /**
     * Reading back after assigning null gives an empty string, because the getter converts the
     * label text.
     */
    var title: String?
        get() = titleLabel.text.toString()
        set(value) {
            titleLabel.text = value
        }

    var subtitle: String?
        get() = subtitleLabel.text.toString()
        set(value) { ViewUtils.setTextOrHide(subtitleLabel, value) }

    var linkTitle: String?
        get() = linkLabel.text.toString()
        set(value) { ViewUtils.setTextOrHide(linkLabel, value) }

    /**
     * The initializer writes the field directly and skips the setter, so the default state changes
     * no colors or flags until applyState runs.
     */
    var pathSelectionState: PathSelectionState = PathSelectionState.UnselectedState.UNSELECTED
        set(value) {
            field = value
            applyState(value)
            isClickable = value.clickable
            isSelected = value.selected
        }

    init {
        // Inflation must come first: each lazy lookup above resolves against the children added
        // here.
        inflate(context, R.layout.view_gateway_path_selection, this)
        cardElevation = 3f
        radius = context.resources.getDimension(R.dimen.card_view_corner_radius)
        setCardBackgroundColor(resolveViewThemeColor(R.color.white))

        if (attrs != null) {
            attrs.applyAttributes(this.context, R.styleable.GatewayPathSelectionView, DEFAULT_STYLE) {
                title = getNonBlankStringOrDefault(R.styleable.GatewayPathSelectionView_title)
                subtitle = getNonBlankStringOrDefault(R.styleable.GatewayPathSelectionView_subtitle)
                linkTitle = getNonBlankStringOrDefault(R.styleable.GatewayPathSelectionView_link_title)

                getDrawable(R.styleable.GatewayPathSelectionView_icon)?.let {
                    selectionIconImageView.setImageDrawable(it)
                }

                getDrawable(R.styleable.GatewayPathSelectionView_image)?.let {
                    selectionImageView.setImageDrawable(it)
                    selectionImageView.visibility = View.VISIBLE
                }

                // The selected attribute is read only in layout preview; at runtime the state
                // comes from code.
                if (isInEditMode) {
                    val isSelected = getBoolean(R.styleable.GatewayPathSelectionView_selected, false)
                    pathSelectionState = if (isSelected) PathSelectionState.SelectedState.SELECTED else PathSelectionState.UnselectedState.UNSELECTED
                }
            }

            // Paints the colors for the current state, which at runtime is still the unselected
            // default.
            applyState(pathSelectionState)
        }

        selectionCheckImageView.setImageResource(R.drawable.ic_check_mark)
        linkLabel.setTextColor(resolveViewThemeColor(R.color.hot))
        linkLabel.setOnClickListener { onLinkClicked.invoke() }
        setOnClickListener { onSelected.invoke() }
    }

    fun applyState(state: PathSelectionState) {
        // INVISIBLE rather than GONE keeps the check mark's space, so the text does not shift when
        // selection changes.
        selectionCheckImageView.visibility = if (state.selected) View.VISIBLE else View.INVISIBLE
        titleLabel.setTextColor(resolveViewThemeColor(state.titleColorRes))
        subtitleLabel.setTextColor(resolveViewThemeColor(state.subtitleColorRes))
        // The icon tint follows the title color: selected gives still_800 for both, while the
        // subtitle stays still_500.
        ImageTint.setImageTintList(selectionIconImageView, resolveViewColorStateList(state.titleColorRes))
    }

    /**
     * Each state bundles the title color with its selected and clickable flags. The selected state
     * is not clickable, so tapping a chosen card again does nothing.
     */
    sealed class PathSelectionState(
        val titleColorRes: Int,
        val selected: Boolean,
        val clickable: Boolean
    ) {
        val subtitleColorRes = R.color.still_500

        class UnselectedState : PathSelectionState(R.color.still_500, false, true) {
            companion object {
                val UNSELECTED = UnselectedState()
            }
        }

        class SelectedState : PathSelectionState(R.color.still_800, true, false) {
            companion object {
                val SELECTED = SelectedState()
            }
        }
    }

    companion object {
        /**
         * Passing 0 as defStyleAttr means no theme attribute supplies default styling.
         */
        const val DEFAULT_STYLE = 0
    }
}
