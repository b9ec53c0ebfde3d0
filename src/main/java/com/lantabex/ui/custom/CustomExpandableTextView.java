package com.lantabex.ui.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantabex.R;

import app.base.api.AppMarker;

public class CustomExpandableTextView extends LinearLayout implements View.OnClickListener {

    /**
     * The {@link TextView} used to display the message.
     */
    public TextView expandableTextView;

    /**
     * The ImageButton used to show an indicator for the current state and to alter the state when clicked.
     */
    public ImageButton expandCollapseButton;

    /**
     * The duration of the expand/collapse animation.
     */
    public int animationDuration;

    /**
     * The alpha the textView starts from when the expand/collapse animation begins.
     */
    public float fadeAlpha;

    /**
     * The maximum number of lines displayed by the textView when collapsed.
     */
    public int collapsedMaxLines;

    /**
     * The drawable icon used for the expand indicator when content is collapsed.
     */
    public Drawable expandDrawable;

    /**
     * The drawable icon used for the collapse indicator when content is expanded.
     */
    public Drawable collapseDrawable;

    /**
     * Expand state listener; it is neither set nor called.
     */
    public AppMarker expandStateListener;

    /**
     * If set, stores the expand/collapse state under {@code position}.
     */
    public SparseBooleanArray collapsedStates;

    /**
     * Represents the expand/collapse state of this view.
     */
    public boolean collapsed = true;

    /**
     * Set to true during the duration of the expand/collapse animation.
     */
    public boolean animating;

    /**
     * The key under which the state is stored in {@code collapsedStates}.
     */
    public int position;

    /**
     * The height of the view when collapsed.
     */
    public int collapsedHeight;

    /**
     * The full height of the text content, including the compound padding of the TextView.
     */
    public int fullTextHeight;

    /**
     * The part of this view's height not taken by the TextView. It is subtracted from the animated
     * height to get the TextView's max height.
     */
    public int marginBetweenTextAndBottom;

    public CustomExpandableTextView(Context context) {
        this(context, null);
    }

    public CustomExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CustomExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    public final void initAttributes(AttributeSet attrs) {
        // The defaults are 8 lines, 300 ms and 0.7 alpha.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        collapsedMaxLines = a.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, 8);
        animationDuration = a.getInt(R.styleable.ExpandableTextView_animDuration, 300);
        fadeAlpha = a.getFloat(R.styleable.ExpandableTextView_animAlphaStart, 0.7f);

        expandDrawable = a.getDrawable(R.styleable.ExpandableTextView_expandDrawable);
        collapseDrawable = a.getDrawable(R.styleable.ExpandableTextView_collapseDrawable);
        // Fall back to the bundled icons when the attributes give none.
        if (expandDrawable == null) {
            Context context = getContext();
            expandDrawable = context.getResources().getDrawable(R.drawable.ic_expand_small_holo_light, context.getTheme());
        }
        if (collapseDrawable == null) {
            Context context = getContext();
            collapseDrawable = context.getResources().getDrawable(R.drawable.ic_collapse_small_holo_light, context.getTheme());
        }
        a.recycle();

        setOrientation(VERTICAL);
        // Starts hidden; setText shows it only for non-empty text.
        setVisibility(View.GONE);
    }

    /**
     * Rejects a horizontal orientation; this view only lays out vertically.
     *
     */
    @Override
    public void setOrientation(int orientation) {
        // LinearLayout's constructor also calls this for an orientation set in XML, so a
        // horizontal layout attribute fails inflation.
        if (HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    /**
     * Returns the text shown by this view.
     *
     * @return The text, or an empty string if the {@link TextView} is not inflated yet.
     */
    public CharSequence getText() {
        if (expandableTextView == null) {
            return "";
        }
        return expandableTextView.getText();
    }

    /**
     * Sets the text associated with this view. Note that if the text is {@code null} or empty, then
     * this entire view is set to {@link View#GONE}.
     *
     * @param text The text to associate with this view.
     */
    public void setText(CharSequence text) {
        // Needs onFinishInflate to have run; before that expandableTextView is null, unlike in
        // getText.
        expandableTextView.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // onMeasure shows the button only when the text has more lines than collapsedMaxLines, so
        // short text ignores clicks.
        if (expandCollapseButton.getVisibility() != VISIBLE) {
            return;
        }

        // collapsed == true is the state where onMeasure clips the text to collapsedMaxLines, so
        // turning it true animates down to collapsedHeight.
        collapsed = !collapsed;
        expandCollapseButton.setImageDrawable(collapsed ? expandDrawable : collapseDrawable);
        if (null != collapsedStates) {
            collapsedStates.put(position, collapsed);
        }

        animating = true;

        Animation animation;
        if (collapsed) {
            // collapsedHeight comes from the last measure taken in the clipped state.
            animation = new ExpandCollapseAnimation(this, getHeight(), collapsedHeight);
        } else {

            // Grows by the hidden part of the text. With a 300 px view, 240 px text and 600 px
            // full text, the target is 300 + 600 - 240 = 660.
            animation = new ExpandCollapseAnimation(
                    this,
                    getHeight(),
                    getHeight() + fullTextHeight - expandableTextView.getHeight());
        }

        // Holds the last frame until onAnimationEnd clears the animation.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The text drops to fadeAlpha, and applyTransformation brings it back to 1 by the
                // end.
                expandableTextView.setAlpha(fadeAlpha);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clearAnimation();
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // No-op
            }
        });
        // Drops any animation still running, so the new one starts from the current height.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The inflated layout must contain both ids, or the calls below throw
        // NullPointerException.
        expandableTextView = findViewById(R.id.expandable_text);
        expandableTextView.setOnClickListener(this);

