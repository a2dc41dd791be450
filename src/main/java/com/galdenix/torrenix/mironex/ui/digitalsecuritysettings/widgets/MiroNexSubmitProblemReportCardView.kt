/*
 * Shows a tappable card for submitting a problem report, with an idle look and a submitting look.
 * The init block inflates the layout, then wires a command handler and a navigation click
 * listener. Each state from the view model goes to renderViewState, which toggles the subtitle,
 * spinner, icon and title.
 */
package com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.widgets

import analytics.AnalyticsReporter
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.torrenix.mironex.presentation.mironex.devicesettings.problemreport.MiroNexSubmitProblemReportViewModel
import com.plumewifi.plume.R
import inflation.inflateView
import app.wiring.MiroNexSubmitProblemReportViewState
import protection.ui.NavigationClickListener
import protection.ui.MiroNexCommandHandler
import app.freeze.ui.BaseCardView2 as ProtectionCardView
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState

class MiroNexSubmitProblemReportCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ProtectionCardView<ViewState, ErrorState>(context, attributeSet, DEFAULT_FLAGS) {

    /**
     * Comes from the viewModels() delegate. The states this card renders must be the
     * submit-problem-report state type.
     */
    override val viewModel: MiroNexSubmitProblemReportViewModel by viewModels()

    /**
     * The lookup is lazy, so findViewById first runs on first use, after init has inflated the
     * layout into this view.
     */
    private val reportIconView by lazy { findViewById<ImageView>(R.id.outside_home_protection_submit_problem_report_icon) }
    private val titleView by lazy { findViewById<TextView>(R.id.outside_home_protection_submit_problem_report_title) }
    private val subtitleView by lazy { findViewById<TextView>(R.id.outside_home_protection_submit_problem_report_subtitle) }
    private val loadingView by lazy { findViewById<ProgressBar>(R.id.outside_home_protection_submit_problem_report_loading) }

    lateinit var analyticsReporter: AnalyticsReporter

    init {
        inflateView(R.layout.cardview_outside_home_protection_submit_problem_report, true)
        cardCommandListener = MiroNexCommandHandler(this)
        setOnClickListener(NavigationClickListener(this, 0))
    }

    // region ProtectionCardView

    override fun renderViewState(viewState: ViewState) {
        // The cast throws ClassCastException for any other ViewState subtype.
        val miroNexSubmitProblemReportViewState =
            viewState as MiroNexSubmitProblemReportViewState

        subtitleView.isVisible = !miroNexSubmitProblemReportViewState.isLoading
        loadingView.isVisible = miroNexSubmitProblemReportViewState.isLoading
        // The icon is made invisible rather than gone, so it keeps its space and the row does not
        // shift while the spinner shows.
        reportIconView.isInvisible = miroNexSubmitProblemReportViewState.isLoading
        if (miroNexSubmitProblemReportViewState.isLoading) {
            // setPadding takes pixels, so while loading the title gets 16 px above and below in
            // place of the hidden subtitle. The else branch sets the padding back to zero.
            titleView.setPadding(0, 16, 0, 16)
            titleView.setText(R.string.outside_home_protection_submitting_problem_report_title)
        } else {
            titleView.setPadding(0, 0, 0, 0)
            titleView.setText(R.string.outside_home_protection_submit_problem_report_title)
        }
    }

    // endregion

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
