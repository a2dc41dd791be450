/*
 * Represents a category as one of eighteen nested subclasses that declare no fields and override
 * neither equals, hashCode nor toString, so they differ only by class. Equality is therefore
 * identity: two separately constructed CategoryA objects are not equal, and code should hold and
 * compare the INSTANCE fields. No class declares a constructor, so each gets Java's default one
 * with the class's public access. The letters carry no value or order in this file.
 */
package app.meldevex;

/**
 * Seventeen stateless categories, A to Q, and a Default one, each available only through its INSTANCE.
 */
public abstract class Category {

    /**
     * Like every variant below, toString falls back to Object's, printing the class name and an
     * identity hash.
     */
    public static final class CategoryA extends Category {
        public static final CategoryA INSTANCE = new CategoryA();
    }

    public static final class CategoryB extends Category {
        public static final CategoryB INSTANCE = new CategoryB();
    }

    public static final class CategoryC extends Category {
        public static final CategoryC INSTANCE = new CategoryC();
    }

    public static final class CategoryD extends Category {
        public static final CategoryD INSTANCE = new CategoryD();
    }

    public static final class CategoryE extends Category {
        public static final CategoryE INSTANCE = new CategoryE();
    }

    public static final class CategoryF extends Category {
        public static final CategoryF INSTANCE = new CategoryF();
    }

    public static final class CategoryG extends Category {
        public static final CategoryG INSTANCE = new CategoryG();
    }

    public static final class CategoryH extends Category {
        public static final CategoryH INSTANCE = new CategoryH();
    }

    public static final class CategoryI extends Category {
        public static final CategoryI INSTANCE = new CategoryI();
    }

    public static final class CategoryJ extends Category {
        public static final CategoryJ INSTANCE = new CategoryJ();
    }

    public static final class CategoryK extends Category {
        public static final CategoryK INSTANCE = new CategoryK();
    }

    public static final class CategoryL extends Category {
        public static final CategoryL INSTANCE = new CategoryL();
    }

    public static final class CategoryM extends Category {
        public static final CategoryM INSTANCE = new CategoryM();
    }

    public static final class CategoryN extends Category {
        public static final CategoryN INSTANCE = new CategoryN();
    }

    public static final class CategoryO extends Category {
        public static final CategoryO INSTANCE = new CategoryO();
    }

    public static final class CategoryP extends Category {
        public static final CategoryP INSTANCE = new CategoryP();
    }

    public static final class CategoryQ extends Category {
        public static final CategoryQ INSTANCE = new CategoryQ();
    }

    /**
     * Default has the same shape as the lettered variants; nothing here selects it as a fallback.
     */
    public static final class Default extends Category {
        public static final Default INSTANCE = new Default();
    }
}
