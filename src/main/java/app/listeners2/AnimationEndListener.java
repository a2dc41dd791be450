/*
 * Finishes an animation by hiding the pager and then running a completion callback.
 */
package app.listeners2;

import com.galdenix.common.ui.core.widgets.SpringAnimatedViewPager;

import animation.AnimationHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationEndListener implements AnimationHelper.EndCallback {
    public final SpringAnimatedViewPager pager;
    public final Function0<Unit> onComplete;

    public AnimationEndListener(SpringAnimatedViewPager pager, Function0<Unit> function0) {
        this.pager = pager;
        this.onComplete = function0;
    }

    @Override
    public final void onFinished() {
        // 8 is View.GONE; the pager is hidden before the callback runs, so the callback sees it
        // gone.
        this.pager.setVisibility(8);
        this.onComplete.invoke();
    }
}
