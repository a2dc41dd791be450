/*
 * A view that can animate progress, exposing its view, margin, animation state and a stream of
 * progress events.
 */
package app.listeners2;

import android.view.View;

import io.reactivex.Observable;

public interface AnimatedProgressView {

    Observable<Object> getAnimationProgressObservable();

    float getMargin();

    View getView();

    boolean isAnimating();

}
