// Stand-in for Firebase components (com.google.firebase:firebase-components): Component.
package com.google.firebase.components;

public final class Component<T> {
    private final String name;
    private final ComponentFactory<T> factory;

    private Component(String name, ComponentFactory<T> factory) {
        this.name = name;
        this.factory = factory;
    }

    public static <T> Component<T> of(T instance, Class<T> anInterface) {
        // The interface argument is ignored, whereas Firebase records it as the provided type.
        return new Component<>(null, container -> instance);
    }

    public String getName() {
        return name;
    }

    public ComponentFactory<T> getFactory() {
        return factory;
    }

    public Component<T> withFactory(ComponentFactory<T> factory) {
        return new Component<>(name, factory);
    }
}
