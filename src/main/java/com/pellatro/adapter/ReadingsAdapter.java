/*
 * Shows a scrolling feed of expert cards with placeholder rows mixed in, where the placeholders
 * render a category grid or a coupon list. The list of experts is wrapped in ReadingsExpert rows.
 * In old style, placeholder Expert objects of type 1 and 2 are inserted at categoryPosition and
 * topRatedPosition, and getItemViewType maps those types to separate row layouts. At most one
 * inline video is tracked at a time: playVideo2 stores the playing holder's views in fields that
 * stopVideo, checkVideo, the card click and the player listener all read. Call and chat launches
 * go through startCallOrChat, which packs a Bundle and then clears the one-shot extraMapParams and
 * fromPush state. reset clears the rows and sets the insertion positions, so it comes before the
 * next setExperts.
 */
package com.pellatro.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.squareup.picasso.Picasso;
import com.pellatro.socket.model.Category;
import com.pellatro.socket.model.ChatType;
import com.pellatro.socket.model.Coupon;
import com.pellatro.socket.model.Expert;
import com.pellatro.R;
import com.pellatro.ZodiacApplication;
import com.pellatro.ui.chats.chat_details.ChatHistoryIntentFabric;
import com.pellatro.adapter.holder.CategoryListHolder;
import com.pellatro.adapter.holder.CouponsListHolder;
import com.pellatro.adapter.holder.ExpertHolder;
import com.pellatro.fragment.experts_busy.ExpertsAdapter;
import com.pellatro.ui.advisors.AdvisorsActivity;
import com.pellatro.ui.call.ProgressDialogActivity;
import com.pellatro.ui.readings.ReadingsExpert;
import com.pellatro.ui.readings.RecyclerHeadersDecoration;
import com.pellatro.util.DpPxConvertor;
import com.pellatro.util.analytics.common.Analytics;
import com.pellatro.util.analytics.common.Events;
import com.pellatro.util.video.ExoPlayerVideoHandler;
import com.pellatro.ui.views.CallChatButtons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own listener for expert-card buttons and category taps, and as the header source for
 * RecyclerHeadersDecoration.
 */
