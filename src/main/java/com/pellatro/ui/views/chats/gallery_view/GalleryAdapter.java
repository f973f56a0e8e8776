/*
 * Backs a horizontal list of gallery image Uris, decoding each into a resized bitmap off the main
 * thread and letting the user select one image and then send it. onBindViewHolder starts a
 * BitmapLoadTask for the first two positions and for any position marked visible. The task either
 * caches the bitmap by position and asks for a rebind, or marks the position invalid through
 * NotifyAdapterListener. Selection blurs the chosen image and shows its send control, and the
 * listener hears both the selection and the send.
 */
package com.pellatro.ui.views.chats.gallery_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArraySet;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.pellatro.R;
import com.pellatro.util.ImageUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import jp.wasabeef.blurry.Blurry;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> implements NotifyAdapterListener {

    private GalleryView.GalleryListener listener;
    /**
     * Positions whose bitmap failed to load. They show the not-valid text and ignore clicks.
     */
    private Set invalidIndices;
    /**
     * Positions that were on screen when scrolling stopped. Only these, plus the first two, may
     * start a load.
     */
    private Set visibleIndices;
    /**
     * Resized bitmaps keyed by adapter position. An entry here means the row can be shown and
     * clicked.
     */
    private SparseArray bitmaps;
    /**
     * Adapter position of the selected image, or -1 when none is selected.
     */
    private int selectedPosition;
    private Context context;
    private List images;

    class GalleryViewHolder extends RecyclerView.ViewHolder {

        private View shadow;
        private ImageView imageView;
        private LinearLayout sendLayout;
        private View divider;
        private TextView notValidText;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            this.divider = itemView.findViewById(R.id.view_divider);
            this.imageView = (ImageView) itemView.findViewById(R.id.iv_gallery_image);
            this.shadow = itemView.findViewById(R.id.view_shadow);
            this.sendLayout = (LinearLayout) itemView.findViewById(R.id.layout_send);
            this.notValidText = (TextView) itemView.findViewById(R.id.text_not_valid);
        }
    }

    private static class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {
        /**
         * Held weakly so a running load does not keep the context alive.
         */
        private final WeakReference contextRef;
        private final NotifyAdapterListener listener;
        private final SparseArray bitmaps;
        private final Uri uri;
        private final int position;

        BitmapLoadTask(int position, Uri uri, Context context, SparseArray sparseArray, NotifyAdapterListener notifyAdapterListener) {
            this.position = position;
            this.uri = uri;
            this.contextRef = new WeakReference(context);
            this.bitmaps = sparseArray;
            this.listener = notifyAdapterListener;
        }

        /**
         * Runs on the background thread. Glide submit().get() blocks until the full-size image is
         * decoded, any exception yields null, and the result is shrunk by ImageUtils.resizeBitmap.
         * The Glide target is then cleared to release it. A null uri returns null, which marks the
         * position invalid.
         */
        protected Bitmap decodeBitmap(Void... voidArr) {
            Bitmap bitmap = null;
            if (this.uri != null) {
                Bitmap fullSizeBitmap;
                Context context = (Context) this.contextRef.get();
                FutureTarget<Bitmap> target = null;
                try {
                    target = Glide.with(context)
                            .asBitmap()
                            .load(this.uri)
                            .submit();
                    fullSizeBitmap = target.get();
                } catch (Exception e) {
                    e.printStackTrace();
                    fullSizeBitmap = null;
                }
                if (fullSizeBitmap != null) {
                    // The full-size bitmap belongs to Glide, so it is not recycled here.
                    bitmap = ImageUtils.resizeBitmap(fullSizeBitmap);
                }
                if (target != null) {
                    Glide.with(context).clear(target);
                }
            }
            return bitmap;
        }

        /**
         * Runs on the main thread. A bitmap is cached and its row rebound, while a null marks the
         * row invalid.
         */
        protected void onBitmapLoaded(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap != null) {
                this.bitmaps.put(this.position, bitmap);
                this.listener.onNotifyItemChanged(this.position);
            } else {
                this.listener.onAddToInvalid(this.position);
            }
        }

        @Override
        protected Bitmap doInBackground(Void... voidArr) {
            return decodeBitmap(voidArr);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            onBitmapLoaded(bitmap);
        }
    }

    public GalleryAdapter(Context context) {
        this.context = context;
        this.images = new ArrayList();
        this.visibleIndices = new ArraySet();
        this.invalidIndices = new ArraySet();
        this.bitmaps = new SparseArray();
        this.selectedPosition = -1;
    }

    /**
     * Linear scan of the invalid set. An empty set answers false without iterating.
     */
    private boolean isInvalid(int position) {
        if (this.invalidIndices.isEmpty()) {
            return false;
        }
        for (Integer intValue : (Set<Integer>) this.invalidIndices) {
            if (intValue.intValue() == position) {
                return true;
            }
        }
        return false;
    }

    private boolean isVisible(int position) {
        if (this.visibleIndices.isEmpty()) {
            return false;
        }
        for (Integer intValue : (Set<Integer>) this.visibleIndices) {
            if (intValue.intValue() == position) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the previous selection first so that row is rebound unblurred. It then rebinds the
     * new row to show its blur, shadow and send control before telling the listener.
     */
    private void onItemClicked(GalleryViewHolder holder, View view) {
        unselectItem();
        this.selectedPosition = holder.getAdapterPosition();
        notifyItemChanged(this.selectedPosition);
        if (this.listener != null) {
            this.listener.onImageClicked(this.selectedPosition);
        }
    }

    public void addToInvalid(int position) {
        this.invalidIndices.add(position);
        notifyItemChanged(position);
    }

    public void addToVisible(int position) {
        this.visibleIndices.add(position);
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, int position) {
        // Clearing the image first stops a recycled holder from showing another position's bitmap
        // while this one loads.
        holder.imageView.setImageDrawable(null);
        holder.divider.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        holder.notValidText.setVisibility(isInvalid(position) ? View.VISIBLE : View.GONE);
        if (isInvalid(position)) {
            holder.itemView.setOnClickListener(null);
        } else {
            // Rows only get a click listener here, once their bitmap is cached.
            if (this.bitmaps.get(position) != null) {
                holder.imageView.setImageBitmap((Bitmap) this.bitmaps.get(position));
                holder.itemView.setOnClickListener(view -> onItemClicked(holder, view));
            } else if (position < 2 || isVisible(position)) {
                new BitmapLoadTask(position, (Uri) this.images.get(position), this.context, this.bitmaps, this).execute(new Void[0]);
            }
        }
        if (this.selectedPosition == position) {
            Bitmap bitmap = (Bitmap) this.bitmaps.get(position);
            if (bitmap != null) {
                // Only a mutable copy is handed to Blurry, so the cached bitmap itself is never
                // passed to it.
                Blurry.with(this.context).from(bitmap.copy(bitmap.getConfig(), true)).into(holder.imageView);
            }
        }
        holder.shadow.setVisibility(this.selectedPosition == position ? View.VISIBLE : View.GONE);
        holder.sendLayout.setVisibility(this.selectedPosition == position ? View.VISIBLE : View.GONE);
        holder.sendLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (GalleryAdapter.this.listener != null) {
                    // Uses the holder's current adapter position, so the Uri matches the row even
                    // if items moved since binding.
                    GalleryAdapter.this.listener.onImageSendClicked((Uri) GalleryAdapter.this.images.get(holder.getAdapterPosition()));
                }
                GalleryAdapter.this.unselectItem();
            }
        });
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GalleryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_gallery_image, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @Override
    public void onAddToInvalid(int position) {
        addToInvalid(position);
    }

    @Override
    public void onNotifyItemChanged(int position) {
        notifyItemChanged(position);
    }

    public void setCallback(GalleryView.GalleryListener listener) {
        this.listener = listener;
    }

    public void setImagesPath(List<Uri> images) {
        this.images = images;
    }

    /**
     * Resets the selection before notifying, so the rebind of the old row sees it as unselected.
     * With nothing selected, no rebind happens.
     */
    public void unselectItem() {
        if (this.selectedPosition != -1) {
            int i = this.selectedPosition;
            this.selectedPosition = -1;
            notifyItemChanged(i);
        }
    }
}
