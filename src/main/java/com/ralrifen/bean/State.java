package com.ralrifen.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/** A province of the server's region tree: its cities, each with its districts. Gson-parsed. */
public class State {
    private String id;
    private String name;
    private List<ChildBeanX> child;

    public String getName() {
        return name;
    }

    public List<ChildBeanX> getChild() {
        return child;
    }

    /** A city; indexed by the pinyin of its name. */
    public static class ChildBeanX extends BaseIndexPinyinBean {
        private String id;
        private String name;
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

        @Override
        public String getTarget() {
            return name;
        }

        /** A district. */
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
