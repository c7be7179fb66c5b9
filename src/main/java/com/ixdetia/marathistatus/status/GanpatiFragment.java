/*
 * Shows 36 text entries, read from the string resources ganpati_1 to ganpati_36, in a RecyclerView
 * with AppLovin MAX native ads placed between them. The flow matches the other status fragments:
 * onCreateView finds the list, loadData builds the content and ad adapters and starts ad loading,
 * the SDK is initialized afterwards, and onDestroyView releases the ad adapter.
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

public class GanpatiFragment extends Fragment {

    /**
     * Assigned in onCreateView before loadData, which calls setAdapter on it.
     */
    private RecyclerView recyclerView;
    private MyAdapter adapter;
    /**
     * loadData replaces this list on each view creation, so the entry count stays at 36.
     */
    private ArrayList<Object> arrayList = new ArrayList<>();


    public GanpatiFragment() {
        // Required empty public constructor
    }
    /**
     * Recreated for each view in loadData and destroyed in onDestroyView, which assumes
     * onCreateView has already set it.
     */
    private MaxRecyclerAdapter adAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_status, container, false);
        // Must run before loadData, or setAdapter there would be called on a null field.
        recyclerView = view.findViewById(R.id.recyclerview);
        loadData();
        AppLovinSdk.getInstance(requireContext()).setMediationProvider("max");
        // The callback is empty; ad loading was already requested by loadData before this point.
        AppLovinSdk.initializeSdk(requireContext(), configuration -> {

        });
        return view;
    }


    private void loadData() {
        // A new list on each call means a re-created view does not add the 36 entries a second
        // time.
        arrayList = new ArrayList<>();
        // ganpati_1 sits at content index 0 and ganpati_36 at index 35, as MyAdapter sees them.
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_1)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_2)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_3)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_4)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_5)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_6)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_7)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_8)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_9)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_10)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_11)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_12)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_13)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_14)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_15)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_16)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_17)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_18)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_19)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_20)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_21)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_22)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_23)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_24)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_25)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_26)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_27)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_28)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_29)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_30)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_31)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_32)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_33)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_34)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_35)));
        arrayList.add(new MyModel(getResources().getString(R.string.ganpati_36)));
        MaxAdPlacerSettings placerSettings = new MaxAdPlacerSettings(getString(R.string.native_id));
        // Ad slots repeat at an interval of 5 positions, so once ads load, RecyclerView positions
        // differ from the 36 content indices after the first ad.
        placerSettings.setRepeatingInterval(5);
        adapter = new MyAdapter(requireContext(), arrayList);
        // Wraps MyAdapter so that the RecyclerView sees content rows and ad rows in one position
        // space; it needs the hosting activity.
        adAdapter = new MaxRecyclerAdapter(placerSettings, adapter, requireActivity());
        recyclerView.setAdapter(adAdapter);
        adAdapter.loadAds();
    }

    @Override
    public void onDestroyView() {
        // Frees this view's ad adapter before the superclass tears down the view; the next
        // onCreateView creates a new one.
        adAdapter.destroy();
        super.onDestroyView();
    }
}
