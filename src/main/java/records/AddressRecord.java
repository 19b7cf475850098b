package records;

/**
 * Plain mutable holder with four public string fields; each starts as null.
 */
public final class AddressRecord {

    public String addressA;
    public String addressB;
    public String addressC;
    public String addressD;
}
