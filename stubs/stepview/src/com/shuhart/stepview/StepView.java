// Stand-in for the StepView library (not served by the registry): a step indicator.
// It draws one numbered circle per step with its label beneath, joined by lines; steps before the
// current one are filled and joined by a coloured line, the current step is filled and ringed, later
// steps are outlined in grey. go(step, animate) moves to a step, growing the joining line when animated.
// The current step's label is the view's content description (what accessibility services read out).
package com.shuhart.stepview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the StepView library, which styles itself from its XML attributes, this stub passes the
 * attribute set and default style only to View. Its colours, circle radius and text sizes stay
 * fixed whatever the layout sets, and only setSteps and go change what is drawn.
 */
public class StepView extends View {
    private static final int DONE = Color.parseColor("#1565C0");
    private static final int TODO = Color.parseColor("#BDBDBD");
    private final List<String> steps = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentStep;
    private float progress = 1f;
    private ValueAnimator animator;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSteps(List<String> steps) {
        this.steps.clear();
        this.steps.addAll(steps);
        currentStep = 0;
        describe();
        requestLayout();
        invalidate();
    }

    public void go(int step, boolean animate) {
        if (step < 0 || step >= steps.size()) {
            return;
        }
        boolean forward = step > currentStep;
        currentStep = step;
        describe();
        if (animator != null) {
            animator.cancel();
        }
        if (animate && forward) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(300);
            animator.addUpdateListener(a -> {
                progress = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            progress = 1f;
            invalidate();
        }
    }

    private void describe() {
        setContentDescription(steps.isEmpty() ? null : steps.get(currentStep));
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) dp(64) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = steps.size();
        if (n == 0) {
            return;
        }
        float radius = dp(12);
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) n;
        float cy = getPaddingTop() + dp(4) + radius;
        paint.setStrokeWidth(dp(2));
        for (int i = 0; i + 1 < n; i++) {
            float x1 = getPaddingLeft() + cellWidth * (i + 0.5f) + radius;
            float x2 = getPaddingLeft() + cellWidth * (i + 1.5f) - radius;
            paint.setColor(TODO);
            canvas.drawLine(x1, cy, x2, cy, paint);
            if (i < currentStep) {
                float end = i == currentStep - 1 ? x1 + (x2 - x1) * progress : x2;
                paint.setColor(DONE);
                canvas.drawLine(x1, cy, end, cy, paint);
            }
        }
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < n; i++) {
            float cx = getPaddingLeft() + cellWidth * (i + 0.5f);
            boolean reached = i <= currentStep;
            paint.setStyle(reached ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(reached ? DONE : TODO);
            canvas.drawCircle(cx, cy, radius, paint);
            if (i == currentStep) {
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(cx, cy, radius + dp(3), paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(dp(12));
            paint.setColor(reached ? Color.WHITE : Color.DKGRAY);
            canvas.drawText(String.valueOf(i + 1), cx, cy + dp(4), paint);
            paint.setColor(reached ? Color.BLACK : Color.GRAY);
            canvas.drawText(steps.get(i), cx, cy + radius + dp(16), paint);
        }
    }
}
