/*
 * Supplies ViewPager pages for a list of after-chat messages, one inflated item_after_chat_message
 * layout per message, showing its updated text when present and its original text otherwise. Pages
 * fill 93% of the pager width, and every page is reported as changed, so a data-set change
 * rebuilds all of them.
 */
package com.pellatro.ui.views.chats.after_chat_message_view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pellatro.R;
import com.pellatro.socket.model.AfterChatMessage;

import java.util.List;

public class AfterChatMessagesPagerAdapter extends PagerAdapter {

    private List messages;
    private Context context;

    public AfterChatMessagesPagerAdapter(Context context, List<AfterChatMessage> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes ViewPager destroy and re-create every page on
        // notifyDataSetChanged, which is how a new coupon text reaches the screen.
        return POSITION_NONE;
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes 93% of the pager width, leaving a strip where the next page shows.
        return 0.93f;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AfterChatMessage currentMessage = (AfterChatMessage) messages.get(position);
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_after_chat_message, container, false);
        TextView textVieMessage = (TextView) layout.findViewById(R.id.text_message);
        // An empty or null updated text falls back to the raw message.
        if (!TextUtils.isEmpty(currentMessage.getUpdatedMessage())) {
            textVieMessage.setText(currentMessage.getUpdatedMessage());
        } else {
            textVieMessage.setText(currentMessage.getMessage());
        }
        container.addView(layout);
        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
