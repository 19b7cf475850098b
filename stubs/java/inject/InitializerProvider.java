package inject;

// Stand-in for the dagger Provider that Firebase datatransport gets its WorkInitializer from.
public interface InitializerProvider {
    Object get();
}
