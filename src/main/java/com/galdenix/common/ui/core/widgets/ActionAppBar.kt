/*
 * A Material app bar that inflates its own toolbar layout, adds a one-pixel bottom border, and
 * then configures its title, buttons, tints and visibility from the view's XML attributes. Child
 * views are looked up lazily, so none may be touched before the layout is inflated at the start of
 * init. Clicks on the navigation, labelled action and overflow buttons go to a replaceable
 * listener or lambda. A single spinner view is shared by two loading modes, one tied to the action
 * button and one independent of it.
 */
package com.galdenix.common.ui.core.widgets

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageButton
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import app.attr.withStyledAttributes as applyAttributes
import app.color.resolveViewColorStateList
import app.color.resolveViewThemeColor
import com.plumewifi.plume.R.styleable as StyleableAttributes
import app.ui.view2.visibleIf as setVisibleIf
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.galdenix.common.extensions.setThrottledClickListenerDefaultDelay
import com.plumewifi.plume.R

class ActionAppBar @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AppBarLayout(context, attrs, 0) {

    /**
     * Lazy lookups resolve on first access, which must come after the inflate call in init, or
     * findViewById returns null and the non-null property throws.
     */
    private val navigationButton: ImageButton by lazy { findViewById(R.id.action_app_bar_navigation_button) }
    private val titleView: AppCompatTextView by lazy { findViewById(R.id.action_app_bar_title) }
    private val saveButton: AppCompatButton by lazy { findViewById(R.id.action_app_bar_save_button) }
    private val overflowMenuButton: ImageButton by lazy { findViewById(R.id.action_app_bar_dots_view) }
    private val addView: ImageButton by lazy { findViewById(R.id.action_app_bar_add_view) }
    private val loadingView: View by lazy { findViewById(R.id.action_app_bar_loading_spinner) }
    /**
     * Height is one pixel, not one dp, so the line stays hairline-thin at every density.
     */
    private val bottomBorder by lazy {
        View(context).apply {
            layoutParams = AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, 1)
            setBackgroundColor(ContextCompat.getColor(context, R.color.tertiary))
        }
    }

    internal val toolbar: MaterialToolbar by lazy { findViewById(R.id.action_app_bar_toolbar) }
    /**
     * These colours and sizes are resolved during construction, before init runs, and only serve
     * as fallbacks when the matching XML attribute is absent.
     */
    private val whiteColor = resolveViewThemeColor(R.color.white)
    private val titleColor = resolveViewThemeColor(R.color.still_800)
    private val menuItemColors = resolveViewColorStateList(R.color.menu_item_selector)
    private val navigationIconColor = resolveViewThemeColor(R.color.still_800)
    private val overflowIconColor = resolveViewThemeColor(R.color.still_800)
    private val titleAutoSizeMin =
        resources.getDimensionPixelSize(R.dimen.text_size_smaller)
    private val titleTextSize =
        resources.getDimensionPixelSize(R.dimen.text_size_header_normal)
    private val titleAutoSizeStep =
        resources.getDimensionPixelSize(R.dimen.actionbar_title_auto_step_size_granularity)
    /**
     * Turns the spinner about its own centre, one turn every 1.5 seconds, repeating until
     * clearAnimation is called.
     */
    private val loadingRotationAnimation by lazy {
        RotateAnimation(
            0f,
            359.9f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 1500L
            repeatCount = Animation.INFINITE
        }
    }
    /**
     * The setter runs only on later assignments; the initial true is stored directly, and the
     * border is visible by default since a new View starts VISIBLE.
     */
    var withBottomBorder: Boolean = true
        set(value) {
            bottomBorder.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    /**
     * The JVM name keeps this generated setter from clashing with the explicit setOnActionListener
     * method below, which has the same JVM signature.
     */
    @set:JvmName("assignOnActionListener")
    var onActionListener: ActionListener? = null

    fun setOnActionListener(listener: ActionListener?) {
        onActionListener = listener
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setSaveButtonTitle(title: String) {
        saveButtonTitle = title
    }
    /**
     * Elevation and translationZ are in pixels, so 4f is four pixels and both are reset together
     * so no residual Z offset remains.
     */
    var withShadow: Boolean = false
        set(value) {
            if (value) {
                elevation = 4f
                translationZ = 4f
            } else {
                translationZ = 0f
                elevation = 0f
            }
            field = value
        }
    /**
     * Invoked by the overflow button's throttled click listener; replacing it takes effect on the
     * next click because the listener reads the property each time.
     */
    var onOverflowMenuButtonAction = {}

    var navigationButtonIcon: Drawable?
        get() = navigationButton.drawable
        set(value) {
            navigationButton.setImageDrawable(value)
        }

    @set:JvmName("assignSaveButtonTitle")
    var saveButtonTitle: String
        get() = saveButton.text.toString()
        set(value) {
            saveButton.text = value
        }

    /**
     * Renamed for the same clash reason as assignOnActionListener, since setTitle(String) is
     * declared explicitly above.
     */
    @set:JvmName("assignTitle")
    var title: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    /**
     * Index 0 of compoundDrawables is the left drawable; the setter replaces it and clears the
     * other three sides.
     */
    var titleIcon: Drawable?
        get() = titleView.compoundDrawables[0]
        set(newValue) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(newValue, null, null, null)
        }

    init {

        // Inflating with this as parent attaches the layout's views as children, which the lazy
        // lookups depend on; the border is then appended after them.
        inflate(context, R.layout.action_app_bar, this)
        addView(bottomBorder)

        // When attrs is null this whole block is skipped, so the title stays as inflated, no
        // auto-size, tint or background is applied, and only the click listeners below are
        // installed.
        attrs?.applyAttributes(context, StyleableAttributes.ActionAppBar, 0) {
            title = getString(StyleableAttributes.ActionAppBar_title).orEmpty()

            titleView.setTextColor(
                getColor(
                    StyleableAttributes.ActionAppBar_titleTextColor,
                    titleColor
                )
            )
            titleView.compoundDrawablePadding =
                resources.getDimension(R.dimen.action_app_bar_title_icon_padding).toInt()
            titleIcon = getDrawable(StyleableAttributes.ActionAppBar_titleIcon)
            // Min, max and step all fall back to the dimens above and are passed as raw pixels, so
            // an XML value given in sp is already converted by getDimensionPixelSize.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                titleView,
                getDimensionPixelSize(
                    StyleableAttributes.ActionAppBar_titleAutoSizeMinTextSize,
                    titleAutoSizeMin
                ),
                getDimensionPixelSize(
                    StyleableAttributes.ActionAppBar_titleAutoSizeMaxTextSize,
                    titleTextSize
                ),
                getDimensionPixelSize(
                    StyleableAttributes.ActionAppBar_titleAutoSizeStepGranularity,
                    titleAutoSizeStep
                ),
                TypedValue.COMPLEX_UNIT_PX
            )
            setActionEnabled(getBoolean(StyleableAttributes.ActionAppBar_actionEnabled, true))
            setNavigationButtonVisible(
                getBoolean(
                    StyleableAttributes.ActionAppBar_displayNavigationIcon,
                    true
                )
            )

            setOverflowMenuVisibility(
                getBoolean(
                    StyleableAttributes.ActionAppBar_overflowMenuVisibility,
                    false
                )
            )

            // Order matters: this call sets the save button's visibility to the opposite of the
            // add button's, and the next line then overwrites it, so with showAddButton true and
            // showSaveButton left at its default true both buttons end up visible.
            setAddButtonVisible(
                getBoolean(
                    StyleableAttributes.ActionAppBar_showAddButton,
                    false
                )
            )

            setSaveButtonVisible(getBoolean(StyleableAttributes.ActionAppBar_showSaveButton, true))


            // A missing actionName falls back to the default save string rather than an empty
            // label.
            saveButtonTitle =
                getString(StyleableAttributes.ActionAppBar_actionName) ?: context.getString(
                    R.string.action_app_bar_save
                )

            saveButton.setTextColor(
                getColorStateList(StyleableAttributes.ActionAppBar_actionNameColor)
                    ?: menuItemColors
            )
            navigationButtonIcon =
                getDrawable(StyleableAttributes.ActionAppBar_navigationDrawable)
                    ?: ContextCompat.getDrawable(context, R.drawable.ic_close)

            setOverflowMenuButtonIcon(
                getDrawable(StyleableAttributes.ActionAppBar_overflowMenuIcon)
                    ?: ContextCompat.getDrawable(context, R.drawable.vertical_three_dots),
            )
            // The tint is applied only to the drawable present at this point; a drawable set later
            // through navigationButtonIcon or setNavigationIconRes does not get this filter, and a
            // null drawable leaves nothing tinted.
            navigationButtonIcon?.setColorFilter(
                PorterDuffColorFilter(
                    getColor(
                        StyleableAttributes.ActionAppBar_navigationIconTint,
                        navigationIconColor
                    ), PorterDuff.Mode.SRC_IN
                )
            )
            // Here the filter is set on the ImageButton itself, so it keeps tinting whatever icon
            // setOverflowMenuButtonIcon installs later.
            overflowMenuButton.setColorFilter(
                PorterDuffColorFilter(
                    getColor(
                        StyleableAttributes.ActionAppBar_overflowMenuIconTint,
                        overflowIconColor
                    ), PorterDuff.Mode.SRC_IN
                )
            )

            withBottomBorder = getBoolean(StyleableAttributes.ActionAppBar_withBottomBorder, true)
            withShadow = getBoolean(StyleableAttributes.ActionAppBar_withShadow, false)
            // Falls back to white when android:background is not given, replacing any background
            // the layout set.
            setBackgroundColor(getColor(StyleableAttributes.ActionAppBar_android_background,
                whiteColor))
        }

        // The navigation button reports through onSaveClicked and the labelled button through
        // onMenuClicked, matching the ActionListener docs; a null listener makes both clicks
        // no-ops.
        navigationButton.setOnClickListener { onActionListener?.onSaveClicked() }
        saveButton.setOnClickListener { onActionListener?.onMenuClicked() }
        overflowMenuButton.setThrottledClickListenerDefaultDelay {
            onOverflowMenuButtonAction.invoke()
        }
    }

    /**
     * Only the height spec is replaced, and only in the layout editor, where it becomes an exact
     * default action-bar height; at runtime the parent's spec passes through unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // In the layout editor use the default action bar height
        super.onMeasure(
            widthMeasureSpec,
            if (isInEditMode) {
                val defaultActionBarHeight =
                    resources.getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material)
                MeasureSpec.makeMeasureSpec(defaultActionBarHeight, MeasureSpec.EXACTLY)
            } else {
                heightMeasureSpec
            }
        )
    }

    fun setActionEnabled(enabled: Boolean) {
        saveButton.isEnabled = enabled
    }

    /**
     * Save is made INVISIBLE rather than GONE so it keeps its space and the spinner can take its
     * place without the toolbar shifting.
     */
    fun setActionInLoadingState(inLoadingState: Boolean) {
        loadingView.isVisible = inLoadingState
        saveButton.isInvisible = inLoadingState
        if (inLoadingState) {
            loadingView.startAnimation(loadingRotationAnimation)
        } else {
            loadingView.clearAnimation()
        }
    }

    /**
     * Add and save are mutually exclusive here; the spinner's animation is stopped but its
     * visibility is left as it was.
     */
    fun setAddButtonVisible(visible: Boolean) {
        addView.setVisibleIf(visible)
        saveButton.setVisibleIf(visible.not())
        loadingView.clearAnimation()
    }

    fun setOverflowMenuButtonIcon(drawable: Drawable?) {
        overflowMenuButton.setImageDrawable(drawable)
    }

    /**
     * Shows or hides the same spinner without touching the save button, so it can overlap a
     * visible save button if both are shown.
     */
    fun setOverflowMenuLoading(loading: Boolean) {
        loadingView.isVisible = loading
        if (loading) {
            loadingView.startAnimation(loadingRotationAnimation)
        } else {
            loadingView.clearAnimation()
        }
    }

    fun setOverflowMenuVisibility(visible: Boolean) {
        overflowMenuButton.isVisible = visible
    }

    fun setSaveButtonEnabled(enabled: Boolean) {
        saveButton.isEnabled = enabled
    }

    /**
     * Clears the spinner animation but leaves the spinner's visibility unchanged, so a visible
     * spinner stops rotating.
     */
    fun setSaveButtonVisible(visible: Boolean) {
        saveButton.isVisible = visible
        loadingView.clearAnimation()
    }

    fun setNavigationButtonVisible(visible: Boolean) {
        navigationButton.isVisible = visible
    }

    /**
     * The new drawable replaces the tinted one from init and carries no navigationIconTint filter.
     */
    fun setNavigationIconRes(@DrawableRes res: Int) {
        navigationButtonIcon = ContextCompat.getDrawable(context, res)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    interface ActionListener {

        /** The navigation button's click: listeners close the screen here. */
        fun onSaveClicked()

        /** The labelled action button's click (only while enabled): listeners run the screen's action here. */
        fun onMenuClicked()
    }
}
