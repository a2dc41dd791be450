/*
 * Base card view that wires itself into Hilt: a lazily created ViewComponentManager supplies the
 * generated component, which injects the card once during construction. provide, inject and inner
 * all create the manager on first use, so whichever runs first sets it up and the others reuse it.
 * Injection casts this to NetworkUsageSummaryCardContainer, so only that subclass can be built
 * without a ClassCastException.
 */
package app.ui.card;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.residential.ui.adapt.tabcontainer.NetworkUsageSummaryCardContainer;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import providers.NestedProvider;

public abstract class NetworkUsageSummaryCard<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    /**
     * Created on first use and kept for the view's lifetime; it is shared by provide, inject and
     * inner.
     */
    public ViewComponentManager viewComponentManager;

    @Override
    public final Object provide() {
        if (this.viewComponentManager == null) {
            this.viewComponentManager = new ViewComponentManager(this, false);
        }
        return this.viewComponentManager.generatedComponent();
    }

    /**
     * Guards inject so a second call, for example from both constructors or from a subclass, does
     * nothing.
     */
    public boolean injected;

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            if (this.viewComponentManager == null) {
                this.viewComponentManager = new ViewComponentManager(this, false);
            }
            ((NetworkUsageCardComponent) this.viewComponentManager.generatedComponent()).inject((NetworkUsageSummaryCardContainer) this);
        }
    }

    public NetworkUsageSummaryCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Injection runs right after the superclass constructor, so fields it fills are ready
        // before any subclass constructor body.
        inject();
    }

    public NetworkUsageSummaryCard(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inject();
    }

    @Override
    public final GeneratedComponentManager<?> inner() {
        if (this.viewComponentManager == null) {
            this.viewComponentManager = new ViewComponentManager(this, false);
        }
        return this.viewComponentManager;
    }
}
