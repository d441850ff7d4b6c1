/*
 * Wraps one page of customer results: the outer bean holds a PageBean, whose content list carries
 * the customers and whose totalElements is a count reported alongside that list. page and content
 * stay null until set.
 */
package com.obrozo.cc.model;

import java.util.List;

/**
 * 公海客户列表: page.content 为当前页的客户
 */
public class CustomPersonReturnResultBean {

    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class PageBean {

        private List<QueryCustomPersonBean> content;
        /**
         * Left as 0 when absent; it is not derived from content, so it can differ from
         * content.size().
         */
        private int totalElements;

        public List<QueryCustomPersonBean> getContent() {
            return content;
        }

        public void setContent(List<QueryCustomPersonBean> content) {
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
