/*
 * Card view base that gives its subclass Hilt field injection and exposes a per-view Hilt
 * component. The constructor injects once, and provide() and inner() lazily create the same
 * ViewComponentManager that injection uses, so any of the three can run first and the others reuse
 * its manager.
 */
package app.freeze.ui;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.support.ViewModelCardView;

import com.galdenix.wifi.ui.freeze.SyraVoCardView2;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

/**
 * Only this three-argument constructor exists, and it injects inline. The cast throws
 * ClassCastException unless this is a SyraVoCardView2.
 */
public abstract class HiltFreezeActionSheet extends ViewModelCardView implements NestedProvider {

    /**
     * Set before the component is asked to inject, and stays true for the life of the view.
     */
    public boolean injected;

    public ViewComponentManager componentManager;

    public HiltFreezeActionSheet(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (!this.injected) {
            this.injected = true;
            if (this.componentManager == null) {
                // If the superclass constructor already reached provide() or inner(), that manager
                // is kept, since the field has no initializer that would clear it after super().
                this.componentManager = new ViewComponentManager(this, false);
            }
            ((FreezeActionSheetInjector) this.componentManager.generatedComponent()).inject((SyraVoCardView2) this);
        }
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
}
