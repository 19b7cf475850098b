package inject;

// Stand-in for dagger's internal Provider as the code names it: get() supplies an instance.
public interface DependencyProvider {
    Object get();
}
