/*
 * Lists 35 Valentine's Day status texts from string resources in a RecyclerView with native ads
 * mixed in, serving as the last pager page, index 24. onCreateView looks up the list view and
 * calls loadData, which fills a new MyModel list, gives it to MyAdapter, wraps that in a
 * MaxRecyclerAdapter, attaches the wrapper and requests ads. The wrapper is destroyed in
 * onDestroyView, so ads live only as long as the view.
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

public class ValentineFragment extends Fragment {

    /**
     * Set from the fragment_status layout; loadData depends on it being set first.
     */
    private RecyclerView recyclerView;
    /**
     * Typed with Object entries; holds MyModel items and is replaced by a new list in each
     * loadData call.
     */
    private ArrayList<Object> arrayList= new ArrayList<>();
    private MyAdapter adapter;
    /**
     * Created in loadData around adapter; owns the native ad slots until onDestroyView destroys
     * it.
     */
    private MaxRecyclerAdapter adAdapter;

    public ValentineFragment() {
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

        // Must precede loadData, which calls setAdapter on this field; reversed, that call would
        // hit null.
        recyclerView=view.findViewById(R.id.recyclerview);
        loadData();

        // Chooses MAX mediation and starts the SDK; the callback is empty and this repeats on
        // every view creation.
        AppLovinSdk.getInstance( requireContext() ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( requireContext(), configuration -> {
            //Ads is initialized.
        } );

        return view;
    }

    private void loadData()
    {
        // Starting from an empty list each time keeps a recreated view at 35 entries instead of
        // 70.
        arrayList=new ArrayList<>();
        // Entries keep resource order, valentine_1 first and valentine_35 last; adding a text
        // means a new string resource and a new line here.
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_1)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_2)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_3)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_4)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_5)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_6)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_7)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_8)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_9)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_10)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_11)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_12)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_13)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_14)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_15)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_16)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_17)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_18)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_19)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_20)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_21)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_22)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_23)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_24)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_25)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_26)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_27)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_28)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_29)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_30)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_31)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_32)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_33)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_34)));
        arrayList.add(new MyModel(getResources().getString(R.string.valentine_35)));

        MaxAdPlacerSettings settings = new MaxAdPlacerSettings( getString( R.string.native_id ) );
        settings.setRepeatingInterval( 5 ); // Show ad every FIVE positions.



        // MyAdapter gets the list just filled; it is not attached to the RecyclerView directly.
        adapter=new MyAdapter(requireContext(),arrayList);

        // The wrapper is what the RecyclerView sees, so its positions include ad slots besides the
        // 35 texts.
        adAdapter = new MaxRecyclerAdapter( settings, adapter, requireActivity() );
        recyclerView.setAdapter(adAdapter);
        adAdapter.loadAds();
    }

    @Override
    public void onDestroyView() {
        // Releases ads before the base class tears down the view; adAdapter exists here because
        // onCreateView ran loadData.
        adAdapter.destroy();
        super.onDestroyView();
    }
}
