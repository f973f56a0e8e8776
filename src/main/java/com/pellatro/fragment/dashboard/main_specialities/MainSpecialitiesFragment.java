/*
 * Shows a vertical list of categories with the current one marked, and hands row clicks to the
 * host activity. newInstance packs the list and the selected name into the arguments bundle,
 * onCreate unpacks them, and onCreateView gives both to a SpecialitiesAdapter whose click callback
 * is the activity itself.
 */
package com.pellatro.fragment.dashboard.main_specialities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.R;
import com.pellatro.socket.model.Category;

import java.util.ArrayList;

public class MainSpecialitiesFragment extends Fragment {
    private ArrayList categories;
    private String category;

    /**
     * The list goes in as a Serializable, so each Category must be serializable for the bundle to
     * survive saving and restoring of fragment state.
     */
    public static MainSpecialitiesFragment newInstance(ArrayList<Category> categories, String category) {
        Bundle args = new Bundle();
        MainSpecialitiesFragment fragment = new MainSpecialitiesFragment();

        args.putSerializable("categories", categories);
        args.putString("category", category);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and the adapter below then has no list and no
        // current name to work with.
        if (getArguments() != null) {
            this.categories = (ArrayList) getArguments().getSerializable("categories");
            this.category = getArguments().getString("category");
        }
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_specialities, container, false);

        RecyclerView list = (RecyclerView) rootView.findViewById(R.id.recycler_view_specialities);
        SpecialitiesAdapter adapter =  new SpecialitiesAdapter();
        adapter.setCategories(categories);
        adapter.setCurrentCategory(category);
        // The host activity must implement OnSpecialityClickListener; any other activity makes
        // this cast throw ClassCastException.
        adapter.setCallback((SpecialitiesAdapter.OnSpecialityClickListener)getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);

        return rootView;
    }
}
