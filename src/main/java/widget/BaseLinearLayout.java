/*
 * Hilt base of PartnerHomeLogoView, which is injected from its constructor. generatedComponent and
 * componentManager each create the ViewComponentManager on first use and store it in the shared
 * field, so whichever is called first creates the single instance. inject reads the component
 * through generatedComponent and casts it to PartnerHomeLogoViewInjector. The cast of this holds
 * only when the object is a PartnerHomeLogoView.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galdenix.common.ui.widget.homelogo.PartnerHomeLogoView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for PartnerHomeLogoView that injects itself from its constructor.
 */
public abstract class BaseLinearLayout extends LinearLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    /**
     * This is the only constructor, so no default style attribute is passed to LinearLayout.
     */
    public BaseLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager;
    }

    /**
     * The flag is set first so that injection runs once per view.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            ((PartnerHomeLogoViewInjector) generatedComponent()).injectPartnerHomeLogoView((PartnerHomeLogoView) this);
        }
    }
}
