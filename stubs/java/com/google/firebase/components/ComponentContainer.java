// Stand-in for Firebase components (com.google.firebase:firebase-components): ComponentContainer.
package com.google.firebase.components;

public interface ComponentContainer {
}
