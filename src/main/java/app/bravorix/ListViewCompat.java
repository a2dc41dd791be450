/*
 * Static pass-throughs to ListView's canScrollList and scrollListBy; AutoScroller's runnable moves
 * the list through scrollListBy.
 */
package app.bravorix;

import android.widget.ListView;

public final class ListViewCompat {
    public static boolean canScrollList(ListView listView, int direction) {
        return listView.canScrollList(direction);
    }

    public static void scrollListBy(ListView listView, int y) {
        listView.scrollListBy(y);
    }
}
