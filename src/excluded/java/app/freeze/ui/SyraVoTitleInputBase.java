/*
 * Hilt-injected card view base. Both constructors finish by calling inject(), which builds the
 * ViewComponentManager on first need, asks its component to inject and sets the injected flag so
 * later calls do nothing. provide() and inner() share that same lazily built manager.
 */
package app.freeze.ui;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.support.ViewModelCardView;

import com.galdenix.wifi.ui.freeze.SyraVoTitleInputCardView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

public abstract class SyraVoTitleInputBase extends ViewModelCardView implements NestedProvider {
    public boolean injected;
    public ViewComponentManager componentManager;

    public SyraVoTitleInputBase(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inject();
    }

    @Override
    public final Object provide() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final GeneratedComponentManager<?> inner() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager;
    }

    public SyraVoTitleInputBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inject();
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            if (this.componentManager == null) {
                this.componentManager = new ViewComponentManager(this, false);
            }
            SyraVoInjector injector = (SyraVoInjector) this.componentManager.generatedComponent();
            // Throws ClassCastException unless this instance is a SyraVoTitleInputCardView, so
            // only that subclass can finish construction.
            SyraVoTitleInputCardView view = (SyraVoTitleInputCardView) this;
            // The injector takes no argument, so the view itself is not handed to the component.
            injector.inject();
        }
    }
}
