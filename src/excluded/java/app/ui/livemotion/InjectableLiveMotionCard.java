/*
 * Base card view that wires dependency injection into a live-motion card. Both constructors call
 * injectOnce, which lazily builds a ViewComponentManager, treats its generated component as a
 * LiveMotionCardInjector and injects this view into it. provide and inner create the same manager
 * on demand, so whichever method runs first creates it and later calls reuse it.
 */
package app.ui.livemotion;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.wifi.ui.meldaro.livemotion.LiveMotionCard;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import providers.NestedProvider;

public abstract class InjectableLiveMotionCard<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public ViewComponentManager componentManager;
    public boolean injected;

    @Override
    public final Object provide() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * The flag is set before injecting, so a repeat call, including one made during injection,
     * does nothing.
     */
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            if (this.componentManager == null) {
                this.componentManager = new ViewComponentManager(this, false);
            }
            LiveMotionCardInjector liveMotionCardInjector = (LiveMotionCardInjector) this.componentManager.generatedComponent();
            // This cast means a subclass must also be a LiveMotionCard; any other subclass fails
            // here with a ClassCastException during construction.
            LiveMotionCard liveMotionCard = (LiveMotionCard) this;
            liveMotionCardInjector.injectLiveMotionCard(liveMotionCard);
        }
    }

    @Override
    public final GeneratedComponentManager<?> inner() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager;
    }

    public InjectableLiveMotionCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        injectOnce();
    }

    public InjectableLiveMotionCard(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        injectOnce();
    }
}
