package app.navigation.lte;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.wifi.ui.cellular.CellularNetworkUsageSummaryCard;

import app.common.navigation.PresentationDestination;
import app.ui.support.CardCommandListener;
import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import cellular.state.LteNetworkUsageSummaryViewState;
import cardevent.CardEvent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import providers.NestedProvider;

/**
 * Hilt base of the cellular usage summary card: injects the card once while it is constructed,
 * hands each view state to bindViewState, routes navigation commands to handleNavigationCommand
 * and passes card events to the parent fragment.
 */
public abstract class BaseCellularCard extends BaseCardView<LteNetworkUsageSummaryViewState, ErrorState> implements NestedProvider {
    public ViewComponentManager componentManager;

    public boolean injected;

    public BaseCellularCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inject();
    }

    public BaseCellularCard(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Injection runs during construction, so the injected fields are set before the card's
        // init block reads them.
        inject();
    }

    public final void inject() {
        // The flag makes repeated calls a no-op, so injection runs only once per instance.
        if (!this.injected) {
            this.injected = true;
            ((CellularUsageSummaryCardInjector) provide()).injectCellularNetworkUsageSummaryCard((CellularNetworkUsageSummaryCard) this);
        }
    }

    @Override
    public final Object provide() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final GeneratedComponentManager<?> inner() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager;
    }

    public abstract void bindViewState(ViewState viewState);

    @Override
    public void renderViewState(LteNetworkUsageSummaryViewState viewState) {
        bindViewState(viewState);
    }

    public void handleNavigationCommand(PresentationDestination presentationDestination) {
    }

    /**
     * Navigation commands of the view model reach handleNavigationCommand once the card listens to
     * itself through setCardCommandListener.
     */
    public final void showDialog(PresentationDestination destination) {
        handleNavigationCommand(destination);
    }

    /**
     * Dialog commands already reach handleDialogCommand from the base card, so nothing more is done
     * with them here.
     */
    public final void navigateTo(ErrorState destination) {
    }

    /**
     * Sends a card event, such as a tap on a most active device, to the parent fragment.
     */
    public final void sendEvent(CardEvent event) {
        sendEventToParentFragment(event);
    }
}
