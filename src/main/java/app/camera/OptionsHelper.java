/*
 * Stateless static helpers, mostly for CameraX config objects: merging two configs option by
 * option, reading typed options with defaults from an e2_2 or from the config behind an n1_2
 * holder's q(), and writing flash state into EXIF data. There are also small string builders,
 * single-entry map factories, guards that throw ClassCastException for any non-null argument, and
 * a helper that wires focus listeners onto text fields.
 */
package app.camera;

import android.view.View;
import android.widget.EditText;

import androidx.camera.core.impl.CameraCaptureMetaData;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.b1_2;
import androidx.camera.core.impl.e2_2;
import androidx.camera.core.impl.g0_2;
import androidx.camera.core.impl.h1_2;
import androidx.camera.core.impl.n1_2;
import androidx.camera.core.impl.o_2;
import androidx.camera.core.impl.q0_2;
import androidx.camera.core.impl.s0_2;

import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.gms.internal.measurement.l5_2;
import com.google.android.gms.internal.measurement.w4;
import com.google.android.gms.internal.mlkit_vision_document_scanner.d0_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.lb;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.sa_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zb;
import com.google.android.gms.internal.mlkit_vision_text_common.v_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import app.cameracore.DynamicRange;
import app.exif.ExifData;
import app.processing.OptionCallback;
import app.resolution.ResolutionSelector;
import app.resolution.SelectionStrategy;
import app.runnables.ViewRunnable;

public abstract class OptionsHelper {

 public static String concatWithBuilder(String firstPart, StringBuilder secondPart) {
     return new StringBuilder(firstPart).append((Object)secondPart).toString();
 }

 public static String appendIntAndString(StringBuilder sb, int number, String text) {
     sb.append(number);
     sb.append(text);
     return sb.toString();
 }

 public static String appendTwoStrings(StringBuilder sb, String first, String second) {
     sb.append(first);
     sb.append(second);
     return sb.toString();
 }

 public static HashMap createClassMap(Class key, com.google.android.gms.internal.mlkit_vision_common.a_2 value) {
     HashMap map = new HashMap();
     map.put(key, value);
     return map;
 }

 public static HashMap createDocumentClassMap(Class key, com.google.android.gms.internal.mlkit_vision_document_scanner.b_2 value) {
     HashMap map = new HashMap();
     map.put(key, value);
     return map;
 }

 public static HashMap createTextClassMap(Class key, v_2 value) {
     HashMap map = new HashMap();
     map.put(key, value);
     return map;
 }

 /**
  * Each rejectNonNull variant accepts only null; any real value makes it throw ClassCastException.
  */
 public static void rejectNonNull(w4 value) {
     if (value != null) throw new ClassCastException();
 }

 public static void rejectNonNullMeasurement(l5_2 value) {
     if (value != null) throw new ClassCastException();
 }

 public static void rejectNonNullTextBundle(lb value) {
     if (value != null) throw new ClassCastException();
 }

 public static void rejectNonNullTextCommon(zb value) {
     if (value != null) throw new ClassCastException();
 }

 public static void rejectNonNullObject(Object value) {
     if (value != null) throw new ClassCastException();
 }

 public static void unmodifiableCopy(HashMap map) {
     Collections.unmodifiableMap(new HashMap(map));
 }

 public static int sumHashes(int a, int b, int c) {
     return sa_2.I(a) + b + c;
 }

 public static String concatStrings(String a, String b) {
     return a + b;
 }

 /**
  * Returns h1_2.Z when both inputs are null. Otherwise it starts from b1_2.h(baseConfig), or
  * b1_2.b() when there is no base, and lays each extended option over it, so extended values
  * replace base ones while options found only in the base survive.
  */
 public static h1_2 mergeConfigs(g0_2 extendedConfig, g0_2 baseConfig) {
     if (extendedConfig == null && baseConfig == null) {
         return h1_2.Z;
     }
     b1_2 merged;
     if (baseConfig != null) {
         merged = b1_2.h(baseConfig);
     } else {
         merged = b1_2.b();
     }
     if (extendedConfig != null) {
         for (androidx.camera.core.impl.c option : (Set<androidx.camera.core.impl.c>) extendedConfig.A()) {
             mergeOption(merged, baseConfig, extendedConfig, option);
         }
     }
     return h1_2.a(merged);
 }

