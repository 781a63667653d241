package com.welnonia.support;

import com.welnonia.app.ZJBirdApp;

import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Base of the tests that talk to the stand-in shop server: points the app at this sandbox's
 * server before the application is created (a test class run in another sandbox has its own).
 */
public abstract class ShopTest {
    @BeforeClass
    public static void pointAppAtShop() {
        System.setProperty(ZJBirdApp.SERVER_PROPERTY, ShopTestSupport.SERVER.baseUrl());
    }

    @Before
    public void enableBoundClicks() {
        ShopTestSupport.enableBoundClicks();
    }
}
