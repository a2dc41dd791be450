/*
 * Tab indicator whose edges move from the first tab's bounds to the second's along different sine
 * curves, so it stretches toward the target and then catches up. The leading edge follows
 * sin(f·π/2), which starts fast, and the trailing edge follows 1 − cos(f·π/2), which starts slow.
 * Which edge leads depends on whether the target lies to the right or the left.
 */
package app.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.AnimationUtils;

import com.google.android.material.tabs.TabLayout;

public final class SineTabIndicatorInterpolator extends com.google.android.material.tabs.a_2 {
    @Override // com.google.android.material.tabs.a_2
    public final void b(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        RectF fromRect = com.google.android.material.tabs.a_2.a(tabLayout, view);
        RectF toRect = com.google.android.material.tabs.a_2.a(tabLayout, view2);
        float leftFraction = 0.0f;
        // When moving right, the right edge leads: at f = 0.5 it has covered about 0.707 of its
        // way and the left edge about 0.293, so going from left 0 to left 100 puts the left edge
        // near 29. Both curves give 0 at f = 0 and 1 at f = 1.
        if (fromRect.left < toRect.left) {
            leftFraction = (float) (1.0d - Math.cos((f * 3.141592653589793d) / 2.0d));
            f = (float) Math.sin((f * 3.141592653589793d) / 2.0d);
        } else {
            float fSin = (float) Math.sin((f * 3.141592653589793d) / 2.0d);
            f = (float) (1.0d - Math.cos((f * 3.141592653589793d) / 2.0d));
            leftFraction = fSin;
        }
        // Rect edges are truncated to int before interpolating, and top and bottom keep the
        // drawable's current values.
        drawable.setBounds(AnimationUtils.lerp((int) fromRect.left, (int) toRect.left, leftFraction), drawable.getBounds().top, AnimationUtils.lerp((int) fromRect.right, (int) toRect.right, f), drawable.getBounds().bottom);
    }
}
