/*
 * Empty abstract base class with no members; only subclasses can be instantiated.
 */
package chooseplan;

public abstract class ChoosePlanAction {}
