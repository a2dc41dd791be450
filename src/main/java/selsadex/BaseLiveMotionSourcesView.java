/*
 * Gives a FrameLayout a Hilt view component manager that is created on first use, and injects the
 * view through it once, from the constructor.
 */
package selsadex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.galdenix.wifi.ui.meldaro.livemotion.motionsources.LiveMotionSourcesView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base view that injects itself through Hilt while it is being constructed. Any subclass must be a
 * LiveMotionSourcesView, or the cast in inject() fails.
 */
public abstract class BaseLiveMotionSourcesView extends FrameLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void inject() {
        // The flag turns any later call into a no-op, so the view's dependencies are set only
        // once.
        if (!this.injected) {
            this.injected = true;
            ((LiveMotionSourcesViewInjector) componentManager().generatedComponent()).injectLiveMotionSourcesView((LiveMotionSourcesView) this);
        }
    }

    @Override
    public final ViewComponentManager componentManager() {
        // This can first run during construction, because the constructor calls inject(), which
        // needs the manager.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager;
    }

    public BaseLiveMotionSourcesView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Because injection runs here, the dependencies are in place before a subclass's own
        // constructor body runs.
        inject();
    }
}
