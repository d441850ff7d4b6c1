/*
 * Callbacks for an object following a transition's start, progress and end.
 */
package com.sytevio.mtransition;

public interface ITransitional {
    void onTransitStart();

    void onTransitProgress(long initial, float position);

    void onTransitEnd();
}
