/*
 * Bridges the Realm runtime and eight model classes (QuestionMessage, Question, ProductBox,
 * HistoryItem, Suggestion, User, HistoryMessage and QuizEntity) by sending each generic request to
 * the matching generated proxy class. Every method finds the model class from its argument,
 * compares it against the eight in one fixed order, and forwards to that proxy's static method
 * with the same inputs. A class outside the set ends in getMissingProxyClassException. The only
 * state is the fixed MODEL_CLASSES set, apart from newInstance, which fills the shared BaseRealm
 * object context before a proxy is constructed and clears it afterwards.
 */
package io.realm;

import android.util.JsonReader;

import com.pellatro.database.Suggestion;
import com.pellatro.model.history.HistoryItem;
import com.pellatro.model.history.HistoryMessage;
import com.pellatro.model.history.User;
import com.pellatro.model.question.Question;
import com.pellatro.model.question.QuestionMessage;
import com.pellatro.model.question.QuizEntity;
import com.pellatro.model.serviceproducts.ProductBox;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model mediator class.
 * This provide default implementations for the methods required by interacting with Realm.
 * RealmObjects in this module will use this mediator as their mediator implementation.
 */
@RealmModule
class ZodiacRealmModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of the eight model classes this module covers, built once when the class loads;
     * getModelClasses hands out this same instance on every call.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Capacity 8 with HashSet's default load factor of 0.75 gives a threshold of 6, so the
        // table grows once when the seventh class is added; the contents are the same either way.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(8);
        modelClasses.add(QuestionMessage.class);
        modelClasses.add(Question.class);
        modelClasses.add(ProductBox.class);
        modelClasses.add(HistoryItem.class);
        modelClasses.add(Suggestion.class);
        modelClasses.add(User.class);
        modelClasses.add(HistoryMessage.class);
        modelClasses.add(QuizEntity.class);
        // Wrapping the set as unmodifiable lets getModelClasses return the shared instance
        // directly, because callers get an exception if they try to add or remove a class.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on each call, pairing every model class with the schema description its
     * proxy expects; its keys are the same eight classes as MODEL_CLASSES, so a class added to one
     * list must be added to the other.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized for the eight entries that follow.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(8);
        infoMap.put(QuestionMessage.class, com_pellatro_model_question_QuestionMessageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Question.class, com_pellatro_model_question_QuestionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProductBox.class, com_pellatro_model_serviceproducts_ProductBoxRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(HistoryItem.class, com_pellatro_model_history_HistoryItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Suggestion.class, com_pellatro_database_SuggestionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(User.class, com_pellatro_model_history_UserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(HistoryMessage.class, com_pellatro_model_history_HistoryMessageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(QuizEntity.class, com_pellatro_model_question_QuizEntityRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Returns the column layout for one model class by letting that class's proxy read it out of
     * the given schema info. The returned object is the proxy-specific ColumnInfo subtype that
     * copyOrUpdate later casts back to.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs before any clazz.equals call, so the argument is checked before the comparison
        // chain starts.
        checkClass(clazz);

        if (clazz.equals(QuestionMessage.class)) {
            return com_pellatro_model_question_QuestionMessageRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Question.class)) {
            return com_pellatro_model_question_QuestionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ProductBox.class)) {
            return com_pellatro_model_serviceproducts_ProductBoxRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(HistoryItem.class)) {
            return com_pellatro_model_history_HistoryItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Suggestion.class)) {
            return com_pellatro_database_SuggestionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(User.class)) {
            return com_pellatro_model_history_UserRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(HistoryMessage.class)) {
            return com_pellatro_model_history_HistoryMessageRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(QuizEntity.class)) {
            return com_pellatro_model_question_QuizEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when clazz equals none of the eight classes; matching uses equals, so a
        // subclass of a model class also lands here.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Maps each model class to a fixed short name. All eight names are distinct:
     * com.pellatro.model.history.User becomes "User" and com.pellatro.database.Suggestion becomes
     * "Suggestion". A new model whose simple name matches an existing one would therefore need a
     * different string here.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(QuestionMessage.class)) {
            return "QuestionMessage";
        }
        if (clazz.equals(Question.class)) {
            return "Question";
        }
        if (clazz.equals(ProductBox.class)) {
            return "ProductBox";
        }
        if (clazz.equals(HistoryItem.class)) {
            return "HistoryItem";
        }
        if (clazz.equals(Suggestion.class)) {
            return "Suggestion";
        }
        if (clazz.equals(User.class)) {
            return "User";
        }
        if (clazz.equals(HistoryMessage.class)) {
            return "HistoryMessage";
        }
        if (clazz.equals(QuizEntity.class)) {
            return "QuizEntity";
        }
        // Same fallback as the other dispatchers: any class not among the eight produces the
        // missing-proxy exception.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the shared unmodifiable set rather than a copy.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Creates a new proxy object bound to an existing row. The proxy constructors take no
     * arguments, so the realm, row, column info, default-value flag and excluded fields reach the
     * new object only through the object context set just below.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz,
                                                Object baseRealm,
                                                Row row,
                                                ColumnInfo columnInfo,
                                                boolean acceptDefaultValue,
                                                List<String> excludeFields) {
        // Context object held by BaseRealm; it carries the binding data from this method into the
        // proxy constructor.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Filled before checkClass and before any proxy is built, so the constructor called in
            // the matching branch can read these values.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Comes after the context is set but inside the try, so a rejected class still passes
            // through the finally block that clears the context.
            checkClass(clazz);

            if (clazz.equals(QuestionMessage.class)) {
                // clazz.cast returns the proxy typed as the requested model class; this works
                // because each proxy is a subclass of its model, as the superclass lookups in the
                // other methods rely on.
                return clazz.cast(new com_pellatro_model_question_QuestionMessageRealmProxy());
            }
            if (clazz.equals(Question.class)) {
                return clazz.cast(new com_pellatro_model_question_QuestionRealmProxy());
            }
            if (clazz.equals(ProductBox.class)) {
                return clazz.cast(new com_pellatro_model_serviceproducts_ProductBoxRealmProxy());
            }
            if (clazz.equals(HistoryItem.class)) {
                return clazz.cast(new com_pellatro_model_history_HistoryItemRealmProxy());
            }
            if (clazz.equals(Suggestion.class)) {
                return clazz.cast(new com_pellatro_database_SuggestionRealmProxy());
            }
            if (clazz.equals(User.class)) {
                return clazz.cast(new com_pellatro_model_history_UserRealmProxy());
            }
            if (clazz.equals(HistoryMessage.class)) {
                return clazz.cast(new com_pellatro_model_history_HistoryMessageRealmProxy());
            }
            if (clazz.equals(QuizEntity.class)) {
                return clazz.cast(new com_pellatro_model_question_QuizEntityRealmProxy());
            }
            // Also runs inside the try, so the context is cleared on this path too.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Runs on every exit, whether a proxy was returned or an exception was thrown, so no
            // row or realm stays in the context for the next newInstance call.
            objectContext.clear();
        }
    }

    /**
     * Returns false for each of the eight classes, so no model here is an embedded object. There
     * is no checkClass call, so a null clazz fails at the first equals call; an unknown class gets
     * the missing-proxy exception.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(QuestionMessage.class)) {
            return false;
        }
        if (clazz.equals(Question.class)) {
            return false;
        }
        if (clazz.equals(ProductBox.class)) {
            return false;
        }
        if (clazz.equals(HistoryItem.class)) {
            return false;
        }
        if (clazz.equals(Suggestion.class)) {
            return false;
        }
        if (clazz.equals(User.class)) {
            return false;
        }
        if (clazz.equals(HistoryMessage.class)) {
            return false;
        }
        if (clazz.equals(QuizEntity.class)) {
            return false;
        }
        // Only classes outside the eight reach this point; every listed class has already returned
        // false.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Copies an object into the realm, or updates the stored copy when update is true, through the
     * proxy of the object's own model class. The class is taken from obj, not passed in: a proxy
     * instance reports its superclass, and a plain model object reports its own class. For
     * example, a managed Question proxy resolves to Question.class.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update,
                                                 Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Each branch looks up this class's column info from the realm schema and casts it to the
        // proxy's own ColumnInfo type. The cache and import flags go to the proxy unchanged, so
        // one call tree shares a single cache.
        if (clazz.equals(QuestionMessage.class)) {
            return clazz.cast(com_pellatro_model_question_QuestionMessageRealmProxy.copyOrUpdate(realm, (com_pellatro_model_question_QuestionMessageRealmProxy.QuestionMessageColumnInfo) realm.getSchema().getColumnInfo(QuestionMessage.class), (QuestionMessage) obj, update, cache, flags));
        }
        else if (clazz.equals(Question.class)) {
            return clazz.cast(com_pellatro_model_question_QuestionRealmProxy.copyOrUpdate(realm, (com_pellatro_model_question_QuestionRealmProxy.QuestionColumnInfo) realm.getSchema().getColumnInfo(Question.class), (Question) obj, update, cache, flags));
        }
        else if (clazz.equals(ProductBox.class)) {
            return clazz.cast(com_pellatro_model_serviceproducts_ProductBoxRealmProxy.copyOrUpdate(realm, (com_pellatro_model_serviceproducts_ProductBoxRealmProxy.ProductBoxColumnInfo) realm.getSchema().getColumnInfo(ProductBox.class), (ProductBox) obj, update, cache, flags));
        }
        else if (clazz.equals(HistoryItem.class)) {
            return clazz.cast(com_pellatro_model_history_HistoryItemRealmProxy.copyOrUpdate(realm, (com_pellatro_model_history_HistoryItemRealmProxy.HistoryItemColumnInfo) realm.getSchema().getColumnInfo(HistoryItem.class), (HistoryItem) obj, update, cache, flags));
        }
        else if (clazz.equals(Suggestion.class)) {
            return clazz.cast(com_pellatro_database_SuggestionRealmProxy.copyOrUpdate(realm, (com_pellatro_database_SuggestionRealmProxy.SuggestionColumnInfo) realm.getSchema().getColumnInfo(Suggestion.class), (Suggestion) obj, update, cache, flags));
        }
        else if (clazz.equals(User.class)) {
            return clazz.cast(com_pellatro_model_history_UserRealmProxy.copyOrUpdate(realm, (com_pellatro_model_history_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class), (User) obj, update, cache, flags));
        }
        else if (clazz.equals(HistoryMessage.class)) {
            return clazz.cast(com_pellatro_model_history_HistoryMessageRealmProxy.copyOrUpdate(realm, (com_pellatro_model_history_HistoryMessageRealmProxy.HistoryMessageColumnInfo) realm.getSchema().getColumnInfo(HistoryMessage.class), (HistoryMessage) obj, update, cache, flags));
        }
        else if (clazz.equals(QuizEntity.class)) {
            return clazz.cast(com_pellatro_model_question_QuizEntityRealmProxy.copyOrUpdate(realm, (com_pellatro_model_question_QuizEntityRealmProxy.QuizEntityColumnInfo) realm.getSchema().getColumnInfo(QuizEntity.class), (QuizEntity) obj, update, cache, flags));
        }
        else {
            // Raised for an object whose resolved class is not one of the eight models.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through its model's proxy, resolving the class from the object the same
     * way copyOrUpdate does. The caller supplies the cache, so repeated single inserts can share
     * it.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // An if/else-if chain, so exactly one proxy insert runs per call.
        if (clazz.equals(QuestionMessage.class)) {
            com_pellatro_model_question_QuestionMessageRealmProxy.insert(realm, (QuestionMessage) object, cache);
        } else if (clazz.equals(Question.class)) {
            com_pellatro_model_question_QuestionRealmProxy.insert(realm, (Question) object, cache);
        } else if (clazz.equals(ProductBox.class)) {
            com_pellatro_model_serviceproducts_ProductBoxRealmProxy.insert(realm, (ProductBox) object, cache);
        } else if (clazz.equals(HistoryItem.class)) {
            com_pellatro_model_history_HistoryItemRealmProxy.insert(realm, (HistoryItem) object, cache);
        } else if (clazz.equals(Suggestion.class)) {
            com_pellatro_database_SuggestionRealmProxy.insert(realm, (Suggestion) object, cache);
        } else if (clazz.equals(User.class)) {
            com_pellatro_model_history_UserRealmProxy.insert(realm, (User) object, cache);
        } else if (clazz.equals(HistoryMessage.class)) {
            com_pellatro_model_history_HistoryMessageRealmProxy.insert(realm, (HistoryMessage) object, cache);
        } else if (clazz.equals(QuizEntity.class)) {
            com_pellatro_model_question_QuizEntityRealmProxy.insert(realm, (QuizEntity) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert for a collection. The first element chooses the proxy class and is inserted on
     * its own; the rest of the same iterator then goes to that proxy's iterator-based insert. The
     * remaining elements are therefore taken to be of the first element's model class.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator is shared by both phases, so the element already taken in the first phase
        // is not seen again by the bulk call.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache sized to the whole collection serves the first insert and the bulk insert that
        // follows.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        // An empty collection skips everything, so nothing is inserted and no class check happens.
        if (iterator.hasNext()) {
            //  We access the first item to figure out proxy class and get the column info
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());
            // First-element insert. For a list [q1, q2, q3] of Question objects, q1 is inserted
            // here, which leaves the iterator at q2.
            if (clazz.equals(QuestionMessage.class)) {
                com_pellatro_model_question_QuestionMessageRealmProxy.insert(realm, (QuestionMessage) object, cache);
            } else if (clazz.equals(Question.class)) {
                com_pellatro_model_question_QuestionRealmProxy.insert(realm, (Question) object, cache);
            } else if (clazz.equals(ProductBox.class)) {
                com_pellatro_model_serviceproducts_ProductBoxRealmProxy.insert(realm, (ProductBox) object, cache);
            } else if (clazz.equals(HistoryItem.class)) {
                com_pellatro_model_history_HistoryItemRealmProxy.insert(realm, (HistoryItem) object, cache);
            } else if (clazz.equals(Suggestion.class)) {
                com_pellatro_database_SuggestionRealmProxy.insert(realm, (Suggestion) object, cache);
            } else if (clazz.equals(User.class)) {
                com_pellatro_model_history_UserRealmProxy.insert(realm, (User) object, cache);
            } else if (clazz.equals(HistoryMessage.class)) {
                com_pellatro_model_history_HistoryMessageRealmProxy.insert(realm, (HistoryMessage) object, cache);
            } else if (clazz.equals(QuizEntity.class)) {
                com_pellatro_model_question_QuizEntityRealmProxy.insert(realm, (QuizEntity) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Runs only if elements remain. In the [q1, q2, q3] example the proxy's iterator
            // overload then inserts q2 and q3 with the cache already filled by q1.
            if (iterator.hasNext()) {
                // Reuses cache and column info from previous iterations.
                if (clazz.equals(QuestionMessage.class)) {
                    // This chain repeats the class test made above, so the bulk call always goes
                    // to the same proxy that handled the first element.
                    com_pellatro_model_question_QuestionMessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Question.class)) {
                    com_pellatro_model_question_QuestionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProductBox.class)) {
                    com_pellatro_model_serviceproducts_ProductBoxRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HistoryItem.class)) {
                    com_pellatro_model_history_HistoryItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Suggestion.class)) {
                    com_pellatro_database_SuggestionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(User.class)) {
                    com_pellatro_model_history_UserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HistoryMessage.class)) {
                    com_pellatro_model_history_HistoryMessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(QuizEntity.class)) {
                    com_pellatro_model_question_QuizEntityRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Single-object insert-or-update, resolving the class from obj and dispatching like the single
     * insert, but to each proxy's insertOrUpdate.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Exactly one branch runs; an unmatched class goes to the missing-proxy exception at the
        // end of the chain.
        if (clazz.equals(QuestionMessage.class)) {
            com_pellatro_model_question_QuestionMessageRealmProxy.insertOrUpdate(realm, (QuestionMessage) obj, cache);
        } else if (clazz.equals(Question.class)) {
            com_pellatro_model_question_QuestionRealmProxy.insertOrUpdate(realm, (Question) obj, cache);
        } else if (clazz.equals(ProductBox.class)) {
            com_pellatro_model_serviceproducts_ProductBoxRealmProxy.insertOrUpdate(realm, (ProductBox) obj, cache);
        } else if (clazz.equals(HistoryItem.class)) {
            com_pellatro_model_history_HistoryItemRealmProxy.insertOrUpdate(realm, (HistoryItem) obj, cache);
        } else if (clazz.equals(Suggestion.class)) {
            com_pellatro_database_SuggestionRealmProxy.insertOrUpdate(realm, (Suggestion) obj, cache);
        } else if (clazz.equals(User.class)) {
            com_pellatro_model_history_UserRealmProxy.insertOrUpdate(realm, (User) obj, cache);
        } else if (clazz.equals(HistoryMessage.class)) {
            com_pellatro_model_history_HistoryMessageRealmProxy.insertOrUpdate(realm, (HistoryMessage) obj, cache);
        } else if (clazz.equals(QuizEntity.class)) {
            com_pellatro_model_question_QuizEntityRealmProxy.insertOrUpdate(realm, (QuizEntity) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate, with the same two phases as bulk insert: the first
     * element picks the proxy and is written alone, then the partly used iterator goes to that
     * proxy's iterator overload.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Shared cache for both phases, sized to the collection.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        // An empty collection writes nothing and throws nothing.
        if (iterator.hasNext()) {
            //  We access the first item to figure out proxy class and get the column info
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());
            if (clazz.equals(QuestionMessage.class)) {
                com_pellatro_model_question_QuestionMessageRealmProxy.insertOrUpdate(realm, (QuestionMessage) object, cache);
            } else if (clazz.equals(Question.class)) {
                com_pellatro_model_question_QuestionRealmProxy.insertOrUpdate(realm, (Question) object, cache);
            } else if (clazz.equals(ProductBox.class)) {
                com_pellatro_model_serviceproducts_ProductBoxRealmProxy.insertOrUpdate(realm, (ProductBox) object, cache);
            } else if (clazz.equals(HistoryItem.class)) {
                com_pellatro_model_history_HistoryItemRealmProxy.insertOrUpdate(realm, (HistoryItem) object, cache);
            } else if (clazz.equals(Suggestion.class)) {
                com_pellatro_database_SuggestionRealmProxy.insertOrUpdate(realm, (Suggestion) object, cache);
            } else if (clazz.equals(User.class)) {
                com_pellatro_model_history_UserRealmProxy.insertOrUpdate(realm, (User) object, cache);
            } else if (clazz.equals(HistoryMessage.class)) {
                com_pellatro_model_history_HistoryMessageRealmProxy.insertOrUpdate(realm, (HistoryMessage) object, cache);
            } else if (clazz.equals(QuizEntity.class)) {
                com_pellatro_model_question_QuizEntityRealmProxy.insertOrUpdate(realm, (QuizEntity) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Runs only when elements remain after the first; the same shared iterator and cache
            // go to the proxy chosen for the first element.
            if (iterator.hasNext()) {
                // Reuses cache and column info from previous iterations.
                if (clazz.equals(QuestionMessage.class)) {
                    com_pellatro_model_question_QuestionMessageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Question.class)) {
                    com_pellatro_model_question_QuestionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProductBox.class)) {
                    com_pellatro_model_serviceproducts_ProductBoxRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HistoryItem.class)) {
                    com_pellatro_model_history_HistoryItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Suggestion.class)) {
                    com_pellatro_database_SuggestionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(User.class)) {
                    com_pellatro_model_history_UserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HistoryMessage.class)) {
                    com_pellatro_model_history_HistoryMessageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(QuizEntity.class)) {
                    com_pellatro_model_question_QuizEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object from a JSONObject using the proxy for the requested class. Here
     * the caller names the class, because the JSON carries no type. A JSONException from the proxy
     * passes out unchanged.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Checks the caller-supplied class before it is compared.
        checkClass(clazz);

        // The update flag goes through unchanged, so the choice between creating and updating is
        // made inside the proxy.
        if (clazz.equals(QuestionMessage.class)) {
            return clazz.cast(com_pellatro_model_question_QuestionMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Question.class)) {
            return clazz.cast(com_pellatro_model_question_QuestionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(ProductBox.class)) {
            return clazz.cast(com_pellatro_model_serviceproducts_ProductBoxRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(HistoryItem.class)) {
            return clazz.cast(com_pellatro_model_history_HistoryItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Suggestion.class)) {
            return clazz.cast(com_pellatro_database_SuggestionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(User.class)) {
            return clazz.cast(com_pellatro_model_history_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(HistoryMessage.class)) {
            return clazz.cast(com_pellatro_model_history_HistoryMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(QuizEntity.class)) {
            return clazz.cast(com_pellatro_model_question_QuizEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // Reached for a requested class that is not one of the eight.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Builds an object by reading from a streaming JsonReader; the proxy consumes the reader, and
     * any IOException it raises passes out.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(QuestionMessage.class)) {
            // The (E) cast adds nothing after clazz.cast, which is why the method suppresses the
            // "cast" warning.
            return (E) clazz.cast(com_pellatro_model_question_QuestionMessageRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Question.class)) {
            return (E) clazz.cast(com_pellatro_model_question_QuestionRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(ProductBox.class)) {
            return (E) clazz.cast(com_pellatro_model_serviceproducts_ProductBoxRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(HistoryItem.class)) {
            return (E) clazz.cast(com_pellatro_model_history_HistoryItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Suggestion.class)) {
            return (E) clazz.cast(com_pellatro_database_SuggestionRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(User.class)) {
            return (E) clazz.cast(com_pellatro_model_history_UserRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(HistoryMessage.class)) {
            return (E) clazz.cast(com_pellatro_model_history_HistoryMessageRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(QuizEntity.class)) {
            return (E) clazz.cast(com_pellatro_model_question_QuizEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Makes an unmanaged copy of a realm object through its proxy. The class always comes from the
     * object's superclass, so the argument must be a proxy instance. Each proxy call starts at
     * depth 0, with maxDepth as the limit and the caller's cache passed along.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is expected to be a generated proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(QuestionMessage.class)) {
            // The literal 0 is the starting depth, so the top object counts as level 0 against
            // maxDepth.
            return clazz.cast(com_pellatro_model_question_QuestionMessageRealmProxy.createDetachedCopy((QuestionMessage) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Question.class)) {
            return clazz.cast(com_pellatro_model_question_QuestionRealmProxy.createDetachedCopy((Question) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ProductBox.class)) {
            return clazz.cast(com_pellatro_model_serviceproducts_ProductBoxRealmProxy.createDetachedCopy((ProductBox) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(HistoryItem.class)) {
            return clazz.cast(com_pellatro_model_history_HistoryItemRealmProxy.createDetachedCopy((HistoryItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Suggestion.class)) {
            return clazz.cast(com_pellatro_database_SuggestionRealmProxy.createDetachedCopy((Suggestion) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(User.class)) {
            return clazz.cast(com_pellatro_model_history_UserRealmProxy.createDetachedCopy((User) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(HistoryMessage.class)) {
            return clazz.cast(com_pellatro_model_history_HistoryMessageRealmProxy.createDetachedCopy((HistoryMessage) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(QuizEntity.class)) {
            return clazz.cast(com_pellatro_model_question_QuizEntityRealmProxy.createDetachedCopy((QuizEntity) realmObject, 0, maxDepth, cache));
        }
        // Reached when the superclass of realmObject is not one of the eight models.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Every one of the eight classes throws here, in line with isEmbedded returning false for all
     * of them, so this method never completes normally. The class is read from the managed
     * object's superclass.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject,
                                                            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // None of the models in this module are embedded
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedObject.getClass().getSuperclass();

        // Each branch passes the fully qualified name of its model to the not-embedded exception;
        // keep this string in step if a model class is moved or renamed.
        if (clazz.equals(QuestionMessage.class)) {
            throw getNotEmbeddedClassException("com.pellatro.model.question.QuestionMessage");
        }
        if (clazz.equals(Question.class)) {
            throw getNotEmbeddedClassException("com.pellatro.model.question.Question");
        }
        if (clazz.equals(ProductBox.class)) {
            throw getNotEmbeddedClassException("com.pellatro.model.serviceproducts.ProductBox");
        }
        if (clazz.equals(HistoryItem.class)) {
            throw getNotEmbeddedClassException("com.pellatro.model.history.HistoryItem");
        }
        if (clazz.equals(Suggestion.class)) {
            throw getNotEmbeddedClassException("com.pellatro.database.Suggestion");
        }
        if (clazz.equals(User.class)) {
            throw getNotEmbeddedClassException("com.pellatro.model.history.User");
        }
        if (clazz.equals(HistoryMessage.class)) {
            throw getNotEmbeddedClassException("com.pellatro.model.history.HistoryMessage");
        }
        if (clazz.equals(QuizEntity.class)) {
            throw getNotEmbeddedClassException("com.pellatro.model.question.QuizEntity");
        }
        // A class outside the eight gets the missing-proxy exception rather than the not-embedded
        // one.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reports a fixed true for every call, independent of any model class.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
