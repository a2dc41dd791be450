/*
 * Base card view that injects itself through Hilt. A ViewComponentManager, made on first use by
 * provide, inject or inner, yields the generated component. That component injects the card once,
 * right after the superclass constructor. The cast to NodeSummaryCardContainer means that subclass
 * is the only one that can be constructed.
 */
package app.ui.card;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.residential.ui.adapt.tabcontainer.NodeSummaryCardContainer;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import providers.NestedProvider;

public abstract class NodeSummaryCard<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    /**
     * Created lazily and then reused by provide, inject and inner.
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
     * Set before injecting, so repeated calls leave the first injection as the only one.
     */
    public boolean injected;

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            if (this.viewComponentManager == null) {
                this.viewComponentManager = new ViewComponentManager(this, false);
            }
            ((NodeSummaryCardComponent) this.viewComponentManager.generatedComponent()).inject((NodeSummaryCardContainer) this);
        }
    }

    public NodeSummaryCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Both constructors inject, so dependencies exist before subclass constructor code runs.
        inject();
    }

    public NodeSummaryCard(Context context, AttributeSet attributeSet, int defStyleAttr) {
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
