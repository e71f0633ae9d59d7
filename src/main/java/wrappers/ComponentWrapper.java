/*
 * A Firebase ComponentFactory that hands creation to the wrapped Component's own factory. It runs
 * that call inside an Android trace section named by name, so each creation shows as a labelled
 * span in system traces.
 */
package wrappers;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public class ComponentWrapper implements ComponentFactory {
    public final String name;
    public final Component<?> component;

    public ComponentWrapper(String name, Component<?> component, int mask) {
        this.name = name;
        this.component = component;
    }

    @Override
    public Object create(ComponentContainer container) {
        Trace.beginSection(name);
        try {
            return component.getFactory().create(container);
        } finally {
            // Ends the section even when the factory throws, so begin and end calls stay paired on
            // this thread.
            Trace.endSection();
        }
    }
}
