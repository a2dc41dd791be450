/*
 * Sorts CellularDeviceConsumption items by descending usage percentage. The second argument is
 * compared against the first, which reverses the natural order.
 */
package app.lte.presentation;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import lte.usage.CellularDeviceConsumption;

public final class DescendingValueComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ComparisonsKt.compareValues(((CellularDeviceConsumption)second).getUsagePercentage(), ((CellularDeviceConsumption)first).getUsagePercentage());
   }
}
