/*
 * Tab indicator that jumps rather than slides. Its horizontal bounds come from one tab or the
 * other depending on the offset f, and its alpha comes from a separate mapRange call for each half
 * of f.
 */
package app.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.AnimationUtils;

import com.google.android.material.tabs.TabLayout;

public final class FadeTabIndicatorInterpolator extends com.google.android.material.tabs.a_2 {
    @Override // com.google.android.material.tabs.a_2
    public final void b(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        float fMapRange;
        // Bounds come from the first tab while f is below 0.5 and from the second tab from 0.5 on,
        // so the indicator moves only at the midpoint.
        RectF rect = com.google.android.material.tabs.a_2.a(tabLayout, f < 0.5f ? view : view2);
        if (f < 0.5f) {
            // mapRange receives 1, 0 with input span 0 to 0.5 below the midpoint, and 0, 1 with
            // span 0.5 to 1 from the midpoint on.
            fMapRange = AnimationUtils.mapRange(1.0f, 0.0f, 0.0f, 0.5f, f);
        } else {
            fMapRange = AnimationUtils.mapRange(0.0f, 1.0f, 0.5f, 1.0f, f);
        }
        // Only left and right change; top and bottom are kept from the drawable's current bounds.
        drawable.setBounds((int) rect.left, drawable.getBounds().top, (int) rect.right, drawable.getBounds().bottom);
        // The mapped value is scaled by 255 and truncated, so 0.5 gives alpha 127.
        drawable.setAlpha((int) (fMapRange * 255.0f));
    }
}
