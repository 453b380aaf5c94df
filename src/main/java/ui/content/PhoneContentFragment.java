/*
 * Adds nothing to BaseContentFragment; its subclasses inherit the content-frame wrapping
 * unchanged.
 */
package ui.content;

public abstract class PhoneContentFragment extends BaseContentFragment {
}
