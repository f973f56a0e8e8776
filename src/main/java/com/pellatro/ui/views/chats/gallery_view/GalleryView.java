/*
 * Hosts the chat gallery strip. It queries the device's images from MediaStore newest first, feeds
 * their content Uris to a GalleryAdapter in a horizontal RecyclerView, and toggles the no-media
 * and no-permission panels. onFinishInflate works out the initial permission state, builds the
 * adapter and wires the click and scroll listeners. notifyDataSetChanged reloads images only while
 * permission is granted. Scroll-idle events tell the adapter which rows are on screen so it can
 * load them, and back, gallery and enable-permission taps go to the GalleryListener.
 */
package com.pellatro.ui.views.chats.gallery_view;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.pellatro.R;

import java.util.ArrayList;
import java.util.List;

public class GalleryView extends LinearLayout implements View.OnClickListener {

    private RecyclerView recyclerView;
    private GalleryListener listener;
    private LinearLayoutManager layoutManager;
    private GalleryAdapter adapter;
    private RelativeLayout noMediaLayout;
    private LinearLayout backButtonLayout;
    private LinearLayout galleryButtonLayout;
    private LinearLayout noPermissionsLayout;
    private TextView enablePermissionsText;
    /**
     * Becomes true once a query returns at least one image. Nothing in this view sets it back to
     * false.
     */
    private boolean hasImages = false;
    /**
     * Gates every MediaStore query. It is set in onFinishInflate and by setGranted.
     */
    private boolean granted = false;
    private List images;

    public interface GalleryListener {
        void onButtonBackClicked();
        void onButtonGalleryClicked();
        void onEnablePermissionsClicked();
        void onImageSendClicked(Uri imageUri);
        void onImageClicked(int position);
    }

    public GalleryView(Context context) {
        super(context);
        inflateLayout();
    }

    public GalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public GalleryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GalleryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout();
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_gallery, this, true);
    }

    private void updateMediaVisibility() {
        // The gallery button shows only when there are images, and in that case the no-media panel
        // is hidden.
        noMediaLayout.setVisibility(hasImages ? View.GONE : View.VISIBLE);
        galleryButtonLayout.setVisibility(!hasImages ? View.GONE : View.VISIBLE);
    }

    private void updatePermissionVisibility() {
        noPermissionsLayout.setVisibility(granted ? View.GONE : View.VISIBLE);
    }

    /**
     * Only _ID is read from the cursor, and each id is appended to the external images content
     * Uri. A null cursor gives an empty list.
     */
    private List<Uri> getImagesPath() {
        List<Uri> listOfAllImages = new ArrayList<>();
        String sortOrder;
        Uri uri;
        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN };
        // The newest photo by DATE_TAKEN comes first, so position 0 is the latest image.
        sortOrder = MediaStore.Images.Media.DATE_TAKEN + " DESC";

        Cursor cursor = getContext().getContentResolver().query(uri, projection, null, null, sortOrder);
        if (cursor != null) {
            int columnIndex_ID = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            while (cursor.moveToNext()) {
                long imageID = cursor.getLong(columnIndex_ID);
                listOfAllImages.add(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(imageID)));
            }
            cursor.close();
        }
        return listOfAllImages;
    }

    /**
     * Callers turn permission on with setGranted before calling this to load images. Without
     * permission, only the panels are updated.
     */
    public void notifyDataSetChanged() {
        if (granted) {
            images = getImagesPath();

            if (!images.isEmpty()) {
                hasImages = true;
            }

            // The adapter exists only after onFinishInflate. Before that, the list is kept in
            // images but not handed over.
            if (adapter != null) {
                adapter.setImagesPath(images);
                adapter.notifyDataSetChanged();
            }
        }

        updatePermissionVisibility();
        updateMediaVisibility();
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.layout_button_back:
                listener.onButtonBackClicked();
                break;
            case R.id.layout_button_gallery:
                listener.onButtonGalleryClicked();
                break;
            case R.id.text_enable_permissions:
                listener.onEnablePermissionsClicked();
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Permission counts as granted only below API 33, so on newer devices granted starts false
        // here and setGranted must turn it on.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < 33) {
            granted = true;
        }
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_gallery);
        noMediaLayout = (RelativeLayout) findViewById(R.id.layout_no_media);
        backButtonLayout = (LinearLayout) findViewById(R.id.layout_button_back);
        galleryButtonLayout = (LinearLayout) findViewById(R.id.layout_button_gallery);
        noPermissionsLayout = (LinearLayout) findViewById(R.id.layout_no_permissions);
        enablePermissionsText = (TextView) findViewById(R.id.text_enable_permissions);
        adapter = new GalleryAdapter(getContext());
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // Turning off change animations makes notifyItemChanged rebinds redraw in place instead of
        // cross-fading. These rebinds happen on every bitmap load and selection change.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        backButtonLayout.setOnClickListener(this);
        galleryButtonLayout.setOnClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling settles, each on-screen position from first to last visible is
                // marked visible, which rebinds it and lets the adapter start its load. For
                // example, with rows 3 to 6 on screen, rows 3, 4, 5 and 6 are marked.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisible = layoutManager.findLastVisibleItemPosition();
                    for (int i = layoutManager.findFirstVisibleItemPosition(); i <= lastVisible; i++) {
                        adapter.addToVisible(i);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Starting a drag clears any selected image.
                    adapter.unselectItem();
                }
            }
        });
        enablePermissionsText.setOnClickListener(this);
        updateMediaVisibility();
        updatePermissionVisibility();
    }

    public void scrollToPosition(int position) {
        // Positions at or past the item count are ignored.
        if (position < adapter.getItemCount()) {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    public void setCallback(GalleryListener listener) {
        this.listener = listener;
        // Passing the listener on lets the adapter report image clicks and sends. The adapter is
        // created in onFinishInflate, so this call must come after inflation.
        adapter.setCallback(listener);
    }

    public void setGranted(boolean granted) {
        this.granted = granted;
    }
}
