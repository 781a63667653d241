package com.welnonia.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.welnonia.mvp.model.api.service.BirdApiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZJBirdAppTest {

    @Test
    public void manifestApplicationStartsAndHandsOutItsComponent() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, ZJBirdApp.getAppContext());
        AppComponent component = app.getAppComponent();
        assertNotNull(component.okHttpClient());
        assertSame(component.repositoryManager().obtainRetrofitService(BirdApiService.class),
                component.repositoryManager().obtainRetrofitService(BirdApiService.class));
    }
}
