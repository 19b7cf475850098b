package com.bumptech.glide.load.engine;

// Stand-in for Glide's Engine as its job listener (R8 name); the code calls none of its members
// through this type.
public class b_2 {
}
