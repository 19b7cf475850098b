package com.bumptech.glide.request;

// Stand-in for Glide's ResourceCallback (R8 name); the code calls none of its members through this
// type.
public class a_2 {
}
