// Stand-in for DBFlow 4.2.4 (not served by any registry): the @Column field annotation of the
// db/bean models. Kept at run time, because MigrationHelper looks for it with isAnnotationPresent.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
}
