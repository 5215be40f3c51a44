// A small stand-in for ARCore's exception (com.google.ar:core, not served) when a frame's camera image
// is not ready yet; the stand-in's frames always carry their picture, so it never throws it.
package com.google.ar.core.exceptions;

public class NotYetAvailableException extends Exception {
}
