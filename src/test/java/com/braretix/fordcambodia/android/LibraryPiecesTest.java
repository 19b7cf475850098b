package com.braretix.fordcambodia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.SolverVariable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.parcel.ParcelCreator;
import app.solver.ArrayLinkedVariables;
import app.solver.Cache;
import com.google.android.gms.maps.model.FeatureLayerOptions;
import pool.SynchronizedObjectPool;

// The working copies of library pieces the screens do not call, each run once on made-up input.
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    @Test
    public void aPoolHandsBackWhatWasReleasedAndKeepsNoMoreThanItsSize() {
        SynchronizedObjectPool<StringBuilder> pool = new SynchronizedObjectPool<>(1);
        StringBuilder a = new StringBuilder("a");
        assertTrue(pool.release(a));
        assertFalse(pool.release(new StringBuilder("b")));
        assertSame(a, pool.pop());
        assertNull(pool.pop());
    }

    @Test
    public void aSolverRowAddsAndRemovesVariables() {
        Cache cache = new Cache();
        ArrayRow row = new ArrayRow();
        ArrayLinkedVariables vars = new ArrayLinkedVariables(row, cache);
        SolverVariable x = variable(cache, 1);
        SolverVariable y = variable(cache, 2);
        vars.putVariable(x, 2f);
        vars.putVariable(y, 3f);
        vars.addVariable(x, 0.5f, true);
        assertEquals(2, vars.getSize());
        assertEquals(2.5f, vars.getVariableValue(x), 0f);
        assertEquals(3f, vars.removeVariable(y, true), 0f);
        assertEquals(1, vars.getSize());
        assertSame(x, vars.getVariable(0));
    }

    @Test
    public void aParcelCreatorReadsTheFieldsItKnowsAndSkipsOthers() {
        // Written as Google's SafeParcelWriter writes: an object header, then id/size headers.
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(0xFFFF0000 | 20293);
        int sizeAt = parcel.dataPosition();
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        string(parcel, 2, "dataset-7");
        string(parcel, 9, "unknown field");
        string(parcel, 1, "LOCALITY");
        int end = parcel.dataPosition();
        parcel.setDataPosition(sizeAt);
        parcel.writeInt(end - start);
        parcel.setDataPosition(0);
        FeatureLayerOptions layer = (FeatureLayerOptions) new ParcelCreator(2).createFromParcel(parcel);
        assertEquals("LOCALITY", layer.featureType);
        assertEquals("dataset-7", layer.datasetId);
        assertEquals(end, parcel.dataPosition());
    }

    private static void string(Parcel parcel, int id, String value) {
        parcel.writeInt(0xFFFF0000 | id);
        int sizeAt = parcel.dataPosition();
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        parcel.writeString(value);
        int end = parcel.dataPosition();
        parcel.setDataPosition(sizeAt);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private static SolverVariable variable(Cache cache, int id) {
        SolverVariable v = new SolverVariable(SolverVariable.Type.UNRESTRICTED, null);
        v.id = id;
        cache.mIndexedVariables[id] = v;
        return v;
    }
}
