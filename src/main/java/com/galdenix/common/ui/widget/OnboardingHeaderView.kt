/*
 * Lays out an onboarding header with a title and a description, and keeps its height and the
 * description's line limit in step with how many lines the text wraps to. Setting either text
 * posts a call to updateDescriptionMaxLines. That method waits for a layout if one is pending,
 * caps the description's lines from the title's line count, then runs
 * OnboardingDescriptionEllipsizer before the next draw. onMeasure then forces an exact height
 * chosen from the combined line count. A fixed layout_height in XML replaces the default short
 * height.
 */
package com.galdenix.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import app.attr.withStyledAttributes as applyAttributes
import app.color.resolveViewThemeColor
import com.plumewifi.plume.R
import uiwidgets.OnboardingDescriptionEllipsizer
import com.plumewifi.plume.R.styleable as StyleableAttributes

/**
 * Matches every %s in a title, ignoring letter case, so each occurrence is replaced by the same
 * argument string.
 */
private val PLACEHOLDER by lazy { "%s".toRegex(RegexOption.IGNORE_CASE) }

class OnboardingHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, DEFAULT_STYLE) {

    companion object {
        private const val DEFAULT_STYLE = 0
    }

    val descriptionView by lazy { findViewById<AppCompatTextView>(R.id.onboarding_header_description) }
    private val titleView by lazy { findViewById<AppCompatTextView>(R.id.onboarding_header_title) }
    /**
     * Fewer description lines are allowed as the title grows: a 1- or 2-line title gives 4, a
     * 3-line title gives 2, and 0 or 4+ lines give 3.
     */
    private val descriptionMaxLines: Int
        get() {
            return when (titleView.lineCount) {
                1, 2 -> 4
                3 -> 2
                else -> 3
            }
        }

    // Header height used while title and description take fewer than 6 lines together
    private var headerHeight: Int = resources.getDimensionPixelSize(R.dimen.onboarding_header_height)

    // Header height used once title and description take 6 or more lines together
    private var headerMaxHeight: Int = resources.getDimensionPixelSize(R.dimen.onboarding_header_max_height)

