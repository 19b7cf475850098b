package loader;

// Stand-in for the model converter a Glide converting loader holds (kind picks the conversion);
// here it hands the model on as its string form.
public final class ModelConverter {
    public final int kind;

    public ModelConverter(int kind) {
        this.kind = kind;
    }

    public Object convert(Object model) {
        return model == null ? null : model.toString();
    }
}
