package records;

/**
 * Plain mutable holder with four public string fields; each starts as null.
 */
public final class TokenRecord {

    public String tokenA;
    public String tokenB;
    public String tokenC;
    public String tokenD;
}
