// Stand-in for Glide's DecodeJob (R8 name; its constructor is not public): a decode job made by
// the engine's pool from the disk cache provider and the pool it returns to.
package com.bumptech.glide.load.engine;

import engine.EngineSource;

public class a_2 {
    public final EngineSource diskCacheProvider;
    public final Object pool;

    public a_2(EngineSource diskCacheProvider, Object pool) {
        this.diskCacheProvider = diskCacheProvider;
        this.pool = pool;
    }
}
