/*
 * Card view base that has Hilt inject its dependencies from inside its own constructor.
 * componentManager creates the view component manager on first use, and generatedComponent hands
 * out that manager's component. inject casts the component to LiveMotionCardInjector and passes
 * this view to it as a LiveMotionCard. The injected flag keeps any later inject call from
 * repeating the work.
 */
package app.injectors.livemotion;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.wifi.ui.meldaro.livemotion.LiveMotionCard;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

/**
 * Base card view that injects itself through Hilt while it is being constructed. Any subclass must
 * be a LiveMotionCard, or the cast in inject() fails.
 */
public abstract class InjectableLiveMotionCardView<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void inject() {
        if (!this.injected) {
            // The flag is set before the injection call, so a nested call to inject during
            // injection does nothing.
            this.injected = true;
            ((LiveMotionCardInjector) componentManager().generatedComponent()).injectLiveMotionCard((LiveMotionCard) this);
        }
    }

    @Override
    public final ViewComponentManager componentManager() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager;
    }

    public InjectableLiveMotionCardView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // This runs before subclass constructors, so a subclass field initialiser runs after
        // injection and can overwrite an injected value.
        inject();
    }
}
