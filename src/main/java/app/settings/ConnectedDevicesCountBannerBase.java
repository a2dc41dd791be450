/*
 * Gives the connected-devices banner a lazily built view component and runs its injection during
 * construction. Both constructors call inject after the ConstraintLayout constructor returns.
 * inject, provide and inner each create the shared ViewComponentManager if it is still null, so
 * whichever runs first builds it. The injected flag makes inject run its body only once. The
 * component returned by provide is cast to ConnectedDevicesCountBannerInjector, so the generated
 * component must implement that interface.
 */
package app.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdenix.residential.ui.settings.widgets.ConnectedDevicesCountBannerView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

public abstract class ConnectedDevicesCountBannerBase extends ConstraintLayout implements NestedProvider {
    /**
     * Null until first use; the false argument builds a component without fragment bindings.
     */
    public ViewComponentManager componentManager;
    public boolean injected;

    public ConnectedDevicesCountBannerBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inject();
    }
    public ConnectedDevicesCountBannerBase(Context context, AttributeSet attributeSet, int defStyleAttr) {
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
            ConnectedDevicesCountBannerInjector connectedDevicesCountBannerInjector = (ConnectedDevicesCountBannerInjector) provide();
            ConnectedDevicesCountBannerView connectedDevicesCountBannerView = (ConnectedDevicesCountBannerView) this;
            connectedDevicesCountBannerInjector.inject();
        }
    }
}
