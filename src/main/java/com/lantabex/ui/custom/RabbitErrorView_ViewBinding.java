package com.lantabex.ui.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.click.ButterKnifeUtils;

import com.lantabex.R;

public class RabbitErrorView_ViewBinding implements Unbinder {
    /**
     * Runs through ButterKnife.bind in initView. It fills spielTV, which setText depends on.
     */
    public RabbitErrorView_ViewBinding(RabbitErrorView rabbitErrorView, View view) {
        rabbitErrorView.spielTV = ButterKnifeUtils.findRequiredView(view, R.id.view_error_spiel, "field 'spielTV'", TextView.class);
    }
}
