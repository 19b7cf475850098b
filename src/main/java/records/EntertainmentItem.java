package records;

/**
 * Plain mutable holder with four public string fields; each starts as null.
 */
public final class EntertainmentItem {

    public String sessionA;
    public String sessionB;
    public String sessionC;
    public String sessionD;
}