 public static void mergeOption(b1_2 merged, g0_2 baseConfig, g0_2 extendedConfig, androidx.camera.core.impl.c option) {
     if (Objects.equals(option, s0_2.t)) {
         // Resolution selectors are merged field by field, the extended one winning where set
         ResolutionSelector extendedSelector = (ResolutionSelector) extendedConfig.Q(option, null);
         // baseConfig may be null here, as mergeConfigs passes it on unchanged; the extended
         // selector is then written without merging.
         ResolutionSelector baseSelector = baseConfig == null ? null : (ResolutionSelector) baseConfig.Q(option, null);
         Config.OptionPriority priority = extendedConfig.P(option);
         if (extendedSelector != null) {
             if (baseSelector != null) {
                 SelectionStrategy extendedPrimary = extendedSelector.primaryStrategy;
                 SelectionStrategy primary = extendedPrimary == null ? baseSelector.primaryStrategy : extendedPrimary;
                 SelectionStrategy extendedSecondary = extendedSelector.secondaryStrategy;
                 SelectionStrategy secondary = extendedSecondary == null ? baseSelector.secondaryStrategy : extendedSecondary;
                 int extendedMode = extendedSelector.mode;
                 // A mode of 0 counts as unset: extended mode 0 over base mode 2 keeps 2, while
                 // extended mode 1 overrides it.
                 int mode = extendedMode == 0 ? baseSelector.mode : extendedMode;
                 baseSelector = new ResolutionSelector(primary, secondary, mode);
                 extendedSelector = baseSelector;
             }
         } else {
             // With no extended selector the base one, possibly null, is written, still under the
             // extended config's priority.
             extendedSelector = baseSelector;
         }
         merged.o(option, priority, extendedSelector);
     } else {
         // Every other option is copied as is, with its priority, from the extended config,
         // replacing whatever the base held for it.
         merged.o(option, extendedConfig.P(option), extendedConfig.x(option));
     }
 }

 /**
  * Does nothing when no fields are passed. Otherwise every field shares one focus listener built
  * over the whole array, and a ViewRunnable of kind 9 is posted to the first field after 100 ms.
  */
 public static void attachFocusListeners(EditText... texts) {
     if (texts.length == 0) {
         return;
     }
     com.google.android.material.datepicker.i_2 listener = new com.google.android.material.datepicker.i_2(0, texts);
     for (EditText text : texts) {
         text.setOnFocusChangeListener(listener);
     }
     View firstView = texts[0];
     firstView.postDelayed(new ViewRunnable(9, firstView), 100L);
 }

 /**
  * The n1_2-based accessors all delegate to the config returned by holder.q(), so each behaves
  * exactly like that config's own lookup.
  */
 public static boolean containsOption(n1_2 holder, androidx.camera.core.impl.c option) {
     return holder.q().g(option);
 }

 public static void visitOptions(n1_2 holder, OptionCallback callback) {
     holder.q().v(callback);
 }

 /**
  * Reads with x(), which passes no fallback, unlike the Q-based getters that supply a default.
  */
 public static UseCaseConfigFactory.CaptureType getCaptureType(e2_2 config) {
     return (UseCaseConfigFactory.CaptureType) config.x(e2_2.D);
 }

 public static DynamicRange getDynamicRange(e2_2 config) {
     // Falls back to DynamicRange.DEFAULT when the option is absent; getClass throws
     // NullPointerException at once if the stored value is null.
     DynamicRange range = (DynamicRange) config.Q(q0_2.k, DynamicRange.DEFAULT);
     range.getClass();
     return range;
 }

 public static Config.OptionPriority getOptionPriority(n1_2 holder, androidx.camera.core.impl.c option) {
     return holder.q().P(option);
 }

 /**
  * These integer getters unbox the stored value and default to 0 when it is absent; the boolean
  * getters below default to false.
  */
 public static int getModeOptionOrDefault(e2_2 config) {
     return (Integer) config.Q(e2_2.E, 0);
 }

 public static Set getOptionPriorities(n1_2 holder, androidx.camera.core.impl.c option) {
     return holder.q().I(option);
 }

 public static int getIntOptionOrDefault(e2_2 config) {
     return (Integer) config.Q(e2_2.z, 0);
 }

