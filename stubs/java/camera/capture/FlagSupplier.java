// Stand-in for Google Play services measurement's flag supplier (no Play services host here):
// hands out one flag value.
package camera.capture;

public interface FlagSupplier {
    Object get();
}
