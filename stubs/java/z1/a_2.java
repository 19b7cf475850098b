package z1;

// Stand-in for Google Play services' Api: an API's name, as its clients are keyed by it.
public final class a_2 {
    public final String name;

    public a_2(String name) {
        this.name = name;
    }
}
