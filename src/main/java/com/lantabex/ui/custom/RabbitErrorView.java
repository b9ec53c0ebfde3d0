/*
 * Compound view that shows one error message in spielTV. It inflates view_error into itself and
 * binds the view with ButterKnife. The errorText attribute supplies the starting message, and
 * setText can replace it later.
 */
package com.lantabex.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lantabex.R;

public class RabbitErrorView extends LinearLayout {

    public View rootView;
    public TextView spielTV;

    /**
     * Every constructor runs initView, so spielTV is already bound when any constructor returns.
     */
    public RabbitErrorView(Context context) {
        super(context);
        initView(context, null);
    }

    public RabbitErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public RabbitErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public RabbitErrorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs){
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = mLayoutInflater.inflate(R.layout.view_error, this, true);
        // Here the target is the view itself, so ButterKnife uses RabbitErrorView_ViewBinding to
        // set spielTV from the inflated layout.
        ButterKnife.bind(this, rootView);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RabbitErrorView, 0,0);
        // errorText of R.styleable.RabbitErrorView is null when the attribute is absent, and
        // TextView shows null text as empty.
        String errorMessage = typedArray.getString(R.styleable.RabbitErrorView_errorText);

        setText(errorMessage);
    }

    /**
     * Depends on spielTV having been bound by initView. Calling it after the binding's unbind
     * would throw a NullPointerException.
     */
    public void setText(String errorMessage){
        spielTV.setText(errorMessage);
    }

}
