/*
 * Hilt base class for a ConstraintLayout. Both constructors call injectIfNeeded, which lazily
 * creates a ViewComponentManager, casts its generated component to MonitoringCategoryCardInjector,
 * and passes this, cast to MonitoringCategoryCardView, to inject. Either cast throws
 * ClassCastException if the component or the concrete subclass has another type.
 * componentManager() and generatedComponent() share the same lazily created manager.
 */
package app.ui.monitoring;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdenix.networktraffic.monitoring.ui.details.widget.MonitoringCategoryCardView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class MonitoringCategoryCardLayout extends ConstraintLayout implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    public MonitoringCategoryCardLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        injectIfNeeded();
    }

    public MonitoringCategoryCardLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        // Set first, so injection runs at most once per view and is not retried if the lookup or
        // inject throws.
        this.injected = true;
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        ((MonitoringCategoryCardInjector) this.componentManager.generatedComponent()).inject((MonitoringCategoryCardView) this);
    }

    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
