package holders;

// Stand-in for the seven-slot holder the library code passes its parts in (a dependency
// provider's arguments): each slot is read back and cast by the one who built it.
public class MultiHolder {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
}