public class ReadingsAdapter extends ExpertsAdapter<RecyclerView.ViewHolder>
        implements ExpertHolder.OnButtonsClickListener, CategoriesAdapter.OnCategoryClickListener,
        RecyclerHeadersDecoration.HeaderAdapter {
    private static final String SCREEN = "advisors list";
    public static final int NEW_CATEGORY_LIST_POSITION = 0;
    public static final int CATEGORY_LIST_NO_POSITION = -1;
    public static final int CATEGORY_LIST_POSITION = 3;
    public static final int COUPON_LIST_POSITION = 7;
    /**
     * View-type codes returned by getItemViewType; they are final with constant initialisers,
     * which lets them serve as switch case labels.
     */
    private final int typeExpert = 0;
    private final int typeCategoryList = 1;
    private final int typeCouponList = 2;
    private final int typeNewCategoryList = 3;
    /**
     * newCategoryPosition and couponPosition are only read by hasHeader, where any value other
     * than -1 turns headers off; both default to 0, so headers stay off unless the four-argument
     * constructor passes -1 for both.
     */
    private int newCategoryPosition = 0;
    private int couponPosition = 0;
    private Context context;
    private ExpertListener expertListener;
    /**
     * Created and added on the first category-list bind only, so rebinding the nested list does
     * not stack extra spacing.
     */
    private RecyclerView.ItemDecoration itemDecoration;
    private List<ReadingsExpert> experts;
    private List<Category> categories;
    private List<Coupon> coupons;
    private Coupon coupon;
    /**
     * Views of the holder whose video was started last; playVideo2 sets them, and stopVideo nulls
     * only playerView, which is how the rest of the adapter tells whether a video is active.
     */
    private PlayerView playerView;
    private ImageButton videoButton;
    private ImageView thumbnailView;
    private ProgressBar progressBar;
    private boolean newButtonStyle;
    /**
     * One-shot launch parameters: startChatCallCurlId copies them in, startCallOrChat serialises
     * them into the launch bundle and then clears them.
     */
    private HashMap<String, Object> extraMapParams = new HashMap<>();
    /**
     * -1 means no placeholder position; reset sets both, and setExperts and the header logic read
     * them.
     */
    private int categoryPosition = -1;
    private int topRatedPosition = -1;
    /**
     * Null or false selects old style with placeholder rows; only TRUE gives a plain expert list.
     */
    private Boolean oldStyleFlag;
    /**
     * Set only for text chats started through startChatCallCurlId and reset after each launch.
     */
    private boolean fromPush;

    public ReadingsAdapter(Context context, ExpertListener expertListener) {
        initState(context);
        this.expertListener = expertListener;
    }

    /**
     * Leaves couponPosition at 0, so hasHeader always returns false for adapters built this way.
     */
    public ReadingsAdapter(final Context context, ExpertListener expertListener, int newCategoryPosition) {
        initState(context);
        this.expertListener = expertListener;
        this.newCategoryPosition = newCategoryPosition;
    }

    /**
     * Passing -1 for both positions is the only way headers can appear, e.g. ReadingsAdapter(ctx,
     * listener, -1, -1).
     */
    public ReadingsAdapter(final Context context, ExpertListener expertListener, int newCategoryPosition, int couponPosition) {
        initState(context);
        this.expertListener = expertListener;
        this.newCategoryPosition = newCategoryPosition;
        this.couponPosition = couponPosition;
    }


    /**
     * Replaces the three lists with fresh empty ones; positions, coupon and player fields are left
     * untouched, and nothing is redrawn here.
     */
    private void initState(Context context) {
        experts = new ArrayList<>();
        this.context = context;
        categories = new ArrayList<>();
        coupons = new ArrayList<>();
    }

    /**
     * Listeners are attached once per holder and resolve getAdapterPosition at click time instead
     * of capturing a bind position, so they stay correct after recycling and ignore clicks while
     * the row has no position.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case typeCategoryList:
                return new CategoryListHolder(inflater.inflate(R.layout.item_category_list, parent, false));
            case typeCouponList:
                return new CouponsListHolder(inflater.inflate(R.layout.item_coupon_list, parent, false));
            case typeNewCategoryList:
                return new CategoryListHolder(inflater.inflate(R.layout.item_new_category_list, parent, false));
            case typeExpert:
            default:
                ExpertHolder newHolder = new ExpertHolder(inflater.inflate(R.layout.item_expert, parent, false), this);
                newHolder.callChatButtons.setOnButtonsClickedListener(newHolder);
                newHolder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = newHolder.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) return;
                        Analytics.getInstance(context).trackEvent(Events.createEvent("Main Readings", "Expert Detail", experts.get(pos).getExpert().getName()));
                        // The playerView tag holds the row position copied from layoutVideo in
                        // playVideo2. If the tapped card is the one playing and a listener exists,
                        // the profile opens with the current playback position; otherwise a plain
                        // profile open is used.
                        if (playerView != null && (int) playerView.getTag() == pos) {
                            if (expertListener != null) {
                                expertListener.onOpenProfile(experts.get(pos).getExpert().getId(), ExoPlayerVideoHandler.getInstance().getCurrentPosition());
                            } else {
                                openProfile(context, experts.get(pos).getExpert().getId());
                            }
                        } else {
                            openProfile(context, experts.get(pos).getExpert().getId());
                        }
                    }
                });
                // Shared by the video area and the play icon; a tap counts as a user action, so
                // playback goes through forcePlayVideo.
                View.OnClickListener videoClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = newHolder.getAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION) {
                            String videoUrl = experts.get(pos).getExpert().getVideo().getUrl();
                            Analytics.getInstance(ReadingsAdapter.this.context).trackEvent(Events.trackVideo(experts.get(pos).getExpert().getId()));
                            playVideo2(videoUrl, newHolder, true);
                        }
                    }
                };
                newHolder.layoutVideo.setOnClickListener(videoClickListener);
                newHolder.imageVideo.setOnClickListener(videoClickListener);

                // Hands the adapter's current coupon to the listener together with the expert;
                // does nothing when no listener is set.
                newHolder.imageFullscreen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = newHolder.getAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION) {
                            if (expertListener != null)
                                expertListener.onOpenFullscreenVideo(experts.get(pos).getExpert(), coupon);
                        }
                    }
                });
                return newHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder's own view type; category holders get a new nested adapter on
        // every bind, and the coupon holder gets the whole coupon list.
        switch (holder.getItemViewType()) {
            case typeCouponList:
                CouponsListHolder couponsListHolder = ((CouponsListHolder) holder);
                couponsListHolder.showCoupons(coupons);
                break;
            case typeCategoryList:
                setupCategoryList((CategoryListHolder) holder);
                break;
            case typeNewCategoryList:
                setupNewCategoryList((CategoryListHolder) holder);
                break;
            case typeExpert:
            default:
                bindExpert((ExpertHolder) holder, position);
                break;
        }
    }

    /**
     * A horizontal GridLayoutManager with span count 3 lays categories out in three rows that
     * scroll sideways.
     */
    private void setupCategoryList(CategoryListHolder holder) {
        CategoriesAdapter adapter = new CategoriesAdapter(categories);
        adapter.setListener(this);
        GridLayoutManager manager = new GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false);
        holder.recyclerView.setLayoutManager(manager);
        holder.recyclerView.setAdapter(adapter);
        if (itemDecoration == null) {
            itemDecoration = new SpacingDecoration(DpPxConvertor.dpToPx(6));
            holder.recyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Two-column vertical grid; the nested adapter receives this adapter as its click listener
     * through its constructor.
     */
    private void setupNewCategoryList(CategoryListHolder holder) {
        NewCategoriesAdapter adapter = new NewCategoriesAdapter(categories, this);
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        holder.recyclerView.setLayoutManager(manager);
        holder.recyclerView.setAdapter(adapter);
        holder.recyclerView.setHasFixedSize(true);
        if (itemDecoration == null) {
            itemDecoration = new SpacingDecoration(DpPxConvertor.dpToPx(2));
            holder.recyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Fills one expert card from the row's Expert and records the bind position in each clickable
     * view's tag. It starts a pending video restart if restartVideo requested one.
     */
    private void bindExpert(ExpertHolder holder, int position) {
        Expert expert = experts.get(position).getExpert();

        // The button style is applied before triggerLogicButtonSetup runs further down.
        if (newButtonStyle) {
            holder.callChatButtons.changeType(CallChatButtons.ButtonType.TYPE_NEW);
        } else {
            holder.callChatButtons.changeType(CallChatButtons.ButtonType.TYPE_OLD);
        }

        holder.flaggedAvatar.setFlaggedAvatarContent(expert.getAvatarUrl(), expert.getLanguage());

        // A non-empty video URL replaces the description with the video area and loads the preview
        // resized to 800x600; without one, the description is shown as HTML, or as empty text when
        // null.
        if (expert.getVideo() != null && !TextUtils.isEmpty(expert.getVideo().getUrl())) {
            holder.image_thumbnail_gradient.setVisibility(View.GONE);
            holder.layoutVideo.setVisibility(View.VISIBLE);
            holder.description.setVisibility(View.GONE);
            Picasso.get().load(expert.getVideo().getPreview()).resize(800, 600).into(holder.imageThumbnail);
        } else {
            holder.layoutVideo.setVisibility(View.GONE);
            // expert/list's advisors carry neither a description nor categories.
            holder.description.setText(expert.getDescription() == null ? "" : Html.fromHtml(expert.getDescription()));
            holder.description.setVisibility(View.VISIBLE);
        }
        // A null rating is shown as 0 stars, and an expert with no categories gets an empty
        // category label.
        if (expert.getRating() != null) {
            holder.rating.setRating(expert.getRating());
        } else holder.rating.setRating(0f);
        holder.tvReviewsCount.setText(String.valueOf(expert.getReviewsCount()));
        holder.title.setText(expert.getName());
        if (expert.getCategories() != null && expert.getCategories().size() > 0) {
            holder.category.setText(expert.getCategories().get(0).getName());
        } else {
            holder.category.setText("");
        }

        // The layoutVideo tag is what playVideo2 copies onto playerView for the card click
        // comparison.
        holder.callChatButtons.setTag(position);
        holder.cardView.setTag(position);
        holder.layoutVideo.setTag(position);
        holder.imageVideo.setTag(position);
        holder.imageFullscreen.setTag(position);

        // 1 - free, 2 - busy, 3 - offline
        switch (expert.getStatus()) {
            // Status values other than 1, 2 or 3 leave the status text and colour as they were
            // last bound on this recycled view.
            case 1:
                holder.status.setText(R.string.free);
                holder.status.setTextColor(ContextCompat.getColor(ZodiacApplication.get(), R.color.salad));
                break;
            case 2:
                holder.status.setText(R.string.busy);
                holder.status.setTextColor(ContextCompat.getColor(ZodiacApplication.get(), R.color.grey_9b));
                break;
            case 3:
                holder.status.setText(R.string.offline);
                holder.status.setTextColor(ContextCompat.getColor(ZodiacApplication.get(), R.color.grey_9b));
                break;
        }

        holder.callChatButtons.triggerLogicButtonSetup(expert, coupon);

        // The restart flag is consumed here, so the video replays on this bind only; it counts as
        // a video event but not as a user action.
        if (experts.get(position).isShouldRestartVideo() && expert.getVideo() != null) {

            Analytics.getInstance(context).trackEvent(Events.trackVideo(experts.get(position).getExpert().getId()));
            playVideo2(expert.getVideo().getUrl(), holder, false);
            experts.get(position).setShouldRestartVideo(false);
        }
    }

    /**
     * Builds a new list, so later changes to the caller's list do not add or remove rows.
     */
    private List<ReadingsExpert> toReadingsExperts(List<Expert> list) {
        List<ReadingsExpert> readingsExperts = new ArrayList<>();
        for (Expert expert : list) {
            readingsExperts.add(new ReadingsExpert(expert));
        }
        return readingsExperts;
    }

    /**
     * Rebuilds all rows from a copy of the given list and redraws everything.
     */
    @Override
    public void setExperts(List<Expert> list) {
        if (isOldStyle()) {
            // Placeholder items: type 1 renders the category list, type 2 the coupon list
            List<Expert> newList = new ArrayList<>(list);
            // Too few experts to reach categoryPosition: both placeholders go at the end, e.g.
            // categoryPosition 3 with 2 experts gives [e, e, category, coupon].
            if (newList.size() <= categoryPosition) {
                newList.add(new Expert().setType(1));
                newList.add(new Expert().setType(2));
            } else if (newList.size() < topRatedPosition) {
                if (categoryPosition != -1) {
                    newList.add(categoryPosition, new Expert().setType(1));
                    newList.add(new Expert().setType(2));
                }
            } else if (newList.size() == topRatedPosition) {
                newList.add(categoryPosition, new Expert().setType(1));
                newList.add(topRatedPosition, new Expert().setType(2));
            } else if (categoryPosition != -1 && topRatedPosition != -1) {
                newList.add(categoryPosition, new Expert().setType(1));
                newList.add(topRatedPosition, new Expert().setType(2));
            }
            experts = toReadingsExperts(newList);
        } else {
            experts = toReadingsExperts(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Counts placeholder rows as well as experts.
     */
    @Override
    public int getItemCount() {
        return experts.size();
    }

    /**
     * Each of these setters replaces the stored reference and redraws every row.
     */
    public void setCategories(List<Category> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    /**
     * The coupon is read by the button setup, the fullscreen callback and the launch bundle's
     * coupon id.
     */
    public void setCouponText(Coupon coupon) {
        this.coupon = coupon;
        notifyDataSetChanged();
    }

    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    /**
     * Empties the rows, categories and coupons and stores the new positions without redrawing; the
     * next setExperts call both inserts placeholders by these positions and notifies.
     */
    public void reset(int categoryPosition, int topRatedPosition, Boolean oldStyle) {
        initState(this.context);
        this.categoryPosition = categoryPosition;
        this.topRatedPosition = topRatedPosition;
        this.oldStyleFlag = oldStyle;
    }

    @Override
    public int getItemViewType(int position) {
        // A type 1 placeholder at row 0 uses the new category layout, while one anywhere else uses
        // the old layout; type 2 is the coupon list and every other type is an expert card.
        if (experts.get(position).getExpert().getType() == 1) {
            if (position == 0)
                return typeNewCategoryList;
            else
                return typeCategoryList;
        } else if (experts.get(position).getExpert().getType() == 2) {
            return typeCouponList;
        } else return typeExpert;

    }

    /**
     * For audio and text the button is disabled, the expert marked clicked and the row redrawn
     * before launching; other chat types do nothing. onResume clears the clicked marks.
     */
    @Override
    public void onButtonCallChatClicked(ChatType type, View view, int position) {
        Context context = this.context;
        switch (type) {
            case AUDIO:
                view.setEnabled(false);
                experts.get(position).getExpert().setClicked(true);
                notifyItemChanged(position);
                Analytics.getInstance(context).trackEvent(Events.createEvent("Main Readings", "Expert Call", experts.get(position).getExpert().getName()));
                startCallOrChat(context, experts.get(position).getExpert(), ChatType.AUDIO);
                break;
            case TEXT:
                view.setEnabled(false);
                experts.get(position).getExpert().setClicked(true);
                notifyItemChanged(position);
                Analytics.getInstance(context).trackEvent(Events.createEvent("Main Readings", "Expert Chat", experts.get(position).getExpert().getName()));
                startCallOrChat(context, experts.get(position).getExpert(), ChatType.TEXT);
                break;
        }
    }


    /**
     * Opens the chat history screen for the expert in that row.
     */
    @Override
    public void onButtonPrivateClicked(View v, int adapterPosition) {
        openChat(context, experts.get(adapterPosition).getExpert().getId(), experts.get(adapterPosition).getExpert().getName());
    }


    @Override
    public void onCategoryClick(Category category) {
        AdvisorsActivity.start(context, category);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void releasePlayer() {
        stopVideo();
    }

    /**
     * Only expert cards are handled: the row's status is refreshed from the given expert, if any,
     * and the row is redrawn so bindExpert replays its video.
     */
    public void restartVideo(RecyclerView.ViewHolder holder, Expert expert) {
        if (holder instanceof ExpertHolder) {
            int adapterPosition = holder.getAdapterPosition();
            experts.get(adapterPosition).setShouldRestartVideo(true);
            if (expert != null) experts.get(adapterPosition).getExpert().setStatus(expert.getStatus());
            notifyItemChanged(adapterPosition);
        }
    }


    /**
     * Any active video is stopped first so its thumbnail and play icon are restored before the
     * fields move to the new holder.
     */
    private void playVideo2(String videoUrl, ExpertHolder holder, boolean isUserAction) {

        if (playerView != null) {
            stopVideo();
        }
        playerView = holder.playerView;
        thumbnailView = holder.imageThumbnail;
        progressBar = holder.progressBar;
        videoButton = holder.imageVideo;

        thumbnailView.setVisibility(View.GONE);
        videoButton.setVisibility(View.GONE);

        // Marks the player with the row position so a card tap can tell whether it hit the playing
        // row.
        playerView.setTag(holder.layoutVideo.getTag());

        ExoPlayerVideoHandler.getInstance().prepareExoPlayerForUri(context, Uri.parse(videoUrl), playerView, playerListener);
        if (isUserAction) ExoPlayerVideoHandler.getInstance().forcePlayVideo();
        else ExoPlayerVideoHandler.getInstance().playVideo();

    }

    /**
     * Stops the shared handler and drops playerView so nothing counts as playing. Thumbnail and
     * play icon stay referenced, so repeated calls re-show the same views.
     */
    public void stopVideo() {
        ExoPlayerVideoHandler.getInstance().stopVideo();

        if (playerView != null) {
            playerView = null;
        }
        if (thumbnailView != null) {
            thumbnailView.setVisibility(View.VISIBLE);
        }
        if (videoButton != null) {
            videoButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the progress bar while buffering and hides it once ready. In idle it is visible only
     * if playback was requested, and on end it is left as it is.
     */
    private Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    if (progressBar != null)
                        progressBar.setVisibility(View.VISIBLE);
                    break;
                case Player.STATE_ENDED:
                    break;
                case Player.STATE_IDLE:
                    if (progressBar != null)
                        progressBar.setVisibility(playWhenReady ? View.VISIBLE : View.GONE);
                    break;
                case Player.STATE_READY:
                    if (progressBar != null)
                        progressBar.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * One onOpenProfile form is a plain open; the other also carries the inline player's current
     * position.
     */
    public interface ExpertListener {

        void onOpenProfile(Context context, long expertId);

        void onOpenProfile(long expertId, long position);

        void onOpenFullscreenVideo(Expert expert, Coupon coupon);
    }

    /**
     * The coupon id is 0 when no coupon is set. Text chats start through ChatHistoryIntentFabric
     * with SCREEN passed for both screen arguments, and every other type goes to
     * ProgressDialogActivity.
     */
    public void startCallOrChat(Context context, Expert expert, ChatType chatType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_MAP_PARAMS", extraMapParams);
        bundle.putLong("EXTRA_EXPERT_ID", expert.getId());
        bundle.putString("EXTRA_CHAT_TYPE", chatType.text());
        bundle.putString("EXTRA_EXPERT_NAME", expert.getName());
        bundle.putString("EXTRA_EXPERT_AVATAR", expert.getAvatarUrl());
        bundle.putFloat("EXTRA_EXPERT_FEE_CHAT", expert.getFeeChat());
        bundle.putBoolean("EXTRA_IS_FROM_PUSH", fromPush);

        int couponID = 0;
        if (coupon != null) {
            couponID = coupon.getId();
        }
        bundle.putInt("EXTRA_COUPON_ID", couponID);

        if (chatType == ChatType.TEXT) {
            ChatHistoryIntentFabric.startCallOrChat(context, SCREEN, SCREEN, expert.getId(), expert.getName(), bundle, chatType);
        } else {
            ProgressDialogActivity.start(context, bundle);
        }
        // Clearing after the launch keeps push parameters and the push flag from leaking into the
        // next call or chat.
        extraMapParams.clear();
        fromPush = false;
    }

    /**
     * Linear scan returning the first row whose expert id equals expertId, or -1; rows without an
     * id are skipped, and any exception also yields -1.
     */
    public int getExpertPosition(long expertId) {
        try {
            int pos = -1;
            for (int i = 0; i < experts.size(); i++) {
                if (experts.get(i).getExpert().getId() != null && experts.get(i).getExpert().getId() == expertId) {
                    pos = i;
                    break;
                }
            }
            return pos;
        } catch (Exception ignore) {
            return -1;
        }
    }

    /**
     * Removes only the first matching row and redraws the whole list.
     */
    public void deleteExpert(long expertId) {
        int posToDelete = getExpertPosition(expertId);
        if (posToDelete != -1) {
            experts.remove(posToDelete);
            notifyDataSetChanged();
        }
    }

    /**
     * Only type 0 rows are matched, so placeholders are never launched; the result tells whether a
     * launch happened.
     */
    public boolean startChatCall(long expertId, ChatType type) {
        for (ReadingsExpert expert : experts) {
            if (expert.getExpert().getType() == 0 && expert.getExpert().getId() == expertId) {
                startCallOrChat(context, expert.getExpert(), type);
                return true;
            }
        }
        return false;
    }

    /**
     * The map is copied so later changes by the caller have no effect. If no row matches, the
     * copied params and the push flag stay set and go out with the next launch.
     */
    public boolean startChatCallCurlId(long id, HashMap<String, Object> mapParams, ChatType chatType) {
        this.extraMapParams = new HashMap<>(mapParams);
        if (chatType == ChatType.TEXT) fromPush = true;
        return startChatCall(id, chatType);
    }

    /**
     * getLocalVisibleRect returns false, and fills r, when the player is entirely off screen,
     * which stops the video.
     */
    public void checkVideo(Rect r) {
        if (playerView != null) {
            if (!playerView.getLocalVisibleRect(r)) {
                stopVideo();
            }
        }
    }

    /**
     * Without a listener nothing happens.
     */
    private void openProfile(Context context, long expertId) {
        if (expertListener != null) {
            expertListener.onOpenProfile(context, expertId);
        }
    }

    private void openChat(Context context, Long expertId, String name) {
        ChatHistoryIntentFabric.start(context, SCREEN, expertId, name);
    }

    /**
     * Resets the clicked marks set by onButtonCallChatClicked and redraws when there are rows.
     */
    public void onResume() {
        if (experts != null && !experts.isEmpty()) {
            for (ReadingsExpert expert : experts) {
                expert.getExpert().setClicked(false);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Headers appear only when newCategoryPosition and couponPosition are both -1. Then a row gets
     * one at the top-rated position, or at categoryPosition when that is 0; e.g. category 0 and
     * top 1 put headers at rows 0 and 2.
     */
    @Override
    public boolean hasHeader(int position) {
        if (newCategoryPosition != -1) {
            return false;
        }
        if (couponPosition != -1) {
            return false;
        }
        if (position == getTopRatedPosition()) {
            return true;
        }
        if (position == categoryPosition && isCategoriesFirst()) {
            return true;
        }
        return false;
    }

    /**
     * With categories first the top-rated header sits after the category row, at 2 when
     * topRatedPosition is 1 and at 1 otherwise; in every other case it is row 0.
     */
    private int getTopRatedPosition() {
        if (isCategoriesFirst()) {
            return topRatedPosition == 1 ? 2 : 1;
        }
        return 0;
    }

    /**
     * The top-rated check runs first, so it wins if both positions match; unmatched positions
     * return null.
     */
    @Override
    public View getHeaderView(int position, Context context) {
        if (position == getTopRatedPosition()) {
            return createHeaderView(R.string.text_top_rated);
        }
        if (position == categoryPosition) {
            return createHeaderView(R.string.categories);
        }
        return null;
    }

    /**
     * Inflated without a parent, so layout params declared on the layout's root element are not
     * applied.
     */
    private View createHeaderView(@StringRes int headerTextResId) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_text_header, null, false);
        ((TextView) root.findViewById(R.id.text_top_rated)).setText(headerTextResId);
        return root;
    }

    private boolean isCategoriesFirst() {
        return categoryPosition == 0;
    }

    private boolean isOldStyle() {
        return oldStyleFlag == null || !oldStyleFlag;
    }

    /**
     * Takes effect on the next bind, since nothing is redrawn here.
     */
    public void setNeedNewButtonStyle(boolean newButtonStyle) {
        this.newButtonStyle = newButtonStyle;
    }

    /**
     * Adds top spacing to every child and right spacing to all but the last adapter item, e.g.
     * with 5 items, position 4 gets no right offset.
     */
    private class SpacingDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if ((state.getItemCount() - 1) != parent.getChildAdapterPosition(view)) {
                outRect.right = spacing;
            }
            outRect.top = spacing;
        }
    }

}
