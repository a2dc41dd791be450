package app.bravorix;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupWindowCompat {
    /**
     * The gravity overload of showAsDropDown from API 19: i and i2 are the x and y offsets, and i3
     * is the gravity.
     */
    public static void showAsDropDown(PopupWindow popupWindow, View view, int i, int i2, int i3) {
        popupWindow.showAsDropDown(view, i, i2, i3);
    }
}
