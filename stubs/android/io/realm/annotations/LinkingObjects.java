package io.realm.annotations;

/* Stand-in for Realm's annotation: a read-only field holding the objects whose list field (the value)
   contains this object; queries may follow it ("quizEntities.chatId"). */

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface LinkingObjects {
    String value();
}
