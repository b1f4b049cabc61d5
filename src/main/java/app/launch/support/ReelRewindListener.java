/*
 * Plays the return leg of a reel. When the watched animation ends, it aims translateAnimator from
 * the owner's direction × 320 back to 1 and restarts animatorSet. ReelSpinListener writes that
 * direction, so 1 gives 320 to 1 and 0 gives 0 to 1.
 */
package app.launch.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

public class ReelRewindListener extends AnimatorListenerAdapter {

    public final AnimatorSet animatorSet;
    public final ReelAnimator owner;
    public final ObjectAnimator translateAnimator;

    public ReelRewindListener(ReelAnimator animator, ObjectAnimator translateAnimator, AnimatorSet animatorSet) {
        this.owner = animator;
        this.translateAnimator = translateAnimator;
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        translateAnimator.setFloatValues(owner.direction * 320f, 1.0f);

        animatorSet.start();
    }
}
