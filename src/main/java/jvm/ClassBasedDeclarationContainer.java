/*
 * A KClass wrapping a Java Class, which getJClass returns as set.
 */
package jvm;

import reflect.KClass;

public class ClassBasedDeclarationContainer implements KClass {
    public Class jClass;

    public Class getJClass() {
        return jClass;
    }
}
