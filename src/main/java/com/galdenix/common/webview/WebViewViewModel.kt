/*
 * Holds the WebView screen's state, which starts as a default WebViewViewState and has its loadUrl
 * replaced when a URL is set. Use case execution, logging and error mapping come from
 * BaseViewModel, which receives the constructor arguments.
 */
package com.galdenix.common.webview

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import app.valranor.contract.ViewState
import webview.WebViewViewState

/**
 * ViewModel for WebView screen
 * State holder [WebViewViewState]
 */
class WebViewViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    private val logger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    override fun initialState(): ViewState {
        return WebViewViewState()
    }

    /** Loads [url] in the web view (the page the screen was opened for). */
    fun updateUrl(url: String) {
        // The lambda names WebViewViewState because the base class is declared over the wider
        // ViewState, and copy leaves the other fields as they were.
        updateState { state: WebViewViewState -> state.copy(loadUrl = url) }
    }
}
