/*
 * Base layout that sets up Hilt injection for NewSyraVoTemplateView. provide, inner and inject
 * share one ViewComponentManager, created on the first call to any of them. Both constructors call
 * inject after the ConstraintLayout setup, and the injected flag keeps injection to a single run.
 */
package app.freeze.template;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdenix.wifi.ui.freeze.template.NewSyraVoTemplateView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

public abstract class HiltSyraVoTemplateView extends ConstraintLayout implements NestedProvider {
    public boolean injected;

    @Override
    public final Object provide() {
        // Created on demand because inject, provide or inner may be reached first.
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

    public final void inject() {
        // The flag is set before the component call, so a nested call to inject during injection
        // returns at once.
        if (!this.injected) {
            this.injected = true;
            // The casts that follow fail with ClassCastException unless the generated component
            // implements SyraVoTemplateComponent and this object is a NewSyraVoTemplateView.
            if (this.componentManager == null) {
                this.componentManager = new ViewComponentManager(this, false);
            }
            ((SyraVoTemplateComponent) this.componentManager.generatedComponent()).injectSyraVoTemplateView((NewSyraVoTemplateView) this);
        }
    }

    /**
     * Null until the first call to provide, inner or inject.
     */
    public ViewComponentManager componentManager;

    public HiltSyraVoTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs inside construction, so injected members are set before any code after the
        // constructor uses them.
        inject();
    }

    public HiltSyraVoTemplateView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        inject();
    }
}
