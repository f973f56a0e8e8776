package com.pellatro.util.privates;

import com.pellatro.socket.model.PrivateMessage;

/**
 * Taps on an auto-reply template: the template itself, its send button, or one of its times.
 */
public interface OnPrivateMessageItemClickListener {

    void onSelectClicked(PrivateMessage message, int position);

    void onSendClicked(int messageId, int position, long advisorId);

    /**
     * @param time        the time shown for the placeholder ("HH:mm", or the unset label)
     * @param position    the template's position in the list
     * @param placeholder the placeholder of the time in the template text, e.g. "{time_from}"
     */
    void onTimeClicked(String time, int position, String placeholder);
}
