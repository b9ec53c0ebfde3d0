/*
 * Binds the FAQ row's header text, answer text and dropdown icon by id within one inflated row,
 * casting each to its field type. The lookups fail if an id is missing.
 */
package com.lantabex.ui.main.drawer.faqs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lantabex.R;

public class FaqsAdapter$ViewHolder_ViewBinding implements Unbinder
{
    public FaqsAdapter$ViewHolder_ViewBinding(FaqsAdapter.ViewHolder holder, View view)
    {
        holder.headerTV = Utils.findRequiredViewAsType(view, R.id.view_holder_faqs_header, "field 'headerTV'", TextView.class);
        holder.descriptionTV = Utils.findRequiredViewAsType(view, R.id.view_holder_faqs_description, "field 'descriptionTV'", TextView.class);
        holder.dropdownButton = Utils.findRequiredViewAsType(view, R.id.view_holder_faqs_dropdown_button, "field 'dropdownButton'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        // Nothing is released on unbind.
    }
}
