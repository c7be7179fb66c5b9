/*
 * Shows a fixed list of 58 text entries, read from string resources, in a RecyclerView with native
 * ads mixed in. Each time the view is created, onCreateView inflates the layout and calls
 * loadData. loadData builds the list, wraps a MyAdapter in an AppLovin MaxRecyclerAdapter,
 * attaches it and requests ads. onCreateView then sets the mediation provider and starts SDK
 * initialization. The ad adapter made for each view is destroyed in onDestroyView, so creation and
 * release come in pairs per view.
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

public class AainBabaFragment extends Fragment {
    private RecyclerView recyclerView;
    /**
     * The adapter the RecyclerView actually holds, with adapter as the content source inside it;
     * it is created in loadData and destroyed in onDestroyView.
     */
    private MaxRecyclerAdapter adAdapter;
    /**
     * Starts empty so the field is non-null before any view exists; loadData replaces it with a
     * new list instead of appending, so recreating the view does not duplicate entries.
     */
    private ArrayList<Object> arrayList = new ArrayList<>();
    private MyAdapter adapter;

    /**
     * The public no-argument constructor lets the framework re-create the fragment, for example
     * after a configuration change.
     */
    public AainBabaFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_status, container, false);
        recyclerView = view.findViewById(R.id.recyclerview);

        // Must run after recyclerView is assigned, because loadData sets the adapter on it.
        loadData();

        // By the time these lines run, loadData has already called loadAds. The initialization
        // callback ignores the configuration passed to it.
        AppLovinSdk.getInstance(requireContext()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(requireContext(), configuration -> {
        });
        return view;
    }

    private void loadData() {
        // Each call builds a fresh list, so after the additions below it holds exactly 58 items no
        // matter how often the view was created.
        arrayList = new ArrayList<>();
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_1)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_2)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_3)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_4)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_5)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_6)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_7)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_8)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_9)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_10)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_11)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_12)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_13)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_14)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_15)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_16)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_17)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_18)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_19)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_20)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_21)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_22)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_23)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_24)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_25)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_26)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_27)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_28)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_29)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_30)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_31)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_32)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_33)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_34)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_35)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_36)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_37)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_38)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_39)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_40)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_41)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_42)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_43)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_44)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_45)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_46)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_47)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_48)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_49)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_50)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_51)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_52)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_53)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_54)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_55)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_56)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_57)));
        arrayList.add(new MyModel(getResources().getString(R.string.aainbaba_58)));

        // The ad unit id comes from the native_id string resource. The repeating interval sets the
        // spacing between repeated ad positions to 5.
        MaxAdPlacerSettings settings = new MaxAdPlacerSettings( getString( R.string.native_id ) );
        settings.setRepeatingInterval(5);
        // MyAdapter receives the same list object the field holds, so the field and the adapter
        // share it.
        adapter = new MyAdapter(requireContext(),arrayList);

        // requireActivity throws if the fragment is detached. The fragment is attached here
        // because loadData only runs from onCreateView.
        adAdapter = new MaxRecyclerAdapter(settings, adapter , requireActivity());

        // The RecyclerView gets the wrapping adapter, not MyAdapter, so its positions include the
        // ad slots inserted by the placer.
        recyclerView.setAdapter(adAdapter);

        // Ads are requested only after the wrapping adapter is attached to the RecyclerView.
        adAdapter.loadAds();
    }

    @Override
    public void onDestroyView() {
        // onCreateView always sets adAdapter before this runs. Destroying it before super releases
        // the ads tied to the view being torn down, and the next onCreateView makes a new one.
        adAdapter.destroy();
        super.onDestroyView();
    }
}
