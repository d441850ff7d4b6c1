package com.sytevio.mtransition;

/**
 * Stand-in for the MTransition activity-transition library: the project only names the type in
 * OnTransitListener, so it holds nothing.
 */
public class MTransition {
}
