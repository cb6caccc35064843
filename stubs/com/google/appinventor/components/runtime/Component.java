// Stand-in for App Inventor's Component: what fires events (a form, a canvas, a sprite, a clock).
package com.google.appinventor.components.runtime;

public interface Component {
}
