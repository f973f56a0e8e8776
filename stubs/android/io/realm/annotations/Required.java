package io.realm.annotations;

/* Stand-in for Realm's annotation: a field that may not be null (not checked by the in-memory stand-in). */

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Required {
}
