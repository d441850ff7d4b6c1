/*
 * The same page-wrapper shape as CustomPersonReturnResultBean, but listing HighSeaBean items. page
 * and content stay null until set, so callers check both before iterating.
 */
package com.obrozo.cc.model;

import java.util.List;

/**
 * 公海列表: page.content 为当前页的公海
 */
public class SeaResponseBean {

    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class PageBean {

        private List<HighSeaBean> content;
        /**
         * Reported separately from content and 0 when absent, so it need not equal content.size().
         */
        private int totalElements;

        public List<HighSeaBean> getContent() {
            return content;
        }

        public void setContent(List<HighSeaBean> content) {
            this.content = content;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }
    }
}
