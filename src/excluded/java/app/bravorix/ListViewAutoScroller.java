/*
 * Pairs the auto-scroller with a ListView that the base class reaches by casting itself to this
 * type.
 */
package app.bravorix;

import android.widget.ListView;

public final class ListViewAutoScroller extends AutoScroller {
    public final ListView listView;

    public ListViewAutoScroller(ListView listView2) {
        super(listView2);
        this.listView = listView2;
    }
}
