/*
 * Groups one help category with its list of articles. The category carries an id, a name and an
 * image address, and each article carries a title and a link. Getters hand back the stored
 * references, so the returned list is the same object the bean holds, and changes made to it show
 * up here.
 */
package com.obdenix.uubaoku.module.settingmanger.model;

import java.util.List;

public class HelpCenterBean {

    private CategoryBean Category;
    /**
     * This stays null until setArticleList is called, so callers must allow for null as well as
     * for an empty list.
     */
    private List<ArticleListBean> ArticleList;

    public CategoryBean getCategory() {
        return Category;
    }

    public void setCategory(CategoryBean Category) {
        this.Category = Category;
    }

    public List<ArticleListBean> getArticleList() {
        return ArticleList;
    }

    public void setArticleList(List<ArticleListBean> ArticleList) {
        this.ArticleList = ArticleList;
    }

    public static class CategoryBean {

        /**
         * Defaults to 0 when never set.
         */
        private int ID;
        private String Name;
        private String ImageUrl;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }
    }

    public static class ArticleListBean {

        private String Title;
        private String LinkUrl;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }
    }
}
