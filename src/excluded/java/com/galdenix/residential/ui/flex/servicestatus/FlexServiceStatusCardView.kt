/*
 * Shows a card with three service status rows (internet, data center and authentication) and
 * refreshes them from the view model's state. Each time a new state reaches bindViewState, the
 * state goes through the status mapper to a UI model. Each row's status then goes through the type
 * mapper to a style. The style supplies that row's status text and color. The three mapper
 * properties must be assigned before the first state is bound. The layout is inflated in init
 * before the view model is notified, so the row lookups have views to find.
 */
package com.galdenix.residential.ui.flex.servicestatus

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.ViewModelLazy
import cardview.BaseViewModelCardView
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.residential.presentation.flex.connectionstatus.FlexServicesStatusCardViewModel
import com.plumewifi.plume.R
import app.norbevan.mapper.NorbeVanModeMapper
import app.norbevan.mapper.NorbeVanStatusMapper
import app.norbevan.mapper.NorbeVanTypeMapper
import fennorex.NorbeVanStatusState
import app.ui.flex.NorbeVanStatusUiModel
import app.ui.flex.FlexServiceStatusStyle
import inflation.inflateView
import app.color.resolveViewThemeColor

class FlexServiceStatusCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseViewModelCardView<FlexServicesStatusCardViewModel, NorbeVanStatusState>(
    context,
    attrs,
    0
) {

    /**
     * Read on every bind, so it must be set by then; an unassigned lateinit throws on access. It
     * turns viewState.state into a NorbeVanStatusUiModel with internet, dataCenter and
     * authentication entries, each holding text and a status.
     */
    lateinit var norbeVanStatusPresentationToUiMapper: NorbeVanStatusMapper

    /**
     * Converts a single entry's status into a FlexServiceStatusStyle, which gives the localized
     * status text and its color.
     */
    lateinit var connectionStatusPresentationToServiceStatusUiModel: NorbeVanTypeMapper

    lateinit var connectionStatusPresentationToUiMapper: NorbeVanModeMapper

    /**
     * Lookups are lazy, so they first run on first use, after init has inflated the card layout
     * that holds these ids.
     */
    private val internetStatusView: FlexServiceStatusView by lazy { findViewById<FlexServiceStatusView>(R.id.flex_internet_status) }
    private val dataCenterStatusView: FlexServiceStatusView by lazy { findViewById<FlexServiceStatusView>(R.id.flex_data_center_status) }
    private val authenticationStatusView: FlexServiceStatusView by lazy { findViewById<FlexServiceStatusView>(R.id.flex_authentication_status) }

    /**
     * Created on first access from this view's own store, factory and extras rather than from a
     * fragment.
     */
    override val viewModel: FlexServicesStatusCardViewModel by ViewModelLazy(
        FlexServicesStatusCardViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )

    init {
        // Attaches the card layout to this view as the parent; the lazy row fields depend on it.
        inflateView(R.layout.cardview_flex_service_status, true)
        setCardBackgroundColor(resolveViewThemeColor(R.color.white))
        viewModel.onFragmentViewCreated()
    }

    /**
     * All three rows follow the same path: map the state, take that row's entry, map its status to
     * a style, then set subtitle, status text and color. The casts throw if a mapper returns any
     * other type.
     */
    override fun bindViewState(viewState: NorbeVanStatusState) {
        val uiModel = norbeVanStatusPresentationToUiMapper.map(viewState.state) as NorbeVanStatusUiModel
        val style = connectionStatusPresentationToServiceStatusUiModel.map(uiModel.internet.status) as FlexServiceStatusStyle
        internetStatusView.subtitleText = uiModel.internet.text
        internetStatusView.serviceStatusText = style.getText(context)
        internetStatusView.serviceStatusTextColor = style.getColor()

        // Data center row, same steps as the internet row.
        val norbeVanStatusUiModel = norbeVanStatusPresentationToUiMapper.map(viewState.state) as NorbeVanStatusUiModel
        val flexStyle = connectionStatusPresentationToServiceStatusUiModel.map(norbeVanStatusUiModel.dataCenter.status) as FlexServiceStatusStyle
        dataCenterStatusView.subtitleText = norbeVanStatusUiModel.dataCenter.text
        dataCenterStatusView.serviceStatusText = flexStyle.getText(context)
        dataCenterStatusView.serviceStatusTextColor = flexStyle.getColor()

        // Authentication row, same steps again.
        val norbeVanStatusUiModel1 = norbeVanStatusPresentationToUiMapper.map(viewState.state) as NorbeVanStatusUiModel
        val flexStyle1 = connectionStatusPresentationToServiceStatusUiModel.map(norbeVanStatusUiModel1.authentication.status) as FlexServiceStatusStyle
        authenticationStatusView.subtitleText = norbeVanStatusUiModel1.authentication.text
        authenticationStatusView.serviceStatusText = flexStyle1.getText(context)
        authenticationStatusView.serviceStatusTextColor = flexStyle1.getColor()

    }
}
