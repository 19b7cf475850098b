// Stand-in for an entry of Glide's registries (ResourceDecoderRegistry.Entry): what it takes and
// what it makes.
package app.registry;

public final class RegistryEntry {
    public final Class<?> sourceClass;
    public final Class<?> targetClass;

    public RegistryEntry(Class<?> sourceClass, Class<?> targetClass) {
        this.sourceClass = sourceClass;
        this.targetClass = targetClass;
    }
}
