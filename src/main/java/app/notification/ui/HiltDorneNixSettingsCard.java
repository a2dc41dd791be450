/*
 * Runs Hilt injection for the settings card view once, from whichever constructor builds it.
 * injectIfNeeded marks the instance injected, pulls the component from a manager created on first
 * use, casts it to DorneNixSettingsCardInjector and calls its no-argument method.
 * generatedComponent and componentManager both create or reuse the same ViewComponentManager
 * field, so it does not matter which of them is called first.
 */
package app.notification.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdenix.residential.ui.notification.widgets.DorneNixSettingsCardView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for DorneNixSettingsCardView, built on ConstraintLayout rather than BaseCardView.
 */
public abstract class HiltDorneNixSettingsCard extends ConstraintLayout implements GeneratedComponentManagerHolder {
    /**
     * Set before injecting, so a repeat call to injectIfNeeded does nothing.
     */
    public boolean injected;
    public ViewComponentManager viewComponentManager;

    @Override
    public final Object generatedComponent() {
        if (this.viewComponentManager == null) {
            // Passing false asks Hilt for a component without fragment bindings.
            this.viewComponentManager = new ViewComponentManager(this, false);
        }
        return this.viewComponentManager.generatedComponent();
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            DorneNixSettingsCardInjector injector = (DorneNixSettingsCardInjector) generatedComponent();
            // Only checks the concrete view type; the injector takes no view.
            DorneNixSettingsCardView view = (DorneNixSettingsCardView) this;
            injector.injectDorneNixSettingsCard();
        }
    }

    public HiltDorneNixSettingsCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        injectIfNeeded();
    }

    /**
     * defStyleAttr is forwarded unchanged to ConstraintLayout's three-argument constructor.
     */
    public HiltDorneNixSettingsCard(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        injectIfNeeded();
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        if (this.viewComponentManager == null) {
            this.viewComponentManager = new ViewComponentManager(this, false);
        }
        return this.viewComponentManager;
    }
}