        expandCollapseButton = findViewById(R.id.expand_collapse);
        expandCollapseButton.setImageDrawable(collapsed ? expandDrawable : collapseDrawable);
        expandCollapseButton.setOnClickListener(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children get no touches while animating, so a second toggle cannot start mid-animation.
        return animating;
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {
        // While animating, a plain measure keeps the max height each frame sets.
        if (getVisibility() == GONE || animating) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Hide the button and show the full text before measuring.
        expandCollapseButton.setVisibility(GONE);
        // Measures with unlimited lines first, to learn the full line count and height.
        expandableTextView.setMaxLines(Integer.MAX_VALUE);

        // Perform normal measure.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Nothing more to do when the text fits into the collapsed line count.
        if (expandableTextView.getLineCount() <= collapsedMaxLines) {
            return;
        }

        // Obtain the actual height of the TextView irrespective of its container.
        final TextView textView = expandableTextView;

        // This height does not account for padding. Account for it now.
        final Layout layout = textView.getLayout();
        final int layoutLine = textView.getLineCount();
        // The top of the line past the last one is the full text height, without padding.
        final int layoutTop = layout.getLineTop(layoutLine);

        final int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        final int realTextViewHeight = layoutTop + padding;
        fullTextHeight = realTextViewHeight;

        // Set a maxLine restricting the collapsed state. Note that fullTextHeight is still
        // the height of the full content, *not* the possibly smaller, collapsed state.
        if (collapsed) {
            // The text is clipped only in the state where collapsed is true; see onClick.
            expandableTextView.setMaxLines(collapsedMaxLines);
        }

        // Perform the measurements again.
        expandCollapseButton.setVisibility(VISIBLE);
        // Measures again with the clipped text and the visible button.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


        // Record the collapsed dimensions.
        if (collapsed) {
            // Posted because getHeight is only valid after layout; marginBetweenTextAndBottom lags
            // this pass. For example, a 400 px view with 320 px text gives 80.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    marginBetweenTextAndBottom = getHeight() - expandableTextView.getHeight();
                }
            });

            // The measured clipped height becomes the target for the next toggle to collapsed ==
            // true.
            collapsedHeight = getMeasuredHeight();
        }
    }

    /**
     * Ignores the given listener.
     */
    public void setOnExpandStateChangeListener(AppMarker listener) {}

    /**
     * An animation to expand and collapse the textView.
     *
     */
    public class ExpandCollapseAnimation extends Animation {
        public final View animatedView;
        public final int startHeight;

        public final int endHeight;

        public ExpandCollapseAnimation(View view, int startHeight, int endHeight) {
            animatedView = view;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(animationDuration);
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear in interpolatedTime. From 300 to 660 at 0.5, the height is 480.
            final int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);

            // The TextView gets the view height minus the part it does not own, which keeps the
            // button inside the view.
            expandableTextView.setMaxHeight(newHeight - marginBetweenTextAndBottom);
            // Skips the fade when fadeAlpha is exactly 1.
            if (Float.compare(fadeAlpha, 1f) != 0) {
                expandableTextView.setAlpha(fadeAlpha + (1 - fadeAlpha) * interpolatedTime);
            }
            // Writes the layout params directly, so the view keeps endHeight as a fixed height
            // after the animation.
            animatedView.getLayoutParams().height = newHeight;
            animatedView.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            // Tells the framework that the bounds change on every frame.
            return true;
        }
    }

}
