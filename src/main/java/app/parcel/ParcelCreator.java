/*
 * Rebuilds map-model objects (Cap, CircleOptions, MarkerOptions and others), connection and
 * telemetry values, and DataHolder instances from a Parcel, with one Parcelable.Creator shared by
 * many types and selected by an integer kind. createFromParcel and newArray both switch on that
 * same kind, so the object a creator builds has the same type as the array it allocates, and any
 * kind outside 0 to 28 falls to ConnectionTelemetryConfiguration in both. Almost every branch
 * follows one pattern. It gets an end value from v_2.w, reads int headers while the data position
 * is below that value, and routes each header by its low 16 bits to a v_2 reader. It then calls
 * v_2.j with the end value and builds the object from the locals it collected.
 */
package app.parcel;

import android.accounts.Account;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.view.View;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.zax;
import com.google.android.gms.common.internal.zzal;
import com.google.android.gms.common.internal.zzk;
import com.google.android.gms.internal.mlkit_vision_document_scanner.v_2;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.FeatureLayerOptions;
import com.google.android.gms.maps.model.FeatureStyle;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.StampStyle;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLink;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StyleSpan;

import java.util.ArrayList;

// Shared Parcelable creator; kind selects which type is read from the parcel.
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray. It is final and set once in the
     * constructor, so a given instance only ever produces one type. Values 0 to 28 each have their
     * own case. Every other value, negative ones included, builds
     * ConnectionTelemetryConfiguration.
     */
    public final int kind;

    /**
     * Does no range check on kind, so a number outside 0 to 28 is not rejected here and simply
     * maps to the default branch of both switches.
     */
    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads one object of this creator's type, starting at the parcel's current position. Each
     * case returns directly, so control never falls from one kind's block into the next. A field
     * id that never appears leaves its local at its initial value. That value is 0, false or null,
     * except for the few non-zero starting values noted in the marker and method-invocation
     * branches.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // Cap reads ids 2, 3 and 4. The id is the header cast to char, and that cast keeps
                // only the low 16 bits of the int. For example, a header of 0x00140003 yields id 3
                // and takes the binder path.
                int capEnd = v_2.w(parcel);
                int capInt2 = 0;
                mapimage.ImageDescriptor capDescriptor = null;
                IBinder capBinder = null;
                Float capFloat4 = null;
                // The loop stops once the position reaches or passes the value returned by v_2.w.
                // An empty body, where the position already starts there, runs no iterations and
                // keeps all defaults.
                while (parcel.dataPosition() < capEnd) {
                    // One header is read per iteration, and the full int, not just its low 16
                    // bits, is passed to whichever v_2 reader handles the id.
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                // Any id other than 2, 3 or 4, including id 1, is passed to v_2.v
                                // with the full header, and no local changes.
                                v_2.v(parcel, header);
                            } else {
                                capFloat4 = v_2.o(parcel, header);
                            }
                        } else {
                            capBinder = v_2.p(parcel, header);
                        }
                    } else {
                        capInt2 = v_2.q(parcel, header);
                    }
                }
                // Called once after the loop with the same end value, whether or not any field was
                // read.
                v_2.j(parcel, capEnd);
                // Only a non-null binder is wrapped and turned into an ImageDescriptor with second
                // argument 1. Without id 3, Cap receives a null descriptor. The int and the boxed
                // Float pass through unchanged, so the Float stays null when id 4 never appears.
                if (capBinder != null) {
                    wrapper.WrappedObject capWrapped = wrapper.ObjectWrapping.fromBinder(capBinder);
                    capDescriptor = new mapimage.ImageDescriptor(capWrapped, 1);
                }
                return new Cap(capInt2, capDescriptor, capFloat4);
            case 1:
                // Circle options use ids 2 to 10. Id 2 is a nested LatLng, 3 a double from v_2.m,
                // and 4 and 7 floats from v_2.n. Ids 5 and 6 are ints from v_2.q, 8 and 9 booleans
                // from v_2.k, and 10 a list.
                int circleEnd = v_2.w(parcel);
                LatLng circleCenter = null;
                ArrayList circlePatterns = null;
                double circleDouble3 = 0.0d;
                float circleFloat4 = 0.0f;
                float circleFloat7 = 0.0f;
                int circleInt5 = 0;
                int circleInt6 = 0;
                boolean circleFlag8 = false;
                boolean circleFlag9 = false;
                while (parcel.dataPosition() < circleEnd) {
                    int header = parcel.readInt();
                    // This switch routes ids the same way as the nested if chains in the shorter
                    // branches. Unmatched ids go to the default and are handed to v_2.v.
                    switch ((char) header) {
                        case 2:
                            circleCenter = (LatLng) v_2.e(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            circleDouble3 = v_2.m(parcel, header);
                            break;
                        case 4:
                            circleFloat4 = v_2.n(parcel, header);
                            break;
                        case 5:
                            circleInt5 = v_2.q(parcel, header);
                            break;
                        case 6:
                            circleInt6 = v_2.q(parcel, header);
                            break;
                        case 7:
                            circleFloat7 = v_2.n(parcel, header);
                            break;
                        case 8:
                            circleFlag8 = v_2.k(parcel, header);
                            break;
                        case 9:
                            circleFlag9 = v_2.k(parcel, header);
                            break;
                        case 10:
                            // Stays null when id 10 is absent, so the options end up with a null
                            // pattern list rather than an empty one.
                            circlePatterns = v_2.i(parcel, header, PatternItem.CREATOR);
                            break;
                        default:
                            v_2.v(parcel, header);
                            break;
                    }
                }
                v_2.j(parcel, circleEnd);
                // The object comes from the no-argument constructor, and then every listed field
                // is overwritten from the locals. A value absent from the parcel therefore ends up
                // as 0, false or null, not as whatever the constructor had set.
                CircleOptions circleOptions = new CircleOptions();
                circleOptions.X = circleCenter;
                circleOptions.Y = circleDouble3;
                circleOptions.Z = circleFloat4;
                circleOptions.b0 = circleInt5;
                circleOptions.c0 = circleInt6;
                circleOptions.d0 = circleFloat7;
                circleOptions.e0 = circleFlag8;
                circleOptions.f0 = circleFlag9;
                circleOptions.g0 = circlePatterns;
                return circleOptions;
            case 2:
                // Both strings come from v_2.f. Id 1 becomes the first constructor argument and id
                // 2 the second, and either is null when its id never appears.
                int layerEnd = v_2.w(parcel);
                String layerString1 = null;
                String layerString2 = null;
                while (parcel.dataPosition() < layerEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            v_2.v(parcel, header);
                        } else {
                            layerString2 = v_2.f(parcel, header);
                        }
                    } else {
                        layerString1 = v_2.f(parcel, header);
                    }
                }
                v_2.j(parcel, layerEnd);
                return new FeatureLayerOptions(layerString1, layerString2);
            case 3:
                // Boxed Integer and Float locals are used so that an absent id reaches the
                // constructor as null, which stays distinct from a real 0. Ids 1 and 2 come from
                // v_2.r and ids 3 and 4 from v_2.o.
                int styleEnd = v_2.w(parcel);
                Integer styleInt1 = null;
                Integer styleInt2 = null;
                Float styleFloat3 = null;
                Float styleFloat4 = null;
                while (parcel.dataPosition() < styleEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    v_2.v(parcel, header);
                                } else {
                                    styleFloat4 = v_2.o(parcel, header);
                                }
                            } else {
                                styleFloat3 = v_2.o(parcel, header);
                            }
                        } else {
                            styleInt2 = v_2.r(parcel, header);
                        }
                    } else {
                        styleInt1 = v_2.r(parcel, header);
                    }
                }
                v_2.j(parcel, styleEnd);
                return new FeatureStyle(styleInt1, styleInt2, styleFloat3, styleFloat4);
            case 4:
                // Ground overlays read ids 2 to 13. Id 2 is a binder, and 3 and 6 are nested
                // objects read through v_2.e with the LatLng and LatLngBounds creators. Ids 9 and
                // 13 are booleans, and every other id in that range is a float.
                int overlayEnd = v_2.w(parcel);
                IBinder overlayBinder = null;
                LatLng overlayPosition = null;
                LatLngBounds overlayBounds = null;
                float overlayFloat4 = 0.0f;
                float overlayFloat5 = 0.0f;
                float overlayFloat7 = 0.0f;
                float overlayFloat8 = 0.0f;
                boolean overlayFlag9 = false;
                float overlayFloat10 = 0.0f;
                float overlayFloat11 = 0.0f;
                float overlayFloat12 = 0.0f;
                boolean overlayFlag13 = false;
                while (parcel.dataPosition() < overlayEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            overlayBinder = v_2.p(parcel, header);
                            break;
                        case 3:
                            overlayPosition = (LatLng) v_2.e(parcel, header, LatLng.CREATOR);
                            break;
                        case 4:
                            overlayFloat4 = v_2.n(parcel, header);
                            break;
                        case 5:
                            overlayFloat5 = v_2.n(parcel, header);
                            break;
                        case 6:
                            overlayBounds = (LatLngBounds) v_2.e(parcel, header, LatLngBounds.CREATOR);
                            break;
                        case 7:
                            overlayFloat7 = v_2.n(parcel, header);
                            break;
                        case 8:
                            overlayFloat8 = v_2.n(parcel, header);
                            break;
                        case 9:
                            overlayFlag9 = v_2.k(parcel, header);
                            break;
                        case 10:
                            overlayFloat10 = v_2.n(parcel, header);
                            break;
                        case 11:
                            overlayFloat11 = v_2.n(parcel, header);
                            break;
                        case 12:
                            overlayFloat12 = v_2.n(parcel, header);
                            break;
                        case 13:
                            overlayFlag13 = v_2.k(parcel, header);
                            break;
                        default:
                            v_2.v(parcel, header);
                            break;
                    }
                }
                v_2.j(parcel, overlayEnd);
                GroundOverlayOptions groundOverlayOptions = new GroundOverlayOptions();
                groundOverlayOptions.f0 = true;
                groundOverlayOptions.g0 = 0.0f;
                groundOverlayOptions.h0 = 0.5f;
                groundOverlayOptions.i0 = 0.5f;
                groundOverlayOptions.j0 = false;
                // The binder from id 2 is wrapped and given to ImageDescriptor with second
                // argument 1 on every path. Whether id 2 was present is not checked here.
                wrapper.WrappedObject overlayWrapped = wrapper.ObjectWrapping.fromBinder(overlayBinder);
                groundOverlayOptions.X = new mapimage.ImageDescriptor(overlayWrapped, 1);
                groundOverlayOptions.Y = overlayPosition;
                groundOverlayOptions.Z = overlayFloat4;
                groundOverlayOptions.b0 = overlayFloat5;
                groundOverlayOptions.c0 = overlayBounds;
                groundOverlayOptions.d0 = overlayFloat7;
                groundOverlayOptions.e0 = overlayFloat8;
                groundOverlayOptions.f0 = overlayFlag9;
                groundOverlayOptions.g0 = overlayFloat10;
                groundOverlayOptions.h0 = overlayFloat11;
                groundOverlayOptions.i0 = overlayFloat12;
                groundOverlayOptions.j0 = overlayFlag13;
                return groundOverlayOptions;
            case 5:
                // Id 2 becomes the first LatLng argument and id 3 the second. Both are nested
                // parcelables read through LatLng.CREATOR, and either is null if its id is absent.
                int boundsEnd = v_2.w(parcel);
                LatLng boundsFirst = null;
                LatLng boundsSecond = null;
                while (parcel.dataPosition() < boundsEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            v_2.v(parcel, header);
                        } else {
                            boundsSecond = (LatLng) v_2.e(parcel, header, LatLng.CREATOR);
                        }
                    } else {
                        boundsFirst = (LatLng) v_2.e(parcel, header, LatLng.CREATOR);
                    }
                }
                v_2.j(parcel, boundsEnd);
                return new LatLngBounds(boundsFirst, boundsSecond);
            case 6:
                // The locals are declared with id 3 first, but the constructor gets id 2 then id
                // 3. For example, id 2 = 51.5 and id 3 = -0.12 build LatLng(51.5, -0.12), and a
                // missing id gives 0.0.
                int latLngEnd = v_2.w(parcel);
                double latLngDouble3 = 0.0d;
                double latLngDouble2 = 0.0d;
                while (parcel.dataPosition() < latLngEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            v_2.v(parcel, header);
                        } else {
                            latLngDouble3 = v_2.m(parcel, header);
                        }
                    } else {
                        latLngDouble2 = v_2.m(parcel, header);
                    }
                }
                v_2.j(parcel, latLngEnd);
                return new LatLng(latLngDouble2, latLngDouble3);
            case 7:
                // Only id 2 is read, and the style string is null if the parcel has no id 2.
                int mapStyleEnd = v_2.w(parcel);
                String mapStyleString = null;
                while (parcel.dataPosition() < mapStyleEnd) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        v_2.v(parcel, header);
                    } else {
                        mapStyleString = v_2.f(parcel, header);
                    }
                }
                v_2.j(parcel, mapStyleEnd);
                return new MapStyleOptions(mapStyleString);
            case 8:
                // Markers read ids 2 to 21, except 16. Ids 12 and 14 start at 0.5 and 1.0 rather
                // than 0, so a parcel without them still yields 0.5 and 1.0 for those fields.
                // Every other local starts at 0, false or null.
                int markerEnd = v_2.w(parcel);
                LatLng markerPosition = null;
                String markerString3 = null;
                String markerString4 = null;
                IBinder markerBinder5 = null;
                float markerFloat6 = 0.0f;
                float markerFloat7 = 0.0f;
                boolean markerFlag8 = false;
                boolean markerFlag9 = false;
                IBinder markerBinder18 = null;
                boolean markerFlag10 = false;
                float markerFloat11 = 0.0f;
                float markerFloat12 = 0.5f;
                float markerFloat13 = 0.0f;
                float markerFloat14 = 1.0f;
                float markerFloat15 = 0.0f;
                int markerInt17 = 0;
                int markerInt19 = 0;
                String markerString20 = null;
                float markerFloat21 = 0.0f;
                while (parcel.dataPosition() < markerEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            markerPosition = (LatLng) v_2.e(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            markerString3 = v_2.f(parcel, header);
                            break;
                        case 4:
                            markerString4 = v_2.f(parcel, header);
                            break;
                        case 5:
                            markerBinder5 = v_2.p(parcel, header);
                            break;
                        case 6:
                            markerFloat6 = v_2.n(parcel, header);
                            break;
                        case 7:
                            markerFloat7 = v_2.n(parcel, header);
                            break;
                        case 8:
                            markerFlag8 = v_2.k(parcel, header);
                            break;
                        case 9:
                            markerFlag9 = v_2.k(parcel, header);
                            break;
                        case 10:
                            markerFlag10 = v_2.k(parcel, header);
                            break;
                        case 11:
                            markerFloat11 = v_2.n(parcel, header);
                            break;
                        case 12:
                            markerFloat12 = v_2.n(parcel, header);
                            break;
                        case 13:
                            markerFloat13 = v_2.n(parcel, header);
                            break;
                        case 14:
                            markerFloat14 = v_2.n(parcel, header);
                            break;
                        case 15:
                            markerFloat15 = v_2.n(parcel, header);
                            break;
                        // Id 16 shares the default branch, so it is handed to v_2.v like any
                        // unknown id and no local receives it.
                        case 16:
                        default:
                            v_2.v(parcel, header);
                            break;
                        case 17:
                            markerInt17 = v_2.q(parcel, header);
                            break;
                        case 18:
                            markerBinder18 = v_2.p(parcel, header);
                            break;
                        case 19:
                            markerInt19 = v_2.q(parcel, header);
                            break;
                        case 20:
                            markerString20 = v_2.f(parcel, header);
                            break;
                        case 21:
                            markerFloat21 = v_2.n(parcel, header);
                            break;
                    }
                }
                v_2.j(parcel, markerEnd);
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.c0 = 0.5f;
                markerOptions.d0 = 1.0f;
                markerOptions.f0 = true;
                markerOptions.g0 = false;
                markerOptions.h0 = 0.0f;
                markerOptions.i0 = 0.5f;
                markerOptions.j0 = 0.0f;
                markerOptions.k0 = 1.0f;
                markerOptions.m0 = 0;
                markerOptions.X = markerPosition;
                markerOptions.Y = markerString3;
                markerOptions.Z = markerString4;
                // A null binder from id 5 leaves the descriptor null. Otherwise the binder is
                // wrapped and given to ImageDescriptor with second argument 1, as in the Cap
                // branch.
                if (markerBinder5 == null) {
                    markerOptions.b0 = null;
                } else {
                    wrapper.WrappedObject markerWrapped5 = wrapper.ObjectWrapping.fromBinder(markerBinder5);
                    markerOptions.b0 = new mapimage.ImageDescriptor(markerWrapped5, 1);
                }
                markerOptions.c0 = markerFloat6;
                markerOptions.d0 = markerFloat7;
                markerOptions.e0 = markerFlag8;
                markerOptions.f0 = markerFlag9;
                markerOptions.g0 = markerFlag10;
                markerOptions.h0 = markerFloat11;
                markerOptions.i0 = markerFloat12;
                markerOptions.j0 = markerFloat13;
                markerOptions.k0 = markerFloat14;
                markerOptions.l0 = markerFloat15;
                markerOptions.o0 = markerInt19;
                markerOptions.m0 = markerInt17;
                // The id 18 binder is wrapped on every path. The wrapper is unwrapped and cast to
                // View only when it is non-null, and a null wrapper leaves the field null.
                wrapper.WrappedObject markerWrapped18 = wrapper.ObjectWrapping.fromBinder(markerBinder18);
                markerOptions.n0 = markerWrapped18 == null ? null : (View) wrapper.ObjectWrapping.unwrap(markerWrapped18);
                markerOptions.p0 = markerString20;
                markerOptions.q0 = markerFloat21;
                return markerOptions;
            case 9:
                // Id 2 is an int and id 3 a boxed Float, so a pattern item without id 3 passes
                // null rather than 0 to its constructor.
                int patternEnd = v_2.w(parcel);
                int patternInt2 = 0;
                Float patternFloat3 = null;
                while (parcel.dataPosition() < patternEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            v_2.v(parcel, header);
                        } else {
                            patternFloat3 = v_2.o(parcel, header);
                        }
                    } else {
                        patternInt2 = v_2.q(parcel, header);
                    }
                }
                v_2.j(parcel, patternEnd);
                return new PatternItem(patternInt2, patternFloat3);
            case 10:
                // Ids 2, 3 and 4 map in order to the constructor's nested LatLng, first string and
                // second string.
                int poiEnd = v_2.w(parcel);
                LatLng poiPosition = null;
                String poiString3 = null;
                String poiString4 = null;
                while (parcel.dataPosition() < poiEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                v_2.v(parcel, header);
                            } else {
                                poiString4 = v_2.f(parcel, header);
                            }
                        } else {
                            poiString3 = v_2.f(parcel, header);
                        }
                    } else {
                        poiPosition = (LatLng) v_2.e(parcel, header, LatLng.CREATOR);
                    }
                }
                v_2.j(parcel, poiEnd);
                return new PointOfInterest(poiPosition, poiString3, poiString4);
            case 11:
                // Polylines read ids 2 to 13. Ids 2, 12 and 13 are lists built with the LatLng,
                // PatternItem and StyleSpan creators, and 9 and 10 are Cap objects read through
                // Cap.CREATOR. Ids 3 and 5 are floats, 4 and 11 ints, and 6 to 8 booleans.
                int polylineEnd = v_2.w(parcel);
                ArrayList polylinePoints = null;
                float polylineFloat3 = 0.0f;
                int polylineInt4 = 0;
                float polylineFloat5 = 0.0f;
                ArrayList polylinePatterns = null;
                ArrayList polylineSpans = null;
                Cap polylineCap9 = null;
                Cap polylineCap10 = null;
                boolean polylineFlag6 = false;
                boolean polylineFlag7 = false;
                boolean polylineFlag8 = false;
                int polylineInt11 = 0;
                while (parcel.dataPosition() < polylineEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            polylinePoints = v_2.i(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            polylineFloat3 = v_2.n(parcel, header);
                            break;
                        case 4:
                            polylineInt4 = v_2.q(parcel, header);
                            break;
                        case 5:
                            polylineFloat5 = v_2.n(parcel, header);
                            break;
                        case 6:
                            polylineFlag6 = v_2.k(parcel, header);
                            break;
                        case 7:
                            polylineFlag7 = v_2.k(parcel, header);
                            break;
                        case 8:
                            polylineFlag8 = v_2.k(parcel, header);
                            break;
                        case 9:
                            polylineCap9 = (Cap) v_2.e(parcel, header, Cap.CREATOR);
                            break;
                        case 10:
                            polylineCap10 = (Cap) v_2.e(parcel, header, Cap.CREATOR);
                            break;
                        case 11:
                            polylineInt11 = v_2.q(parcel, header);
                            break;
                        case 12:
                            polylinePatterns = v_2.i(parcel, header, PatternItem.CREATOR);
                            break;
                        case 13:
                            polylineSpans = v_2.i(parcel, header, StyleSpan.CREATOR);
                            break;
                        default:
                            v_2.v(parcel, header);
                            break;
                    }
                }
                v_2.j(parcel, polylineEnd);
                // Arguments follow ids 2 through 13 in order. Absent lists arrive as null, not
                // empty, and absent caps as null.
                return new PolylineOptions(polylinePoints, polylineFloat3, polylineInt4, polylineFloat5, polylineFlag6, polylineFlag7, polylineFlag8, polylineCap9, polylineCap10, polylineInt11, polylinePatterns, polylineSpans);
            case 12:
                // Only id 2 is read. It is a binder handed straight to StampStyle, with none of
                // the wrapping that the Cap and marker binders go through.
                int stampEnd = v_2.w(parcel);
                IBinder stampBinder = null;
                while (parcel.dataPosition() < stampEnd) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        v_2.v(parcel, header);
                    } else {
                        stampBinder = v_2.p(parcel, header);
                    }
                }
                v_2.j(parcel, stampEnd);
                return new StampStyle(stampBinder);
            case 13:
                // The three floats are passed in id order 2, 3, 4, though the locals are declared
                // in reverse. For example, ids 2 = 15, 3 = 30 and 4 = 90 build a camera with
                // arguments (15, 30, 90).
                int cameraEnd = v_2.w(parcel);
                float cameraFloat4 = 0.0f;
                float cameraFloat3 = 0.0f;
                float cameraFloat2 = 0.0f;
                while (parcel.dataPosition() < cameraEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                v_2.v(parcel, header);
                            } else {
                                cameraFloat4 = v_2.n(parcel, header);
                            }
                        } else {
                            cameraFloat3 = v_2.n(parcel, header);
                        }
                    } else {
                        cameraFloat2 = v_2.n(parcel, header);
                    }
                }
                v_2.j(parcel, cameraEnd);
                return new StreetViewPanoramaCamera(cameraFloat2, cameraFloat3, cameraFloat4);
            case 14:
                // The constructor takes the float from id 3 before the string from id 2, the
                // reverse of the id order. A link without id 2 gets a null string.
                int linkEnd = v_2.w(parcel);
                float linkFloat3 = 0.0f;
                String linkString2 = null;
                while (parcel.dataPosition() < linkEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            v_2.v(parcel, header);
                        } else {
                            linkFloat3 = v_2.n(parcel, header);
                        }
                    } else {
                        linkString2 = v_2.f(parcel, header);
                    }
                }
                v_2.j(parcel, linkEnd);
                return new StreetViewPanoramaLink(linkFloat3, linkString2);
            case 15:
                // Id 2 is an array read through v_2.h with the link creator and cast to
                // StreetViewPanoramaLink[]. Ids 3 and 4 give the position and a string, and the
                // constructor takes all three in id order.
                int locationEnd = v_2.w(parcel);
                StreetViewPanoramaLink[] locationLinks = null;
                LatLng locationPosition = null;
                String locationString4 = null;
                while (parcel.dataPosition() < locationEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                v_2.v(parcel, header);
                            } else {
                                locationString4 = v_2.f(parcel, header);
                            }
                        } else {
                            locationPosition = (LatLng) v_2.e(parcel, header, LatLng.CREATOR);
                        }
                    } else {
                        locationLinks = (StreetViewPanoramaLink[]) v_2.h(parcel, header, StreetViewPanoramaLink.CREATOR);
                    }
                }
                v_2.j(parcel, locationEnd);
                return new StreetViewPanoramaLocation(locationLinks, locationPosition, locationString4);
            case 16:
                // Ids 1 and 3 are ints, and id 2 is a ParcelFileDescriptor read through its
                // CREATOR. They are passed to BitmapTeleporter in id order, and the descriptor is
                // null when id 2 is absent.
                int teleporterEnd = v_2.w(parcel);
                int teleporterInt1 = 0;
                ParcelFileDescriptor parcelFileDescriptor = null;
                int teleporterInt3 = 0;
                while (parcel.dataPosition() < teleporterEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                v_2.v(parcel, header);
                            } else {
                                teleporterInt3 = v_2.q(parcel, header);
                            }
                        } else {
                            parcelFileDescriptor = (ParcelFileDescriptor) v_2.e(parcel, header, ParcelFileDescriptor.CREATOR);
                        }
                    } else {
                        teleporterInt1 = v_2.q(parcel, header);
                    }
                }
                v_2.j(parcel, teleporterEnd);
                return new BitmapTeleporter(teleporterInt1, parcelFileDescriptor, teleporterInt3);
            case 17:
                // Data holders read ids 1 to 4 and 1000. Id 1000 is an int that becomes the first
                // constructor argument, followed by the column names, the windows array, the id 3
                // int and the id 4 Bundle.
                int holderEnd = v_2.w(parcel);
                String[] holderColumns = null;
                CursorWindow[] holderWindows = null;
                Bundle bundle = null;
                int holderInt3 = 0;
                int holderInt1000 = 0;
                while (parcel.dataPosition() < holderEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    // Ids are compared as chars, and 1000 fits in the low 16 bits
                                    // of a header like any small id.
                                    if (field != 1000) {
                                        v_2.v(parcel, header);
                                    } else {
                                        holderInt1000 = v_2.q(parcel, header);
                                    }
                                } else {
                                    bundle = v_2.b(parcel, header);
                                }
                            } else {
                                holderInt3 = v_2.q(parcel, header);
                            }
                        } else {
                            holderWindows = (CursorWindow[]) v_2.h(parcel, header, CursorWindow.CREATOR);
                        }
                    } else {
                        // Id 1 is read by hand. The value from v_2.u is used as a byte size, and
                        // after createStringArray the position is forced to the start plus that
                        // size, so the next header is read from there whatever createStringArray
                        // consumed. A size of 0 leaves the columns null and the position
                        // unchanged.
                        int size = v_2.u(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        if (size != 0) {
                            holderColumns = parcel.createStringArray();
                            parcel.setDataPosition(dataPosition + size);
                        } else {
                            holderColumns = null;
                        }
                    }
                }
                v_2.j(parcel, holderEnd);
                DataHolder dataHolder = new DataHolder(holderInt1000, holderColumns, holderWindows, holderInt3, bundle);
                // Map each column name to its index.
                dataHolder.Z = new Bundle();
                int holderColumnIndex = 0;
                while (true) {
                    // The array is read from the holder's own field, not from the local, on each
                    // pass.
                    String[] columns = dataHolder.Y;
                    if (holderColumnIndex >= columns.length) {
                        break;
                    }
                    // With duplicate names, Bundle.putInt replaces the earlier mapping, so the
                    // last index wins. For example, columns {a, b, a} map a to 2 and b to 1.
                    dataHolder.Z.putInt(columns[holderColumnIndex], holderColumnIndex);
                    holderColumnIndex++;
                }
                // Record the first row offset of every cursor window.
                CursorWindow[] holderCursorWindows = dataHolder.b0;
                // The offsets array has one slot per window, and the first slot is always 0,
                // because rowOffset starts there.
                dataHolder.e0 = new int[holderCursorWindows.length];
                int rowOffset = 0;
                for (int windowIndex = 0; windowIndex < holderCursorWindows.length; windowIndex++) {
                    dataHolder.e0[windowIndex] = rowOffset;
                    // Each window adds its row count minus any gap between the running total and
                    // the start position the window reports. For example, a window at 0 with 10
                    // rows and one at 8 with 5 rows give offsets 0 and 10, and the total becomes
                    // 10 + 5 - (10 - 8) = 13. A window starting exactly at the running total adds
                    // just its row count.
                    rowOffset += holderCursorWindows[windowIndex].getNumRows() - (rowOffset - holderCursorWindows[windowIndex].getStartPosition());
                }
                return dataHolder;
            case 18:
                // The whole parcel is handed to ParcelImpl.CREATOR, and no header loop runs in
                // this class for this kind.
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            case 19:
                // Id 1 is an int and id 2 a string, passed in that order. An absent string arrives
                // as null and an absent int as 0.
                int identityEnd = v_2.w(parcel);
                int identityInt1 = 0;
                String identityString2 = null;
                while (parcel.dataPosition() < identityEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            v_2.v(parcel, header);
                        } else {
                            identityString2 = v_2.f(parcel, header);
                        }
                    } else {
                        identityInt1 = v_2.q(parcel, header);
                    }
                }
                v_2.j(parcel, identityEnd);
                return new ClientIdentity(identityInt1, identityString2);
            case 20:
                // Id 2 is a list whose elements are built with MethodInvocation.CREATOR, and id 1
                // is an int. A parcel without id 2 gives a null list.
                int telemetryEnd = v_2.w(parcel);
                ArrayList telemetryInvocations = null;
                int telemetryInt1 = 0;
                while (parcel.dataPosition() < telemetryEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            v_2.v(parcel, header);
                        } else {
                            telemetryInvocations = v_2.i(parcel, header, MethodInvocation.CREATOR);
                        }
                    } else {
                        telemetryInt1 = v_2.q(parcel, header);
                    }
                }
                v_2.j(parcel, telemetryEnd);
                return new TelemetryData(telemetryInt1, telemetryInvocations);
            case 21:
                // Invocations read ids 1 to 9. Ids 1, 2, 3, 8 and 9 are ints, 4 and 5 longs from
                // v_2.s, and 6 and 7 strings. Id 9 starts at -1, so an absent id 9 reaches the
                // constructor as -1, while the other absent ints and longs are 0.
                int invocationEnd = v_2.w(parcel);
                long invocationLong4 = 0;
                long invocationLong5 = 0;
                String invocationString7 = null;
                String invocationString6 = null;
                int invocationInt9 = -1;
                int invocationInt8 = 0;
                int invocationInt3 = 0;
                int invocationInt2 = 0;
                int invocationInt1 = 0;
                while (parcel.dataPosition() < invocationEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            invocationInt1 = v_2.q(parcel, header);
                            break;
                        case 2:
                            invocationInt2 = v_2.q(parcel, header);
                            break;
                        case 3:
                            invocationInt3 = v_2.q(parcel, header);
                            break;
                        case 4:
                            invocationLong4 = v_2.s(parcel, header);
                            break;
                        case 5:
                            invocationLong5 = v_2.s(parcel, header);
                            break;
                        case 6:
                            invocationString6 = v_2.f(parcel, header);
                            break;
                        case 7:
                            invocationString7 = v_2.f(parcel, header);
                            break;
                        case 8:
                            invocationInt8 = v_2.q(parcel, header);
                            break;
                        case 9:
                            invocationInt9 = v_2.q(parcel, header);
                            break;
                        default:
                            v_2.v(parcel, header);
                            break;
                    }
                }
                v_2.j(parcel, invocationEnd);
                // Arguments follow ids 1 to 9 in order, although the locals were declared in a
                // different order.
                return new MethodInvocation(invocationInt1, invocationInt2, invocationInt3, invocationLong4, invocationLong5, invocationString6, invocationString7, invocationInt8, invocationInt9);
            case 22:
                // Ids 1 and 3 are ints, 2 an Account and 4 a GoogleSignInAccount, each nested
                // object read through its own CREATOR. The constructor receives them in id order
                // 1, 2, 3, 4.
                int signInEnd = v_2.w(parcel);
                int signInInt3 = 0;
                int signInInt1 = 0;
                GoogleSignInAccount googleSignInAccount = null;
                Account account = null;
                while (parcel.dataPosition() < signInEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    v_2.v(parcel, header);
                                } else {
                                    googleSignInAccount = (GoogleSignInAccount) v_2.e(parcel, header, GoogleSignInAccount.CREATOR);
                                }
                            } else {
                                signInInt3 = v_2.q(parcel, header);
                            }
                        } else {
                            account = (Account) v_2.e(parcel, header, Account.CREATOR);
                        }
                    } else {
                        signInInt1 = v_2.q(parcel, header);
                    }
                }
                v_2.j(parcel, signInEnd);
                return new zat(signInInt1, account, signInInt3, googleSignInAccount);
            case 23:
                // Ids 1 to 5 hold an int, a binder, a ConnectionResult and two booleans, passed to
                // zav in id order. The binder is handed over as read, with no wrapping.
                int resultEnd = v_2.w(parcel);
                IBinder resultBinder = null;
                ConnectionResult connectionResult = null;
                boolean resultFlag4 = false;
                boolean resultFlag5 = false;
                int resultInt1 = 0;
                while (parcel.dataPosition() < resultEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    if (field != 5) {
                                        v_2.v(parcel, header);
                                    } else {
                                        resultFlag5 = v_2.k(parcel, header);
                                    }
                                } else {
                                    resultFlag4 = v_2.k(parcel, header);
                                }
                            } else {
                                connectionResult = (ConnectionResult) v_2.e(parcel, header, ConnectionResult.CREATOR);
                            }
                        } else {
                            resultBinder = v_2.p(parcel, header);
                        }
                    } else {
                        resultInt1 = v_2.q(parcel, header);
                    }
                }
                v_2.j(parcel, resultEnd);
                return new zav(resultInt1, resultBinder, connectionResult, resultFlag4, resultFlag5);
            case 24:
                // Ids 1 to 3 are ints and id 4 an array cast to Scope[], all passed in id order. A
                // missing id 4 leaves the array null.
                int scopesEnd = v_2.w(parcel);
                int scopesInt1 = 0;
                int scopesInt2 = 0;
                int scopesInt3 = 0;
                Scope[] scopes = null;
                while (parcel.dataPosition() < scopesEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    v_2.v(parcel, header);
                                } else {
                                    scopes = (Scope[]) v_2.h(parcel, header, Scope.CREATOR);
                                }
                            } else {
                                scopesInt3 = v_2.q(parcel, header);
                            }
                        } else {
                            scopesInt2 = v_2.q(parcel, header);
                        }
                    } else {
                        scopesInt1 = v_2.q(parcel, header);
                    }
                }
                v_2.j(parcel, scopesEnd);
                return new zax(scopesInt1, scopesInt2, scopesInt3, scopes);
            case 25:
                // Ids 1, 4 and 5 are ints, and 2 and 3 are booleans. The constructor takes the
                // ints first, so the argument order is 1, 4, 5, 2, 3. For example, ids 1 = 7, 2 =
                // true, 3 = false, 4 = 1 and 5 = 2 build RootTelemetryConfiguration(7, 1, 2, true,
                // false).
                int rootEnd = v_2.w(parcel);
                int rootInt1 = 0;
                int rootInt4 = 0;
                int rootInt5 = 0;
                boolean rootFlag2 = false;
                boolean rootFlag3 = false;
                while (parcel.dataPosition() < rootEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    if (field != 5) {
                                        v_2.v(parcel, header);
                                    } else {
                                        rootInt5 = v_2.q(parcel, header);
                                    }
                                } else {
                                    rootInt4 = v_2.q(parcel, header);
                                }
                            } else {
                                rootFlag3 = v_2.k(parcel, header);
                            }
                        } else {
                            rootFlag2 = v_2.k(parcel, header);
                        }
                    } else {
                        rootInt1 = v_2.q(parcel, header);
                    }
                }
                v_2.j(parcel, rootEnd);
                return new RootTelemetryConfiguration(rootInt1, rootInt4, rootInt5, rootFlag2, rootFlag3);
            case 26:
                // Only id 1 is read, and a parcel without it gives 0.
                int codeEnd = v_2.w(parcel);
                int codeInt1 = 0;
                while (parcel.dataPosition() < codeEnd) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        v_2.v(parcel, header);
                    } else {
                        codeInt1 = v_2.q(parcel, header);
                    }
                }
                v_2.j(parcel, codeEnd);
                return new zzal(codeInt1);
            case 27:
                // BinderWrapper is given the parcel directly through its constructor, so no header
                // loop runs here.
                return new BinderWrapper(parcel);
            case 28:
                // Ids 1 to 4 hold a Bundle from v_2.b, an array cast to Feature[], an int, and a
                // nested ConnectionTelemetryConfiguration read through its own CREATOR.
                int infoEnd = v_2.w(parcel);
                Bundle infoBundle = null;
                Feature[] features = null;
                ConnectionTelemetryConfiguration infoTelemetry = null;
                int infoInt3 = 0;
                while (parcel.dataPosition() < infoEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    v_2.v(parcel, header);
                                } else {
                                    infoTelemetry = (ConnectionTelemetryConfiguration) v_2.e(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
                                }
                            } else {
                                infoInt3 = v_2.q(parcel, header);
                            }
                        } else {
                            features = (Feature[]) v_2.h(parcel, header, Feature.CREATOR);
                        }
                    } else {
                        infoBundle = v_2.b(parcel, header);
                    }
                }
                v_2.j(parcel, infoEnd);
                // Built with the no-argument constructor and then every listed field is
                // overwritten, so absent ids give null or 0.
                zzk connectionInfo = new zzk();
                connectionInfo.X = infoBundle;
                connectionInfo.Y = features;
                connectionInfo.Z = infoInt3;
                connectionInfo.b0 = infoTelemetry;
                return connectionInfo;
            default:
                // Every kind other than 0 to 28 lands here. Id 1 is a nested
                // RootTelemetryConfiguration, 2 and 3 are booleans, 4 and 6 int arrays from v_2.d,
                // and 5 an int. The constructor takes them in id order 1 to 6, with null arrays
                // when 4 or 6 is absent.
                int configEnd = v_2.w(parcel);
                RootTelemetryConfiguration rootTelemetryConfiguration = null;
                int[] configInts4 = null;
                int[] configInts6 = null;
                boolean configFlag2 = false;
                boolean configFlag3 = false;
                int configInt5 = 0;
                while (parcel.dataPosition() < configEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            rootTelemetryConfiguration = (RootTelemetryConfiguration) v_2.e(parcel, header, RootTelemetryConfiguration.CREATOR);
                            break;
                        case 2:
                            configFlag2 = v_2.k(parcel, header);
                            break;
                        case 3:
                            configFlag3 = v_2.k(parcel, header);
                            break;
                        case 4:
                            configInts4 = v_2.d(parcel, header);
                            break;
                        case 5:
                            configInt5 = v_2.q(parcel, header);
                            break;
                        case 6:
                            configInts6 = v_2.d(parcel, header);
                            break;
                        default:
                            v_2.v(parcel, header);
                            break;
                    }
                }
                v_2.j(parcel, configEnd);
                return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, configFlag2, configFlag3, configInts4, configInt5, configInts6);
        }
    }

    /**
     * Allocates an array of length i of the same type that createFromParcel builds for this kind.
     * The kind-to-type pairs must stay matched across the two switches, so a new kind needs a case
     * in both. A negative i makes the allocation throw NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new Cap[i];
            case 1:
                return new CircleOptions[i];
            case 2:
                return new FeatureLayerOptions[i];
            case 3:
                return new FeatureStyle[i];
            case 4:
                return new GroundOverlayOptions[i];
            case 5:
                return new LatLngBounds[i];
            case 6:
                return new LatLng[i];
            case 7:
                return new MapStyleOptions[i];
            case 8:
                return new MarkerOptions[i];
            case 9:
                return new PatternItem[i];
            case 10:
                return new PointOfInterest[i];
            case 11:
                return new PolylineOptions[i];
            case 12:
                return new StampStyle[i];
            case 13:
                return new StreetViewPanoramaCamera[i];
            case 14:
                return new StreetViewPanoramaLink[i];
            case 15:
                return new StreetViewPanoramaLocation[i];
            case 16:
                return new BitmapTeleporter[i];
            case 17:
                return new DataHolder[i];
            case 18:
                return new ParcelImpl[i];
            case 19:
                return new ClientIdentity[i];
            case 20:
                return new TelemetryData[i];
            case 21:
                return new MethodInvocation[i];
            case 22:
                return new zat[i];
            case 23:
                return new zav[i];
            case 24:
                return new zax[i];
            case 25:
                return new RootTelemetryConfiguration[i];
            case 26:
                return new zzal[i];
            case 27:
                return new BinderWrapper[i];
            case 28:
                return new zzk[i];
            // Pairs with the default branch of createFromParcel, so out-of-range kinds stay
            // consistent between the two methods.
            default:
                return new ConnectionTelemetryConfiguration[i];
        }
    }
}
