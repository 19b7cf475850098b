// Stand-in for ML Kit's component the cleaner depends on (no Play services host here).
package cleaner;

public final class ComponentDependency {
}
