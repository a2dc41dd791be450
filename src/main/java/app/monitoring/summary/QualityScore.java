/*
 * Pairs a label string resource with a background drawable resource, with three final variants for
 * excellent, fair and poor quality, each exposing a shared INSTANCE.
 */
package app.monitoring.summary;

import com.plumewifi.plume.R;

public abstract class QualityScore {
   public final int labelRes;
   public final int iconRes;

   /**
    * No equals override exists, so two scores compare by identity; comparisons should use the
    * INSTANCE fields rather than newly built objects.
    */
   public QualityScore(int labelRes, int iconRes) {
      this.labelRes = labelRes;
      this.iconRes = iconRes;
   }

   public static final class QualityScoreExcellent extends QualityScore {
      public static final QualityScoreExcellent INSTANCE = new QualityScoreExcellent();

      public QualityScoreExcellent() {
         super(R.string.quality_score_excellent, R.drawable.bg_quality_score_excellent);
      }
   }

   public static final class QualityScoreFair extends QualityScore {
      public static final QualityScoreFair INSTANCE = new QualityScoreFair();

      public QualityScoreFair() {
         super(R.string.quality_score_fair, R.drawable.bg_quality_score_fair);
      }
   }

   public static final class QualityScorePoor extends QualityScore {
      public static final QualityScorePoor INSTANCE = new QualityScorePoor();

      public QualityScorePoor() {
         super(R.string.quality_score_poor, R.drawable.bg_quality_score_poor);
      }
   }
}
