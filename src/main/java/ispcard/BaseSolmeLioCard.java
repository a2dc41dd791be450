package ispcard;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.wifi.ui.isp.SolmeLioUsageSummaryCard;

import cardevent.CardEvent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import providers.NestedProvider;

/**
 * Hilt base of the ISP usage summary card: builds its view component lazily, injects the card once
 * while it is constructed and passes the card's events to the parent fragment.
 */
public abstract class BaseSolmeLioCard extends BaseCardView<ViewState, ErrorState> implements NestedProvider {
    public ViewComponentManager componentManager;

    public boolean injected;

    public BaseSolmeLioCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inject();
    }

    public BaseSolmeLioCard(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Injection runs during construction, so the injected fields are set before the card's
        // init block reads them.
        inject();
    }

    public final void inject() {
        // The flag makes repeated calls a no-op, so injection runs only once per instance.
        if (!this.injected) {
            this.injected = true;
            ((SolmeLioUsageSummaryCardInjector) provide()).injectSolmeLioUsageSummaryCard((SolmeLioUsageSummaryCard) this);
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

    /**
     * Sends a card event, such as a tap on a most active device, to the parent fragment.
     */
    public final void onAction(CardEvent event) {
        sendEventToParentFragment(event);
    }
}
