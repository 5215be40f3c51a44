// A small stand-in for ARCore's exception (com.google.ar:core, not served) when the camera cannot be
// opened or gives no picture.
package com.google.ar.core.exceptions;

public class CameraNotAvailableException extends Exception {
    public CameraNotAvailableException(String message) {
        super(message);
    }
}
