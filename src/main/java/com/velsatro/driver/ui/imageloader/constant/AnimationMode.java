/*
 * Animation type codes that GlideLoader.setAnimation turns into a Glide transition, one code for
 * each kind.
 */
package com.velsatro.driver.ui.imageloader.constant;

public interface AnimationMode {
    int ANIMATIONID = 1;
    int ANIMATION = 2;
    int ANIMATOR = 3;
}
