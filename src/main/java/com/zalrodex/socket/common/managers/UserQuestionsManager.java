/*
 * Dispatches the two user-questions socket actions to a UserQuestionsListener taken from the base
 * class, keeping no state. An action with no case passes through the switch with no call, and a
 * listener of another type makes the cast throw ClassCastException.
 */
package com.zalrodex.socket.common.managers;

import com.zalrodex.socket.common.EventsManager;
import com.zalrodex.socket.common.SocketEvent;
import com.zalrodex.socket.listeners.UserQuestionsListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class UserQuestionsManager extends EventsManager {
    @Override
    public Set<String> getActions() {
        return new HashSet<>(Arrays.asList(
                "com.zalrodex.actions.ACTION_USER_QUESTIONS", "com.zalrodex.actions.ACTION_QUESTION_SELECTED"
        ));
    }

    @Override
    protected void process(SocketEvent event) {
        final UserQuestionsListener listener = (UserQuestionsListener) getListener();

        final String action = event.action;
        switch (action) {
            case "com.zalrodex.actions.ACTION_USER_QUESTIONS": {
                // The raw ArrayList cast leaves the element types unchecked; if getSerializable
                // yields null, null is passed on.
                listener.onUserQuestionsReceived((ArrayList) event.params.getSerializable("com.zalrodex.extras.EXTRA_HISTORY_LIST"));
                break;
            }
            case "com.zalrodex.actions.ACTION_QUESTION_SELECTED": {
                listener.onQuestionSelected(event.params.getInt("com.zalrodex.extras.EXTRA_CHAT_ID"));
                break;
            }
        }
    }
}
