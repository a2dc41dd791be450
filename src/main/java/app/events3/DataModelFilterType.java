package app.events3;

public abstract class DataModelFilterType {

    public static final class Connect extends DataModelFilterType {

        public static final Connect INSTANCE = new Connect();
    }

    public static final class Disconnect extends DataModelFilterType {

        public static final Disconnect INSTANCE = new Disconnect();
    }

    public static final class Reboot extends DataModelFilterType {

        public static final Reboot INSTANCE = new Reboot();
    }

    public static final class Update extends DataModelFilterType {

        public static final Update INSTANCE = new Update();
    }

    public static final class Reset extends DataModelFilterType {

        public static final Reset INSTANCE = new Reset();
    }

    /**
     * Like the others, holds no state beyond its type.
     */
    public static final class Query2 extends DataModelFilterType {

        public static final Query2 INSTANCE = new Query2();
    }
}
