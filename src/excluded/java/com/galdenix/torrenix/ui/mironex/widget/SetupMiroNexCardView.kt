/*
 * Card that inflates its own layout on construction and switches between two inner cards by
 * CardState. setCardState is the only entry point: it clears the background to transparent, hides
 * the whole card for HiddenState and otherwise shows at most one inner card. navigate and
 * showDialog have empty bodies, so commands routed to this view do nothing.
 */
package com.galdenix.torrenix.ui.mironex.widget

import inflation.inflateView
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import cardview.BaseCardView
import color.ViewColors
import com.galdenix.common.ui.viewmodel.viewModels
import com.plumewifi.plume.R
import destination.NavigationCommand
import contract.DialogCommand
import presentation.PresentationView
import viewmodel.SetupOutsideHomeProtectionCardViewModel

class SetupMiroNexCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
) : BaseCardView(context, attrs, R.attr.cardViewStyle),
    PresentationView {
    override val viewModel by viewModels<SetupOutsideHomeProtectionCardViewModel>()

    /**
     * Looked up lazily on first read; the init block has already inflated the layout by then, so
     * the lookup finds the view.
     */
    private val disabledCard by lazy {
        findViewById<View>(R.id.outside_home_protection_disabled_card)
    }

    private val notCompleteCard by lazy {
        findViewById<View>(R.id.outside_home_protection_not_completed_card)
    }

    val tapToEnableLabel by lazy {
        findViewById<TextView>(R.id.outside_home_protection_enable_label)
    }

    val tapToContinueLabel by lazy {
        findViewById<TextView>(R.id.outside_home_protection_not_completed_label)
    }

    init {
        this.inflateView(R.layout.cardview_setup_outside_home_protection, true)
    }

    /**
     * Example: NotCompletedState leaves the card VISIBLE, with notCompleteCard VISIBLE and
     * disabledCard GONE; HiddenState sets the card and both inner cards GONE.
     */
    fun setCardState(cardState: CardState) {
        setCardBackgroundColor(
            ViewColors.getColor(
                this@SetupMiroNexCardView,
                android.R.color.transparent
            )
        )
        setVisibility(
            if (cardState == CardState.HiddenState) GONE else VISIBLE
        )
        notCompleteCard.setVisibility(
            if (cardState == CardState.NotCompletedState) VISIBLE else GONE
        )
        disabledCard.setVisibility(
            if (cardState == CardState.DisabledState) VISIBLE else GONE
        )
    }

    override fun navigate(presentationDestination: NavigationCommand) {
    }

    override fun showDialog(dialogCommand: DialogCommand) {
    }


    sealed class CardState {
        object NotCompletedState : CardState()
        object DisabledState : CardState()
        object HiddenState : CardState()
    }
}
