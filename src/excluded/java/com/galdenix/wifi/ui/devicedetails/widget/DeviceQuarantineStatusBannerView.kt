/*
 * Shows or hides a banner built from a BannerUiModel. The layout is inflated once at construction,
 * and each call to bindQuarantineStatus either fills in the texts, colors and click handlers or
 * hides the whole view. Close clicks pass the model's type to the
 * ConnectionMediumDataToDomainMapper. Container clicks go through a QuarantineBannerClickListener
 * that holds the interactor, this view and the model.
 */
package com.galdenix.wifi.ui.devicedetails.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.color.resolveThemeColor
import app.devicedetails.ui.TorreNixEventProtectionTypeDataToApiMapper
import app.devicedetails.ui.QuarantineBannerClickListener
import app.valvador.mapper.PresentationStateMapper
import app.ui.view2.gone
import app.ui.view2.visibleIf as setVisibleIf
import app.ui.view2.visible
import analytics.AnalyticsReporter
import com.plumewifi.plume.R
import dataStatistics.ui.BannerUiModel
import banner.ConnectionMediumDataToDomainMapper
import javax.inject.Inject

class DeviceQuarantineStatusBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TorreNixEventProtectionTypeDataToApiMapper(context, attrs, 0) {

    @Inject
    lateinit var quarantinedStatusUiToPresentationModelMapper: PresentationStateMapper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    private val titleTextView by lazy { findViewById<TextView>(R.id.banner_title) }
    private val subTitleTextView by lazy { findViewById<TextView>(R.id.banner_subtitle) }

    private val bannerContainer by lazy { findViewById<View>(R.id.cl_banner_container) }
    private val closeView by lazy { findViewById<View>(R.id.iv_banner_close) }

    init {
        // The lazy findViewById lookups above are first read in a bind, which comes after this
        // inflation, so they find the inflated children.
        inflate(context, R.layout.device_is_quarantined_banner, this)
    }

    fun bindQuarantineStatus(
        quarantineStatus: BannerUiModel,
        bannerActionInteractor: ConnectionMediumDataToDomainMapper
    ) {
        // A non-interactive model only calls gone(), so the texts, colors and listeners from any
        // earlier bind are left in place.
        if (quarantineStatus.isInteractive) {
            visible()
            // The close icon shows only when the model is dismissible, but its click listener is
            // set either way.
            closeView.setVisibleIf(quarantineStatus.isDismissible)
            closeView.setOnClickListener { bannerActionInteractor.onCloseClick(quarantineStatus.type) }
            titleTextView.text = quarantineStatus.title
            subTitleTextView.text = quarantineStatus.subtitle
            // The model's colors are resolved against the current theme through the context
            // instead of being used as raw color values.
            subTitleTextView.setTextColor(resolveThemeColor(context, quarantineStatus.textColor))
            bannerContainer.setBackgroundColor(resolveThemeColor(context, quarantineStatus.backgroundColor))
            // Each bind replaces both listeners with new ones that capture the current model, so a
            // click acts on the model that was bound last.
            bannerContainer.setOnClickListener(
                QuarantineBannerClickListener(
                    bannerActionInteractor,
                    this,
                    quarantineStatus
                )
            )
        } else {
            gone()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
