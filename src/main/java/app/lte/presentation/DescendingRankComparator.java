/*
 * Orders CellularDeviceConsumption items by usage percentage, highest first. It does this by
 * passing the two arguments to compareValues in swapped order.
 */
package app.lte.presentation;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import lte.usage.CellularDeviceConsumption;

public final class DescendingRankComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ComparisonsKt.compareValues(((CellularDeviceConsumption)second).getUsagePercentage(), ((CellularDeviceConsumption)first).getUsagePercentage());
   }
}
