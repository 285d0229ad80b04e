/*
 * A base activity that turns a horizontal fling anywhere on screen into one of two overridable
 * hooks. Every touch first goes through normal view dispatch, then to a GestureDetector whose
 * listener sorts out the fling. By default a left-to-right fling finishes the activity. The
 * detectTouch flag lets callers switch the detector off.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.activity;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.BaseActivity;

public class GestureDetectorActivity extends BaseActivity {

    /**
     * 滑动检测
     */
    private GestureDetector detector;
    /**
     * 是否检测滑动
     */
    private boolean detectTouch = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The gestureListener field is set up when the activity is constructed, which is before
        // onCreate, so it is never null here.
        detector = new GestureDetector(this, gestureListener);
    }

    /**
     * 滑动手势监听器
     */
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            // Either event can be null, so the distance check needs both.
            if (e1 == null || e2 == null) {
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            float dx = Math.abs(e2.getX() - e1.getX()); // 水平方向
            float dy = Math.abs(e2.getY() - e1.getY()); // 竖直方向

            // 横向滑动
            if (dx > 150 && dy < 50 && dx > dy) {
                // The fling must travel more than 150 px across and less than 50 px down. For
                // example dx 200, dy 30 and velocityX 500 calls onFlingL2R. A velocityX between
                // -100 and 100 falls through to super.
                if (velocityX > 100) {
                    onFlingL2R();
                    return true;
                } else if (velocityX < -100) {
                    onFlingR2L();
                    return true;
                }
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    };

    /**
     * 从左侧边向右滑动
     */
    protected void onFlingL2R() {
        finish();
    }

    /**
     * 从右侧边向左滑动
     */
    protected void onFlingR2L() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        // When detection is on, the detector's answer replaces the views' handled result.
        return detectTouch ? detector.onTouchEvent(ev) : handled;
    }

    public boolean isDetectTouch() {
        return detectTouch;
    }

    public void setDetectTouch(boolean detectTouch) {
        this.detectTouch = detectTouch;
    }
}
