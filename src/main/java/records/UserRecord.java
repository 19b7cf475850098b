package records;

/**
 * Plain mutable holder with four public string fields; each starts as null.
 */
public final class UserRecord {

    public String userA;
    public String userB;
    public String userC;
    public String userD;
}
