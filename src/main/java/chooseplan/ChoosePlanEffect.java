/*
 * Abstract base class declaring no members; any behaviour comes from subclasses.
 */
package chooseplan;

public abstract class ChoosePlanEffect {}
