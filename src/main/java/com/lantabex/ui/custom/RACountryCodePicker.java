/*
 * Compound view that combines a country picker, a phone number field and an error label. It
 * inflates one layout and binds the three views with ButterKnife. Styled attributes supply the
 * first error text and hint. getValue joins the picked dialling code with the typed number.
 * setPhoneNumber goes the other way: it uses libphonenumber to split an international number into
 * national digits and a picked country.
 */
package com.lantabex.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hbb20.CountryCodePicker;
import com.lantabex.R;

import app.shared.util.helpers.AppUtils;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

public class RACountryCodePicker extends LinearLayout {
    public View rootView;
    public TextView errorTV;
    public CountryCodePicker countryCodePicker;
    public EditText countryCodeET;
    public PhoneNumberUtil phoneUtil;

    public RACountryCodePicker(Context context) {
        super(context);
        initView(context, null);
    }

    public RACountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public RACountryCodePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public RACountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs){
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = mLayoutInflater.inflate(R.layout.view_country_code_picker, this, true);
        // With attachToRoot true, inflate returns this view, so bind fills errorTV,
        // countryCodePicker and countryCodeET through RACountryCodePicker_ViewBinding before
        // setError and setHint use them.
        ButterKnife.bind(rootView,rootView);
        // Used only by setPhoneNumber to parse international numbers.
        phoneUtil = PhoneNumberUtil.createInstance(context);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RACountryCodePicker, 0,0);
        // Both are null when absent.
        String errorText = typedArray.getString(R.styleable.RACountryCodePicker_errorText);
        String hintText = typedArray.getString(R.styleable.RACountryCodePicker_android_hint);
        typedArray.recycle();
        // A null error hides the label, and a null hint keeps the hint the layout already has.
        setError(errorText);
        setHint(hintText);
    }

    public String getCountryNameCode(){
        return countryCodePicker.getSelectedCountryNameCode();
    }

    /**
     * Returns an empty string when nothing is typed. Otherwise one leading zero is removed and
     * written back into the field, so calling this changes what the user sees. For example, +44
     * with 07700 passes "+44" and "7700" to AppUtils.concat, while 007 only loses one zero and
     * becomes 07.
     */
    public String getValue(){
        String ccp = countryCodePicker.getSelectedCountryCodeWithPlus();
        String phoneNumber = countryCodeET.getText().toString();
        if(TextUtils.isEmpty(phoneNumber)){
            return "";
        } else if(phoneNumber.startsWith("0")){
            phoneNumber = phoneNumber.substring(1);
            countryCodeET.setText(phoneNumber);
        }
        return AppUtils.concat(ccp, phoneNumber);
    }

    @Override
    public boolean isEnabled() {
        // Reports enabled only when both the picker and the number field are enabled.
        return  countryCodePicker.isEnabled() && countryCodeET.isEnabled();
    }

    public void setError(String errorText) {
        if(!TextUtils.isEmpty(errorText)){
            errorTV.setVisibility(VISIBLE);
            errorTV.setText(errorText);
        } else {
            errorTV.setVisibility(GONE);
        }
    }

    public void setHint(String hint) {
        if(!TextUtils.isEmpty(hint)){
            countryCodeET.setHint(hint);
        }
    }

    /**
     * phoneNumber must not be null. Text starting with "+" is parsed against countryCode, and an
     * empty countryCode falls back to the picker's default. For example, "+14155550123" with "US"
     * puts 4155550123 in the field. Any other text goes into the field unchanged and the picker
     * stays as it is.
     */
    public void setPhoneNumber(String phoneNumber, String countryCode) {
        if(phoneNumber.startsWith("+")){
            Phonenumber.PhoneNumber parsedNumber = null;
            if(TextUtils.isEmpty(countryCode)) {
                countryCode = countryCodePicker.getDefaultCountryNameCode();
            }
            try {
                parsedNumber = phoneUtil.parse(phoneNumber, countryCode);
            } catch (NumberParseException e) {
                e.printStackTrace();
            }
            // When parsing fails, the exception is printed and the field keeps its old text.
            if (parsedNumber != null) {
                countryCodeET.setText(String.valueOf(parsedNumber.getNationalNumber()));
            }
            // This runs even when parsing failed. The country comes from countryCode, not from the
            // prefix of the number.
            countryCodePicker.setCountryForNameCode(countryCode);
        } else {
            countryCodeET.setText(phoneNumber);
        }
    }
}
