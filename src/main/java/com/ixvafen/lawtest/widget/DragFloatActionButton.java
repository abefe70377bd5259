package com.ixvafen.lawtest.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

import com.ixvafen.lawtest.utils.ToolsUtils;

/**
 * Image that follows the finger, then bounces to the nearer screen side with a 25 px margin. Presses
 * that do not move it count as clicks.
 */
public class DragFloatActionButton extends ImageView {

    private int screenWidth;
    private int screenHeight;
    private int screenWidthHalf;
    private int lastX;
    private int lastY;
    private int statusHeight;
    // 触屏实践，计算拖动还是点击事件解决
    // 是否是拖拽的标志
    private boolean isDrag;
    private boolean click;
    private View.OnClickListener mClickListener;// 这里为了获取onclick事件

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragFloatActionButton(Context context) {
        super(context);
        init();
    }

    /**
     * Screen size is read once here, so later size or rotation changes aren't picked up.
     */
    private void init() {
        screenWidth = ToolsUtils.M_SCREEN_WIDTH;
        screenWidthHalf = screenWidth / 2;
        screenHeight = ToolsUtils.M_SCREEN_HEIGHT;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        int dx;
        int dy;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                click = true;
                // Stops a parent, such as a scroll view, from taking over the gesture mid-drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                // 偏移量
                dx = rawX - lastX;
                dy = rawY - lastY;

                // The integer distance is 0 only when neither raw coordinate changed; any
                // one-pixel move counts as a drag, and the press stays a drag until it ends.
                int distance = (int) Math.sqrt(dx * dx + dy * dy);

                if (distance == 0) {  // 判断为点击
                    break;
                }
                isDrag = true;
                float x = getX() + dx;
                float y = getY() + dy;

                // 边界检查
                x = x < 0 ? 0 : x > screenWidth - getWidth() ? screenWidth - getWidth() : x;
                y = y < statusHeight ? statusHeight : y + getHeight() > screenHeight ? screenHeight - getHeight() : y;

                setX(x);
                setY(y);

                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                if (isDrag) {
                    //true表示当前按钮是抬起的状态,防止出现bug,抬起的时候不开启点击事件
                    setPressed(false);
                }
                Log.e("ACTION_UP---->", "getX=" + getX() + "；screenWidthHalf=" + screenWidthHalf);

                // The side is chosen from the finger's raw X, not from the button's position.
                if (rawX >= screenWidthHalf) {
                    // 向右边靠拢
                    this.animate().setInterpolator(
                            new BounceInterpolator()).setDuration(155L).xBy(screenWidth - getWidth() - getX() - 25).start();
                } else {
                    // 向左边靠拢
                    ObjectAnimator vaAnimator = ObjectAnimator.ofFloat(this, "x",
                            getX(), 25);
                    vaAnimator.setInterpolator(new BounceInterpolator());
                    vaAnimator.setDuration(155L).start();
                }

                // A click is a press that did not move the button, however long it was held.
                if (!isDrag) {
                    if (mClickListener != null) {
                        mClickListener.onClick(this);
                    }
                }
                break;
        }
        // Consumes every event and never calls super, so the view's own click handling is
        // bypassed.
        return true;
    }


    // 调用本类的setOnclick方法时的作用
    public void setOnClickListener(OnClickListener listener) {
        // Kept here instead of being passed to super, because onTouchEvent delivers clicks itself.
        mClickListener = listener;
    }

}
