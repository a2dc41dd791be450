/*
 * Extends AppBarLayout around the inflated collapsing_app_bar layout and forwards its setters to
 * the toolbar, collapsing toolbar, action icon and loading spinner inside that layout. Child views
 * are looked up lazily by id, so they resolve only after init has inflated the layout. XML
 * attributes are read once in init and set the navigation icon, the forced height, the action
 * icon, the title and whether a ScrollBehavior is created. showPartnerLogo makes the toolbar
 * taller and registers that behavior as an offset listener, and the title setter rebuilds the logo
 * while it is shown. onMeasure applies collapsingAppBarHeight as an exact height.
 */
package com.galdenix.common.ui.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import app.attr.withStyledAttributes as applyAttributes
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.galdenix.common.extensions.setThrottledClickListener
import com.galdenix.common.extensions.setThrottledClickListenerDefaultDelay
import com.galdenix.common.ui.widget.homelogo.PartnerHomeLogoView
import com.plumewifi.plume.R
import androidx.appcompat.content.res.AppCompatResources
import uiwidgets.ScrollBehavior
import app.ui.view2.visibleIf as setVisibleIf

/**
 * Collapsing app bar which can be configured to shows either an "X" (close) icon or "<" (back)
 * icon in the navigation section, and an optional action icon.
 */
@Suppress("Deprecation")
class CollapsingAppBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppBarLayout(context, attrs, R.attr.collapsingAppBarStyle) {

    internal val toolbar: Toolbar by lazy { findViewById(R.id.collapsing_app_bar_toolbar) }
    private val actionLayout: View by lazy { findViewById(R.id.collapsing_app_bar_action_layout) }
    private val actionIconView: ImageView by lazy { findViewById(R.id.collapsing_app_bar_action_icon) }
    private val collapsingToolbarLayout: CollapsingToolbarLayout by lazy { findViewById(R.id.collapsing_app_bar_collapsing_toolbar) }
    private val loadingView: View by lazy { findViewById(R.id.collapsing_app_bar_loading_spinner) }

    /**
     * Lazily built and shared by every PartnerHomeLogoView that showPartnerLogo adds, so each
     * rebuilt logo gets the same match-parent size with left and top margins only.
     */
    private val partnerHomeLogoViewLayoutParams by lazy {
        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            .apply {
                val margin = resources.getDimensionPixelSize(R.dimen.home_screen_title_margin)
                val verticalMargin = resources.getDimensionPixelSize(R.dimen.home_screen_partner_logo_vertical_margin)
                setMargins(margin, verticalMargin,0,0 )
            }
    }

    private val loadingRotationAnimation by lazy {
        // Pivots at half the view's own width and height, so the spinner turns about its centre.
        // It ends at 359.9 rather than 360 so that, when the animation repeats, the last frame is
        // not a copy of the first.
        RotateAnimation(
            0f,
            359.9f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 1500
            repeatCount = Animation.INFINITE
        }
    }

    internal var previousHeight = Int.MIN_VALUE

    /**
     * Tints only an existing overflow icon. SRC_ATOP keeps the drawable's alpha and replaces its
     * colour. When the toolbar has no overflow icon, nothing changes.
     */
    fun setIconMenuColor(@ColorInt color: Int) {
        val overflowDrawable = toolbar.overflowIcon
        overflowDrawable?.let {
            overflowDrawable.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
        }
    }

    fun setThrottledActionIconClickListener(listener: () -> Unit) {
        // Passes 1500 as the throttle delay, unlike setActionIconOnClickListener, which uses the
        // helper's default.
        actionIconView.setThrottledClickListener({
            listener()
        }, 1500)
    }

    /**
     * apply returns its receiver, so callers get the action layout after visibleIf(false) has been
     * applied to it.
     */
    fun prepareActionLayout() = actionLayout.apply { setVisibleIf(false) }

    fun setNavigationOnClickListener(listener: () -> Unit) {
       toolbar.setNavigationOnClickListener { listener() }
    }

    fun setOnToolbarClickListener(onClickListener: (View) -> Unit) {
        toolbar.setOnClickListener { onClickListener(it) }
    }

    fun setOnToolbarLongClickListener(onLongClickListener: (View) -> Boolean) {
        toolbar.setOnLongClickListener { onLongClickListener(it) }
    }

