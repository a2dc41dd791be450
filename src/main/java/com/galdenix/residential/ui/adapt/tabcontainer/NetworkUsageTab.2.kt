/*
 * A card-styled horizontal tab that shows a network title and reflects three kinds of state:
 * selection (activated flag plus asymmetric horizontal padding), an error look (warning colour and
 * trailing outage icon), and an animated active indicator. Each public property stores its value
 * and applies the visual change at once in its setter. The error look reads tabSelected when it is
 * applied and is not re-evaluated when selection changes later, so callers should set tabSelected
 * before hasNetworkError.
 */
package com.galdenix.residential.ui.adapt.tabcontainer

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.view2.postDrawableToView
import app.color.resolveViewThemeColor
import com.plumewifi.plume.R
import app.animation.AnimatedDrawable
import inflation.inflateView

class NetworkUsageTab(
    context: Context
) : LinearLayout(
    context,
    null,
    R.attr.cardViewStyle
) {

    /**
     * Lazy lookups are needed because property initializers run before init inflates the layout,
     * so a direct findViewById here would find nothing.
     */
    private val networkTabView: LinearLayout by lazy { findViewById(R.id.network_usage_tab) }
    private val networkTitleTextView: TextView by lazy { findViewById(R.id.network_title) }
    private val activeIndicator: ImageView by lazy { findViewById(R.id.network_usage_active_indicator) }

    var networkTitle = ""
        set(value) {
            field = value
            // Writes straight to the inflated title view, so the stored field and the on-screen
            // text always match.
            networkTitleTextView.text = value
        }

    var hasNetworkError = false
        set(value) {
            field = value
            // The error look depends on tabSelected at this moment; a selected tab with an error
            // still gets the normal styling.
            setupErrorState(value)
        }

    var tabSelected = false
        set(value) {
            field = value
            // Only left and right padding differ between the two states; top and bottom use the
            // same dimensions in both branches. getDimension returns pixels as a float, and toInt
            // truncates it.
            if (value) {
                with(networkTabView) {
                    this.isActivated = true
                    setPadding(
                        context.resources.getDimension(R.dimen.network_usage_tab_padding_left_selected)
                            .toInt(),
                        context.resources.getDimension(R.dimen.network_usage_tab_padding_top)
                            .toInt(),
                        context.resources.getDimension(R.dimen.network_usage_tab_padding_right_selected)
                            .toInt(),
                        context.resources.getDimension(R.dimen.network_usage_tab_padding_bottom)
                            .toInt()
                    )
                }
            } else {
                with(networkTabView) {
                    this.isActivated = false
                    setPadding(
                        context.resources.getDimension(R.dimen.network_usage_tab_padding_left_unselected)
                            .toInt(),
                        context.resources.getDimension(R.dimen.network_usage_tab_padding_top)
                            .toInt(),
                        context.resources.getDimension(R.dimen.network_usage_tab_padding_right_unselected)
                            .toInt(),
                        context.resources.getDimension(R.dimen.network_usage_tab_padding_bottom)
                            .toInt()
                    )
                }
            }
        }

    var activeIndicatorVisible = false
        set(value) {
            field = value
            with(activeIndicator) {
                // GONE rather than INVISIBLE, so a hidden indicator takes no space in the tab row.
                visibility = if (value) VISIBLE else GONE
                if (value) {
                    // A new drawable is created on every true assignment, so each show starts the
                    // animation from its first frame.
                    val drawable = AnimatedDrawable.create(
                        this@NetworkUsageTab.context,
                        R.drawable.avd_network_indicator
                    )
                    setImageDrawable(drawable)
                    // Restarts the indicator animation while it is still shown
                    drawable.postDrawableToView(
                        this
                    ) { if (activeIndicatorVisible) drawable.start() }
                    // Starts the first run at once; the posted callback only handles later
                    // restarts.
                    drawable.start()
                }
            }
        }

    init {
        // Inflates into this view and attaches it, so this view is the root that the lazy lookups
        // search.
        this.inflateView(R.layout.network_usage_tab_view, true)
        // The same shadow padding is used on all four sides of the outer card, separate from the
        // inner tab padding set by tabSelected.
        setPadding(
            context.resources.getDimension(R.dimen.internet_service_tab_shadow_padding)
                .toInt(),
            context.resources.getDimension(R.dimen.internet_service_tab_shadow_padding)
                .toInt(),
            context.resources.getDimension(R.dimen.internet_service_tab_shadow_padding)
                .toInt(),
            context.resources.getDimension(R.dimen.internet_service_tab_shadow_padding)
                .toInt()
        )
        // Lets the card shadow draw into the padding instead of being clipped at the content edge.
        clipToPadding = false
    }

    private fun setupErrorState(error: Boolean) {
        // Both conditions must hold: an unselected tab with an error gets the warning colour and
        // outage icon on the right; every other case takes the else branch.
        if (!tabSelected && error) {
            with(networkTitleTextView) {
                setTextColor(this@NetworkUsageTab.resolveViewThemeColor(R.color.sore))
                setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_network_outage,
                    0
                )
            }
        } else {
            with(networkTitleTextView) {
                setTextColor(this@NetworkUsageTab.resolveViewThemeColor(R.color.primaryDesaturated))
                // All zero resource ids remove any compound drawable, clearing the outage icon
                // left by an earlier error state.
                setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
            }
        }
    }
}
