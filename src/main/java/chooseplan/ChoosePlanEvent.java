/*
 * Empty abstract base class; subclasses supply every field and method.
 */
package chooseplan;

public abstract class ChoosePlanEvent {}
