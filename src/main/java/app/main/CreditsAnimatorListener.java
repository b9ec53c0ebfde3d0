/*
 * Writes each animated credit value into the main activity's credits text view, so that the
 * balance visibly counts toward its target.
 */
package app.main;

import android.animation.ValueAnimator;

import com.lantabex.ui.main.MainActivity;

import java.text.DecimalFormat;

public class CreditsAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

	public final MainActivity mainActivity;
	
    public CreditsAnimatorListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The pattern groups thousands and keeps up to two decimals without trailing zeros, so
        // 1234.5 shows as 1,234.5 and 1000.0 as 1,000.
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.##");
        // The Float cast requires an animator that produces floats.
        mainActivity.userCreditsTV.setText(decimalFormat.format(((Float) animation.getAnimatedValue()).floatValue()));
    }
}
