/*
 * Shows a URL passed in navigation arguments inside a web view, and lets the page's file chooser
 * be answered with a camera photo or a gallery image. onViewCreated gives the URL to the view
 * model and sets up the app bar and image picker. The view model's state then arrives in
 * onViewStateChanged, which loads the page and reports loading, failure and success for that URL.
 * Picker choices open the camera or gallery through the injected photo picker, and
 * onActivityResult either passes the chosen file to the web view or cancels the chooser.
 */
package com.galdenix.common.ui.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.analytics.events.FailureState
import app.analytics.events.LoadingState
import app.analytics.events.SuccessState
import bottomnav.bottomNavigationHost
import app.color.resolveViewThemeColor
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.imageselectorview.ImageResource
import com.galdenix.common.ui.widget.UserImagePicker
import com.galdenix.common.webview.WebViewViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import androidx.navigation.fragment.findNavController
import app.profilephoto.ProfilePhotoPicker
import app.ui.view2.gone
import app.ui.view2.visible
import webview.WebViewViewState
import app.webview.WebViewFragmentArgs
import app.webview.WebViewResultCallback
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
internal class WebViewFragment : Hilt_WebViewFragment<ViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var userImageProcessor: ProfilePhotoPicker

    override val viewModel by viewModels<WebViewViewModel>()
    private val args by navArgs<WebViewFragmentArgs>()
    /**
     * Looked up from the current view on every access, so reading it when no view exists throws
     * from requireView.
     */
    private val progressBar: ProgressBar
        get() = requireView().findViewById(R.id.web_view_fragment_progress_bar)
    private val disposables = CompositeDisposable()
    private val userImagePicker = UserImagePicker()
    /**
     * Set when the camera is launched and passed back to the photo picker in onActivityResult; it
     * stays null until the camera is first used and is not reset after a result.
     */
    private var takenPhotoUri: Uri? = null

    /**
     * Registered as a field because activity result launchers must be registered before the
     * fragment is started; the web view receives it in onViewStateChanged.
     */
    private val linkIntentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        WebViewResultCallback(this)
    )

    override val statusBarColorRes: Int
        get() = R.color.white

    override val layoutId: Int get() = R.layout.fragment_web_view

    private val webView: PlumeWebView
        get() = requireView().findViewById(R.id.terms_web_view)

    override fun onResumeInternal() {
        super.onResumeInternal()
        // Runs on every resume, so coming back from another screen applies this destination's
        // bottom navigation setting again.
        when {
            args.showBottomNavigation -> bottomNavigationHost().showNavigation()
            else -> bottomNavigationHost().hideNavigation()
        }
    }

    override fun onViewStateChanged(viewState: ViewState) {
        // Any ViewState that is not a WebViewViewState makes this cast throw.
        viewState as WebViewViewState
        // The page callbacks keep this view's bar, so one that arrives after the view is gone does
        // not look the bar up again.
        val progressBar = progressBar
        // Each state change reports a new LoadingState and loads the URL again.
        globalAnalyticsReporter().report(LoadingState(viewState.loadUrl))
        webView.apply {
            loadUrl(viewState.loadUrl)
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            setOnPageError {
                globalAnalyticsReporter().report(FailureState(viewState.loadUrl, it.message.orEmpty()))
                if (progressBar.isVisible) {
                    progressBar.gone()
                }
            }
            setOnPageFinished {
                globalAnalyticsReporter().report(SuccessState(viewState.loadUrl))
                progressBar.gone()
            }
            setLinkIntentLauncher(linkIntentLauncher)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The URL reaches the web view only through the view model's state, which is handled in
        // onViewStateChanged.
        viewModel.updateUrl(args.url)
        val actionAppBar = requireView().findViewById<ActionAppBar>(R.id.web_view_action_bar)
        val title = args.webViewTitle
        // An empty title hides the whole bar, so "" gives GONE.
        actionAppBar.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        actionAppBar.title = title
        actionAppBar.setOnActionListener(ActionBarListener())
        actionAppBar.setBackgroundColor(actionAppBar.resolveViewThemeColor(R.color.white))
        // A file request from the page opens the picker dialog; the choice comes back through the
        // three event streams subscribed below.
        webView.setOnShowFileChooser {
            userImagePicker.show(parentFragmentManager, "UserImagePicker")
        }
        disposables.clear()
        disposables.addAll(
            userImagePicker.takePhotoEvents.subscribe {
                // The returned URI is kept so the camera result can be matched in
                // onActivityResult.
                takenPhotoUri = userImageProcessor.launchCamera(this@WebViewFragment)
            },
            userImagePicker.pickPhotoEvents.subscribe {
                userImageProcessor.pickFromGallery(this@WebViewFragment)
            },
            userImagePicker.cancelEvents.subscribe {
                webView.cancelFileChooser()
            }
        )
        // Shown as soon as the view exists; only the page finished or page error callbacks hide
        // it.
        progressBar.visible()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled camera or gallery result cancels the pending chooser, and the result is
        // still handed to the photo picker afterwards.
        if (resultCode == Activity.RESULT_CANCELED) {
            webView.cancelFileChooser()
        }
        userImageProcessor.onActivityResult(requestCode, resultCode, data, takenPhotoUri, this) { capturedImage ->
            when (capturedImage) {
                is ImageResource.ExternalResource -> {
                    // Only an ExternalResource is given to the web view; any other image kind
                    // leaves the chooser as it is.
                    webView.setChosenFile(capturedImage.value)
                }
                else -> {}
            }
        }
    }

    override fun onDestroy() {
        // Swaps the resize mode set in onViewCreated for pan mode when the fragment is destroyed.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Clearing in onDestroy rather than onDestroyView means the picker subscriptions outlive
        // the view. A recreated view clears them before subscribing again on the same picker.
        disposables.clear()
        super.onDestroy()
    }

    inner class ActionBarListener : ActionAppBar.ActionListener {
        /**
         * The navigation (close) button closes the web view by navigating up.
         */
        override fun onSaveClicked() {
            findNavController().navigateUp()
        }

        override fun onMenuClicked() {}
    }
}
