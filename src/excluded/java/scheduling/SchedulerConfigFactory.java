/*
 * Builds the scheduler configuration from per-priority entries and the wall clock. DEFAULT gets
 * 30000, HIGHEST gets 1000 and VERY_LOW gets 86400000 plus the DEVICE_IDLE flag. Before building,
 * the entry map must have at least as many keys as Priority has values; otherwise get throws
 * IllegalStateException.
 */
package scheduling;

import app.clock.Clock;
import app.clock.WallClockFactory;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import inject.Provider;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class SchedulerConfigFactory implements Provider {
    public final Provider<Clock> clock;

    public SchedulerConfigFactory() {
        // The clock is always the wall clock singleton; it is not injected.
        final WallClockFactory clock = WallClockFactory.WallClockHolder.INSTANCE;
        this.clock = clock;
    }

    @Override
    public final Object get() {
        final Clock clock = this.clock.get();
        final SchedulerConfig.a_2 builder = new SchedulerConfig.a_2();
        final Priority default1 = Priority.DEFAULT;
        final SchedulerConfig.b_2.a_2 builder2 = SchedulerConfig.b_2.a();
        builder2.b(30000L);
        builder2.c();
        final SchedulerConfig.b_2 defaultValue = builder2.a();
        builder.b.put(default1, defaultValue);
        final Priority highest = Priority.HIGHEST;
        final SchedulerConfig.b_2.a_2 builder3 = SchedulerConfig.b_2.a();
        builder3.b(1000L);
        builder3.c();
        final SchedulerConfig.b_2 highestValue = builder3.a();
        builder.b.put(highest, highestValue);
        final Priority very_LOW = Priority.VERY_LOW;
        final SchedulerConfig.b_2.a_2 builder4 = SchedulerConfig.b_2.a();
        builder4.b(86400000L);
        builder4.c();
        // Very low priority uploads only run while the device is idle
        final SchedulerConfig.Flag[] elements = {SchedulerConfig.Flag.DEVICE_IDLE};
        // The unmodifiable wrapper keeps the stored flag set from being changed later.
        final Set set = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(elements)));
        final com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2.b_3 veryLowBuilder = (com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2.b_3) builder4;
        Objects.requireNonNull(set, "Null flags");
        veryLowBuilder.c = set;
        final SchedulerConfig.b_2 veryLowValue = veryLowBuilder.a();
        builder.b.put(very_LOW, veryLowValue);
        builder.a = clock;
        // A null clock fails here, before any config is returned.
        Objects.requireNonNull(clock, "missing required property: clock");
        // Keys are Priority values and cannot repeat, so three entries pass only if Priority has
        // at most three values.
        if (builder.b.keySet().size() >= Priority.values().length) {
            final HashMap configPerPriority = builder.b;
            // A new empty map is given to the builder so it no longer shares the map passed to the
            // config.
            builder.b = new HashMap();
            return new com.google.android.datatransport.runtime.scheduling.jobscheduling.a_2(builder.a, configPerPriority);
        }
        throw new IllegalStateException("Not all priorities have been configured");
    }
}
