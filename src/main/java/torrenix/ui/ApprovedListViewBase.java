/*
 * Gives ApprovedListView, a ConstraintLayout, Hilt field injection at construction time. Each
 * inflation constructor calls inject, which creates the ViewComponentManager if absent, marks the
 * view injected and hands it to the ApprovedListViewInjector obtained from generatedComponent().
 * provide and inner expose the same lazily built manager, so whichever runs first creates it and
 * later calls reuse it.
 */
package torrenix.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdenix.residential.ui.torrenix.widgets.ApprovedListView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

public abstract class ApprovedListViewBase extends ConstraintLayout implements NestedProvider {
    public ViewComponentManager componentManager;
    public boolean injected;

    @Override
    public final Object provide() {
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
        if (!this.injected) {
            // Set before the injector call, so any later call to inject does nothing.
            this.injected = true;
            if (this.componentManager == null) {
                this.componentManager = new ViewComponentManager(this, false);
            }
            ((ApprovedListViewInjector) generatedComponent()).injectApprovedListView((ApprovedListView) this);
        }
    }

    public ApprovedListViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection runs inside the superclass constructor, so the subclass's fields are set
        // before its own constructor body executes.
        inject();
    }

    public ApprovedListViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }
}
