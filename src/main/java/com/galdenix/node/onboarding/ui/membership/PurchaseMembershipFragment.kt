/*
 * Shows a membership purchase page inside a web view and sends its errors and app-bar actions back
 * to the view model. The view model controls loading through view state: each state with loadUrl
 * set makes the web view load buyMembershipUrl. Page errors are turned into presentation
 * exceptions by the injected mapper and reported to the view model, and both the close and save
 * actions navigate back.
 */
package com.galdenix.node.onboarding.ui.membership

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.common.destination.DestinationMapper
import com.galdenix.common.presentation.internal.exception.PresentationException
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.common.ui.webview.PlumeWebView
import com.galdenix.node.onboarding.presentation.membership.PurchaseMembershipViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import webview.errors.WebViewErrorPresentationMapper
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class PurchaseMembershipFragment : Hilt_PurchaseMembershipFragment<purchase.membership.PurchaseMembershipViewState, ErrorState>() {

    override val layoutId: Int
        get() = R.layout.fragment_purchase_membership

    override val statusBarColorRes: Int
        get() = R.color.white

    override val viewModel: PurchaseMembershipViewModel by viewModels()

    @Inject
    lateinit var webViewToPresentationExceptionMapper: WebViewErrorPresentationMapper

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    /**
     * Loads only when the flag is set, so states with loadUrl false leave the current page as it
     * is; requireView means this expects to run while the fragment's view exists.
     */
    override fun onViewStateChanged(viewState: purchase.membership.PurchaseMembershipViewState) = viewState.run {
        if (loadUrl) {
            requireView().findViewById<PlumeWebView>(R.id.purchase_membership_web_view)
                .loadUrl(buyMembershipUrl)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<PlumeWebView>(R.id.purchase_membership_web_view)
            .setOnPageError {
                // The mapper's result is cast to PresentationException, so a mapped error of any
                // other type throws here instead of reaching the view model.
                viewModel.notifyError(
                    webViewToPresentationExceptionMapper.map(it) as PresentationException
                )
            }
        // Close and save share one outcome: both only navigate back, and nothing is saved from
        // this screen.
        requireView().findViewById<ActionAppBar>(R.id.purchase_membership_action_bar)
            .setOnActionListener(ActionBarListener(
                onCloseListener = { viewModel.navigateBack() },
                onSaveListener = { viewModel.navigateBack() }
            ))
    }
}
