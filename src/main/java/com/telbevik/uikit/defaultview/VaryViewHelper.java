/*
 * Swaps other views into the slot that a content view occupies in its parent. The first showLayout
 * records the parent, the content view's index there and its layout params. That call and every
 * later one replace the child at that index with the given view, using those same params.
 * restoreView swaps the original content back. Each swap installs a LayoutTransition on the
 * parent, and inflate and getContext work through the wrapped view's context.
 */
package com.telbevik.uikit.defaultview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class VaryViewHelper implements IVaryViewHelper {
    /**
     * The original content view, whose position and params define the slot every other view is
     * swapped into.
     */
    private View view;
    /**
     * Stays 0 if the view is not found among parentView's children, for example when the
     * android.R.id.content fallback is used.
     */
    private  int viewIndex;
    private View currentView;
    /**
     * Captured once, so every swapped-in view gets the original view's layout params, whatever its
     * own XML declared.
     */
    private ViewGroup.LayoutParams params;
    private ViewGroup parentView;
    public VaryViewHelper(View view) {
        this.view = view;
    }
    /**
     * Called from the first showLayout instead of the constructor, so the parent, index and params
     * are read when a swap is first requested.
     */
    private void init(){
        params = view.getLayoutParams();
        if (view.getParent() != null){
            parentView = (ViewGroup) view.getParent();
        }else {
             // 没有父布局时，使用根布局中的 android.R.id.content
            parentView = (ViewGroup) view.getRootView().findViewById(android.R.id.content);
        }
        int size = parentView.getChildCount();
        // The search compares by identity and stops at the first match.
        for (int i = 0; i < size; i++) {
            if (view == parentView.getChildAt(i)){
                viewIndex = i;
                break;
            }
        }
        currentView = view;
    }

    @Override
    public void restoreView() {
        showLayout(view);
    }

    @Override
    public void showLayout(View view) {
        // A new transition is built on every call; it uses getDisappearingChangeAnimation for
        // CHANGE_DISAPPEARING, a 200 ms duration for all types, and no start delay for that type.
        LayoutTransition layoutTransition=new LayoutTransition();
         layoutTransition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING,getDisappearingChangeAnimation());
        layoutTransition.setDuration(200l);
        layoutTransition.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
        layoutTransition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING,0);
        layoutTransition.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {

            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {

            }
        });
        // init must run before parentView, viewIndex and params are used below.
        if (parentView == null){
            init();
        }
        currentView = view;
         parentView.setLayoutTransition(layoutTransition);
        // If the slot already holds this view, nothing is removed or added, so repeating a call
        // with the same view only replaces the transition.
        if (parentView.getChildAt(viewIndex) != view){
            // A view still attached elsewhere is detached first, because addView throws when the
            // child already has a parent.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null){
                parent.removeView(view);
            }
            // Removing the occupant and then adding at the same index keeps the order of the other
            // siblings unchanged.
            parentView.removeViewAt(viewIndex);
            parentView.addView(view,viewIndex,params);
        }
    }

    @Override
    public View inflate(int layoutId) {
        // With a null root, the inflated view is detached and its XML layout params are not
        // applied; showLayout later gives it the stored params.
        return LayoutInflater.from(view.getContext()).inflate(layoutId,null);
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

    @Override
    public View getView() {
        return view;
    }
    private Animator getAppearingAnimation() {
        AnimatorSet animatorSet=new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(null, "ScaleX", 2f, 1f),
                ObjectAnimator.ofFloat(null, "ScaleY", 2f, 1f),
                ObjectAnimator.ofFloat(null, "Alpha", 0f, 1f),
                ObjectAnimator.ofFloat(null, "translationX", 400f, 0f));
        return animatorSet;
    }
    private Animator getDisappearingAnimation() {
        AnimatorSet animatorSet=new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(null, "ScaleX", 1f, 0f),
                ObjectAnimator.ofFloat(null, "ScaleY", 1f, 0f),
                ObjectAnimator.ofFloat(null, "Alpha", 1f, 0f),
                ObjectAnimator.ofFloat(null, "translationX", 0f, 400f));
        return animatorSet;
    }

    /**
     * LayoutTransition sets the null target to each sibling that shifts when a child leaves.
     * During the change, scale dips from 1 to 0 and back to 1.
     */
    private Animator getDisappearingChangeAnimation() {
        Animator animator= ObjectAnimator.ofPropertyValuesHolder(null,
                PropertyValuesHolder.ofInt("left",0,0),
                PropertyValuesHolder.ofInt("top", 0, 0),
                PropertyValuesHolder.ofInt("right", 0, 0),
                PropertyValuesHolder.ofInt("bottom", 0, 0),
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.0f, 1f),
                PropertyValuesHolder.ofFloat("rotation", 0.0f, 0.0f, 0f)
        );
        return animator;
    }
    private Animator getAppearingChangeAnimation() {
        Animator animator= ObjectAnimator.ofPropertyValuesHolder(null,
                PropertyValuesHolder.ofInt("left",0,0),
                PropertyValuesHolder.ofInt("top", 0, 0),
                PropertyValuesHolder.ofInt("right", 0, 0),
                PropertyValuesHolder.ofInt("bottom", 0, 0),
                PropertyValuesHolder.ofFloat("scaleX", 1f, 3f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 3.0f, 1f)
        );
        return animator;
    }
}
