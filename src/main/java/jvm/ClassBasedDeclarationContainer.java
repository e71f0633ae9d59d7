package jvm;

import reflect.KClass;

/**
 * A class reference backed by a Java class.
 */
public class ClassBasedDeclarationContainer implements KClass {
    public Class jClass;

    public Class getJClass() {
        return jClass;
    }
}
