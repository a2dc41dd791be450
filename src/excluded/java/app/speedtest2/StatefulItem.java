package app.speedtest2;

public interface StatefulItem {
    FeatureState getState();
}
