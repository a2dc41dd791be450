/*
 * Builds a shared 30-by-24 grid of boxed Integer zeros once, when the class loads, as raw mutable
 * ArrayLists.
 */
package app.protection;

import java.util.ArrayList;

public final class ZeroMatrixHolder {

    // 30 rows of 24 zero values each
    public static final ArrayList grid;

    static {
        ArrayList rows = new ArrayList(30);
        for (int i = 0; i < 30; i++) {
            ArrayList row = new ArrayList(24);
            for (int j = 0; j < 24; j++) {
                row.add(0);
            }
            rows.add(row);
        }
        grid = rows;
    }
}
