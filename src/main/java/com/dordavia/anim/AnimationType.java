package com.dordavia.anim;

/**
 * The animations AnimationBuilder can play.
 */
public enum AnimationType {
    // side to side, to point at a wrong entry
    Shake
}
