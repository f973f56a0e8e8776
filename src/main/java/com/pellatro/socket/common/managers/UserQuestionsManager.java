/*
 * Forwards the two user-question socket events to a UserQuestionsListener: getActions names them,
 * and process switches on the action and calls the matching listener method with data read from
 * params.
 */
package com.pellatro.socket.common.managers;

import com.pellatro.socket.common.EventsManager;
import com.pellatro.socket.common.SocketEvent;
import com.pellatro.socket.listeners.UserQuestionsListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class UserQuestionsManager extends EventsManager {

    @Override
    public Set<String> getActions() {
        return new HashSet<>(Arrays.asList(
                "com.zalrodex.actions.ACTION_USER_QUESTIONS",
                "com.zalrodex.actions.ACTION_QUESTION_SELECTED"
        ));
    }

    @Override
    protected void process(SocketEvent event) {
        final UserQuestionsListener listener = (UserQuestionsListener) getListener();
        switch (event.action) {
            case "com.zalrodex.actions.ACTION_USER_QUESTIONS":
                // The list is cast to a raw ArrayList, so its element types are not checked here.
                // Params are read with no null check, so both events must carry them.
                listener.onUserQuestionsReceived((ArrayList) event.params.getSerializable("com.zalrodex.extras.EXTRA_HISTORY_LIST"));
                break;
            case "com.zalrodex.actions.ACTION_QUESTION_SELECTED":
                listener.onQuestionSelected(event.params.getInt("com.zalrodex.extras.EXTRA_CHAT_ID"));
                break;
        }
    }
}
