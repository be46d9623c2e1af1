/*
 * Holds one page of a material list: the result items plus paging counters for current index,
 * page, page size, total pages and total rows. Both the outer class and the nested Resultbean are
 * final and Serializable, so a whole page can be passed as one serialized object, provided the
 * list implementations are serializable too. @Nullable marks the references that may be missing,
 * and the ints default to 0. Nothing here derives totalPage from totalResult and showCount, so the
 * three can disagree if they are set separately.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class TeachMaterialVo implements Serializable {

    @Nullable
    private List<Resultbean> result;//教材列表数据
    /**
     * No method here relates currentIndex to currentPage or showCount; each is stored as given.
     */
    private int currentIndex;
    private int currentPage;//当前页
    private int totalPage;//总共页数
    private int showCount;//每页显示几条数据
    private int totalResult;//总条数

    public final int getCurrentIndex() {
        return currentIndex;
    }

    public final int getCurrentPage() {
        return currentPage;
    }

    @Nullable
    public final List<Resultbean> getResult() {
        return result;
    }

    public final int getShowCount() {
        return showCount;
    }

    public final int getTotalPage() {
        return totalPage;
    }

    public final int getTotalResult() {
        return totalResult;
    }

    public final void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public final void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public final void setResult(@Nullable List<Resultbean> result) {
        this.result = result;
    }

    public final void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public final void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public final void setTotalResult(int totalResult) {
        this.totalResult = totalResult;
    }

    //教材数据对象
    public static final class Resultbean implements Serializable {
        /**
         * Resultbean is static, so instances need no outer TeachMaterialVo, and each one is
         * serialized from its own fields only.
         */
        @Nullable
        private String bookName;//教材名称
        @Nullable
        private String bookUrl;//跳转地址
        /**
         * The price is held as a String and passed through unparsed; any arithmetic on it needs an
         * explicit conversion that also handles null.
         */
        @Nullable
        private String bookPrice;//教材价格
        @Nullable
        private String bookImg;//图片
        @Nullable
        private List<String> brandLabels;//教材标签
        private int bookClicks;//浏览人数
        private int bookPayClicks;//购入人数
        private int id;//教材id
        private int sku;//skuid
        private int payPlayer;

        public final int getBookClicks() {
            return this.bookClicks;
        }

        @Nullable
        public final String getBookImg() {
            return this.bookImg;
        }

        @Nullable
        public final String getBookName() {
            return this.bookName;
        }

        public final int getBookPayClicks() {
            return this.bookPayClicks;
        }

        @Nullable
        public final String getBookPrice() {
            return this.bookPrice;
        }

        @Nullable
        public final String getBookUrl() {
            return this.bookUrl;
        }

        /**
         * Returns the stored list itself, which may be null or empty, and changes made through it
         * alter this object.
         */
        @Nullable
        public final List<String> getBrandLabels() {
            return this.brandLabels;
        }

        public final int getId() {
            return this.id;
        }

        public final int getPayPlayer() {
            return this.payPlayer;
        }

        public final int getSku() {
            return this.sku;
        }

        public final void setBookClicks(int bookClicks) {
            this.bookClicks = bookClicks;
        }

        public final void setBookImg(@Nullable String bookImg) {
            this.bookImg = bookImg;
        }

        public final void setBookName(@Nullable String bookName) {
            this.bookName = bookName;
        }

        public final void setBookPayClicks(int bookPayClicks) {
            this.bookPayClicks = bookPayClicks;
        }

        public final void setBookPrice(@Nullable String bookPrice) {
            this.bookPrice = bookPrice;
        }

        public final void setBookUrl(@Nullable String bookUrl) {
            this.bookUrl = bookUrl;
        }

        public final void setBrandLabels(@Nullable List<String> brandLabels) {
            this.brandLabels = brandLabels;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final void setPayPlayer(int payPlayer) {
            this.payPlayer = payPlayer;
        }

        public final void setSku(int sku) {
            this.sku = sku;
        }
    }
}
