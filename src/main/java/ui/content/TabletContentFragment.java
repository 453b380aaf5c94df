/*
 * An empty abstract subclass that leaves BaseContentFragment's frame wrapping and width handling
 * untouched.
 */
package ui.content;

public abstract class TabletContentFragment extends BaseContentFragment {
}
