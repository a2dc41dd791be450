package com.galdenix.residential.ui.home.widgets

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.color.resolveViewThemeColor
import app.ui.state.RetailToBusinessBannerUiModel.Banner as RetailToBusinessMigrationBannerStatus
import inflation.inflateView
import com.plumewifi.plume.R

/**
 * Home page banner / strip that shows different statuses of retail to business migration process
 */
class RetailToBusinessMigrationBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, DEFAULT_STYLE_ATTR) {

    /**
     * Resolved lazily because the child views only exist once the layout is inflated in init.
     */
    private val retailToBusinessMigrationBannerHeaderTextView by lazy { findViewById<TextView>(R.id.retail_to_business_migration_banner_header_text_view) }

    private val retailToBusinessMigrationBannerAction by lazy { findViewById<TextView>(R.id.retail_to_business_migration_banner_action) }

    /**
     * Invoked with the deep link URL when the banner action is clicked
     */
    var onDownloadBusinessBannerClicked: (deepLinkUrl: String) -> Unit = {}
        set(value) {
            field = value
        }

    /**
     * Inflation must run in init so the lazy view lookups find their children before bindStatus is
     * first called.
     */
    init {
        this.inflateView(R.layout.view_retail_to_business_migration_banner, true)
    }

    /**
     * Set the current migration status and handle click action for banner
     */
    fun bindStatus(
        status: RetailToBusinessMigrationBannerStatus,
        deepLinkUrl: String
    ) {
        // The background is replaced on every bind, so a status change also recolours the whole
        // strip.
        background = ColorDrawable(resolveViewThemeColor(status.backgroundColor))

        retailToBusinessMigrationBannerHeaderTextView.text = status.toText(resources)

        // Each bind replaces the previous listener, so a click always uses the latest deep link
        // URL.
        retailToBusinessMigrationBannerAction.setOnClickListener {
            // The callback is read at click time, so assigning a new handler after binding still
            // takes effect.
            onDownloadBusinessBannerClicked.invoke(deepLinkUrl)
        }
    }

    companion object {
        const val DEFAULT_STYLE_ATTR = 0
    }

}
