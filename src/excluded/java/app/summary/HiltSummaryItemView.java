/*
 * Base ConstraintLayout for summary item views that triggers Hilt injection from its constructors.
 * inject runs once per instance, guarded by injected, and asks the view component, cast to
 * SummaryItemInjector, to inject. That call takes no argument, so this view is not handed over.
 * The component manager is created lazily by whichever accessor runs first.
 */
package app.summary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdenix.networktraffic.monitoring.ui.summary.widget.SummaryItemCardView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltSummaryItemView extends ConstraintLayout implements GeneratedComponentManagerHolder {

    public ViewComponentManager viewComponentManager;
    /**
     * Flipped before the component is asked, so later calls to inject return at once.
     */
    public boolean injected;

    public HiltSummaryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public HiltSummaryItemView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        inject();
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            if (this.viewComponentManager == null) {
                this.viewComponentManager = new ViewComponentManager(this, false);
            }
            // A component that does not implement SummaryItemInjector makes this cast throw
            // ClassCastException.
            SummaryItemInjector injector = (SummaryItemInjector) this.viewComponentManager.generatedComponent();
            // The cast only checks that this view is a SummaryItemCardView.
            SummaryItemCardView view = (SummaryItemCardView) this;
            injector.injectSummaryItem();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.viewComponentManager == null) {
            this.viewComponentManager = new ViewComponentManager(this, false);
        }
        return this.viewComponentManager.generatedComponent();
    }

    /**
     * Also creates the manager on demand, so it can be asked for before or after injection.
     */
    @Override
    public final GeneratedComponentManager componentManager() {
        if (this.viewComponentManager == null) {
            this.viewComponentManager = new ViewComponentManager(this, false);
        }
        return this.viewComponentManager;
    }
}
