/*
 * Shows 32 apology status texts from string resources in a RecyclerView, with native ads mixed in.
 * onCreateView finds the list view, then loadData builds the MyModel list, gives it to MyAdapter
 * and wraps that in a MaxRecyclerAdapter, which is what the RecyclerView receives. Ads are
 * requested right after the wrapper is attached and are destroyed together with the view.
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

public class SorryFragment extends Fragment {

    /**
     * Found in onCreateView from the fragment_status layout; it must be set before loadData runs,
     * since loadData attaches the adapter to it.
     */
    private RecyclerView recyclerView;
    /**
     * Holds the MyModel entries shown in the list; loadData replaces it with a new list each time
     * it runs.
     */
    private ArrayList<Object> arrayList= new ArrayList<>();
    private MyAdapter adapter;
    /**
     * Wraps adapter and adds native ad slots between its items; created in loadData and released
     * in onDestroyView.
     */
    private MaxRecyclerAdapter adAdapter;

    public SorryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view=inflater.inflate(R.layout.fragment_status, container, false);

        // Looked up before loadData because loadData calls setAdapter on this field; in the
        // reverse order that call would be made on null.
        recyclerView=view.findViewById(R.id.recyclerview);
        loadData();

        // Selects MAX as the mediation provider and starts the SDK; the completion callback does
        // nothing, and this runs again each time the view is recreated.
        AppLovinSdk.getInstance( requireContext() ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( requireContext(), configuration -> {
            //Ads is initialized.
        } );

        return view;
    }

    private void loadData()
    {
        // A new list on every call keeps a recreated view from showing the 32 entries twice, since
        // this field outlives the view.
        arrayList=new ArrayList<>();
        // Entries appear in the order added, sorry_1 first and sorry_32 last; a new text needs its
        // own string resource and its own line here.
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_1)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_2)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_3)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_4)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_5)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_6)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_7)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_8)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_9)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_10)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_11)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_12)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_13)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_14)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_15)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_16)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_17)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_18)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_19)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_20)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_21)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_22)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_23)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_24)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_25)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_26)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_27)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_28)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_29)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_30)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_31)));
        arrayList.add(new MyModel(getResources().getString(R.string.sorry_32)));

        MaxAdPlacerSettings settings = new MaxAdPlacerSettings( getString( R.string.native_id ) );
        settings.setRepeatingInterval( 5 ); // Show ad every FIVE positions.



        adapter=new MyAdapter(requireContext(),arrayList);

        // The RecyclerView is given this wrapper, not MyAdapter, so its positions include ad slots
        // as well as the 32 texts.
        adAdapter = new MaxRecyclerAdapter( settings, adapter, requireActivity() );
        recyclerView.setAdapter(adAdapter);
        adAdapter.loadAds();
    }

    @Override
    public void onDestroyView() {
        // Ad resources are released before the base class tears down the view; adAdapter is set by
        // loadData during onCreateView, so it exists whenever a view was created.
        adAdapter.destroy();
        super.onDestroyView();
    }
}
