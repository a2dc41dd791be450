package com.galdenix.node.onboarding.ui.cardcoordinator;

/**
 * Holds no state or members; it exists only as a type.
 */
public final class CardCoordinatorHolder {}
