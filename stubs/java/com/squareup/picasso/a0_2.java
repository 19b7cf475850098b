// Stand-in for Picasso's internal Utils (R8 name; the served Picasso keeps it package-private):
// a is its shared key builder, which the code only reads.
package com.squareup.picasso;

public final class a0_2 {
    public static final StringBuilder a = new StringBuilder();

    private a0_2() {
    }
}
