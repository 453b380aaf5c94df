/*
 * Abstract base class without members; concrete subclasses provide all content.
 */
package chooseplan;

public abstract class ChoosePlanScreenState {}
