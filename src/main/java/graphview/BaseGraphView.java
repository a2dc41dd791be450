package graphview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.galdenix.wifi.ui.meldaro.livemotion.graph.LiveMotionGraph;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base view that injects itself through Hilt while it is being constructed, so the graph's series,
 * calculators and scope are set before its own init runs. Any subclass must be a LiveMotionGraph,
 * or the cast in inject() fails.
 */
public abstract class BaseGraphView extends FrameLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((LiveMotionGraphInjector) componentManager().generatedComponent()).injectLiveMotionGraph((LiveMotionGraph) this);
        }
    }

    @Override
    public final ViewComponentManager componentManager() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager;
    }

    public BaseGraphView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        inject();
    }
}
