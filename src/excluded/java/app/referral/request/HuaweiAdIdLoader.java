/*
 * Runnable that finds an advertising ID client class by name, reads the ID and limit-ad-tracking
 * flag by reflection, and writes them into the cached device info record. The ID is then cleared
 * when it is empty, equals the all-zero ID string, or tracking is limited. Any failure is
 * swallowed, and the latch is counted down afterwards so a waiting thread can go on.
 */
package app.referral.request;

import android.content.Context;
import android.text.TextUtils;

import io.branch.referral.u_2;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

public final class HuaweiAdIdLoader implements Runnable {
    public final io.branch.referral.m_2 holder;
    public final CountDownLatch latch;

    public HuaweiAdIdLoader(io.branch.referral.m_2 aHolder, CountDownLatch aLatch) {
        this.holder = aHolder;
        this.latch = aLatch;
    }

    @Override
    public final void run() {
        Context context = holder.a.get();
        if (context != null) {
            try {
                // If the class is absent, forName throws and the catch below swallows it; no
                // fields are written.
                final Class advertisingIdClientClass = Class.forName("com.huawei.hms.ads.identifier.AdvertisingIdClient");
                final Method getAdvertisingIdInfoMethod = advertisingIdClientClass.getDeclaredMethod("getAdvertisingIdInfo", Context.class);
                Object adInfo = getAdvertisingIdInfoMethod.invoke(null, context);

                final Object advertisingIdInfoObject = adInfo;
                final Class advertisingIdInfoClass = advertisingIdInfoObject.getClass();
                final Method getAdvertisingIdMethod = advertisingIdInfoClass.getDeclaredMethod("getId");
                final Method isLimitAdTrackingEnabledMethod = advertisingIdInfoClass.getDeclaredMethod("isLimitAdTrackingEnabled");

                final Object advertisingIdInfoResult = advertisingIdInfoObject;

                // A null ID makes toString throw before any field is written.
                String advertisingId = getAdvertisingIdMethod.invoke(advertisingIdInfoResult).toString();
                // A null flag fails when it is unboxed in the b assignment below, after a has
                // already been set.
                Boolean isLatEnabled = (Boolean) isLimitAdTrackingEnabledMethod.invoke(advertisingIdInfoResult);

                io.branch.referral.h_2 cachedDeviceInfo = io.branch.referral.h_2.c;
                u_2 infoData = (cachedDeviceInfo == null ? io.branch.referral.h_2.c(context) : cachedDeviceInfo).a;

                // The ID is written first and cleared below when it must not be kept, so b holds
                // the flag in every case that gets this far.
                infoData.a = advertisingId;
                //1 if user has Opt out of adTracking
                infoData.b = !isLatEnabled.booleanValue() ? 0 : 1;

                // Example: a real ID with tracking limited ends with b = 1 and a = null; the same
                // ID with tracking allowed ends with b = 0 and a kept.
                if (TextUtils.isEmpty(advertisingId) || advertisingId.equals("00000000-0000-0000-0000-000000000000") || isLatEnabled) {
                    infoData.a = null;
                }
            } catch (Throwable ignore) {
                ignore.toString();
            }
        }

        // Outside the try, so a waiting thread is released even when the lookup fails.
        latch.countDown();
    }
}
