/*
 * Shows a scrolling list of breakup text entries built from string resources, with AppLovin MAX
 * native ads placed between them. Control starts in onCreateView, which inflates the shared status
 * layout, stores the RecyclerView and calls loadData. loadData makes the MyModel list, creates the
 * content adapter, wraps it in the ad adapter, attaches it and requests ads. After loadData
 * returns, the SDK is given its mediation provider and initialized without waiting for the result.
 * The ad adapter field links setup to onDestroyView, which destroys it.
 */
package com.ixdetia.marathistatus.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings;
import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter;
import com.applovin.sdk.AppLovinSdk;
import com.ixdetia.marathistatus.MyAdapter;
import com.ixdetia.marathistatus.MyModel;
import com.ixdetia.marathistatus.R;

import java.util.ArrayList;

public class BreakupFragment extends Fragment {

    /**
     * Holds the RecyclerView found in the inflated layout. It has to be set before loadData, which
     * attaches the ad-wrapping adapter to it.
     */
    private RecyclerView recyclerView;
    /**
     * Stores the content entries as Object, though only MyModel instances are added. loadData
     * assigns a new list over the one created by this initializer.
     */
    private ArrayList<Object> arrayList = new ArrayList<>();
    /**
     * Binds the MyModel entries to rows. It is never set on the RecyclerView directly, only
     * through adAdapter.
     */
    private MyAdapter adapter;
    /**
     * The MAX adapter that wraps adapter and inserts native ads. It is kept in a field so it can
     * be destroyed when the view goes away.
     */
    private MaxRecyclerAdapter adAdapter;

    /**
     * Does nothing beyond the default Fragment creation; the list and adapters are built with the
     * view instead.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false since the fragment manager attaches the returned view. The layout
        // is shared with the other status fragments and must contain the recyclerview id.
        View root = inflater.inflate(R.layout.fragment_status, container, false);
        // loadData dereferences this field, so the lookup must stay ahead of the loadData call.
        recyclerView = root.findViewById(R.id.recyclerview);

        // Runs inside onCreateView, where the fragment is attached. loadData relies on this
        // because requireContext and requireActivity throw IllegalStateException on a detached
        // fragment.
        loadData();

        // The provider is set first so that the following initializeSdk call runs with it. The
        // callback lambda is empty, so view creation continues without waiting for initialization
        // to end.
        AppLovinSdk.getInstance(requireContext()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(requireContext(), configuration -> {
        });

        // The returned view already has its adapter attached and ad loading requested.
        return root;
    }

    /**
     * Rebuilds everything each time it runs: a new list, new ad settings and both adapters. The
     * order matters, because the list must be full before MyAdapter is built and the wrapper must
     * be attached before ads are requested.
     */
    private void loadData() {
        arrayList = new ArrayList<>();

        // Entries go in by numeric resource id, breakup_1 through breakup_85, giving 85 content
        // items. Their order here is the order they appear in the list, so adding an entry means
        // adding a string resource and a line at the chosen place.
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_1)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_2)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_3)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_4)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_5)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_6)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_7)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_8)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_9)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_10)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_11)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_12)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_13)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_14)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_15)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_16)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_17)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_18)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_19)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_20)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_21)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_22)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_23)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_24)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_25)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_26)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_27)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_28)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_29)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_30)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_31)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_32)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_33)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_34)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_35)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_36)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_37)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_38)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_39)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_40)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_41)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_42)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_43)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_44)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_45)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_46)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_47)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_48)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_49)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_50)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_51)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_52)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_53)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_54)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_55)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_56)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_57)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_58)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_59)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_60)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_61)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_62)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_63)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_64)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_65)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_66)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_67)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_68)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_69)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_70)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_71)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_72)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_73)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_74)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_75)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_76)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_77)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_78)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_79)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_80)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_81)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_82)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_83)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_84)));
        arrayList.add(new MyModel(getResources().getString(R.string.breakup_85)));


        // Builds the ad placer settings from the native_id string resource, the ad unit id the
        // other status fragments also use.
        MaxAdPlacerSettings adPlacerSettings = new MaxAdPlacerSettings(getString(R.string.native_id));
        // Sets a repeating interval of 5, so the placer repeats a native ad every five positions
        // among the 85 entries. The content list is not modified, because the ad adapter maps
        // positions around the ad rows.
        adPlacerSettings.setRepeatingInterval(5);

        // Takes the list just built and the fragment's context; requireContext throws if the
        // fragment has been detached.
        adapter = new MyAdapter(requireContext(), arrayList);
        // Passes the hosting Activity from requireActivity, which the MAX adapter takes alongside
        // the settings and the adapter it wraps.
        adAdapter = new MaxRecyclerAdapter(adPlacerSettings, adapter, requireActivity());
        // Only the wrapper is set, so every row, content or ad, passes through the ad adapter.
        recyclerView.setAdapter(adAdapter);
        // Ad loading starts after attachment, so placed ads have a list to appear in.
        adAdapter.loadAds();
    }

    @Override
    public void onDestroyView() {
        // Destroys the ad adapter and its ads before the base class tears down the view. adAdapter
        // is only assigned in loadData, so this depends on onCreateView having completed for this
        // view.
        adAdapter.destroy();
        super.onDestroyView();
    }
}
