/*
 * Injects MoreInformationView through Hilt as soon as the ConstraintLayout constructor returns.
 * inject reaches the view component through provide. Both provide and inner create the
 * ViewComponentManager on their first call and reuse it after that, so the two share one manager.
 * The injected flag is set before the injector runs, which keeps injection to one pass per view.
 */
package views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdenix.wifi.ui.devicedetails.MoreInformationView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

/**
 * MoreInformationView's Hilt base: injects the view from its constructor, as the other view bases
 * do.
 */
public abstract class BaseDeviceDetailsView extends ConstraintLayout implements NestedProvider {
    public ViewComponentManager componentManager;
    public boolean injected;

    public BaseDeviceDetailsView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        inject();
    }

    @Override
    public final Object provide() {
        // Same lazy creation as in inner; whichever of the two runs first creates the manager.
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
            ((detailsviews.DeviceDetailsMoreInformationInjector) provide()).inject((MoreInformationView) this);
        }
    }
}
