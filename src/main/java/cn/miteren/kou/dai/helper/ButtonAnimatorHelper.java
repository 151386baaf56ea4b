/*
 * Static helpers that animate a view in and out and play short tap effects on it. hide shrinks and
 * fades the view out. show waits 3 seconds on an RxJava timer, then grows and fades it back in on
 * the main thread. downExitAnimation slides it down by its own height and removes it from layout.
 * rotation, scaleBigButton and scaleSmallButton all run through dealAnimator as one 200 ms set.
 * All state is static and shared by every view: a pending show, a running hide and a running tap
 * effect each block repeat calls, and hide cancels any pending show.
 */
package cn.miteren.kou.dai.helper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import cn.miteren.kou.dai.inter.OnAnimationEndListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 *          按钮动画
 * 显示     show
 * 隐藏     hide
 * 下拉     downExitAnimation
 * 旋转     rotation
 * 放大     scaleBigButton
 * 缩小     scaleSmallButton
 */

public class ButtonAnimatorHelper {

    /**
     * One interpolator instance serves hide, show and downExitAnimation alike.
     */
    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();
    /**
     * Pending 3-second show timer. While non-null, show() returns at once.
     * Only the show timer is kept in this field.
     */
    private static Disposable disposable;
    /**
     * True while a hide animation runs, so a second hide during it does nothing; cleared on end or
     * cancel.
     */
    private static boolean isHideAnimate;
    /**
     * Shared by the rotation and scale helpers across all views: while true, any new effect is
     * dropped, even on a different view.
     */
    private static boolean isStartTogetherAnimation;


    /**
     * 隐藏按钮
     * @param view
     */
    public static void hide(final View view) {
        // Runs before the visibility check so a pending 3-second show can never bring the view
        // back once hide has been called.
        cancelDelay();
        // An INVISIBLE or GONE view has nothing to hide; the flag is reset so a later hide on a
        // visible view is not blocked.
        if (view.getVisibility() != View.VISIBLE) {
            isHideAnimate = false;
            return;
        }
        if (!isHideAnimate) {
            isHideAnimate = true;
            // Scale and alpha fall to 0 over 600 ms while visibility stays VISIBLE, so a show call
            // made during this time returns at once.
            ViewPropertyAnimator animator =
                    view.animate()
                            .scaleX(0)
                            .scaleY(0)
                            .alpha(0)
                            .setInterpolator(INTERPOLATOR)
                            .setDuration(600);
            animator.setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }
                @Override
                public void onAnimationRepeat(Animator animator) {
                }
                @Override
                public void onAnimationEnd(final Animator animator) {
                    // INVISIBLE keeps the view's layout space and lets the next show pass its
                    // visibility check.
                    view.setVisibility(View.INVISIBLE);
                    view.clearAnimation();
                    animator.cancel();
                    isHideAnimate = false;
                }
                @Override
                public void onAnimationCancel(Animator animator) {
                    // A cancelled hide only clears the flag; the view stays VISIBLE at whatever
                    // scale and alpha it had reached.
                    isHideAnimate = false;
                }
            });
            animator.start();
        }
    }

    /**
     * 展示按钮
     * @param view
     */
    public static void show(final View view) {
        // Example: hide at 0 s, then show at 0.3 s. The view is still VISIBLE mid-hide, so show
        // returns and the view ends INVISIBLE.
        if (view.getVisibility() == View.VISIBLE||disposable != null) {
            return;
        }
        // The timer waits off the main thread, and the result is switched to the main thread
        // because view animation must start there.
        disposable = Observable.timer(3000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        showDelayView(view);
                    }
                });
    }

    private static void cancelDelay() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    private static void showDelayView(final View view) {
        // Brings scale and alpha back to 1; visibility is set in onAnimationStart because hide
        // left the view INVISIBLE.
        ViewPropertyAnimator animator = view.animate().scaleX(1).scaleY(1).alpha(1).setInterpolator(INTERPOLATOR).setDuration(600);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The timer field stays set for the whole fade-in and is cleared only here or on
                // cancel, so shows cannot overlap.
                disposable = null;
                view.clearAnimation();
                animator.cancel();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                disposable = null;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.start();
    }

    /**
     * 下拉按钮
     * @param view
     */
    public static void downExitAnimation(final View view) {
        // Moves down by the measured height; an unmeasured view has height 0, so it does not move
        // but still becomes GONE after 500 ms.
        ViewPropertyAnimator animator = view.animate().translationY(view.getMeasuredHeight()).setInterpolator(INTERPOLATOR).setDuration(500);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.start();
    }

    public static void rotation(final View target, final OnAnimationEndListener listener) {
        // Goes from -360 to 0 degrees: one full turn about the vertical axis, ending at rest.
        ObjectAnimator oa = ObjectAnimator.ofFloat(target, "rotationY",-360F, 0F);
        dealAnimator(target, listener, new LinearInterpolator(), oa);
    }

    public static void scaleBigButton(final View target, final OnAnimationEndListener listener) {
        // Grows to 1.2 and back to 1 on both axes together, with a bounce interpolator.
        ObjectAnimator oaX = ObjectAnimator.ofFloat(target, "scaleX", 1F, 1.2F, 1F);
        ObjectAnimator oaY = ObjectAnimator.ofFloat(target, "scaleY", 1F, 1.2F, 1F);
        dealAnimator(target, listener, new BounceInterpolator(), oaX, oaY);
    }

    public static void scaleSmallButton(final View target, final OnAnimationEndListener listener) {
        // Shrinks to 0.9 and back to 1 at linear pace, a press-in effect.
        ObjectAnimator oaX = ObjectAnimator.ofFloat(target, "scaleX", 1F, 0.9F, 1F);
        ObjectAnimator oaY = ObjectAnimator.ofFloat(target, "scaleY", 1F, 0.9F, 1F);
        dealAnimator(target, listener, new LinearInterpolator(), oaX, oaY);
    }

    /**
     * Returns with no animation and no listener callback when the array is empty or an effect is
     * already running.
     */
    private static void dealAnimator(final View target, final OnAnimationEndListener listener, TimeInterpolator interpolator, Animator... animator) {
        if (animator == null || animator.length <= 0) {
            return;
        }
        if (isStartTogetherAnimation) {
            return;
        }

        isStartTogetherAnimation = true;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator);
        // The 200 ms set duration replaces each child animator's own duration.
        set.setDuration(200);
        set.setInterpolator(interpolator);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                isStartTogetherAnimation = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                target.clearAnimation();
                if (listener != null) {
                    listener.endAnimation();
                }
                // The lock stays held 500 ms past the end, so a tap effect blocks new ones for
                // about 700 ms in total.
                delaySetIsStartTogetherAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                delaySetIsStartTogetherAnimation();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    private static void delaySetIsStartTogetherAnimation() {
        // With no scheduler given, the timer fires on RxJava's computation thread, so the flag is
        // reset from that thread.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        isStartTogetherAnimation = false;
                    }
                });
    }

}
