/*
 * Empty nested classes only, with no fields or behaviour at any level.
 */
package com.welnonia.mvp.model.entity;

public class OneTaoCanBrandBean {

    public static class ResultBean {

        public static class BrandBean {
        }
    }
}
