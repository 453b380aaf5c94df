package app.lock2;

/**
 * The under-attack screen (UnderAttackFragment): it shows its layout only, so the view model has
 * nothing to tell it.
 */
public interface PinScreenView {
}
