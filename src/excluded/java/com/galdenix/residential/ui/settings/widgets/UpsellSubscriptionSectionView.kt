/*
 * Shows a swipeable carousel of three subscription upsell cards and turns a Learn more tap into
 * opening an information URL. The injected adapter fills the pager and reports card taps back
 * through onProcessed. onProcessed passes the URL last stored by renderViewState to the view
 * model. A PurchaseNowDialogCommand that reaches handleDialogCommand opens its URL.
 * renderViewState must run before any tap.
 */
package com.galdenix.residential.ui.settings.widgets

import subscription2.ItemCardAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.callbacks.ProcessListener
import cardevent.CardEvent
import app.freeze.ui.BaseCardView2
import app.color.resolveViewThemeColor
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.residential.presentation.settings.UpsellSubscriptionViewModel
import com.plumewifi.plume.R
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import decorations.HorizontalMarginItemDecoration
import app.common.destination.navigateSafely
import settings.presentation.PurchaseNowDialogCommand
import inflation.inflateView as inflate
import app.ui.ext.IntentHelper
import javax.inject.Inject
import app.navigation.NavDestinationMapper
import app.common.navigation.PresentationDestination
import app.nodesettings.SubscriptionInfo
import app.ui.support.CardCommandListener
import viewstate.UpsellSubscriptionViewState

class UpsellSubscriptionSectionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : BaseCardView2(
    context,
    attributeSet,
    R.attr.cardViewStyle,
), CardCommandListener, ProcessListener {

    /**
     * ViewModelLazy builds the instance from the store, factory and extras this view supplies on
     * first access, then returns that same instance.
     */
    override val viewModel: UpsellSubscriptionViewModel by ViewModelLazy(
        UpsellSubscriptionViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras,
    )

    private val upsellSubscriptionCardPager by lazy {
        findViewById<ViewPager2>(R.id.upsell_subscription_view_pager)
    }

    private val upsellSubscriptionDotsIndicator by lazy {
        findViewById<DotsIndicator>(R.id.upsell_subscription_dots_indicator)
    }

    /**
     * This is a whole number of pixels, because getDimensionPixelSize rounds it, and it goes to
     * the item decoration.
     */
    private val itemHorizontalMargin by lazy {
        resources.getDimensionPixelSize(R.dimen.upsell_subscription_card_item_horizontal_margin)
    }

    /**
     * This stays a float because it feeds translationX directly in the page transformer.
     */
    private val cardOffsetX by lazy {
        resources.getDimension(R.dimen.upsell_subscription_card_adjacent_offset_size)
    }

    /**
     * Only renderViewState sets this, and onProcessed reads it. A Learn more tap before the first
     * render reads an unset lateinit and throws.
     */
    lateinit var upsellSubscriptionInformationUrl: String

    @Inject
    lateinit var destinationMapper: NavDestinationMapper

    @Inject
    lateinit var upsellSubscriptionCardsAdapter: ItemCardAdapter

    init {
        inflate(R.layout.view_upsell_subscription_section, addToParent = true)

        // The outer card is made transparent, flat and square so only the pager's own cards look
        // like cards.
        setCardBackgroundColor(resolveViewThemeColor(R.color.ap_transparent))
        radius = 0f
        cardElevation = 0f
        setCardCommandListener(this)

        upsellSubscriptionCardPager.run {
            adapter = upsellSubscriptionCardsAdapter
            // Keeping one page laid out on each side gives the transformer neighbours to shift.
            // position is the page's offset in page widths. With a cardOffsetX of 40 px, the right
            // neighbour at 1 moves 40 px left, the left one at -1 moves 40 px right, and the
            // current page at 0 stays put.
            offscreenPageLimit = 1
            // Pull neighbouring cards towards the current one so they peek in at the edges
            setPageTransformer { page, position ->
                page.translationX = -cardOffsetX * position
            }
            addItemDecoration(HorizontalMarginItemDecoration(halfItemHorizontalMargin = itemHorizontalMargin))
        }

        upsellSubscriptionCardsAdapter.run {
            // The carousel always shows these three entries in this fixed order.
            setItems(
                listOf(
                    SubscriptionInfo.GuardSubscriptionInfo,
                    SubscriptionInfo.ControlSubscriptionInfo,
                    SubscriptionInfo.SenseSubscriptionInfo,
                )
            )
            // Card events from the adapter come back to this view's onProcessed.
            eventListener = this@UpsellSubscriptionSectionView
        }

        // This binds the dots to the pager so they follow the current page.
        upsellSubscriptionDotsIndicator.setViewPager2(upsellSubscriptionCardPager)

        // This runs once per construction of the view, after the pager, adapter and indicator are
        // wired.
        viewModel.onFragmentCreate()
    }

    /**
     * Only PurchaseNowDialogCommand does anything here; any other ErrorState is ignored.
     */
    override fun handleDialogCommand(dialogCommand: ErrorState) = when (dialogCommand) {
        is PurchaseNowDialogCommand -> IntentHelper.openUrl(
            context,
            dialogCommand.upsellInformationUrl,
        )
        else -> Unit
    }

    override fun navigate(presentationDestination: PresentationDestination) {

        // The presentation destination is mapped to a navigation destination, then navigated with
        // this view's TAG through the NavController found from this view.
        val destination = destinationMapper.map(presentationDestination)
        navigateSafely(destination, TAG, findNavController())
    }

    override fun renderViewState(viewState: ViewState) {
        // The cast throws if any other ViewState type is passed in.
        val upsellViewState = viewState as UpsellSubscriptionViewState
        upsellSubscriptionInformationUrl = upsellViewState.upsellSubscriptionInformationUrl
    }

    /**
     * Only LearnMoreClicked is handled, and it forwards the stored URL, so any other CardEvent is
     * dropped.
     */
    override fun onProcessed(event: CardEvent) = when (event) {
        is UpsellSubscriptionInformationCardView.LearnMoreClicked -> viewModel.sendPurchaseNowEvent(
            upsellSubscriptionInformationUrl,
        )

        else -> Unit
    }

    companion object {
        const val TAG = "UpsellSubscriptionSectionView"
    }
}
