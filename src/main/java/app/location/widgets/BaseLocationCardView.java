/*
 * A ConstraintLayout card whose dependencies are injected once, from either constructor. Whichever
 * of provide, inner or injectOnce runs first creates the ViewComponentManager, and later calls
 * reuse it. injectOnce casts the generated component to LocationCardViewInjector and calls
 * injectLocationCardView. The injected flag turns any later call into a no-op.
 */
package app.location.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdenix.residential.ui.location.widgets.LocationCardView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

public abstract class BaseLocationCardView extends ConstraintLayout implements NestedProvider {
    /**
     * Set to true before the injector runs, so a repeat call returns at once, even one made during
     * injection.
     */
    public boolean injected;
    /**
     * Null until one of the three methods first needs it. All three create it with false as the
     * second argument.
     */
    public ViewComponentManager viewComponentManager;

    public BaseLocationCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectOnce();
    }

    public BaseLocationCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectOnce();
    }

    @Override
    public final Object provide() {
        // Uses the same lazy creation as inner and injectOnce, so whichever runs first creates the
        // manager and the others share it.
        if (this.viewComponentManager == null) {
            this.viewComponentManager = new ViewComponentManager(this, false);
        }
        return this.viewComponentManager.generatedComponent();
    }

    @Override
    public final GeneratedComponentManager<?> inner() {
        if (this.viewComponentManager == null) {
            this.viewComponentManager = new ViewComponentManager(this, false);
        }
        return this.viewComponentManager;
    }

    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            if (this.viewComponentManager == null) {
                this.viewComponentManager = new ViewComponentManager(this, false);
            }
            LocationCardViewInjector injector = (LocationCardViewInjector) this.viewComponentManager.generatedComponent();
            // This cast throws ClassCastException unless the concrete class is LocationCardView.
            LocationCardView locationCardView = (LocationCardView) this;
            injector.injectLocationCardView();
        }
    }
}
