package com.prironex.menharistyle.utility;

/**
 * Told by CustomView what the user's touches did to the canvas objects.
 */
public interface TouchListener {

    void onObjectTouched(Object object, TouchHandler.TouchEvent event);

    /**
     * Takes the object as Object, so the receiver casts it to its own type.
     */
    void onDoubleTap(Object object, TouchHandler.TouchEvent event);

    void onSingleTap(Object object, TouchHandler.TouchEvent event);

    void onTouchOutside();
}
