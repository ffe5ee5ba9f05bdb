/*
 * Lets the user drag this view around inside its parent. onInterceptTouchEvent takes the gesture
 * from children once the finger passes the touch slop. onTouchEvent moves the view by each
 * raw-coordinate delta, clamped to the parent, and a release without a drag becomes performClick.
 * lastX, lastY and dragging are shared by both handlers.
 */
package com.belrelor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Floating view the user drags with a finger, kept inside its parent's bounds. A touch that does
 * not move past the touch slop is a click.
 */
public class DragFloatView extends FrameLayout {

    /**
     * System touch slop in pixels for this device's density.
     */
    private final int touchSlop;
    /**
     * Raw (screen) coordinates, so moving the view itself does not change the reference point
     * under the finger.
     */
    private float lastX;
    private float lastY;
    private boolean dragging;

    public DragFloatView(Context context) {
        this(context, null);
    }

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Takes the gesture from the children (close button, image) once the finger really moves. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returns false after recording, so the down still reaches children and they can
                // handle a plain tap.
                lastX = ev.getRawX();
                lastY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = isMove(ev);
                // Returning true steals the rest of the gesture: children receive a cancel, and
                // later events go to onTouchEvent with dragging already true.
                return dragging;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getRawX();
                lastY = ev.getRawY();
                dragging = false;
                // Claiming the down is needed to receive the moves and the up when no child
                // consumed the down.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Below the slop the view stays still, so a jittery tap still counts as a click.
                if (!dragging && !isMove(ev)) {
                    return true;
                }
                dragging = true;
                View parent = (View) getParent();
                float x = getX() + ev.getRawX() - lastX;
                float y = getY() + ev.getRawY() - lastY;
                // Example: parent width 1080, view width 200 and x = 950 give 880, while x = -30
                // gives 0. If the parent is narrower than the view, max forces 0.
                setX(Math.max(0, Math.min(x, parent.getWidth() - getWidth())));
                setY(Math.max(0, Math.min(y, parent.getHeight() - getHeight())));
                // Updated after every move, so each delta covers only the step since the last
                // event.
                lastX = ev.getRawX();
                lastY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean isMove(MotionEvent ev) {
        // Either axis past the slop counts as a move, measured from the down point until dragging
        // starts.
        return Math.abs(ev.getRawX() - lastX) > touchSlop || Math.abs(ev.getRawY() - lastY) > touchSlop;
    }
}
