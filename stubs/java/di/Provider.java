package di;

// Stand-in for javax.inject.Provider as the code names it: get() supplies an instance.
public interface Provider {
    Object get();
}
