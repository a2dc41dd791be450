package com.galdenix.residential.ui.settings.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.common.destination.DestinationMapper
import app.profilephoto.ProfilePhotoPicker
import app.settings.navigation.SupportQuestionsPermissionCallback
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import com.galdenix.common.ui.core.widgets.imageselectorview.ImageResource
import com.galdenix.common.ui.webview.PlumeWebView
import com.galdenix.residential.presentation.settings.SupportSettingsViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import settings.sections.SupportSettingsViewState
import javax.inject.Inject

/**
 * The support questions page, opened from the Settings tab's FAQ row by a navigation action without
 * arguments; injected through its Hilt base (Hilt_SupportQuestionsFragment) and injector
 * (SupportQuestionsFragmentInjector). It shows the support questions URL of the support information
 * (read by SupportSettingsViewModel, as the settings screen reads it) in a web view; a page's file
 * input asks for the camera and attaches the captured photo, whose [cameraImageUri] the permission
 * callback sets from [userImageProcessor].
 */
@AndroidEntryPoint
class SupportQuestionsFragment : Hilt_SupportQuestionsFragment<ViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var userImageProcessor: ProfilePhotoPicker

    /** Where the camera writes the photo; kept so the result can be handed back to the page. */
    var cameraImageUri: Uri? = null

    override val viewModel by viewModels<SupportSettingsViewModel>()

    override val layoutId: Int get() = R.layout.fragment_support_questions

    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        SupportQuestionsPermissionCallback(this)
    )

    private val webView: PlumeWebView
        get() = requireView().findViewById(R.id.support_questions_web_view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView.settings.javaScriptEnabled = true
        webView.setOnShowFileChooser {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onViewStateChanged(viewState: ViewState) {
        val supportQuestionsUrl = (viewState as SupportSettingsViewState).supportQuestionsUrl
        // The first state comes before the support information is read and has no URL yet.
        if (supportQuestionsUrl.isNotEmpty() && webView.url != supportQuestionsUrl) {
            webView.loadUrl(supportQuestionsUrl)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled capture must still answer the page's pending file request.
        if (resultCode == Activity.RESULT_CANCELED) {
            webView.cancelFileChooser()
        }
        userImageProcessor.onActivityResult(requestCode, resultCode, data, cameraImageUri, this) { capturedImage ->
            if (capturedImage is ImageResource.ExternalResource) {
                webView.setChosenFile(capturedImage.value)
            }
        }
    }
}
