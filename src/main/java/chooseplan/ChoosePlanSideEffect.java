/*
 * Memberless abstract base class; it can only be used through subclasses.
 */
package chooseplan;

public abstract class ChoosePlanSideEffect {}
