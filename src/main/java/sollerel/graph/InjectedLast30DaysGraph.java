/*
 * Base history graph view that injects its dependencies once, during construction, through a view
 * component manager created on first need. The constructor casts itself to the last-30-days graph
 * type and passes itself to that component's injector. provide and inner share the same manager
 * field and create it when it is still null, so every path uses one manager per view.
 */
package sollerel.graph;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.wifi.ui.sollerel.view.SolleRelHistoryGraph;
import com.galdenix.wifi.ui.sollerel.view.SolleRelLast30DaysHistoryGraph;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

public abstract class InjectedLast30DaysGraph<GRAPH_DATA_TYPE> extends SolleRelHistoryGraph<GRAPH_DATA_TYPE> implements NestedProvider {
    public boolean injected;
    public ViewComponentManager componentManager;

    public InjectedLast30DaysGraph(Context context, AttributeSet attributeSet, int i, GRAPH_DATA_TYPE graph_data_type) {
        super(context, attributeSet, i, graph_data_type);
        // The cast below needs this object to be a SolleRelLast30DaysHistoryGraph, or
        // construction throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            // Reuses a manager already created by provide or inner instead of replacing it.
            if (this.componentManager == null) {
                this.componentManager = new ViewComponentManager(this, false);
            }
            ((Last30DaysGraphInjector) this.componentManager.generatedComponent()).injectLast30DaysGraph((SolleRelLast30DaysHistoryGraph) this);
        }
    }

    @Override
    public final Object provide() {
        // Creates the manager on the first call; later calls return the same manager's component.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final GeneratedComponentManager<?> inner() {
        // Returns the same manager that provide and the constructor use.
        if (this.componentManager == null) {
             this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager;
    }
}
