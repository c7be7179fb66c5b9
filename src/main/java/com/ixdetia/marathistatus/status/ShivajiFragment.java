/*
 * Follows the same flow as SadFragment for 63 string resources, shivaji_1 through shivaji_63.
 * onCreateView inflates fragment_status and calls loadData. loadData fills a new list, wraps
 * MyAdapter in a MaxRecyclerAdapter with a repeating ad interval of 5, attaches it and starts
 * loading ads. Afterwards onCreateView sets the MAX mediation provider and starts SDK
 * initialization. onDestroyView destroys the ad adapter that loadData created for the current
 * view.
 */
package com.ixdetia.marathistatus.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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

/**
 * Takes no arguments and saves no state; the list content is fixed by the resource names in
 * loadData.
 */
public class ShivajiFragment extends Fragment {

    private RecyclerView recyclerView;
    /**
     * Replaced in loadData on every view creation, so this initial empty list never reaches an
     * adapter.
     */
    private ArrayList<Object> arrayList = new ArrayList<>();
    private MyAdapter adapter;

    /**
     * Owned per view: created in loadData and destroyed in onDestroyView.
     */
    private MaxRecyclerAdapter adAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated unattached; the fragment manager adds it to container after onCreateView
        // returns.
        View view=inflater.inflate(R.layout.fragment_status,container,false);

        recyclerView = view.findViewById(R.id.recyclerview);

        // recyclerView must already be set here, since loadData ends by giving it an adapter.
        loadData();

        // The provider is set before initializeSdk. The empty callback means the returned view
        // does not wait on initialization.
        AppLovinSdk.getInstance(requireContext()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(requireContext(), configuration -> {
        });



        return view;
    }

    /**
     * Needs an attached fragment for getResources, requireContext and requireActivity; it is only
     * called from onCreateView.
     */
    private void loadData() {
        // A fresh list each time: reusing the old one would start with the 63 items from the
        // previous view and grow to 126.
        arrayList = new ArrayList<>();

        // shivaji_1 ends up at index 0 and shivaji_63 at index 62 of the content list.
        // RecyclerView positions differ from these indices once ad slots are inserted.
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_1)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_2)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_3)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_4)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_5)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_6)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_7)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_8)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_9)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_10)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_11)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_12)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_13)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_14)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_15)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_16)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_17)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_18)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_19)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_20)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_21)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_22)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_23)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_24)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_25)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_26)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_27)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_28)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_29)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_30)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_31)));

        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_32)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_33)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_34)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_35)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_36)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_37)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_38)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_39)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_40)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_41)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_42)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_43)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_44)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_45)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_46)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_47)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_48)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_49)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_50)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_51)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_52)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_53)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_54)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_55)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_56)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_57)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_58)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_59)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_60)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_61)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_62)));
        arrayList.add(new MyModel(getResources().getString(R.string.shivaji_63)));

        // The ad unit id is read from the native_id resource, as in the other list fragments.
        MaxAdPlacerSettings settings = new MaxAdPlacerSettings( getString( R.string.native_id ) );
        // One ad slot every 5 positions, repeated down the list.
        settings.setRepeatingInterval( 5 );

        adapter = new MyAdapter(requireContext(), arrayList);
        // The wrapper, not MyAdapter, is what recyclerView displays.
        adAdapter = new MaxRecyclerAdapter( settings, adapter, requireActivity() );
        recyclerView.setAdapter(adAdapter);

        // Ad loading starts only after the wrapper is attached to recyclerView.
        adAdapter.loadAds();

    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView and needs the adAdapter assigned during onCreateView.
        adAdapter.destroy();
        super.onDestroyView();
    }
}
