/*
 * Routes edge-glow calls by API level. On 31 and above, the distance-aware EdgeEffect methods are
 * used; below that, a plain onPull is applied. The API 31 helpers catch any Throwable from the
 * framework call and fall back to the older behaviour, so callers get a result on either path.
 */
package app.bravorix;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public final class EdgeEffectCompat {

    public static final class EdgeEffectIcsImpl {
        public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            edgeEffect.onPull(deltaDistance, displacement);
        }
    }

    public static final class EdgeEffectApi31Impl {
        /**
         * If the attribute-taking constructor throws, a context-only EdgeEffect is returned and
         * the attributes are not applied.
         */
        public static EdgeEffect create(Context context, AttributeSet attributeSet) {
            try {
                return new EdgeEffect(context, attributeSet);
            } catch (Throwable unused) {
                return new EdgeEffect(context);
            }
        }

        /**
         * A failing call reports a distance of 0, the same value returned below API 31.
         */
        public static float getDistance(EdgeEffect edgeEffect) {
            try {
                return edgeEffect.getDistance();
            } catch (Throwable unused) {
                return 0.0f;
            }
        }

        /**
         * On failure it applies a plain pull and reports 0 consumed, although the glow was still
         * pulled.
         */
        public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            try {
                return edgeEffect.onPullDistance(deltaDistance, displacement);
            } catch (Throwable unused) {
                edgeEffect.onPull(deltaDistance, displacement);
                return 0.0f;
            }
        }
    }

    /**
     * Below API 31 there is no stretch distance to read, so this is always 0.
     */
    public static float getDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31Impl.getDistance(edgeEffect);
        }
        return 0.0f;
    }

    /**
     * Below API 31 a plain pull is applied and the whole deltaDistance is reported as consumed.
     */
    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31Impl.onPullDistance(edgeEffect, deltaDistance, displacement);
        }
        EdgeEffectIcsImpl.onPull(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }
}
