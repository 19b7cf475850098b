/*
 * Each test drives one piece of app code with input built in the test and checks exact values: an
 * object pool, a solver row's variable list, a parcel reader, Markdown block and delimiter
 * parsers, an event encoder, camera quirk flags, a stack-trace compressor and settings parser, a
 * shape outline helper, a tab indicator helper, a camera config merge and a custom drawn view. The
 * tests share no state and each builds its own objects. The private helpers at the end make stack
 * frames, length-prefixed parcel fields and solver variables registered by id. Robolectric
 * provides the Android classes the tests use, from Parcel to views and Outline.
 */
package com.braretix.fordcambodia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.view.ContextThemeWrapper;

import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.b1_2;
import androidx.camera.core.impl.s0_2;
import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.SolverVariable;

import com.braretix.fordcambodia.android.util.FrameBorderView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.tabs.TabLayout;

import org.commonmark.internal.inline.AsteriskDelimiterProcessor;
import org.commonmark.node.Block;
import org.commonmark.node.BulletList;
import org.commonmark.node.Paragraph;
import org.commonmark.parser.Parser;
import org.commonmark.parser.block.AbstractBlockParserFactory;
import org.commonmark.parser.block.BlockStart;
import org.commonmark.parser.block.MatchedBlockParser;
import org.commonmark.parser.block.ParserState;
import org.commonmark.renderer.html.HtmlRenderer;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.camera.compat.CaptureQuirkFlags;
import app.camera.compat.SettingsParser;
import app.encoding.EncoderContext;
import app.messaging.MessagingClientEventEncoder;
import app.parcel.ParcelCreator;
import app.parser.ListBlockParser;
import app.parser.DelimiterProcessorStack;
import app.parser.ListItemParser;
import app.parser.LeafBlockParser;
import app.proto.ProtoField;
import app.reporting.MessagingClientEventHolder;
import app.ui.outline.OutlineStrategy;
import app.ui.outline.ShapeOutlineHelper;
import app.camera.OptionsHelper;
import app.resolution.ResolutionSelector;
import camera.capture.TabIndicatorHelper;
import tabs.TabContentView;
import settings.AppSettings;
import app.solver.ArrayLinkedVariables;
import app.solver.Cache;
import com.google.android.gms.maps.model.FeatureLayerOptions;
import pool.SynchronizedObjectPool;

