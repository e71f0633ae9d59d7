// Stand-in for Firebase components (com.google.firebase:firebase-components): ComponentContainer.
package com.google.firebase.components;

/** Where a component's factory finds what it depends on. */
public interface ComponentContainer {
}
