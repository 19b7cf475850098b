package d5;

// Stand-in for Google Play services' LifecycleDelegate (the map fragment's delegate type).
public interface b_2 {
}
