/*
 * Base card view that injects its dependencies once through a view component manager created on
 * first need. Both constructors call inject, which casts the view to the history card type and
 * passes it to the component's injector. provide and inner share the same manager field and create
 * it when it is still null, so one manager serves each view.
 */
package sollerel.graph;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.wifi.ui.sollerel.view.SolleRelHistoryCard;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

public abstract class InjectedOutageCard<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState>
        extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public ViewComponentManager componentManager;
    public boolean injected;

    public InjectedOutageCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Injection runs right after the superclass is built, before any subclass constructor
        // body.
        inject();
    }

    @Override
    public final Object provide() {
        // Creates the manager on the first call; later calls return the same manager's component.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Called from both constructors; the injected flag makes any later call do nothing.
     */
    public final void inject() {
        // The cast below needs this object to be a SolleRelHistoryCard. Any other subclass
        // throws ClassCastException here.
        if (!this.injected) {
            this.injected = true;
            // Reuses a manager already created by provide or inner instead of replacing it.
            if (this.componentManager == null) {
                this.componentManager = new ViewComponentManager(this, false);
            }
            ((CardInjector) this.componentManager.generatedComponent()).injectCard((SolleRelHistoryCard) this);
        }
    }

    @Override
    public final GeneratedComponentManager<?> inner() {
        // Returns the same manager that provide and inject use.
        if (this.componentManager == null) {
             this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager;
    }

    /**
     * Same as the two-argument constructor, passing the extra int on to the superclass before
     * injecting.
     */
    public InjectedOutageCard(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        inject();
    }
}
