/*
 * Empty abstract base class with no members or behaviour.
 */
package onboarding;

public abstract class OnboardingBase {
}
