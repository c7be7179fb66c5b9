/*
 * Same flow as LoveFragment but over 48 morning entries: onCreateView inflates the layout and
 * finds the list, and loadData fills the list and attaches a MAX native ad placer wrapped around
 * MyAdapter. The SDK is then configured and initialized, and onDestroyView destroys the wrapper.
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

/**
 * Keeps no state across view recreation; each onCreateView replaces the list and both adapter
 * fields.
 */
public class MorningFragment extends Fragment {

    private RecyclerView recyclerView;
    private MyAdapter adapter;

    private ArrayList<Object> arrayList = new ArrayList<>();

    /**
     * Created in loadData and destroyed in onDestroyView, so each created view owns one wrapper.
     */
    private MaxRecyclerAdapter adAdapter;

    public MorningFragment() {
        // Required empty public constructor
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the FragmentManager inserts the returned view into the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_status, container, false);

        recyclerView = view.findViewById(R.id.recyclerview);

        // Runs after recyclerView is found, because loadData sets the adapter on it.
        loadData();
        // The provider is set before initializeSdk below starts.
        AppLovinSdk.getInstance(requireContext()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(requireContext(), configuration -> {
        });



        return view;
    }

    private void loadData() {

        // A new list on each call, so an adapter from an earlier view keeps its own list
        // untouched.
        arrayList = new ArrayList<>();

        // The 48 entries run morning_1 through morning_48, so content index i reads morning_(i+1);
        // a new resource needs a new line here.
        arrayList.add(new MyModel(getResources().getString(R.string.morning_1)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_2)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_3)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_4)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_5)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_6)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_7)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_8)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_9)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_10)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_11)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_12)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_13)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_14)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_15)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_16)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_17)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_18)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_19)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_20)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_21)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_22)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_23)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_24)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_25)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_26)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_27)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_28)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_29)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_30)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_31)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_32)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_33)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_34)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_35)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_36)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_37)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_38)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_39)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_40)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_41)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_42)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_43)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_44)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_45)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_46)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_47)));
        arrayList.add(new MyModel(getResources().getString(R.string.morning_48)));

        MaxAdPlacerSettings settings = new MaxAdPlacerSettings(getString(R.string.native_id));
        // With ad slots inserted every five positions, RecyclerView positions stop matching
        // arrayList indexes once an ad is placed.
        settings.setRepeatingInterval(5);
        adapter = new MyAdapter(requireContext(), arrayList);
        // The wrapper takes an Activity; requireActivity throws IllegalStateException if the
        // fragment is detached.
        adAdapter = new MaxRecyclerAdapter(settings, adapter, requireActivity());
        recyclerView.setAdapter(adAdapter);
        // Ads are requested after the adapter is attached, so entries show before any ad row
        // arrives.
        adAdapter.loadAds();
    }

    @Override
    public void onDestroyView() {
        // The wrapper is released before super, while the view is still alive.
        adAdapter.destroy();
        super.onDestroyView();
    }
}
