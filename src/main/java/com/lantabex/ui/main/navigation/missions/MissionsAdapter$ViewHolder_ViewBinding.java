/*
 * Fills the four views of a missions row holder from its item layout; runs when
 * MissionsAdapter.ViewHolder calls ButterKnife.bind in its constructor.
 */
package com.lantabex.ui.main.navigation.missions;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.R;

public class MissionsAdapter$ViewHolder_ViewBinding implements Unbinder {

    public MissionsAdapter$ViewHolder_ViewBinding(MissionsAdapter.ViewHolder target, View source) {
        // Each lookup throws IllegalStateException if its id is absent from view_holder_missions,
        // so the row layout must contain all four.
        target.amountTV = Utils.findRequiredViewAsType(source, R.id.view_holder_missions_amount_text, "field 'amountTV'", TextView.class);
        target.missionInstructions = Utils.findRequiredViewAsType(source, R.id.view_holder_missions_description, "field 'missionInstructions'", TextView.class);
        target.missionButton = Utils.findRequiredViewAsType(source, R.id.view_holder_missions_button, "field 'missionButton'", Button.class);
        target.merchantLogo = Utils.findRequiredViewAsType(source, R.id.view_holder_missions_merchant_logo, "field 'merchantLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
