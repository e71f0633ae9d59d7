package app.components;

import component.Component;
import component.CoroutineContext;

import com.google.firebase.components.ComponentRegistrar;

import wrappers.ComponentWrapper;

import java.util.ArrayList;
import java.util.List;

public class ComponentProcessor implements CoroutineContext {

    @Override
    public List<Component<?>> processComponents(ComponentRegistrar componentRegistrar) {
        List<Component<?>> list = new ArrayList<>();
        for (Component<?> component : componentRegistrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                component = new Component<>(name, component.providedInterfaces, component.dependencies, component.instantiation, component.type, new ComponentWrapper(name, component, 1), component.publishedEvents);
            }
            list.add(component);
        }
        return list;
    }
}
