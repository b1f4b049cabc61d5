/*
 * Plays the outward leg of a reel. When the watched animation ends, it stores a random direction
 * on the owner, aims translateAnimator from 1 to direction × 320 and restarts animatorSet.
 */
package app.launch.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import java.util.Random;

public class ReelSpinListener extends AnimatorListenerAdapter {

    public final AnimatorSet animatorSet;
    public final ReelAnimator owner;
    public final ObjectAnimator translateAnimator;

    public ReelSpinListener(ReelAnimator animator, ObjectAnimator translateAnimator, AnimatorSet animatorSet) {
        this.owner = animator;
        this.translateAnimator = translateAnimator;
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // nextInt(2) yields 0 or 1, so the target is either 0 or 320.
        owner.direction = new Random().nextInt(2);
        translateAnimator.setFloatValues(1.0f, owner.direction * 320f);

        animatorSet.start();
    }
}
