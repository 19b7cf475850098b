package records;

/**
 * Plain mutable holder with three public string fields; each starts as null.
 */
public final class GameItem {

    public String contactA;
    public String contactB;
    public String contactC;
}
