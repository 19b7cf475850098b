/*
 * Deletes text around a collapsed cursor in one batch edit when the range touches an EmojiSpan,
 * turns a postview capture into a rotated Bitmap, and supplies small objects through the
 * FlagSupplier, ItemFactory and ComponentFactory interfaces. The deletion counts either UTF-16
 * chars or code points. It widens its range to cover each whole emoji span it touches. The
 * conversion closes the input proxy after decoding and releases its temporary reader in a finally
 * block. The class has no fields, so each method stands alone.
 */
package camera.capture;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.text.Editable;
import android.text.Selection;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProcessingUtil;

import app.dispatch5.PostviewImage;

import com.google.android.gms.internal.measurement.e6_2;
import com.google.android.gms.internal.measurement.g6_2;
import com.google.android.gms.internal.measurement.x3_2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import cleaner.ComponentDependency;
import cleaner.DependentComponent;
import components.ComponentFactory;
import imaging.ImageProxy;
import imaging.RgbImageProxy;
import imaging.SafeImageReader;
import input.BatchEditConnection;
import pool.ItemFactory;

public final class ImageCaptureHelper
    implements FlagSupplier, ItemFactory, ComponentFactory {

  /**
   * Deletes text around a collapsed cursor only when the resulting range touches at least one
   * EmojiSpan, and returns true only when a deletion happened.
   */
  public static boolean deleteSurroundingText(
      final BatchEditConnection inputConnection,
      final Editable editable,
      final int beforeLength,
      final int afterLength,
      final boolean inCodePoints) {
    // Check preconditions.
    if (editable == null || beforeLength < 0 || afterLength < 0) {
      // Negative lengths are rejected rather than clamped, so the caller gets false and the text
      // is untouched.
      return false;
    }

    // Fetch any current selection information (these are character
    // indices within the editable's contents).
    int selectionStart, selectionEnd;
    selectionStart = Selection.getSelectionStart(editable);
    selectionEnd = Selection.getSelectionEnd(editable);

    // Early exit if we can't tell where the selection is.
    if (selectionStart == -1 || selectionEnd == -1) {
      return false;
    }

    // Early exit if there is an active selection.
    if (selectionStart != selectionEnd) {
      return false;
    }

    // Both branches produce a half-open range from leftIndex to rightIndex, used first to search
    // for spans and then, possibly widened, to delete.
    int leftIndex;
    int rightIndex;
    if (inCodePoints) {
      // Walk backwards over the requested number of code points;
      // an unpaired surrogate makes the range invalid (-1).
      int remainingBefore = Math.max(beforeLength, 0);
      int textLength = editable.length();
      leftIndex = selectionStart;
      if (leftIndex < 0 || textLength < leftIndex || remainingBefore < 0) {
        leftIndex = -1;
      } else {
        boolean waitingForHighSurrogate = false;
        while (remainingBefore > 0) {
          leftIndex--;
          if (leftIndex < 0) {
            // Running off the start with the count still unmet clamps to 0, unless a low surrogate
            // was just passed without its high half, which makes the range invalid.
            leftIndex = waitingForHighSurrogate ? -1 : 0;
            break;
          }
          // Example: "a" followed by one emoji in chars 1 and 2, cursor at 3, beforeLength 1:
          // index 2 is a low surrogate so waiting is set, index 1 is its high half, so the count
          // drops to 0 and leftIndex ends at 1.
          char c = editable.charAt(leftIndex);
          if (waitingForHighSurrogate) {
            if (!Character.isHighSurrogate(c)) {
              leftIndex = -1;
              break;
            }
            remainingBefore--;
            waitingForHighSurrogate = false;
          } else if (!Character.isSurrogate(c)) {
            remainingBefore--;
          } else if (Character.isHighSurrogate(c)) {
            // A high surrogate met while walking backwards has no low half inside the range, so
            // deleting would split the pair.
            leftIndex = -1;
            break;
          } else {
            waitingForHighSurrogate = true;
          }
        }
      }

      // Walk forwards over the requested number of code points in the
      // same way.
      int remainingAfter = Math.max(afterLength, 0);
      textLength = editable.length();
      rightIndex = selectionEnd;
      if (rightIndex < 0 || textLength < rightIndex || remainingAfter < 0) {
        rightIndex = -1;
      } else {
        boolean waitingForLowSurrogate = false;
        while (remainingAfter > 0) {
          if (rightIndex >= textLength) {
            // Reaching the end clamps to the text length, except when the last char consumed was a
            // high surrogate with no low half left to complete it.
            rightIndex = waitingForLowSurrogate ? -1 : textLength;
            break;
          }
          char c = editable.charAt(rightIndex);
          if (waitingForLowSurrogate) {
            if (!Character.isLowSurrogate(c)) {
              rightIndex = -1;
              break;
            }
            remainingAfter--;
            rightIndex++;
            waitingForLowSurrogate = false;
          } else if (!Character.isSurrogate(c)) {
            remainingAfter--;
            rightIndex++;
          } else if (Character.isLowSurrogate(c)) {
            rightIndex = -1;
            break;
          } else {
            // The high half is stepped over here but counted only once its low half follows.
            rightIndex++;
            waitingForLowSurrogate = true;
          }
        }
      }

      // An unpaired surrogate in either direction abandons the whole call rather than deleting
      // part of a character.
      if (leftIndex == -1 || rightIndex == -1) {
        return false;
      }
    } else {
      // Char mode clamps instead of failing: cursor 5 with beforeLength 10 gives leftIndex 0.
      leftIndex = Math.max(selectionStart - beforeLength, 0);
      rightIndex = Math.min(selectionEnd + afterLength, editable.length());
    }

    // Find all the spans within that range.
    androidx.emoji2.text.EmojiSpan[] existingSpans =
        editable.getSpans(leftIndex, rightIndex, androidx.emoji2.text.EmojiSpan.class);

    // Only delete when spans were found; the range is widened so that
    // every span found is removed entirely.
    if (existingSpans != null && existingSpans.length > 0) {
      for (androidx.emoji2.text.EmojiSpan span : existingSpans) {

        int spanStart = editable.getSpanStart(span);
        int spanEnd = editable.getSpanEnd(span);

        // Example: a range from 4 to 6 touching a span from 3 to 7 becomes 3 to 7, so the emoji is
        // never left half deleted.
        leftIndex = Math.min(spanStart, leftIndex);
        rightIndex = Math.max(spanEnd, rightIndex);
      }

      // Clamp our indices to ensure they fall within the boundaries of
      // the 'Editable'.
      leftIndex = Math.max(leftIndex, 0);
      rightIndex = Math.min(rightIndex, editable.length());

      inputConnection.beginBatchEdit();
      editable.delete(leftIndex, rightIndex);
      inputConnection.endBatchEdit();

      return true;
    }

    // With no EmojiSpan in range nothing is deleted and false is returned, even when the range
    // itself is non-empty.
    return false;
  }

  @Override
  public Object get() {
    List list = Flags.ALL;
    ((g6_2) e6_2.Y.get()).getClass();
    Boolean bool = (Boolean) g6_2.A.b();
    // getClass here only forces a null check, throwing NullPointerException if the flag value is
    // null; the Boolean itself is what gets supplied.
    bool.getClass();
    return bool;
  }

  /**
   * Takes a PostviewImage and returns a Bitmap rotated by its rotationDegrees; only YUV_420_888
   * and JPEG are handled, and an UnsupportedOperationException during conversion is rethrown as
   * ImageCaptureException.
   */
  public Object convertPostview(Object o) throws Exception {
    SafeImageReader jpegRgbImageReader = null;
    try {
      int errorCode = 0;
      try {
        PostviewImage postviewImage = (PostviewImage) o;
        int format = postviewImage.format;
        Object image = postviewImage.image;
        int rotationDegrees = postviewImage.rotationDegrees;

        switch (format) {
          case ImageFormat.YUV_420_888:
            ImageProxy imageProxy = (ImageProxy) image;
            // For 90 or 270 degrees the reader's two dimensions are swapped; 180 % 180 is 0, so a
            // half turn keeps them.
            boolean swapDimensions = rotationDegrees % 180 != 0;
            jpegRgbImageReader = new SafeImageReader(new x3_2(ImageReader.newInstance(
                    swapDimensions ? imageProxy.a() : imageProxy.b(),
                    swapDimensions ? imageProxy.b() : imageProxy.a(),
                    PixelFormat.RGBA_8888,
                    2)));

            // Four bytes per pixel match the RGBA_8888 reader format; the product is the same
            // whether or not the dimensions were swapped.
            ByteBuffer  byteBuffer = ByteBuffer.allocateDirect(imageProxy.b() * imageProxy.a() * 4);
            RgbImageProxy rgbImageProxy = ImageProcessingUtil.c(imageProxy, jpegRgbImageReader, byteBuffer, rotationDegrees);
            imageProxy.close();

            // A null result means no RGB image came out; the reader is still closed by the finally
            // block.
            if (rgbImageProxy == null) {
              throw new ImageCaptureException(errorCode, "Can't covert YUV to RGB", null);
            }
            Bitmap bitmap = androidx.camera.core.internal.utils.a_2.a(rgbImageProxy);
            rgbImageProxy.close();
            return bitmap;
          case ImageFormat.JPEG:
            ImageProxy imageProxy2 = (ImageProxy) image;
            Bitmap sourceBitmap = androidx.camera.core.internal.utils.a_2.a(imageProxy2);
            imageProxy2.close();
            Matrix matrix = new Matrix();
            matrix.postRotate(rotationDegrees);
            // The JPEG is decoded first, then rotated through a matrix with filtering on; at zero
            // degrees the matrix is the identity.
            return Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
          default:
            // This IllegalArgumentException is not caught by the handler below, so it escapes
            // unwrapped.
            throw new IllegalArgumentException("Invalid postview image format : " + postviewImage.format);
        }
      } catch (UnsupportedOperationException e) {
        StringBuilder message = new StringBuilder();
        PostviewImage postviewImage2 = (PostviewImage) o;
        message.append("Can't convert ");
        // 35 is the value of ImageFormat.YUV_420_888; any other format is named JPEG in the
        // message.
        message.append(postviewImage2.format == 35 ? "YUV" : "JPEG");
        message.append(" to bitmap");
        throw new ImageCaptureException(errorCode, message.toString(), e);
      }
    } finally {
      // The reader exists only on the YUV path and is closed whether conversion succeeded or
      // threw.
      if (jpegRgbImageReader != null) {
        jpegRgbImageReader.close();
      }
    }
  }

  @Override
  public Object create(androidx.camera.core.impl.e container) {
    // Builds a new DependentComponent from what container.e returns for ComponentDependency.
    return new DependentComponent(container.e(ComponentDependency.class));
  }

  @Override
  public Object createList() {
    // Returns a fresh empty list on each call, so callers never share an instance.
    return new ArrayList();
  }
}
