/*
 * Generic base card that adds Hilt injection to BaseCardView and routes view states to an abstract
 * render. Both constructors call inject() after super(). inject(), provide() and inner() share one
 * lazily built ViewComponentManager, and injection only completes for a SolmeLioSpeedHistoryCard.
 */
package speedhistory;

import android.content.Context;
import android.util.AttributeSet;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.wifi.ui.isp.networkspeedhistory.SolmeLioSpeedHistoryCard;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

public abstract class BaseSpeedHistoryCard<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {

    public boolean injected;

    public ViewComponentManager componentManager;

    public BaseSpeedHistoryCard(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inject();
    }

    /**
     * The injected flag allows one injection per instance. The cast throws ClassCastException
     * unless this is an SolmeLioSpeedHistoryCard.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            if (this.componentManager == null) {
                // If the superclass constructor already created the manager through provide() or
                // inner(), it is kept, since the field has no initializer that would reset it.
                this.componentManager = new ViewComponentManager(this, false);
            }
            ((SolmeLioSpeedHistoryInjector) this.componentManager.generatedComponent()).inject((SolmeLioSpeedHistoryCard) this);
        }
    }

    @Override
    public final Object provide() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        // This is the same component that inject() casts to SolmeLioSpeedHistoryInjector.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final GeneratedComponentManager<?> inner() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager;
    }

    /** Each view state goes to the card's render (the base card calls renderViewState). */
    public abstract void render(ViewState viewState);

    @Override
    public void renderViewState(VIEW_STATE viewState) {
        // Passes the typed state straight to render, which accepts any ViewState.
        render(viewState);
    }

    /**
     * The two-argument form injects exactly as the three-argument constructor does.
     */
    public BaseSpeedHistoryCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inject();
    }
}
