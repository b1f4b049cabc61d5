package app.launch.support;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.pelredor.superslots.R;

/**
 * The dialog shown when a page fails to load: a title, a message, a reel that spins while the
 * dialog is shown, and a toggle that reloads. A colour of 0 or a null font keeps the layout's own.
 */
public class ReelAnimator extends Dialog {
    public int direction;
    public DialogInterface.OnDismissListener dismissListener;
    public SlotEventListener eventListener;

    private final AnimatorSet spinSet = new AnimatorSet();
    private final AnimatorSet rewindSet = new AnimatorSet();
    private final ObjectAnimator spinAnimator;
    private final ObjectAnimator rewindAnimator;

    public ReelAnimator(Context context, int startColor, int centerColor, int endColor, int orientation,
                        int gradientType, float cornerRadius, Typeface titleFont, Typeface messageFont,
                        int buttonColor, int buttonTextColor, int buttonIconColor, int reelColor,
                        boolean cancelable, SlotEventListener listener) {
        super(context);
        setContentView(R.layout.reel_dialog);
        setCancelable(cancelable);
        eventListener = listener;

        GradientDrawable background = (GradientDrawable) findViewById(R.id.reel_root).getBackground().mutate();
        int[] colors = background.getColors();
        int[] given = {startColor, centerColor, endColor};
        for (int i = 0; i < given.length; i++) {
            if (given[i] != 0) {
                colors[i] = given[i];
            }
        }
        background.setColors(colors);
        if (orientation != 0) {
            background.setOrientation(GradientDrawable.Orientation.values()[orientation]);
        }
        if (gradientType != 0) {
            background.setGradientType(gradientType);
        }
        if (cornerRadius != 0) {
            background.setCornerRadius(cornerRadius);
        }
        if (titleFont != null) {
            ((TextView) findViewById(R.id.reel_title)).setTypeface(titleFont);
        }
        if (messageFont != null) {
            ((TextView) findViewById(R.id.reel_message)).setTypeface(messageFont);
        }

        ToggleButton toggle = findViewById(R.id.reel_toggle);
        if (buttonColor != 0) {
            toggle.setBackgroundTintList(ColorStateList.valueOf(buttonColor));
        }
        if (buttonTextColor != 0) {
            toggle.setTextColor(buttonTextColor);
        }
        if (buttonIconColor != 0) {
            toggle.setCompoundDrawableTintList(ColorStateList.valueOf(buttonIconColor));
        }
        View reel = findViewById(R.id.reel);
        if (reelColor != 0) {
            reel.setBackgroundTintList(ColorStateList.valueOf(reelColor));
        }

        spinAnimator = ObjectAnimator.ofFloat(reel, "translationY", 1.0f, 320f);
        rewindAnimator = ObjectAnimator.ofFloat(reel, "translationY", 320f, 1.0f);
        spinSet.play(spinAnimator);
        rewindSet.play(rewindAnimator);

        toggle.setOnCheckedChangeListener((button, checked) -> {
            eventListener.onToggle(checked);
            dismiss();
        });
        setOnCancelListener(dialog -> eventListener.onCancel());
        setOnDismissListener(dialog -> {
            eventListener.onClose();
            if (dismissListener != null) {
                dismissListener.onDismiss(dialog);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        spinSet.addListener(new ReelRewindListener(this, rewindAnimator, rewindSet));
        rewindSet.addListener(new ReelSpinListener(this, spinAnimator, spinSet));
        spinSet.start();
        eventListener.onOpen();
    }

    @Override
    protected void onStop() {
        spinSet.removeAllListeners();
        rewindSet.removeAllListeners();
        spinSet.cancel();
        rewindSet.cancel();
        super.onStop();
    }
}
