package loader;

// Stand-in for a Glide loader that converts its model before loading it.
public final class ConvertingModelLoader implements ModelLoader {
    public final int kind;
    public final ModelConverter converter;

    public ConvertingModelLoader(int kind, ModelConverter converter) {
        this.kind = kind;
        this.converter = converter;
    }

    public Object convert(Object model) {
        return converter.convert(model);
    }
}
