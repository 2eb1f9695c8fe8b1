package com.prironex.gallery;

/**
 * Picker settings that a caller may set before it starts PickerScreen. The defaults fit the
 * editor, which uses only the first picked path: single select.
 */
public class PickerConfig {

    /**
     * These are static, so a value set here holds for every later picker start until it is set
     * again.
     */
    public static boolean multiSelect = false;

    public static int minImages = 1;

    public static int maxImages = 1;
}
