/*
 * Post-processes a registrar's components into a new list in the same order, replacing the factory
 * of each named component with a ComponentWrapper.
 */
package app.components;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import wrappers.ComponentWrapper;

import java.util.ArrayList;
import java.util.List;

public class ComponentProcessor implements ComponentRegistrarProcessor {

    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        List<Component<?>> list = new ArrayList<>();
        for (Component<?> component : componentRegistrar.getComponents()) {
            String name = component.getName();
            // Unnamed components are added as they came; named ones get the wrapper, built from
            // the name, the original component and 1.
            if (name != null) {
                component = component.withFactory(new ComponentWrapper(name, component, 1));
            }
            list.add(component);
        }
        return list;
    }
}
