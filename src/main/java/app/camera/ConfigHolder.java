/*
 * Plain mutable holder for two e2_2 values; both fields stay null until assigned.
 */
package app.camera;

import androidx.camera.core.impl.e2_2;

public final class ConfigHolder {
	public e2_2 primaryConfig;
	public e2_2 secondaryConfig;

}
