/*
 * Checks three chart helpers with plain JUnit. The number-list mapper puts each value at its list
 * position as X. The scaling mapper starts with scale 0, so every Y reads 0 while X keeps its
 * index. The last-seven-days range gives one month-and-day label per day, ending today.
 */
package app.chart

import app.graph.timerange.GraphTimeRange
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import java.util.Locale

class ChartSeriesMapperTest {

    @Test
    fun numberListBecomesSeriesIndexedByPosition() {
        val series = NumberListToXYSeriesMapper().toXYSeries(listOf(5, 7.5, 9))

        assertEquals(3, series.size())
        assertEquals(listOf(0, 1, 2), (0 until 3).map { series.getX(it).toInt() })
        assertEquals(listOf(5.0, 7.5, 9.0), (0 until 3).map { series.getY(it).toDouble() })
    }

    @Test
    fun scalingSeriesStartsAtZeroAndScalesOnlyY() {
        val series = ScalingNumberListMapper().toScalingSeries(listOf(4, 8))

        assertEquals(0.0, series.scale, 0.0)
        assertEquals(1, series.getX(1).toInt())
        // Input 8 at index 1 comes out as Y 0.0 because the scale is 0.0, while X at the same
        // index stays 1.
        assertEquals(0.0, series.getY(1).toDouble(), 0.0)
    }

    @Test
    fun lastSevenDaysRangeLabelsEachDayFromSixDaysAgoToToday() {
        // Expected labels run oldest first, 6 days ago down to today, each an abbreviated month
        // name and an unpadded day of month, so seven labels in all.
        val days = (6 downTo 0).map { daysAgo ->
            String.format(Locale.getDefault(), "%1\$tb %1\$te", Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) })
        }

        assertEquals(days, GraphTimeRange.Last7Days.labels)
    }
}
