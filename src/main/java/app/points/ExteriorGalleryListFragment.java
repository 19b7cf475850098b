package app.points;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.R;

import org.json.JSONArray;

import app.adapter.JsonItemAdapter;

/**
 * Shows the items of a JSON array in a vertical list.
 */
public class ExteriorGalleryListFragment extends Fragment {

    /* == UI References == */
    public View rootView;

    /* == State / Data Storage == */
    public JSONArray photos;

    /* == Fragment Lifecycle Overrides == */

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused on later calls. The layout is the same one
        // GalleryFragment uses.
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_exterior, container, false);
        }
        return rootView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Initialize RecyclerView with linear layout
        RecyclerView recyclerView = rootView.findViewById(R.id.recycleGallery);
        // The returned context is not used.
        rootView.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.VERTICAL, false);

        // The argument order differs from GalleryFragment: the array comes first, then the
        // context, then 12. photos must be set before onActivityCreated runs.
        JsonItemAdapter adapter = new JsonItemAdapter(photos, rootView.getContext(), 12);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

}
