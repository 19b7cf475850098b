// Stand-in for an ML Kit component made from another one it depends on (no Play services host
// here): it keeps that dependency.
package cleaner;

public final class DependentComponent {
    public final Object dependency;

    public DependentComponent(Object dependency) {
        this.dependency = dependency;
    }
}
