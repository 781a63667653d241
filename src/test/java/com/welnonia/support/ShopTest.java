package com.welnonia.support;

import org.junit.BeforeClass;

/** Base of the tests that talk to the stand-in shop server: starts it before the application. */
public abstract class ShopTest {
    @BeforeClass
    public static void pointAppAtShop() {
        ShopTestSupport.SERVER.port();
    }
}
