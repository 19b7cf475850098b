package app.points;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.R;

import org.json.JSONArray;

import app.adapter.JsonItemAdapter;

/**
 * Shows the items of a JSON array in a two-column grid.
 */
public class GalleryFragment extends Fragment {

    /* == UI References == */
    public View rootView;

    /* == State / Data Storage == */
    public JSONArray photos;

    /* == Fragment Lifecycle Overrides == */

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused on later calls.
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_exterior, container, false);
        }
        return rootView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Initialize RecyclerView with grid (2 columns)
        RecyclerView recyclerView = rootView.findViewById(R.id.recycleGallery);
        // The returned context is not used.
        rootView.getContext();
        // The grid shows two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(rootView.getContext(), 2);

        // photos must be assigned before onActivityCreated runs, since it is handed to the adapter
        // here. This constructor takes the context first and 4.
        JsonItemAdapter adapter = new JsonItemAdapter(rootView.getContext(), photos, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
