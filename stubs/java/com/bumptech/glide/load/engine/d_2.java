package com.bumptech.glide.load.engine;

// Stand-in for Glide's EngineJob factory (R8 name): the four executors, the two listeners and the
// pool its jobs come from.
public class d_2 {
    public final Object diskCacheExecutor;
    public final Object sourceExecutor;
    public final Object sourceUnlimitedExecutor;
    public final Object animationExecutor;
    public final b_2 jobListener;
    public final b_2 resourceListener;
    public final Object pool;

    public d_2(Object diskCacheExecutor, Object sourceExecutor, Object sourceUnlimitedExecutor, Object animationExecutor,
            b_2 jobListener, b_2 resourceListener, Object pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.jobListener = jobListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
