package jvm;

import reflect.KClass;

/**
 * A class reference backed by a Java class.
 */
public class ClassBasedDeclarationContainer implements KClass {
    public final Class jClass;

    public ClassBasedDeclarationContainer(Class jClass) {
        this.jClass = jClass;
    }

    public Class getJClass() {
        return jClass;
    }
}
