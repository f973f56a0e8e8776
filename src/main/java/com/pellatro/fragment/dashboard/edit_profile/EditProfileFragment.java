/*
 * Lets an expert edit their profile: name, avatar photo, main speciality, the full speciality
 * list, the about and experience texts, and extra-language entries. Four presenters are attached
 * in onCreateView and detached in onDestroyView, and the fragment receives their results as their
 * view. onCreate reads the arguments, and each onResume refills the fields from the host activity
 * or from presenter requests, then arms text watchers that flag user edits. The Done item sends
 * only flagged or host-supplied changes, then either opens an approval message screen, whose close
 * event finishes the activity after a short delay, or finishes at once.
 */
package com.pellatro.fragment.dashboard.edit_profile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pellatro.R;
import com.pellatro.activity.ResponseMessageActivity;
import com.pellatro.activity.edit_profile.EditProfileActivity;
import com.pellatro.activity.languages.LanguagesActivity;
import com.pellatro.activity.languages.LocaleContract;
import com.pellatro.activity.languages.LocalePresenter;
import com.pellatro.domain.state.values.UserRole;
import com.pellatro.fragment.BaseFragment;
import com.pellatro.fragment.dashboard.DialogRemoveLocale;
import com.pellatro.fragment.dashboard.DialogUploadPhoto;
import com.pellatro.fragment.dashboard.all_specialities.AllSpecialitiesFragment;
import com.pellatro.fragment.dashboard.main_specialities.MainSpecialitiesFragment;
import com.pellatro.model.LocaleResponse;
import com.pellatro.model.history.AdditionalLocale;
import com.pellatro.socket.model.Category;
import com.pellatro.util.ImageLoader;
import com.pellatro.util.LocaleUtils;
import com.pellatro.util.SharedPreferenceHelper;
import com.pellatro.util.analytics.common.Analytics;
import com.pellatro.util.analytics.common.Events;
import com.pellatro.util.events.PhotoEditedEvent;
import com.pellatro.util.events.ProfileEditedEvent;
import com.pellatro.util.events.ResponseMessageClosedEvent;
import com.pellatro.util.events.ShowPopupEvent;
import com.pellatro.util.extentions.AndroidExtensionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as click listener, as the view of all four presenters, as the language-row listener and as
 * the remove-locale dialog listener, so lifecycle callbacks, presenter results and the Done
 * handler all share the fields below.
 */
public class EditProfileFragment extends BaseFragment implements View.OnClickListener, EditProfileContract.View, MainInformationContract.View, AdditionalLanguagesAdapter.OnAdditionalLanguageListener, LocaleContract.View, LocaleAdvisorContract.View, DialogRemoveLocale.DialogLocaleListener {

    /**
     * Raw list of Category objects taken from the arguments; showSpecialities refills this same
     * list in place, and both speciality pickers and findCategoryId read it.
     */
    private ArrayList categories;
    /**
     * Locale codes the expert already has; never null after onCreate (an empty list when the
     * argument is absent). It decides which descriptions are fetched and which adapter entries
     * count as new.
     */
    private ArrayList selectedLocaleCodes;
    /**
     * May be null, in which case the device language from LocaleUtils stands in for it.
     */
    private String defaultLocaleCode;
    private EditProfileContract.Presenter editProfilePresenter;
    private MainInformationContract.Presenter mainInformationPresenter;
    private LocalePresenter localePresenter;
    private LocaleAdvisorPresenter localeAdvisorPresenter;
    private RecyclerView languagesRecyclerView;
    private TextView addLanguageView;
    private AdditionalLanguagesAdapter additionalLanguagesAdapter;
    private ImageView avatarView;
    private EditText nameEditText;
    private EditText mainSpecialityEditText;
    private EditText aboutEditText;
    private EditText experienceEditText;
    private EditText allSpecialitiesEditText;
    private EditText languageEditText;
    private LinearLayout uploadPhotoButton;
    private NestedScrollView scrollView;

