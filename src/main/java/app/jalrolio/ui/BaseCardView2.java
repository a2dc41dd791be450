package app.jalrolio.ui;

import android.content.Context;
import android.util.AttributeSet;

import app.valranor.contract.ViewState;
import providers.NestedProvider;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.mironex.presentation.statecard.StateCardState;
import com.galdenix.mironex.ui.statecard.MiroNexStateCardView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import jalrolio.mapping.MiroNexStateCardViewState;

/**
 * Hilt base of the outside-home protection state card: injects the card once, hands each view
 * state to renderState and sends the card's one-off states to the parent fragment.
 */
public abstract class BaseCardView2 extends BaseCardView<MiroNexStateCardViewState, StateCardState> implements NestedProvider {
    public ViewComponentManager componentManager;
    public boolean injected;

    public BaseCardView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection runs during construction, so subclass fields are not yet initialised when it
        // happens.
        inject();
    }

    @Override
    public final Object provide() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }

    public final void inject() {
        // The flag makes injection run at most once per instance.
        if (!injected) {
            injected = true;
            ((MiroNexStateCardViewInjector) provide()).injectMiroNexStateCardView((MiroNexStateCardView) this);
        }
    }

    @Override
    public final GeneratedComponentManager<?> inner() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager;
    }

    public abstract void renderState(ViewState viewState);

    @Override
    public void renderViewState(MiroNexStateCardViewState viewState) {
        renderState(viewState);
    }

    /**
     * Sends a one-off card state, such as the empty or error state, to the parent fragment.
     */
    public final void showCardState(com.galdenix.mironex.ui.statecard.StateCardState cardState) {
        sendEventToParentFragment(cardState);
    }
}
