/*
 * Shows the categories passed in its arguments through an AllSpecialitiesAdapter. The previously
 * marked names arrive as one string and are split on ", " into a mutable list, which the adapter
 * then toggles in place. Taps are reported straight to the host activity, which must implement the
 * adapter's listener or the cast in onCreateView throws.
 */
package com.pellatro.fragment.dashboard.all_specialities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pellatro.databinding.FragmentSpecialitiesBinding;
import com.pellatro.socket.model.Category;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * All the advisor's specialities: every category and its subcategories, several of them marked.
 * Each change reports the marked names (joined with ", " in the field that opened this) to the
 * host activity, an AllSpecialitiesAdapter.OnSubSpecialityClickListener.
 */
public class AllSpecialitiesFragment extends Fragment {

    public static AllSpecialitiesFragment newInstance(ArrayList<Category> categories, String selected) {
        AllSpecialitiesFragment fragment = new AllSpecialitiesFragment();
        Bundle args = new Bundle();
        // Stored as Serializable in the arguments, so the list is kept with the fragment; it is
        // read back with an unchecked cast.
        args.putSerializable("categories", categories);
        args.putString("selected", selected);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentSpecialitiesBinding binding = FragmentSpecialitiesBinding.inflate(inflater, container, false);
        ArrayList<Category> categories = (ArrayList<Category>) requireArguments().getSerializable("categories");
        // A missing key gives the empty string, meaning nothing is marked.
        String selected = requireArguments().getString("selected", "");
        // The isEmpty check is needed because splitting "" yields one empty name. For example,
        // "Love, Career" becomes [Love, Career]. The result is wrapped in a new ArrayList because
        // Arrays.asList has a fixed size, and the adapter adds and removes names.
        AllSpecialitiesAdapter adapter = new AllSpecialitiesAdapter(categories,
                selected.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(selected.split(", "))),
                (AllSpecialitiesAdapter.OnSubSpecialityClickListener) requireActivity());
        binding.recyclerViewSpecialities.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerViewSpecialities.setAdapter(adapter);
        return binding.getRoot();
    }
}
