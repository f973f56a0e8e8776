/*
 * Persists quiz questions and the question messages grouped under QuizEntity rows keyed by chatId
 * and userId. The readers query the default Realm and return managed results or objects, loaded
 * asynchronously where findAllAsync or findFirstAsync is used, plus helpers that make detached
 * copies. The writers each queue one asynchronous transaction. Messages are upserted and then
 * merged into the matching QuizEntity's list, or a new entity is created. Deleting by chat and
 * user, or by id, removes the message objects themselves.
 */
package com.pellatro.database.questions;

import com.pellatro.model.question.Question;
import com.pellatro.model.question.QuestionMessage;
import com.pellatro.model.question.QuizEntity;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class QuestionsDao {

    /**
     * All message queries order by sortTimestamp, oldest first.
     */
    private static final String[] sortFields = new String[]{"sortTimestamp"};
    private static final Sort[] sortOrders = new Sort[]{Sort.ASCENDING};

    /**
     * Boxes ints for the Integer array that Realm's in() condition takes.
     */
    private Integer[] toIntegerArray(int[] entities) {
        Integer[] integers = new Integer[entities.length];

        for (int i = 0; i < entities.length; i++) {
            integers[i] = entities[i];
        }

        return integers;
    }

    /**
     * Messages are matched through their quizEntities link on both chatId and userId. The returned
     * results fill in asynchronously and stay live as the data changes.
     */
    public RealmResults<QuestionMessage> getQuestionMessages(int chatId, long userId) {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(QuestionMessage.class)
                .equalTo("quizEntities.chatId", chatId)
                .equalTo("quizEntities.userId", userId)
                .sort(sortFields, sortOrders).findAllAsync();
    }

    public RealmResults<Question> getQuestions() {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(Question.class).findAllAsync();
    }

    /**
     * Returns an object from findFirstAsync, which is empty until loaded, so the caller has to
     * check it is loaded before reading fields.
     */
    public Question getFirstQuestion(int category, long userId) {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(Question.class)
                .equalTo("chatId", category)
                .equalTo("userId", userId)
                .findFirstAsync();
    }

    /**
     * Produces detached copies that can be used after the Realm is closed and that no longer
     * follow later changes.
     */
    public List<QuestionMessage> getUnmanagedObject(RealmResults<QuestionMessage> items) {
        Realm realm = Realm.getDefaultInstance();
        return realm.copyFromRealm(items);
    }

    public Question getUnmanagedQuestionObject(Question item) {
        Realm realm = Realm.getDefaultInstance();
        return realm.copyFromRealm(item);
    }

    /**
     * Replaces the whole Question table: the delete and the insert share one transaction, so
     * readers see either the old set or the new one. An empty list leaves the table empty.
     */
    public void saveQuestions(final List<Question> questions) {
        Realm realm = null;

        try {

            realm = Realm.getDefaultInstance();

            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm transactionRealm) {
                    transactionRealm.where(Question.class).findAll().deleteAllFromRealm();
                    transactionRealm.insert(questions);
                }
            });

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Upserts each message by primary key and then merges them into the QuizEntity for this chat
     * and user, creating one when none exists. Unlike the history merge, the list is not
     * re-sorted.
     */
    public void saveQuestionMessages(int chatId, long userId, List<QuestionMessage> items) {

        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm transactionRealm) {

                    RealmList<QuestionMessage> copiedMessages = new RealmList<>();
                    for (QuestionMessage hm :
                            items) {
                        QuestionMessage message = transactionRealm.copyToRealmOrUpdate(hm);
                        copiedMessages.add(message);
                    }

                    QuizEntity entity = transactionRealm.where(QuizEntity.class)
                            .equalTo("chatId", chatId)
                            .equalTo("userId", userId)
                            .findFirst();
                    if (entity != null) {
                        // Existing messages keep their order, and incoming ones are appended
                        // unless the set treats them as equal to one already present. So [a, b]
                        // plus [b, c] becomes [a, b, c].
                        Set<QuestionMessage> oldMessages = new LinkedHashSet<>(entity.getQuestionMessages());
                        oldMessages.addAll(copiedMessages);

                        List<QuestionMessage> list = new ArrayList<>(oldMessages);
                        entity.setQuestionMessages(new RealmList<>(list.toArray(new QuestionMessage[list.size()])));

                    } else {
                        entity = new QuizEntity();
                        entity.setChatId(chatId);
                        entity.setUserId(userId);
                        entity.setQuestionMessages(copiedMessages);
                        transactionRealm.insertOrUpdate(entity);
                    }
                }
            });

        } finally {
            if (realm != null) {
                realm.close();
            }
        }

    }

    /**
     * Appends one message to an existing entity unless it is already contained. When no entity
     * exists, the method delegates to saveQuestionMessages, which queues its own separate
     * asynchronous transaction to create it.
     */
    public void saveQuestionMessage(final int chatId, final long userId, final QuestionMessage questionMessage) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm transactionRealm) {
                    QuizEntity entity;
                    entity = transactionRealm.where(QuizEntity.class)
                                                .equalTo("chatId", chatId)
                                                .equalTo("userId", userId)
                                                .findFirst();
                    if (entity != null) {
                        if (!entity.getQuestionMessages().contains(questionMessage)) {
                            entity.getQuestionMessages().add(questionMessage);
                        }
                    } else {
                        List<QuestionMessage> messages = new ArrayList<>(1);
                        messages.add(questionMessage);
                        saveQuestionMessages(chatId, userId, messages);
                    }
                }
            });

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Removes the matching message objects from Realm entirely, not just from the entity's list.
     */
    public void deleteQuestionMessages(final int chatId, final long userId) {

        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm transactionRealm) {
                    transactionRealm.where(QuestionMessage.class)
                            .equalTo("quizEntities.chatId", chatId)
                            .equalTo("quizEntities.userId", userId)
                            .findAll()
                            .deleteAllFromRealm();
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Deletes QuestionMessage rows whose id is in the array, despite the method's name. Question
     * rows are not touched.
     */
    public void deleteQuestionsById(final int[] entityIds) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm transactionRealm) {
                    transactionRealm.where(QuestionMessage.class)
                            .in("id", toIntegerArray(entityIds))
                            .findAll()
                            .deleteAllFromRealm();
                }
            });

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }
}
