/*
 * Models a three-level tree. Each top item has an id, a name and ChildBeanX children. Each
 * ChildBeanX holds ChildBean leaves with id and name. Only the top level overrides toString.
 */
package com.welnonia.mvp.model.entity;

import java.util.List;

public class JsonBean {
    private String id;
    private String name;
    /**
     * Nothing here initializes the child lists, so they stay null unless filled from data; iterate
     * only after a null check.
     */
    private List<ChildBeanX> child;

    // the picker shows an item's toString()
    @Override
    public String toString() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ChildBeanX> getChild() {
        return child;
    }

    public static class ChildBeanX {
        private String id;
        private String name;
        /**
         * Same null rule as the top level: a ChildBeanX without leaves returns null from getChild,
         * not an empty list.
         */
        private List<ChildBean> child;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public static class ChildBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
