/*
 * Shows the partner logo on a vertical layout that acts as its own LifecycleOwner. It draws either
 * a bundled vector drawable or a remotely loaded logo, following HomeLogoViewModel's state.
 * Loading is requested at construction, while the state observer is registered on attach.
 * Attaching also creates a lifecycle and moves it to STARTED, and detaching moves it to DESTROYED.
 * lastLogoState remembers the last source drawn, so states that keep the same source do not
 * reload.
 */
package com.galdenix.common.ui.widget.homelogo

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.galdenix.common.ui.viewmodel.viewModels
import com.plumewifi.plume.R
import app.partnerlogo.cache.LogoImageLoader
import javax.inject.Inject
import app.ui.support.ViewLifecycleOwner
import app.state5.PartnerHomeLogoResourceProvider as Provider
import inflation.inflateView
import widget.BaseLinearLayout
import home.logo.HomeLogoViewState

class PartnerHomeLogoView(
    context: Context
) : BaseLinearLayout(context, null), LifecycleOwner {

    private val partnerImageView: ImageView by lazy { findViewById<ImageView>(R.id.partner_home_logo_partner) }
    private val viewModel: HomeLogoViewModel by viewModels()
    /**
     * This is set only in onAttachedToWindow. Reading lifecycle or detaching before the first
     * attach hits an uninitialized lateinit.
     */
    internal lateinit var lifecycleRegistry: ViewLifecycleOwner<PartnerHomeLogoView>
    /**
     * This is null until the first state arrives, so the first state always draws.
     */
    private var lastLogoState: LogoState? = null

    /**
     * These injected fields are read only inside the observer, so they must be set before the
     * first state is delivered.
     */
    @Inject
    lateinit var partnerHomeLogoResourceProvider: Provider
    @Inject
    lateinit var imageViewSvgLoader: LogoImageLoader

    init {
        this.inflateView(R.layout.view_partner_home_logo,
            true
        )
        layoutParams
        orientation = LinearLayout.VERTICAL
        // This requests the load before any observer exists; the view sees the result only after
        // attach.
        viewModel.onViewCreated()
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach gets a new owner, so the view never reuses a lifecycle that was already
        // DESTROYED.
        lifecycleRegistry = ViewLifecycleOwner(this)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        partnerImageView.isVisible = resources.getBoolean(R.bool.is_partner_image_visible)
        viewModel.viewState.observe(this, { viewState ->
            val state = viewState as HomeLogoViewState
            // Skip reloading when the logo source has not changed
            lastLogoState?.let {
                // isCacheRefreshNeeded is not compared. A state that changes only that flag for
                // the same URL is skipped.
                if (it.isLocalResource == state.isLocalResource && it.partnerUrl == state.partnerUrl) return@observe
            }
            lastLogoState = LogoState(state.isLocalResource, state.partnerUrl)
            if (state.isLocalResource) {
                val res = resources
                // The provider supplies the resource id, which is inflated with the context theme.
                val logoRes = partnerHomeLogoResourceProvider.provide()
                partnerImageView.setImageDrawable(
                    VectorDrawableCompat.create(
                        res,
                        logoRes,
                        context.theme
                    )
                )
            } else {
                imageViewSvgLoader.loadLogo(state.partnerUrl, state.isCacheRefreshNeeded, partnerImageView)
            }
        })
    }

    override fun onDetachedFromWindow() {
        // This ends the lifecycle that the observer was registered under, before the view is
        // detached.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        super.onDetachedFromWindow()
    }

    /**
     * This holds just the two fields that decide which source is drawn.
     */
    data class LogoState(val isLocalResource: Boolean, val partnerUrl: String)
}
