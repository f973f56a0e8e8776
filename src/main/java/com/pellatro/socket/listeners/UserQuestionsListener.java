/*
 * Declares two callbacks: one receives a list of the user's questions, the other a selected
 * question id.
 */
package com.pellatro.socket.listeners;

import com.pellatro.socket.common.EventsListener;
import com.pellatro.socket.model.questions.BaseUserQuestion;

import java.util.List;

public interface UserQuestionsListener extends EventsListener {

    void onUserQuestionsReceived(List<BaseUserQuestion> questions);

    void onQuestionSelected(int questionId);

}
