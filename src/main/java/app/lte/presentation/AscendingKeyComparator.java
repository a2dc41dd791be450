/*
 * Orders LteLast30DaysDailyUsage items by usage date in milliseconds, earliest first. Any casted
 * item that is not of this type throws ClassCastException.
 */
package app.lte.presentation;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import lte.usage.LteLast30DaysDailyUsage;

public final class AscendingKeyComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ComparisonsKt.compareValues(((LteLast30DaysDailyUsage)first).getUsageDateInMilliseconds(), ((LteLast30DaysDailyUsage)second).getUsageDateInMilliseconds());
   }
}
