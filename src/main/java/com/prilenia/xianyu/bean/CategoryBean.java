/*
 * Holds a three-level category tree for the linkage picker library. The data list contains
 * CategoryItem1 nodes, each holding CategoryItem2 children, which in turn hold CategoryItem3
 * leaves. Each level exposes id and name through getId and getName, and the first two levels hand
 * their children to the picker through getSeconds and getThirds.
 */
package com.prilenia.xianyu.bean;

import cn.qqtheme.framework.entity.LinkageFirst;
import cn.qqtheme.framework.entity.LinkageSecond;
import cn.qqtheme.framework.entity.LinkageThird;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CategoryBean implements Serializable {
    private static final long serialVersionUID = -2034838654151599403L;
    public int code;
    public String msg;
    public List<CategoryItem1> data;

    /**
     * Inner, not static, so each instance needs an enclosing CategoryBean to be constructed, for
     * example bean.new CategoryItem1("All").
     */
    public class CategoryItem1 implements LinkageFirst<CategoryItem2> {
        public String id;
        public String name;
        public String logo;
        public String parent_id;
        /**
         * Starts empty, so a node built by either constructor reports no children instead of null.
         */
        public List<CategoryItem2> children = new ArrayList<>();

        public CategoryItem1(String title) {
            this.name = title;
        }

        public CategoryItem1(String id, String title) {
            this.id = id;
            this.name = title;
        }

        @Override
        public List<CategoryItem2> getSeconds() {
            return children;
        }

        @Override
        public Object getId() {
            // Null for nodes made with the single-argument constructor, which sets only the name.
            return id;
        }

        @Override
        public String getName() {
            return name;
        }
    }

    public class CategoryItem2 implements LinkageSecond<CategoryItem3> {
        public String id;
        public String name;
        public String logo;
        public String parent_id;
        public List<CategoryItem3> children = new ArrayList<>();

        public CategoryItem2(String title) {
            this.name = title;
        }

        public CategoryItem2(String id, String title) {
            this.id = id;
            this.name = title;
        }

        @Override
        public List<CategoryItem3> getThirds() {
            return children;
        }

        @Override
        public Object getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }
    }

    public class CategoryItem3 implements LinkageThird {
        public String id;
        public String name;
        public String logo;
        public String parent_id;

        public CategoryItem3(String title) {
            this.name = title;
        }

        public CategoryItem3(String id, String title) {
            this.id = id;
            this.name = title;
        }

        @Override
        public Object getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }
    }
}
