package encoding;

// Stand-in for Glide's Options, passed to an encoder.
public class Options {
}
