/*
 * Hosts the profile editing screen. Once Hilt has injected the category presenter, onCreate tags
 * and attaches it and requests categories, and showCategories builds EditProfileFragment from that
 * list plus expert data read from the launching intent. The activity also serves as the speciality
 * listeners: it records the chosen main speciality name and the joined sub-speciality ids and
 * exposes them through the getters. The presenter is detached in onDestroy, matching the attach in
 * onCreate.
 */
package com.pellatro.activity.edit_profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import com.pellatro.R;
import com.pellatro.fragment.dashboard.all_specialities.AllSpecialitiesAdapter;
import com.pellatro.fragment.dashboard.edit_profile.EditProfileFragment;
import com.pellatro.fragment.dashboard.main_specialities.SpecialitiesAdapter;
import com.pellatro.socket.model.Category;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class EditProfileActivity extends EditProfileBaseActivity implements CategoryContract.View,
        SpecialitiesAdapter.OnSpecialityClickListener, AllSpecialitiesAdapter.OnSubSpecialityClickListener {

    @Inject
    protected CategoryContract.Presenter categoryPresenter;

    private String mainSpeciality;
    private String allSpecialities;
    
    @Override
    public void onBackPressed() {
        // Fragments on the back stack are popped first, so back returns to the previous fragment
        // before the activity closes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0)
            getSupportFragmentManager().popBackStack();
        else super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        // The activity itself is the request tag, and it is set before the view is attached and
        // before the first request is issued.
        categoryPresenter.setReqTag(this);
        categoryPresenter.attachView(this);

        //Enable back button on header
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Categories are requested on every onCreate, including after recreation; the fragment
        // appears only when showCategories is called.
        categoryPresenter.getCategories();
    }

    @Override
    protected void onDestroy() {
        categoryPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through onBackPressed, so it pops fragments the same way the
        // system back button does.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void showCategories(List<Category> categories) {
        // Replaces whatever fragment is in R.id.content; commitAllowingStateLoss lets the commit
        // run even if the answer arrives after state was saved. In that case the change can be
        // lost on restore. The brand id falls back to 0 when the extra is absent, and the
        // categories are passed as a new ArrayList.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, EditProfileFragment.newInstance(
                        getIntent().getStringExtra("expert.name"),
                        getIntent().getStringExtra("expert.avatar"),
                        getIntent().getStringExtra("expert.avatar.approval"),
                        new ArrayList<>(categories),
                        getIntent().getStringArrayListExtra("com.pellatro.extras.EXTRA_LOCALES"),
                        getIntent().getStringExtra("com.pellatro.extras.EXTRA_DEFAULT_LOCALE"),
                        getIntent().getIntExtra("com.pellatro.extras.EXTRA_BRAND_ID", 0)))
                .commitAllowingStateLoss();
    }

    @Override
    public void onSpecialityClick(Category category) {
        mainSpeciality = category.getName();
    }

    @Override
    public void onSubSpecialityClick(List<String> selectedIds) {
        // For ids ["3", "7"] this stores "3, 7"; an empty list stores an empty string.
        allSpecialities = TextUtils.join(", ", selectedIds);
    }

    /**
     * Stays null until a speciality click has been received.
     */
    public String getMainSpeciality() {
        return mainSpeciality;
    }

    public String getAllSpecialities() {
        return allSpecialities;
    }

}
