/*
 * Shared 16:9 aspect ratio constant, held as an android Rational.
 */
package app.camera.compat;

import android.util.Rational;

public abstract class AspectRatios {
  public static final Rational RATIO_16_9 = new Rational(16, 9);
}
