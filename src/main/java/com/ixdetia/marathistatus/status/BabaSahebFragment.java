/*
 * Shows a scrolling list of text entries read from the babasaheb string resources, with native ads
 * from the AppLovin MAX ad placer mixed in. When the view is created, onCreateView inflates the
 * shared status layout and calls loadData. loadData builds the MyModel list, wraps MyAdapter in a
 * MaxRecyclerAdapter and starts ad loading, and only after that is the AppLovin SDK configured and
 * initialized. The ad adapter is the state shared between setup and teardown: loadData creates it,
 * and onDestroyView destroys it.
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

public class BabaSahebFragment extends Fragment {

    /**
     * Assigned in onCreateView from the inflated layout, so loadData must run after this lookup or
     * setAdapter would hit a null field.
     */
    private RecyclerView recyclerView;
    /**
     * Holds the MyModel entries in display order. loadData replaces the empty list from this
     * initializer with a new one each time it runs.
     */
    private ArrayList<Object> arrayList = new ArrayList<>();
    private MyAdapter adapter;
    /**
     * Owns the native ads and wraps adapter. It is created in loadData and released in
     * onDestroyView.
     */
    private MaxRecyclerAdapter adAdapter;

    /**
     * Adds nothing beyond the default Fragment creation.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_status, container, false);
        recyclerView = root.findViewById(R.id.recyclerview);

        // Runs while the fragment is attached, which requireContext and requireActivity inside
        // loadData need; they throw IllegalStateException when it is not.
        loadData();

        // The mediation provider is set before initializeSdk so it is in place when initialization
        // starts. The completion callback is empty, so nothing in this fragment waits for the SDK
        // to finish.
        AppLovinSdk.getInstance(requireContext()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(requireContext(), configuration -> {
        });

        return root;
    }

    /**
     * Builds the content list, the ad settings and both adapters in one pass. Calling it again
     * replaces the list and both adapter fields.
     */
    private void loadData() {
        arrayList = new ArrayList<>();

        // Entries are added in resource order, babasaheb_1 through babasaheb_55, giving 55 content
        // items. An entry's position in the list is its order here, so adding a quote means adding
        // a string resource and a line at the wanted place.
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_1)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_2)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_3)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_4)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_5)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_6)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_7)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_8)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_9)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_10)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_11)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_12)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_13)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_14)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_15)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_16)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_17)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_18)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_19)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_20)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_21)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_22)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_23)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_24)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_25)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_26)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_27)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_28)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_29)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_30)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_31)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_32)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_33)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_34)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_35)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_36)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_37)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_38)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_39)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_40)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_41)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_42)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_43)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_44)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_45)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_46)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_47)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_48)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_49)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_50)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_51)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_52)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_53)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_54)));
        arrayList.add(new MyModel(getResources().getString(R.string.babasaheb_55)));


        // The ad unit id is read from the native_id string resource.
        MaxAdPlacerSettings adPlacerSettings = new MaxAdPlacerSettings(getString(R.string.native_id));
        // The placer repeats a native ad every five positions. The content list itself stays
        // unchanged because the ad adapter maps positions around the ad slots.
        adPlacerSettings.setRepeatingInterval(5);

        adapter = new MyAdapter(requireContext(), arrayList);
        // MyAdapter is wrapped rather than set directly so the placer can insert ad rows.
        // requireActivity supplies the Activity that the ad adapter takes.
        adAdapter = new MaxRecyclerAdapter(adPlacerSettings, adapter, requireActivity());
        recyclerView.setAdapter(adAdapter);
        // Ads are requested only after the wrapped adapter is attached to the RecyclerView.
        adAdapter.loadAds();
    }

    @Override
    public void onDestroyView() {
        // Releases the ads held by adAdapter before the view hierarchy is torn down. adAdapter is
        // only set in loadData, so this relies on onCreateView having run for this view.
        adAdapter.destroy();
        super.onDestroyView();
    }
}
