package support;

// Stand-in for the one-field holder Firebase Crashlytics' startup task keeps its controller in.
public class ValueHolder {
    public Object target;

    public ValueHolder(Object target) {
        this.target = target;
    }
}
