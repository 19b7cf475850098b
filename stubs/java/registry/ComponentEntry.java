// Stand-in for the component an ML Kit registrar returns (no Play services host here): a marker
// of which component was made; kind tells them apart.
package registry;

public final class ComponentEntry {
    public final int kind;

    public ComponentEntry(int kind) {
        this.kind = kind;
    }
}
