package com.pellatro.ui.main;

import android.os.Bundle;

import com.pellatro.databinding.ActivityMainBinding;

import java.lang.ref.WeakReference;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The main screen: the drawer and the bottom navigation around the navigation host.
 */
@AndroidEntryPoint
public class MainActivity extends Hilt_MainActivity {

    private static WeakReference<MainActivity> instance = new WeakReference<>(null);

    private ActivityMainBinding binding;

    /**
     * The running main screen, or an empty reference when there is none.
     */
    public static WeakReference<MainActivity> getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = new WeakReference<>(this);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
