/*
 * Stand-in for the outside view stack helper, which can't be had here: a pushed view is shown
 * over what is showing, and popping it brings that back.
 */
package com.nokia.example.utils;

import java.util.Stack;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class UINavigationStack {

    private final Display display;
    /** What was showing when each view was pushed; null where nothing was. */
    private final Stack underneath = new Stack();

    public UINavigationStack(MIDlet midlet) {
        display = Display.getDisplay(midlet);
    }

    public void pushView(Displayable view) {
        underneath.push(display.getCurrent());
        display.setCurrent(view);
    }

    public void popView() {
        if (!underneath.isEmpty()) {
            Displayable previous = (Displayable) underneath.pop();
            if (previous != null) {
                display.setCurrent(previous);
            }
        }
    }
}
