/*
 * Membership banner that shows status messaging and sends its single action button to either
 * payment management or renewal. Assigning statusUiModel runs applyStatus, which first recomputes
 * visibility from the parent gate and the status, then repaints background, text colors and
 * strings, but only for banner content. The child text views are found lazily on first use through
 * lookup objects. The init block inflates the layout before applying the initial status, because
 * applyStatus reads those children.
 */
package com.galdenix.residential.ui.home.widgets

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.color.resolveViewThemeColor
import app.membership.analytics.RenewMembershipEvent
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.plumewifi.plume.R
import app.ui.state.MembershipBanner
import inflation.inflateView

class RenewMembershipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    var onRenewMembershipNowClicked: (() -> Unit)? = null

    var onManagePaymentClicked: (() -> Unit)? = null

    private val renewMembershipHeaderTextView by lazy(RenewMembershipViewHeaderLookup(this))

    private val renewMembershipDescriptionTextView by lazy(RenewMembershipViewDescriptionLookup(this))

    private val renewMembershipButton by lazy(RenewMembershipViewButtonLookup(this))

    /**
     * Gate consulted by updateVisibility; assigning a new gate does not re-evaluate visibility
     * until updateVisibility runs again, directly or through the status setter.
     */
    var doesParentViewAllowVisibility: (Boolean, Long) -> Boolean = RenewMembershipViewVisibilityAllower

    /**
     * The initial value bypasses the custom setter, which is why init calls applyStatus
     * explicitly.
     */
    var statusUiModel: MembershipBanner = MembershipBanner.GracePeriod(daysLeft = 5)
        set(value) {
            field = value
            applyStatus(value)
        }

    init {
        inflateView(R.layout.view_renew_membership, true)
        applyStatus(statusUiModel)
        // A grace period routes to the payment action, any other status to renewal; a null callback
        // leaves the click without effect.
        renewMembershipButton.setOnClickListener {
            if (statusUiModel is MembershipBanner.GracePeriod) {
                globalAnalyticsReporter().track(RenewMembershipEvent.RenewMembershipTapEvent.GracePeriodViewTapEvent)
                onManagePaymentClicked?.invoke()
            } else {
                globalAnalyticsReporter().track(RenewMembershipEvent.RenewMembershipTapEvent.BasicModeViewTapEvent)
                onRenewMembershipNowClicked?.invoke()
            }
        }
    }

    fun applyStatus(banner: MembershipBanner) {
        updateVisibility()
        // A status without banner content keeps the previous colors and texts; only the visibility
        // is updated.
        if (banner !is MembershipBanner.BannerContent) {
            return
        }

        background = ColorDrawable(resolveViewThemeColor(banner.getBackgroundColor()))
        renewMembershipButton.setTextColor(resolveViewThemeColor(banner.getTextColor()))
        renewMembershipHeaderTextView.text = banner.getHeader(resources)
        renewMembershipDescriptionTextView.text = banner.getDescription(resources)
        renewMembershipButton.text = banner.getActionLabel(resources)
    }

    fun updateVisibility() {
        val banner = statusUiModel as? MembershipBanner.BannerContent
        // displayOverride is true only for the basic-mode banner and is passed to the gate
        // together with 5000L as its length argument.
        val displayOverride = banner is MembershipBanner.BasicMode

        // Shown only when the parent allows it and the status carries banner content
        visibility = if (doesParentViewAllowVisibility(displayOverride, 5000L) && banner != null) {
            VISIBLE
        } else {
            GONE
        }
    }
}
