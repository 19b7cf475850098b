package lambdas;

// Stand-in for the function DataStore's replace-file corruption handler is given: it makes the
// data that replaces what was corrupted.
public interface Producer {
    Object invoke(Object cause);
}
