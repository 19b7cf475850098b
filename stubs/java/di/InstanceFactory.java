package di;

// Stand-in for dagger's InstanceFactory: a provider of one given instance.
public final class InstanceFactory {
    public final Object instance;

    /**
     * Null is accepted here; dagger's InstanceFactory.create rejects it.
     */
    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    public Object get() {
        return instance;
    }
}
