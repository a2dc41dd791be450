/*
 * Shows a settings card with three tabs of Wi-Fi passwords: home, guest and internet-only. It is
 * fed either by the view model's state through renderViewState or directly through
 * renderWifiDashboard. Both paths store the name and dashboard, then call renderWifiPasswords,
 * which maps the selected tab's NetworkPassword list into GuestNetworkOption items for the one
 * shared WifiPasswordListAdapter. Tab enabling is applied after that. The selected tab position
 * drives most other state: which list view shows, the per-tab show-password flag, the description
 * text and the new-password click target. Attach wires the tab listener, dividers, adapter and
 * click handlers, and detach removes the observers and the listener.
 */
package com.galdenix.residential.ui.settings.adapt.widget

import adapt.AdaptBrabeTecNavigationListener
import adapt.AdaptBrabeTecTabSelectedListener
import adapt.HiltAdaptBrabeTecSettingsCard
import analytics.AnalyticsAction
import analytics.AnalyticsEvent
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import app.color.resolveViewThemeColor
import app.password.state.AdaptBrabeTecSettingsViewState
import app.state3.ZalnoRenRequestPresentationModel
import app.state3.NetworkPassword
import app.state3.WifiDashboardPresentationModel as WifiDashboardModel
import app.valranor.contract.ErrorState
import app.ui.view2.dimView
import app.ui.view2.gone
import app.ui.view2.visibleIf as setVisibleIf
import app.ui.view2.showView
import app.util.setInsetColorBackground
import com.google.android.material.tabs.TabLayout
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.residential.presentation.settings.adapt.AdaptBrabeTecSettingsViewModel
import com.galdenix.residential.ui.settings.adapt.adapter.WifiPasswordListAdapter
import com.galdenix.residential.ui.settings.adapt.model.ZalnoRenRequestUiModel
import app.password.GuestNetworkOption
import com.plumewifi.plume.R
import expiration.ZalnoRenRequestToDataMapper
import expiration.PasswordExpirationUiMapper
import inflation.inflateView
import javax.inject.Inject

/**
 * The card style attribute is passed as the default style, so its theme values apply when the
 * layout gives no style.
 */
