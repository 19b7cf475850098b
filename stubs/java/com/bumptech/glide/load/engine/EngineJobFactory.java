package com.bumptech.glide.load.engine;

// Stand-in for Glide's Engine.EngineJobFactory (package-private in Glide): the four executors, the
// engine as job and resource listener, and the pool its jobs come from.
public class EngineJobFactory {
    public final Object diskCacheExecutor;
    public final Object sourceExecutor;
    public final Object sourceUnlimitedExecutor;
    public final Object animationExecutor;
    public final Engine jobListener;
    public final Engine resourceListener;
    public final Object pool;

    /**
     * Glide builds this pool itself; here the caller supplies it.
     */
    public EngineJobFactory(Object diskCacheExecutor, Object sourceExecutor, Object sourceUnlimitedExecutor, Object animationExecutor,
            Engine jobListener, Engine resourceListener, Object pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.jobListener = jobListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
