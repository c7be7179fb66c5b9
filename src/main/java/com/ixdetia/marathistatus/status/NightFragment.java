/*
 * Shows 43 night quotes from string resources in a RecyclerView whose adapter is wrapped by
 * AppLovin MAX's MaxRecyclerAdapter, so native ads appear between the quotes. onCreateView
 * inflates fragment_status, finds the RecyclerView and calls loadData. loadData fills the list
 * from night_1 through night_43, wraps MyAdapter with ads 5 positions apart, attaches the wrapper
 * and requests ads. onCreateView then sets the MAX mediation provider and starts SDK
 * initialization with an empty callback. onDestroyView destroys the ad adapter created for that
 * view.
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

public class NightFragment extends Fragment {
    private RecyclerView recyclerView;
    private MyAdapter adapter;
    /**
     * Holds MyModel items. loadData replaces it on each call, so a recreated view starts from an
     * empty list instead of doubling the 43 entries.
     */
    private ArrayList<Object> arrayList = new ArrayList<>();
    private MaxRecyclerAdapter adAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_status, container, false);
        // Has to be set before loadData, because loadData calls setAdapter on this field.
        recyclerView = rootview.findViewById(R.id.recyclerview);

        // Runs while the fragment is attached, which getResources, requireContext and
        // requireActivity in loadData depend on.
        loadData();
        AppLovinSdk.getInstance(requireContext()).setMediationProvider("max");
        // The callback does nothing, so no code here depends on when initialization finishes.
        AppLovinSdk.initializeSdk(requireContext(), configuration -> {
        });

        return rootview;
    }

    /**
     * Index i of the list holds night_(i+1): index 0 is night_1 and index 42 is night_43. That
     * order is the order the rows appear in, with ads inserted by the wrapper.
     */
    private void loadData() {
        arrayList = new ArrayList<>();
        arrayList.add(new MyModel(getResources().getString(R.string.night_1)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_2)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_3)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_4)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_5)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_6)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_7)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_8)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_9)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_10)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_11)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_12)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_13)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_14)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_15)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_16)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_17)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_18)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_19)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_20)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_21)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_22)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_23)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_24)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_25)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_26)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_27)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_28)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_29)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_30)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_31)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_32)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_33)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_34)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_35)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_36)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_37)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_38)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_39)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_40)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_41)));
        arrayList.add(new MyModel(getResources().getString(R.string.night_42)));
        // Last of 43 entries. The ids are listed by hand, so a new quote needs its own line here
        // as well as a string resource.
        arrayList.add(new MyModel(getResources().getString(R.string.night_43)));

        // Initialize the Max Recycler Adapter by passing our ad unit ID and the fragment activity to the objects
        MaxAdPlacerSettings settings = new MaxAdPlacerSettings(getString(R.string.native_id));  // maxAdUnitId - An ad unit ID from your AppLovin account
        // Places the ads 5 positions apart in the wrapped list.
        settings.setRepeatingInterval(5);
        adapter = new MyAdapter(requireContext(), arrayList);
        // The RecyclerView sees this wrapper, not MyAdapter, so adapter positions include ad
        // slots.
        adAdapter = new MaxRecyclerAdapter(settings, adapter, requireActivity());

        // Set the adapter and call loadAds()
        recyclerView.setAdapter(adAdapter);
        adAdapter.loadAds();
    }

    @Override
    public void onDestroyView() {
        // Safe to dereference because onCreateView always assigns adAdapter through loadData. It
        // is released before the superclass tears the view down.
        adAdapter.destroy();
        super.onDestroyView();
    }
}
