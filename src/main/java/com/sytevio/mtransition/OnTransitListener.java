/*
 * Receives start, progress and end events of an MTransition, with its open-or-close direction.
 */
package com.sytevio.mtransition;

public interface OnTransitListener {

    void onTransitStart(MTransition mTransition, boolean open);

    void onTransitProgress(MTransition mTransition, boolean open, float progress);

    void onTransitEnd(MTransition mTransition, boolean open);
}