// The working copies of library pieces the screens do not call, each run once on made-up input.
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    @Test
    public void aPoolHandsBackWhatWasReleasedAndKeepsNoMoreThanItsSize() {
        // The pool holds one object. The first release fills it and returns true. The second
        // release finds it full and returns false, so "b" is not kept.
        SynchronizedObjectPool<StringBuilder> pool = new SynchronizedObjectPool<>(1);
        StringBuilder a = new StringBuilder("a");
        assertTrue(pool.release(a));
        assertFalse(pool.release(new StringBuilder("b")));
        // pop must hand back the very instance released, compared by identity, and that empties
        // the pool, so the next pop returns null.
        assertSame(a, pool.pop());
        assertNull(pool.pop());
    }

    @Test
    public void aSolverRowAddsAndRemovesVariables() {
        Cache cache = new Cache();
        ArrayRow row = new ArrayRow();
        // The variable list works on this row and this cache, and the helper below registers each
        // variable in the same cache.
        ArrayLinkedVariables vars = new ArrayLinkedVariables(row, cache);
        SolverVariable x = variable(cache, 1);
        SolverVariable y = variable(cache, 2);
        // Worked values: x is put at 2 and y at 3. Adding 0.5 to x, which is already there,
        // changes its entry to 2.5 instead of adding a third, so the size stays 2.
        vars.putVariable(x, 2f);
        vars.putVariable(y, 3f);
        vars.addVariable(x, 0.5f, true);
        assertEquals(2, vars.getSize());
        assertEquals(2.5f, vars.getVariableValue(x), 0f);
        // Removing y returns the value it held, 3, and leaves x as the only entry, at index 0.
        assertEquals(3f, vars.removeVariable(y, true), 0f);
        assertEquals(1, vars.getSize());
        assertSame(x, vars.getVariable(0));
    }

    @Test
    public void aParcelCreatorReadsTheFieldsItKnowsAndSkipsOthers() {
        // Written as Google's SafeParcelWriter writes: an object header, then id/size headers.
        Parcel parcel = Parcel.obtain();
        // After the header a size int is written as 0. Once every field is in, the code seeks back
        // to sizeAt and overwrites it with end - start, the byte length of the fields.
        parcel.writeInt(0xFFFF0000 | 20293);
        int sizeAt = parcel.dataPosition();
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        // The fields go in as ids 2, 9, 1, out of order, and id 9 has no property, so the test
        // covers both reading in any order and skipping an unknown field.
        string(parcel, 2, "dataset-7");
        string(parcel, 9, "unknown field");
        string(parcel, 1, "LOCALITY");
        int end = parcel.dataPosition();
        parcel.setDataPosition(sizeAt);
        parcel.writeInt(end - start);
        // Rewinding to 0 lets the creator read from the start; otherwise it would begin at end,
        // past all the data.
        parcel.setDataPosition(0);
        FeatureLayerOptions layer = (FeatureLayerOptions) new ParcelCreator(2).createFromParcel(parcel);
        assertEquals("LOCALITY", layer.featureType);
        assertEquals("dataset-7", layer.datasetId);
        // The creator must stop exactly at end, past the skipped field as well, so anything
        // written after the object would be read from the right place.
        assertEquals(end, parcel.dataPosition());
    }

    // Markdown: the app's list, item, heading and code parsers and its delimiter stack, joined to
    // commonmark with its own block types off, give what commonmark itself gives for the same text.
    @Test
    public void markdownThroughTheAppsParsersMatchesTheLibrary() {
        // The expected HTML needs "~oil~" as emphasis and "~~filter~~" as strong emphasis, as "*"
        // and "**" give them. The two processors differ only in minimum length: the asterisk
        // processor's own 1 against 2.
        DelimiterProcessorStack tilde = new DelimiterProcessorStack('~');
        tilde.addProcessor(new AsteriskDelimiterProcessor());
        tilde.addProcessor(new AsteriskDelimiterProcessor() {
            @Override
            public int getMinLength() {
                return 2;
            }
        });
        // An empty set of enabled block types turns off commonmark's own heading, code, list and
        // other block parsers, so every such block here must come from AppBlocks. Paragraphs still
        // form, as commonmark always has them.
        Parser app = Parser.builder().enabledBlockTypes(Collections.<Class<? extends Block>>emptySet())
                .customBlockParserFactory(new AppBlocks()).customDelimiterProcessor(tilde).build();
        // The text holds a heading, an indented code line, two blank lines, then a list whose
        // first item has two nested items and whose last item follows a blank line. Replacing '~'
        // with '*' gives the same document in standard syntax for the reference parse.
        String text = "# Tips\n\n    check()\n\n\n- ~oil~\n  - ~~filter~~\n  - drain\n\n- tyres\n";
        String html = HtmlRenderer.builder().build().render(app.parse(text));
        // Comparing with commonmark's own output checks every block in the document, not only the
        // list.
        assertEquals(HtmlRenderer.builder().build().render(Parser.builder().build().parse(text.replace('~', '*'))), html);
        // In this fragment the outer item's text sits in a paragraph, because the blank line
        // before "- tyres" makes the outer list loose. The nested item has no paragraph, because
        // its list stays tight.
        assertTrue(html, html.contains("<p><em>oil</em></p>\n<ul>\n<li><strong>filter</strong></li>"));
    }

    // Starts the app's parsers as commonmark's factories start its own: "# " a heading, four
    // columns a code block (not inside a paragraph), "- " an item, in a new list unless one is open.
    private static final class AppBlocks extends AbstractBlockParserFactory {
        @Override
        public BlockStart tryStart(ParserState state, MatchedBlockParser matched) {
            // commonmark calls tryStart where a new block could begin. "at" is the index of the
            // line's first non-space character.
            String line = state.getLine().toString();
            int at = state.getNextNonSpaceIndex();
            // An indent of four or more cannot start code inside a paragraph, since such a line
            // continues the paragraph's text. Anywhere else the code content begins four columns
            // in, so "    check()" yields "check()".
            if (state.getIndent() >= 4) {
                return state.getActiveBlockParser().getBlock() instanceof Paragraph ? BlockStart.none()
                        : BlockStart.of(new LeafBlockParser()).atColumn(state.getColumn() + 4);
            } else if (line.startsWith("# ", at)) {
                // The heading is level 1 and its text is the rest of the line after "# ".
                // atIndex(line.length()) consumes the whole line, so none of it is parsed again.
                return BlockStart.of(new LeafBlockParser(1, line.substring(at + 2))).atIndex(line.length());
            } else if (!line.startsWith("- ", at)) {
                return BlockStart.none();
            }
            // The item is given the marker's indent plus the two columns of "- ", so a marker at
            // indent 0 gives 2.
            ListItemParser item = new ListItemParser(state.getIndent() + 2);
            // When the innermost matched parser is already a list, only a new item is started.
            // That is why "- tyres", after the blank line, joins the outer list instead of
            // starting another.
            if (matched.getMatchedBlockParser() instanceof ListBlockParser) {
                return BlockStart.of(item).atIndex(at + 2);
            }
            BulletList list = new BulletList();
            list.setTight(true);
            // Otherwise a new bullet list and its first item start together, and the list begins
            // tight.
            return BlockStart.of(new ListBlockParser(list), item).atIndex(at + 2);
        }
    }

    @Test
    public void theMessagingEncoderWritesTheEventAsFieldOne() throws Exception {
        EncoderContext context = new EncoderContext();
        // The encoder must put exactly one entry into the context: the holder's event under the
        // name "messagingClientEvent".
        MessagingClientEventEncoder.INSTANCE.encode(new MessagingClientEventHolder("event-1"), context);
        assertEquals(Collections.singletonMap("messagingClientEvent", "event-1"), context.fields);
        // The ProtoField annotation on the event descriptor gives the field number, which must be
        // 1.
        assertEquals(1, ((ProtoField) MessagingClientEventEncoder.eventDescriptor.properties.get(ProtoField.class)).tag());
    }

    // Camera compat: the preview-intent workaround is on when one of those quirks asks for it.
    @Test
    public void capturePreviewQuirksSetTheFlashWorkaround() {
        // Two quirks are made from lambdas, one answering false and one true. The flag is expected
        // on even though the first quirk in the list says no.
        CaptureIntentPreviewQuirk no = () -> false;
        CaptureIntentPreviewQuirk yes = () -> true;
        // The video-snapshot quirk is in the same list, and crashOnAutoFlash is expected to be set
        // with it present.
        CaptureQuirkFlags flags = new CaptureQuirkFlags(new Quirks(Arrays.asList(no, yes, new ImageCaptureFailedForVideoSnapshotQuirk())), 2);
        assertTrue(flags.needsFlashWorkaround);
        assertTrue(flags.crashOnAutoFlash);
        // With only the quirk that answers false, the workaround stays off.
        assertFalse(new CaptureQuirkFlags(new Quirks(Arrays.asList(no)), 2).needsFlashWorkaround);
    }

    // A cycle repeated twelve times keeps ten copies; the frames around it stay.
    @Test
    public void aStackTraceKeepsTenRepeatsOfACycle() {
        // Worked count: one "main" frame, twelve repeats of the two-frame cycle a, b (24 frames),
        // then "start", 26 frames in all.
        List<StackTraceElement> frames = new ArrayList<>();
        frames.add(frame("main"));
        for (int i = 0; i < 12; i++) {
            frames.add(frame("a"));
            frames.add(frame("b"));
        }
        frames.add(frame("start"));
        List<StackTraceElement> kept = Arrays.asList(new SettingsParser().compressStackTrace(frames.toArray(new StackTraceElement[0])));
        // The first 21 frames, "main" plus ten cycles, must come through unchanged. The two
        // further cycles (4 frames) are dropped and "start" follows, so 22 frames are kept.
        assertEquals(frames.subList(0, 21), kept.subList(0, 21));
        assertEquals(Arrays.asList(frame("start")), kept.subList(21, kept.size()));
    }

    @Test
    public void settingsTakeTheirDefaultsWhereKeysAreMissing() throws Exception {
        // "before" is read ahead of parsing, so an expiry taken from the clock during parsing plus
        // one hour (3600000 ms) is at least this much.
        long before = System.currentTimeMillis();
        // The JSON has only features.collect_anrs, so every other value asserted below must be the
        // parser's default.
        AppSettings settings = new SettingsParser().parseSettings(null, new JSONObject("{\"features\":{\"collect_anrs\":true}}"));
        assertTrue(settings.expiresAtMillis >= before + 3600000L);
        assertEquals(8, settings.sessionData.maxCustomExceptionEvents);
        assertEquals(10.0, settings.onDemandUploadRatePerMinute, 0);
        assertEquals(1.2, settings.onDemandBackoffBase, 0);
        assertEquals(60, settings.onDemandBackoffStepDurationSeconds);
        // The three surface flags default differently: preview and capture are on, and shared is
        // off.
        assertTrue(settings.featureFlags.mClosePreviewSurface && settings.featureFlags.mCloseCaptureSurface);
        assertFalse(settings.featureFlags.mCloseSharedSurface);
    }

    // Only the right corners rounded: the outline moves out on the left by their size and the view
    // clips to it.
    @Test
    public void aShapeRoundedOnTheRightGetsAWidenedRoundOutline() {
        NavigationView view = new NavigationView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        ShapeOutlineHelper helper = new ShapeOutlineHelper(view);
        OutlineStrategy.Shape shape = new OutlineStrategy.Shape();
        // leftEdge and bottomEdge return 0 and topEdge and rightEdge return 8 for any bounds. That
        // 8 turns up below as both the left shift and the radius.
        shape.leftEdge = shape.bottomEdge = bounds -> 0f;
        shape.topEdge = shape.rightEdge = bounds -> 8f;
        shape.topLeftCorner = shape.topRightCorner = new RoundedCornerTreatment();
        shape.bottomLeftCorner = shape.bottomRightCorner = new RoundedCornerTreatment();
        helper.shapeModel = shape;
        // Worked numbers for these 100 by 50 bounds: the rounded rectangle is widened on the left
        // from 0 to -8, so its left rounding falls outside the view's 0..100 while the right
        // corners keep radius 8.
        helper.bounds = new RectF(0, 0, 100, 50);
        helper.clipRequired = true;
        helper.applyOutline(view);
        Outline outline = new Outline();
        // This asks the provider the helper installed, as the renderer would. Outline.getRect
        // returns true only when the outline was set as a rect or rounded rect.
        view.getOutlineProvider().getOutline(view, outline);
        Rect rect = new Rect();
        assertTrue(outline.getRect(rect));
        assertEquals(new Rect(-8, 0, 100, 50), rect);
        assertEquals(8f, outline.getRadius(), 0f);
        assertTrue(view.getClipToOutline());
    }

    // Before the view has set its bounds there is nothing to clip to.
    @Test
    public void aShapeOutlineBeforeItsBoundsAreSetClipsNothing() {
        NavigationView view = new NavigationView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Neither a shape nor bounds is set here, and clipping must stay off.
        new ShapeOutlineHelper(view).applyOutline(view);
        assertFalse(view.getClipToOutline());
    }

    // A tab indicator sized to its content: 200x48 content centred in a tab at x 100..300.
    @Test
    public void aContentWideTabIndicatorSpansTheContentHeight() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        TabLayout tabs = new TabLayout(context);
        tabs.setTabIndicatorFullWidth(false);
        TabContentView tab = new TabContentView(context);
        // The content is laid out at 100..300 by 0..48, and the indicator bounds must be exactly
        // those coordinates as floats.
        tab.layout(100, 0, 300, 48);
        assertEquals(new RectF(100, 0, 300, 48), TabIndicatorHelper.getTabBounds(tabs, tab));
    }

    // With no base config, the extended config's resolution selector is taken as it is.
    @Test
    public void aResolutionSelectorMergesOntoNoBaseConfig() {
        b1_2 extended = b1_2.b();
        ResolutionSelector selector = new ResolutionSelector(null, null, 1);
        extended.o(s0_2.t, Config.OptionPriority.OPTIONAL, selector);
        // The null second argument is the base config. assertSame requires the merged config to
        // hold the selector object itself, not an equal copy.
        assertSame(selector, OptionsHelper.mergeConfigs(extended, null).x(s0_2.t));
    }

    // A 10px white stroke on the rect inset 100px from each edge; the rest stays clear.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFrameBorderIsDrawnInsetFromTheEdges() {
        // NATIVE graphics mode makes Robolectric really draw into the bitmap, and the pixel reads
        // below depend on that.
        FrameBorderView view = new FrameBorderView(RuntimeEnvironment.getApplication(), null);
        // For this 400 by 300 view the border rectangle is 100..300 by 100..200. The 10 px stroke
        // is centred on its edges, so it covers 5 px on each side.
        view.layout(0, 0, 400, 300);
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The checked pixels lie inside the stroke: x 100 on the left edge, y 96 in the top band
        // 95..105, and (303, 203) in the bottom-right corner where the bands 295..305 and 195..205
        // meet.
        assertEquals(Color.WHITE, bitmap.getPixel(100, 150));
        assertEquals(Color.WHITE, bitmap.getPixel(200, 96));
        assertEquals(Color.WHITE, bitmap.getPixel(303, 203));
        // 0 is fully transparent, so the centre (200, 150) and the outer margin (50, 50) must get
        // no paint.
        assertEquals(0, bitmap.getPixel(200, 150));
        assertEquals(0, bitmap.getPixel(50, 50));
    }

    private static StackTraceElement frame(String method) {
        // Frames differ only by method name, so frames built with the same name are equal, and the
        // sublist comparisons rely on that.
        return new StackTraceElement("Car", method, "Car.java", 1);
    }

    private static void string(Parcel parcel, int id, String value) {
        // The field uses the same layout as the object header: a 0 size int goes in first and is
        // overwritten with the string's byte length once the string is written.
        parcel.writeInt(0xFFFF0000 | id);
        int sizeAt = parcel.dataPosition();
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        parcel.writeString(value);
        int end = parcel.dataPosition();
        parcel.setDataPosition(sizeAt);
        parcel.writeInt(end - start);
        // Seeking back to end after the patch is needed; without it the next field would overwrite
        // this string right after its size int.
        parcel.setDataPosition(end);
    }

    private static SolverVariable variable(Cache cache, int id) {
        SolverVariable v = new SolverVariable(SolverVariable.Type.UNRESTRICTED, null);
        // The id set here is also the variable's slot in mIndexedVariables of the cache the list
        // under test was built with.
        v.id = id;
        cache.mIndexedVariables[id] = v;
        return v;
    }
}
