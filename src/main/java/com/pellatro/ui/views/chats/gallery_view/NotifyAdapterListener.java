/*
 * Callbacks a background bitmap load uses to mark a row invalid or rebind it.
 */
package com.pellatro.ui.views.chats.gallery_view;

public interface NotifyAdapterListener {
    void onAddToInvalid(int position);
    void onNotifyItemChanged(int position);
}
