/*
 * Runnable that fetches advertising ID info through AdIdClient's static a by reflection and writes
 * it into the cached device info record. The limit-ad-tracking flag goes into b, and the ID into a
 * only when tracking isn't limited. The latch is counted down at the end whether or not the
 * context is still available, so a thread waiting on it can resume.
 */
package app.referral.request;

import android.content.Context;
import android.os.Process;

import ads.AdIdClient;

import io.branch.referral.u_2;

import java.util.concurrent.CountDownLatch;

public final class GoogleAdIdLoader implements Runnable {
    public final io.branch.referral.i_2 holder;
    public final CountDownLatch latch;

    public GoogleAdIdLoader(io.branch.referral.i_2 aHolder, CountDownLatch aLatch) {
        this.holder = aHolder;
        this.latch = aLatch;
    }

    @Override
    public final void run() {
        // When get returns null nothing is loaded, but the latch below is still counted down.
        Context context = holder.a.get();
        if (context != null) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
            Object info = null;
            // Any failure leaves info null; the later reflective calls on it then throw
            // NullPointerException, which their catch blocks swallow, so a and b keep their
            // previous values.
            try {
                // Reflective call of the static advertising info getter
                info = AdIdClient.class.getMethod("a", Context.class).invoke(null, context);
            } catch (Throwable ignored) {
            }

            io.branch.referral.h_2 cachedDeviceInfo = io.branch.referral.h_2.c;
            // Uses the cached device info when present, otherwise obtains it from h_2.c(context).
            u_2 infoData = (cachedDeviceInfo == null ? io.branch.referral.h_2.c(context) : cachedDeviceInfo).a;
            if (infoData != null) {
                try {
                    Object latValue = info.getClass().getMethod("isLimitAdTrackingEnabled").invoke(info);
                    if (latValue instanceof Boolean) {
                        // True is stored as 1 and false as 0; a non-Boolean result leaves b
                        // unchanged.
                        infoData.b = ((Boolean) latValue).booleanValue() ? 1 : 0;
                    }
                } catch (Exception ignored) {
                }

                // With tracking limited the ID is cleared instead of read, so b == 1 never leaves
                // an ID in a.
                if (infoData.b == 1) {
                    infoData.a = null;
                } else {
                    try {
                        infoData.a = (String) info.getClass().getMethod("getId").invoke(info);
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        latch.countDown();
    }
}
