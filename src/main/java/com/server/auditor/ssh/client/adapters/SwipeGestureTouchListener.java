/*
 * Turns raw touch events on a view into swipe, tap, double-tap and long-press callbacks. onTouch
 * passes each event to a GestureDetector, whose inner listener classifies the gesture and calls
 * the matching hook method. Subclasses override those hooks, which do nothing by default.
 */
package com.server.auditor.ssh.client.adapters;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class SwipeGestureTouchListener implements View.OnTouchListener {
    public static final Companion Companion = new Companion();
    private final GestureDetector gestureDetector;
    public static final int TOUCH_SLOP = 8;

    public SwipeGestureTouchListener(Context context) {
        this.gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A null event is reported as not handled and is not passed to the detector.
        if (event != null) {
            return gestureDetector.onTouchEvent(event);
        } else {
            return false;
        }
    }

    public static final class Companion {
        private Companion() {}
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Returning true here makes onTouch report the down event as handled, so the view keeps
         * receiving the rest of the gesture.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            SwipeGestureTouchListener.this.onDoubleTap();
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // With no start event, the origin is taken as zero.
                float diffY = e2.getY() - (e1 != null ? e1.getY() : 0F);
                float diffX = e2.getX() - (e1 != null ? e1.getX() : 0F);
                // Distance and velocity both have to exceed 100 along the dominant axis
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // For example, a move of 150 right and 40 down at velocity 300 calls
                    // onSwipeRight. If both axes move by the same amount, the vertical branch is
                    // taken.
                    if (Math.abs(diffX) > 100F && Math.abs(velocityX) > 100F) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                    }
                } else {
                    if (Math.abs(diffY) > 100F && Math.abs(velocityY) > 100F) {
                        if (diffY > 0) {
                            onSwipeDown();
                        } else {
                            onSwipeUp();
                        }
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // The fling is never reported as consumed.
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            SwipeGestureTouchListener.this.onLongPress();
            super.onLongPress(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            onSingleTap();
            return super.onSingleTapUp(e);
        }
    }

    /**
     * Empty hooks, so subclasses override only the gestures they need.
     */
    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeUp() {
    }

    public void onSwipeDown() {
    }

    public void onSingleTap() {
    }

    public void onDoubleTap() {
    }

    public void onLongPress() {
    }
}
