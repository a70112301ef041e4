package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Stands in for io.realm.annotations.RealmClass: marks a RealmModel class as stored. */
@Target(ElementType.TYPE)
public @interface RealmClass {
}
