/*
 * Runs under Robolectric with the NewProcess rule and checks three links of the resource setup:
 * the running application is BudgetApplication_, the id in StringIds.app_name equals the generated
 * R.string.app_name, and that id resolves to "Budget".
 */
package com.ralmetix.budget.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.NewProcess;
import unnamed.StringIds;

@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {

    @Rule
    public final NewProcess process = new NewProcess();

    @Test
    public void stringFromIdTableResolves() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof com.ralmetix.budget.android.app.BudgetApplication_);
        assertEquals(R.string.app_name, StringIds.app_name);
        assertEquals("Budget", RuntimeEnvironment.getApplication().getString(StringIds.app_name));
    }
}
