/*
 * Realm object grouping QuestionMessage entries under a chatId and userId pair. Because it
 * declares no primary key, Realm itself does not reject two entities with the same pair.
 */
package com.pellatro.model.question;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import java.util.List;

/**
 * The messages of one quiz chat with one user.
 */
public class QuizEntity extends RealmObject {
    @SerializedName("chat_id")
    @JsonProperty("chat_id")
    private int chatId;
    @SerializedName("user_id")
    @JsonProperty("user_id")
    private long userId;
    @SerializedName("question_messages")
    @JsonProperty("question_messages")
    private RealmList<QuestionMessage> questionMessages;

    public QuizEntity() {
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Returns the RealmList typed as a plain List. On a managed object, adding to it needs a Realm
     * write transaction.
     */
    public List<QuestionMessage> getQuestionMessages() {
        return questionMessages;
    }

    public void setQuestionMessages(RealmList<QuestionMessage> questionMessages) {
        this.questionMessages = questionMessages;
    }
}
