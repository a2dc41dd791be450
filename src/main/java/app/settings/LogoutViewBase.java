/*
 * ConstraintLayout base for LogoutView that obtains its view component lazily and runs a
 * no-argument injection once. Either constructor triggers it after the layout's own construction
 * completes. provide, inner and inject share the componentManager field and each creates it if
 * still null, so their call order does not matter. inject casts the generated component to
 * LogoutViewInjector, so the component must implement that type.
 */
package app.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdenix.residential.ui.settings.widgets.LogoutView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

public abstract class LogoutViewBase extends ConstraintLayout implements NestedProvider {
    public ViewComponentManager componentManager;
    /**
     * Guards inject so that later calls, from either constructor path or elsewhere, return without
     * touching the component.
     */
    public boolean injected;

    public LogoutViewBase(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
        inject();
    }
    public LogoutViewBase(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context,attributeSet, defStyleAttr);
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
            LogoutViewInjector logoutViewInjector = (LogoutViewInjector) provide();
            LogoutView logoutView = (LogoutView) this;
            logoutViewInjector.inject();
        }
    }
}
