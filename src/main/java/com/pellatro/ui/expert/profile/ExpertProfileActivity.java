/*
 * Shows one expert's profile and acts as the view half of a presenter pair. onCreate builds an
 * ExpertProfilePresenter, binds every widget, applies the status-bar and soft-button offsets,
 * registers with EventBus and passes the launch extras to the presenter. The presenter then calls
 * back the view methods here to fill in reviews, coupons, specialties, languages, video and
 * status. Clicks, scroll positions, lifecycle callbacks and EventBus events flow back to the
 * presenter. The views are bound in onCreate before any method here touches them. EventBus
 * registration and the one-minute status refresh are undone in onDestroy, and the refresh is also
 * cancelled in onStop.
 */
package com.pellatro.ui.expert.profile;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;
import com.pellatro.socket.model.Category;
import com.pellatro.socket.model.ChatType;
import com.pellatro.socket.model.Coupon;
import com.pellatro.socket.model.Expert;
import com.pellatro.R;
import com.pellatro.activity.BaseActivity;
import com.pellatro.ui.chats.chat_details.ChatHistoryIntentFabric;
import com.pellatro.activity.edit_profile.EditProfileActivity;
import com.pellatro.listeners.EndlessParentScrollListener;
import com.pellatro.model.ExpertProfileResponse;
import com.pellatro.model.LanguageModel;
import com.pellatro.model.Review;
import com.pellatro.model.offline.SetNotificationType;
import com.pellatro.ui.call.ProgressDialogActivity;
import com.pellatro.ui.call.callexpert.CallExpertActivity;
import com.pellatro.ui.expert.reviews.ReviewsAdapter;
import com.pellatro.ui.video.VideoFullscreenActivity;
import com.pellatro.util.DpPxConvertor;
import com.pellatro.util.ImageLoader;
import com.pellatro.util.LanguageToCountryUtils;
import com.pellatro.util.WindowUtil;
import com.pellatro.util.analytics.SegmentUtil;
import com.pellatro.util.analytics.common.Analytics;
import com.pellatro.util.analytics.common.AnalyticsEvent;
import com.pellatro.util.analytics.common.Events;
import com.pellatro.util.events.BalanceEvent;
import com.pellatro.util.events.CallFinishedEvent;
import com.pellatro.util.events.CouponRedeemEvent;
import com.pellatro.util.events.OnBackPressedEvent;
import com.pellatro.util.events.ProfileEditedEvent;
import com.pellatro.util.video.ExoPlayerVideoHandler;
import com.pellatro.ui.views.CallChatButtons;
import com.pellatro.ui.views.CouponFeedView;
import com.pellatro.ui.views.ExpandableTextView;
import com.pellatro.ui.views.SimpleRatingBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpertProfileActivity extends BaseActivity implements View.OnClickListener, ExpertProfileContract.View, CallChatButtons.OnButtonsClickListener, CouponFeedView.CouponFeedListener {
    /**
     * Result extra key that carries the id of an expert removed from favourites;
     * setDeleteResultForExpert writes it with RESULT_OK.
     */
    public static final String EXTRA_EXPERT_FAVORITE_DELETED = "EXTRA_EXPERT_FAVORITE_DELETED";
    private static final String TAG = ExpertProfileActivity.class.getSimpleName();
    /**
     * Passed as both source-screen arguments when opening call, chat or offline chat, so the chat
     * screens get this label.
     */
    private static final String SCREEN = "advisor profile";

    private RecyclerView reviewsRecycler;
    private RelativeLayout progressHolder;
    private TextView errorText;
    private TextView noReviewsText;
    private ReviewsAdapter reviewsAdapter;
    private TextView toolbarTitle;
    private TextView specializationText;
    private Toolbar toolbar;
    private TextView statusToolbarText;
    private ExpandableTextView overviewText;
    private ExpandableTextView experienceText;
    private NestedScrollView scrollView;

    private ImageView avatar;
    private SimpleRatingBar ratingBar;
    private TextView nameText;
    private TextView statusText;
    private ImageButton favouritesButton;
    private TextView ratingValue;
    private RelativeLayout profileContainer;
    private FloatingActionButton editProfileFab;

    private RelativeLayout toolbarLayout;
    private LinearLayout toolbarPreviewLayout;

    /**
     * The bottom call/chat/private button set; callChatButtonsTop below is the copy inside the
     * collapsing top card, and both are given the same expert and coupon.
     */
    private CallChatButtons callChatButtons;
    private ImageButton notificationButton;
    private CouponFeedView couponFeedView;

    //Top card
    private LinearLayout buttonsTop;
    private SimpleRatingBar ratingBarTop;
    private TextView rateTop;
    private CallChatButtons callChatButtonsTop;
    private TextView categoryTop;
    private TextView statusTop;
    private TextView titleTop;
    private ImageView ivIconTop;
    private ImageButton notificationButtonTop;
    private ImageButton favouritesButtonTop;

    /**
     * The three colors are resolved once at the end of onCreate and then read on every scroll by
     * handleTopCardAnimation.
     */
    @ColorInt
    private int colorTransparent;
    @ColorInt
    private int colorSilverChalice;
    @ColorInt
    private int colorTutu;

    //Video
    private View videoLayout;
    private PlayerView playerView;
    private ProgressBar videoProgress;
    private ImageView thumbnail;
    private ImageButton playButton;
    private ImageButton fullScreenButton;

    /**
     * Holds the theme's action bar height in pixels, from getActionBarSize, not the system status
     * bar height; it is 0 until the end of onCreate.
     */
    int statusBarHeight;

    private ExpertProfileContract.Presenter presenter;

    private Handler handler = new Handler();
    /**
     * Re-runs presenter.onStart so the expert's status is fetched again; scheduleStatusUpdate
     * posts it one minute out, and onStop and onDestroy remove it so it never fires on a stopped
     * screen.
     */
    private Runnable statusUpdater = new Runnable() {
        @Override
        public void run() {
            presenter.onStart();
        }
    };

    /**
     * LIFECYCLE METHODS
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before bindViews because every findViewById there needs the
        // inflated layout, and bindViews must come before the adjust calls that read toolbar, fab
        // and top card layout params.
        super.onCreate(savedInstanceState);
        SegmentUtil.INSTANCE.trackScreen("Expert Profile Screen");

        setContentView(R.layout.activity_expert_profile);
        presenter = new ExpertProfilePresenter(ExpertProfileActivity.class,
                new ExpertService(this));
        presenter.attachView(this);
        presenter.onCreate();
        bindViews();
        adjustToolbarTopMargin();
        adjustFabBottomMargin();
        adjustButtonsTopMargin();
        // Registered before handleIntent so events posted while the presenter initialises can
        // reach this screen; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        handleIntent(getIntent());
        // The video handler is a shared singleton; this screen prepares it here and later hands it
        // the PlayerView in playVideo.
        ExoPlayerVideoHandler.getInstance().initPlayer(this);

        colorTransparent = Color.TRANSPARENT;
        colorSilverChalice = ContextCompat.getColor(this, R.color.silver_chalice);
        colorTutu = ContextCompat.getColor(this, R.color.tutu);
        statusBarHeight = getActionBarSize();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops EventBus from calling presenter methods while the presenter is
        // being torn down.
        EventBus.getDefault().unregister(this);
        // Drops any pending status refresh so the runnable never reaches the presenter after it is
        // destroyed.
        handler.removeCallbacks(statusUpdater);
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Reruns the same extras parsing as onCreate, so a new expert id, coupon map or video
        // position replaces the current state without rebuilding views.
        handleIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 1 is the one openFullscreenVideo uses; when the fullscreen player returns
        // RESULT_OK the presenter is told to restart inline playback.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            presenter.setRestartVideo();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow goes through onBackPressed so the presenter sees Up and Back alike;
        // every item is reported as handled because true is returned for all.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // The presenter runs its back logic first, for example posting the back event or setting
        // the favourite result, and only then does super finish the activity.
        presenter.onBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-enables the buttons that the click handlers disable to stop double taps, so they work
        // again after returning to this screen. Call and chat are re-enabled in both button sets.
        callChatButtons.findViewById(R.id.button_call).setEnabled(true);
        callChatButtons.findViewById(R.id.button_chat).setEnabled(true);
        callChatButtonsTop.findViewById(R.id.button_call).setEnabled(true);
        callChatButtonsTop.findViewById(R.id.button_chat).setEnabled(true);
        callChatButtons.findViewById(R.id.button_private).setEnabled(true);
        presenter.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each return to the foreground triggers presenter.onStart, which the status refresh
        // runnable also calls, so status reloads whenever the screen becomes visible.
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        handler.removeCallbacks(statusUpdater);
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The coupon feed gets the new configuration directly because the activity handles the
        // change itself and the feed has to relayout its cards.
        couponFeedView.onConfigurationChanged(newConfig);
    }

    /**
     * PRIVATE METHODS
     */

    private void bindViews() {
        // Toolbar children are looked up inside the toolbar and top-card children inside
        // buttonsTop, which keeps ids that could repeat elsewhere in the layout tied to the right
        // parent.
        toolbar = findViewById(R.id.toolbar);
        statusToolbarText = toolbar.findViewById(R.id.tv_status_toolbar);
        notificationButton = toolbar.findViewById(R.id.button_notification);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        profileContainer = findViewById(R.id.profile_container);
        specializationText = findViewById(R.id.tv_specialization);
        scrollView = findViewById(R.id.scroll_view);
        avatar = findViewById(R.id.iv_avatar);
        ratingBar = findViewById(R.id.rating_bar);
        nameText = findViewById(R.id.tv_name);
        statusText = findViewById(R.id.tv_status);
        favouritesButton = findViewById(R.id.btn_add_to_favourites);
        ratingValue = findViewById(R.id.tv_rating_value);
        couponFeedView = findViewById(R.id.coupon_feed_view);
        toolbarLayout = findViewById(R.id.layout_toolbar);
        toolbarPreviewLayout = findViewById(R.id.layout_toolbar_preview);
        editProfileFab = findViewById(R.id.fab_edit_profile);
        callChatButtons = findViewById(R.id.call_chat_buttons);
        reviewsRecycler = findViewById(R.id.recycler_view_review);
        progressHolder = findViewById(R.id.holder_progress);
        errorText = findViewById(R.id.tv_error);
        noReviewsText = findViewById(R.id.tv_no_reviews);
        overviewText = findViewById(R.id.tv_overview_expand_text_view);
        experienceText = findViewById(R.id.tv_experience_expand_text_view);
        //Video
        playerView = findViewById(R.id.player_view);
        thumbnail = findViewById(R.id.image_thumbnail);
        videoLayout = findViewById(R.id.video_layout);
        videoProgress = findViewById(R.id.progress_video);
        playButton = findViewById(R.id.image_play);
        fullScreenButton = findViewById(R.id.image_button_full_screen);

        //Top card
        buttonsTop = findViewById(R.id.buttons_top);
        notificationButtonTop = buttonsTop.findViewById(R.id.button_notification_top);
        ratingBarTop = buttonsTop.findViewById(R.id.rating_bar_top);
        ivIconTop = buttonsTop.findViewById(R.id.iv_icon_top);
        callChatButtonsTop = findViewById(R.id.call_chat_buttons_top);
        favouritesButtonTop = findViewById(R.id.btn_add_to_favourites_top);
        titleTop = buttonsTop.findViewById(R.id.tv_title_top);
        statusTop = buttonsTop.findViewById(R.id.tv_status_top);
        categoryTop = buttonsTop.findViewById(R.id.tv_category_top);
        rateTop = buttonsTop.findViewById(R.id.tv_rate_top);
    }

    @Override
    public void handleTopCardAnimation(int scrollY, int statusBarHeight, boolean waiveFeeForThisExpert, boolean isPreviewMode) {
        // The parameter statusBarHeight is the size passed in by the scroll listener, while
        // this.statusBarHeight is the action bar height field. With a profile block of 600 px and
        // a field of 168 px the show threshold is 768 px. With a passed size of 80, scrollY 40
        // hides the card and makes the bar transparent, scrollY 300 changes nothing, and scrollY
        // 900 shows the card with a silver chalice bar (fee waived) or a tutu bar.
        if (scrollY < statusBarHeight) {
            if (scrollY < profileContainer.getHeight() + this.statusBarHeight) {
                hideWithAnimation(buttonsTop);
                // At the very top the bar color depends on the fee waiver and preview mode; any
                // other small offset uses a transparent bar over the header.
                if (scrollY != 0) {
                    setupStatusBarColor(colorTransparent);
                } else {
                    if (waiveFeeForThisExpert) {
                        setupStatusBarColor(ContextCompat.getColor(ExpertProfileActivity.this, R.color.tutu));
                    } else {
                        setupStatusBarColor(isPreviewMode ? colorTransparent : colorTutu);
                    }
                }
            } else {
                if (scrollY == 0) {
                    setupStatusBarColor(waiveFeeForThisExpert ? ContextCompat.getColor(ExpertProfileActivity.this, R.color.tutu) : colorTransparent);
                }
            }
        } else {
            if (scrollY == 0) {
                setupStatusBarColor(waiveFeeForThisExpert ? ContextCompat.getColor(ExpertProfileActivity.this, R.color.tutu) : colorTransparent);
            }

            // Between the passed size and the bottom of the profile block nothing changes, so the
            // card and bar keep whatever state the last scroll event set.
            if (scrollY < profileContainer.getHeight() + this.statusBarHeight) {
                return;
            }

            if (waiveFeeForThisExpert) {
                setupStatusBarColor(ContextCompat.getColor(ExpertProfileActivity.this, R.color.silver_chalice));
            } else {
                setupStatusBarColor(colorTutu);
            }
            showWithAnimation(buttonsTop);
        }
    }

    private int getActionBarSize() {
        // Resolves the theme's actionBarSize attribute in pixels, giving 0 if it is not set; the
        // TypedArray is recycled because it is pooled by the framework.
        final TypedArray styledAttributes = getTheme().obtainStyledAttributes(
                new int[]{R.attr.actionBarSize});
        int actionBarSize = (int) styledAttributes.getDimension(0, 0);
        styledAttributes.recycle();

        return actionBarSize;
    }

    private void hideWithAnimation(View view) {
        // The visibility check stops the slide animation from restarting on every scroll event
        // while the view is already hidden.
        if (view.getVisibility() == View.VISIBLE) {
            view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_top));
            view.setVisibility(View.GONE);
        }
    }

    private void showWithAnimation(View view) {
        // Only animates from GONE, so repeated scroll events past the threshold do not replay the
        // slide-in.
        if (view.getVisibility() == View.GONE) {
            view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_top));
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setAvatarBlur(boolean isWaiveFeeForThisExpert) {
        // Half opacity marks an expert whose fee is waived, on both the main avatar and the
        // top-card icon.
        avatar.setAlpha(isWaiveFeeForThisExpert ? 0.5f : 1f);
        ivIconTop.setAlpha(isWaiveFeeForThisExpert ? 0.5f : 1f);
    }

    @Override
    public void setVideoViewTopMargin() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoLayout.getLayoutParams();
        // The top margin equals the action bar height plus the system status bar height, so the
        // video starts below the toolbar, which adjustToolbarTopMargin has already moved down by
        // the status bar height.
        params.setMargins(params.leftMargin, statusBarHeight + getStatusBarHeight(), params.rightMargin, params.bottomMargin);
        videoLayout.setLayoutParams(params);
    }

    @Override
    public void setFavorite(Drawable favouriteSelector, Drawable favouriteTopSelector) {
        favouritesButton.setImageDrawable(favouriteSelector);
        favouritesButtonTop.setImageDrawable(favouriteTopSelector);
    }

    @Override
    public void handleBackStack() {
        // Returns null when no parent activity is declared, and in that case nothing happens.
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        if (upIntent != null) {
            // When the screen is the root of its task, for example opened from a push, or the
            // parent belongs to another task, the parent stack is rebuilt so Up lands on the
            // parent instead of leaving the app.
            if (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot()) {
                TaskStackBuilder.create(this)
                        .addNextIntentWithParentStack(upIntent)
                        .startActivities();
            } else {
                NavUtils.navigateUpTo(this, upIntent);
            }
        }
    }

    @Override
    public void showFabEditProfile(boolean show) {
        if (show) {
            editProfileFab.show();
        } else {
            editProfileFab.hide();
        }
    }

    @Override
    public void scheduleStatusUpdate() {
        // Removing the old callback first keeps at most one refresh pending, so repeated calls
        // restart the 60000 ms (one minute) countdown instead of stacking runs.
        handler.removeCallbacks(statusUpdater);
        handler.postDelayed(statusUpdater, 60000L);
    }

    @Override
    public void setStatusBarColor(@ColorInt int color) {
        setupStatusBarColor(color);
    }

    @Override
    public void initActionBarLayout(Drawable navigationIcon) {
        // The toolbar must be the support action bar before getSupportActionBar can return it; the
        // built-in title is hidden because toolbarTitle shows the text.
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(navigationIcon);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setTitle("");
        }
        toolbarTitle.setSingleLine();
    }

    @Override
    public void setupPreviewToolbar(boolean isPreviewMode) {
        // Preview mode swaps the normal toolbar content for the preview layout and paints the
        // toolbar tutu instead of transparent.
        toolbarLayout.setVisibility(isPreviewMode ? View.GONE : View.VISIBLE);
        toolbarPreviewLayout.setVisibility(isPreviewMode ? View.VISIBLE : View.GONE);
        toolbar.setBackgroundColor(isPreviewMode ? ContextCompat.getColor(this, R.color.tutu) : Color.TRANSPARENT);
        setupStatusBarColor(ContextCompat.getColor(this, R.color.silver_chalice));

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_back_arrow));
        }
    }

    @Override
    public void setupNotificationIcon(@DrawableRes int iconRes) {
        notificationButton.setImageResource(iconRes);
    }

    @Override
    public void setupNotificationIconTop(@DrawableRes int iconRes) {
        notificationButtonTop.setImageResource(iconRes);
    }

    @Override
    public void setupStatus(String status, @ColorInt int color) {
        statusTop.setText(status);
        statusTop.setTextColor(color);
    }

    @Override
    public void initListReview() {
        reviewsAdapter = new ReviewsAdapter(this);
        // Nested scrolling is off so the list lays out inside the NestedScrollView; the scroll
        // view's listener then drives both review paging and the top card animation.
        reviewsRecycler.setNestedScrollingEnabled(false);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        reviewsRecycler.setLayoutManager(layoutManager);
        EndlessParentScrollListener endlessScrollListener = new EndlessParentScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Paging is driven by the parent scroll view, and the page and count arguments are
                // ignored because the presenter tracks its own paging position.
                presenter.onLoadMoreReviews();
            }

            @Override
            public void handleAnimation(int scrollY, int statusBarSize) {
                presenter.handleAnimation(scrollY, statusBarSize);
            }
        };
        scrollView.setOnScrollChangeListener(endlessScrollListener);
        reviewsRecycler.setAdapter(reviewsAdapter);
    }

    @Override
    public void startEditProfileActivity(ExpertProfileResponse response, List<String> availableLanguages, int brandId) {
        Intent intent = new Intent(this, EditProfileActivity.class);
        intent.putExtra("expert.name", response.getDetails().getName());
        intent.putExtra("expert.avatar", response.getDetails().getAvatarUrl());
        intent.putExtra("expert.avatar.approval", response.getDetails().getAvatarApprovalUrl());
        // The language list is copied into an ArrayList so the extra is stored as a serializable
        // list whatever List type the presenter passed.
        intent.putExtra("com.pellatro.extras.EXTRA_LOCALES", new ArrayList<>(availableLanguages));
        intent.putExtra("com.pellatro.extras.EXTRA_DEFAULT_LOCALE", response.getDetails().getLanguage());
        intent.putExtra("com.pellatro.extras.EXTRA_DEFAULT_LOCALE", response.getDetails().getLanguage());
        intent.putExtra("com.pellatro.extras.EXTRA_BRAND_ID", brandId);
        startActivity(intent);
    }

    @Override
    public void setEditButtonListener() {
        // Only the edit fab is wired here; the presenter calls this separately from setListeners,
        // so the fab responds only when the presenter chooses to wire it.
        editProfileFab.setOnClickListener(this);
    }

    @Override
    public void setListeners() {
        favouritesButton.setOnClickListener(this);
        favouritesButtonTop.setOnClickListener(this);
        callChatButtons.setOnButtonsClickedListener(this);
        callChatButtonsTop.setOnButtonsClickedListener(this);
        couponFeedView.setListener(this);
        notificationButton.setOnClickListener(this);
        notificationButtonTop.setOnClickListener(this);
    }

    @Override
    public void setButtonsCallChatDiscount(Expert expertDetails) {
        // A coupon is used only when the feed exists and holds at least one coupon; otherwise null
        // goes to the presenter and both button sets, which then show undiscounted buttons.
        Coupon coupon = couponFeedView != null && couponFeedView.getCoupons() != null && couponFeedView.getCoupons().size() > 0 ? couponFeedView.getCurrentCouponEntity() : null;
        presenter.setCurrentCoupon(coupon);
        callChatButtons.setVisibility(View.VISIBLE);
        callChatButtons.triggerLogicButtonSetup(expertDetails, coupon);
        callChatButtonsTop.triggerLogicButtonSetup(expertDetails, coupon);
    }

    @Override
    public void showNotificationDialog(long expert_id, String[] entries, SetNotificationType currentNotificationType) {
        final List<String> entryList = Arrays.asList(entries);
        // indexOf returns -1 when the current type's text is not among the entries, and the dialog
        // then opens with no item checked.
        int defaultCheckedItem = indexOfNotificationText(entryList, currentNotificationType);
        new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.msg_set_expert_notification)
                .setSingleChoiceItems(entries, defaultCheckedItem, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    onNotificationTypeSelected(entries, expert_id, dialog, which);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public void showLoading(String message) {
        // Shows a blocking progress dialog with the message and an empty second text; the false
        // argument is passed through to the base class.
        showProgress(message, "", false);
    }

    @Override
    public void closeProgressDialog() {
        hideProgress();
    }

    @Override
    public void showReviews(List<Review> reviews) {
        // Appends a page of reviews; earlier pages stay in the adapter, so each page must be
        // delivered once.
        reviewsAdapter.addReviews(reviews);
    }

    @Override
    public void showReviewsLoading(boolean isLoading) {
        progressHolder.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showReviewsError(String errorMessage) {
        errorText.setText(errorMessage);
    }

    @Override
    public void showTextNoReviews() {
        noReviewsText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTextOverView(String text) {
        // The overview and experience texts are rendered as HTML, so tags from the server become
        // styling rather than literal text.
        overviewText.setText(Html.fromHtml(text));
    }

    @Override
    public void showTextExperience(String text) {
        experienceText.setText(Html.fromHtml(text));
    }

    @Override
    public void showSpecializing(String specialties) {
        specializationText.setText(specialties);
        categoryTop.setText(specialties);
    }

    @Override
    public void showExpertInfo(Expert oneUser, int rating) {
        // The main avatar gets a bordered image while the top-card icon below gets a plain one
        // from the same URL.
        ImageLoader.loadImageWithBorder(avatar, oneUser.getAvatarUrl());
        ratingBar.setRating(oneUser.getRating());
        ratingBar.setVisibility(View.VISIBLE);
        ratingBarTop.setRating(oneUser.getRating());
        ratingBarTop.setVisibility(View.VISIBLE);
        // The integer rating is printed as text on both the main and top rating labels, while the
        // bars take the expert's own rating value.
        setRatingValue(rating);
        nameText.setText(oneUser.getName());

        setStatusText(oneUser);

        final String imageUrl = oneUser.getAvatarUrl();
        ImageLoader.loadImage(ivIconTop, imageUrl);

        ratingBarTop.setRating(oneUser.getRating());

        titleTop.setSingleLine();
        titleTop.setText(oneUser.getName());

        favouritesButton.setVisibility(View.VISIBLE);
        favouritesButtonTop.setVisibility(View.VISIBLE);
    }

    @Override
    public void startProgressDialogActivity(Bundle extras) {
        ProgressDialogActivity.start(this, extras);
    }

    private void onNotificationTypeSelected(String[] items, long expert_id, DialogInterface
            dialog, int which) {
        // Perform action after on click
        dialog.dismiss();

        int checkedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        // A negative position means OK was pressed with nothing checked, so no change is sent.
        if (checkedPosition < 0) {
            return;
        }
        String selectedItem = items[checkedPosition];

        // The chosen label is mapped back to a notification type by its displayed text, so it
        // relies on the same strings used to build the entries.
        SetNotificationType selectedType = SetNotificationType.getByText(this, selectedItem);
        presenter.setExpertNotification(expert_id, selectedType);
    }

    @Override
    public void startCallOrChat(long expert_id, String expertName, Bundle paymentData, ChatType callType) {
        ChatHistoryIntentFabric.startCallOrChat(this, SCREEN, SCREEN, expert_id, expertName, paymentData, callType);
    }

    @Override
    public void startOfflineChat(long expert_id, String expertName) {
        ChatHistoryIntentFabric.start(this, SCREEN, expert_id, expertName);
    }

    @Override
    public void closeCallExpertDialog() {
        // Sent as a local broadcast within the app process; the class in the intent is ignored for
        // broadcasts, so any receiver registered for this action gets it.
        final Intent intent = new Intent(this, CallExpertActivity.class);
        intent.setAction("com.pellatro.INTENT_CALL_EXPERT_CLOSE");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void nullifyDeleteResultForExpert() {
        // Clears any favourite-removed result set earlier, so the caller gets RESULT_CANCELED with
        // no data unless setDeleteResultForExpert runs again before finishing.
        this.setResult(Activity.RESULT_CANCELED);
    }

    @Override
    public void setDeleteResultForExpert( long expertDeletedFavoriteId ) {
        final Intent resultData = new Intent();
        // The caller that started this screen for a result reads the removed expert's id from this
        // extra alongside RESULT_OK.
        resultData.putExtra( EXTRA_EXPERT_FAVORITE_DELETED, expertDeletedFavoriteId );
        this.setResult( Activity.RESULT_OK, resultData );
    }

    @Override
    public void showCoupons(List<Coupon> coupons, long expertId) {
        couponFeedView.setCoupons(coupons);
        // The feed is told which expert is on screen along with the coupon list.
        couponFeedView.setCurrentScreenExpertId(expertId);
    }

    public void onCouponClicked(int couponId) {
    }

    public void onCouponApplyAlertDismissed() {
    }

    @Override
    public void onCouponListEmpty() {
        // With no coupons the whole feed is hidden, so setButtonsCallChatDiscount then finds no
        // coupon and passes null.
        couponFeedView.setVisibility(View.GONE);
    }

    @Override
    public void onCouponsListScrolled() {
        presenter.onCouponsListScrolled();
    }

    @Override
    public void playVideo(boolean shouldPlay, Uri uri, long videoId) {
        // The thumbnail and play overlay are hidden before the player is prepared so the
        // PlayerView surface is visible once frames arrive.
        thumbnail.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        ExoPlayerVideoHandler.getInstance().prepareExoPlayerForUri(this, uri, playerView, playerListener);
        // An analytics event with the video id is sent on every call, including replays.
        Analytics.getInstance(this).trackEvent(Events.trackVideo(videoId));
        // The click listener always passes true and so forces playback; false leaves the start to
        // the handler's playVideo.
        if (shouldPlay) {
            ExoPlayerVideoHandler.getInstance().forcePlayVideo();
        } else {
            ExoPlayerVideoHandler.getInstance().playVideo();
        }
    }

    @Override
    public void stopVideo() {
        ExoPlayerVideoHandler.getInstance().stopVideo();
        // Stopping restores the thumbnail and play overlay, the reverse of playVideo.
        thumbnail.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void releaseVideoPlayer() {
        ExoPlayerVideoHandler.getInstance().releaseVideoPlayer();
    }

    @Override
    public void setVideoListeners(Expert oneExpert, Coupon coupon) {
        videoLayout.setOnClickListener(videoClickListener);
        playButton.setOnClickListener(videoClickListener);
        // The fullscreen button captures the expert and coupon given here, so a later coupon
        // change is not seen until this is called again.
        fullScreenButton.setOnClickListener(view -> openFullscreenVideo(oneExpert, coupon, view));
    }

    @Override
    public void showLayoutVideo(Uri uri) {
        videoLayout.setVisibility(View.VISIBLE);
        // The thumbnail is loaded from the given URI and stays until playVideo hides it.
        Picasso.get().load(uri).into(thumbnail);
        // Playback controls stay hidden until the user touches the player.
        playerView.setControllerAutoShow(false);
    }

    @Override
    public void initListSpecialties(List<Category> categories) {
        FlexboxLayout flexboxLayout = findViewById(R.id.flexbox_layout);
        // Old chips are removed first so repeated calls replace the specialties instead of
        // appending duplicates.
        flexboxLayout.removeAllViews();

        // The size is read in pixels and applied with COMPLEX_UNIT_PX, so it is not scaled a
        // second time.
        float textSize = getResources().getDimensionPixelSize(R.dimen.expert_tab_font);
        int margin = getResources().getDimensionPixelOffset(R.dimen.expert_species_margin);
        int paddingTopBottom = getResources().getDimensionPixelOffset(R.dimen.expert_species_padding_top_bottom);
        int paddingLeftRight = getResources().getDimensionPixelOffset(R.dimen.expert_species_padding_left_right);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);

        Typeface typeface = ResourcesCompat.getFont(this, R.font.sf_ui_text_regular);
        int textColor = ContextCompat.getColor(this, R.color.purple_light);
        for (Category category : categories) {
            String name = category.getName();
            // Categories with a null or empty name produce no chip.
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            // Each chip sits in its own LinearLayout so the LinearLayout params with margins apply
            // inside the flexbox row.
            LinearLayout linearLayout = new LinearLayout(this);
            TextView tv = new TextView(this);
            tv.setTypeface(typeface);
            tv.setBackgroundResource(R.drawable.specialities_background);
            tv.setTextColor(textColor);
            tv.setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv.setText(name);
            tv.setLayoutParams(params);
            tv.requestLayout();
            linearLayout.addView(tv);
            flexboxLayout.addView(linearLayout);
        }
    }

    @Override
    public void showLocales(List<String> locales) {
        FlexboxLayout flexboxLayout = findViewById(R.id.fb_languages);
        flexboxLayout.removeAllViews();

        float textSize = getResources().getDimensionPixelSize(R.dimen.expert_tab_font);
        int margin = getResources().getDimensionPixelOffset(R.dimen.expert_species_margin);
        int paddingTopBottom = getResources().getDimensionPixelOffset(R.dimen.expert_species_padding_top_bottom);
        int paddingLeftRight = getResources().getDimensionPixelOffset(R.dimen.expert_species_padding_left_right);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);

        Typeface typeface = ResourcesCompat.getFont(this, R.font.sf_ui_text_regular);
        int textColor = ContextCompat.getColor(this, R.color.purple_light);
        for (String oneLocale : locales) {
            // Locales the utility cannot map to a language model are skipped.
            LanguageModel languageModel = LanguageToCountryUtils.getLanguageModel(oneLocale);
            if (languageModel != null) {
                LinearLayout linearLayout = new LinearLayout(this);
                TextView tv = new TextView(this);
                tv.setBackgroundResource(R.drawable.languages_background);
                tv.setTypeface(typeface);
                tv.setTextColor(textColor);
                tv.setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);
                //noinspection ResourceType
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                tv.setText(languageModel.getName());

                // Locales with no language model are skipped entirely. Without a flag drawable the
                // chip is shown with text only.
                int imageId = getDrawableId(languageModel.getDefaultFlag());
                // getDrawableId gives -1 for a null flag name and 0 when no drawable of that name
                // exists, and both fail this check.
                if (imageId > 0) {
                    setLanguageFlag(tv, paddingLeftRight, params, imageId);
                } else {
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv.setLayoutParams(params);
                    tv.requestLayout();
                }
                linearLayout.addView(tv);
                flexboxLayout.addView(linearLayout);
            }
        }
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    private Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {

        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onSeekProcessed() {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                case Player.STATE_IDLE:
                    // In the idle state the spinner shows only if playback has been requested; an
                    // idle player with nothing requested hides it.
                    if (videoProgress != null) {
                        videoProgress.setVisibility(playWhenReady ? View.VISIBLE : View.GONE);
                    }
                    break;
                case Player.STATE_READY:
                    if (videoProgress != null) {
                        videoProgress.setVisibility(View.GONE);
                    }
                    break;
                case Player.STATE_BUFFERING:
                    if (videoProgress != null) {
                        videoProgress.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {

        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onPositionDiscontinuity(int reason) {

        }
    };

    /**
     * Handling incoming Intent
     */
    private void handleIntent(Intent intent) {
        // Missing extras fall back to defaults: expert id 0, not from push, empty coupon map,
        // normal mode and video position 0.
        presenter.initFromExtras(
                intent.getLongExtra("expert_id", 0),
                intent.getBooleanExtra("expert_from_push", false),
                intent.hasExtra("com.pellatro.extras.EXTRA_COUPON_DATA") ? new HashMap<>((HashMap) intent.getSerializableExtra("com.pellatro.extras.EXTRA_COUPON_DATA")) : new HashMap<>(),
                intent.getBooleanExtra("com.pellatro.extras.EXTRA_PREVIEW_MODE", false),
                intent.getLongExtra("EXTRA_VIDEO_POSITION", 0)
        );
    }

    private int getDrawableId(String localeName) {
        // Lowercasing matches Android resource naming, which allows only lowercase drawable names.
        return localeName == null ? -1 : getResources().getIdentifier(localeName.toLowerCase(), "drawable", getPackageName());
    }

    private void openFullscreenVideo(Expert oneUser, Coupon coupon, View view) {
        Intent intent = VideoFullscreenActivity.getResultIntent(this, oneUser, coupon);
        // Request code 1 is matched in onActivityResult to restart inline video when the
        // fullscreen screen returns RESULT_OK.
        startActivityForResult(intent, 1);
    }

    public static Intent newIntent(Context context, long expert_id, long videoPosition) {
        Intent intent = new Intent(context, ExpertProfileActivity.class);
        intent.putExtra("expert_id", expert_id);
        intent.putExtra("EXTRA_VIDEO_POSITION", videoPosition);
        // CLEAR_TOP removes any activities above an existing instance of this screen in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent newIntent(Context context, long expert_id) {
        Intent intent = new Intent(context, ExpertProfileActivity.class);
        intent.putExtra("expert_id", expert_id);
        // This overload sets no video position, so handleIntent reads it as 0.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    private View.OnClickListener videoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Any tap on the video area or play button forces playback through the presenter.
            presenter.playVideo(true);
        }
    };

    private int indexOfNotificationText(List<String> notificationTexts, SetNotificationType currentNotificationType) {
        // The current type is turned into its display text and matched against the dialog entries;
        // no match gives -1.
        return notificationTexts.indexOf(SetNotificationType.getTextByValue(this, currentNotificationType));
    }

    private void setLanguageFlag(TextView tv, int paddingLeftRight, LinearLayout.LayoutParams params, int imageId) {
        final Drawable drawable = ContextCompat.getDrawable(this, imageId);
        if (drawable != null) {
            // The flag is sized to 17 by 11 dp in pixels; setCompoundDrawables below uses these
            // bounds instead of the drawable's own size.
            drawable.setBounds(0, 0, DpPxConvertor.dpToPx(17), DpPxConvertor.dpToPx(11));
        }
        // If the drawable could not be loaded, null is passed and the chip shows text with padding
        // only.
        tv.setCompoundDrawables(drawable, null, null, null);
        tv.setCompoundDrawablePadding(paddingLeftRight);
        tv.setLayoutParams(params);
        tv.requestLayout();
    }

    private void adjustFabBottomMargin() {
        final CoordinatorLayout.LayoutParams fabLayoutParams = (CoordinatorLayout.LayoutParams) editProfileFab.getLayoutParams();
        // The soft navigation bar height is added to the existing bottom margin so the fab sits
        // above the on-screen buttons; calling this again would add it twice.
        fabLayoutParams.setMargins(fabLayoutParams.leftMargin, fabLayoutParams.topMargin, fabLayoutParams.rightMargin,
                fabLayoutParams.bottomMargin + WindowUtil.getSoftButtonsBarSizePort(this) );
        editProfileFab.setLayoutParams(fabLayoutParams);
        editProfileFab.requestLayout();
    }

    private void setRatingValue(int rating) {
        ratingValue.setText(String.valueOf(rating));
        ratingValue.setVisibility(View.VISIBLE);

        rateTop.setText(String.valueOf(rating));
        rateTop.setVisibility(View.VISIBLE);
    }

    private void adjustToolbarTopMargin() {
        final FrameLayout.LayoutParams toolbarLayoutParams = (FrameLayout.LayoutParams) toolbar.getLayoutParams();
        // The toolbar is pushed down by the status bar height so it sits below the system bar; the
        // margins are replaced rather than added to.
        toolbarLayoutParams.setMargins(0, getStatusBarHeight(), 0, 0);
        toolbar.setLayoutParams(toolbarLayoutParams);
    }

    private void adjustButtonsTopMargin() {
        final LinearLayout buttonsTop = findViewById(R.id.buttons_top);
        final CoordinatorLayout.LayoutParams buttonsTopLayoutParams = (CoordinatorLayout.LayoutParams) buttonsTop.getLayoutParams();
        // Only the top margin is replaced, with the status bar height, so the collapsing card
        // starts below the system bar.
        buttonsTopLayoutParams.setMargins(buttonsTopLayoutParams.leftMargin, getStatusBarHeight(), buttonsTopLayoutParams.rightMargin, buttonsTopLayoutParams.bottomMargin);
        buttonsTop.setLayoutParams(buttonsTopLayoutParams);
    }

    private void setStatusText(Expert oneUser) {
        // 1 - free, 2 - busy, 3 - offline
        switch (oneUser.getStatus()) {
            // Any other status value leaves the previous text and backgrounds in place.
            case 1:
                statusText.setText(R.string.free);
                statusToolbarText.setText(R.string.free);
                statusToolbarText.setBackgroundResource(R.drawable.up_status_drawable);
                statusText.setBackgroundResource(R.drawable.status_button_drawable);
                break;
            case 2:
                statusText.setText(R.string.busy);
                statusToolbarText.setText(R.string.busy);
                statusToolbarText.setBackgroundResource(R.drawable.grey_up_button);
                statusText.setBackgroundResource(R.drawable.grey_button);
                break;
            case 3:
                statusText.setText(R.string.offline);
                statusToolbarText.setText(R.string.offline);
                statusToolbarText.setBackgroundResource(R.drawable.grey_up_button);
                statusText.setBackgroundResource(R.drawable.grey_button);
                break;
        }
    }

    @Override
    public void sendOnBackPressedEvent(OnBackPressedEvent event) {
        // Posted sticky so a subscriber that registers after this screen closes still receives the
        // latest back event.
        EventBus.getDefault().postSticky(event);
    }

    @Override
    public void trackProductViewed(AnalyticsEvent event) {
        Analytics.getInstance(this).trackEvent(event);
    }

    @Override
    public void trackProductsFavoriteAdded(long expertId, int productId) {
        Analytics.getInstance(this).trackEvent(Events.trackProductsFavoriteAdded(expertId, productId));
    }

    @Override
    public void trackProductsFavoriteRemoved(long from, int productId) {
        Analytics.getInstance(this).trackEvent(Events.trackProductsFavoriteRemoved(from, productId));
    }

    /**
     * EVENT SUBSCRIBERS
     */
    @Subscribe
    public void onEvent(BalanceEvent event) {
        // Passes the current coupon's id, or 0 when there is no feed or no current coupon; with no
        // threadMode given, EventBus runs this on the posting thread.
        presenter.onBalanceEvent(event, couponFeedView != null && couponFeedView.getCurrentCouponEntity() != null ? couponFeedView.getCurrentCouponEntity().getId() : 0);
    }

    @Subscribe
    public void onEvent(ProfileEditedEvent event) {
        presenter.onProfileEditedEvent();
    }

    @Override
    public void onButtonCallChatClicked(ChatType chatType, View view) {
        // Coupon id 0 stands for no coupon, as in the balance handler.
        final int couponId = couponFeedView != null && couponFeedView.getCurrentCouponEntity() != null ? couponFeedView.getCurrentCouponEntity().getId() : 0;
        // TEXT maps to the chat button and every other type to the call button; the same id is
        // disabled in both button sets, and onResume enables them again.
        final int pressedButtonId = (chatType == ChatType.TEXT)
                ? R.id.button_chat : R.id.button_call;
        callChatButtons.findViewById(pressedButtonId).setEnabled(false);
        callChatButtonsTop.findViewById(pressedButtonId).setEnabled(false);
        presenter.onButtonCallChatClicked(chatType, couponId);
    }

    @Override
    public void onButtonPrivateClicked(View view) {
        // Only the bottom set has its private button disabled here, matching onResume, which
        // re-enables only that one.
        callChatButtons.findViewById(R.id.button_private).setEnabled(false);
        presenter.onButtonPrivateClicked();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both favourite buttons share one presenter action, so the bottom and top card toggle
            // the same state.
            case R.id.btn_add_to_favourites:
            case R.id.btn_add_to_favourites_top:
                presenter.buttonAddToFavouritesClicked();
                break;
            case R.id.button_notification:
            case R.id.button_notification_top:
                presenter.buttonNotificationClicked();
                break;
            case R.id.fab_edit_profile:
                // The brand id comes from the launch intent and defaults to 0 when absent.
                presenter.buttonEditProfileClicked(getIntent().getIntExtra("com.pellatro.extras.EXTRA_BRAND_ID", 0));
                break;
        }
    }

    /**
     * Forced onto the main thread because the presenter's reaction may update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CallFinishedEvent callFinishedEvent) {
        presenter.onCallFinishedEvent();
    }

    @Subscribe
    public void onEvent(CouponRedeemEvent event) {
        presenter.onCouponRedeemEvent(event.getCouponId());
    }
}
