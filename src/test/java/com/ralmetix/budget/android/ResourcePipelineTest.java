package com.ralmetix.budget.android;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.StringIds;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest {

    @Test
    public void stringFromIdTableResolves() {
        assertEquals(R.string.app_name, StringIds.app_name);
        assertEquals("Budget", RuntimeEnvironment.getApplication().getString(StringIds.app_name));
    }
}
