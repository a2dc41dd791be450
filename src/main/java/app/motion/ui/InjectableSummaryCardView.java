/*
 * Base card view that pulls its dependencies from a Hilt view component while it is being
 * constructed. The component manager is created lazily by whichever of inject, generatedComponent
 * or componentManager runs first, and is reused after that. The injected flag makes the body of
 * inject run only once.
 */
package app.motion.ui;

import android.content.Context;
import android.util.AttributeSet;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.residential.ui.motion.summary.MotionDetectionDevicesSummaryCard;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class InjectableSummaryCardView<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    public InjectableSummaryCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Injection runs before any subclass constructor body or field initializer, so those
        // subclass fields are still unset at this point.
        inject();
    }

    public InjectableSummaryCardView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inject();
    }

    public final void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a re-entrant call made during injection returns
            // at once.
            this.injected = true;
            if (this.componentManager == null) {
                this.componentManager = new ViewComponentManager(this, false);
            }
            // This cast throws ClassCastException if the generated component does not implement
            // SummaryCardInjector.
            SummaryCardInjector injector = (SummaryCardInjector) this.componentManager.generatedComponent();
            // Only the summary card subclass may be injected here
            MotionDetectionDevicesSummaryCard card = (MotionDetectionDevicesSummaryCard) this;
            injector.inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lazy creation, since generatedComponent() may be called before inject has run.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        // Same lazy creation as generatedComponent(), so both accessors return the same manager.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager;
    }


}
