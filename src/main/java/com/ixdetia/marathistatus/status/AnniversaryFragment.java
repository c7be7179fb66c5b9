/*
 * Shows 36 text entries, read from string resources, in a RecyclerView with native ads mixed in.
 * onCreateView inflates the layout and calls loadData, which builds the list, wraps a MyAdapter in
 * a MaxRecyclerAdapter, attaches it and requests ads. After that, onCreateView starts AppLovin SDK
 * initialization. The ad adapter made for each view is destroyed in onDestroyView.
 */
package com.ixdetia.marathistatus.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings;
import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter;
import com.applovin.sdk.AppLovinSdk;
import com.ixdetia.marathistatus.MyAdapter;
import com.ixdetia.marathistatus.MyModel;
import com.ixdetia.marathistatus.R;

import java.util.ArrayList;

public class AnniversaryFragment extends Fragment {
    private RecyclerView recyclerView;
    private MaxRecyclerAdapter adAdapter;
    /**
     * Non-null from construction; loadData replaces it with a new list each time the view is
     * created, so entries never accumulate across view recreations.
     */
    private ArrayList<Object> arrayList = new ArrayList<>();
    private MyAdapter adapter;

    /**
     * The framework needs this public no-argument constructor to re-create the fragment.
     */
    public AnniversaryFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status, container, false);
        // Assigned before loadData, which sets the adapter on this view.
        recyclerView = view.findViewById(R.id.recyclerview);

        loadData();

        // Runs after loadData has already requested ads. The initialization callback does nothing
        // with its configuration.
        AppLovinSdk.getInstance(requireContext()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(requireContext(), configuration -> {
        });
        return view;
    }

    private void loadData() {
        // A new list per call; after the additions below it always holds 36 items.
        arrayList = new ArrayList<>();
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_1)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_2)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_3)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_4)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_5)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_6)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_7)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_8)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_9)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_10)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_11)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_12)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_13)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_14)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_15)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_16)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_17)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_18)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_19)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_20)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_21)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_22)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_23)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_24)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_25)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_26)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_27)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_28)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_29)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_30)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_31)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_32)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_33)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_34)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_35)));
        arrayList.add(new MyModel(getResources().getString(R.string.anniversary_36)));

        // The ad unit id comes from the native_id resource, and repeated ad positions are spaced 5
        // apart.
        MaxAdPlacerSettings settings = new MaxAdPlacerSettings( getString( R.string.native_id ) );
        settings.setRepeatingInterval(5);
        adapter = new MyAdapter(requireContext(),arrayList);

        // The wrapper takes the content adapter and the hosting activity. requireActivity cannot
        // throw here because the fragment is attached during onCreateView.
        adAdapter = new MaxRecyclerAdapter(settings, adapter , requireActivity());

        // Positions in the RecyclerView include ad slots as well as the 36 entries.
        recyclerView.setAdapter(adAdapter);

        adAdapter.loadAds();
    }

    @Override
    public void onDestroyView() {
        // Releases the ad adapter created for this view before the view is torn down. The next
        // onCreateView builds a replacement.
        adAdapter.destroy();
        super.onDestroyView();
    }
}
