/*
 * ConstraintLayout base for SettingsHeaderCardView whose constructors both run a once-only,
 * no-argument injection after layout construction. provide, inner and inject share one
 * componentManager, created on the first call to any of them. inject casts the resulting component
 * to SettingsHeaderCardInjector before calling it.
 */
package app.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdenix.residential.ui.settings.widgets.SettingsHeaderCardView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

public abstract class SettingsHeaderCardViewBase extends ConstraintLayout implements NestedProvider {
    public ViewComponentManager componentManager;
    /**
     * Checked and set at the start of inject, so a second call, for instance from a subclass,
     * returns immediately.
     */
    public boolean injected;

    public SettingsHeaderCardViewBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inject();
    }
    public SettingsHeaderCardViewBase(Context context, AttributeSet attributeSet, int defStyleAttr) {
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

    /**
     * The flag is set before the component is fetched, so an exception from the component leaves
     * the view marked as injected.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            if (componentManager == null) {
                componentManager = new ViewComponentManager(this, false);
            }
            SettingsHeaderCardInjector settingsHeaderCardInjector = (SettingsHeaderCardInjector) provide();
            SettingsHeaderCardView settingsHeaderCardView = (SettingsHeaderCardView) this;
            settingsHeaderCardInjector.inject();
        }
    }
}
