/*
 * Reports an analytics event the first time each home screen section becomes visible while the
 * view scrolls. A boolean per Section ordinal records what has been sent, so each section's
 * descriptor goes out at most once per listener instance.
 */
package app.home.navigation;

import android.graphics.Rect;
import android.view.View;

import app.analytics.events.HomeScrollEvent;

import com.galdenix.common.analytics.GlobalAnalyticsReporterKt;
import com.galdenix.residential.ui.home.Section;

public final class SectionVisibilityListener implements View.OnScrollChangeListener {

  public final boolean[] reportedSections;

  public SectionVisibilityListener() {
    this.reportedSections = new boolean[Section.values().length];
  }

  @Override
  public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    Rect scrollBounds = new Rect();
    if (view != null) {
      view.getHitRect(scrollBounds);
    }
    for (Section section : Section.values()) {
      if (view != null) {
        View viewById = view.findViewById(section.resId);
        // getLocalVisibleRect returns true when any part of the section view is on screen, and it
        // overwrites scrollBounds with that visible area.
        if (viewById != null && viewById.getLocalVisibleRect(scrollBounds)) {
          HomeScrollEvent descriptor = section.descriptor;
          int ordinal = section.ordinal();
          // The flag is set only after reporting, so a section that scrolls out and back in is not
          // reported again.
          if (!this.reportedSections[ordinal]) {
            GlobalAnalyticsReporterKt.globalAnalyticsReporter().report(descriptor);
            this.reportedSections[ordinal] = true;
          }
        }
      }
    }
  }
}
