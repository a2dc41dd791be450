/*
 * Displays the network topology as a force graph drawn by a local HTML page in a WebView, driven
 * by view states from TeldaVioViewModel. onViewCreated configures the WebView and waits for the
 * first layout pass before loading the page. When the page finishes loading, the client injects
 * the color configuration and then pushes the latest topology data. View states that arrive before
 * then are held in pendingData, and later ones are evaluated at once. Pod taps come back from the
 * page through the bridge registered as "Android", which reports analytics and navigates to node
 * details.
 */
package com.galdenix.topology.ui.teldavio

import analytics.NetworkTopologyMoreOptionTap
import analytics.NetworkTopologyNodeTap
import analytics.NetworkTopologyScreen
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.topology.presentation.teldavio.viewmodel.TeldaVioViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.topology.TopologyActionState
import app.topology.TeldaVioViewState
import app.teldavio.callbacks.TeldaVioConfiguratorResponseCallback
import app.teldavio.callbacks.TeldaVioResponseCallback
import forcegraphnavigation.TopologyDestinationMapper
import app.analytics3.JsTopologyBridge as JavaScriptBridge
import app.analytics3.AnalyticsSink
import app.analytics3.PodColorPalette
import forcegraphweb.PartnerConfiguration
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.common.navigation.GlobalPresentationDestination as GlobalDestination
import navigationmenu.findNavController
import app.ui.view2.fadeTo as fade
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class TeldaVioFragment : Hilt_TeldaVioFragment<ViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: TopologyDestinationMapper

    override val layoutId: Int = R.layout.fragment_force_graph

    override val viewModel by viewModels<TeldaVioViewModel>()

    override val isStatusBarManaged: Boolean = true

    override val statusBarColorRes: Int = R.color.force_graph_fragment_status_bar_color

    /**
     * The cast means any ViewState other than TeldaVioViewState throws here. The overflow menu is
     * shown when the state asks for it or when the enableLocateNamePod argument is true.
     */
    override fun onViewStateChanged(viewState: ViewState) {
        viewState as TeldaVioViewState
        val actionAppbar = requireView().findViewById<ActionAppBar>(R.id.force_graph_action_bar)
        actionAppbar.setOverflowMenuVisibility(viewState.showOverflowMenu || enableLocateNamePod)
        // pendingData is updated in both branches, so a later onPageFinished, for example after
        // the view is recreated, always sends the most recent topology rather than a stale one.
        if (pageLoaded) {
            pendingData = viewState.teldaVio
            pushDataToWebView(viewState.teldaVio)
        } else {
            pendingData = viewState.teldaVio
        }
        requireView().findViewById<TextView>(R.id.force_graph_no_pods_error).isVisible =
            viewState.showNoPodsError
    }

    /**
     * The data string is spliced into the script as a JavaScript expression and is not quoted, so
     * it must already be a valid literal. updateData receives it re-serialized as a string, and
     * the script's result goes to TeldaVioResponseCallback.
     */
    fun pushDataToWebView(data: String) =
        getWebView().evaluateJavascript(
            "updateData(JSON.stringify($data));",
            TeldaVioResponseCallback(this)
        )

    /**
     * Receives selections from the page through the JavaScript bridge. Device selections are
     * ignored.
     */
    private val javaScriptTopologyCallback = object : AnalyticsSink {
        override fun onDeviceSelected(macId: String) {
        }

        override fun onPodSelected(serial: String) {
            // lifecycleScope runs the report and the navigation on the main dispatcher, and the
            // job is cancelled when the fragment's lifecycle is destroyed.
            lifecycleScope.launch {
                globalAnalyticsReporter()
                    .report(NetworkTopologyNodeTap)
                viewModel.navigate(GlobalDestination.NodeDetailsDestination(serial))
            }
        }
    }

    /**
     * Holds the latest topology data from the view model until the page can accept it.
     */
    private var pendingData: String = ""

    /**
     * This is set only in onPageFinished and cleared in onViewCreated. A new view therefore waits
     * for its own page load before data is pushed directly.
     */
    private var pageLoaded: Boolean = false

    /**
     * This is read from the arguments on first use. requireArguments throws if the fragment has no
     * arguments, and a missing key yields false.
     */
    private val enableLocateNamePod: Boolean by lazy {
        requireArguments().getBoolean("enableLocateNamePod")
    }

    /**
     * The page is loaded only after the WebView has been laid out. Removing the listener first
     * keeps later layout passes from reloading the page.
     */
    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            getWebView().viewTreeObserver.removeOnGlobalLayoutListener(this)
            getWebView().loadUrl("file:///android_asset/topology/index.html")
        }
    }

    private val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // When the fragment is not visible, setup is skipped. pageLoaded then stays false and
            // view states keep collecting in pendingData.
            if (isVisible) {
                pageLoaded = true
                val helper = PodColorPalette(requireContext(), PartnerConfiguration())
                // This merges render options into the page's config object. The colors come from
                // PodColorPalette and gateway icons are always turned off. The script is issued
                // before pushDataToWebView, so it is queued ahead of the first data update.
                getWebView().evaluateJavascript(
                    "_.assign(config,{\n" +
                            "                        \"showEthBackhaulLinks\":${helper.showEthBackhaulLinks},\n" +
                            "                        \"showGatewayIcons\":false,\n" +
                            "                        \"colors\": {\n" +
                            "                        \"pod\":{\n" +
                            "                          \"noClients\":\"${helper.noClientsPodColor}\",\n" +
                            "                          \"hasClients\":\"${helper.hasClientsPodColor}\",\n" +
                            "                          \"disconnected\":\"${helper.disconnectedPodColor}\"\n" +
                            "                        },\n" +
                            "                        \"link\":{\n" +
                            "                          \"active\":\"${helper.activeLinkColor}\",\n" +
                            "                          \"link5g\":\"${helper.link5gColor}\",\n" +
                            "                          \"link2g\":\"${helper.link2gColor}\",\n" +
                            "                        },\n" +
                            "                        \"globe\":{\n" +
                            "                          \"fill\":\"${helper.globeFillColor}\"\n" +
                            "                        },\n" +
                            "                        \"nodePulse\":{\n" +
                            "                          \"fill\":\"${helper.nodePulseFillColor}\"\n" +
                            "                        },\n" +
                            "                        \"moon\":{\n" +
                            "                          \"fill\":\"${helper.moonFillColor}\"\n" +
                            "                        },\n" +
                            "                        \"ap\":{\n" +
                            "                          \"body\":\"${helper.apBodyColor}\",\n" +
                            "                          \"features\":\"${helper.apFeaturesColor}\",\n" +
                            "                        }\n" +
                            "                        }\n" +
                            "                        })",
                    TeldaVioConfiguratorResponseCallback(this@TeldaVioFragment)
                )
                // Sends whatever state arrived while the page was loading.
                pushDataToWebView(pendingData)
            }
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            // onReceivedError fires for any failed request, including subresources. Any such
            // failure stops the whole page load.
            getWebView().stopLoading()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        globalAnalyticsReporter().report(NetworkTopologyScreen)
        requireView().findViewById<ActionAppBar>(R.id.force_graph_action_bar).apply {
            // Back navigation is shown only when the enableBackNavigation argument is true.
            setNavigationButtonVisible(enableBackNavigation)
            setBackgroundColor(Color.TRANSPARENT)
            // The first lambda navigates back through the view model, and the second does nothing.
            setOnActionListener(ActionBarListener({ viewModel.navigateBack() }) {})
            onOverflowMenuButtonAction = ::onMenuButtonClicked
        }
        // The fragment can outlive its view, so the flag is cleared here. A recreated WebView must
        // finish loading again before data is evaluated directly.
        pageLoaded = false
        getWebView().apply {
            setBackgroundColor(Color.TRANSPARENT)
            // JavaScript is required both for the graph page and for the bridge added below.
            settings.javaScriptEnabled = true
            // LOAD_NO_CACHE makes each load read the page afresh instead of from the WebView
            // cache.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            // Exposes the bridge to the page as the global Android, so pod taps reach
            // javaScriptTopologyCallback.
            addJavascriptInterface(JavaScriptBridge(javaScriptTopologyCallback), "Android")
            webViewClient = this@TeldaVioFragment.webViewClient
        }
        requireView().findViewById<View>(R.id.force_graph_stars_field)
            .fade(3000L, 0.4F)
        requireView().findViewById<View>(R.id.force_graph_stars_field)
            .startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate))
    }

    /**
     * Reports the tap and then sends LocateNamePodEnabled, carrying the argument flag, to the view
     * model.
     */
    private fun onMenuButtonClicked() {
        globalAnalyticsReporter()
            .report(NetworkTopologyMoreOptionTap)
        viewModel.navigate(TopologyActionState.LocateNamePodEnabled(enableLocateNamePod))
    }

    /**
     * On every resume, the hideBottomNavigation argument decides which navigation-menu toggle is
     * called.
     */
    override fun onResumeInternal() {
        super.onResumeInternal()
        if (hideBottomNavigation) {
            findNavController().toggleNavigationMenuInvisible()
        } else {
            findNavController().toggleNavigationMenu()
        }
    }

    /**
     * The WebView is looked up on each call and not cached, so it always belongs to the current
     * view. requireView throws when no view exists.
     */
    fun getWebView() = requireView().findViewById<WebView>(R.id.force_graph_web_view)

    /**
     * This is read lazily from the arguments, and a missing key gives false.
     */
    private val enableBackNavigation: Boolean by lazy {
        requireArguments().getBoolean("enableBackNavigation")
    }

    /**
     * Like the other argument flags, this is cached after its first read, and a missing key gives
     * false.
     */
    private val hideBottomNavigation: Boolean by lazy {
        requireArguments().getBoolean("hideBottomNavigation")
    }
}
