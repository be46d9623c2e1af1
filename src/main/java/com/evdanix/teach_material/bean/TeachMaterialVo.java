/*
 * Holds one decoded page of a paged list response: five integer paging counters plus an optional
 * list of item records. SSXMainRepo.getBookList produces it from a request that takes a page
 * number, a page size and a type. Every field is plain storage with a getter and setter. No
 * counter is derived from another, and nothing is validated, so whatever values the decoder writes
 * are returned unchanged.
 */
package com.evdanix.teach_material.bean;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * The class and its nested records implement Serializable, but Java serialization also needs the
 * concrete list objects held in them to be serializable.
 */
public final class TeachMaterialVo implements Serializable {

    /**
     * The counters default to 0 when the decoder never sets them. totalPage is stored as given and
     * never computed from totalResult and showCount.
     */
    private int currentIndex;
    private int showCount;
    private int totalPage;
    private int currentPage;
    private int totalResult;
    /**
     * Can be null as well as empty, so callers have to check both before iterating.
     */
    @Nullable
    private List<Resultbean> result;

    public final int getCurrentIndex() {
        return currentIndex;
    }

    public final int getShowCount() {
        return showCount;
    }

    public final int getTotalPage() {
        return totalPage;
    }

    public final int getCurrentPage() {
        return currentPage;
    }

    public final int getTotalResult() {
        return totalResult;
    }

    @Nullable
    public final List<Resultbean> getResult() {
        // Returns the stored list reference itself, so changes the caller makes to it are seen by
        // every later reader.
        return result;
    }

    public final void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public final void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public final void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public final void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public final void setTotalResult(int totalResult) {
        this.totalResult = totalResult;
    }

    /**
     * Keeps the caller's reference as is, with no copy taken.
     */
    public final void setResult(@Nullable List<Resultbean> result) {
        this.result = result;
    }


    /**
     * One item of the result list. Its integer counts default to 0 and its text fields to null
     * when absent from the response.
     */
    public static final class Resultbean implements Serializable {

        private int payPlayer;
        private int bookPayClicks;
        private int bookClicks;
        private int id;
        private int sku;
        @Nullable
        private String bookName;
        @Nullable
        private String bookUrl;
        @Nullable
        private String bookImg;
        /**
         * The price is kept as the raw string, so any numeric use must parse it and deal with
         * null.
         */
        @Nullable
        private String bookPrice;
        /**
         * May be null; when present, the labels keep the order in which they were stored.
         */
        @Nullable
        private List<String> brandLabels;

        public final int getPayPlayer() {
            return payPlayer;
        }

        public final int getBookPayClicks() {
            return bookPayClicks;
        }

        public final int getBookClicks() {
            return bookClicks;
        }

        public final int getId() {
            return id;
        }

        public final int getSku() {
            return sku;
        }

        @Nullable
        public final String getBookName() {
            return bookName;
        }

        @Nullable
        public final String getBookUrl() {
            return bookUrl;
        }

        @Nullable
        public final String getBookImg() {
            return bookImg;
        }

        @Nullable
        public final String getBookPrice() {
            return bookPrice;
        }

        @Nullable
        public final List<String> getBrandLabels() {
            return brandLabels;
        }

        public final void setPayPlayer(int payPlayer) {
            this.payPlayer = payPlayer;
        }

        public final void setBookPayClicks(int bookPayClicks) {
            this.bookPayClicks = bookPayClicks;
        }

        public final void setBookClicks(int bookClicks) {
            this.bookClicks = bookClicks;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final void setSku(int sku) {
            this.sku = sku;
        }

        public final void setBookName(@Nullable String bookName) {
            this.bookName = bookName;
        }

        public final void setBookUrl(@Nullable String bookUrl) {
            this.bookUrl = bookUrl;
        }

        public final void setBookImg(@Nullable String bookImg) {
            this.bookImg = bookImg;
        }

        public final void setBookPrice(@Nullable String bookPrice) {
            this.bookPrice = bookPrice;
        }

        public final void setBrandLabels(@Nullable List<String> brandLabels) {
            this.brandLabels = brandLabels;
        }
    }
}
