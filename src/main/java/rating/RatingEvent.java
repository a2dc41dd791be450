/*
 * Analytics events for user ratings: each subclass fixes its event name at construction, and every
 * event reports no properties. Tap events prefix their name with "User Rating - Tap - ", so
 * RatingChosen(4) is named "User Rating - Tap - Rate 4"; the home card view event has one fixed
 * name and a shared INSTANCE.
 */
package rating;

public abstract class RatingEvent implements analytics.AnalyticsEvent {
    public final String name;

    public RatingEvent(String string) {
        this.name = string;
    }

    @Override
	public final app.util.map.AnalyticsEvent properties() {
		// Every event returns the shared no-properties value, so a chosen rating reaches analytics
		// only through the name.
		return analytics.AnalyticsEvent.NoProperties.properties();
	}

    @Override
	public final String getName() {
		return this.name;
	}

    public static abstract class RatingTap extends RatingEvent {
        public RatingTap(String evt) {
            super("User Rating - Tap - " + evt);
        }

        public static final class RatingChosen extends RatingEvent.RatingTap {
            public final int rating;
    
            public RatingChosen(int rating) {
                super("Rate " + rating);
                this.rating = rating;
            }
    
            @Override
            public final String toString() {
                // For rating 4 this reads Rate(rating=4), which differs from the analytics name.
                return "Rate(rating=" + this.rating + ')';
            }
    
            @Override
            public final boolean equals(Object object) {
                RatingChosen evt;
                if(this == object)
                    return true;
                if(!(object instanceof RatingEvent.RatingTap.RatingChosen))
                    return false;
                evt = (RatingEvent.RatingTap.RatingChosen)object;
                // Equality rests on rating alone; since the name derives from it, equal ratings
                // also carry equal names.
                if(this.rating != evt.rating)
                    return false;
                return true;
            }
    
            @Override
            public final int hashCode() {
                return Integer.hashCode(this.rating);
            }
        }
    }

    public static abstract class RatingHomeCardView extends RatingEvent {
        public RatingHomeCardView() {
            super("User Rating - View - Home Card");
        }

        public static final class HomeCardRatingView extends RatingEvent.RatingHomeCardView {
            public static final HomeCardRatingView INSTANCE = new HomeCardRatingView();
        }

    }
}
