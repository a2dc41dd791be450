/*
 * A ViewModelCardView subclass whose two constructors both trigger a one-time injection once the
 * superclass constructor has finished. provide, inner and inject share the ViewComponentManager,
 * and whichever is called first builds it. inject casts the component returned by provide to
 * EnableTelreTiaCardInjector and calls it with no argument.
 */
package app.settings;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.support.ViewModelCardView;

import com.galdenix.residential.ui.settings.widgets.EnableTelreTiaCardView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

/**
 * Base for EnableTelreTiaCardView that injects itself while it is being built.
 */
public abstract class EnableTelreTiaCardViewBase extends ViewModelCardView implements NestedProvider {
    public ViewComponentManager componentManager;
    /**
     * Set before the injector is called, so a repeated or re-entrant inject call does nothing,
     * even if the first call threw.
     */
    public boolean injected;

    public EnableTelreTiaCardViewBase(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
        inject();
    }

    /**
     * Used when a style attribute is given; injection follows the same once-only path.
     */
    public EnableTelreTiaCardViewBase(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inject();
    }

    @Override
    public final Object provide() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final GeneratedComponentManager<?> inner() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager;
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            if (componentManager == null) {
                componentManager = new ViewComponentManager(this, false);
            }
            EnableTelreTiaCardInjector enableTelreTiaCardInjector = (EnableTelreTiaCardInjector) provide();
            // This cast ties the base to EnableTelreTiaCardView; any other subclass fails here.
            EnableTelreTiaCardView enableTelreTiaCardView = (EnableTelreTiaCardView)this;
            enableTelreTiaCardInjector.inject();
        }
    }
}
