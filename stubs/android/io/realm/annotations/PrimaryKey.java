package io.realm.annotations;

/* Stand-in for Realm's annotation (the served library's native part does not load here): marks the key
   field that copyToRealmOrUpdate / insertOrUpdate match on. */

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
