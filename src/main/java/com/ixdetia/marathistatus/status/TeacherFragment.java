/*
 * Shows 27 teacher status texts from string resources in a RecyclerView, with native ads placed
 * among them; it is page 8 of StatusPager. onCreateView finds the list view and calls loadData,
 * which builds the MyModel list, passes it to MyAdapter and wraps that in a MaxRecyclerAdapter
 * given to the RecyclerView. Ads load once the wrapper is attached, and the wrapper is destroyed
 * along with the view.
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

public class TeacherFragment extends Fragment {

    /**
     * Must be found before loadData runs, since loadData sets the adapter on it.
     */
    private RecyclerView recyclerView;
    private ArrayList<Object> arrayList= new ArrayList<>();
    private MyAdapter adapter;
    /**
     * Wrapper around adapter that adds ad slots; created in loadData, released in onDestroyView.
     */
    private MaxRecyclerAdapter adAdapter;

    public TeacherFragment() {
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

        // Has to come before loadData; in the other order setAdapter would be called on a null
        // field.
        recyclerView=view.findViewById(R.id.recyclerview);
        loadData();

        // Sets MAX as mediation provider and starts the SDK with an empty callback, each time the
        // view is created.
        AppLovinSdk.getInstance( requireContext() ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( requireContext(), configuration -> {
            //Ads is initialized.
        } );

        return view;
    }

    private void loadData()
    {
        // A fresh list per call stops a recreated view on the same fragment from listing the 27
        // texts twice.
        arrayList=new ArrayList<>();
        // List order is resource order, teacher_1 through teacher_27.
        arrayList.add(new MyModel(getResources().getString(R.string.teacher_1)));
        arrayList.add(new MyModel(getResources().getString(R.string.teacher_2)));
        arrayList.add(new MyModel(getResources().getString(R.string.teacher_3)));
        arrayList.add(new MyModel(getResources().getString(R.string.teacher_4)));
        arrayList.add(new MyModel(getResources().getString(R.string.teacher_5)));
        arrayList.add(new MyModel(getResources().getString(R.string.teacher_6)));
        arrayList.add(new MyModel(getResources().getString(R.string.teacher_7)));
        arrayList.add(new MyModel(getResources().getString(R.string.teacher_8)));
        arrayList.add(new MyModel(getResources().getString(R.string.teacher_9)));
        arrayList.add(new MyModel(getResources().getString(R.string.teacher_10)));
        arrayList.add(new MyModel(getResources().getString(R.string.teacher_11)));
        arrayList.add(new MyModel(getResources().getString(R.string.teacher_12)));
        arrayList.add(new MyModel(getResources().getString(R.string.teacher_13)));
        arrayList.add(new MyModel(getResources().getString(R.string.teacher_14)));
        arrayList.add(new MyModel(getResources().getString(R.string.teacher_15)));
        arrayList.add(new MyModel(getResources().getString(R.string.teacher_16)));
        arrayList.add(new MyModel(getResources().getString(R.string.teacher_17)));
        arrayList.add(new MyModel(getResources().getString(R.string.teacher_18)));
        arrayList.add(new MyModel(getResources().getString(R.string.teacher_19)));
        arrayList.add(new MyModel(getResources().getString(R.string.teacher_20)));
        arrayList.add(new MyModel(getResources().getString(R.string.teacher_21)));
        arrayList.add(new MyModel(getResources().getString(R.string.teacher_22)));
        arrayList.add(new MyModel(getResources().getString(R.string.teacher_23)));
        arrayList.add(new MyModel(getResources().getString(R.string.teacher_24)));
        arrayList.add(new MyModel(getResources().getString(R.string.teacher_25)));
        arrayList.add(new MyModel(getResources().getString(R.string.teacher_26)));
        arrayList.add(new MyModel(getResources().getString(R.string.teacher_27)));

        MaxAdPlacerSettings settings = new MaxAdPlacerSettings( getString( R.string.native_id ) );
        settings.setRepeatingInterval( 5 ); // Show ad every FIVE positions.



        adapter=new MyAdapter(requireContext(),arrayList);

        // The RecyclerView gets this wrapper rather than MyAdapter, so its positions count ad
        // slots as well as texts.
        adAdapter = new MaxRecyclerAdapter( settings, adapter, requireActivity() );
        recyclerView.setAdapter(adAdapter);
        adAdapter.loadAds();
    }

    @Override
    public void onDestroyView() {
        // adAdapter was set by loadData during onCreateView, so it exists whenever a view is being
        // destroyed; it is released before the base call.
        adAdapter.destroy();
        super.onDestroyView();
    }
}