    private EditProfileActivity activity;
    private String expertName;
    private String expertAvatar;
    private String expertAvatarApproval;
    /**
     * These three flags are set only by the text watchers, which are attached after the fields are
     * filled programmatically, so only user typing marks a field as edited.
     */
    private boolean nameChanged = false;
    private boolean aboutChanged = false;
    private boolean experienceChanged = false;
    /**
     * Decides, together with the adapter's update state, whether onDestroy posts
     * ProfileEditedEvent.
     */
    private boolean hasSavedChanges = false;
    /**
     * Set when a name or description save is sent, or by ShowPopupEvent; chooses the approval
     * screen over an immediate finish on Done.
     */
    private boolean needsApprovalMessage = false;
    /**
     * Set when storage permission is granted; the upload dialog is then shown in the next onResume
     * and the flag is cleared.
     */
    private boolean pendingPhotoUpload = false;
    /**
     * Null until onLocalesSuccess; openLanguagesScreen ignores taps while it is null.
     */
    private List localeResponses;

    /**
     * Created without an explicit looper, so it posts to the looper of the thread that constructs
     * the fragment.
     */
    private final Handler handler = new Handler();
    /**
     * Held as a field so onDestroy can remove exactly the instance that was posted.
     */
    private final Runnable finishRunnable = this::finishActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_profile, container, false);

        // Each presenter is attached before any request is made, and onDestroyView detaches all
        // four.
        editProfilePresenter = new EditProfilePresenter(EditProfileFragment.class);
        editProfilePresenter.attachView(this);

        mainInformationPresenter = new MainInformationPresenter(EditProfileFragment.class);
        mainInformationPresenter.attachView(this);
        localePresenter = new LocalePresenter(EditProfileFragment.class);
        localePresenter.attachView(this);
        localeAdvisorPresenter = new LocaleAdvisorPresenter(EditProfileFragment.class);
        localeAdvisorPresenter.attachView(this);

        // Must run before the avatar load and setClickListeners, which use the bound fields.
        bindViews(rootView);

        // The avatar awaiting approval is preferred over the current one; if both are empty, the
        // layout's default image stays.
        if (!TextUtils.isEmpty(expertAvatarApproval)) {
            ImageLoader.loadImage(avatarView, expertAvatarApproval, null);
        } else if (!TextUtils.isEmpty(expertAvatar)){
            ImageLoader.loadImage(avatarView, expertAvatar, null);
        }

        setClickListeners();

        // The adapter is set before getLocales because the locale callbacks add rows to it.
        additionalLanguagesAdapter = new AdditionalLanguagesAdapter(getContext(), this);
        languagesRecyclerView.setAdapter(additionalLanguagesAdapter);
        languagesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Answers arrive in onLocalesSuccess or onLocalesError.
        localePresenter.getLocales();

        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be an EditProfileActivity, since the speciality values chosen in the
        // pickers are read back from it.
        activity = (EditProfileActivity) getActivity();
        // Keys match those written in newInstance.
        if (getArguments() != null) {
            expertName = getArguments().getString("expert.name");
            expertAvatar = getArguments().getString("expert.avatar");
            expertAvatarApproval = getArguments().getString("expert.avatar.approval");
            categories = (ArrayList) getArguments().getSerializable("com.pellatro.extras.EXTRA_CATEGORIES");
            defaultLocaleCode = getArguments().getString("com.pellatro.extras.EXTRA_DEFAULT_LOCALE");
            selectedLocaleCodes = getArguments().getStringArrayList("com.pellatro.extras.EXTRA_LOCALES");
        }
        if (selectedLocaleCodes == null) selectedLocaleCodes = new ArrayList<String>();
        // Registration lasts from onCreate to onDestroy, across view recreation.
        EventBus.getDefault().register(this);
        // Without this, onCreateOptionsMenu and the Done item are not used.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_done_edit_profile, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Saves run in a fixed order: specialities, name, descriptions, new languages, then edited
        // languages. The language error check comes after the earlier requests have already been
        // sent.
        if (item.getItemId() == R.id.action_done) {
            // The main speciality name set by the picker is turned into an id; a name not found in
            // categories is sent as 0.
            if (!TextUtils.isEmpty(activity.getMainSpeciality())) {
                saveMainSpeciality2(findCategoryId(activity.getMainSpeciality()));
            }

            // The comma-joined names are turned into a list of ids, one per name.
            if (!TextUtils.isEmpty(activity.getAllSpecialities())) {
                saveSpecialities2(parseSpecialityIds(activity.getAllSpecialities()));
            }


            // The name is saved only when it is non-empty and was typed by the user. It is also
            // written to shared preferences at once, without waiting for the server reply.
            if (!TextUtils.isEmpty(nameEditText.getText().toString()) && nameChanged) {
                saveMainInformation2("name", nameEditText.getText().toString());
                SharedPreferenceHelper.setUserName(getActivity(), nameEditText.getText().toString());
                needsApprovalMessage = true;
            }

            // About and experience are saved separately under the keys "about" and "experience"
            // for the app's language id.
            if (!TextUtils.isEmpty(aboutEditText.getText().toString()) && aboutChanged) {
                saveDescriptions2("about", aboutEditText.getText().toString());
                needsApprovalMessage = true;
            }

            if (!TextUtils.isEmpty(experienceEditText.getText().toString()) && experienceChanged) {
                saveDescriptions2("experience", experienceEditText.getText().toString());
                needsApprovalMessage = true;
            }

            // Only rows whose code is not among the expert's existing codes are added. The lang_id
            // string resource is parsed as an int, so it must hold digits.
            if (additionalLanguagesAdapter.isNewAdded()) {
                for (AdditionalLocale additionalLocale : additionalLanguagesAdapter.getLocales()) {
                    if (isNewLocale(additionalLocale)) {
                        int langId = Integer.parseInt(getString(R.string.lang_id));
                        localeAdvisorPresenter.addLocale(additionalLocale, langId);
                    }
                }
            }
            // The rows are rebound before their error state is queried.
            if (additionalLanguagesAdapter.isUpdated()) {
                additionalLanguagesAdapter.notifyDataSetChanged();

                // Returning false keeps the screen open, but the requests sent above this point
                // have already gone out.
                if (additionalLanguagesAdapter.hasErrors()) {
                    scrollToFirstError();
                    return false;
                } else if (additionalLanguagesAdapter.isEdited()) {
                    // Each edited language row is sent as its own update request.
                    if(additionalLanguagesAdapter.getEditedLocales() != null && additionalLanguagesAdapter.getEditedLocales().size() != 0) {
                        for (AdditionalLocale additionalLocale : additionalLanguagesAdapter.getEditedLocales()) {
                            int langId = Integer.parseInt(getString(R.string.lang_id));
                            localeAdvisorPresenter.updateLocale(additionalLocale, langId);
                        }
                    }
                }
            }

            // On the approval path, finishing waits for ResponseMessageClosedEvent. Otherwise any
            // host speciality value marks the profile as changed before the immediate finish.
            if (needsApprovalMessage) {
                Intent intent = ResponseMessageActivity.getStartIntent(getActivity(), getString(R.string.text_approve), true);
                startActivity(intent);
            } else {
                if (!TextUtils.isEmpty(activity.getMainSpeciality()) || !TextUtils.isEmpty(activity.getAllSpecialities())) {
                    hasSavedChanges = true;
                }
                activity.finish();
            }

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Matching ignores case; for example, with existing codes en and de, a row coded DE is not new
     * and a row coded fr is.
     */
    private boolean isNewLocale(AdditionalLocale additionalLocale) {
        for (String code : ((ArrayList<String>)selectedLocaleCodes)) {
            if (code.equalsIgnoreCase(additionalLocale.getResponse().getCode())) {
                return false;
            }
        }
        return true;
    }

    private void saveMainInformation2(String parameterName, String nameEditText) {
        mainInformationPresenter.saveMainInformation(parameterName, nameEditText);
    }

    private void saveMainSpeciality2(int specialityId) {
        editProfilePresenter.saveMainSpeciality(specialityId);
    }

    /**
     * The first parameter is the description key ("about" or "experience") and the second is the
     * text; the last argument is passed as null.
     */
    private void saveDescriptions2(String about, String toString) {
        int langId = Integer.parseInt(getString(R.string.lang_id));
        editProfilePresenter.saveDescriptions(langId, about, toString, null);
    }

    /**
     * -1 means no row has an error. A null holder means the row is not laid out, and then no
     * scroll happens. The target is the list's top inside the scroll content plus the row's top
     * inside the list, for example 800 + 150 = 950.
     */
    private void scrollToFirstError() {
        int index = additionalLanguagesAdapter.getFirstHolderPositionWithError();
        if (index != -1) {
            RecyclerView.ViewHolder holder = languagesRecyclerView.findViewHolderForLayoutPosition(index);
            if (holder != null) {
                scrollView.scrollTo(0, (int)(languagesRecyclerView.getY() + holder.itemView.getY()));
            }
        }
    }

    private void saveSpecialities2(List specialityIds) {
        editProfilePresenter.saveSpecialities(specialityIds);
    }

    private void setClickListeners() {
        mainSpecialityEditText.setOnClickListener(this);
        allSpecialitiesEditText.setOnClickListener(this);
        uploadPhotoButton.setOnClickListener(this);
        languageEditText.setOnClickListener(this);
        addLanguageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_main_speciality:
                // The main speciality picker gets only the top-level categories marked checked;
                // sublists are not searched here. The current field text is passed as the
                // preselection.
                ArrayList<Category> items = new ArrayList<>();
                for (int i = 0; i < categories.size(); i++) {
                    com.pellatro.socket.model.Category category = (com.pellatro.socket.model.Category) categories.get(i);
                    if (category.isChecked()) {
                        items.add(category);
                    }
                }

                // The picker replaces this fragment in R.id.content and is put on the back stack,
                // so Back returns here and onResume refills the fields from the host activity.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content, MainSpecialitiesFragment.newInstance(items, mainSpecialityEditText.getText().toString()))
                        .addToBackStack(null).commit();
                break;
            case R.id.text_all_specialities:
                // The all-specialities picker gets the full category list and the current
                // comma-joined text.
                FragmentTransaction transaction2 = getActivity().getSupportFragmentManager().beginTransaction();
                transaction2.replace(R.id.content, AllSpecialitiesFragment.newInstance(categories, allSpecialitiesEditText.getText().toString()))
                        .addToBackStack(null).commit();
                break;
            case R.id.button_upload_photo:
                // When requireWritePermissions returns true, both storage permissions are
                // requested with code 11 and the dialog waits for onRequestPermissionsResult.
                // Otherwise the dialog opens at once with the brand id from the arguments.
                if (AndroidExtensionsKt.requireWritePermissions(requireActivity())) {
                    requestPermissions(new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            11);
                } else {
                    DialogUploadPhoto uploadDialog = DialogUploadPhoto.newInstance(
                        requireArguments().getInt("com.pellatro.extras.EXTRA_BRAND_ID")
                    );
                    uploadDialog.show(getActivity().getSupportFragmentManager(), null);
                }
                break;
            case R.id.text_add_language:
                openLanguagesScreen();
                break;
            default:
                break;
        }
    }

    /**
     * Waits for onLocalesSuccess to set localeResponses. Both lists are copied into new
     * ArrayLists before being put in the bundle.
     */
    private void openLanguagesScreen() {
        // Both copies are ArrayLists, so they can go into the bundle through putSerializable.
        if (localeResponses == null) return;
        ArrayList<LocaleResponse> localeResponsesCopy = new ArrayList<>(localeResponses);
        ArrayList<AdditionalLocale> crmLocales = new ArrayList<>(additionalLanguagesAdapter.getLocales());

        Intent intent = new Intent(getActivity(), LanguagesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.pellatro.extras.EXTRA_LOCALES", localeResponsesCopy);
        bundle.putSerializable("expert_locales", crmLocales);
        bundle.putString("com.pellatro.extras.EXTRA_DEFAULT_LOCALE", defaultLocaleCode);

        intent.putExtras(bundle);
        // Request code 12 is the one onActivityResult checks.
        startActivityForResult(intent, 12);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The returned English language name is compared with each response's English name. The
        // first match becomes a new row, prefilled with the current name text, and the list is
        // made visible. With no match, nothing is added.
        if (resultCode == Activity.RESULT_OK && requestCode == 12) {
            for (LocaleResponse response : (List<LocaleResponse>) localeResponses) {
                if (data.getStringExtra("com.pellatro.extras.EXTRA_LANGUAGE").equals(response.getNameEn())){
                    AdditionalLocale additionalLocale = new AdditionalLocale(response);
                    additionalLocale.setName(nameEditText.getText().toString());
                    additionalLanguagesAdapter.addLocaleNew(additionalLocale);
                    if (languagesRecyclerView.getVisibility() != View.VISIBLE) {
                        languagesRecyclerView.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
        }
    }

    @Subscribe
    public void onEvent(PhotoEditedEvent event) {
        hasSavedChanges = true;
        Glide.with(activity).load(event.uri).circleCrop().into(avatarView);
    }

    @Subscribe
    public void onEvent(ShowPopupEvent event) {
        needsApprovalMessage = true;
    }

    @Subscribe
    public void onEvent(ResponseMessageClosedEvent event) {
        // Finishes 100 ms later; onDestroy removes the runnable if the fragment goes away first.
        handler.postDelayed(finishRunnable, 100);
    }

    @Override
    public void onMainSpecialitySaved(int specialityId) {
        hasSavedChanges = true;
    }

    @Override
    public void onSpecialitiesSaved(List<Integer> specialities) {
        hasSavedChanges = true;
    }

    @Override
    public void onMainInformationSaved(String name, String gender) {
        hasSavedChanges = true;
    }

    @Override
    public void onDescriptionsSaved(String description) {
        hasSavedChanges = true;
    }

    /**
     * Each top-level category is checked first, then its direct sublist only, in list order, using
     * exact case-sensitive equality. The first match wins, so if a child of the second category
     * has the name, its id is returned. With no match the result is 0.
     */
    private int findCategoryId(String name) {
        for (Category category : ((ArrayList<Category>) categories)) {
            if (category.getName().equals(name)) {
                return category.getId();
            } else {
                if (category.getSublist() != null) {
                    for (Category subcategory : category.getSublist()) {
                        if (subcategory.getName().equals(name)) {
                            return subcategory.getId();
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * The split is on exactly ", ", the separator showSpecialities produces. For example, "A, B,
     * C" gives three lookups and duplicates are kept, while "A,B" stays a single name and maps to
     * 0.
     */
    private List parseSpecialityIds(String allSpecialities) {
        List ids = new ArrayList();
        List<String> names = Arrays.asList(allSpecialities.split(", "));
        for (String name : names) {
            ids.add(findCategoryId(name));
        }
        return ids;
    }

    /**
     * Errors and loading notices from the presenters leave the screen unchanged.
     */
    @Override
    public void showError(String message) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Compares codes exactly, case included, and returns null when nothing matches.
     * localeResponses must already be loaded.
     */
    private LocaleResponse findLocaleResponse(String localeCode) {
        for (LocaleResponse response : (List<LocaleResponse>) localeResponses) {
            if (response.getCode().equals(localeCode)) {
                return response;
            }
        }
        return null;
    }

    @Override
    public void showMainSpeciality(String mainSpeciality) {
        mainSpecialityEditText.setText(mainSpeciality);
    }

    private void loadMainSpeciality() {
        // The answer arrives in showMainSpeciality.
        editProfilePresenter.getMainSpeciality();
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            // Maps the presenter's boolean onto BaseFragment's progress overloads, with the
            // loading string as the message.
            showProgress(getString(R.string.loading), "", false);
        } else {
            hideProgress();
        }
    }

    @Override
    public void showSpecialities(List<Category> categories) {
        // The list is refilled in place, so the argument list that the pickers use sees the server
        // data.
        this.categories.clear();
        this.categories.addAll(categories);
        String specialities = "";
        if (categories != null) {
            // Each checked top-level name is followed by every name in its sublist, whether or not
            // those children are checked. For example, checked X with children Y and Z gives "X,
            // Y, Z, "; the trailing separator is cut below. If nothing is checked, the field is
            // left as it was.
            for (com.pellatro.socket.model.Category category : categories) {
                if (category.isChecked()) {
                    if (!TextUtils.isEmpty(category.getName())) {
                        specialities += category.getName() + ", ";
                    }
                    if (category.getSublist() != null) {
                        for (Category child : category.getSublist()) {
                            if (!TextUtils.isEmpty(child.getName())) {
                                specialities += child.getName() + ", ";
                            }
                        }
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(specialities)) {
            allSpecialitiesEditText.setText(specialities.substring(0, specialities.length() - 2));
        }
    }

    @Override
    public void showDescriptions(String about, String experience) {
        // The HTML is turned into plain text and its newlines are removed, so paragraphs run
        // together in the field.
        String aboutHtml = HtmlCompat.fromHtml(about, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().replaceAll("\n", "");
        String experienceHtml = HtmlCompat.fromHtml(experience, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().replaceAll("\n", "");
        aboutEditText.setText(aboutHtml);
        experienceEditText.setText(experienceHtml);
        // The watchers are attached after setText, so the loaded text does not count as an edit.
        aboutEditText.addTextChangedListener(aboutWatcher);
        experienceEditText.addTextChangedListener(experienceWatcher);
    }

    private void loadSpecialities() {
        editProfilePresenter.getSpecialities();
    }

    private void loadDescriptions() {
        // The answer arrives in showDescriptions.
        int langId = Integer.parseInt(getString(R.string.lang_id));
        editProfilePresenter.getDescriptions(langId);
    }

    private void hideKeyboard() {
        // Does nothing when no view in the activity has focus.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Any later change sets the flag, which is never reset. onResume removes the watcher and
     * populateFields adds it again, so it is never attached twice.
     */
    private TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            nameChanged = true;
        }
    };

    private TextWatcher aboutWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            aboutChanged = true;
        }
    };

    private TextWatcher experienceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            experienceChanged = true;
        }
    };

    /**
     * Runs on every onResume. Typed values are kept, and host or server values fill only what the
     * user has not changed.
     */
    private void populateFields() {
        if (!nameChanged) {
            nameEditText.setText(expertName);
        }
        nameEditText.addTextChangedListener(nameWatcher);

        // A value set by the picker in the host activity wins; otherwise it is fetched from the
        // presenter.
        if (!TextUtils.isEmpty(activity.getMainSpeciality())) {
            mainSpecialityEditText.setText(activity.getMainSpeciality());
        } else {
            loadMainSpeciality();
        }

        // Descriptions are fetched only if neither text was edited, and showDescriptions then
        // attaches the watchers. If either was edited, the typed text stays and only the watchers
        // are re-armed.
        if (!aboutChanged && !experienceChanged) {
            loadDescriptions();
        } else {
            aboutEditText.addTextChangedListener(aboutWatcher);
            experienceEditText.addTextChangedListener(experienceWatcher);
        }

        if (!TextUtils.isEmpty(activity.getAllSpecialities())) {
            allSpecialitiesEditText.setText(activity.getAllSpecialities());
        } else {
            loadSpecialities();
        }

        // Shows the display name of the default code, for example de shown as German in an English
        // locale. A null code falls back to the device language.
        languageEditText.setText(
                defaultLocaleCode != null
                ? new Locale(defaultLocaleCode).getDisplayName()
                : LocaleUtils.getDisplayLanguage(getContext())
        );
    }

    private void bindViews(View rootView) {
        avatarView = rootView.findViewById(R.id.iv_avatar);
        nameEditText = rootView.findViewById(R.id.text_name);
        mainSpecialityEditText = rootView.findViewById(R.id.text_main_speciality);
        aboutEditText = rootView.findViewById(R.id.text_about);
        experienceEditText = rootView.findViewById(R.id.text_experience);
        allSpecialitiesEditText = rootView.findViewById(R.id.text_all_specialities);
        languageEditText = rootView.findViewById(R.id.text_language);
        languagesRecyclerView = rootView.findViewById(R.id.recycler_view_languages);
        addLanguageView = rootView.findViewById(R.id.text_add_language);
        uploadPhotoButton = rootView.findViewById(R.id.button_upload_photo);
        scrollView = rootView.findViewById(R.id.scroll_view);
    }

    /**
     * The keys written here are read in onCreate; the brand id is read again each time the upload
     * dialog opens.
     */
    public static EditProfileFragment newInstance(
            String expertName,
            String expertAvatar,
            String expertAvatarApproval,
            ArrayList<Category> categories,
        ArrayList<String> codes,
        String defaultLocaleCode,
            int brandId
    ) {
        EditProfileFragment fragment = new EditProfileFragment();
        Bundle args = new Bundle();
        args.putString("expert.name", expertName);
        args.putString("expert.avatar", expertAvatar);
        args.putString("expert.avatar.approval", expertAvatarApproval);
        args.putSerializable("com.pellatro.extras.EXTRA_CATEGORIES", categories);
        args.putStringArrayList("com.pellatro.extras.EXTRA_LOCALES", codes);
        args.putString("com.pellatro.extras.EXTRA_DEFAULT_LOCALE", defaultLocaleCode);
        args.putInt("com.pellatro.extras.EXTRA_BRAND_ID", brandId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onGetLocaleDescription(String localeCode, String name, String greetings, String about, String experience) {
        // A null response is passed on if the code is not in the loaded list. The row is added
        // with addLocale, while rows picked in the languages screen use addLocaleNew.
        AdditionalLocale additionalLocale = new AdditionalLocale(findLocaleResponse(localeCode));
        additionalLocale.setName(name);
        additionalLocale.setHello(greetings);
        additionalLocale.setAbout(about);
        additionalLocale.setExperience(experience);
        additionalLanguagesAdapter.addLocale(additionalLocale);
        if (languagesRecyclerView.getVisibility() != View.VISIBLE) {
            languagesRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLocalesSuccess(List<LocaleResponse> localeResponses) {
        // Stored first, so the languages screen and onActivityResult can use the list. For
        // example, with existing codes en and de and a main code of en, only de's description is
        // requested, and each reply arrives in onGetLocaleDescription.
        this.localeResponses = localeResponses;

        // Descriptions are fetched for each preselected code except the main language's (the one
        // shown in the language field). The break stops at the first response with a matching code.
        String mainCode = defaultLocaleCode != null ? defaultLocaleCode : LocaleUtils.getLanguage(getContext());
        for (String code : ((ArrayList<String>) selectedLocaleCodes)) {
            for (LocaleResponse response : (List<LocaleResponse>) this.localeResponses) {
                if (code.equals(response.getCode())) {
                    if (!code.equalsIgnoreCase(mainCode)) {
                        int langId = Integer.parseInt(getString(R.string.lang_id));
                        editProfilePresenter.getLocaleDescriptions(response.getCode(), langId);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onAlreadyExists() {
        // The second argument is false here, while Done's approval screen passes true; the
        // NEW_TASK flag is added to the start intent.
        Intent intent = ResponseMessageActivity.getStartIntent(getContext(), getString(R.string.error_locale_already_exists), false);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onLanguageDeleteClick(LocaleResponse localeResponse) {
        // The dialog reports back to this fragment, and confirmation arrives in
        // onRemoveLocaleClicked.
        DialogRemoveLocale dialogRemoveLocale = DialogRemoveLocale.newInstance(localeResponse);
        dialogRemoveLocale.setTargetFragment(this, 0);
        dialogRemoveLocale.show(getActivity().getSupportFragmentManager(), null);
    }

    @Override
    public void onLocalesError(String message) {
        // Shows a generic error and ignores the message text.
        Toast.makeText(getContext(), getString(R.string.error_unknown), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRemoveLocaleClicked(LocaleResponse localeResponse) {
        // A null response is ignored. Otherwise the row is removed from the list before the server
        // removal request is sent.
        if (localeResponse != null) {
            additionalLanguagesAdapter.removeLocale(localeResponse);
            int langId = Integer.parseInt(getString(R.string.lang_id));
            localeAdvisorPresenter.removeLocale(localeResponse, langId);
        }
    }

    private void finishActivity() {
        requireActivity().finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 11) {
            // Only the first result, the read permission, is checked. When the system says no
            // rationale should be shown, for example after the user chose not to be asked again, a
            // toast tells the user to enable the permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pendingPhotoUpload = true;
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(getActivity(), getString(R.string.text_enable_permission), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The watchers are removed before populateFields, so its setText calls set no flags and
        // re-adding them does not stack duplicates.
        nameEditText.removeTextChangedListener(nameWatcher);
        aboutEditText.removeTextChangedListener(aboutWatcher);
        experienceEditText.removeTextChangedListener(experienceWatcher);

        populateFields();

        // Runs after the fields are filled, so the keyboard is hidden once the screen is refilled.
        hideKeyboard();

        // Opens the upload dialog deferred from the permission grant, then clears the flag so it
        // opens only once.
        if (pendingPhotoUpload) {
            DialogUploadPhoto uploadDialog = DialogUploadPhoto.newInstance(
                requireArguments().getInt("com.pellatro.extras.EXTRA_BRAND_ID")
            );
            uploadDialog.show(getActivity().getSupportFragmentManager(), null);
            pendingPhotoUpload = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the delayed finish keeps it from running after the fragment is gone.
        handler.removeCallbacks(finishRunnable);

        // Listeners are told about the edit if any save callback arrived, a speciality save was
        // sent before closing without the approval message, a photo was changed, or the language
        // list changed, even if the save request itself failed.
        if (hasSavedChanges || (additionalLanguagesAdapter != null && additionalLanguagesAdapter.isUpdated())) {
            EventBus.getDefault().post(new ProfileEditedEvent());
        }

        // Unregistered after the post, which matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detached with the view, since presenter callbacks touch the bound views.
        editProfilePresenter.detachView();
        mainInformationPresenter.detachView();
        localePresenter.detachView();
        localeAdvisorPresenter.detachView();
    }

    @Override
    public void trackProfileUpdateError(int httpStatusCode, String message) {
        // Reports the failed update with the user role and brand id read from shared preferences,
        // plus the HTTP status and message.
        Analytics.getInstance().trackEvent(Events.trackProfileUpdateFailed(
            UserRole.getByValue(SharedPreferenceHelper.getUserRole(requireContext())),
            httpStatusCode,
            message,
            SharedPreferenceHelper.getBrandId(requireContext())
        ));
    }
}
