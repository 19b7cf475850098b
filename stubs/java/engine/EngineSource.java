// Stand-in for Glide's DecodeJob.DiskCacheProvider (Engine's lazy disk cache provider).
package engine;

public interface EngineSource {
}
