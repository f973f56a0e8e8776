/*
 * Realm object for one message, keyed by an int id, with an inverse link to each QuizEntity whose
 * questionMessages list holds it. equals and hashCode use only id, so two instances with the same
 * id count as equal even if their text differs.
 */
package com.pellatro.model.question;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

/**
 * A message of a quiz chat, stored in the quiz entity (chat and user) it belongs to.
 */
public class QuestionMessage extends RealmObject {
    @PrimaryKey
    private int id;
    /**
     * Has no getter; only the four-argument constructor sets it.
     */
    private long sortTimestamp;
    private String message;
    /**
     * An int flag that isOutgoing reads as outgoing only when it equals 1.
     */
    private int me;
    @LinkingObjects("questionMessages")
    private final RealmResults<QuizEntity> quizEntities = null;

    public QuestionMessage() {
    }

    public QuestionMessage(int id, long sortTimestamp, String message, int me) {
        this.id = id;
        this.sortTimestamp = sortTimestamp;
        this.message = message;
        this.me = me;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public boolean isOutgoing() {
        return me == 1;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QuestionMessage && ((QuestionMessage) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