    /**
     * Example: a 2-line title with a 4-line description totals 6, so headerMaxHeight is used; 2
     * plus 3 stays at headerHeight.
     */
    private val layoutHeight: Int
        get() = if ((titleView.lineCount + descriptionView.lineCount) >= 6)
            headerMaxHeight else headerHeight
    var title: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
            // Posted so the line limit is worked out after the new text is applied;
            // updateDescriptionMaxLines itself waits if layout is still pending.
            titleView.post { updateDescriptionMaxLines() }
        }
    private var topMargin: Int = resources.getDimensionPixelSize(R.dimen.onboarding_header_title_top_margin)

    var titleTextColor: Int
        get() = titleView.textColors.defaultColor
        set(value) {
            titleView.setTextColor(value)
        }
    var descriptionTextColor: Int
        get() = descriptionView.textColors.defaultColor
        set(value) {
            descriptionView.setTextColor(value)
        }
    /**
     * A PX conversion returns the value unchanged, so the setter applies the pixel count directly
     * with a multiplier of 1; the getter truncates the float.
     */
    var descriptionLineSpacingExtra: Int
        get() = descriptionView.lineSpacingExtra.toInt()
        set(value) {
            val extra = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX, value.toFloat(), resources.displayMetrics
            )
            descriptionView.setLineSpacing(extra, 1f)
        }

    fun setAutoSizeTitle(autoSizeTitle: Boolean) {}

    fun setTitle(@StringRes stringRes: Int) {
        val resolvedString = resources.getString(stringRes)
        title = resolvedString
    }

    fun setDescription(description: String) {
        this.descriptionView.text = description
        this.titleView.post { updateDescriptionMaxLines() }
    }

    fun setDescription(@StringRes stringId: Int) {
        descriptionView.text = resources.getString(stringId)
        this.titleView.post { updateDescriptionMaxLines() }
    }

    fun updateDescriptionMaxLines() {
        // Line counts are only reliable after layout, so when layout is missing or pending the
        // work moves to the description's next layout change.
        if (!ViewCompat.isLaidOut(descriptionView) || descriptionView.isLayoutRequested) {
            descriptionView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, left: Int, top: Int, right: Int, bottom: Int, leftWas: Int, topWas: Int, rightWas: Int,
                    bottomWas: Int
                ) {
                    // Removed first so the listener fires once per call instead of on every later
                    // layout.
                    view.removeOnLayoutChangeListener(this)
                    descriptionView.maxLines = descriptionMaxLines
                    requestDescriptionMaxLines()
                }
            })
        } else {
            descriptionView.maxLines = descriptionMaxLines
            descriptionView.doOnPreDraw { OnboardingDescriptionEllipsizer(this).run() }
        }
    }

    private fun requestDescriptionMaxLines() {
        descriptionView.doOnPreDraw { OnboardingDescriptionEllipsizer(this).run() }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is ignored: the header always measures at exactly layoutHeight,
        // which follows the current line counts.
        val layoutHeightSpec = MeasureSpec.makeMeasureSpec(layoutHeight, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, layoutHeightSpec)
    }

    var titleViewTopMargin: Int
        get() = topMargin
        set(value) {
            topMargin = value
            titleView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Inside this block topMargin is the layout params field, not the class property
                // set just above.
                topMargin = value
            }
        }

    init {
        val defaultLineSpacingExtra = resources.getDimensionPixelSize(R.dimen.onboarding_description_line_spacing_extra)

        // Inflate layout file
        LayoutInflater.from(context).inflate(R.layout.onboarding_header, this, true)
        // Applied after inflation because the setter reaches descriptionView, which only exists
        // once the layout is attached.
        descriptionLineSpacingExtra = defaultLineSpacingExtra

        // StyleableAttributes
        attrs?.applyAttributes(
            context,
            StyleableAttributes.OnBoardingHeaderView,
            DEFAULT_STYLE
        ) {
            var resolvedTitle = getString(6).orEmpty()

            // Resolve String with param
            if (hasValue(5)) {
                // Replaces every %s in the index-6 title with the index-5 string.
                resolvedTitle = getString(5)?.let { resolvedTitle.replace(PLACEHOLDER, it) }.toString()
            }

            title = resolvedTitle

            val description = getString(2).orEmpty()
            setDescription(description)

            titleTextColor = getColor(
                7,
                resolveViewThemeColor(R.color.still_800)
            )

            descriptionTextColor = getColor(
                4,
                resolveViewThemeColor(R.color.secondary)
            )

            // The current value, from the dimen resource, is the fallback when the attribute is
            // absent; the line spacing below follows the same pattern.
            titleViewTopMargin = getDimensionPixelSize(
                8, titleViewTopMargin
            )

            descriptionLineSpacingExtra = getDimensionPixelSize(
                3, descriptionLineSpacingExtra
            )

            setAutoSizeTitle(getBoolean(1, true))

            val headerBackgroundColor = getResourceId(0, R.color.still_50)
            setBackgroundResource(headerBackgroundColor)
        }

        // Check for layout_height wrap_content or match_parent
        val androidns = "http://schemas.android.com/apk/res/android"
        val layoutHeight = attrs?.getAttributeValue(androidns, "layout_height")

        // Only a concrete height, neither match_parent (-1) nor wrap_content (-2), overrides
        // headerHeight; headerMaxHeight keeps its dimen value.
        if (layoutHeight != "-1" && layoutHeight != "-2") {
            val heightArr = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.layout_height))
            headerHeight = heightArr.getDimensionPixelSize(0, headerHeight)
            heightArr.recycle()
        }

        // Set padding
        val padding = resources.getDimensionPixelSize(R.dimen.onboarding_header_padding_sides)
        setPadding(padding, 0, padding, 0)
    }
}