class AdaptBrabeTecSettingsCardView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : HiltAdaptBrabeTecSettingsCard<AdaptBrabeTecSettingsViewState, ErrorState>(
    context,
    attributeSet,
    R.attr.baseCardViewStyle
) {

    override val viewModel: AdaptBrabeTecSettingsViewModel by viewModels()

    /**
     * Only the field and the TabLayout selection change here; lists, texts and the click target
     * are not refreshed by this setter. An index with no tab still stores the value but selects
     * nothing, and a value outside 0..2 makes later isPasswordVisible lookups throw.
     */
    var selectedTabPosition: Int = DEFAULT_TAB_POSITION
        set(value) {
            field = value
            brabeTecTabLayout.getTabAt(value)?.select()
        }

    /**
     * Not injected and not assigned in this class; it must be set before onAttachedToWindow,
     * renderViewState or renderWifiPasswords read it, or Kotlin throws
     * UninitializedPropertyAccessException. One instance backs both list views.
     */
    lateinit var wifiPasswordListAdapter: WifiPasswordListAdapter

    @Inject
    lateinit var passwordPresentationToUiMapper: PasswordExpirationUiMapper

    @Inject
    lateinit var zalnoRenRequestUiToPresentationMapper: ZalnoRenRequestToDataMapper

    /**
     * Setting this always hides both lists first. When true, the toggle is hidden too, and
     * updatePasswordListsVisibility returns early, so the lists stay gone. When false, the current
     * tab's list shows again, but the toggle returns only on the next renderWifiPasswords.
     */
    var hidePasswords: Boolean = false
        set(value) {
            field = value
            wifiPasswordsListView.gone()
            guestWifiPasswordsListView.gone()
            if (value) {
                togglePasswordView.gone()
            }
            updatePasswordListsVisibility()
        }

    /**
     * Each view lookup is lazy, so it runs on first access, after init has inflated the layout.
     */
    private val brabeTecTabLayout: TabLayout by lazy {
        findViewById(
            R.id.adapt_access_zone_settings_tab_layout
        )
    }
    private val brabeTecDescriptionView: TextView by lazy {
        findViewById(
            R.id.access_zone_info
        )
    }
    private val brabeTecNewPasswordActionView: TextView by lazy {
        findViewById(
            R.id.adapt_access_zone_settings_new_password
        )
    }
    private val wifiPasswordsListView: RecyclerView by lazy {
        findViewById(
            R.id.adapt_access_zone_settings_wifi_passwords_list
        )
    }
    private val guestWifiPasswordsListView: RecyclerView by lazy {
        findViewById(R.id.adapt_access_zone_settings_guest_wifi_passwords_list)
    }
    private val togglePasswordView: TextView by lazy {
        findViewById(
            R.id.adapt_access_zone_settings_toggle_password
        )
    }
    private val viewSeparator by lazy { findViewById<View>(R.id.view_separator) }
    /**
     * One listener instance is kept so that detach removes the same object that attach added.
     */
    private val tabSelectedListener by lazy { AdaptBrabeTecTabSelectedListener(this) }

    /**
     * One show-password flag per tab, indexed by selectedTabPosition, so each tab keeps its own
     * state; e.g. showing passwords on the guest tab sets index 1 and leaves home hidden.
     */
    private var isPasswordVisible: MutableList<Boolean> = mutableListOf(false, false, false)

    var wifiDashboard: WifiDashboardModel = WifiDashboardModel(
        homePasswords = emptyList(),
        guestPasswords = emptyList(),
        internetOnlyPasswords = emptyList()
    )
    var wifiName: String = ""

    /**
     * Shows or hides the tabs, new-password action, separator and description together. It is set
     * only from renderWifiDashboard, and renderWifiPasswords reads it to list either one password
     * or all of them.
     */
    private var cyviVanSsidSupported: Boolean = false
        set(value) {
            field = value
            brabeTecTabLayout.visibility = if (value) View.VISIBLE else View.GONE
            brabeTecNewPasswordActionView.visibility = if (value) View.VISIBLE else View.GONE
            viewSeparator.visibility = if (value) View.VISIBLE else View.GONE
            brabeTecDescriptionView.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * One-shot flag read on the home tab: renderWifiPasswords shares the first home password and
     * then clears it.
     */
    var showShareHomeWifiPassword: Boolean = false

    companion object {

        const val DEFAULT_TAB_POSITION = 0

        /**
         * Colors characters 0 until spanEndIndex; e.g. 14 colors the first 14 characters.
         * SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at the span end take the color too. An end
         * past the string length makes setSpan throw.
         */
        fun createStyledDescription(
            v: AdaptBrabeTecSettingsCardView, stringRes: Int, spanEndIndex: Int
        ): SpannableString {
            val sourceText = v.context.getString(stringRes)
            return SpannableString(sourceText).apply {
                setSpan(
                    ForegroundColorSpan(v.resolveViewThemeColor(R.color.primaryDesaturated)),
                    0,
                    spanEndIndex,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }
    }

    init {
        // The layout is inflated and attached here so the lazy findViewById lookups find their
        // views.
        inflateView(R.layout.cardview_adapt_access_zone_settings, true)
        cardElevation = 0f
    }

    override fun renderViewState(viewState: AdaptBrabeTecSettingsViewState) {
        // State values are copied into the public fields first because renderWifiPasswords and its
        // share callback use them.
        wifiName = viewState.wifiName
        wifiDashboard = viewState.wifiDashboard
        renderWifiPasswords(
            wifiDashboard = wifiDashboard,
            wifiName = wifiName
        )
        setTabsEnabled(viewState.isBasicMode)
        // The share-icon flag is set after the items are rendered, so a second notify is needed to
        // redraw the rows with it.
        wifiPasswordListAdapter.showSharedIcon = viewState.isSharePasswordVisible
        wifiPasswordListAdapter.notifyDataSetChanged()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each reattach repeats this setup; the tab listener is removed on detach, and the divider
        // checks below keep decorations from being added twice.
        viewModel.onFragmentViewCreated()
        brabeTecTabLayout.let { tabLayout ->
            tabLayout.addOnTabSelectedListener(tabSelectedListener)
            // Runs on every attach, so the current tab's texts are set and its analytics event is
            // reported each time.
            updateTexts()
            // Selecting the tab that is already selected makes TabLayout report a reselect to the
            // newly added listener, not a change.
            tabLayout.getTabAt(tabLayout.selectedTabPosition)?.select()
        }
        setupNewPasswordAction()
        // One divider instance is shared by both lists; a list that already has a decoration, such
        // as after a reattach, gets none added.
        with(DividerItemDecoration(context, DividerItemDecoration.VERTICAL)) {
            setInsetColorBackground(
                context,
                R.color.tertiary,
                R.dimen.list_item_divider_access_zone_password_start_margin,
                R.dimen.list_item_divider_default_end_margin
            )
            wifiPasswordsListView.setAdapter(this@AdaptBrabeTecSettingsCardView.wifiPasswordListAdapter)
            if (wifiPasswordsListView.itemDecorationCount == 0) wifiPasswordsListView.addItemDecoration(this)
            guestWifiPasswordsListView.setAdapter(this@AdaptBrabeTecSettingsCardView.wifiPasswordListAdapter)
            if (guestWifiPasswordsListView.itemDecorationCount == 0) guestWifiPasswordsListView.addItemDecoration(this)
        }
        togglePasswordView.setOnClickListener { togglePasswordVisibility() }
        setCardListener(AdaptBrabeTecNavigationListener(this))
    }

    override fun onDetachedFromWindow() {
        // Observers registered with this view as owner are dropped, then the tab listener, before
        // the view model is told the view is gone and super detaches.
        viewModel.navigationCommands.removeObservers(this)
        viewModel.dialogEvents.removeObservers(this)
        brabeTecTabLayout.removeOnTabSelectedListener(tabSelectedListener)
        viewModel.onFragmentDestroyView()
        super.onDetachedFromWindow()
    }

    /**
     * The flag is inverted: passing true disables and dims every tab with the secondary indicator
     * color, and passing false enables and shows them with still_800. renderViewState passes
     * isBasicMode, so basic mode disables the tabs.
     */
    fun setTabsEnabled(enabled: Boolean) {
        with(brabeTecTabLayout) {
            val isTabsEnabled = enabled.not()
            val tabsCount = tabCount
            for (i in 0 until tabsCount) {
                getTabAt(i)?.view?.let { tabView ->
                    tabView.isEnabled = isTabsEnabled
                    if (isTabsEnabled) {
                        setSelectedTabIndicatorColor(
                            tabView.resolveViewThemeColor(
                                R.color.still_800
                            )
                        )
                        tabView.showView()
                    } else {
                        setSelectedTabIndicatorColor(
                            tabView.resolveViewThemeColor(
                                R.color.secondary
                            )
                        )
                        tabView.dimView()
                    }
                }
            }
            // Overrides what the cyviVanSsidSupported setter set: the new-password action
            // shows only when tabs are enabled and multi-password is supported.
            brabeTecNewPasswordActionView.visibility =
                if (isTabsEnabled && cyviVanSsidSupported) View.VISIBLE else View.GONE
        }
    }

    fun renderWifiPasswords(
        wifiDashboard: WifiDashboardModel, wifiName: String
    ) {
        // Nothing is rendered while passwords are hidden, so the adapter keeps its previous items.
        if (hidePasswords) return
        // Tab positions: 0 = home, 1 = guest, 2 = internet only
        val wifiPasswords = when (selectedTabPosition) {
            0 -> {
                val homePasswords = mapToUiModels(wifiDashboard.homePasswords)
                // Example: with the flag set and two home passwords, the first NetworkOption item
                // is shared once and the flag is cleared, so the next render shares nothing.
                // first() throws if no item is a NetworkOption.
                if (showShareHomeWifiPassword && homePasswords.isNotEmpty()) {
                    homePasswords.filterIsInstance<GuestNetworkOption.NetworkOption>()
                        .first().also {
                            viewModel.onShareWifiAction(
                                keyId = it.id,
                                wifiName = wifiName,
                                wifiPassword = it.password,
                            )
                        }
                    showShareHomeWifiPassword = false
                }
                homePasswords
            }
            1 -> {
                mapToUiModels(wifiDashboard.guestPasswords)
            }
            2 -> {
                mapToUiModels(wifiDashboard.internetOnlyPasswords)
            }
            else -> emptyList()
        }
        // Without multi-password SSID support only the first enabled password is listed
        if (!cyviVanSsidSupported && wifiPasswords.isNotEmpty()) {
            // Each item is cast to NetworkOption, so any other GuestNetworkOption subtype here
            // throws ClassCastException. If no item is enabled, listOfNotNull yields an empty
            // list.
            val singleWifiPassword = wifiPasswords.find {
                (it as GuestNetworkOption.NetworkOption).enabled
            }
            wifiPasswordListAdapter.setItems(listOfNotNull(singleWifiPassword))
        } else {
            wifiPasswordListAdapter.setItems(wifiPasswords)
        }
        // Callbacks are reassigned on every render, so the share callback captures the wifiName
        // passed to this call.
        wifiPasswordListAdapter.apply {
            onSharedIconClicked = { passwordId, wifiPassword ->
                viewModel.onShareWifiAction(
                    keyId = passwordId, wifiName = wifiName, wifiPassword = wifiPassword
                )
            }
            onMoreItemClicked = viewModel::onMoreOptionAction
            onSelectDevicesClicked = viewModel::onGuestsAction
            onEditGuestPasswordClick = viewModel::onGuestsAction
            devicesInUseItemClicked = viewModel::onDevicesInUseAction
        }
        // Visibility follows the tab's full list, not the possibly filtered items given to the
        // adapter.
        togglePasswordView.setVisibleIf(wifiPasswords.isNotEmpty())
        // The toggle title counts adapter items, so it is refreshed only after setItems.
        updatePasswordToggle()
        updatePasswordListsVisibility()
    }

    fun updatePasswordToggle() {
        // Reads the flag for the current tab; a position outside 0..2 throws
        // IndexOutOfBoundsException.
        wifiPasswordListAdapter.showPassword = isPasswordVisible[selectedTabPosition]
        wifiPasswordListAdapter.notifyDataSetChanged()
        togglePasswordView.text = getPasswordToggleTitle()
    }

    private fun togglePasswordVisibility() {
        // Only a switch to shown reports the analytics event; hiding reports nothing.
        isPasswordVisible[selectedTabPosition] = !isPasswordVisible[selectedTabPosition]
        if (isPasswordVisible[selectedTabPosition]) {
            globalAnalyticsReporter().trackEvent(
                AnalyticsEvent.AdaptEvent.AdaptTapEvent.Isp(
                    AnalyticsAction.ShowPasswordAction.INSTANCE
                )
            )
        }
        updatePasswordToggle()
    }

    private fun getPasswordToggleTitle(): String {
        return if (isPasswordVisible[selectedTabPosition]) {
            context.getString(R.string.adapt_access_zone_settings_toggle_password_hide_title)
        } else {
            // The plural form follows the adapter item count; e.g. one password gives the singular
            // title and three give the plural.
            resources.getQuantityString(
                R.plurals.adapt_access_zone_settings_toggle_password,
                wifiPasswordListAdapter.itemCount
            )
        }
    }

    fun updatePasswordListsVisibility() {
        if (hidePasswords) return
        // Only the guest tab (1) uses the guest list view; home and internet-only both use the
        // main list.
        val isGuest = selectedTabPosition == 1
        wifiPasswordsListView.setVisibleIf(!isGuest)
        guestWifiPasswordsListView.setVisibleIf(isGuest)
    }

    fun mapToUiModels(list: List<NetworkPassword>): List<GuestNetworkOption> =
        list.map { password ->
            passwordPresentationToUiMapper.map(password)
        }

    /**
     * Reads the view model's current state, not the wifiDashboard field, so after
     * renderWifiDashboard the two can differ.
     */
    val hasZalnoRen: Boolean
        get() = viewModel.currentViewState<AdaptBrabeTecSettingsViewState>().wifiDashboard.homePasswords.isNotEmpty()

    fun updateTexts() {
        // Each position pairs a description string with the length of its colored prefix: 20
        // characters for internet-only, and 14 for guest and home. Any position other than 1 or 2
        // falls to the home texts and event, and every call reports an event.
        val (description, descPartsToStyle) = when (selectedTabPosition) {
            2 -> {
                globalAnalyticsReporter().trackEvent(
                    AnalyticsEvent.AdaptEvent.AdaptTapEvent.Isp(
                        AnalyticsAction.InternetOnlyAction.INSTANCE
                    )
                )
                R.string.adapt_access_zone_settings_internet_only_access_info to 20
            }
            1 -> {
                globalAnalyticsReporter().trackEvent(
                    AnalyticsEvent.AdaptEvent.AdaptTapEvent.Isp(
                        AnalyticsAction.GuestAction.INSTANCE
                    )
                )
                R.string.adapt_access_zone_settings_guest_access_info to 14
            }
            else -> {
                globalAnalyticsReporter().trackEvent(
                    AnalyticsEvent.AdaptEvent.AdaptTapEvent.Isp(
                        AnalyticsAction.HomeAction.INSTANCE
                    )
                )
                R.string.adapt_access_zone_settings_home_access_info to 14
            }
        }
        brabeTecDescriptionView.text = createStyledDescription(
            this,
            description,
            descPartsToStyle
        )
        brabeTecNewPasswordActionView.text = context.getString(
            when (selectedTabPosition) {
                2 -> R.string.adapt_access_zone_settings_internet_only_new_password
                1 -> R.string.adapt_access_zone_settings_guest_new_password
                else -> R.string.adapt_access_zone_settings_home_new_password
            }
        )
    }

    /** The home password request this card stands for, as its new-password action builds it. */
    val password: ZalnoRenRequestPresentationModel
        get() = buildZalnoRenRequest()

    /**
     * A default ZalnoRenRequestUiModel is mapped on each call and the result is cast, so a mapper
     * returning another type throws ClassCastException.
     */
    fun buildZalnoRenRequest(): ZalnoRenRequestPresentationModel {
        return zalnoRenRequestUiToPresentationMapper.map(ZalnoRenRequestUiModel()) as ZalnoRenRequestPresentationModel
    }

    /**
     * Shared by the three new-password click handlers below.
     */
    private fun trackNewPasswordTap() {
        globalAnalyticsReporter().trackEvent(
            AnalyticsEvent.AdaptEvent.AdaptTapEvent.Isp(
                AnalyticsAction.NewPasswordAction.INSTANCE
            )
        )
    }

    fun setupNewPasswordAction() {
        // The event is reported when the action is tapped.
        // The click target depends on the tab at call time; since this only runs on attach, a tab
        // change must call it again or the old target stays. Positions outside 0..2 leave any
        // earlier listener in place.
        when (selectedTabPosition) {
            0 -> {
                brabeTecNewPasswordActionView.setOnClickListener {
                    trackNewPasswordTap()
                    // The home action always sends a request built from a default
                    // ZalnoRenRequestUiModel, with updatePassword set.
                    viewModel.createOrUpdateZalnoRen(
                        request = buildZalnoRenRequest(),
                        updatePassword = true
                    )
                }
            }
            1 -> {
                brabeTecNewPasswordActionView.setOnClickListener {
                    trackNewPasswordTap()
                    viewModel.navigateToCreateGuestPassword(null)
                }
            }
            2 -> {
                brabeTecNewPasswordActionView.setOnClickListener {
                    trackNewPasswordTap()
                    viewModel.navigateToCreateInternetOnlyPassword(null)
                }
            }
        }
    }

    /**
     * Order matters here. cyviVanSsidSupported is set before renderWifiPasswords because it
     * decides between single and full listing. setTabsEnabled runs last, so its rule for the
     * new-password action overrides the visibility set just above. tabsEnabled is passed straight
     * through, so true disables the tabs.
     */
    fun renderWifiDashboard(
        wifiName: String,
        wifiDashboard: WifiDashboardModel,
        cyviVanSupported: Boolean,
        tabsEnabled: Boolean
    ) {
        this.wifiName = wifiName
        this.wifiDashboard = wifiDashboard
        cyviVanSsidSupported = cyviVanSupported
        brabeTecNewPasswordActionView.visibility =
            if (cyviVanSupported) View.VISIBLE else View.GONE
        renderWifiPasswords(wifiDashboard, wifiName)
        setTabsEnabled(tabsEnabled)
    }
}
