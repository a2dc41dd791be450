/*
 * Fixes the two type arguments of SuspendingRequestRunner to ActionPolicy and a list of category
 * data models.
 */
package app.model3;

import java.util.List;

import ixrinor.ActionPolicy;
import ixrinor.IxriNorCategoryDataModel;

import request.SuspendingRequestRunner;

public interface IxriNorCategoriesSource extends SuspendingRequestRunner<ActionPolicy, List<? extends IxriNorCategoryDataModel>> {
}