    /**
     * The up-navigation listener is installed after the toolbar becomes the activity's action bar.
     * findNavController runs inside the click, so the controller is looked up from this view only
     * when the user taps.
     */
    fun setSupportActionBar(appCompatActivity: AppCompatActivity) {
        appCompatActivity.setSupportActionBar(toolbar)
        setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    var title: CharSequence
        get() = toolbar.title
        set(value) {
            toolbar.title = value
            collapsingToolbarLayout.title = value

            // When the logo is showing, the holder is hidden, the toolbar height is reset and the
            // listener is removed. showPartnerLogo then makes the holder visible again, restores
            // the logo height and adds a new logo view.
            if (partnerLogoHolder.visibility == View.VISIBLE) {
                partnerLogoHolder.visibility = View.GONE
                toolbar.layoutParams.height = actionBarHeight
                removeOnOffsetChangedListener(scrollBehavior)
                showPartnerLogo()
            }
        }

    var navigationIconResourceId: Int? = R.drawable.ic_close
        set(@DrawableRes value) {
            field = value
            toolbar.navigationIcon = field?.let { AppCompatResources.getDrawable(context, it) }
        }

    /**
     * Resource ID for the action icon.
     */
    var actionIconResourceId: Int? = null
        set(@DrawableRes value) {
            field = value
            actionIconView.setImageResource(field ?: Resources.ID_NULL)
        }

    /**
     * A new value is stored and invalidate is called only when it differs from the current one.
     * onMeasure reads it as the bar's exact height. DEFAULT_STATE is 0, which is the height used
     * unless attributes or callers set it.
     */
    var collapsingAppBarHeight = DEFAULT_STATE
        set(value) {
            if (value != field) {
                field = value
                invalidate()
            }
        }

    /**
     * A val assigned at the end of init. It is null when attrs is null or the scroll flag is
     * false.
     */
    private val scrollBehavior: ScrollBehavior?

    init {
        inflate(context, R.layout.collapsing_app_bar, this)
        isLiftOnScroll = true
        var enableScrollBehavior = false

        // Indices refer to the entries of R.styleable.CollapsingAppBar
        attrs?.let {
            it.applyAttributes(
                context,
                R.styleable.CollapsingAppBar,
                R.attr.collapsingAppBarStyle
            ) {
                navigationIconResourceId =
                    getResourceId(3, R.drawable.ic_close)

                collapsingAppBarHeight =
                    getDimensionPixelSize(
                        1,
                        resources.getDimensionPixelSize(R.dimen.collapsing_app_bar_height)
                    )
                actionIconResourceId =
                    getResourceId(0, Resources.ID_NULL)
                // A missing text attribute becomes an empty title, so the non-null title setter
                // still runs and updates both toolbars.
                title = getText(4)?.toString() ?: ""
                enableScrollBehavior =
                    getBoolean(2, false)
            }
        }

        // Assigned after the attribute block because enableScrollBehavior is known only once
        // attribute index 2 has been read.
        scrollBehavior = if (enableScrollBehavior) ScrollBehavior(this) else null
    }

    private val actionBarHeight: Int
        get() {
            val typedValue = TypedValue()
            // Resolves the theme's actionBarSize and converts it to pixels. For example, 56dp at
            // density 3 gives 168px. If the attribute does not resolve, the height is 0.
            return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                TypedValue.complexToDimensionPixelSize(
                    typedValue.data,
                    resources.displayMetrics
                )
            } else 0
        }

    /**
     * findViewById runs on each access, unlike the lazily cached child views above.
     */
    internal val partnerLogoHolder: FrameLayout
        get() = findViewById(R.id.partner_logo_holder)

    fun showPartnerLogo() {
        toolbar.layoutParams.height = resources.getDimensionPixelSize(R.dimen.partner_logo_holder_height)
        partnerLogoHolder.apply {
            // Clearing the holder first means repeated calls leave a single logo view.
            removeAllViews()
            addView(
                PartnerHomeLogoView(context).apply {
                    layoutParams = partnerHomeLogoViewLayoutParams
                })
            visibility = View.VISIBLE
        }
        // Removing the listener before adding it keeps the scroll behavior from being registered
        // twice when this is called again.
        removeOnOffsetChangedListener(scrollBehavior)
        addOnOffsetChangedListener(scrollBehavior)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(collapsingAppBarHeight, MeasureSpec.EXACTLY)
        )
    }

    fun setActionIconOnClickListener(listener: () -> Unit) {
        actionIconView.setThrottledClickListenerDefaultDelay {
            listener()
        }
    }

    fun setActionInLoadingState(isLoading: Boolean) {
        loadingView.isVisible = isLoading

        // isInvisible keeps the icon's layout space, so the spinner and the icon swap without
        // moving other views. The spinner itself is hidden with isVisible, which makes it GONE.
        actionIconView.isInvisible = isLoading

        if (isLoading) {
            loadingView.startAnimation(loadingRotationAnimation)
        } else {
            loadingView.clearAnimation()
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
