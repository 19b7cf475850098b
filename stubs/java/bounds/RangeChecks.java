package bounds;

// Stand-in for OkHttp's checkOffsetAndCount: a slice [offset, offset + count) must lie inside an
// array of the given length.
public final class RangeChecks {
    private RangeChecks() {
    }

    public static void checkOffsetAndCount(int arrayLength, int offset, int count) {
        if ((offset | count) < 0 || offset > arrayLength || arrayLength - offset < count) {
            throw new ArrayIndexOutOfBoundsException();
        }
    }
}