 public static int getSecondModeOptionOrDefault(e2_2 config) {
     return (Integer) config.Q(e2_2.F, 0);
 }

 public static boolean isFlagOptionSet(e2_2 config) {
     return (Boolean) config.Q(e2_2.C, Boolean.FALSE);
 }

 public static boolean isOtherFlagOptionSet(e2_2 config) {
     return (Boolean) config.Q(e2_2.B, Boolean.FALSE);
 }

 public static Set listOptions(n1_2 holder) {
     return holder.q().A();
 }

 /**
  * Maps the flash state by ordinal: 1 gives 32, 2 gives 0 and 3 gives 1. UNKNOWN writes nothing,
  * and any other ordinal only logs through d0_2.g and returns.
  */
 public static void populateFlashExif(o_2 captureResult, ExifData exifData) {
     CameraCaptureMetaData.FlashState state = captureResult.l();
     if (state != CameraCaptureMetaData.FlashState.UNKNOWN) {
         int ordinal = state.ordinal();
         int flashValue;
         if (ordinal != 1) {
             if (ordinal != 2) {
                 if (ordinal != 3) {
                     d0_2.g("ExifData", "Unknown flash state: " + state);
                     return;
                 }
                 flashValue = 1;
             } else {
                 flashValue = 0;
             }
         } else {
             flashValue = 32;
         }
         // Odd flash values also record the light source
         int firedBit = flashValue & 1;
         ArrayList attributes = exifData.attributes;
         if (firedBit == 1) {
             // For example, a flash value of 1 writes LightSource 4 and then Flash 1, while 32 or
             // 0 write only Flash; both go into the same attributes list.
             exifData.putAttribute("LightSource", String.valueOf(4), attributes);
         }
         exifData.putAttribute("Flash", String.valueOf(flashValue), attributes);
     }
 }

 public static Object retrieveOption(n1_2 holder, androidx.camera.core.impl.c option) {
     return holder.q().x(option);
 }

 public static Object retrieveOptionOrDefault(n1_2 holder, androidx.camera.core.impl.c option, Object defaultValue) {
     return holder.q().Q(option, defaultValue);
 }

 public static Object retrieveOptionWithPriority(n1_2 holder, androidx.camera.core.impl.c option, Config.OptionPriority priority) {
     return holder.q().j(option, priority);
 }

 public static int sumCameraHashes(int a, int b, int c) {
     return k4_2.s(a) + b + c;
 }

 public static com.google.android.gms.internal.mlkit_vision_common.a_2 createCaptureMap(HashMap map, int size) {
     Collections.unmodifiableMap(new HashMap(map));
     return new com.google.android.gms.internal.mlkit_vision_common.a_2(size);
 }

 public static com.google.android.gms.internal.mlkit_vision_document_scanner.b_2 createDocumentCaptureMap(HashMap map, int size) {
     Collections.unmodifiableMap(new HashMap(map));
     return new com.google.android.gms.internal.mlkit_vision_document_scanner.b_2(size);
 }

 public static v_2 createTextCaptureMap(HashMap map, int size) {
     Collections.unmodifiableMap(new HashMap(map));
     return new v_2(size);
 }

 /**
  * Advances the iterator once, which throws NoSuchElementException when it is empty, and returns
  * rather than throws a ClassCastException for the caller to throw.
  */
 public static ClassCastException throwIteratorCast(Iterator iterator) {
     iterator.next().getClass();
     return new ClassCastException();
 }

 /**
  * Builds prefix, a, suffix, b in that order; for example (3, 4, "w=", ",h=") gives "w=3,h=4".
  */
 public static String formatIntsAndStrings(int a, int b, String prefix, String suffix) {
     return new StringBuilder(prefix).append(a).append(suffix).append(b).toString();
 }

 public static String formatIntAndString(int number, String text) {
     return new StringBuilder(text).append(number).toString();
 }

 public static String formatStringAndLong(String prefix, long number) {
     return new StringBuilder(prefix).append(number).toString();
 }

 public static String formatTwoStrings(String a, String b) {
     return new StringBuilder(a).append(b).toString();
 }

 public static String formatThreeStrings(String a, String b, String c) {
     return new StringBuilder(a).append(b).append(c).toString();
 }
}
